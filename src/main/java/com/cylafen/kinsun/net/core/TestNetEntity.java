/*
 * Describes one HTTP call for the network layer: the address, the method name, a map of flags, and
 * one of several payload forms (JSON object, string map, serializable object or file). The
 * four-argument constructor fills the flags with app ID, book ID, user ID and app version taken
 * from the running application, while the three-argument one leaves them empty. Setters return the
 * object so calls can be chained, and TestNetRecevier reads the fields to choose the URL and the
 * kind of request.
 */
package com.cylafen.kinsun.net.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cylafen.kinsun.core.network.HttpNetDesc;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TestNetEntity implements HttpNetDesc {
    /**
     * 功能中文描述
     */
    public String fuctionDesc;
    /**
     * 功能英文命名
     */
    public String functionName;
    /**
     * 网络地址
     */
    public String netAddress;
    /**
     * 请求方式 get|post|upload|ossUpload
     */
    public String httpMethod;
    /**
     * 标识自行添加的
     */
    public Map<String, String> flagData = new HashMap<>();
    /*
     * 序列化数据
     */
    public Serializable serilData;
    /**
     * 以后自定义post数据可以往这传
     */
    public Map<String, String> mapData;
    /**
     * 以后自定义post数据可以往这传
     */
    public JsonObject data;
    /**
     * 以后上传可以往这传
     */
    public File file;
    public String fileOnlyKey;
    /**
     * transient keeps this Type out of Java serialization and out of Gson's default output.
     */
    public transient Type type;

    /**
     * Used only by copySelf, so a copy does not rerun initDefaultNetParams.
     */
    private TestNetEntity() {
    }

    /**
     * Leaves functionName null and adds no default flags, so flagData stays empty until addFlag is
     * called.
     */
    public TestNetEntity(String fuctionDesc, String netAddress, String httpMethod) {
        this.fuctionDesc = fuctionDesc;
        this.netAddress = netAddress;
        this.httpMethod = httpMethod;

    }

    public TestNetEntity(String fuctionDesc, String netAddress, String functionName, String httpMethod) {
        this.fuctionDesc = fuctionDesc;
        this.functionName = functionName;
        this.netAddress = netAddress;
        this.httpMethod = httpMethod;
        // Runs after the fields are set and fills flagData with the default keys.
        initDefaultNetParams();
    }
    /**
     * Copies by reference: flagData, mapData, data, file and serilData are shared with this object.
     * A flag added on the copy also shows up here.
     */
    public TestNetEntity copySelf(){
        TestNetEntity temp = new TestNetEntity();
        // fileOnlyKey and type are copied as well.
        temp.fileOnlyKey = fileOnlyKey;
        temp.functionName = functionName;
        temp.fuctionDesc= fuctionDesc;
        temp.netAddress=netAddress;
        temp.httpMethod=httpMethod;
        temp.flagData=flagData;
        temp.serilData=serilData;
        temp.mapData=mapData;
        temp.data=data;
        temp.file=file;
        temp.type=type;
        return temp;
    }

    /**
     * Overwrites any earlier value under the same key, including the defaults put by
     * initDefaultNetParams.
     */
    public TestNetEntity addFlag(String key,String obj){
        flagData.put(key,obj);
        return   this;
    }

    private void initDefaultNetParams() {
        CylafenCoreExtraService fileOperate =
                new CylafenCoreExtraService(CylafenCoreApplication.getInstance().getAppName());

        // APPID is put unconditionally; whether the next keys appear depends on what the service
        // returns.
        flagData.put("APPID", fileOperate.moduleService().getAppId());
        // MarketBookID is added only when a digital book object exists and its ID is non-empty;
        // otherwise the key is absent.
        if (fileOperate.iDigitalBooks() != null &&
                !fileOperate.moduleService().isEmpty(fileOperate.iDigitalBooks().getDigitalBookID()))
            flagData.put("MarketBookID", fileOperate.iDigitalBooks().getDigitalBookID());

        // A missing user or an empty user ID stores "0" instead, so UserID is always present after
        // this method.
        if (fileOperate.iUser() != null && !TextUtils.isEmpty(fileOperate.iUser().getUserID()))
            flagData.put("UserID", fileOperate.iUser().getUserID());
        else
            flagData.put("UserID","0");
        // Can put null when getVersionName fails to find the package.
        flagData.put("APPVersionNumber", getVersionName(CylafenCoreApplication.getInstance()));
    }

    public String getVersionName(Context context) {
        // Stays null if the package lookup throws; the exception is only printed, not passed on.
        String versionName = null;
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public Map<String, String> getFlagData() {
        return flagData;
    }

    @Override
    public String getFuctionDesc() {
        return fuctionDesc;
    }

    public TestNetEntity setFuctionDesc(String fuctionDesc) {
        this.fuctionDesc = fuctionDesc;
        return this;
    }

    @Override
    public String getNetAddress() {
        return netAddress;
    }

    public TestNetEntity setNetAddress(String netAddress) {
        this.netAddress = netAddress;
        return this;
    }

    @Override
    public String getHttpMethod() {
        return httpMethod;
    }

    public TestNetEntity setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    @Override
    public Serializable getSerilData() {
        return serilData;
    }

    public TestNetEntity setSerilData(Serializable serilData) {
        this.serilData = serilData;
        return this;
    }

    @Override
    public JsonObject getData() {
        return data;
    }

    public TestNetEntity setData(JsonObject data) {
        this.data = data;
        return this;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Returns this same object, not a copy.
     */
    public TestNetEntity getNetEntity() {
        return this;
    }

    @Override
    public Type getType() {
        return type;
    }

    public TestNetEntity setType(Type type) {
        this.type = type;
        return this;
    }

    @Override
    public String getFileOnlyKey() {
        return fileOnlyKey;
    }

    public TestNetEntity setFileOnlyKey(String fileOnlyKey) {
        this.fileOnlyKey = fileOnlyKey;
        return this;
    }

    @Override
    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public Map<String, String> getMapData() {
        return mapData;
    }

    public void setMapData(Map<String, String> mapData) {
        this.mapData = mapData;
    }
}
