/*
 * Inherits FileDataUtils' helpers and adds one that empties Fresco's image caches.
 */
package com.king.sysclearning.platform.mainlist;

import com.cylafen.kinsun.core.util.FileDataUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * 首页模块的文件操作：剩余空间沿用 FileDataUtils.getAvaliableBytes()，并可清理 Fresco 图片缓存
 */
public class MainListFileOperate extends FileDataUtils {

    /**
     * 清理Fresco缓存(内存和磁盘)
     */
    public static void clearFrescoCache() {
        // Fresco must be initialized before this call, because the pipeline comes from its global
        // setup.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        // Clearing the disk as well makes every image load from the network again.
        imagePipeline.clearDiskCaches();
    }
}
