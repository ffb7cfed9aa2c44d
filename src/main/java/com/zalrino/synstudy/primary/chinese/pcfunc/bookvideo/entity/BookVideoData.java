/*
 * Holds one page of animation entries from the video-list reply, plus the hasMore value.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.entity;

import java.util.List;

/**
 * 语文动画返回实体类
 */
public class BookVideoData {

    public List<BookVideoInfo> list;
    public int hasMore;
}
