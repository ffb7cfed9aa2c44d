/*
 * Pairs a score, kept as text, with a long needTime value.
 */
package com.zalrino.synstudy.english.function.funnydub.entity;

public class FunnydubEventEntity {
    public String score;
    public long needTime;
}
