/*
 * Gives a screen part or an interceptor the services of one module. In the interceptor shown, each
 * accessor other than getModuleName asks moduleService, which is found by the module name.
 */
package com.cylafen.kinsun.ui.core;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

/**
 * The services of one module, looked up by its module name.
 */
public interface CylafenCoreSourceDefiner {

    /**
     * Key for the module lookup; every service accessor depends on it.
     */
    String getModuleName();

    CylafenCoreModuleService moduleService();

    CylafenCoreStorageSpace iStorage();

    CylafenCoreResource iResource();

    CylafenCoreDigitalBook iDigitalBooks();

    CylafenCoreDigitalClassify iDigitalSubject();

    /**
     * Fetches the book with the given id, unlike iDigitalBooks, which returns the currently
     * selected book.
     */
    CylafenCoreDigitalBook iAppointBooks(String bookId);

    CylafenCoreUser iUser();

    CylafenCoreAction iAppAction();

    CylafenCoreThirdParty iThirdParty();
}
