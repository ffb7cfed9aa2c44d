/*
 * Pairs a count with a push settings object through plain getters and setters that do no checks. A
 * new instance has a count of zero and a null push set.
 */
package com.king.sysclearning.platform.app.entity;

import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

public class AppMainActivEntity {
    private int Num;
    private OwnPushInfoEntity PushSet;

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public OwnPushInfoEntity getPushSet() {
        return PushSet;
    }

    public void setPushSet(OwnPushInfoEntity pushSet) {
        PushSet = pushSet;
    }
}
