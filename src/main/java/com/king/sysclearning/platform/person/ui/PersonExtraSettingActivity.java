/*
 * Shows a settings list built from a fixed table of string resources and reacts to taps on its
 * rows, the logout button and the unbind button. On creation, a background thread measures the app
 * cache. The result is posted back to the UI thread, which rebuilds the list with the size and
 * marks the scan finished. Clearing the cache, logging out and unbinding call module services or
 * network actions, then rebuild the list, hide a button or close the screen. Events arriving over
 * EventBus with codes 2005 and 2006 trigger local sign-out with a jump to the login page, or the
 * server logout.
 */
package com.king.sysclearning.platform.person.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.person.ui.info.PersonInfoRoleSchoolHolder;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.dialog.CancelPowerDialog;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/person/PersonExtraSetting")
public class PersonExtraSettingActivity extends PlatformBaseBarActivity implements View.OnClickListener, PersonOnItemListener {

    /**
     * Row titles as string resource ids in display order. Index 0 is the cache row that receives
     * the size and scan text, and the last entry is dropped when no user is logged in, so
     * reordering changes both behaviours.
     */
    public static final int[] SYSTEM_SETTING_STR = new int[]{
            R.string.person_str_clear_cache,
            R.string.person_str_background_music,
            R.string.person_str_now_current_version,
            R.string.person_setting_private,
            R.string.person_setting_ment,
            R.string.person_setting_cancel_power,
            R.string.person_setting_cancel_login};

    /**
     * Replaced by a fresh list on every initRecycleview call rather than updated in place.
     */
    private List<PersonExtraSettingEntity> personalBeans;
    private RecyclerView lv_system_setting_selector;
    private PersonBaseViewAdapter adapter;
    /**
     * Text shown on the cache row: "扫描中" while the scan runs, then empty once a scan or clear
     * finishes.
     */
    private String extend;

    @Onclick
    private Button btn_system_setting_loginout;

    @Onclick
    Button btn_system_hw_loginout;

    /**
     * Last scanned size, or 0 after clearing; copied into row 0 whenever the list is rebuilt.
     */
    private double cacheSize;
    /**
     * Set true once the scan or a clear finishes. It gates cache clearing in onItemClick and
     * decides the back result.
     */
    private boolean is_end_scan;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_activity_system_setting;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference equality with the clicked view.
        if (v == btn_system_setting_loginout) {
            doLoginOut();
        } else if (v == btn_system_hw_loginout){
            doUnBoundHwAccount();
        }
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so it is in place before the screen closes:
        // "true" only after the cache scan or a clear has completed.
        if (is_end_scan)
            aRouterResultOk("true");
        else
            aRouterResultOk("false");
        super.onBackPressed();
    }

    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        initRecycleview();
        setTitle("系统设置");
        extend = "扫描中";
        EventBusUtils.register(this);

        //如果不是登录状态，按钮不可见
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            btn_system_setting_loginout.setVisibility(View.GONE);
        } else {
            btn_system_setting_loginout.setVisibility(View.VISIBLE);
        }


        // getAppCahceSize runs off the main thread. The rebuild is posted with runOnUiThread
        // because doRestInfo touches views, and any exception it throws is only printed.
        new Thread(() -> {
            // 扫描缓存
            double appCahceSize = moduleService().getAppCahceSize();

            runOnUiThread(() -> {
                try {
                    doRestInfo(appCahceSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }).start();

        // doLoginOut and onItemClick still recreate this dialog lazily if it is null.
        cancelPowerDialog = new CancelPowerDialog(this);
    }

    /**
     * Builds a new list and a new adapter on each call; it is called from onViewCreated,
     * doRestInfo and after a cache clear. Example: logged in, 7 rows; no user id, 6 rows, without
     * the cancel-login row.
     */
    public void initRecycleview() {
        LinearLayoutManager selector_layoutManager = new LinearLayoutManager(this);
        selector_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_system_setting_selector.setLayoutManager(selector_layoutManager);
        personalBeans = new ArrayList<>();

        for (int i = 0; i < SYSTEM_SETTING_STR.length; i++) {
            PersonExtraSettingEntity bean = new PersonExtraSettingEntity();
            // Only the first row, the cache row, gets the scan text and size.
            if (i == 0) {
                bean.setExtend(extend);
                bean.setSize(cacheSize);
            }
            bean.setTitle(SYSTEM_SETTING_STR[i]);
            personalBeans.add(bean);
        }

        //如果不是登录状态，去掉最后一项
        if (iUser() == null || TextUtils.isEmpty(iUser().getUserID())) {
            personalBeans.remove(personalBeans.size() - 1);
        }

        // Tells the adapter which holder class renders PersonExtraSettingEntity rows.
        Map subTypeHolderMap = new HashMap<>();
        subTypeHolderMap.put(PersonExtraSettingEntity.class, PersonInfoRoleSchoolHolder.class);

        adapter = new PersonBaseViewAdapter(this, personalBeans, subTypeHolderMap);
        adapter.setItemClickListener(this);

        lv_system_setting_selector.setAdapter(adapter);

        // The unbind button is only ever made visible here, when the user has a non-empty hw open
        // id; hiding happens in doUnBoundHwAccount.
        String hwOpenId = iUser() == null ? null : iUser().getHwOpenId();
        if (!moduleService().isEmpty(hwOpenId)){
            btn_system_hw_loginout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹框收回
     */
    private CancelPowerDialog cancelPowerDialog;


    /**
     * 点击确定退出登录
     */
    private void doSureOutLogin() {
        // On success, course and person info are cleared, a result is set, the guide flag is
        // stored and the screen closes. Failure only shows a toast, leaving local state untouched.
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String logTag, String data) {
                CourseModuleService.getInstance().clearCourseInfo();
                PersonModuleService.getInstance().clearPersonInfo();
                aRouterResultOk();
                iStorage().shareGlobalPreSave("Module_SHOW_GUIDE_OUT_LOGIN", "true");
                finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String logTag, String errorMessage) {
                ToastUtil.ToastString(rootActivity, "注销失败，请检查网络！");
            }
        }).doAppLoginOut();
    }

    /**
     * Returns silently unless the user, user id, hw open id and hw bound phone are all non-empty.
     */
    private void doUnBoundHwAccount() {
        if (moduleService().isEmpty(iUser())) return;
        if (moduleService().isEmpty(iUser().getUserID())) return;
        if (moduleService().isEmpty(iUser().getHwOpenId())) return;
        if (moduleService().isEmpty(iUser().getHwBoundPhone())) return;

        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String logTag, String data) {
                iUser().clearHwOpenInfo();
                // INVISIBLE keeps the button's layout space, unlike the GONE used for the logout
                // button.
                btn_system_hw_loginout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String logTag, String errorMessage) {
                ToastUtil.ToastString(rootActivity,"解绑华为账号失败！");
                Log.d("SettingActivity", errorMessage+"");
            }
        }).doUnBoundHwAccount(iUser().getHwOpenId(), iUser().getHwBoundPhone());

    }

    /**
     * 退出登录
     */
    private void doLoginOut() {
        if(cancelPowerDialog == null) {
            cancelPowerDialog = new CancelPowerDialog(this);
        }
        // Only shows the confirmation with type 3; the logout itself is not started from this
        // method.
        cancelPowerDialog.showDialog(3,"是否退出登录","取消","确定");
    }

    /**
     * The scan thread can return after the activity starts finishing, so the rebuild is skipped
     * then.
     */
    private void doRestInfo(double cacheSize) {
        if (!isFinishing()) {
            extend = "";
            this.cacheSize = cacheSize;
            is_end_scan = true;
            initRecycleview();
        }
    }

    /**
     * 点击确定清除缓冲
     */
    private void doSureClearCache() {
        //清理缓存
        DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();
        defaultDialogLoading.showDialog(rootActivity, "正在清除缓存");
        // Emits no items, only completion, which is why onNext is empty and all follow-up work
        // sits in onComplete.
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            List<String> moduleNames = new ArrayList<>();
            moduleNames.add("person");
            moduleNames.add("course");
            // Only the "person" and "course" module data are cleared.
            moduleService().clearAppCacheData(moduleNames);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        defaultDialogLoading.dismissDialog();
                        ToastUtil.ToastString(rootActivity, "清除缓存失败！");
                    }

                    @Override
                    public void onComplete() {
                        // The size is set to 0 directly instead of rescanning; is_end_scan is set
                        // so clearing stays allowed.
                        PersonExtraSettingActivity.this.cacheSize = 0;
                        PersonExtraSettingActivity.this.extend = "";
                        is_end_scan = true;
                        initRecycleview();
                        defaultDialogLoading.dismissDialog();
                        ToastUtil.ToastString(rootActivity, "清除缓存成功~");
                    }
                });

    }

    /**
     * 清除缓存提示
     */
    private void clearCacheDialog() {
        // Cancel does nothing; confirm starts doSureClearCache.
        MaterialDialog.showTwoButtonDialog("提示",
                "清除后已下载的模块数据需要重新下载，您确定要清除缓存吗？",
                "取消", view -> {
                }, "确定", view -> doSureClearCache());
    }

    @Override
    public void onItemClick(Object data) {
        // Rows are matched by title resource id. The background music and version rows have no
        // branch, so tapping them does nothing.
        if (data != null && data instanceof PersonExtraSettingEntity) {
            PersonExtraSettingEntity bean = (PersonExtraSettingEntity) data;
            if (bean.getTitle() == R.string.person_str_clear_cache) {
                // Clearing is refused with a toast until the background scan has finished.
                if (!is_end_scan) {
                    ToastUtil.ToastString(rootActivity, "正在扫描缓存中，请稍等~");
                    return;
                }
                clearCacheDialog();
            } else if (bean.getTitle() == R.string.person_setting_private){
                // Both agreement rows open the same route and differ only in the comeType value (1
                // here, 0 below) and the url passed.
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/app/AppAgreementActivity").withInt("comeType",1)
                                .withString("url","https://h5.example/vip/index.html#/germu-privacy");
                    }
                });
            } else if (bean.getTitle() == R.string.person_setting_ment) {
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/app/AppAgreementActivity").withInt("comeType",0)
                                .withString("url","https://h5.example/vip/index.html#/germu-agreement");
                    }
                });
            } else if (bean.getTitle() == R.string.person_setting_cancel_power) {
                if(cancelPowerDialog == null) {
                    cancelPowerDialog = new CancelPowerDialog(this);
                }
                // Dialog types 1 and 2 select the revoke-consent and cancel-account prompts; the
                // actions behind them are handled inside CancelPowerDialog.
                cancelPowerDialog.showDialog(1,"若点击确定撤回《隐私政策》的同意，App将无法正常使用哦！","取消撤回","确定撤回");
            } else if (bean.getTitle() == R.string.person_setting_cancel_login) {
                if(cancelPowerDialog == null) {
                    cancelPowerDialog = new CancelPowerDialog(this);
                }
                cancelPowerDialog.showDialog(2,getString(R.string.person_str_cancel_logout_tips),"取消","确定");
            }



        }
    }

    /**
     * dialogType 0 only closes the dialog on confirm; 1 chains into showContactTipsDialog with the
     * customer service number string.
     */
    private void showLogoutTipsDialog(String tipsText, int dialogType){
        MaterialDialog.showCommonTwoButtonDialog(tipsText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogType == 0){
                        // 隐藏，啥也不干

                } else if (dialogType == 1){

                    showContactTipsDialog(getString(R.string.person_str_customer_service_num));
                }
            }
        });
    }

    private void showContactTipsDialog(String phoneNum) {
        MaterialDialog.showCommonTwoButtonDialog(phoneNum, "拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phoneNum);
            }
        });
    }


    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Position-based clicks and long clicks are ignored; only onItemClick(Object) acts.
     */
    @Override
    public void onItemClick(Object obj, int position) {

    }

    @Override
    public void onItemLongClick(Object obj) {

    }

    /**
     * Delivered on the main thread. Code 2005 clears local course and person data, resets the
     * private status flag, routes to the phone login page and closes. Code 2006 runs the server
     * logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                case 2005:
                    // 本地登录信息（用户ID，头像等）清空
                    CourseModuleService.getInstance().clearCourseInfo();
                    PersonModuleService.getInstance().clearPersonInfo();
                    iStorage().shareGlobalPreSave("Module_private_status", "");
                    iStorage().shareGlobalPreSave("Module_SHOW_GUIDE_OUT_LOGIN", "true");

                    // 路由到登录页
                    aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            return ARouter.getInstance().build("/SyscLearning/AppLoginPhone");
                        }
                    });
                    finish();
                    break;
                case 2006:
                    doSureOutLogin();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated so the destroyed activity no longer
        // receives events.
        EventBusUtils.unregister(this);
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
