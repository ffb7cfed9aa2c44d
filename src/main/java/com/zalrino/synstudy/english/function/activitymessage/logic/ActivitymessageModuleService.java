/*
 * Module service registered under the activity-message module name, with lazy shared-instance
 * access and lifecycle hooks that do nothing.
 */
package com.zalrino.synstudy.english.function.activitymessage.logic;

import com.zalrino.synstudy.english.function.activitymessage.net.ActivitymessageConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

/**
 * 服务
 */
public class ActivitymessageModuleService extends FunctionBaseExtraService {
	static ActivitymessageModuleService mActivitymessageModuleService;

	public ActivitymessageModuleService() {
		super(ActivitymessageConstant.MODULE_NAME);
		// Every construction overwrites the static instance, so getInstance returns the most
		// recently built service, not necessarily the first.
		mActivitymessageModuleService = this;
	}
	public static ActivitymessageModuleService getInstance() {
		if (mActivitymessageModuleService == null) {
			mActivitymessageModuleService = new ActivitymessageModuleService();
		}
		return mActivitymessageModuleService;
	}

	@Override
	public void destroyModuleService() {

	}

	@Override
	public void initModuleService() {

	}
}
