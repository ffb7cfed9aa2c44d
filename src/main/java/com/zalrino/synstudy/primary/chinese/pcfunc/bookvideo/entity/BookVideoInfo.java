/*
 * Describes one animation resource from the video-list reply. Its string fields start as empty
 * strings and its numeric fields start at zero.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.entity;

/**
 * 动画视频实体类
 */
public class BookVideoInfo {
    public int resourceId = 0;
    public String name = "";
    public String desc = "";
    public String cover = "";
    public String fileType = "";
    public int fileSize = 0;
    public String type = "";//资源类型
    public String kind = "";//动画类型
    public String tag = "";//资源标签
    public String resourceUrl = "";
    public String previewUrl = "";
    public int pageCount = 0;
    public int pageSize = 0;

}
