/*
 * Posts a form to a URL with OkHttp and turns the JSON reply into a Message for the caller's
 * MyHandler. Construction shows a loading dialog and records the context, URL, form data, tag and
 * start time. doInBackground builds the form body and enqueues the call, returning before any
 * reply arrives. The response callback parses the reply in onSuccessOperate, which sends 1048577
 * with the payload, 1048578 with the server message, or 1048580 on a parse failure. A network
 * failure or an empty payload leads through ERROR to 1048579. Each of these messages carries the
 * tag in arg1, so a caller running several requests can tell them apart.
 */
package com.zalrino.sunnytask.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class NetPostUtils extends AsyncTask implements MyHandlerCallBack {
    private LoadingInterface dialogLoading = new DefaultDialogLoading();
    String url = "";
    WeakReference<Activity> weakReference;
    HashMap<Object, Object> data;
    /**
     * Created with this object as its callback; in this class only ERROR messages are sent to it.
     */
    private Handler mhandler = new MyHandler(this);
    private Context context;
    /**
     * Time of construction; the empty-payload path uses it to size its delay.
     */
    private long exitTime = 0;
    private long delayTime = 1500;
    private int mTag;
    private final int CANCEL = -1;
    private final int ERROR = -2;
    private final int SUCCESS = 1;
    private MyHandler myHandler;

    public NetPostUtils(Context context, String url, HashMap<Object, Object> data, MyHandler myHandler) {
        // mTag is not yet set at this point, so requests made through this constructor carry tag
        // 0.
        init(context, url, data, myHandler, mTag);
    }

    public NetPostUtils(Context context, String url, HashMap<Object, Object> data, MyHandler myHandler, int tag) {
        init(context, url, data, myHandler, tag);
    }

    public void init(Context context, String url, HashMap<Object, Object> data, MyHandler myHandler, int tag) {
        // The dialog appears at construction, before execute; the reply paths dismiss it, the
        // empty-payload one only after the delayed ERROR.
        dialogLoading.showDialog(context, "");
        this.context = context;
        this.url = url;
        this.data = data;
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        this.weakReference = new WeakReference<>((Activity) context);
        exitTime = System.currentTimeMillis();
        this.mTag = tag;
        this.myHandler = myHandler;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<Object, Object> entry : data.entrySet()) {
            // Keys and values become strings by concatenation, so a null key or value is sent as
            // the text "null".
            bodyBuilder.add(entry.getKey() + "", entry.getValue() + "");
        }
        FormBody body = bodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        Request request = requestBuilder.url(url).post(body).build();
        Call call = okHttpClient.newCall(request);
        /**
         * @see Call.execute() 同步
         * @see    Call.enqueue() 异步
         */
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("=====数据", "失败");
                mhandler.sendEmptyMessage(ERROR);
                // The failure callback runs off the main thread, so the toast is posted to the
                // main looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                        public void run() {
                        ToastUtil.ToastString(context,"请求失败，请重试");
                        }
                    });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string on the callback thread and parsed there.
                String result = response.body().string();
                onSuccessOperate(result);
            }
        });
        return null;
    }

    private boolean judgePeriod() {
        return System.currentTimeMillis() - exitTime >= delayTime;
    }

    private void onCancelOperate() {
        Message message = Message.obtain();
        message.what = 1048579;
        message.arg1 = mTag;
        message.obj = "连接失败，请检查您的网络！";
        myHandler.sendMessage(message);
        dialogLoading.dismissDialog();
    }

    /**
     * Sends the same connection-failure message as onCancelOperate.
     */
    private void onErrorOperate() {
        Message message = Message.obtain();
        message.what = 1048579;
        message.arg1 = mTag;
        message.obj = "连接失败，请检查您的网络！";
        myHandler.sendMessage(message);
        dialogLoading.dismissDialog();
    }

    private void onSuccessOperate(String result) {
        String str = result;
        try {
            if (str != null) {
                JSONObject jb = new JSONObject(str);
                Message message = Message.obtain();
                if (jb.getBoolean("Success")) {
                    message.what = 1048577;
                    message.arg1 = mTag;
                    try {
                        // The payload field may be named "data" or "Data"; the capitalised form is
                        // tried only when the first lookup throws.
                        message.obj = jb.getString("data");
                    } catch (Exception e) {
                        message.obj = jb.getString("Data");
                    }
                    if (StringUtils.isEmpty(message.obj.toString())) {
                        // An empty payload sends ERROR to this object's handler.
                        // The delay equals the time since init: 400 ms elapsed means ERROR is
                        // posted 400 ms later.
                        mhandler.sendEmptyMessageDelayed(ERROR, System.currentTimeMillis() - exitTime);
                        return;
                    }
                } else {
                    // A false "Success" means the server answered but refused; its "Message" text
                    // is passed on with code 1048578.
                    message.what = 1048578;
                    message.arg1 = mTag;
                    message.obj = jb.getString("Message");
                }
                dialogLoading.dismissDialog();
                myHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = 1048580;
            message.arg1 = mTag;
            message.obj = "解析出错！";
            myHandler.sendMessage(message);
            dialogLoading.dismissDialog();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SUCCESS:
                onSuccessOperate((String) msg.obj);
                break;
            case ERROR:
                onErrorOperate();
                break;
            case CANCEL:
                onCancelOperate();
                break;
            case 1048577:
            case 1048578:
            case 1048579:
            case 1048580:
                dialogLoading.dismissDialog();
                // With no handler given, the Activity passed at construction must implement
                // MyHandlerCallBack, and it receives the message directly.
                if (myHandler != null) {
                    myHandler.handleMessage(msg);
                } else {
                    ((MyHandlerCallBack) weakReference.get()).handleMessage(msg);
                }
                break;
        }
    }
}
