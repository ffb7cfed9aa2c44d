/*
 * ObjectBox entity for one app log record: user, phone, app version and id, free text content and
 * a numeric type. It is also Serializable.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class LogInfo implements Serializable {
    /**
     * These are the known LogType values, but the field is a plain int, so nothing here limits it
     * to these three.
     */
    public static final int TYPE_UNISOUND = 1;
    public static final int TYPE_COMPOSE_FAILED = 2;
    public static final int TYPE_SINGSONG = 3;

    @Id
    public long id;
    public String UserID;
    public String Telephone;
    public String AppVersion;
    public String Content;
    public String AppID;
    public int LogType;
    @Override
    public String toString() {
        return "LogInfo{" +
                "id=" + id +
                ", UserID='" + UserID + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", Content='" + Content + '\'' +
                ", AppID='" + AppID + '\'' +
                ", LogType=" + LogType +
                '}';
    }
}
