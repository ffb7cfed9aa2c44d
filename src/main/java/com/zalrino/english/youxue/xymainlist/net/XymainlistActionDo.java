/*
 * Sends POST requests to the module server for a book's catalogue list, each section's module
 * list, and the latest download or update info of small and large modules, then hands each result
 * to one listener. Every request method builds its URL from getDefaultModuleAddress plus an
 * endpoint path from XymainlistConstant and puts its parameters in a Gson JsonObject. It then sets
 * up a TestNetRecevier with a loading dialog and data wrapping, registers this object as the
 * receiver's listener, and runs it. The receiver reports back through onSuccess and onFailed,
 * which forward to the listener given to setListener, so set the listener before starting a
 * request or results are discarded. currentActivity is read once when the object is created, and
 * if it is null every request method returns without sending anything.
 */
package com.zalrino.english.youxue.xymainlist.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.lang.reflect.Type;
import java.util.List;

public class XymainlistActionDo extends CylafenCoreActionDo {

    /**
     * Target for forwarded results; while it is null, onSuccess and onFailed drop every result.
     */
    protected NetSuccessFailedListener listener;
    /**
     * Read from the module service only once, at construction, so a later change of activity is
     * not seen; all six request methods check it for null first.
     */
    protected Activity currentActivity = moduleService().currentActivity();

    /**
     * Returns this so a call can be chained, e.g. setListener(l).getCatalogueListByBookId(id,
     * true).
     */
    @Override
    public XymainlistActionDo setListener(NetSuccessFailedListener l) {
        listener = l;
        return this;
    }

    @Override
    public String getModuleName() {
        return XymainlistConstant.MODULE_NAME;
    }

    /**
     * 默认地址
     */
    @Override
    public String getDefaultModuleAddress() {
        if(XymainlistConstant.MODULE_IP_ADRESS.startsWith("http://"))return XymainlistConstant.MODULE_IP_ADRESS;
        else return ModuleIPAddress;
    }


    /**
     * Asks for the modules of one section, identified by book, first-level and second-level title
     * IDs, plus the digital book's AppID; the response is parsed as List<XymainlistModuleInfo>.
     */
    public void getModuleListByCatalogueId(String bookID, String firstID, String secondID, boolean isShowDiago) {

        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetModularList;
        TestNetEntity entity = new TestNetEntity("用目录id获取模块列表", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("BookID", bookID);
        object.addProperty("FirstTitleID", firstID);
        object.addProperty("SecondTitleID", secondID);
        object.addProperty("AppID", iDigitalBooks().getDigitalBookAppId());
        entity.setData(object);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
        // receiver can parse the response into a typed list.
        Type type = new TypeToken<List<XymainlistModuleInfo>>() {
        }.getType();
        entity.setType(type);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            // An empty server result is reported to the listener as a success with the empty JSON
            // array "[]", so callers can parse it the same way as a normal list.
            @Override
            protected void getDataNothing(String result) {
                XymainlistActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        // Data wrapping is on for every module-server request in this class; the activation
        // requests turn it off.
        recevier.setDataWrap(true);
        // The receiver calls back into this object, which then forwards to listener.
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Asks for the catalogue of one book, sending only BookID; the response is parsed as
     * List<XymainlistCatalogueInfor>, and an empty result becomes "[]" as above.
     */
    public void getCatalogueListByBookId(String bookID, boolean isShowDiago) {

        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetCatalogueLists;
        TestNetEntity entity = new TestNetEntity("用书本id获取目录列表", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("BookID", bookID);
        entity.setData(object);
        Type type = new TypeToken<List<XymainlistCatalogueInfor>>() {
        }.getType();
        entity.setType(type);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            @Override
            protected void getDataNothing(String result) {
                XymainlistActionDo.this.onSuccess(this, getUrl(), "[]");
            }
        };
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Asks for the latest download info of one small module, identified by module, book and both
     * title IDs; no response type is set and an empty result is left to the receiver's default
     * handling.
     */
    public void getModuleLatestInfo(XymainlistModuleInfo moduleInfo, boolean isShowDiago) {

        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetModularLatestVersion;
        TestNetEntity entity = new TestNetEntity("获取小模块最新下载信息", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModuleID", moduleInfo.getModuleID());
        object.addProperty("BookID", moduleInfo.getBookID());
        object.addProperty("SecondTitleID", moduleInfo.getSecondTitleID());
        object.addProperty("FirstTitleID", moduleInfo.getFirstTitleID());
        entity.setData(object);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Large-module variant: only the module ID and the book ID are sent, with no title IDs.
     */
    public void getLargeModuleLatestInfo(XymainlistModuleInfo moduleInfo, boolean isShowDiago) {
        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetExerciseBookInfo;
        TestNetEntity entity = new TestNetEntity("获取大模块最新下载信息", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModuleID", moduleInfo.getModuleID());
        // The book ID goes out under the key CourseID, the key this endpoint uses in place of
        // BookID.
        object.addProperty("CourseID", moduleInfo.getBookID());
        entity.setData(object);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Same identifiers as getModuleLatestInfo plus the module's current ModuleVersion.
     */
    public void getModuleUpdateInfo(XymainlistModuleInfo moduleInfo, boolean isShowDiago) {

        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetModularUpdate;
        TestNetEntity entity = new TestNetEntity("获取小模块更新信息", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModuleID", moduleInfo.getModuleID());
        object.addProperty("BookID", moduleInfo.getBookID());
        object.addProperty("SecondTitleID", moduleInfo.getSecondTitleID());
        object.addProperty("FirstTitleID", moduleInfo.getFirstTitleID());
        object.addProperty("ModuleVersion", moduleInfo.getModuleVersion());
        entity.setData(object);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity);
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Large-module update request: module ID, book ID as CourseID, and the current version under
     * the key Version.
     */
    public void getLargeModuleUpdateInfo(XymainlistModuleInfo moduleInfo, boolean isShowDiago) {

        if (currentActivity == null) return;
        String url = getDefaultModuleAddress() + XymainlistConstant.GetExerciseBookUpdate;
        TestNetEntity entity = new TestNetEntity("获取大模块更新信息", url, "post");
        JsonObject object = new JsonObject();
        object.addProperty("ModuleID", moduleInfo.getModuleID());
        object.addProperty("CourseID", moduleInfo.getBookID());
        object.addProperty("Version", moduleInfo.getModuleVersion());
        entity.setData(object);
        TestNetRecevier recevier = new TestNetRecevier(currentActivity, entity) {
            // This override only calls super, so an empty result is handled as in the base
            // receiver and is not turned into "[]".
            @Override
            protected void getDataNothing(String result) {
                super.getDataNothing(result);
            }
        };
        recevier.setShowDialog(isShowDiago);//是否要Dialog
        recevier.setLoadingDialog(new DefaultDialogLoading());
        recevier.setDataWrap(true);
        recevier.setListener(this);
        recevier.run();
    }


    /**
     * Passes the receiver, URL and raw result string through unchanged.
     */
    @Override
    public void onSuccess(AbstractNetRecevier recevier, String url, String result) {
        if (listener != null) listener.onSuccess(recevier, url, result);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevier, String url, String errorMsg) {
        if (listener != null) listener.onFailed(recevier, url, errorMsg);
    }

}
