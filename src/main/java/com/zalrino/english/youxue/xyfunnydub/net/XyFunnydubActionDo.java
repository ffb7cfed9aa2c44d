/*
 * Sends the fun-dubbing module's server requests. Each public method builds a POST entity from the
 * module address plus an endpoint path, fills a JSON body, and runs a TestNetRecevier bound to the
 * current activity. Every receiver reports back to this object, and its onSuccess and onFailed
 * forward the request URL and raw data string to the one listener given through setListener. Most
 * list calls attach a Gson list type to the entity, and all calls turn a no-data reply into a
 * success carrying "[]" for lists or "" for actions. Each request method returns without any
 * callback when no activity was captured at construction.
 */
package com.zalrino.english.youxue.xyfunnydub.net;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideoDetail;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubRankBean;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubUploadEntity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 模块actionDo
 */
public class XyFunnydubActionDo extends CylafenCoreActionDo {
	/**
	 * The single receiver of results; it is read only when a response arrives, so it must be set
	 * before then or onSuccess and onFailed drop the result.
	 */
	protected NetSuccessFailedListener listener;
	/**
	 * The field initializer captures this once, when the object is built; a later change of
	 * current activity is not seen by this instance, and a null here turns every request method
	 * into a no-op.
	 */
	protected Activity currentActivity = moduleService().currentActivity();

	@Override
	public String getModuleName() {
		return XyFunnydubConstant.MODULE_NAME;
	}

	/**
	 * Every request URL is this value plus an endpoint path from XyFunnydubConstant.
	 */
	@Override
	public String getDefaultModuleAddress() {
		if (XyFunnydubConstant.MODULE_IP_ADRESS.startsWith("http://")) {
			return XyFunnydubConstant.MODULE_IP_ADRESS;
		} else {
			return ModuleIPAddress;
		}
	}

	/**
	 * Returns this so calls can be chained, e.g. new
	 * XyFunnydubActionDo().setListener(l).getVideoInfoList(...); a second call replaces the
	 * earlier listener.
	 */
	@Override
	public XyFunnydubActionDo setListener(NetSuccessFailedListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 获取视频信息列表
	 */
	public void getVideoInfoList(String bookId,String firstTitle,String SecondTitleID,
	                             String FirstModularID,boolean isDialog){
		// With no activity no receiver can be built, so the method returns silently and the
		// listener gets neither onSuccess nor onFailed.
		if(currentActivity == null){
			return;
		}
		final TestNetEntity entity = new TestNetEntity("获取视频信息列表", getDefaultModuleAddress() + XyFunnydubConstant.GET_VIDEOINFO_LIST, "post");
		JsonObject data = new JsonObject();
		data.addProperty("BookID",bookId);
		data.addProperty("FirstTitleID",firstTitle);
		// The second title is optional: an empty value, or the literal text "null" in any case
		// such as "NULL", leaves the SecondTitleID key out of the body instead of sending it.
		if(!TextUtils.isEmpty(SecondTitleID) && !"null".equalsIgnoreCase(SecondTitleID)){
			data.addProperty("SecondTitleID",SecondTitleID);
		}
		data.addProperty("FirstModularID",FirstModularID);
		entity.setData(data);
		// The anonymous TypeToken subclass keeps the generic List<XyFunnydubVideoInfo> type at
		// runtime, so the response can be read as that list.
		Type type = new TypeToken<List<XyFunnydubVideoInfo>>() {
		}.getType();
		entity.setType(type);
		// Overrides the no-data case to report a success with an empty JSON array, so the caller's
		// list handling sees zero items instead of the receiver's own no-data handling.
		TestNetRecevier receiver = new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		};
		// isDialog is handed to the receiver to switch the DefaultDialogLoading set next on or off
		// for this request.
		receiver.setShowDialog(isDialog);
		receiver.setLoadingDialog(new DefaultDialogLoading());
		receiver.setDataWrap(true);
		// The receiver reports to this object, not straight to the listener; onSuccess and
		// onFailed below pass the result on.
		receiver.setListener(this);
		receiver.run();
	}

	/**
	 * 获取最新排行榜
	 */
	public void getLastestRankList(String bookId,String videoNumber,int pageCount,
	                               int pageIndex,boolean isDialog){
		if(currentActivity == null){
			return;
		}
		final TestNetEntity entity = new TestNetEntity("获取最新排行榜", getDefaultModuleAddress() + XyFunnydubConstant.NEW_RANK_INFO, "post");
		JsonObject data = new JsonObject();
		// The key is spelled BookId here, while getVideoInfoList sends BookID; the server receives
		// the names exactly as written.
		data.addProperty("BookId",bookId);
		data.addProperty("VideoNumber",videoNumber);
		// Page size and index are sent as JSON numbers, e.g. PageCount 20 and PageIndex 1, while
		// VideoNumber stays a string.
		data.addProperty("PageCount",pageCount);
		data.addProperty("PageIndex",pageIndex);
		entity.setData(data);
		Type type = new TypeToken<List<XyFunnydubRankBean>>() {
		}.getType();
		entity.setType(type);
		TestNetRecevier receiver = new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		};
		receiver.setShowDialog(isDialog);
		receiver.setLoadingDialog(new DefaultDialogLoading());
		receiver.setDataWrap(true);
		receiver.setListener(this);
		receiver.run();
	}

	/**
	 * 获取校园排行榜
	 */
	public void getSchoolRankList(String schoolId, String bookId, String videoNumber,
	                              int pageCount,String userId ,int pageIndex,
	                               boolean isDialog){
		if(currentActivity == null){
			return;
		}
		final TestNetEntity entity = new TestNetEntity("获取校园排行榜", getDefaultModuleAddress() + XyFunnydubConstant.SCHOOL_RANK_INFO, "post");
		JsonObject data = new JsonObject();
		data.addProperty("SchoolId",schoolId);
		data.addProperty("BookId",bookId);
		data.addProperty("VideoNumber",videoNumber);
		data.addProperty("PageCount",pageCount);
		// The caller passes UserID in here, whereas the published-video calls read it from the
		// module service.
		data.addProperty("UserID",userId);
		data.addProperty("PageIndex",pageIndex);
		entity.setData(data);
		TestNetRecevier receiver = new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		};
		receiver.setShowDialog(isDialog);
		receiver.setLoadingDialog(new DefaultDialogLoading());
		receiver.setDataWrap(true);
		receiver.setListener(this);
		receiver.run();
	}

	/**
	 * 获取班级排行榜
	 */
	public void getClassRankList(String classId, String bookId, String videoNumber,
	                             String userId, int pageCount, int pageIndex,
	                              boolean isDialog){
		if(currentActivity == null){
			return;
		}
		final TestNetEntity entity = new TestNetEntity("获取班级排行榜", getDefaultModuleAddress() + XyFunnydubConstant.CLASS_RANK_INFO, "post");
		JsonObject data = new JsonObject();
		data.addProperty("ClassId",classId);
		data.addProperty("BookId",bookId);
		data.addProperty("VideoNumber",videoNumber);
		data.addProperty("UserID",userId);
		data.addProperty("PageCount",pageCount);
		data.addProperty("PageIndex",pageIndex);
		entity.setData(data);
		TestNetRecevier receiver = new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this, getUrl(), "[]");
			}
		};
		receiver.setShowDialog(isDialog);
		receiver.setLoadingDialog(new DefaultDialogLoading());
		receiver.setDataWrap(true);
		receiver.setListener(this);
		receiver.run();
	}

	/**
	 * 上传后插入视频信息
	 */
	public void insertVideoInfo(XyFunnydubUploadEntity uploadEntity,
	                                   boolean isDialog){
		if(currentActivity == null){
			return;
		}
		final TestNetEntity entity = new TestNetEntity("上传后插入视频信息", getDefaultModuleAddress() + XyFunnydubConstant.INSERT_VIDEO_INFO, "post");
		// The upload entity itself becomes the body through setSerilData instead of a hand-built
		// JsonObject, and no result type is set.
		entity.setSerilData(uploadEntity);
		TestNetRecevier receiver = new TestNetRecevier(currentActivity, entity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				// No-data is reported as a success with an empty string, because this call returns
				// no list.
				XyFunnydubActionDo.this.onSuccess(this, getUrl(), "");
			}
		};
		receiver.setShowDialog(isDialog);
		receiver.setLoadingDialog(new DefaultDialogLoading());
		receiver.setDataWrap(true);
		receiver.setListener(this);
		receiver.run();
	}

	/**
	 * 获取我的已发布的视频列表
	 */
	public void GetVideoList(int pageIndex,int pageSize,boolean isDialog){
		if(currentActivity == null){
			return;
		}
		// The singleton supplies the signed-in user's ID and the digital book app ID, and both are
		// read at call time.
		XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
		final TestNetEntity netEntity = new TestNetEntity("获取已发布视频列表", getDefaultModuleAddress() + XyFunnydubConstant.GET_VIDEO_LIST, "post");
		JsonObject data = new JsonObject();
		data.addProperty("UserID", service.iUser().getUserID());
		// Type, State and VersionType are fixed filter values; IsEnableOss is sent as the number 1
		// here but as the string "1" in GetPublishedVideoInfo.
		data.addProperty("Type",1);
		data.addProperty(XyFunnydubConstant.IsEnableOss,1);
		data.addProperty("State",1);
		data.addProperty("VersionType",2);
		data.addProperty("PageIndex",pageIndex);
		data.addProperty("PageSize",pageSize);
		data.addProperty("AppID",service.iDigitalBooks().getDigitalBookAppId());
		netEntity.setData(data);

		Type type = new TypeToken<List<XyFunnydubPublishedVideo>>() {
		}.getType();
		netEntity.setType(type);
		TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, netEntity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this,getUrl(),"[]");
			}
		};
		netRecevier.setShowDialog(isDialog);
		netRecevier.setLoadingDialog(new DefaultDialogLoading());
		netRecevier.setDataWrap(true);
		netRecevier.setListener(this);
		netRecevier.run();
	}

	/**
	 * 获取我的已发布的视频信息
	 */
	public void GetPublishedVideoInfo(String ID,boolean isDialog) {
		if(currentActivity == null){
			return;
		}
		XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
		final TestNetEntity netEntity = new TestNetEntity("获取已发布视频信息", getDefaultModuleAddress() + XyFunnydubConstant.GET_PUBLISHED_VIDEO_INFO, "post");
		JsonObject data = new JsonObject();
		data.addProperty("UserID", service.iUser().getUserID());
		data.addProperty(XyFunnydubConstant.IsEnableOss,"1");
		data.addProperty("ID",ID);
		netEntity.setData(data);
		// The detail is read as a list of XyFunnydubPublishedVideoDetail, so the caller receives a
		// list even though only one ID is asked for.
		Type type = new TypeToken<List<XyFunnydubPublishedVideoDetail>>() {
		}.getType();
		netEntity.setType(type);
		TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, netEntity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this,getUrl(),"[]");
			}
		};
		netRecevier.setShowDialog(isDialog);
		netRecevier.setLoadingDialog(new DefaultDialogLoading());
		netRecevier.setDataWrap(true);
		netRecevier.setListener(this);
		netRecevier.run();
	}

	/**
	 * 点赞
	 */
	public void AddNumberOfOraise(String ID,boolean isDialog) {
		if(currentActivity == null){
			return;
		}
		XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
		// Like and unlike post the same body, UserID plus the video ID, to different endpoints.
		final TestNetEntity netEntity = new TestNetEntity("点赞", getDefaultModuleAddress() + XyFunnydubConstant.ADD_NUMBER_OF_ORAISE, "post");
		JsonObject data = new JsonObject();
		data.addProperty("UserID", service.iUser().getUserID());
		data.addProperty("ID",ID);
		netEntity.setData(data);
		TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, netEntity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this,getUrl(),"");
			}
		};
		netRecevier.setShowDialog(isDialog);
		netRecevier.setLoadingDialog(new DefaultDialogLoading());
		netRecevier.setDataWrap(true);
		netRecevier.setListener(this);
		netRecevier.run();
	}

	/**
	 * 取消点赞
	 */
	public void DeleteNumberOfOraise(String ID,boolean isDialog) {
		if(currentActivity == null){
			return;
		}
		XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
		final TestNetEntity netEntity = new TestNetEntity("取消点赞", getDefaultModuleAddress() + XyFunnydubConstant.DELETE_NUMBER_OF_ORAISE, "post");
		JsonObject data = new JsonObject();
		data.addProperty("UserID", service.iUser().getUserID());
		data.addProperty("ID",ID);
		netEntity.setData(data);
		TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, netEntity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this,getUrl(),"");
			}
		};
		netRecevier.setShowDialog(isDialog);
		netRecevier.setLoadingDialog(new DefaultDialogLoading());
		netRecevier.setDataWrap(true);
		netRecevier.setListener(this);
		netRecevier.run();
	}

	/**
	 * 删除已发布视频
	 */
	public void DeletePublishedVideoInfo(String ID,boolean isDialog) {
		if(currentActivity == null){
			return;
		}
		XyFunnydubModuleService service = XyFunnydubModuleService.getInstance();
		// Deleting is done by posting State 0 to the update endpoint, and the ID goes under the
		// key IDStr rather than ID.
		final TestNetEntity netEntity = new TestNetEntity("删除已发布视频", getDefaultModuleAddress() + XyFunnydubConstant.DELETE_VIDEO_INFO, "post");
		JsonObject data = new JsonObject();
		data.addProperty("UserID", service.iUser().getUserID());
		data.addProperty("State",0);
		data.addProperty("IDStr",ID);
		netEntity.setData(data);
		TestNetRecevier netRecevier = new TestNetRecevier(currentActivity, netEntity) {
			@Override
			protected void getDataNothing(String serviceCode) {
				XyFunnydubActionDo.this.onSuccess(this,getUrl(),"");
			}
		};
		netRecevier.setShowDialog(isDialog);
		netRecevier.setLoadingDialog(new DefaultDialogLoading());
		netRecevier.setDataWrap(true);
		netRecevier.setListener(this);
		netRecevier.run();
	}

	/**
	 * Forwards the receiver, request URL and raw response string unchanged; with no listener set,
	 * the result is dropped.
	 */
	@Override
	public void onSuccess(AbstractNetRecevier recevier, String url, String data) {
		if (listener != null) {
			listener.onSuccess(recevier, url, data);
			return;
		}
	}

	/**
	 * Failures take the same path: they are forwarded when a listener is set and otherwise
	 * ignored.
	 */
	@Override
	public void onFailed(AbstractNetRecevier recevier, String url, String data) {
		if (listener != null) {
			listener.onFailed(recevier, url, data);
		}
	}
}
