/*
 * Decides whether the current user may open the current book and, when not, hands off to the pay
 * flow. The public judgeCurrentCoursePermissions grants at once on global pay or access flags;
 * otherwise it checks a per-user-and-book cooldown, shows a loading dialog, and waits 800 ms. It
 * then loads the activation record through the subclass's action object, caches it in shared
 * preferences, and compares its device counts. Static state shared by every instance throttles
 * repeat checks: a busy flag, two maps keyed by "userId_bookId", and one lazily built service.
 */
package com.zalrino.english.youxue.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.youxue.support.activation.PayEnAndDescryption;
import com.zalrino.english.youxue.support.activation.PayMessage;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.cylafen.kinsun.core.CylafenCoreOnAction;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 公用基础类
 */
public abstract class YouxuePermissionsController{

    /**
     * 默认用户权限信息
     */
    private static final String DefaultUserPermissions = "PermissionsActionControllerUserPermissions";

    /**
     * Built on first use by getSourceService with the module name "YouXueEnglish", then shared by
     * all instances and the static helpers.
     */
    private static CylafenCoreExtraService mExtraService = null;
    /**
     * While true, the public check returns at once without any callback, so a second request
     * during a running check is dropped.
     */
    private static boolean isJudgeProccess = false;
    /**
     * Maps "userId_bookId" to the time a check ended without access. beforeLoadPermissions treats
     * an entry younger than 300000 ms (five minutes) as a recent denial and goes straight to the
     * pay flow instead of asking the server.
     */
    private static HashMap<String, Long> courseId = new HashMap<String, Long>();
    /**
     * Maps the same key to the time the server answered with error code 110 or 111. While courseId
     * also holds the key, the user gets a device-limit toast instead of the pay flow.
     */
    private static HashMap<String,Long> limitCountId = new HashMap<String, Long>();

    /**
     * Per-instance loading dialog, shown by showDialog and hidden when a check ends or access is
     * granted.
     */
    DefaultDialogLoading mLoading = new DefaultDialogLoading();

    /**
     * 权限结果回调
     */
    public interface CoursePermissionsResult {
        /**
         * 结果返回
         */
        void onCombo();
    }

    /**
     * 获取当前用户是否有权限使用当前课程
     *
     * @param moduleName 传入moduleName
     * @param permissionsResult 执行结果回调
     */
    public void judgeCurrentCoursePermissions(final String moduleName, final CoursePermissionsResult permissionsResult) {

        /**
         * 判断是不是过度频繁请求
         */
        if (isJudgeProccess) {
            // No callback fires here, so a caller whose request arrives mid-check gets no answer.
            return;
        }
        if(XymainlistConstant.currGlobalPayisHasPay){
            if(permissionsResult != null) {
                permissionsResult.onCombo();
            }
            // Closes any loading dialog still showing from an earlier check before granting.
            mLoading.hideDialog();
            return;
        }
        /**
         * 外部直接给权限
         */
        if(XymainlistConstant.currGlobalAccess){
            if(permissionsResult != null) {
                permissionsResult.onCombo();
            }
            mLoading.hideDialog();
            return;
        }

        // Set before the activity and cooldown checks; the cooldown path clears it again through
        // overLoadJudgeProccess.
        isJudgeProccess = true;

        /**
         * 判断是否存大Acitivty
         */
        Activity activity = getSourceService().moduleService().currentActivity();
        // With no current activity nothing further runs and no callback fires.
        if (activity != null) {

            /**
             * 是否需要进入请求流程
             */
            if(!beforeLoadPermissions(moduleName,permissionsResult)) {
                // beforeLoadPermissions has already shown the toast or opened the pay flow and
                // cleared the busy flag.
                return;
            }

            showDialog();

            /**
             * 延迟加载
             */
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The book can be gone after the 800 ms delay; then the check ends without a
                    // callback.
                    if (getSourceService().iDigitalBooks() == null){
                        overLoadJudgeProccess();
                        return;
                    }

                    // isStartResult true makes a load failure offer a retry dialog. The
                    // CylafenCoreOnResult receives the pay flow's reply, while the
                    // CoursePermissionsResult fires when the cached record already grants access.
                    judgeCurrentCoursePermissions(moduleName,false,true,null, new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String paramJson) {
                                // "true"/"false" 为支付结果，"false" 表示没有第三方支付
                                if("false".equals(paramJson) | "true".equals(paramJson)){
                                    if(permissionsResult != null){
                                        XymainlistConstant.currGlobalPayOhters = "false".equals(paramJson);
                                        permissionsResult.onCombo();
                                    }
                                }else {
                                    XymainlistConstant.currGlobalPayOhters = false;
                                    judgeCurrentCoursePermissions(moduleName, false,false,null,null,null);
                                    return;
                                }
                        }
                    }, new CoursePermissionsResult() {
                        @Override
                        public void onCombo() {
                            if(permissionsResult != null) {
                                permissionsResult.onCombo();
                            }
                            mLoading.hideDialog();
                        }
                    });
                }
            }, 800);
        }
    }

    /**
     * 加载权限信息之前。数量验证
     * @param moduleName 传入moduleName
     * @param perResult 执行结果回调
     * @return 是否需要进入请求流程
     */
    private boolean beforeLoadPermissions(final String moduleName, final CoursePermissionsResult perResult) {
        // Example: an entry stored at time t is still active at t+200000, so the server is
        // skipped; at t+300000 it is removed and the request proceeds.
        Long lastTime = courseId.get(getOwnKey());
        if (lastTime != null) {
            if (System.currentTimeMillis() - lastTime >= 300000) {
                courseId.remove(getOwnKey());
            }
            // Read again because the line above may have just removed the expired entry.
            if (courseId.get(getOwnKey()) != null) {
                overLoadJudgeProccess();
                if (limitCountId.containsKey(getOwnKey())) {
                    toastShow("用户使用设备超出限制");
                    return false;
                }
                // Same reply handling as the main flow: "true" or "false" finishes with
                // currGlobalPayOhters set for "false"; anything else reruns the check silently.
                goToAppPayy(moduleName,null, new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String paramJson) {
                        if("false".equals(paramJson) | "true".equals(paramJson)){
                            if(perResult != null){
                                XymainlistConstant.currGlobalPayOhters = "false".equals(paramJson);
                                perResult.onCombo();
                            }
                        }else {
                            XymainlistConstant.currGlobalPayOhters = false;
                            judgeCurrentCoursePermissions(moduleName, false,false, null, null,null);
                            return;
                        }
                    }
                });
                return false;
            }
        }
        // True when there is no entry or it has expired, so the caller goes on to the server
        // request.
        return true;
    }

    /**
     * 验证权限是否有权观看
     * @param moduleName 传入moduleName
     * @param isFroce 是否强制请求权限信息
     * @param onCombo 处理结果
     */
    private void judgeCurrentCoursePermissions(final String moduleName,final boolean isFroce,final boolean isStartResult,
                                               final SimpleNavigationCallback callback,
                                               final CylafenCoreOnResult onResult,
                                               final CoursePermissionsResult onCombo) {
        // Sets the flag and shows the dialog again because this runs from the delayed path, from
        // reruns and from the retry button, not only after the public entry point.
        isJudgeProccess = true;
        showDialog();
        loadUserPermissions(moduleName,isFroce,new CylafenCoreOnAction() {
            @Override
            public void onResult(String bookId) {
                /**
                 * 验证具体的问题
                 */
                if(hasPermissionsAccess(getSourceService().iDigitalBooks().getBookID())) {
                    if (onCombo != null) {
                        onCombo.onCombo();
                    }
                    // On a grant the flag is cleared and the cooldown entry removed, so the next
                    // check asks the server again.
                    resetJudgeProccessClearCourseId();
                }else {
                    /**
                     * 跳转到AppPay 应用里面去
                     */
                    goToAppPayy(moduleName,callback, onResult);
                    // After opening pay, this clears the flag and stores a cooldown timestamp if
                    // none exists, so checks within five minutes skip the server.
                    overLoadJudgeProccess();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (errorMsg != null) {
                    toastShow(errorMsg);
                } else {
                    toastShow("获取权限信息失败");
                }
                // Only calls made with isStartResult true offer the retry dialog; reruns from the
                // pay reply end silently.
                if (isStartResult) {
                    overLoadJudgeProccess();
                    MaterialDialog.showTwoButtonDialog("提示",
                            "加载权限信息失败，是否重新加载",
                            "关闭", new View.OnClickListener() {
                                // The close button does nothing beyond dismissing the dialog.
                                @Override
                                public void onClick(View v) {

                                }
                            },
                            "重新加载",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    /**
                                     * 强制加载
                                     */
                                    judgeCurrentCoursePermissions(errorMsg,true,true, callback,onResult,onCombo);
                                }
                            });
                } else {
                    overLoadJudgeProccess();
                }
            }
        });

    }

    /**
     * 提示用户消息
     *
     * @param message 消息内容
     */
    private void toastShow(String message) {
        // message must not be null. Example: a 19-character message is shown whole, while a
        // 25-character one shows only its first 18 characters.
        if (message.length() <= 19) {
            ToastUtil.toastShow(message);
        } else {
            ToastUtil.toastShow(message.substring(0, 18));
        }
    }

    /**
     * 显示Dialog
     */
    private void showDialog() {
        Activity activity = getSourceService().moduleService().currentActivity();
        // Without a current activity no dialog is shown and the check still proceeds.
        if (activity != null) {
            mLoading.showDialog(activity, "请稍候");
        }
    }

    /**
     * 隐藏Dialog
     */
    private void hideDialog() {
        mLoading.hideDialog();
    }

    /**
     * 判断结束回调后，清理数据、结束进入判断流程
     */
    private void overLoadJudgeProccess() {
        // Clearing the flag also records a cooldown timestamp when a book is present, then hides
        // the dialog.
        resetJudgeProccess();
        hideDialog();
    }

    /**
     * 判断当前书本是否有权限
     *
     * @param bookId 当前书本的id
     * @return true 有权限 false无权限
     */
    public boolean hasPermissionsAccess(String bookId) {

        CylafenCoreExtraService mService = getSourceService();

        // No user or an empty user id means no access, since the cache key begins with the user
        // id.
        if (mService.iUser() == null || mService.moduleService().isEmpty(mService.iUser().getUserID())) {
            return false;
        }
        return accessModuleAccessDesc(bookId);
    }

    /**
     * 最终判断是否有激活权限！
     *
     * @param bookid 当前选择
     * @return true 有权限 false无权限
     */
    private boolean accessModuleAccessDesc(String bookid) {

        // A null book id is treated as no access instead of building a key containing "null".
        if (bookid == null) {
            return false;
        }

        CylafenCoreExtraService mService = getSourceService();

        /**
         * 从SharedPreference里面寻找
         */
        final String objCachekey = mService.iUser().getUserID() +
                "_" + bookid + "_" + DefaultUserPermissions;
        /**
         * 从DB层面取出
         */
        String result = mService.iStorage().sharePreGet(objCachekey);
        if (mService.moduleService().isEmpty(result)) {
            return false;
        }

        // The cached JSON is parsed as PayMessage; its count fields must hold numeric strings, or
        // Integer.valueOf throws NumberFormatException.
        PayMessage message = new Gson().fromJson(result, PayMessage.class);

        /**
         * 这里可以检验过期等操作,可访问类型
         */
        int deviceCount = Integer.valueOf(message.DeviceCount);
        int totalDeviceCount = Integer.valueOf(message.TotalDeviceCount);
        // Example: DeviceCount "2" and TotalDeviceCount "3" give 1, which grants access; equal
        // counts give 0 and still grant; "4" and "3" give -1 and deny.
        return totalDeviceCount - deviceCount >= 0;

    }

    /**
     * 获取用户的权限信息
     * @param moduleName 传入moduleName
     * @param isForce 是否强制请求
     * @param onResult 结果回调
     */
    public void loadUserPermissions(final String moduleName, boolean isForce, final CylafenCoreOnAction onResult) {

        CylafenCoreExtraService mService = getSourceService();
        // This failure is reported synchronously, before any request is made.
        if (mService.iUser() == null || mService.moduleService().isEmpty(mService.iUser().getUserID())) {
            onResult.onFailed("没有用户信息");
            return;
        }
        // The subclass supplies the network action object; its listener is set before
        // doUseVerifyCourseActivateKey starts the request.
        YouxuePermissionsActionDo youxueBaseActionDo = getYouxueBaseActionDo();
        youxueBaseActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(final AbstractNetRecevier abstractNetRecevier, final String url, final String msg) {
                // Parsing, decryption and storage run on an io thread, and the result is delivered
                // to onResult on the main thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe( ObservableEmitter<String> emitter) throws Exception {
                        /**
                         * 请求不成功时返回错误信息
                         */
                        if (!abstractNetRecevier.Success) {
                            String errorMsg1 = abstractNetRecevier.ErrorMsg;
                            // A request the server marks unsuccessful is routed into this
                            // listener's own onFailed with the server's message.
                            onFailed(abstractNetRecevier, url, errorMsg1);
                            emitter.onComplete();
                            return;
                        }

                        PayDownloadKey payDownloadKey = abstractNetRecevier.fromType(msg);

                        /**
                         *解密信息
                         */
                        PayEnAndDescryption payEnAndDescryption = new PayEnAndDescryption();
                        org.json.JSONObject deEncrypt = payEnAndDescryption.handleEncryptMessage(payDownloadKey, abstractNetRecevier.getObj() + "");
                        // When decryption yields nothing, the check fails without touching the
                        // cache.
                        if (deEncrypt == null) {
                            onFailed(abstractNetRecevier, url, "无法正确获取激活信息");
                            emitter.onComplete();
                            return;
                        }

                        try {
                            CylafenCoreExtraService mService = getSourceService();
                            String userID = mService.iUser().getUserID();
                            String bookID = mService.iDigitalBooks().getBookID();

                            // The text cached and emitted is the receiver's ErrorMsg field, which
                            // accessModuleAccessDesc later parses as a PayMessage; an empty one is
                            // treated as a failure.
                            String errorMsg = abstractNetRecevier.ErrorMsg;

                            if (errorMsg == null || "".equals(errorMsg)) {
                                onFailed(abstractNetRecevier, url, "无法正确获取激活次数");
                                emitter.onComplete();
                                return;
                            }

                            /**
                             * 保存进SharedPreference
                             */
                            String key = userID + "_" + bookID + "_" + DefaultUserPermissions;
                            mService.iStorage().sharePreSave(key, errorMsg);

                            emitter.onNext(errorMsg);
                            emitter.onComplete();

                        } catch (Exception ex) {
                            // Any exception while reading ids or saving turns into a failure.
                            onFailed(abstractNetRecevier, url, "激活码信息解析异常");
                            emitter.onComplete();
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept( String s) throws Exception {
                                onResult.onResult(s);
                            }
                        });

            }

            @Override
            public void onFailed(final AbstractNetRecevier recevier, String requestUrl, final String msg) {
                // Wrapping the work in an Observable subscribed on the main thread moves toasts
                // and callbacks off the io thread that may have called this method.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe( ObservableEmitter<String> emitter) throws Exception {
                        if (recevier.ErrorCode != null) {
                            toastShow(msg);
                            // For error codes other than 110 and 111, the message is passed to
                            // onResult.onResult, so the caller then tests whatever record is
                            // already cached. Codes 110 and 111 record the device-limit time and
                            // end the check without a callback.
                            if (!recevier.ErrorCode.equals("110") && !recevier.ErrorCode.equals("111")) {
                                onResult.onResult(msg);
                            } else {
                                limitCountId.put(getOwnKey(), System.currentTimeMillis());
                                overLoadJudgeProccess();
                            }
                        } else {
                            // Without an error code, onResult.onFailed runs, which may offer the
                            // retry dialog.
                            onResult.onFailed(msg);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        });
        youxueBaseActionDo.doUseVerifyCourseActivateKey(isForce);
    }

    /**
     * 获得当前用户的id 与课程Id
     * @return String
     */
    private static String getOwnKey(){
        // Returns "userId_bookId"; with no user both parts are empty and the key is "_".
        CylafenCoreUser mUser = getSourceService().iUser();
        String userId = mUser != null ? getSourceService().iUser().getUserID() : "";
        String bookId = mUser != null ? getSourceService().iDigitalBooks().getBookID(): "";
        return  userId + "_" + bookId;
    }


    /**
     * 跳转到AppPay
     * @param moduleName
     */
    public void goToAppPayy(final  String moduleName,SimpleNavigationCallback callback,
                            CylafenCoreOnResult result){
        // Sends getModuleName() together with the global module and model ids from
        // XymainlistConstant to the app's pay action.
        String currGlobalModuleID = XymainlistConstant.currGlobalModuleID;
        String currGlobalModuleName = XymainlistConstant.currGlobalModuleName;
        String currGlobalModelID = XymainlistConstant.currGlobalModelID;
        getSourceService().iAppAction().goToAppPay(getModuleName(),callback,result,
                currGlobalModuleID,
                currGlobalModuleName,
                currGlobalModelID);
    }

    /**
     * 重置权限验证结果信息
     */
    private static void resetJudgeProccess() {
        // Cleared first so the flag drops even when no book is present.
        isJudgeProccess = false;

        /**
         * 书本不存在
         */
        if(getSourceService().iDigitalBooks() == null) {
            return;
        }
        // A timestamp is stored only when absent, so the five-minute cooldown runs from the first
        // unresolved check, not the latest one.
        if (courseId.get(getOwnKey()) == null) {
            courseId.put(getOwnKey(), System.currentTimeMillis());
        }
    }

    /**
     * After resetJudgeProccess may add an entry, the entry is removed, so on a grant the user and
     * book end with no cooldown.
     */
    private static void resetJudgeProccessClearCourseId() {
        resetJudgeProccess();

        if(getSourceService().iDigitalBooks() == null) {
            return;
        }
        courseId.remove(getOwnKey());
    }

    /**
     * 获取执行对象
     */
    public static CylafenCoreExtraService getSourceService() {
        // Creates the service on the first call and returns that same object afterwards.
        return (null != mExtraService) ? mExtraService : (mExtraService = new CylafenCoreExtraService(getModuleName()));
    }

    public static String getModuleName(){
        return "YouXueEnglish";
    }




    /**
     * Supplies the network action object; loadUserPermissions sets its listener and starts the
     * activation-key request on it.
     */
    protected abstract YouxuePermissionsActionDo getYouxueBaseActionDo();
}
