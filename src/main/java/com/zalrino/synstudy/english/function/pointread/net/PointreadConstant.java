/*
 * Shared string constants for the pointread module. PointreadActionDo joins the module address and
 * endpoint path from here to build request URLs, and the rest are the module name, the module id,
 * and key and file names.
 */
package com.zalrino.synstudy.english.function.pointread.net;

public class PointreadConstant {
    public static final String MODULE_IP_ADRESS="...";

    /**
     * Appended to the module address to form every request URL in PointreadActionDo.
     */
    public static final String DC_ACTIVE="/dc/active";

    public static final String MODULE_NAME="pointread";
    public static final String MODULE_ID="1";

    public static final String BOOK_CATALOGUE="book_catalogue";

    public static final String COMBO="combo";

    public static final String ACCESS = "access";

    //点读序列化JSON
    public static final String DIANDU_TRANSLATE_JSON="reciteTranslate.json";

    public static final String SELECT_SECONDARY_INDEX="select_secondary_index";
    /**
     * The stored key is "select_start_index", which does not match the constant's name.
     */
    public static final String SELECT_STAIR_INDEX="select_start_index";//一级目录选中的页码

    public static final String FREE_NUM = "free_num";
    public static final String FREE_TYPE = "free_type";
    public static final String FREE_RANGE = "free_range";

    public static final String MODULE_RESOURCE_URL = "module_resource_url";
    //电子书
    public static final String REAOURCE_MODULE_NAME = "E-Book";



}
