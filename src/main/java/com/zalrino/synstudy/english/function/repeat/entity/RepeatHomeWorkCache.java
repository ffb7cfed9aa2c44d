/*
 * Holds one cached result for a second-level module: average score, user video ID and seconds, all
 * as strings. Equality compares only SecondModuleID, so an instance built with the one-argument
 * constructor matches a fully filled one with the same ID.
 */
package com.zalrino.synstudy.english.function.repeat.entity;


public class RepeatHomeWorkCache {

    public String AverageScore;
    public String UserVideoID;
    public String SecondModuleID;
    public String Seconds;

    public RepeatHomeWorkCache(String secondModuleID) {
        SecondModuleID = secondModuleID;
    }

    public RepeatHomeWorkCache() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An instance without a SecondModuleID is equal only to itself, never to another object.
        if (SecondModuleID == null) return false;
        return SecondModuleID.equals(((RepeatHomeWorkCache) obj).SecondModuleID);

    }

    @Override
    public String toString() {
        return "RepeatHomeWorkCache{" +
                "AverageScore='" + AverageScore + '\'' +
                ", UserVideoID='" + UserVideoID + '\'' +
                ", SecondModuleID='" + SecondModuleID + '\'' +
                ", Seconds='" + Seconds + '\'' +
                '}';
    }
}
