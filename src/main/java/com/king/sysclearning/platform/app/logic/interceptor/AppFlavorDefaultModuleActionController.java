/*
 * Adds no members, so it behaves exactly like DefaultModuleActionController.
 */
package com.king.sysclearning.platform.app.logic.interceptor;

public class AppFlavorDefaultModuleActionController extends DefaultModuleActionController {



}
