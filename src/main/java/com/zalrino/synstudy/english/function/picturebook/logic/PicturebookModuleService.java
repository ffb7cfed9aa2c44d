/*
 * Module-level helper for picture books: it keeps one shared instance, stores and reads back an H5
 * address under a fixed key through iResource, and builds signed video URLs. getTrueVideoPath
 * formats a timestamp, signs it with getEncryptedKey and appends the values as query parameters.
 */
package com.zalrino.synstudy.english.function.picturebook.logic;

import com.zalrino.synstudy.english.function.picturebook.net.PicturebookConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.cylafen.kinsun.core.util.MD5Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description：绘本模块提供的逻辑类<br>
 */

public class PicturebookModuleService extends FunctionBaseExtraService {

    /**
     * Set by every constructor call, so getInstance returns the most recently built instance and
     * creates one only when none exists yet.
     */
    static PicturebookModuleService mPicturebookModuleService;

    private static final String H5_IP_ADDRESS = "PicturebookModuleService_h5_ip_address";



    public PicturebookModuleService() {
        super(PicturebookConstant.MODULE_NAME);
        mPicturebookModuleService = this;
    }

    public static PicturebookModuleService getInstance(){
        if (mPicturebookModuleService==null){
            mPicturebookModuleService=new PicturebookModuleService();
        }
        return mPicturebookModuleService;
    }

    /**
     * 模块注册的服务信息，如果使用内部的ip则，无需修改，如果使用外部的ip，则传入对应的ip地址
     */
    public void initH5IpInfo(String ip){
        // getH5IpAddress reads back whatever was last registered under this key.
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS,ip);
    }

    /**
     * 获取对应的H5地址
     */
    public String getH5IpAddress(){
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    /**
     * 以 & 连接四个参数后取 MD5，失败时返回空串
     */
    public String getEncryptedKey(String a, String b, String c, String d) {

        // Joins the four values with ampersands, e.g. x, y, z, w gives x&y&z&w, and a null
        // argument appears as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(a).append("&").append(b).append("&").append(c).append("&").append(d);
        String md5 = "";
        try {
            md5 = MD5Utils.getStringMD5(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return md5;
    }

    /**
     * 转换CY 视频格式
     */
    public String getTrueVideoPath(String url, String a, String b, String c, long d, int e) {
        String format = "yyyyMMddHHmmss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // d is taken as epoch milliseconds and formatted in the device's default time zone, e.g. 0
        // in UTC gives 19700101000000; the signature covers a, c, the checksum constant and this
        // time, but not b or e.
        String dD = dateFormat.format(new Date(d));
        String dC = getEncryptedKey(a, c, PicturebookConstant.CY_CHECKSUM, dD);
        StringBuilder sb = new StringBuilder();
        // Values are appended without URL encoding, and url is expected to have no query of its
        // own because a ? is always added.
        sb.append(url).append("?").append("codea=").append(a).append("&codeb=").append(b).append("&codec=").
                append(dC).append("&coded=").append(dD).append("&codee=").append(e);
        return sb.toString();
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }
}
