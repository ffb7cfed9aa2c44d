/*
 * Holds a text content value with integer date and time fields.
 */
package com.zalrino.synstudy.english.function.exercise53.entity;

public class Exercise53H5Entity {

    public String  content;
    public int date;
    public int time;
}
