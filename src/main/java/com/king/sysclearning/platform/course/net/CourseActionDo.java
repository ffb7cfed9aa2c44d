/*
 * Sends the course module's POST requests (subject versions, books of a subject, saving the chosen
 * book and fetching a book's secret key) to getDefaultModuleAddress plus the /dc/active path. Each
 * request builds a JSON body, is run by a TestNetRecevier with an optional loading dialog, and
 * reports back through this object to the listener given to setListener. When no data comes back,
 * the first three requests report success with "[]" or "{}" so callers still get parseable text.
 * Each request returns immediately when no activity was available at construction.
 */
package com.king.sysclearning.platform.course.net;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.util.ArrayList;

/**
 * 课程网络请求处理
 * 
 */
public class CourseActionDo extends CylafenCoreActionDo {

	/**
	 * Captured once in the constructor, so requests keep using this activity even if the current
	 * activity changes later.
	 */
	protected Activity currentActivity;

	public CourseActionDo() {
		super();
		currentActivity = moduleService().currentActivity();
	}

	@Override
	public String getDefaultModuleAddress() {
		if (CourseConstant.MODULE_IP_ADRESS.startsWith("http://")) {
			return CourseConstant.MODULE_IP_ADRESS;
		}
		return ModuleIPAddress;
	}


	/**
	 * 获取科目
	 * 
	 * @param showDailog
	 */
	public void doGetSubjectCategory(boolean showDailog) {
		if (currentActivity == null) {
			return;
		}
		// The body is {"appId":<app id>,"parentID":"0"}, and the result is parsed as a list of
		// CourseVersionEntity.
		TestNetEntity entity = new TestNetEntity("获取科目版本接口",
				getDefaultModuleAddress() + CourseConstant.DC_ACTIVE,
				"GetMarketClassifies", "post");
		JsonObject data = new JsonObject();
		data.addProperty("appId", moduleService().getAppId());
		data.addProperty("parentID","0");
		entity.setData(data);
		entity.setType(new TypeToken<ArrayList<CourseVersionEntity>>() {
		}.getType());
		// An empty response is turned into a success carrying "[]", so the listener receives an
		// empty list.
		new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String url) {
				CourseActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		}.setShowDialog(showDailog).setLoadingDialog(new DefaultDialogLoading())
				.setDataWrap(false).setListener(this).run();
	}

	/**
	 * 获取科目下课程信息列表
	 * 
	 * @param showDailog
	 */
	public void doGetSubjectCourse(String classifyID, boolean showDailog) {
		if (currentActivity == null) {
			return;
		}
		TestNetEntity entity = new TestNetEntity("获取版本下课程信息列表",
				getDefaultModuleAddress() + CourseConstant.DC_ACTIVE,
				"GetBooks", "post");
		JsonObject data = new JsonObject();
		// Note the key is "appID" in this body, while the other requests send "appId".
		data.addProperty("classifyID", classifyID);
		data.addProperty("appID", moduleService().getAppId());
		entity.setType(new TypeToken<ArrayList<CourseEntity>>() {
		}.getType());
		entity.setData(data);
		new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String url) {
				CourseActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		}.setShowDialog(showDailog).setLoadingDialog(new DefaultDialogLoading())
				.setDataWrap(false).setListener(this).run();
	}

	/**
	 * 上传选中课程
	 * 
	 * @param showDailog
	 */
	public void doUploadUserSelectCourse(String bookID, boolean showDailog) {
		if (currentActivity == null) {
			return;
		}
		TestNetEntity entity = new TestNetEntity("上传选中的科目信息",
				getDefaultModuleAddress() + CourseConstant.DC_ACTIVE,
				"SetUserDefaultBook", "post");
		JsonObject data = new JsonObject();
		// Reads the user ID without a null check, so a signed-in user is required here.
		data.addProperty("userId", iUser().getUserID());
		data.addProperty("bookId", bookID);
		data.addProperty("appId", moduleService().getAppId());
		entity.setData(data);
		entity.setType(new TypeToken<String>() {
		}.getType());
		new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String url) {
				// Reports "{}" as success when the server returns nothing.
				CourseActionDo.this.onSuccess(this, getUrl(), "{}");

			}
		}.setShowDialog(showDailog).setLoadingDialog(new DefaultDialogLoading())
				.setDataWrap(false).setListener(this).run();
	}

	/**
	 * 获取课本解密秘钥
	 * 
	 * @param showDailog
	 */
	public void getBookSecretKey(CourseEntity course,boolean showDailog)
	{
		if (currentActivity == null) {
			return;
		}
		TestNetEntity entity = new TestNetEntity("获取课本解密秘钥",
			getDefaultModuleAddress() + CourseConstant.DC_ACTIVE,
			"GetBookSecretKey", "post");
		JsonObject data = new JsonObject();
		// course must be non-null. No result type or empty-data handler is set, so the receiver's
		// default handling applies.
		data.addProperty("bookId", course.getMarketBookID());
		entity.setData(data);
		new TestNetRecevier(currentActivity, entity).setShowDialog(showDailog)
		.setLoadingDialog(new DefaultDialogLoading()).setDataWrap(false)
		.setListener(this).run();
	}
	@Override
	public String getModuleName() {
		return CourseConstant.MODULE_NAME;
	}

	@Override
	public CourseActionDo setListener(NetSuccessFailedListener listener) {
		// Stores the inherited listener field and returns this for chaining before a request is
		// issued.
		this.listener = listener;
		return this;
	}

	@Override
	public void onSuccess(AbstractNetRecevier netRecevier, String method,
			String resultData) {
		// Without a listener, results are dropped.
		if (listener != null) {
			listener.onSuccess(netRecevier, method, resultData);
			return;
		}
	}

	@Override
	public void onFailed(AbstractNetRecevier netRecevier, String method,
			String resultMsg) {
		if (listener != null) {
			listener.onFailed(netRecevier, method, resultMsg);
		}
	}
}
