/*
 * Constants for the point-reading module: its address and name, storage key names, relative API
 * paths, page sizes for two page types, and the names of two JSON config files.
 */
package com.zalrino.english.youxue.xypointread.net;

	public class XypointreadConstant {
		public static final String MODULE_IP_ADRESS = "...";
		public static final String MODULE_NAME = "xypointread";
	
	public static final String SELECT_STAIR_INDEX="select_start_index";	

	public static final String SELECT_SECONDARY_INDEX="select_secondary_index";	
	
	public static final String MODULE_RESOURCE_URL="module_resource_url";

	public static final String BOOK_CATALOGUE="book_catalogue";
	
	public static final String FREE_RANGE="free_range";
	
	public static final String COMBO="combo";
	
	/**
	 * These paths start with "/" and are appended directly to the base address in
	 * XypointreadActionDo, so that address should not end with "/".
	 */
	public static final String GetCatalogueLists = "/Api/YxDataHand/GetCatalogueLists";
	
	public static final String SetEbookConfig = "/api/YxAccount/SetEbookConfig";
	
	public static final String DC_ACTIVE = "/dc/active";
	
    /**
     * Width and height pairs, point-read pages first and listen-read pages below.
     */
    public static final int PAGE_WIDTH_POINTREAD=747;
    
    public static final int PAGE_HEIGHT_POINTREAD=1046;
    
    public static final int PAGE_WIDTH_LISTENREAD=700;
    
    public static final int PAGE_HEIGHT_LISTENREAD=964;
    
    public static final String DIANDU_TRANSLATE_JSON="reciteTranslate.json";
    
    public static final String TINGDU_JSON="td_config.json";

}
