/*
 * Declares what a module reads from the host app: its user, subjects and books, app actions,
 * resources, storage, third parties, app identity, the current activity and application, cache
 * upkeep and date display helpers. It holds only accessors and helpers;
 * CylafenCoreModuleServiceSetter extends it with chained registering methods, so code given only
 * this type sees just the reading side.
 */
package com.cylafen.kinsun.ui.core.service;

import android.app.Activity;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreModule;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The services one module reads: user, books, app actions, resources, storage, third parties and
 * the app's identity and helpers.
 */
public interface CylafenCoreModuleService {

    CylafenCoreUser iUser();

    CylafenCoreDigitalClassify iDigitalSubject();

    CylafenCoreDigitalBook iDigitalBooks();

    /**
     * Unlike iDigitalBooks, this one picks a book by a digital classify id.
     */
    CylafenCoreDigitalBook iAppointDigitalBooks(String digitalClassifyID);

    CylafenCoreAction iAppAction();

    CylafenCoreResource iResource();

    CylafenCoreStorageSpace iStorage();

    CylafenCoreThirdParty iThirdParty();

    String getAppName();

    String getAppId();

    String getWxAppId();

    Activity currentActivity();

    CylafenCoreApplication currentApplication();

    void clearAppCacheData(List<String> userDirList);

    double getAppCahceSize();

    File getAppDir();

    CylafenCoreModule iCoreModule();

    void initModuleCore();

    boolean isEmpty(Object obj);

    String getShowTime(String dateString);

    Date getShowDate(Object date);

    String getShowTime(Object date, String patten);
}
