/*
 * Sends the pointread module's server requests and passes their results on to a listener the
 * caller supplies. Each request method builds a TestNetEntity aimed at the module address plus
 * DC_ACTIVE, with a command name and a JSON body. It hands that entity to a TestNetRecevier tied
 * to the activity captured in the constructor, and registers this object as the receiver's
 * listener. The receiver's onSuccess and onFailed callbacks forward to whatever setListener
 * stored. Call setListener before running a request, or the results are not passed on.
 */
package com.zalrino.synstudy.english.function.pointread.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadMODCatalogueInfor;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PointreadActionDo extends CylafenCoreActionDo{
    /**
     * Stays null until setListener is called; both callbacks do nothing while it is null.
     */
    protected NetSuccessFailedListener listener;
    /**
     * Captured once at construction; getBookCatalog and GetPrimaryEnglishResource return without
     * sending anything when it is null.
     */
    protected Activity currentActivity;

    public PointreadActionDo(){
        // Takes the module service's current activity at construction time, so an instance keeps
        // using the screen that was showing when it was built.
        this.currentActivity=moduleService().currentActivity();;
    }

    @Override
    public String getDefaultModuleAddress(){
        //这里应该配置模块的IP地址。
        if(PointreadConstant.MODULE_IP_ADRESS.startsWith("http://")){
            return PointreadConstant.MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }
    @Override
    public String getModuleName(){
        //这里应该配置模块的名称
        return PointreadConstant.MODULE_NAME;
    }
    @Override
    public PointreadActionDo setListener(NetSuccessFailedListener listener){
        this.listener=listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String sourceData, String resultData) {
        if(listener!=null){
            listener.onSuccess(recevier,sourceData,resultData);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String sourceData, String resultData) {
        if(listener!=null){
            listener.onFailed(recevier, sourceData, resultData);
        }
    }

    /**
     * 获取书本目录
     * @param showDialog 是否显示进度条
     */
    public void getBookCatalog(boolean showDialog){
        if(currentActivity==null){
            return;
        }
        final String functionName="获取课本目录";
        final String command="GetBookCatalog";
        // The URL is getDefaultModuleAddress() plus "/dc/active"; the command string picks the
        // server operation, and "post" is the method.
        TestNetEntity entity = new TestNetEntity(functionName, getDefaultModuleAddress()+PointreadConstant.DC_ACTIVE, command, "post");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookID", iDigitalBooks().getDigitalBookID());
        jsonObject.addProperty("appid", moduleService().getAppId());
        entity.setData(jsonObject);
        // The TypeToken keeps the generic ArrayList<PointreadMODCatalogueInfor> type, so the
        // response can be parsed into a list of catalogue entries; the other two requests set no
        // type.
        Type resType = new TypeToken<ArrayList<PointreadMODCatalogueInfor>>() {}.getType();
        entity.setType(resType);
        TestNetRecevier recevier=new TestNetRecevier(currentActivity,entity);
        // The caller decides whether the progress dialog shows; when it does, DefaultDialogLoading
        // supplies it.
        recevier.setShowDialog(showDialog);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }
    /**
     * 获取随身听和电子书资源
     */
    public void GetPrimaryEnglishResource(boolean showDialog,String pageId){
        if(currentActivity==null){
            return;
        }
        final String functionName="获取随身听和电子书资源";
        final String command="GetPrimaryEnglishResource";
        TestNetEntity entity = new TestNetEntity(functionName, getDefaultModuleAddress()+PointreadConstant.DC_ACTIVE, command, "post");
        JsonObject jsonObject = new JsonObject();
        // This key is spelled "bookId", while getBookCatalog sends "bookID"; the server sees each
        // key exactly as written.
        jsonObject.addProperty("bookId", iDigitalBooks().getDigitalBookID());
        // The pageId argument goes out under the key "moduleID".
        jsonObject.addProperty("moduleID", pageId);
        entity.setData(jsonObject);
        TestNetRecevier recevier=new TestNetRecevier(currentActivity,entity);
        recevier.setShowDialog(showDialog);
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

    /**
     * 提交模块星钻状态
     */
    public void upSelfStudyMsg(String moduelId,String userId, String marketbookId, String modelLearnStarState,
                               String bookCatalogId) {
        final String functionName = "提交模块星钻状态接口";
        final String command = "InsertSelfLearnStarRecords";
        TestNetEntity entity = new TestNetEntity(functionName, getDefaultModuleAddress() + PointreadConstant.DC_ACTIVE, command, "post");
        JsonObject jsonObject = new JsonObject();
        // The keys here are capitalised, unlike the keys in the two requests above.
        jsonObject.addProperty("UserID", userId);
        jsonObject.addProperty("MarketBookID", marketbookId);
        jsonObject.addProperty("MarketBookCatalogID", bookCatalogId);
        jsonObject.addProperty("ModuleID", moduelId);
        jsonObject.addProperty("SelfLearnStarState", modelLearnStarState);
        entity.setData(jsonObject);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        // Always runs without a progress dialog, whatever the caller is doing.
        recevier.setShowDialog(false);
        recevier.setDataWrap(false);
        recevier.setListener(this);
        recevier.run();
    }

}
