/*
 * Plain holder that pairs a module's ID, name and source type with its exercise-book catalog.
 */
package com.zalrino.synstudy.english.function.exercise53.entity;

public class Exercise53DataEntity {
    public String ModuleID;
    public String ModuleName;
    public int MODSourceType;
    public Exercise53Entity SelfCatalogs;
}
