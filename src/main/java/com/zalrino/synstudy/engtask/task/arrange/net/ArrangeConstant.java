/*
 * Holds the constants shared by the arrange module's requests: endpoint paths, server method
 * names, file and module names, request and result codes, string IDs for models and content
 * properties, and int assignment modes.
 */
package com.zalrino.synstudy.engtask.task.arrange.net;

public class ArrangeConstant {
    /**
     * Appended to the module address. UC_ACTIVE serves the dubbing and achievement requests, and
     * DC_ACTIVE serves the other module-address requests.
     */
    public static final String UC_ACTIVE = "/uc/active";
    public static final String DC_ACTIVE = "/dc/active";
    /**
     * Method names travel as a separate entity argument, not in the URL. A value can differ from
     * its constant's name, as TbxGetClassByUserID does here.
     */
    public static final String GetClassByUserID = "TbxGetClassByUserID";
    public static final String GetBookInfo = "GetBookInfo";
    public static final String GetBookInfoHomework = "GetBookInfoHomework";
    public static final String GetBookCatalogModule = "GetBookCatalogModule";
    public static final String GetBookCatalogModuleDetail = "GetBookCatalogModuleDetail";
    public static final String AssignHomework = "AssignHomework";
    public static final String AssignHolidayHomework = "AssignHolidayHomework";
    public static final String GetDubbingByCataId = "GetDubbingByCataId";
    public static final String GetLocalListenAndEBookResource = "GetLocalListenAndEBookResource";
    public static final String GetListenSpeakAchievement = "GetListenSpeakAchievement";
    public static final String GetBookCatalog = "GetBookCatalog";
    public static final String GetHolidayHomeworkList = "GetHolidayHomeworkList";
    public static final String GetHolidayHomeworkItemDetail = "GetHolidayHomeworkItemDetail";
    public static final String bookInfoFile = "bookInfoFile.txt";
    public static final String gradeInfosFile = "gradeInfosFile.txt";
    public static final String homeworkInfosFile = "homeworkInfosFile.txt";
    /**
     * Joined to a base URL given by the caller with File.separator, not to the module address.
     */
    public static final String pageConfigsJson = "pageConfigs.json";
    public static final String MODULE_IP_ADRESS = "...";
    public static final String MODULE_NAME = "arrange";
    public static final int activityRequestCode = 1;
    public static final int activityResultCode = 2;
    /**
     * Model IDs are decimal strings compared with ModelID + "", so int 13 matches
     * Model_Qupeiyin_Id. Because they are compile-time constants, they can also serve as switch
     * case labels.
     */
    public static final String Model_Keneipeiyin_Id = "1";
    public static final String Model_Keneipeiyin_Name = "课内配音";
    public static final String Model_Kewaipeiyin_Id = "2";
    public static final String Model_Kewaipeiyin_Name = "课外配音";
    public static final String Model_Reader_Id = "51";
    public static final String Model_Suishenting_Id = "19";
    public static final String Model_Diandu_Id = "12";
    public static final String Model_Qupeiyin_Id = "13";
    public static final String Model_Shuoshuokan_Id = "20";
    public static final String Model_Yangguangxueye_Id = "74";
    public static final String Model_Ziranpindu_Id = "72";
    public static final String Model_Ceshijuan_Id = "73";
    public static final String Model_53ttl_Id = "23";
    public static final String Model_Huodongshouce_Id = "21";
    public static final String Model_Pingjiashouce_Id = "68";
    /**
     * Property IDs reuse values that model IDs also use, such as "1" and "2". Compare each only
     * within its own family.
     */
    public static final String Property_Jiaofu_Id = "2";
    public static final String Property_Tongbu_Id = "1";
    public static final String Property_LianXi_Id = "7";
    public static final String ServiceTime = "ServiceTime";
    public static final String FragmentIndex = "FragmentIndex";
    public static final String IsContinueArrange = "IsContinueArrange";
    public static final String Model_Exercise_Id = "24";
    public static final String Model_Preview_Id = "58";
    /**
     * doAssignHomework treats any value other than 1 or 2 like Mode_Normal.
     */
    public static final int Mode_Normal = 0;
    public static final int Mode_Holiday = 1;
    public static final int Mode_OralTral = 2;
}
