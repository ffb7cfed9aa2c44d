/*
 * Shared constants for the read-recite module: its name, its base address, its endpoint paths, and
 * integer codes for operations, read modes, recite hint modes and sub-modes.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net;

/**
 * 常量
 */

public class ReadreciteConstant {
    /**
     * 模块名称
     */
    public final static String MODULE_NAME = "readrecite";

    public final static String MODULE_IP_ADRESS = "...";

    /**
     * The endpoint paths are appended directly after the module address, with no separator added.
     */
    public final static String UC_ACTIVE = "uc/active";
    public final static String DC_ACTIVE = "dc/active";

    public final static int FUNCTION_OIPRATION_SHARE = 1;
    public final static int FUNCTION_OIPRATION_EVAL = 2;

    public static final float EVAL_DIFFERENT = 1.1f;

    public static final int MODE_READ_ORIGINAL = 1;//原文朗读
    public static final int MODE_READ_SYMBOL = 2;//以符号代替朗读

    /**
     * The recite hint modes are numbered 1 to 3, and the read modes and operations are numbered
     * from 1.
     */
    public static final int RECITE_MODE_GEJU = 1;//格局
    public static final int RECITE_MODE_SHOUZI = 2;//首字
    public static final int RECITE_MODE_NOTIPS = 3;//没有提示

    public static final String ANCIENT_POETRY_FLAG = "[古诗]"; //古诗背诵标记
    /**
     * The sub-modes start at 0, with 0 for the base mode.
     */
    public static final int SUB_MODE_MAIN = 0; //work模块的基类模式
    public static final int SUB_MODE_FOLLOW = 1; //跟读
    public static final int SUB_MODE_READ = 2; //朗读
    public static final int SUB_MODE_RECITE = 3; //背诵
}
