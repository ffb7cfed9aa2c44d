/*
 * Sends the word-dictation request and passes its outcome to a caller-supplied listener.
 * getWordDictates builds a JSON body from the user ID and the book, lesson and module IDs, posts
 * it to the module address plus the dictation path through a TestNetRecevier, and names
 * WordDictateData as the reply type. The receiver reports back through this object's onSuccess and
 * onFailed, which forward to the listener from setListener. Call setListener before
 * getWordDictates, because outcomes are dropped while no listener is set.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateData;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

public class WorddictateActionDo extends PcfuncBaseActionDo{

    /**
     * Read once, when the object is built, so the receiver later gets the activity that was
     * current at construction rather than at request time.
     */
    protected Activity currentActivity = moduleService().currentActivity();
    @Override
    public String getModuleName() {
        return WorddictateConstant.MODULE_NAME;
    }

    @Override
    public String getDefaultModuleAddress() {
        return WorddictateConstant.MODULE_IP_ADRESS.startsWith("http://")?WorddictateConstant.MODULE_IP_ADRESS
                :ModuleIPAddress;
    }
    @Override
    public WorddictateActionDo setListener(NetSuccessFailedListener listener) {
        // Returns this so setListener can be chained straight into getWordDictates.
        this.listener = listener;
        return this;
    }
    @Override
    public void onSuccess(AbstractNetRecevier abstractRecevier,String url, String successMsg){
        // With no listener the result is dropped; the same holds for onFailed below.
        if(listener!=null)listener.onSuccess(abstractRecevier, url, successMsg);
    }
    @Override
    public void onFailed(AbstractNetRecevier abstractRecevier,String url,String failedMsg){
        if(listener!=null)listener.onFailed(abstractRecevier, url, failedMsg);
    }

    public void getWordDictates(String bookcode, String lessonId,String secondmoduleID,String moduleID) {
            TestNetEntity data = new TestNetEntity("获取听写",
                    getDefaultModuleAddress()+WorddictateConstant.MODULE_METHOD_VIDEO,
                    WorddictateConstant.MODULE_FUNCT, "post");

            JsonObject jo = new JsonObject();

            // The user ID is read from the module service's user each time a request is built.
            jo.addProperty("UserID",moduleService().iUser().getUserID());
            jo.addProperty("catalogueId",lessonId);
            jo.addProperty("BookID",bookcode);
            jo.addProperty("moduleID",moduleID);
            jo.addProperty("secondmoduleID",secondmoduleID);

            data.setData(jo);
            data.setType(new TypeToken<WordDictateData>() {}.getType());
            // Registering this object as the receiver's listener routes outcomes through onSuccess
            // and onFailed above; run then starts the request.
            new TestNetRecevier(currentActivity, data){
                @Override
                protected void getDataNothing(String data) {
                    // an empty response is reported as an empty list
                    String json= "[]";
                    // The string goes straight to onSuccess, so a listener that expects a
                    // WordDictateData object must also handle this JSON array.
                    WorddictateActionDo.this.onSuccess(this,getUrl(), json);
                }
            }.setShowDialog(true).setDataWrap(false).setListener(this).run();
    }
}
