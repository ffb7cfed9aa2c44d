/*
 * Acts as a routed entry screen for the dubbing module. It records the module id, resets the
 * chosen video index to the first video, and deletes the cached video list file. It then asks the
 * module service to navigate to XyFunnydubMainActivity with the five routing values it received.
 * This screen finishes itself once that navigation arrives or the route is lost.
 */
package com.zalrino.english.youxue.xyfunnydub;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseTransparentActivity;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;

@Route(path = "/xyfunnydub/XyFunnydubEnterActivity")
public class XyFunnydubEnterActivity extends YouxueBaseTransparentActivity {
    @Autowired(name = "firstTitleID")
    public String firstTitleID;
    @Autowired(name = "secondTitleID")
    public String secondTitleID;
    @Autowired(name = "firstModuleName")
    public String firstModuleName;
    @Autowired(name = "firstModuleID")
    public String firstModuleID;
    @Autowired(name = "resourceUrl")
    public String resourceUrl;

    /**
     * Closes this screen after navigation whatever the outcome. On a lost route it first shows a
     * toast saying there is no information for the module.
     */
    private SimpleNavigationCallback simpleNavigationCallback = new SimpleNavigationCallback(){
        @Override
        public void onLost(Postcard postcard) {
            super.onLost(postcard);
            ToastUtil.ToastString(rootActivity, "没有该模块信息");
            finish();
        }

        @Override
        public void onArrival(Postcard postcard) {
            super.onArrival(postcard);
            finish();
        }
    };

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_main_first;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTransparent(this);
        iStorage().setGlobalParam("xyfunnydubModuleId",firstModuleID);
        // Index "0" makes the main screen open on the first video.
        iStorage().setGlobalParam("YxChooseVideoIndex", "0");
        // The main activity builds the same temp-dir file name when reading its cached list.
        // Removing the file here means that read finds nothing, so the main activity loads the
        // list from the network.
        File videoListFile = new File(iStorage().getTempDir() + File.separator + "yx_file_video_list.txt");
        iStorage().deleteFileOrDir(videoListFile);
        XyFunnydubModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/xyfunnydub/XyFunnydubMainActivity")
                        .withString("firstTitleID", firstTitleID)
                        .withString("secondTitleID", secondTitleID)
                        .withString("firstModuleID", firstModuleID)
                        .withString("firstModuleName", firstModuleName)
                        .withString("resourceUrl", resourceUrl);
            }
        }, simpleNavigationCallback);
    }

    @Override
    public String getModuleName() {
        String moduleName = "xyfunnydub";
        return moduleName;
    }
}
