/*
 * Constants for the assign53 module: its name, a base server address, and the relative API paths
 * that are appended to the module address for catalog, question-list and answer-upload requests.
 */
package com.king.sysclearning.english.sunnytask.assign53.net;

public class Assign53Constant {
         // 模块名称
         public static final String MODULE_NAME = "assign53";
         public final static  String MODULE_IP_ADRESS="...";
         public static final String GetStuCatalog ="/NewAPI/Question/GetStuCatalog";
         public static final String GetBookAndCatalogList ="/NewAPI/Question/GetBookAndCatalogList";
         public static final String GetQuestionList ="/NewAPI/Question/GetQuestionList";
         public static final String UploadStuAnswerList ="/NewAPI/Question/AndroidUploadStuAnswerList";

}
