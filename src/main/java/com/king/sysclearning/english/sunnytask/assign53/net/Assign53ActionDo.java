/*
 * Network callback object for assign53: it chooses the server base address, reports the module
 * name, and forwards each success or failure to the listener given through setListener, doing
 * nothing when no listener is set.
 */
package com.king.sysclearning.english.sunnytask.assign53.net;

import android.app.Activity;

import com.king.sysclearning.english.sunnytask.support.SunnytaskBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

public class Assign53ActionDo extends SunnytaskBaseActionDo {
	/**
	 * The activity is read from the module service when this object is constructed, not when a
	 * request is made.
	 */
	protected Activity currentActivity=moduleService().currentActivity();
	
	@Override
	public String getDefaultModuleAddress() {
		if(Assign53Constant.MODULE_IP_ADRESS.startsWith("http://")){
			return Assign53Constant.MODULE_IP_ADRESS;
		}
		return ModuleIPAddress;
	}

	@Override
	public Assign53ActionDo setListener(NetSuccessFailedListener listener) {
		this.listener=listener;
		return this;
	}

	@Override
	public void onSuccess(AbstractNetRecevier recevier, String url, String result) {
		  if (this.listener != null) {
			     this.listener.onSuccess(recevier, url, result);
			    }

		
	}

	@Override
	public void onFailed(AbstractNetRecevier recevier, String url, String msg) {
		  if (this.listener != null) {
			     this.listener.onFailed(recevier, url, msg);
			    }

		
	}
	@Override
	public String getModuleName() {
		return Assign53Constant.MODULE_NAME;
	}
	
}
