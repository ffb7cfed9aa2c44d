package com.cylafen.kinsun.ui.core.service;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreModule;
import com.cylafen.kinsun.core.CylafenCoreUser;

import java.util.Map;

/**
 * The module manager's side of a module service: it registers what the app supplies. Each setter
 * returns this setter so calls can be chained.
 */
public interface CylafenCoreModuleServiceSetter extends CylafenCoreModuleService {

    CylafenCoreModuleServiceSetter serviceUser(CylafenCoreUser user);

    CylafenCoreModuleServiceSetter serviceModuleUser(CylafenCoreUser user);

    CylafenCoreModuleServiceSetter serviceDigitalSubject(CylafenCoreDigitalClassify classify);

    CylafenCoreModuleServiceSetter serviceDigitalBook(CylafenCoreDigitalBook book);

    CylafenCoreModuleServiceSetter addAppointDigitalBook(Map<String, CylafenCoreDigitalBook> digitalBookSet);

    CylafenCoreModuleServiceSetter clearAppointDigitalBooks();

    CylafenCoreModuleServiceSetter serviceAction(CylafenCoreAction action);

    CylafenCoreModuleServiceSetter serviceMoudleDigitalBook(CylafenCoreDigitalBook book);

    CylafenCoreModuleServiceSetter serviceCoreModule(CylafenCoreModule module);
}
