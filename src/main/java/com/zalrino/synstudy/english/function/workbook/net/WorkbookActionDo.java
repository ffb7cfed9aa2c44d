/*
 * Network action for the workbook module that takes its server address from the resource provider
 * and falls back to the constant when none is given. It forwards success and failure callbacks to
 * the listener set through setListener. Callbacks are dropped when no listener has been set.
 */
package com.zalrino.synstudy.english.function.workbook.net;

import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * WorkbookActionDo
 */
public class WorkbookActionDo extends CylafenCoreActionDo {

	protected final String ModuleIPAddress;
	protected NetSuccessFailedListener listener;

	public WorkbookActionDo() {
		super();
		// A null address from the resource provider falls back to the constant.
		String address = iResource().getModuleIpAddress();
		if (address == null) {
			ModuleIPAddress = WorkbookConstant.MODULE_IP_ADRESS;
		} else {
			ModuleIPAddress = address;
		}
	}

	@Override
	public String getDefaultModuleAddress() {
		if (WorkbookConstant.MODULE_IP_ADRESS.startsWith("http://")) {
			return WorkbookConstant.MODULE_IP_ADRESS;
		}
		return ModuleIPAddress;
	}

	@Override
	public WorkbookActionDo setListener(NetSuccessFailedListener netSuccessFailedListener) {
		this.listener=netSuccessFailedListener;
		return this;
	}

	@Override
	public void onSuccess(AbstractNetRecevier recevier, String code,
			String json) {
		if (listener != null) {
			listener.onSuccess(recevier, code, json);
		}
	}

	@Override
	public void onFailed(AbstractNetRecevier recevier, String code, String msg) {
		if (listener != null) {
			listener.onFailed(recevier, code, msg);
		}
	}

	@Override
	public String getModuleName() {
		return WorkbookConstant.MODULE_NAME;
	}
}
