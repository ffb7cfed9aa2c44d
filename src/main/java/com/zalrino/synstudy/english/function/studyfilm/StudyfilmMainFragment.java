/*
 * Loads the module's index page in a web view and links it to native code through a JS bridge.
 * onViewCreated builds the URL from the user ID, the app ID and the protocol version. It registers
 * the native handlers before loading, so they exist when the page first calls them. Entering a
 * live room records that room's course data and raises a flag. On the next resume the fragment
 * sends OutRoom to the page once and clears both. The back key reaches the page as returnClick.
 */
package com.zalrino.synstudy.english.function.studyfilm;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrino.synstudy.english.function.studyfilm.entity.StudyfilmOption2Entity;
import com.zalrino.synstudy.english.function.studyfilm.entity.StudyfilmOptionEntity;
import com.zalrino.synstudy.english.function.studyfilm.logic.StudyfilmMethodService;
import com.zalrino.synstudy.english.function.studyfilm.logic.StudyfilmModuleService;
import com.zalrino.synstudy.english.function.studyfilm.net.StudyfilmConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebFragment;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import java.net.URI;
import java.util.HashMap;

public class StudyfilmMainFragment extends FunctionBaseWebFragment implements View.OnClickListener{
	private WebView webView;
	private WVJBWebViewClient webViewClient;
	boolean isOpenRT = false;
	StudyfilmOption2Entity lookuser = null;
	@Override
	public StudyfilmModuleService getSourceService()
	{
		return StudyfilmModuleService.getInstance();
	}

	@Override
	public void onViewCreated(View view)
	{
		showContentView();
		webView = getWebView();
		// Returning true consumes every long press, so the web view's own long-press handling does
		// not run.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		webViewClient = jsBridge();
		String userID = iUser().getUserID();
		// With no user ID, no handler is registered and no page is loaded, which leaves an empty
		// view.
		if (userID == null) {
			return;
		}
		regeditControl();

		String dress = iResource().getModuleIpAddress()+"/Index";
		// For a module address A this gives A/Index?UserID=...&AppID=...&Version=V1.
		String URl = dress+"?UserID="+userID+"&AppID="+iDigitalBooks().getDigitalBookAppId()+"&Version="+ StudyfilmConstant.Version;
		webView.loadUrl(URl);
	}

	private void regeditControl() {
		webViewClient.registerHandler("startPayment", new WVJBWebViewClient.WVJBHandler() {
			@Override
			public void request(Object c, WVJBWebViewClient.WVJBResponseCallback callback) {
				try {
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					// Concatenating with "" turns a null payload into the text "null", so only a
					// literal empty payload takes this branch. Malformed JSON throws and also
					// replies "0".
					if(!"".equals(c+"")) {
						StudyfilmOptionEntity usersInfo = gson.fromJson(c + "", StudyfilmOptionEntity.class);
					}else{
						callFailed(callback);
					}

				} catch (Exception e) {
					callFailed(callback);
				}
			}
		});
		//关闭当前本地窗口
		webViewClient.registerHandler("finish", new WVJBWebViewClient.WVJBHandler() {
			@Override
			public void request(Object c, WVJBWebViewClient.WVJBResponseCallback callback) {
				// Finishing the host activity also triggers its onDestroy module cleanup.
				rootActivity.finish();
			}
		});
		//第三方分享
		webViewClient.registerHandler("shareThirdparty", new WVJBWebViewClient.WVJBHandler() {
			@Override
			public void request(Object c, WVJBWebViewClient.WVJBResponseCallback callback) {
				ToastUtil.ToastString(getActivity(),"哎哟，分享功能暂时用不了啦~");
			}
		});
		//进入直播间
		webViewClient.registerHandler("enterStudio", new WVJBWebViewClient.WVJBHandler() {
			@Override
			public void request(Object c, WVJBWebViewClient.WVJBResponseCallback callback) {
				try {
					// Besides the room URL and password, the page sends the IDs that are later
					// returned to it in OutRoom.
					final StudyfilmOption2Entity values = new Gson().fromJson(c.toString(), StudyfilmOption2Entity.class);
					String trueName = iUser().getTrueName();
					// A null or empty name is replaced by a fixed placeholder, so the player
					// always gets a display name.
					if(trueName == null || trueName.equals("")) {
						trueName = "暂未填写";
					}
					// The host becomes the domain and the last path segment becomes the room
					// number. A null or malformed StudioUrl throws and shows the failure toast.
					URI uri = URI.create(values.StudioUrl);
					String domain = uri.getHost();
					String pathCode = uri.getPath();
					String number = getCodeByPath(pathCode);
					final String password = values.StudioCommand;
					StudyfilmMethodService.gotoRtPalyer(rootActivity,trueName, domain, number, password, new StudyfilmResultInterface() {
						@Override
						public void onResult(String result) {
							// The callback runs right after the player is launched, so both values
							// are set before this fragment pauses and are ready when it resumes.
							lookuser = values;
							isOpenRT = true;
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.ToastString(rootActivity,"进入直播间失败");
				}
			}
		});
	}

	/**
	 * 取路径最后一段作为房间号
	 */
	protected String getCodeByPath(String urlPath){
		// The path "/room/8899" yields "8899". A path without a slash keeps this default, and a
		// trailing slash yields an empty code.
		String code = "1213578";
		if(urlPath.lastIndexOf("/")!=-1){
			code = urlPath.substring(urlPath.lastIndexOf("/")+1);
		}
		return code;
	}

	protected void callFailed(WVJBWebViewClient.WVJBResponseCallback callback){
		// "0" is the failure reply the page receives, and "1" is the success reply.
		callback.callback("0");
	}
	protected void callSuccess(WVJBWebViewClient.WVJBResponseCallback callback){
		callback.callback("1");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requiring both values and clearing them afterwards means OutRoom is sent once per room
		// entry, not on every later resume.
		if(isOpenRT && lookuser!=null){
			//直播结束通知UI
			callFinishOver(lookuser.UserID,lookuser.CoursePeriodTimeID,lookuser.CourseID);
			isOpenRT = false;
			lookuser = null;
		}
	}

	public void callFinishOver(String userID,String CoursePeriodTimeID,String CourseID){
		// The IDs go out as a JSON object keyed UserID, CoursePeriodTimeID and CourseID. The
		// page's reply is ignored.
		HashMap parames = new HashMap();
		parames.put("UserID",userID);
		parames.put("CoursePeriodTimeID", CoursePeriodTimeID);
		parames.put("CourseID", CourseID);
		String json = new Gson().toJson(parames);
		webViewClient.callHandler("OutRoom", json, new WVJBWebViewClient.WVJBResponseCallback() {
			@Override
			public void callback(Object arg0) {

			}
		});
	}

	public void clickReturn(){
		callclickReturn();
	}


	public void callclickReturn(){
		// An empty JSON object is sent, and the page decides what back does. It can close the
		// screen through the finish handler.
		webViewClient.callHandler("returnClick", "{}", new WVJBWebViewClient.WVJBResponseCallback() {
			@Override
			public void callback(Object arg0) {

			}
		});
	}


	@Override
	public boolean isNeedWebJsBridge(){
		// Handler registration and every callHandler in this class use the bridge client from
		// jsBridge().
		return true;
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public String getModuleName()
	{
		return "studyfilm";
	}

}
