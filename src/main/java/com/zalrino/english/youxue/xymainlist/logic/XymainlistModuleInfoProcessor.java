/*
 * Turns a cover module's ID into its display and download settings and, when a module is opened,
 * routes to the matching feature screen. processModuleDatas marks the info available, sets its
 * course-binding flag from LARGE_MODULAR_IDS, then lets a per-ID branch fill in code name, free
 * and unzip flags, artwork, sound, statistics event and show name, and sometimes override the
 * binding flag; an unmatched ID is marked unavailable. moudleCase reads the current stair and
 * secondary folder IDs and indexes from the main-list storage. It then hands the service a
 * Postcard builder for the module's route, plus a callback that shows a toast when the route is
 * lost. Paired IDs share a code name: 51 and 18 use xypointread, 52 and 17 xyfunnydub, 58, 19 and
 * 66 xylisten, 63 and 20 xyworkbook.
 */
package com.zalrino.english.youxue.xymainlist.logic;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.Arrays;

/**
 * 封面模块信息处理
 */

public class XymainlistModuleInfoProcessor {


    /**
     * 大图标模块数组
     */
    public static final String[] LARGE_MODULAR_IDS = {"51","18","20","63","66"};

    /**
     * 判断当前是否是同步资源类模块
     */
    public static boolean isModuleBinderOnCourse(String moduleID) {
        // The ID is trimmed before the lookup, so " 63 " is found and yields true; a null ID
        // throws at trim rather than returning false.
        if (Arrays.asList(LARGE_MODULAR_IDS).contains(moduleID.trim())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 对每个模块内的信息进行特定的设置
     */
    public static void processModuleDatas(XymainlistModuleInfo moduleInfo) {
        String cureentModularId = moduleInfo.getModuleID();
        // A null or empty ID returns before any setter runs, so the info keeps whatever
        // availability and flags it already had.
        if (null == cureentModularId || "".equals(cureentModularId)) {
            return;
        }

        // Availability is set true up front and withdrawn only by the last branch, so every ID
        // that matches a branch ends available.
        moduleInfo.setAvaialbeUse(true);
        /**通过ID设置是否绑定课程*/
        moduleInfo.setIsBinderOnCourse(isModuleBinderOnCourse(cureentModularId));

        // The branches compare the untrimmed ID, unlike isModuleBinderOnCourse: " 51" gets binding
        // true from the array but matches no branch here and ends unavailable. The 51 branch does
        // not set the binding flag, so it keeps the true value from the array lookup.
        if ("51".equals(cureentModularId)) {
            moduleInfo.setModularCodeName("xypointread");
            moduleInfo.setIsFreeModule(false);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_diandu_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_diandu_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_point_reading.mp3");
            moduleInfo.setStaticesEvent("download_module_diandu");
        } else if ("18".equals(cureentModularId)) {
            moduleInfo.setModularCodeName("xypointread");
            moduleInfo.setIsFreeModule(false);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_diandu_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_diandu_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_point_reading.mp3");
            moduleInfo.setStaticesEvent("download_module_diandu");
            moduleInfo.setIsBinderOnCourse(true);
        }else if ("52".equals(cureentModularId))  {   // 趣配音模块
            moduleInfo.setModularCodeName("xyfunnydub");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_qupeiyin_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_qupeiyin_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_interesting_dub.mp3");
            moduleInfo.setStaticesEvent("download_module_dub");
            moduleInfo.setIsBinderOnCourse(false);
        } else if ("17".equals(cureentModularId)){
            moduleInfo.setModularCodeName("xyfunnydub");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_qupeiyin_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_qupeiyin_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_interesting_dub.mp3");
            moduleInfo.setStaticesEvent("download_module_dub");
            moduleInfo.setIsBinderOnCourse(false);
        } else if ("58".equals(cureentModularId)) {
            moduleInfo.setShowName("同步听");
            moduleInfo.setModularCodeName("xylisten");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(true);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_pressed);
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_word_study.mp3");
            moduleInfo.setStaticesEvent("download_module_suishenting");
            moduleInfo.setIsBinderOnCourse(false);
        } else if ("19".equals(cureentModularId)) {
            moduleInfo.setShowName("同步听");
            moduleInfo.setModularCodeName("xylisten");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(true);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_pressed);
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_word_study.mp3");
            moduleInfo.setStaticesEvent("download_module_suishenting");
            moduleInfo.setIsBinderOnCourse(false);
            // 同步听
        } else if ("66".equals(cureentModularId)) {
            moduleInfo.setShowName("同步听");
            moduleInfo.setModularCodeName("xylisten");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_suishenting_rjyx_pressed);
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_word_study.mp3");
            moduleInfo.setStaticesEvent("download_module_suishenting");
            moduleInfo.setIsBinderOnCourse(true);

        } else if ("63".equals(cureentModularId)) {
            moduleInfo.setModularCodeName("xyworkbook");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_lianxice_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_lianxice_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_exercise.mp3");
            moduleInfo.setStaticesEvent("download_module_lianxice");
            moduleInfo.setIsBinderOnCourse(true);
        } else if ("20".equals(cureentModularId)) {
            moduleInfo.setModularCodeName("xyworkbook");
            moduleInfo.setIsFreeModule(true);
            moduleInfo.setUnZipModule(false);
            moduleInfo.setDefaultGif(R.drawable.xymainlist_bg_module_lianxice_rjyx_default);
            moduleInfo.setPressedGif(R.drawable.xymainlist_bg_module_lianxice_rjyx_pressed);
            moduleInfo.setShowName(moduleInfo.getModuleName());
            moduleInfo.setModularSound("youxue/xymainlist/soundEffect/mainlist_exercise.mp3");
            moduleInfo.setStaticesEvent("download_module_lianxice");
            moduleInfo.setIsBinderOnCourse(true);
        } else {
            /**其他模块不可用*/
            moduleInfo.setAvaialbeUse(false);
        }

    }

    /**
     * Routes by the trimmed module ID; a null ID throws at trim. IDs without a branch here, 51 and
     * 18 among them, start no navigation. Storage values are read once into final locals, so each
     * builder uses the values present when this method was called, even if onRouter runs later.
     */
    public static void moudleCase(final Context context, final XymainlistModuleInfo data, String status) {
        // Shared by every branch; when the router reports the built path as lost, onLost runs the
        // parent handling first and then shows a toast.
        final SimpleNavigationCallback mRouterJumpFailCallback = new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);

                ToastUtil.toastShow("没有该模块信息");
            }
        };
        CylafenCoreStorageSpace coreStorage = XymainlistModuleService.getInstance().iStorage();
        final String currStairId = coreStorage.sharePreGet("CurrStairID");
        final String currSecondaryId = coreStorage.sharePreGet("CurrSecondaryID");
        // 当前阶段的索引
        final int currStairIndex =  XymainlistMethodService.convertStringToInt(coreStorage.sharePreGet("currStairIndex"));
        // 当前二级文件夹的索引
        final int currSecondaryIndex = XymainlistMethodService.convertStringToInt(coreStorage.sharePreGet("currSecondaryIndex"));
        /********************************趣配音模块**************************************/
        if ("17".equals(data.getModuleID().trim())) {
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/xyfunnydub/XyFunnydubEnterActivity")
                            .withString("firstTitleID", currStairId)
                            .withString("secondTitleID", currSecondaryId)
                            .withString("firstModuleID", data.getModuleID())
                            .withString("firstModuleName", data.getModuleName())
                            .withString("resourceUrl", data.getUnzipFileName());
                }
            }, mRouterJumpFailCallback);
        }else if("52".equals(data.getModuleID().trim())){
            // Unlike the 17 branch, this one prefixes the IDs with an empty string, which sends a
            // null ID as the text "null" instead of a null extra.
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/xyfunnydub/XyFunnydubEnterActivity")
                            .withString("firstTitleID", "" + currStairId)
                            .withString("secondTitleID", "" + currSecondaryId)
                            .withString("firstModuleID", data.getModuleID())
                            .withString("firstModuleName", data.getModuleName())
                            .withString("resourceUrl", data.getUnzipFileName());
                }
            }, mRouterJumpFailCallback);
        } else if ("19".equals(data.getModuleID().trim())) {
            // 19 and 58 open the same screen with the book ID as course ID and the module ID; the
            // stair and secondary values go as indexes, not IDs.
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                        .build("/xylisten/XylistenMainActivity")
                            .withInt("initStairIndex", currStairIndex)
                            .withInt("initSecondaryIndex", currSecondaryIndex)
                            .withString("currCourseId", data.getBookID())
                            .withString("ModuleID",data.getModuleID());
                }
            }, mRouterJumpFailCallback);
                    // 同步听
        } else if ("58".equals(data.getModuleID().trim())) {
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/xylisten/XylistenMainActivity")
                            .withInt("initStairIndex", currStairIndex)
                            .withInt("initSecondaryIndex", currSecondaryIndex)
                            .withString("currCourseId", data.getBookID())
                            .withString("ModuleID",data.getModuleID());
                }
            }, mRouterJumpFailCallback);
            // 同步听（本地资源）
        } else if ("66".equals(data.getModuleID().trim())) {
            // 66 opens a separate local screen and passes the unzipped resource path in place of
            // the module ID, so it relies on the path the unzip step stored on the info.
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/xylisten/XylistenLocalActivity")
                            .withInt("initStairIndex", currStairIndex)
                            .withInt("initSecondaryIndex", currSecondaryIndex)
                            .withString("currCourseId", data.getBookID())
                            .withString("resourceUrl",data.getUnzipFileName());
                }
            }, mRouterJumpFailCallback);
        } else if("63".equals(data.getModuleID().trim())){
            // 63 and 20 build identical postcards; the extra keys are spelled as they stand here,
            // and the receiving screen must read exactly these keys.
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/xyworkbook/XyworkbookEnterActivity")
                            .withString("FirstIitle", "" + currStairId)
                            .withString("SecondIitle","" + currSecondaryId)
                            .withString("ResPath",data.getUnzipFileName())
                            .withString("ModuleID",data.getModuleID());
                }
            }, mRouterJumpFailCallback);
        } else if ("20".equals(data.getModuleID().trim())) {
            XymainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            return ARouter.getInstance()
                                    .build("/xyworkbook/XyworkbookEnterActivity")
                                    .withString("FirstIitle", "" + currStairId)
                                    .withString("SecondIitle","" + currSecondaryId)
                                    .withString("ResPath",data.getUnzipFileName())
                                    .withString("ModuleID",data.getModuleID());
                        }
                    },
                    mRouterJumpFailCallback);
        }
    }
}
