/*
 * Holds a list of video entries and an int flag for more results.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.entity;

import java.util.List;

/**
 * Summary 微课视频列表数据
 */

public class MicroclassVideoData {
    public int hasMore;
    public List<MicroclassVideoInfo> list;
}
