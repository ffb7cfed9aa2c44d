/*
 * Abstract bar-less activity base that adds a login check, toolbar title and back wiring, loading
 * and error views, a progress dialog and connectivity tracking. setContentViewCreated injects
 * views and registers a connectivity receiver, which onDestroy unregisters. When needGetNetChange
 * is true, each connectivity broadcast works out a state with getNetState and calls the netChange
 * hook. Subclasses override onBackClcik to take over back presses from both the toolbar button and
 * the system key, and netChange to react to network changes.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.synstudy.primary.math.R;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public abstract class PmfunctionBaseBarNoActivity extends CylafenCoreBarNoActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... dataBinding) {
        iThirdParty().injectView(this, R.id.class, dataBinding);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        pcFncBroadCase = new PcFncBroadCase();
        // The receiver is registered here, after view injection, and is released in onDestroy.
        registerReceiver(pcFncBroadCase, intentFilter);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // With no user ID, the login route is opened and this activity is finished.
        if(iUser().getUserID() == null){
            aRouteLogin();
            finish();
        }
    }

    TextView mTextView;

    /**
     * The title view and the left button are each looked up in the current layout; a layout
     * without one of them simply skips that part.
     */
    public void setMtitle(String title) {
        mTextView = (TextView) findViewById(R.id.pmfunction_toolbar_title);
        if (mTextView != null) {
            mTextView.setText(title);
        }
        imageButton = (ImageButton) findViewById(R.id.pmfunction_toolbar_leftbtn);
        if (imageButton != null) {
            imageButton.setOnClickListener(v -> {
                // The toolbar back button finishes the activity unless onBackClcik returns true.
                if(!onBackClcik()){
                    finish();
                }
            });
        }
    }

    public void showNoNet(){
        showError("请检查网络是否保持连接,点击重试",R.drawable.pmfunc_unstate);
    }

    @Override
    public void onBackPressed() {
        if(!onBackClcik()){
            super.onBackPressed();
        }
    }

    /**
     * Return true to take over back handling; the default false lets the normal back action run.
     */
    public boolean onBackClcik(){
        return false;
    }

    /*获取进度加载条*/
    public LinearLayout llProgressBar;
    ImageView imgProgress;
    TextView imgProgressDesc;

    @Override
    public void showLoading() {
        super.showLoading();
        // The layout must contain ll_progress_bar, because the next lines use it without a null
        // check.
        llProgressBar = (LinearLayout) findViewById(R.id.ll_progress_bar);
        imgProgress = (ImageView) findViewById(R.id.img_progress);
        imgProgressDesc = (TextView) findViewById(R.id.img_progress_desc);
        // Stretches the progress container to fill a RelativeLayout parent and centres its
        // contents.
        llProgressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        llProgressBar.setGravity(Gravity.CENTER);
    }

    DefaultDialogLoading defaultDialogLoading;

    public void showProgress(String msg){
        // The dialog is created lazily on first use and reused afterwards; an empty message shows
        // the default loading text.
        if(defaultDialogLoading == null){
            defaultDialogLoading = new DefaultDialogLoading();
        }
        defaultDialogLoading.showDialog(PmfunctionBaseBarNoActivity.this,StringUtils.isEmpty(msg)?"正在加载。。。":msg);
    }

    public void hideProgress(){
        // Does nothing if showProgress was never called.
        if(defaultDialogLoading != null){
            defaultDialogLoading.hideDialog();
        }
    }

    /**
     * False by default, so connectivity broadcasts are ignored until a subclass sets this flag.
     */
    public boolean needGetNetChange=false;

    class PcFncBroadCase extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if(needGetNetChange){
                    int netState = getNetState();
                    // Maps the state to two flags: WIFI (1) gives (true, true), NET (2) gives
                    // (true, false), ALL (3) gives (true, true) and BROKE (0) gives (false,
                    // false).
                    netChange(netState != CONECT_STATE_BROKE,netState == CONECT_STATE_WIFI || netState == CONECT_STATE_ALL);
                }
            }
        }
    }

    /**
     * Instance fields rather than constants; ALL means both Wi-Fi and mobile are connected.
     */
    protected int CONECT_STATE_BROKE = 0x00;//网络断开
    protected int CONECT_STATE_WIFI = 0x01;//wifi
    protected int CONECT_STATE_NET = 0x02;//网络
    protected int CONECT_STATE_ALL = 0x03;//wifi和网络

    public int getNetState(){
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetInfo = manager.getNetworkInfo(manager.TYPE_WIFI);
        NetworkInfo netInfo = manager.getNetworkInfo(manager.TYPE_MOBILE);
        boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();

        int state = CONECT_STATE_BROKE;
        // With no mobile network info, Wi-Fi alone decides between WIFI and BROKE, and no toast is
        // shown.
        if(netInfo == null){
            state = wifiConnected?CONECT_STATE_WIFI:CONECT_STATE_BROKE;
        }else if(wifiConnected && netInfo.isConnected()){
            state = CONECT_STATE_ALL;
        }else if(wifiConnected && !netInfo.isConnected()){
            state = CONECT_STATE_WIFI;
        }else if(!wifiConnected && netInfo.isConnected()){
            state = CONECT_STATE_NET;
        }else{
            // The toast appears only when mobile info exists and both Wi-Fi and mobile are
            // disconnected.
            ToastUtil.toastShow("网络已断开连接！");
            state  = CONECT_STATE_BROKE;
        }

        return state;
    }

    /**
     * 连接变换
     */
    public void netChange(boolean isConnected,boolean isWifi){

    }

    ImageButton imageButton;

    PcFncBroadCase pcFncBroadCase;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity whose setContentViewCreated never ran, so no receiver
        // was registered.
        if(pcFncBroadCase != null){
            unregisterReceiver(pcFncBroadCase);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // When offline, shows the no-network error and stops; when online, nothing more happens
        // here after the base refresh.
        if(!CheckNetwork.isNetworkConnected(PmfunctionBaseBarNoActivity.this)){
            showNoNet();
            return;
        }
    }

    TextView imgErrDesc;

    LinearLayout llErrorRefresh;

    ImageView imgErr;

    @Override
    public void showError() {
        super.showError();
        // Looks up the parts of the error view that the base class has just shown, for use by
        // showError(msg, resourseId).
        imgErrDesc = (TextView) findViewById(R.id.img_err_desc);
        llErrorRefresh = (LinearLayout) findViewById(R.id.ll_error_refresh);
        imgErr = (ImageView) findViewById(R.id.img_err);
    }

    public void showError(String msg,int resourseId){
        showError();
        // Needs img_err_desc and img_err in the layout, or these calls fail.
        imgErrDesc.setText(msg);
        imgErr.setImageResource(resourseId);
    }
}
