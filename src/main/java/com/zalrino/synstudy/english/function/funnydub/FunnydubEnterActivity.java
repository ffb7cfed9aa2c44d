/*
 * Entry screen of the dubbing feature. It takes the injected launch extras, clears the cached
 * video list, and chooses homework or self-study mode by whether a homework ID was given. It then
 * writes the mode's values into static fields of FunnydubConstant, which the next screen reads,
 * and sends self-study users who are not logged in to the login screen. It ends by routing to
 * FunnydubMainActivity and finishing itself; the static fields must be set before that navigation.
 */
package com.zalrino.synstudy.english.function.funnydub;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseTransparentActivity;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;

@Route(path = "/funnydub/FunnydubEnterActivity")
public class FunnydubEnterActivity extends FunctionBaseTransparentActivity {
    /**
     * Mode flag derived from SetHomeworkID in onViewCreated.
     */
    public int type;
    @Autowired
    public String firstTitleID;
    @Autowired
    public String secondTitleID;
    @Autowired
    public String firstModuleName;
    @Autowired
    public String firstModuleID;
    @Autowired
    public String resourceUrl;
    @Autowired
    public boolean isExitStar;
    @Autowired
    public String SelfLearnStarState;

    @Autowired
    public String SetHomeworkID;
    @Autowired
    public String SetHomeworkItemID;
    @Autowired
    public String CatalogID;
    @Autowired
    public String BookID;
    @Autowired
    public String CatalogName;
    @Autowired
    public String ModelID;
    @Autowired
    public String ModuleID;
    @Autowired
    public String ModuleName;
    /**
     * Filled from the extra key "moduleId".
     */
    @Autowired(name = "moduleId")
    public String ParentModuleID;
    @Autowired
    public boolean isDo;
    /**
     * Package-private rather than public, which still lets the injector in the same package write
     * it.
     */
    @Autowired
    int HomeworkType;

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_main_first;
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        CylafenCoreStatusBarUtil.setTransparent(FunnydubEnterActivity.this);
        // Each entry resets the chosen video index to "0".
        iStorage().setGlobalParam("ChooseVideoIndex", "0");
        // The video list file in the temp directory. Deleting it keeps a list from an earlier
        // session from being reused.
        String strFileName = iStorage().getTempDir() + File.separator + "file_video_list.txt";
        File VideoTxtFile = new File(strFileName);
        //每次进来先删除文件
        iStorage().deleteFileOrDir(VideoTxtFile);
        //1:作业，0:自学
        type = TextUtils.isEmpty(SetHomeworkID) ? 0 : 1;
        if (type == 1) {
            FunnydubConstant.InsertVideoInfo_TAG_Type = type;
            FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID = SetHomeworkID;
            FunnydubConstant.InsertVideoInfo_TAG_SetParentModuleID = ParentModuleID;
            FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID = SetHomeworkItemID;
            FunnydubConstant.InsertVideoInfo_TAG_SetParentModelID = ModelID;
            FunnydubConstant.InsertVideoInfo_TAG_SetParentCatalogID = CatalogID;
            FunnydubConstant.InsertVideoInfo_TAG_BOOKID = BookID;
            // In homework mode the catalog ID also serves as the first title ID, and the second
            // title is cleared.
            FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID = CatalogID;
            FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID = "";
            FunnydubConstant.InsertVideoInfo_TAG_FirstModularID = ModuleID;
            FunnydubConstant.InsertVideoInfo_TAG_FirstModuleName = ModuleName;
        } else {
            // The fields are static, so self-study blanks every homework value to keep an earlier
            // homework entry's IDs from carrying over.
            FunnydubConstant.InsertVideoInfo_TAG_Type = 0;
            FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID = "";
            FunnydubConstant.InsertVideoInfo_TAG_SetParentModuleID = "";
            FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID = "";
            FunnydubConstant.InsertVideoInfo_TAG_SetParentModelID = "";
            FunnydubConstant.InsertVideoInfo_TAG_SetParentCatalogID = "";
            FunnydubConstant.InsertVideoInfo_TAG_BOOKID = "";
            FunnydubConstant.InsertVideoInfo_TAG_FirstModularID = firstModuleID;
            FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID = firstTitleID;
            FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID = secondTitleID;
            FunnydubConstant.InsertVideoInfo_TAG_FirstModuleName = firstModuleName;
        }

        if (type == 0) {
            // Only self-study checks login. With no user or user ID, it opens the login screen,
            // shows a "please log in" toast and finishes without going further.
            if (iUser() == null || iUser().getUserID() == null) {
                aRouter(() -> ARouter.getInstance().build("/SyscLearning/AppLoginPhone"));
                ToastUtil.ToastString(rootActivity, "请先登录");
                finish();
                return;
            }
            FunnydubConstant.SelfLearnStarState = SelfLearnStarState;
            FunnydubConstant.isDohomework = false;
        } else {
            FunnydubConstant.SelfLearnStarState = "";
            FunnydubConstant.isDohomework = true;
        }
        // HomeworkType and the module's unpacked folder go as extras. Everything else reaches the next screen
        // through FunnydubConstant.
        aRouter(() -> ARouter.getInstance()
                        .build("/funnydub/FunnydubMainActivity")
                        .withInt("HomeworkType", HomeworkType)
                        .withString("resourceUrl", resourceUrl),

                simpleNavigationCallback, result -> {
                    // On a result, the result is handed to aRouterResultOk and this screen
                    // finishes, so it does not stay in the back stack.
                    aRouterResultOk(result);
                        finish();
                });
    }

    /**
     * onLost runs when the route cannot be found: it shows a "no such module" toast and closes
     * this screen. onArrival only defers to the base class.
     */
    private SimpleNavigationCallback simpleNavigationCallback = new SimpleNavigationCallback() {
        @Override
        public void onLost(Postcard postcard) {
            super.onLost(postcard);
            ToastUtil.ToastString(rootActivity, "没有该模块信息");
            finish();
        }

        @Override
        public void onArrival(Postcard postcard) {
            super.onArrival(postcard);
        }
    };


    @Override
    public String getModuleName() {
        return "funnydub";
    }

}
