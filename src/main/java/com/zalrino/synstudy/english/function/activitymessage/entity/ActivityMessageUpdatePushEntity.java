/*
 * Serializable request body that UpdatePushState sends: app ID, user ID and push set IDs.
 */
package com.zalrino.synstudy.english.function.activitymessage.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 修改推送消息状态实体
 */

public class ActivityMessageUpdatePushEntity implements Serializable {

    public String AppID;
    public String UserID;
    public ArrayList<String> PushSetIDs;
}
