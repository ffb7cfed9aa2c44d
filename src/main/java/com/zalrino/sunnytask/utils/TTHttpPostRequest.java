/*
 * Sends one HTTP POST through xUtils as soon as it is constructed, then turns the JSON reply into
 * a Message for the caller. Each constructor funnels into init, which stores the request fields,
 * optionally shows a loading dialog and calls startRequest. The network callbacks either handle
 * the outcome at once or park it on mhandler until delayTime has passed since exitTime, so a shown
 * dialog is not just flashed. The final Message, with what 1048577 to 1048580 and arg1 set to the
 * tag, goes to the given MyHandler or else to the Activity as a MyHandlerCallBack.
 */
package com.zalrino.sunnytask.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TTHttpPostRequest implements MyHandlerCallBack {
	/**
	 * Form or JSON map; when it is non-null, startRequest sends it and ignores serializableData.
	 */
	private HashMap<String, String> data;
	private String serializableData;
	private String url;
	private final String TAG = "HttpPostRequest";
	private MyHandler myHandler;
	private boolean showDialog = false;
	private int mTag;
	WeakReference<Activity> weakReference;
	boolean jsonContent;// 传递为json类型

	/**
	 * 将对象序列化传递的构造函数
	 *
	 * @param context
	 * @param url
	 */
	public TTHttpPostRequest(Context context, String url, Serializable obj, MyHandler r, boolean showDialog) {
		// mTag still holds its default 0 here, so requests built by this constructor carry tag 0.
		init(context, url, null, obj, r, showDialog, mTag);
	}

	/**
	 * 省略了整个Data的构造函数
	 *
	 * @param context
	 */
	public TTHttpPostRequest(Context context, String url, HashMap<String, String> data, MyHandler r, boolean showDialog) {
		init(context, url, data, null, r, showDialog, mTag);
	}

	public TTHttpPostRequest(Context context, String url, HashMap<String, String> data, boolean showDialog) {
		init(context, url, data, null, null, showDialog, mTag);
	}

	public TTHttpPostRequest(Context context, String url, HashMap<String, String> data, boolean showDialog,
							 int tag) {
		init(context, url, data, null, null, showDialog, tag);
	}

	public TTHttpPostRequest(Context context, String url, JSONObject data, boolean useJSON,
							 boolean showDialog, int tag) {
		// The map argument is null, so startRequest sends the JSONObject text kept in
		// serializableData.
		init(context, url, null, null, null, showDialog, tag,useJSON,data);
	}

	/**
	 * 初始化的方法
	 *
	 * @param context
	 *            上下文
	 * @param url
	 *            地址
	 * @param data
	 *            非序列化传输的信息
	 * @param obj
	 *            序列化传输的信息
	 * @param r
	 *            回调
	 * @param showDialog
	 *            是否显示dialog
	 */
	private void init(Context context, String url, HashMap<String, String> data, Serializable obj, MyHandler r,
					  boolean showDialog, int tag) {
		init(context, url, data, obj, r, showDialog, tag,false,null);
	}
	/**
	 * 初始化的方法
	 *
	 * @param context
	 *            上下文
	 * @param url
	 *            地址
	 * @param data
	 *            非序列化传输的信息
	 * @param obj
	 *            序列化传输的信息
	 * @param r
	 *            回调
	 * @param showDialog
	 *            是否显示dialog
	 */
	private void init(Context context, String url, HashMap<String, String> data, Serializable obj, MyHandler r,
					  boolean showDialog, int tag, boolean useJSON, JSONObject obj1) {
		this.url = url;
		this.data = data;
		this.myHandler = r;
		this.mTag = tag;
		this.jsonContent = useJSON;
		this.showDialog = showDialog;

		// The cast throws ClassCastException if the context is not an Activity.
		weakReference = new WeakReference<Activity>((Activity) context);

		// A Serializable object is turned into JSON with Gson, otherwise a JSONObject is taken as
		// its string form; with neither, serializableData stays null.
		if (obj != null) {
			Gson gson = new Gson();
			serializableData = gson.toJson(obj);
		} else if (obj1 != null){
			serializableData = obj1.toString();
		}

		Log.e(TAG, "data: " + data);
		Log.e(TAG, "url: " + url);
		// Field initializers such as dialogLoading, mhandler and delayTime run before any
		// constructor body, so they are ready here; exitTime is the start point that judgePeriod
		// measures from.
		exitTime = System.currentTimeMillis();
		/** 显示loading动画 **/
		if (showDialog) {
			dialogLoading.showDialog(context, "");
		}
		/*** 开始请求 **/
		startRequest();
	}

	/**
	 * 设置dialog展示的样式
	 */
	private LoadingInterface dialogLoading = new DefaultDialogLoading();

	private void startRequest() {
		RequestParams params = new RequestParams(url);
		// Example: data {a=1} with jsonContent gives the body {"a":"1"}; without it, the form
		// field a=1 is sent.
		if (data != null) {
			if (jsonContent) {//body传递json
				params.setAsJsonContent(true);
				params.setBodyContent(new Gson().toJson(data));
			}else {
				for (Map.Entry<String, String> entry : data.entrySet()) {
					params.addBodyParameter(entry.getKey(), "" + entry.getValue());
				}
			}
		} else if (serializableData != null) {
			if (jsonContent) {//body传递json
				params.setAsJsonContent(true);
				params.setBodyContent(serializableData);
			}else {
				// In form mode the whole serialized object travels in one field named Data.
				params.addBodyParameter("Data", serializableData);
			}
		}
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {

				// Example: a reply after 400 ms with the dialog shown is posted as CANCEL 1100 ms
				// later (1500 - 400); a reply after 1600 ms is handled at once.
				if (judgePeriod()) {
					onCancelOperate();
				} else {
					if (showDialog) {
						mhandler.sendEmptyMessageDelayed(CANCEL, delayTime - (System.currentTimeMillis() - exitTime));
					} else {
						onCancelOperate();
					}
				}

			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				if (judgePeriod()) {
					onErrorOperate();
				} else {
					if (showDialog) {
						mhandler.sendEmptyMessageDelayed(ERROR, delayTime - (System.currentTimeMillis() - exitTime));
					} else {
						onErrorOperate();
					}
				}

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				if (judgePeriod()) {
					onSuccessOperate(result);
				} else {
					if (showDialog) {
						Message msg = Message.obtain();
						msg.what = SUCCESS;
						msg.obj = result;
						msg.arg1 = mTag;
						// The raw reply rides in obj so the delayed SUCCESS case can parse it
						// later.
						mhandler.sendMessageDelayed(msg, delayTime - (System.currentTimeMillis() - exitTime));
					} else {

						onSuccessOperate(result);
					}
				}
			}
		});
	}

	// Holds this request strongly: nothing else keeps it while its answer waits in the queue.
	private Handler mhandler = new Handler(msg -> {
		handleMessage(msg);
		return true;
	});
	/**
	 * Internal codes for deferred outcomes, kept apart from the 1048577 to 1048580 codes handed to
	 * callers.
	 */
	private final int CANCEL = -1;
	private final int ERROR = -2;
	private final int SUCCESS = 1;
	private long exitTime = 0;

	/**
	 * 判断时间段
	 *
	 * @return true为已达到delayTime，false为未达到delayTime
	 */
	private boolean judgePeriod() {
		// True once delayTime ms have passed since init set exitTime.
		return (System.currentTimeMillis() - exitTime) >= delayTime;
	}

	private long delayTime = 1500;

	/**
	 * 取消激活的处理
	 */
	private void onCancelOperate() {

		// Cancellation is reported with the same code and text as a network error.
		Message msg = Message.obtain();
		msg.what = 1048579;// 连接错误
		msg.arg1 = mTag;
		msg.obj = "连接失败，请检查您的网络！";

		mhandler.sendMessage(msg);

	}

	/**
	 * 解析和处理错误的函数
	 */
	private void onErrorOperate() {
		Message msg = Message.obtain();
		msg.what = 1048579;// 连接错误
		msg.arg1 = mTag;
		msg.obj = "连接失败，请检查您的网络！";

		mhandler.sendMessage(msg);
	}

	/**
	 * 请求成功解析
	 */
	private void onSuccessOperate(String content) {
		// A null body sends no message, so no callback runs and the dialog is not dismissed.
		if (content != null) {

			try {
				Log.d(TAG, "result: " + content);
				JSONObject jobj = new JSONObject(content);

				Message msg = Message.obtain();
				// getBoolean throws if Success is missing or not a boolean, which lands in the
				// parse-error branch.
				if (jobj.getBoolean("Success")) {

					msg.what = 1048577;// 请求成功
					msg.arg1 = mTag;

					try {
						// The payload is read from data, falling back to Data; if both are absent
						// the outer catch reports a parse error.
						msg.obj = jobj.getString("data");
					} catch (Exception e) {
						msg.obj = jobj.getString("Data");
					}

				} else {

					msg.what = 1048578;// 请求失败
					msg.arg1 = mTag;
					msg.obj = jobj.getString("Message");
				}
				mhandler.sendMessage(msg);
			} catch (Exception e) {
				// Any JSON failure becomes code 1048580 with a fixed message.
				e.printStackTrace();
				Message msg = Message.obtain();
				msg.what = 1048580;// 解析出错
				msg.arg1 = mTag;
				msg.obj = "解析出错！";
				mhandler.sendMessage(msg);
			}

		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			// Deferred outcomes return here after the delay and run the same handling as immediate
			// ones, which then posts a caller-facing code.
			case ERROR:
				onErrorOperate();
				break;

			case SUCCESS:
				onSuccessOperate((String) msg.obj);
				break;

			case CANCEL:
				onCancelOperate();
				break;
			case 1048577:
			case 1048578:
			case 1048579:
			case 1048580:
				// The dialog is dismissed only on caller-facing codes, so it stays up through any
				// delay.
				if (showDialog) {
					dialogLoading.dismissDialog();
				}
				// Without a MyHandler, the Activity passed in must implement MyHandlerCallBack; if it
				// has already been collected, the result is dropped.
				if (myHandler != null) {
					myHandler.handleMessage(msg);
				} else {
					MyHandlerCallBack callBack = (MyHandlerCallBack) weakReference.get();
					if (callBack != null) {
						callBack.handleMessage(msg);
					}
				}
				break;
		}

	}
}
