/*
 * Holds the eye-protection settings that ObjectBox stores as the ProtectEyeInfoEntity entity. The
 * fields store the protection switch, colour temperature, timer switch, timer interval and
 * tip-suppression setting. ProtectEyeInfoEntityCursor.put reads them through the getters and
 * writes the assigned id back into the public id field. The property order and types must stay in
 * line with ProtectEyeInfoEntity_ and the model in MyObjectBox.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ProtectEyeInfoEntity {
    public static final float MAX_ALPHA = 0.35f;
    /**
     * Interval choices in minutes; setIntervalMinutes does not restrict intervalMinutes to these
     * values.
     */
    public static final int[] PROTECT_EYE_INTERVAL = new int[]{15, 30, 45, 60};

    /**
     * Public so the cursor and id getter can access it directly. A value of 0 makes ObjectBox
     * insert a new object and assign an id, and a non-zero value updates that object.
     */
    @Id
    public long id;
    private boolean isProtectOn;//护眼开关
    private float colorTemperature;//色温
    private boolean isTimerOn;//定时开关
    private int intervalMinutes;//定时间隔
    private boolean forbidTomerTips;//禁止护眼定时提示

    /**
     * No-argument constructor used when ObjectBox builds the entity on load; the model sets entity
     * flag 1 for it.
     */
    public ProtectEyeInfoEntity() {
    }

    /**
     * Leaves forbidTomerTips false and id 0, so the first put inserts a new object.
     */
    public ProtectEyeInfoEntity(boolean isProtectOn, float colorTemperature, boolean isTimerOn, int intervalMinutes) {
        this.isProtectOn = isProtectOn;
        this.colorTemperature = colorTemperature;
        this.isTimerOn = isTimerOn;
        this.intervalMinutes = intervalMinutes;
    }

    public boolean isProtectOn() {
        return isProtectOn;
    }

    public void setProtectOn(boolean protectOn) {
        isProtectOn = protectOn;
    }

    public float getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(float colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public boolean isTimerOn() {
        return isTimerOn;
    }

    public void setTimerOn(boolean timerOn) {
        isTimerOn = timerOn;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public void setIntervalMinutes(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public boolean isForbidTomerTips() {
        return forbidTomerTips;
    }

    public void setForbidTomerTips(boolean forbidTomerTips) {
        this.forbidTomerTips = forbidTomerTips;
    }

    @Override
    public String toString() {
        return "ProtectEyeInfoEntity{" +
                "id=" + id +
                ", isProtectOn=" + isProtectOn +
                ", colorTemperature=" + colorTemperature +
                ", isTimerOn=" + isTimerOn +
                ", intervalMinutes=" + intervalMinutes +
                ", forbidTomerTips=" + forbidTomerTips +
                '}';
    }
}
