/*
 * Pairs an int count with an OwnPushInfoEntity push setting, as plain fields with getters and
 * setters and no logic or checks.
 */
package com.king.sysclearning.platform.mainlist.entity;

import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

public class MainlistNumActivEntity {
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

    public void setPushSet(OwnPushInfoEntity pushSetBeen) {
        PushSet = pushSetBeen;
    }
}
