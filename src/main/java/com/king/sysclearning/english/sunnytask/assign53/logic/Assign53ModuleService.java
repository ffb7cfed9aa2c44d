/*
 * Module service for assign53, built under the module name from Assign53Constant and handed out as
 * one shared instance.
 */
package com.king.sysclearning.english.sunnytask.assign53.logic;

import com.king.sysclearning.english.sunnytask.assign53.net.Assign53Constant;
import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseExtraService;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

import org.xutils.x;

public class Assign53ModuleService  extends SunnytaskBaseExtraService {
   static Assign53ModuleService mAssign53ModuleService;
	public Assign53ModuleService() {
		super(Assign53Constant.MODULE_NAME);
		
	}
	/**
	 * The instance is created on the first call and reused by every later call.
	 */
	public static Assign53ModuleService getInstance(){
		if(mAssign53ModuleService==null){
			mAssign53ModuleService=new Assign53ModuleService();
		}
		
		return mAssign53ModuleService;
	}
	@Override
	public void initModuleService() {
		// The xUtils library is set up with the application context when the module starts;
		// destroying the module does nothing.
		x.Ext.init(CylafenCoreApplication.getApplication());
	}
	@Override
	public void destroyModuleService() {
		
	}

	
	
}
