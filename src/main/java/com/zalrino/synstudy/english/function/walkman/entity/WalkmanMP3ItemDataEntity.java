/*
 * Pairs one sound URL with its page number for an MP3 catalogue item.
 */
package com.zalrino.synstudy.english.function.walkman.entity;

/****
 * mp3 目录的item数据
 *
 */
public class WalkmanMP3ItemDataEntity {

    public String soundUrl;
    public int pageNum;


}
