/*
 * Fixed server address and module name used by the workbook network action.
 */
package com.zalrino.synstudy.english.function.workbook.net;

/**
 * WorkbookConstant
 */
public class WorkbookConstant {

	public static final String MODULE_IP_ADRESS = "...";

    public static final String MODULE_NAME = "workbook";
}
