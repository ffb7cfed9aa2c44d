/*
 * Implements the app-level actions that modules delegate to: routing to login, book selection,
 * payment, promotional web pages, role selection and class joining, each through
 * AppModuleService.aRouter with a Postcard built inside a CylafenCoreOnRouter. Module access is
 * checked locally: saveUserPermissions writes one JSON record per user and combination ID into
 * shared-preference storage, and hasPermissionsAccess reads it back, checks the end date, and
 * remembers valid keys in a static map. goToAppPay goes through three gates in order: a logged-in
 * user, then selected books, then at least three options. checkModulePermission sends the user to
 * login first if needed, then asks the server which of the given module IDs were bought and
 * reports one flag per ID.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.app.entity.AppMainPermission;
import com.king.sysclearning.platform.app.entity.AppPermissionsEntity;
import com.king.sysclearning.platform.app.entity.AppSplitModuleIdEntity;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseController;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreOnAction;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.AccessPermissionEntity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DefaultModuleActionController extends AppBaseController {

    @Override
    public void goToUserLogin(final String moduleName, SimpleNavigationCallback navCallback, CylafenCoreOnResult onResult) {
        // The login route comes from the app name, so an app named "x" opens "/x/AppLoginPhone";
        // moduleName plays no part in it.
        final String loginUrl = "/" + AppModuleService.getInstance().moduleService().getAppName() + "/AppLoginPhone";
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // The Postcard is built here, when AppModuleService invokes onRouter, not when
                // goToUserLogin is called.
                return ARouter.getInstance().build(loginUrl);
            }
        }, navCallback, onResult);
    }

    @Override
    public void goToSelectDigitalBooks(final String moduleName, SimpleNavigationCallback navCallback, CylafenCoreOnResult onResult) {
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // The subject may be null; in that case the course screen opens with no classify
                // ID or name extras.
                CylafenCoreDigitalClassify classify = AppModuleService.getInstance().moduleService().iDigitalSubject();
                Postcard postcard = ARouter.getInstance().build("/course/CourseMainActivity");
                if (classify != null) {
                    postcard.withString("mClassifyID", classify.getDigitalClassifyID());
                    postcard.withString("mClassifyName", classify.getDigitalClassifyName());
                }
                return postcard;
            }
        }, navCallback, onResult);
    }

    @Override
    public void goToAppPay(final String moduleName, SimpleNavigationCallback navCallback,
                           CylafenCoreOnResult onResult, final
                           String... opts) {
        // A missing user or an empty user ID sends the user to login, and missing books send the
        // user to book selection; these overloads receive neither navCallback nor onResult.
        if (AppModuleService.getInstance().iUser() == null
                || AppModuleService.getInstance().moduleService().isEmpty(AppModuleService.getInstance().iUser().getUserID())) {
            goToUserLogin(moduleName);
        } else {
            if (AppModuleService.getInstance().iDigitalBooks() == null) {
                goToSelectDigitalBooks(moduleName);
            } else {
                // opts holds [0] comma-separated module IDs, [1] the pay module name, [2] a model
                // ID and an optional [3] book ID; with fewer than three entries only a toast is
                // shown and nothing is routed.
                if (opts != null && opts.length >= 3) {
                    AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            return getAppPayPostcard("/oldpay/OldpayMainActivity", moduleName, opts);
                        }
                    }, navCallback, onResult);
                } else {
                    ToastUtil.ToastString(AppModuleService.getInstance().moduleService().currentActivity(), "参数信息不全！");
                    return;
                }
            }
        }
    }


    /**
     * 增加渠道使用版本需要在组件中替换此PostCard
     */
    protected Postcard getAppPayPostcard(String uriPath, String moduleName, String... opts) {
        // For opts[0] = "12,34,56", ModuleId becomes "12" and OtherModuleIds becomes ["34","56"].
        AppSplitModuleIdEntity entity = splitModuleIds(opts[0]);

        // BookId stays null unless exactly four options are given, so five or more options also
        // leave it null.
        String mPartId = null;
        if (opts.length == 4) {
            mPartId = opts[3];
        }

        // The YouXueEnglish module also gets allowActivation=true but is not sent OtherModuleIds.
        if (moduleName != null && "YouXueEnglish".equals(moduleName)) {
            return ARouter.getInstance().build(uriPath)
                    .withBoolean("allowActivation", true)
                    .withString("ModuleId", entity.curModuleId)
                    .withString("PayModuleName", opts[1])
                    .withString("ModelID", opts[2])
                    .withString("BookId", mPartId);
        } else {
            return ARouter.getInstance().build(uriPath)
                    .withString("ModuleId", entity.curModuleId)
                    .withString("PayModuleName", opts[1])
                    .withString("ModelID", opts[2])
                    .withString("BookId", mPartId)
                    .withCharSequenceArray("OtherModuleIds", entity.otherModuleIds);
        }
    }


    @Override
    public void goToOperatingActive(final String moduleName, SimpleNavigationCallback navCallback,
                                    CylafenCoreOnResult onResult, final
                                    String... opts) {
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // opts is passed through unchecked; getOperatingActivePostcard decides which
                // extras to set from its length.
                return getOperatingActivePostcard("/oldpay/H5ActWebActivity", moduleName, opts);
            }
        }, navCallback, onResult);
    }


    protected Postcard getOperatingActivePostcard(String uriPath, String moduleName, String... opts) {
        // Extras depend on the option count. Two options mean [url, source]; six mean [url, title,
        // model ID, module IDs, promotion activity ID, source]. A null array or any other count
        // gives a bare postcard with no extras.
        Postcard postcard = ARouter.getInstance().build(uriPath);
        if (opts != null) {
            if (opts.length == 2) {
                postcard.withString("urlpath", opts[0]);
                postcard.withString("moduleName", moduleName);
                postcard.withString("Source", opts[1]);
            } else if (opts.length == 6) {
                // As in the pay flow, opts[3] may list several module IDs: the first becomes
                // moduleID and the rest become OtherModuleIds.
                AppSplitModuleIdEntity entity = splitModuleIds(opts[3]);
                postcard.withString("urlpath", opts[0]);
                postcard.withString("title", opts[1]);
                postcard.withString("ModelID", opts[2]);
                postcard.withString("moduleID", entity.curModuleId);
                postcard.withString("PromotionActivityID", opts[4]);
                postcard.withCharSequenceArray("OtherModuleIds", entity.otherModuleIds);
                postcard.withString("Source", opts[5]);
            }
        }
        return postcard;
    }

    /**
     * Opens the person-info screen with intType 10081 and no callbacks; RoleVerifyInterceptor and
     * SpeakEnterInterceptor call it when the user's role is Guide or UnKnow.
     */
    public void goToSelectRole() {
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                Postcard postcard = ARouter.getInstance().build("/person/PersonInfo");
                postcard.withInt("intType", 10081);
                return postcard;
            }
        });
    }


    /**
     * Opens the student join-class screen, with no extras or callbacks.
     */
    public void goToJoinClass() {
        AppModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity");
            }
        });
    }


    /**
     * Process-wide cache of user/combination keys already found valid. This class adds entries and
     * never removes them, so a cached key counts as granted for the life of the process without
     * any further expiry check.
     */
    private static final HashMap<String, Boolean> combos = new HashMap<>();


    @Override
    public boolean hasPermissionsAccess(Object args) {
        AppModuleService moduleService = AppModuleService.getInstance();
        // Any query without a logged-in user is denied. args must be an AccessPermissionEntity,
        // otherwise the cast throws ClassCastException.
        if (moduleService.iUser() == null || moduleService.moduleService().isEmpty(moduleService.iUser().getUserID())) {
            return false;
        } else {
            return accessModuleAccessDesc((AccessPermissionEntity) args);
        }
    }


    @Override
    public boolean hasPermissionsAccessTargetUri(String targetUri) {
        //目前默认全部模块有权限
        return true;
    }


    /**
     * 对登录用户权限的校验，通过本地存储校验特定模块的权限情况
     */
    private boolean accessModuleAccessDesc(AccessPermissionEntity entity) {
        //判断当前组合ID是否为空
        String combinationId = entity.getCombinationId();
        // A combination ID that is empty, exactly "_", or contains "null" (e.g. "12_null") cannot
        // be looked up and is denied.
        boolean needAccessModule = (!TextUtils.isEmpty(combinationId) && !"_".equals(combinationId) && !combinationId.contains("null"));
        if (!needAccessModule) {
            return false;
        }

        AppModuleService moduleService = AppModuleService.getInstance();
        //未登录时不做权限校验
        if (moduleService.iUser() == null) {
            return false;
        }

        // User "u1" with combination "7_3" gives the key "u1_7_3_DefaultUserPermissions", the same
        // key that saveUserPermissions writes.
        String userCourseKey = getUserCourseKey(moduleService.iUser().getUserID(), combinationId);
        // A cache hit skips both the storage read and the end-date check.
        if (combos.containsKey(userCourseKey)) {
            return true;
        } else {
            String sharePreGet = moduleService.iStorage().sharePreGet(userCourseKey);
            // No stored record means no permission was saved for this user and combination, so
            // access is denied.
            if (moduleService.moduleService().isEmpty(sharePreGet)) {
                return false;
            }
            Gson gson = new Gson();
            AppPermissionsEntity appPermissionsEntity = gson.fromJson(sharePreGet, AppPermissionsEntity.class);
            long now = System.currentTimeMillis();
            //结束时间为10位时按秒比较
            if (("" + appPermissionsEntity.getEndDate()).length() == 10) {
                // A ten-digit end date is read as seconds, so now is divided by 1000 to match; an
                // end date of any other length is compared in milliseconds.
                now = now / 1000;
            }
            // An end date of zero or below, or one not later than now, denies access. A valid key
            // is cached so that later calls skip storage.
            if (appPermissionsEntity.getEndDate() <= 0 || appPermissionsEntity.getEndDate() - now <= 0) {
                return false;
            } else {
                combos.put(userCourseKey, true);
                return true;
            }
        }
    }

    @Override
    public void loadUserPermissions(final String moduleName, final boolean forced, final CylafenCoreOnAction onAction) {
    }

    @Override
    public void saveUserPermissions(String moduleName, List<Object> codes, CylafenCoreOnAction onAction) {
        AppModuleService moduleService = AppModuleService.getInstance();
        // With no user, or with a null codes list, onAction (if given) receives a failure message
        // and nothing is saved. An empty list still reports success.
        if (moduleService.iUser() == null || moduleService.moduleService().isEmpty(moduleService.iUser().getUserID())) {
            if (onAction != null) {
                onAction.onFailed("没有用户信息");
            }
            return;
        } else {
            if (codes == null) {
                if (onAction != null) {
                    onAction.onFailed("权限信息为空");
                }
                return;
            }
        }

        Gson gson = new Gson();
        // Items that are not AccessPermissionEntity are skipped silently. Each save overwrites the
        // earlier record under the same key, so for duplicate combinations the last one wins.
        for (Object entity : codes) {
            if (entity instanceof AccessPermissionEntity) {
                AppPermissionsEntity permissionsEntity = newOneAppPermissionsEntity((AccessPermissionEntity) entity);
                // This key uses the combination ID of the new AppPermissionsEntity; reads only
                // find the record if it equals what AccessPermissionEntity.getCombinationId
                // returns.
                String courseKey = getUserCourseKey(moduleService.iUser().getUserID(), permissionsEntity.getCombinationId());
                moduleService.iStorage().sharePreSave(courseKey, gson.toJson(permissionsEntity));
            }
        }
        if (onAction != null) {
            // Success is reported with the fixed string "{}", not with the saved data.
            onAction.onResult("{}");
        }
    }

    private String getUserCourseKey(String userID, String combinationId) {
        return userID + "_" + combinationId + "_" + DefaultUserPermissions;
    }

    /**
     * Copies the purchase fields, turning ModuleID into a string and EndDate into epoch
     * milliseconds through timeFormat.
     */
    private AppPermissionsEntity newOneAppPermissionsEntity(AccessPermissionEntity service) {
        AppPermissionsEntity permissionsEntity = new AppPermissionsEntity();
        permissionsEntity.setMarketBookID(service.MarketBookID);
        permissionsEntity.setModuleID("" + service.ModuleID);
        permissionsEntity.setEndDate(timeFormat(service.EndDate));
        permissionsEntity.setMonths(service.Months);
        permissionsEntity.setUserID(service.UserID);
        return permissionsEntity;
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. If parsing fails, the
     * current time is returned, so at read time the record counts as expired, because its end date
     * is not later than now.
     */
    private long timeFormat(String time) {
        long RTime;
        try {
            RTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            RTime = new Date().getTime();
        }
        return RTime;
    }

    /**
     * Suffix shared by every permission storage key, keeping these keys apart from other stored
     * values.
     */
    private static final String DefaultUserPermissions = "DefaultUserPermissions";


    @Override
    public void checkModulePermission(final SimpleNavigationCallback navCallback,
                                      final CylafenCoreOnResult onResult,
                                      final String... opts) {
        AppModuleService moduleService = AppModuleService.getInstance();

        //判断是否是登录状态
        boolean login = moduleService.iUser() != null && !moduleService.moduleService().isEmpty(moduleService.iUser().getUserID());
        // When the user is not logged in, opts[0] serves as the module name for login, so opts
        // must be non-empty. After login reports a result, the same opts (opts[0] included) are
        // checked as module IDs; navCallback is not passed on.
        if (!login) {
            goToUserLogin(opts[0], new CylafenCoreOnResult() {
                @Override
                public void onResult(String result) {
                    goToCheckPermission(onResult, opts);
                }
            });
        } else {
            goToCheckPermission(onResult, opts);
        }

    }

    //检查权限(opts 一个或多个模型 IDs)
    public void goToCheckPermission(final CylafenCoreOnResult onResult, final String... opts) {
        // Sends every entry of opts to the server as module IDs, then answers onResult with one
        // hasBuy value per ID, in opts order, formatted by List.toString.
        AppActionDo actionDo = new AppActionDo();
        NetSuccessFailedListener netListener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier caller, String tag, String result) {
                Gson gson = new Gson();
                ArrayList<AppMainPermission> modules = gson.fromJson(result, new TypeToken<ArrayList<AppMainPermission>>() {
                }.getType());
                ArrayList<Integer> resultQu = new ArrayList<>();
                // For opts ["5","9"] and a response listing only module 9 with hasBuy 1, the
                // result is "[0, 1]". An ID the server omits gets 0, and an ID listed several
                // times takes the last match.
                for (String moduleIDT : opts) {
                    int bok = 0;
                    for (AppMainPermission ff : modules) {
                        if (moduleIDT.equals(String.valueOf(ff.getModuleID()))) {
                            bok = ff.getHasBuy();
                        }
                    }
                    resultQu.add(bok);
                }
                onResult.onResult(resultQu.toString());
            }

            // When the request fails, an empty result is reported: no answer for any id.
            @Override
            public void onFailed(AbstractNetRecevier caller, String tag, String msg) {
                onResult.onResult("");
            }
        };
        // The listener is attached before the request starts, so the response is delivered to it.
        actionDo.setListener(netListener);
        actionDo.checkModulePermission(true, opts);
    }

    /**
     * Input with no comma, and empty or null input, is kept as the current ID with an empty
     * other-IDs array: "7" gives "7" and [], and null gives null and [].
     */
    protected AppSplitModuleIdEntity splitModuleIds(String curModuleId) {
        AppSplitModuleIdEntity entity = new AppSplitModuleIdEntity();
        List<String> otherIds = new ArrayList<>();
        if (!TextUtils.isEmpty(curModuleId)) {
            String[] ids = curModuleId.split(",");
            //第一个为当前模块ID，其余为其它模块ID
            if (ids.length > 1) {
                curModuleId = ids[0];
                for (int i = 1; i < ids.length; i++) {
                    otherIds.add(ids[i]);
                }
            }
        }
        String[] otherModuleIds = new String[otherIds.size()];
        otherIds.toArray(otherModuleIds);
        entity.curModuleId = curModuleId;
        entity.otherModuleIds = otherModuleIds;
        return entity;
    }

}
