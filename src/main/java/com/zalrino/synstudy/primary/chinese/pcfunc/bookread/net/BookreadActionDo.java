/*
 * Network actions for the bookread module. Each request builds a POST entity whose JSON body holds
 * the user ID, catalogueId, BookID and moduleID. It runs the entity through TestNetRecevier with a
 * dialog and unwrapped data, and routes the result back through this object's onSuccess and
 * onFailed to the listener. Call setListener before a request, because results are dropped while
 * the listener is null.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.lang.reflect.Type;

public class BookreadActionDo extends PcfuncBaseActionDo {
    /**
     * Captured when the object is created, so each request runs against the activity that was
     * current at construction.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    public BookreadActionDo() {
    }

    @Override
    public String getDefaultModuleAddress() {
        if (BookreadConstant.MODULE_IP_ADRESS.startsWith("http://")) {
            return BookreadConstant.MODULE_IP_ADRESS;
        }
        return ModuleIPAddress;
    }

    @Override
    public BookreadActionDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSuccess(AbstractNetRecevier recevier, String method, String httpResult) {
        if (listener != null) {
            listener.onSuccess(recevier, method, httpResult);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String method, String httpResult) {
        if (listener != null) {
            listener.onFailed(recevier, method, httpResult);
        }
    }


    /**
     * 获取电子书
     */
    public void getPrimaryChineseEBook(String bookId, String catalogueId, String moduleId) {
        // Calls the GetPrimaryChineseEBook function at the dc/active path.
        TestNetEntity entity = new TestNetEntity("获取ebook", getDefaultModuleAddress() +
            BookreadConstant.MODULE_METHOD_VIDEO, BookreadConstant.MODULE_FUNCT, "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", moduleService().iUser().getUserID());
        object.addProperty("catalogueId", catalogueId);
        object.addProperty("BookID", bookId);
        object.addProperty("moduleID", moduleId);
        entity.setData(object);
        Type type = new TypeToken<Object>() {
        }.getType();
        entity.setType(type);
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String code) {
                // A response with no data is reported as a success with the body "[]", and
                // getUrl() is passed in the method slot.
                BookreadActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(true).setDataWrap(false).setListener(this).run();
    }

    /**
     * 获取电子书是否需要更新
     */
    public void getEbookCachChange(String bookId, String catalogueId, String moduleId) {
        // Same body and path as getPrimaryChineseEBook, but it calls GetEbookUpdateTime.
        TestNetEntity entity = new TestNetEntity("获取ebook是否需要更新", getDefaultModuleAddress() +
            BookreadConstant.MODULE_METHOD_VIDEO, "GetEbookUpdateTime", "post");
        JsonObject object = new JsonObject();
        object.addProperty("UserID", moduleService().iUser().getUserID());
        object.addProperty("catalogueId", catalogueId);
        object.addProperty("BookID", bookId);
        object.addProperty("moduleID", moduleId);
        entity.setData(object);
        Type type = new TypeToken<Object>() {
        }.getType();
        entity.setType(type);
        new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String code) {
                BookreadActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        }.setShowDialog(true).setDataWrap(false).setListener(this).run();
    }

    @Override
    public String getModuleName() {
        return BookreadConstant.MODULE_NAME;
    }
}
