package com.cylafen.kinsun.core;

/**
 * Read-only view of the signed-in user that the core hands to every module. Values are Strings,
 * including the IDs.
 */
public interface CylafenCoreUser {
    String getAccount();

    String getTrueName();

    String getPassword();

    String getClassCode();

    String getSchoolID();

    String getUserID();

    String getUserImage();

    String getTelePhone();

    String getUserType();

    String getSubjectID();

    String getSubjectName();
}
