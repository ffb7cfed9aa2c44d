/*
 * Represents one network request of this module. The constructor captures the module service's
 * current activity. getDefaultModuleAddress chooses the server address, and setListener returns
 * this so it can be chained after construction.
 */
package com.zalrino.synstudy.english.function.studyfilm.net;

import android.app.Activity;

import com.zalrino.synstudy.english.function.support.FunctionBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

/**
 * 
 * 本模块的一次具体的请求实体 
 *
 */

public class StudyfilmActionDo extends FunctionBaseActionDo
{

    protected Activity currentActivity;
	public StudyfilmActionDo()
	{
		super();
        currentActivity = moduleService().currentActivity();
	}

	@Override
	public String getDefaultModuleAddress()
	{
		final String dress = StudyfilmConstant.MODULE_IP_ADRESS;
		if (dress.startsWith("http://"))
			return dress;
		else
			return ModuleIPAddress;
	}

	@Override
	public StudyfilmActionDo setListener(NetSuccessFailedListener listener)
	{
		this.listener = listener;
		return this;
	}

    @Override
	public void onSuccess(AbstractNetRecevier recevier, String result, String message)
	{
		// With no listener, results and failures are dropped silently.
		if (listener != null)
		{
			listener.onSuccess(recevier, result, message);
			return;
		}
	}

	@Override
	public void onFailed(AbstractNetRecevier recevier, String errorCode, String errorMsg)
	{
		if (listener != null)
			listener.onFailed(recevier, errorCode, errorMsg);
	}

	@Override
	public String getModuleName()
	{
		return StudyfilmConstant.MODULE_NAME;
	}
	
}
