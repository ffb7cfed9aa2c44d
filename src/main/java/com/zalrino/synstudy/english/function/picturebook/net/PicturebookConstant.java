package com.zalrino.synstudy.english.function.picturebook.net;

/**
 * Description： 绘本本地常量<br>
 */

public class PicturebookConstant {

    // module 模块名
    public static final String MODULE_NAME = "picturebook";

    // Action
    public static final String DC_ACTIVE = "/dc/active";

    /**
     *  模块配置信息（服务器IP）
     */
    public static final String MODULE_IP_ADRESS  ="" ;

    //  cy 视频地址校验码
    public static final String CY_CHECKSUM = "YOUR_CY_CHECKSUM";

    /**
     * A full URL, used on its own by getCyTime. The system property "picturebook.cy.date" replaces it, so runs
     * here can point it at another server (e.g. http://127.0.0.1:18080/date.php).
     */
    public static final String MODULE_IP_CY_DATE = System.getProperty("picturebook.cy.date", "http://video-time.example/date.php");

    /**
     * Mutable and shared across the whole process; it resets only when the process restarts.
     */
    public static boolean isLearn=false;


}
