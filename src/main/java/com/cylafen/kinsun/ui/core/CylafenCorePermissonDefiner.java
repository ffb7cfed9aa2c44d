package com.cylafen.kinsun.ui.core;

/**
 * Runtime permission groups: each task asks for its group and calls its doAfterRequest method once
 * the group is granted.
 */
public interface CylafenCorePermissonDefiner {

    void calendarPermissonTask();

    void cameraPermissonTask();

    void contactsPermissonTask();

    void locationPermissonTask();

    void microphonePermissonTask();

    void phonePermissonTask();

    void sensorsPermissonTask();

    void smsPermissonTask();

    void storagePermissonTask();

    void doAfterRequestCalendarPerm();

    void doAfterRequestCameraPerm();

    void doAfterRequestContactsPerm();

    void doAfterRequestLocationPerm();

    void doAfterRequestMicrophonePerm();

    void doAfterRequestPhonePerm();

    void doAfterRequestSensorsPerm();

    void doAfterRequestSMSPerm();

    void doAfterRequestStoragePerm();
}
