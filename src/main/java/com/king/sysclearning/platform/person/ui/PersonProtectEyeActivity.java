/*
 * Hosts the eye protection settings. initFragment shows the settings fragment, and switchToTimer
 * swaps in the timer fragment on the back stack. Both fragments share a single
 * ProtectEyeInfoEntity through getProtectEyeInfoEntity and write it to the database with
 * saveProtectEyeInfo. The overlay and timer methods pass straight to ProtectEye and store nothing.
 */
package com.king.sysclearning.platform.person.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.ProtectEye;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.net.PersonConstant;
import com.king.sysclearning.platform.support.PlatformBaseBarFragmentActivity;

import io.objectbox.Box;

/**
 * 护眼模式设置页：先显示设置页，定时间隔在第二页选择。
 * 设置保存在 ObjectBox 的第一条 ProtectEyeInfoEntity 中，遮罩和定时提示交给核心的护眼服务。
 */
@Route(path = "/person/ui/PersonProtectEyeActivity")
public class PersonProtectEyeActivity extends PlatformBaseBarFragmentActivity {

    /**
     * Set only inside getProtectEyeInfoEntity, so every use has to come after that call.
     */
    private Box<ProtectEyeInfoEntity> infoBox;
    /**
     * Cached for the activity's lifetime: the fragments edit this same object, and the changes
     * reach the database only through saveProtectEyeInfo.
     */
    private ProtectEyeInfoEntity protectEyeInfoEntity;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_activity_protect_eye;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.fl_protect_eye_content;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public void initFragment() {
        showContentView();
        setTitle("护眼模式");
        // commitAllowingStateLoss avoids an exception when the state is already saved, at the risk
        // of losing this transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContentId(), PersonProtectEyeSettingFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * The first stored record is the settings record. Without one, the same defaults as
     * ProtectEye.forbidTimerTips are used until the first save.
     */
    public ProtectEyeInfoEntity getProtectEyeInfoEntity() {
        if (protectEyeInfoEntity == null) {
            infoBox = DatabaseUtil.getDataBase(getApplicationContext()).boxFor(ProtectEyeInfoEntity.class);
            // findFirst returns the first stored record, or null when the box is empty.
            protectEyeInfoEntity = infoBox.query().build().findFirst();
            if (protectEyeInfoEntity == null) {
                protectEyeInfoEntity = new ProtectEyeInfoEntity();
                protectEyeInfoEntity.setColorTemperature(0.175f);
                protectEyeInfoEntity.setIntervalMinutes(ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0]);
                protectEyeInfoEntity.setProtectOn(true);
                protectEyeInfoEntity.setTimerOn(true);
            }
        }
        return protectEyeInfoEntity;
    }

    public void saveProtectEyeInfo() {
        // Loading first guarantees infoBox is set. put inserts the default object as a new record
        // the first time and updates that record afterwards.
        getProtectEyeInfoEntity();
        infoBox.put(protectEyeInfoEntity);
    }

    /**
     * The timer page replaces the settings page on the back stack, so back returns to the settings
     * page, whose onResume shows the newly chosen interval.
     */
    public void switchToTimer() {
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContentId(), PersonProtectEyeTimerFragment.newInstance())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * These four only change the live overlay or timer; callers must also update the entity and
     * save it so the change persists.
     */
    public void addProtectEyeView(boolean on, float colorTemperature) {
        ProtectEye.addProtectEyeView(on, colorTemperature);
    }

    public void removeProtectEyeView() {
        ProtectEye.removeProtectEyeView();
    }

    public void setColorTemperature(boolean on, float colorTemperature) {
        ProtectEye.setColorTemperature(on, colorTemperature);
    }

    public void setTimerTips(boolean on, int interval) {
        ProtectEye.setTimerTips(on, interval);
    }

    @Override
    public String getModuleName() {
        return PersonConstant.MODULE_NAME;
    }
}
