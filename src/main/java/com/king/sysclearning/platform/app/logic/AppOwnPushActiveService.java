/*
 * Handles a tap on an internal push activity. goToward checks the push entity, reports the click
 * state to the server and then branches on push type: 1 opens a pay or share web page chosen by
 * activity type, sending a logged-out user to login first; 2 opens a plain web page; 3 launches a
 * WeChat mini program; 4 saves module-guide data to global storage; 5 ends at once. Most branches
 * finish through onEndCallBack, which passes the routed page's result, if any, to the listener
 * from setOwnPushActiveListener. The context field is set only in goToward, and later toasts and
 * openApplet depend on it.
 */
package com.king.sysclearning.platform.app.logic;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnActiveInfoEntity;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnPushActiveSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @descripiton 处理内部推送的活动
 */
@Route(path = "/core/own/OwnPushActive", name = "内部推送活动")
public class AppOwnPushActiveService implements CylafenCoreOwnPushActiveSupport {

    /**
     * Null until goToward runs; each call replaces it with the application context, so the field
     * never holds an Activity.
     */
    private Context context;// 全局存储的Context对象（通用控件具有ApplicationContext的内容）
    private final String errorMsg = "当前活动数据不正确"; // 无效数据提示语
    private final String illegalityMsg = "当前活动类型不正确"; // 无效的活动类型

    /**
     * May stay null, in which case onEndCallBack does nothing.
     */
    private OwnPushActiveListener ownPushActiveListener; // 内部推送监听器

    @Override
    public void setOwnPushActiveListener(OwnPushActiveListener ownPushActiveListener) {
        this.ownPushActiveListener = ownPushActiveListener;
    }

    @Override
    public void goToward(Context context, int pushClickState, final OwnPushInfoEntity activity, String... param) {
        this.context = context.getApplicationContext();
        if (activity == null) {
            ToastUtil.ToastString(context.getApplicationContext(), errorMsg);
            return;
        }
        if (activity.getActivity() == null) {
            ToastUtil.ToastString(context.getApplicationContext(), errorMsg);
            return;
        }

        final OwnActiveInfoEntity entity = activity.getActivity();
        int pushType = activity.getPushType();
        // 普通和特定活动都需要的参数
        final String url = activity.getLink();
        // Push types below 4 need a link, while types 4 and 5 go on even with an empty link; a
        // type of 0 or below also fails this check.
        if (TextUtils.isEmpty(url) && pushType < 4) {
            ToastUtil.ToastString(context.getApplicationContext(), errorMsg);
            return;
        }
        // Sent after validation but before branching, so unknown types are still reported.
        updateActivityClickState(activity.getInnerPushSetID(), pushClickState);
        switch (pushType) {
            case 1: {
                // A logged-in user goes straight on; otherwise the login route runs and its
                // callback continues without checking the result it receives.
                if (AppModuleService.getInstance().iUser() != null
                        && !TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID())) {
                    goTowardActivityH5(entity, url, param);
                } else {
                    AppModuleService.getInstance().aRouteLogin(new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String obj) {
                            goTowardActivityH5(entity, url, param);
                        }
                    });
                }
            }
            break;

            case 2:
                goNormalWeb(entity, url);
                break;

            case 3: {
                // The relation id is used as the mini program's original id and the link as its
                // page path; onEndCallBack runs even if openApplet stops early.
                String id = activity.getRelationID();
                openApplet(id, url);//跳转到小程序
                onEndCallBack();
            }
            break;

            case 4: {
                String moduleId = activity.getRelationID();
                String moduleName = activity.getRelationName();
                String subject = activity.getSubject();

                CylafenCoreStorageSpace iS = AppModuleService.getInstance().iStorage();
                // Saves a seven-entry JSON array: module id, four fixed "0" entries, subject and
                // module name, e.g. ["12","0","0","0","0","3","Reading"]; a null subject is stored
                // as "null".
                iS.shareGlobalPreSave("Module_Guide_DATA", new Gson().toJson(new String[]{moduleId, "0", "0", "0", "0", subject + "", moduleName}));
                onEndCallBack();
            }
            break;

            case 5: {
                onEndCallBack();
            }
            break;

            default:
                // Unknown push types still end through the listener after the toast.
                ToastUtil.ToastString(context, illegalityMsg);
                onEndCallBack();
                break;
        }
    }


    /**
     * 更新数据
     *
     * @param innerPushSetID 消息推送id
     * @param isClick        是否点击操作 0 : 未点击 ； 1 ： 点击
     */
    public void updateActivityClickState(String innerPushSetID, int isClick) {
        // Result is ignored: both listener methods are empty, so a failed update is not retried or
        // shown.
        new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String msg, String data) {

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String code) {

            }
        }).UpdateActivityState(innerPushSetID, "0", isClick);
    }

    /**
     * 内部推送活动携带用户信息
     *
     * @param entity 内部推送活动
     * @param url    地址
     */
    private void goTowardActivityH5(OwnActiveInfoEntity entity, String url, String... params) {
        // Activity type picks the page; any other value toasts and ends through the listener.
        switch (entity.getActivityType()) {

            case 1://游戏支付
                goWebWithNativePay(entity, url, params);
                break;

            case 2://第三方支付
                goWebWithH5Pay(entity, url);
                break;

            case 3://分享活动
                goWebWithShareActive(url);
                break;

            default:
                ToastUtil.ToastString(context, illegalityMsg);
                onEndCallBack();
                break;
        }
    }

    /**
     * 普通h5页面
     * (样例:教材校对,跑马灯)
     * 参数:(1:活动链接(必填);
     * 2:活动id(必填))
     *
     * @param entity
     * @param url
     */
    private void goNormalWeb(OwnActiveInfoEntity entity, final String url) {
        // The routed page's result string is handed on to the listener when it returns.
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/Activitymessage/ActivitymessageH5Activity")
                        .withString("type", "1")
                        .withString("url", url)
                        .withString("activityId", entity.getActivityID());
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String msg) {
                onEndCallBack(msg);
            }
        });
    }

    /**
     * 游戏支付
     * (样例:大转盘)
     * 参数:(1:活动链接(必填);
     * 2:活动id(必填);
     * 3:游戏session(非必填))
     *
     * @param entity
     * @param url
     */
    private void goWebWithNativePay(OwnActiveInfoEntity entity, String url, String... params) {
        // params are the extra strings given to goToward. With none, a toast is shown and the
        // listener is not called.
        if (params == null || params.length == 0) {
            ToastUtil.ToastString(context, "参数有误，未携带来源");
            return;
        }

        // A single param goes in last, after the URL, three nulls and the activity id.
        if (params.length == 1) {
            AppModuleService.getInstance().iAppAction().goToOperatingActive(
                    "app", new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String msg) {
                            onEndCallBack(msg);
                        }
                    },
                    url, null, null, null, entity.getActivityID(), params[0]);
        } else {
            // With several params the URL is put in front and the activity id is left out: params
            // {"s","t"} become {url, "s", "t"}.
            List<String> list = new ArrayList<String>(Arrays.asList(params));
            list.add(0, url);
            String[] dataArray = new String[list.size()];
            list.toArray(dataArray);
            AppModuleService.getInstance().iAppAction().goToOperatingActive("app", new CylafenCoreOnResult() {
                @Override
                public void onResult(String msg) {
                    onEndCallBack(msg);
                }
            }, dataArray);
        }
    }


    /**
     * 第三方支付
     * (样例:支付宝和微信)
     * 参数:(1:活动链接(必填);
     * 2:活动id(必填))
     *
     * @param entity
     * @param url
     */
    private void goWebWithH5Pay(OwnActiveInfoEntity entity, final String url) {
        // Uses the same route and extras as goNormalWeb.
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/Activitymessage/ActivitymessageH5Activity")
                        .withString("type", "1")
                        .withString("url", url)
                        .withString("activityId", entity.getActivityID());
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String msg) {
                onEndCallBack(msg);
            }
        });
    }

    /**
     * 分享活动
     *
     * @param url
     */
    private void goWebWithShareActive(final String url) {
        // User id, app id and real name are read when the route is built, not when this method is
        // called.
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/prereader/PreReaderShareH5Activity")
                        .withString("baseUrl", url)
                        .withString("userId", AppModuleService.getInstance().iUser().getUserID())
                        .withString("appId", AppModuleService.getInstance().moduleService().getAppId())
                        .withString("userName", AppModuleService.getInstance().iUser().getTrueName());
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String msg) {
                onEndCallBack(msg);
            }
        });
    }

    /**
     * 跳转微信小程序
     *
     * @param userName 跳转的小程序原始id
     * @param path     路径
     */
    public void openApplet(String userName, String path) {
        // Uses the context stored by goToward; if WeChat's API level is too low it only toasts and
        // returns.
        String appId = AppModuleService.getInstance().moduleService().getWxAppId();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // 最低支持拉起小程序的微信版本
        if (api.getWXAppSupportAPI() < 620757000) {
            ToastUtil.ToastString(context, "请确保已安装支持小程序的微信版本");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = TextUtils.isEmpty(path) ? "" : path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 调用回调
     *
     * @see AppOwnPushActiveService#ownPushActiveListener
     */
    private void onEndCallBack(String... param) {
        // With no arguments the listener receives an empty array.
        if (ownPushActiveListener != null) {
            ownPushActiveListener.onEnd(param);
        }
    }

    /**
     * Does nothing; context is set only by goToward.
     */
    @Override
    public void init(Context context) {
    }
}
