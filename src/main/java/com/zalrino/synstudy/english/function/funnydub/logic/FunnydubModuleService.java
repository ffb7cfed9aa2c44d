/*
 * Module service for the dubbing feature, registered under the name "funnydub" and shared as one
 * lazily created instance. It keeps the H5 server IP in the host resource store under a fixed key,
 * and answers two questions about dubbing progress. Both checks count videos whose BestScore
 * parses to a number above zero and report true only when every video in the list qualifies.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 有声视频模块接口
 */
public class FunnydubModuleService extends CylafenCoreExtraService {

    private static FunnydubModuleService funnydubModuleService;

    private FunnydubModuleService() {
        super("funnydub");
    }

    /**
     * The instance is created on the first call and the same object is returned afterwards.
     */
    public static FunnydubModuleService getInstance() {
        if (funnydubModuleService == null)
            funnydubModuleService = new FunnydubModuleService();
        return funnydubModuleService;
    }

    @Override
    public void initModuleService() {
    }

    /**
     * H5 IP 存储键地址
     */
    public static final String H5_IP_ADDRESS = "funnydubmoduleservice_h5_ip_address";

    /**
     * 注册 H5服务端的 ip地址
     */
    public void initH5IpInfo(String ip) {
        // Stored under H5_IP_ADDRESS, so getH5IpAddress reads back whatever the latest call
        // registered.
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, ip);
    }

    /**
     * H5 服务端ip地址
     */
    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    @Override
    public void destroyModuleService() {
        super.destroyModuleService();
    }

    /**
     * 判断视频配音是否都已完成
     */
    public boolean isAllVideoCompleted(FunnydubUploadEntity data) {
        // Any failure (missing file, a null ID, or a BestScore that is null or not numeric) is
        // caught and the result falls through to false.
        try {
            CylafenCoreStorageSpace storageSpace = FunnydubModuleService.getInstance().iStorage();
            String FileData = storageSpace.getStringFromPath(
                    storageSpace.getTempDir() + File.separator + "file_video_list.txt");

            // Gson returns null for a null or empty string, which the size check below turns into
            // false.
            List<FunnydubVideoInfo> localVideoList = new Gson().fromJson(FileData, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());

            if (localVideoList != null && localVideoList.size() > 0) {
                int tempCount = 0;
                for (FunnydubVideoInfo item : localVideoList) {
                    // Overlays the score just earned onto the matching video in memory only; the
                    // file is not rewritten here.
                    if (item.getID().equals(data.getVideoID())) {
                        item.BestScore = "" + data.getTotalScore();
                    }
                    if (Double.valueOf(item.BestScore) > 0) {
                        tempCount++;
                    }
                }

                // Example: three videos with BestScore "0", "85", "0" and a new score of 90 for
                // the first video gives a count of 2 of 3, so false.
                if (tempCount >= localVideoList.size()) {

                    return true;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }


    /**
     * 判断是否已经获过星
     */
    public boolean isAlreadyGetStar(ArrayList<FunnydubVideoInfo> selectedList) {
        // A null or empty list gives false, and a non-numeric BestScore throws
        // NumberFormatException to the caller because nothing here catches it.
        if (selectedList != null && selectedList.size() > 0) {
            int tempCount = 0;
            for (FunnydubVideoInfo item : selectedList) {
                if (Double.valueOf(item.BestScore) > 0) {
                    tempCount++;
                }
            }
            if (tempCount >= selectedList.size()) {
                return true;
            }
        }
        return false;
    }
}
