/*
 * Provides static helpers for the main course list: click throttling, trial-mode notices, routing
 * a tapped module to its screen and deciding whether it is unlocked. Access checks and
 * last-position storage both go through the shared key-value storage of MainlistModuleService. The
 * chapter-mode access check reads stored selection indexes from that storage, so those values must
 * be saved before it runs. The dialog helpers create an AlertDialog, show it, then resize its
 * window and set its content view. They take the current activity from the core application, so
 * they must be called on the UI thread while an activity is in front.
 */
package com.king.sysclearning.platform.mainlist.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.platform.mainlist.MainlistStringUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

/**
 * @description:主页列表功能所需工具类方法
 */
public class MainlistUtils {

    static
    {

        isShowedACT = false;

    }

    /**
     * Time in epoch milliseconds of the last click that isFastClick let through. It starts at 0,
     * so the first call is not treated as fast.
     */
    private static long lastClickTime;

    /**
     * Public mutable flag shared by every caller of this class; the static block sets it to false
     * when the class loads.
     */
    public static boolean isShowedACT;



    /**
     * Synchronized so that reading and updating lastClickTime happen as one step when calls come
     * from more than one thread. A rejected click does not move lastClickTime, so the one-second
     * window counts from the last accepted click. For example, clicks at 5000, 5600 and 6100 ms
     * return false, true, false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * Fallback for toastOnProbation when notifications are off, which can stop the toast from
     * showing. It shows a dim-free dialog near the top of the screen and closes it after 1.5
     * seconds. The context must be an Activity, because of the cast used to read display metrics.
     */
    private static void showDialogInsteadToast(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Core_Common_Custom_Dialog).create();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The window is taken before show(), but its gravity and attributes are applied only after
        // show().
        window.setGravity(Gravity.TOP | Gravity.CENTER);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // The offset uses the shorter screen side, so it is the same in portrait and landscape.
        // For example, on 1080x1920 it gives y = (int)(1080 * 0.32) = 345.
        int w = widthPixels < heightPixels ? widthPixels : heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.y = (int) (w * 0.32F);
        params.dimAmount = 0F;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(context).inflate(com.king.sysclearning.R.layout.mainlist_toast_on_probation, null, false);
        dialog.setContentView(view);

        // Posting to the main looper dismisses the dialog on the UI thread whatever thread made
        // the call. The dialog is captured by the Runnable, so it still closes if the user has
        // already dismissed it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1500);
    }

    /**
     * @description:试用时因操作模块弹出封装的toast
     */
    public static void toastOnProbation(Context context) {
        if (context == null) {
            return;
        }
        // With notifications enabled, a custom-view toast is used. The context must then also be
        // an Activity, for MainlistResolutionUtil.
        if (!ToastUtil.isNotificationsEnabled(context)) {
            showDialogInsteadToast(context);
        } else {
            MainlistResolutionUtil resolution = new MainlistResolutionUtil((Activity) context);
            // The vertical offset is 32% of the display width reported by MainlistResolutionUtil.
            // This matches the fallback dialog's offset in portrait.
            float v = resolution.getDm().widthPixels * 0.32F;
            int y = (int) v;
            View view = LayoutInflater.from(context).inflate(com.king.sysclearning.R.layout.mainlist_toast_on_probation, null);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, y);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }


    /**
     * @description:处理模块点击事件路由跳转
     */
    public static void goToModule(final String catalogueJson, final MainlistCatalogueMODInfor catalogueInfor, final String secondModuleId, final String exerciseModelId, final MainlistModuleMODInfo moduleInfor, final boolean hasModuleAccess) {
        // The activity is captured once and used for the statistics events and for the lost-route
        // toast.
        final Activity currentActivity = MainlistModuleService.getInstance().moduleService().currentActivity();
        // The not-found toast is passed only in the branch for model id "33". The other branches
        // call the single-argument aRouter overload.
        SimpleNavigationCallback callback = new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(currentActivity, "没有该模块信息");
            }
        };
        final String moduleID = moduleInfor.getModuleID(),modelID = moduleInfor.getModelID(),bookCatalogID = catalogueInfor.getMarketBookCatalogID(),moduleName = moduleInfor.getModuleName();
        // The module's model id picks the destination route. Any id not listed falls through to
        // the common placeholder dialog at the end.
        if("33".equals(modelID)){//动漫视频
            MainlistModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/bookvideo/BookVideoMainActivity").withString("catalogId",bookCatalogID).withString("modelId", moduleID);
                }
            },callback);
        }else if("34".equals(modelID)){//识字卡
            Statistics.onEvent(currentActivity, "stu_chinese_wordCard");
            MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/newwordcard/NewWordCardMainActivity").withString("catalogId",bookCatalogID).withString("modelId", moduleID));
        }else if("35".equals(modelID)){//拼音领读
            MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/newwordcard/NewWordCardMainActivity").withBoolean("isPinYin",true).withString("catalogId", bookCatalogID).withString("modelId",moduleID));
        }else if("36".equals(modelID)){//同步听写
            Statistics.onEvent(currentActivity, "stu_chinese_dictate");

            MainlistModuleService.getInstance().aRouter(()->ARouter.getInstance().build("/worddictate/WordDictateMainActivity").withString("secondmoduleID", secondModuleId).withString("modelId",moduleID).withString("catalogId",bookCatalogID));
        }else if("37".equals(modelID)){//同步阅读
            // The Postcard is built inside the router callback, so the catalogue ids below are
            // parsed only when aRouter calls onRouter.
            MainlistModuleService.getInstance().aRouter(() -> {
                    String firstCacagLogId = "0";
                    String secondaryLogID = "0";
                // A catalogue with no parent, or parent "0", is a first-level entry: its own id is
                // the first id and the second id stays 0. Otherwise the parent id is the first id
                // and its own id is the second. For example, parent "12" with catalogue "15" gives
                // 12 and 15. Integer.parseInt throws NumberFormatException on a non-numeric id.
                if(TextUtils.isEmpty(catalogueInfor.getParentCatalogID())||"0".equals(catalogueInfor.getParentCatalogID())){
                        firstCacagLogId =  Integer.parseInt(catalogueInfor.getMarketBookCatalogID())+"";
                    }else{
                        firstCacagLogId  = Integer.parseInt(catalogueInfor.getParentCatalogID())+"";
                        secondaryLogID = Integer.parseInt(catalogueInfor.getMarketBookCatalogID())+"";
                    }
                 return ARouter.getInstance().build("/bookread/BookReadMainActivity").withString("catalogueJson", catalogueJson).withInt("firstCacagLogId",Integer.parseInt(firstCacagLogId)).withInt("secondCacagLogId",Integer.parseInt(secondaryLogID)).withString("modelId", moduleID).withString("catalogName", catalogueInfor.getMarketBookCatalogName()).withBoolean("Access", hasModuleAccess) .withInt("FreeType", moduleInfor.getFreeType()) .withInt("FreeNum", moduleInfor.getFreeNum()) .withString("ModdelID", modelID).withString("modelName",moduleName);
              });

        }else if("76".equals(modelID)){//诵读
            // Without microphone permission the method only requests it and does not navigate. The
            // user has to tap the module again after granting it.
            if(!Permission.hasPermission(currentActivity, Permission.Category.Microphone)){
                Permission.requestPermisson(currentActivity, Permission.Category.Microphone);
            }else{
                MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/readrecite/ReadreciteMain").withString("catalogueId",bookCatalogID).withString("catalogueName", catalogueInfor.getMarketBookCatalogName()));
            }

        }else if("38".equals(modelID)){//同步微课
            MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/microclass/MicroclassListActivity").withString("catalogId", bookCatalogID).withString("catalogName", catalogueInfor.getMarketBookCatalogName()).withString("modelId", moduleID).withString("exerciseModelId", exerciseModelId));
        }else if("39".equals(modelID)){//同步练习
            Statistics.onEvent(currentActivity,"stu_math_syncExecrise");
            MainlistModuleService.getInstance().aRouter(()->ARouter.getInstance().build("/exercise/ExerciseMainActivity").withString("catalogId",bookCatalogID).withString("catalogName", catalogueInfor.getMarketBookCatalogName()).withString("modelId",moduleID));
        }else if("40".equals(modelID)){//错题再练
            MainlistModuleService.getInstance().aRouter(()->ARouter.getInstance().build("/exercise/ExerciseQuestionErrActivity").withString("catalogId",bookCatalogID).withString("catalogName", catalogueInfor.getMarketBookCatalogName()).withString("modelId",moduleID));
        }else {
            MaterialDialog.showCommonExpectDialog();
        }

    }

    /**
     * @description:判断模块是否可点击
     */
    public static boolean isModuleAccess(List<MainlistCatalogueMODInfor> noModuleInfor, MainlistModuleMODInfo moduleInfor) {
        // Purchased or non-charged modules are always accessible, and the trial rules below are
        // skipped.
        boolean hasBuy = JudgeModuleAccess(moduleInfor);//是否购买
        if(hasBuy){
            return true;
        }

        //免费类型 1 按章，其他按页
        int freeType = moduleInfor.getFreeType();
        //试用数量
        int FreeNum = moduleInfor.getFreeNum();

        CylafenCoreStorageSpace iStorage = MainlistModuleService.getInstance().iStorage();

        int position;
        // These indexes come from the unprefixed storage keys, not from the user- and book-scoped
        // keys used by getCatalogueIndex.
        int index = MainlistStringUtil.convertStringToInt(iStorage.sharePreGet("currStairIndex"));//一级目录选择位置

        int two_index = MainlistStringUtil.convertStringToInt(iStorage.sharePreGet("currSecondaryIndex"));

        if (freeType != 1) {//按页
            // In page mode a unit is free when the last page of the current unit is within the
            // trial page count. For example, end page 8 with FreeNum 8 is free, and end page 9 is
            // not.
            int end_page = MainlistStringUtil.convertStringToInt(iStorage.sharePreGet("currEndPage")); //单元的结束页

            return end_page <= FreeNum ? true : false;

        } else { //按章

            // In chapter mode units are counted in flattened order. A first-level entry with no
            // children counts as one unit; otherwise each child counts as one unit. The loop needs
            // index to be at most noModuleInfor.size(), or get(i) throws.
            position = 0;
            //统计当前一级目录之前的所有条目个数
            for (int i=0 ;i < index ;i++){

                if(noModuleInfor.get(i).getV_MarketBookCatalogs() == null || noModuleInfor.get(i).getV_MarketBookCatalogs().size() == 0){  //没有数据
                    position ++;
                }else {
                    MainlistCatalogueMODInfor moduleInforTmp = noModuleInfor.get(i);
                    position = position + moduleInforTmp.getV_MarketBookCatalogs().size();
                }
            }

            int currPosition;
            // A negative second-level index means no child is selected, so the position is that of
            // the first-level entry. Example: before index 2 there is one childless entry (1) and
            // one with 3 children (3), so position is 4. With two_index 1, currPosition is 5,
            // which is free when FreeNum is 6.
            if(two_index >= 0){ //第二级有数据
                currPosition = position + two_index;
            }else {
                currPosition = position;
            }
            if(currPosition < FreeNum){
                return true;
            }
        }

        return false;
    }


    /**
     * 确定freenum针对catalogueinfo中哪一个元素
     */
    public static int freeUnit(List<MainlistCatalogueMODInfor> noModuleInfor, MainlistModuleMODInfo moduleInfor) {
        //免费类型 1 按章，其他按页
        int freeType = moduleInfor.getFreeType();
        //试用数量
        int FreeNum = moduleInfor.getFreeNum();
        // In chapter mode FreeNum is already a unit count and is returned as is.
        if (freeType == 1) {//按章
            return FreeNum;
        }else {
            // In page mode this walks units in the same flattened order that isModuleAccess uses.
            // It counts units whose end page is at most FreeNum and stops at the first unit that
            // ends after it. Example: end pages 4, 8, 12 with FreeNum 8 gives 2. Later units are
            // not counted even if their end page is lower.
            int position = 0;
            for(int j = 0; j < noModuleInfor.size(); j++){
                List<MainlistCatalogueMODInfor> v_marketBookCatalogs = noModuleInfor.get(j).getV_MarketBookCatalogs();
                if (v_marketBookCatalogs == null || v_marketBookCatalogs.size() == 0){
                    if(FreeNum < noModuleInfor.get(j).getEndPage())
                        break;
                    position++;
                }else {
                    boolean flag = true;
                    for(int k = 0; k < v_marketBookCatalogs.size(); k++){
                        if(FreeNum < v_marketBookCatalogs.get(k).getEndPage()){
                            flag = false;
                            break;
                        }
                        position++;
                    }
                    // flag records that the inner loop stopped early, so the outer loop also stops
                    // instead of counting later first-level entries.
                    if(!flag)
                        break;
                }
            }
            return position;
        }
    }


    //通过判断是否支付以及是否免费判断模块是否可访问
    private static boolean JudgeModuleAccess(MainlistModuleMODInfo info) {
        // Access is granted when the module was bought (hasBuy 1) or is not charged (isCharge 0).
        // Any other combination falls back to the trial rules.
        return info.getHasBuy() == 1||info.getIsCharge() == 0 ? true : false;
    }

    /**
     * 获取书籍阅读器目录的上次浏览位置（firstIndex/secondId）,key是书籍目录id
     */
    public static int[] getCatalogueIndex(String key){
        CylafenCoreExtraService instance = MainlistModuleService.getInstance();
        int[] indexs={0,0};
        if(instance!=null){
            String userId="";
            if(instance.iUser()!=null){
                userId= instance.iUser().getUserID();
            }
             String firstIndex = instance.iStorage().sharePreGet(userId+key+"currStairIndex");
             String secondIndex = instance.iStorage().sharePreGet(userId+key+"currSecondaryIndex");
            if(!TextUtils.isEmpty(firstIndex)){
                indexs[0]= Integer.parseInt(firstIndex);
            }
            if(!TextUtils.isEmpty(secondIndex)){
                indexs[1]= Integer.parseInt(secondIndex);
            }
        }
        return indexs;
    }

    /**
     * 保存书籍阅读器目录的上次浏览位置
     * @param key 书籍id
     * @param index  firstIndex
     * @param secondIndex secondId
     */
    public static void saveCatalogueIndex(String key,int index,int secondIndex){
        // Indexes are written as decimal strings under the same keys that getCatalogueIndex reads
        // back. Nothing is saved when the service instance is null.
        CylafenCoreExtraService instance = MainlistModuleService.getInstance();
        if(instance!=null){
            String userId="";
            if(instance.iUser()!=null){
                userId=instance.iUser().getUserID();
            }
            instance.iStorage().sharePreSave(userId+key+"currStairIndex",index+"");
            instance.iStorage().sharePreSave(userId+key+"currSecondaryIndex",secondIndex+"");
        }
    }

    /**
     * Removes both stored indexes for the user and book, so a later getCatalogueIndex call returns
     * {0, 0}.
     */
    public static void removeBookCatalogueIndex(String key){
        CylafenCoreExtraService instance = MainlistModuleService.getInstance();
        if(instance!=null){
            String userId="";
            if(instance.iUser()!=null){
                userId=instance.iUser().getUserID();
            }
            instance.iStorage().sharePreRemo(userId+key+"currStairIndex");
            instance.iStorage().sharePreRemo(userId+key+"currSecondaryIndex");
        }
    }
    /**
     * 展示保护视力设置弹窗
     */

    public static void showProtectEyeSetDialog() {
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        // The flag is "true" after the user taps "no more" in this dialog. Once set, the dialog is
        // skipped until the settings button resets it.
        if ("true".equals(MainlistModuleService.getInstance().getIsShowProtectGuideFlag())) {
            return;
        }


       // Reads the first stored eye-protection settings record. When none exists, the dialog is
       // shown.
       ProtectEyeInfoEntity mEntity  =  DatabaseUtil.getDataBase(activity).boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();

        // The dialog is skipped only when protection is on and the system alert window permission
        // is also granted. If either is missing, the dialog is shown.
        if(mEntity != null&&mEntity.isProtectOn()
                && CommonUtils.checkSystemAlertPermission(activity))
        {

            return;

        }


        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Width gets the shorter screen side and height the longer, so the dialog covers a
        // portrait-sized area whichever way the device is held.
        int w = widthPixels < heightPixels ? widthPixels : heightPixels;
        int h = widthPixels > heightPixels ? widthPixels : heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = w;
        params.height = h;
        dialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(activity).inflate(com.king.sysclearning.R.layout.mainlist_dialog_protect_eye_setting, null, false);
        ImageView iv_close = (ImageView) view.findViewById(com.king.sysclearning.R.id.iv_close);
        TextView tv_no_more = (TextView) view.findViewById((com.king.sysclearning.R.id.tv_no_more));
        Button btn_set = (Button) view.findViewById(com.king.sysclearning.R.id.btn_set);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resetting the flag to "false" keeps the guide eligible to appear again after the
                // user has gone to settings.
                MainlistModuleService.getInstance().setIsShowProtectGuideFlag("false");//每次点击设置都会弹窗
                MainlistModuleService.getInstance().aRouter(() -> ARouter.getInstance().build("/person/ui/PersonProtectEyeActivity"),new SimpleNavigationCallback(){
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        ToastUtil.ToastString(activity, "没有该模块信息");
                    }
                });
                // The dialog is dismissed right after the route request. It does not wait for
                // navigation to finish or for the lost callback to run.
                dialog.dismiss();
            }
        });


        tv_no_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainlistModuleService.getInstance().setIsShowProtectGuideFlag("true");
                dialog.dismiss();
            }
        });


        // The content view is set after show() and after the window is resized, so it fills the
        // resized window.
        dialog.setContentView(view);


    }


    public static void showHolidayTaskTipsDialog(OwnPushInfoEntity itemInfo, View.OnClickListener listener) {
        // Without a logged-in user no dialog is shown, because the greeting needs the user's real
        // name.
        if (MainlistModuleService.getInstance().iUser() == null) {
            return;
        }
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        int w = widthPixels < heightPixels ? widthPixels : heightPixels;
        int h = widthPixels > heightPixels ? widthPixels : heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = w;
        params.height = h;
        dialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(activity).inflate(com.king.sysclearning.R.layout.mainlist_dialog_holiday_task, null, false);
        TextView tv_top = (TextView) view.findViewById(com.king.sysclearning.R.id.tv_top);
        TextView tv_middle = (TextView) view.findViewById(com.king.sysclearning.R.id.tv_middle);
        ImageView iv_close = (ImageView) view.findViewById(com.king.sysclearning.R.id.iv_close);
        Button btn_go = (Button) view.findViewById(com.king.sysclearning.R.id.btn_go);
        // The greeting puts the user's real name between fixed text. The body text comes from the
        // push entity's content.
        tv_top.setText("亲爱的" + MainlistModuleService.getInstance().iUser().getTrueName() + "同学：");
        tv_middle.setText(itemInfo.getPushContent());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener may be null, in which case the button only closes the
                // dialog. When it is set, it runs before the dismiss.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
    }


    /**
     * Shows a thank-you dialog, sized like the other dialogs, whose only control is a close
     * button.
     */
    public static void showLoginOutThanksDialog() {
        final Activity activity = CylafenCoreApplication.getInstance().currentActivity();
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Core_Common_Custom_Dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        int w = widthPixels < heightPixels ? widthPixels : heightPixels;
        int h = widthPixels > heightPixels ? widthPixels : heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = w;
        params.height = h;
        dialog.getWindow().setAttributes(params);
        View view = LayoutInflater.from(activity).inflate(com.king.sysclearning.R.layout.mainlist_dailog_loginout_thanks, null, false);
        ImageView iv_close = (ImageView) view.findViewById(com.king.sysclearning.R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }

}
