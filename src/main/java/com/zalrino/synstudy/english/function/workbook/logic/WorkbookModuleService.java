/*
 * Lazily created single instance of the base extra service, configured with the "workbook" module
 * key.
 */
package com.zalrino.synstudy.english.function.workbook.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

/**
 * WorkbookModuleService
 */
public class WorkbookModuleService extends FunctionBaseExtraService {
	static WorkbookModuleService mWorkbookModuleService;
	private WorkbookModuleService() {
		super("workbook");
	}

	/**
	 * Creates the instance on the first call and returns that same instance on later calls.
	 */
	public static WorkbookModuleService getInstance() {
		if (mWorkbookModuleService == null) {
			mWorkbookModuleService = new WorkbookModuleService();
		}
		return mWorkbookModuleService;
	}
}
