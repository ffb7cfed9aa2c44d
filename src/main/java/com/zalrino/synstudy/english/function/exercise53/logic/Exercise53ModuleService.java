/*
 * Module service for exercise53, set up through the base class under
 * Exercise53Constant.MODULE_NAME. It registers one H5 address and reads it back through iResource
 * under a fixed key. It passes a statistics pause on to the base class only when a self-learn
 * catalogue value is set.
 */
package com.zalrino.synstudy.english.function.exercise53.logic;

import android.text.TextUtils;

import com.zalrino.synstudy.english.function.exercise53.net.Exercise53Constant;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class Exercise53ModuleService extends FunctionBaseExtraService {
	/**
	 * Set by every constructor call, so the most recently built instance is the one getInstance
	 * returns; getInstance itself does no locking.
	 */
	static Exercise53ModuleService mExercise53ModuleService;

	/**
	 * Key under which initH5IpInfo registers the address and getH5IpAddress reads it back.
	 */
	public static final String H5_IP_ADDRESS = "funnydubmoduleservice_h5_ip_address";

	public void initH5IpInfo(String value) {
		iResource().regeditModuleIpAddress(H5_IP_ADDRESS, value);
	}

	public String getH5IpAddress() {
		return iResource().getModuleIpAddress(H5_IP_ADDRESS);
	}

	public Exercise53ModuleService() {
		super(Exercise53Constant.MODULE_NAME);
		mExercise53ModuleService = this;
	}

	public static Exercise53ModuleService getInstance() {
		if (mExercise53ModuleService == null) {
			mExercise53ModuleService = new Exercise53ModuleService();
		}
		return mExercise53ModuleService;
	}

	@Override
	public void initModuleService() {

	}

	@Override
	public void destroyModuleService() {

	}

	@Override
	public void setOwnStatisticsPause() {
		// The pause is passed on only when the catalogue is non-empty and not "0"; otherwise the
		// call does nothing.
		if (!TextUtils.isEmpty(getSelfLearnSourceCatalogue())
				&& !"0".equals(getSelfLearnSourceCatalogue())) {
			super.setOwnStatisticsPause();
		}
	}
}
