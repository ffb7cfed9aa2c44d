/*
 * Serializable value holder for one video entry: id, name, tag, type, file type and size,
 * description, preview and resource URLs, kind and cover.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.entity;

import java.io.Serializable;

public class MicroclassVideoInfo  implements Serializable {
    public int resourceId;
    public String name;
    public String tag;
    public String type;
    public String fileType;
    public int fileSize;
    public String desc;
    public String previewUrl;
    public String resourceUrl;
    public String kind;
    public String cover;
}
