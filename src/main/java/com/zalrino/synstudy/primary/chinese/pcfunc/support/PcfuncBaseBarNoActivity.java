/*
 * A bar activity base that adds loading and error screens, a login check and network-change
 * listening. setContentViewCreated registers a connectivity receiver, and onDestroy unregisters
 * it. onViewCreated sends users without an ID to login, and shows the no-network error screen when
 * offline. The receiver passes connectivity changes on only when needNetChange is true. It turns
 * getNetState's code into two flags for netChange, which subclasses override.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.support;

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

import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 有加载失败和加载中界面
 */
public abstract class PcfuncBaseBarNoActivity extends CylafenCoreBarNoActivity {
    /**
     * View references are looked up only inside showLoading and showError, so they stay null until
     * those have run.
     */
    ImageView imgProgress;
    TextView imgProgressDesc, imgErrDesc;
    public LinearLayout llProgressBar;
    ImageView imgErr;
    LinearLayout llErrorRefresh;
    PcFncBroadCase pcFncBroadCase;
    TextView mTextView;
    ImageButton imageButton;

    /**
     * Codes returned by getNetState; ALL means wifi and mobile are both connected.
     */
    protected int CONECT_STATE_BROKE = 0;//断开
    protected int CONECT_STATE_WIFI = 1;//wifi
    protected int CONECT_STATE_NET = 2;//net
    protected int CONECT_STATE_ALL = 3;//wifi and net
    /**
     * Subclasses set this to true to receive netChange calls; while it is false, broadcasts are
     * ignored.
     */
    public boolean needNetChange = false;//是否需要网络监听

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only after setContentViewCreated has run, hence the null check.
        if (pcFncBroadCase != null) {
            PcfuncBaseBarNoActivity.this.unregisterReceiver(pcFncBroadCase);
        }
    }

    @Override
    public void setContentViewCreated(ViewDataBinding... viewDataBindings) {
        iThirdParty().injectView(this, R.id.class, viewDataBindings);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        pcFncBroadCase = new PcFncBroadCase();
        PcfuncBaseBarNoActivity.this.registerReceiver(pcFncBroadCase, intentFilter);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // A missing user ID routes to login and finishes this activity; the return skips the
        // network check.
        if (iUser().getUserID() == null) {
            aRouteLogin();
            finish();
            return;
        }
        if (!CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
            return;
        }

    }

    /**
     * Both toolbar views are null-checked, so layouts without them are accepted; the back button
     * just finishes the activity.
     */
    public void setMtitle(String content) {
        mTextView = (TextView) findViewById(R.id.pcfunc_toolbar_title);
        if (mTextView != null) {
            mTextView.setText(content);
        }
        imageButton = (ImageButton) findViewById(R.id.pcfunc_toolbar_back);
        if (imageButton != null) {
            imageButton.setOnClickListener(view -> finish());
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Views are fetched after super.showLoading, and the progress bar is stretched to fill its
        // parent with its content centred.
        llProgressBar = (LinearLayout) findViewById(R.id.ll_progress_bar);
        imgProgress = (ImageView) findViewById(R.id.img_progress);
        imgProgressDesc = (TextView) findViewById(R.id.img_progress_desc);
        llProgressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        llProgressBar.setGravity(Gravity.CENTER);
    }

    @Override
    public void showError() {
        super.showError();
        // Error views are fetched after super.showError, which showError(String, int) depends on
        // before it sets text.
        imgErrDesc = (TextView) findViewById(R.id.img_err_desc);
        llErrorRefresh = (LinearLayout) findViewById(R.id.ll_error_refresh);
        imgErr = (ImageView) findViewById(R.id.img_err);
    }

    public void showError(String desc, int id) {
        // Calling showError() first binds imgErrDesc and imgErr; without it they would still be
        // null here.
        showError();
        imgErrDesc.setText(desc);
        imgErr.setImageResource(id);
    }

    public void showNoNet() {
        showError("请检查网络是否保持连接,点击重试", R.drawable.pcfunc_unstate);
    }

    /**
     * Case by case: with no mobile info the result is WIFI (1) or BROKE (0); otherwise both
     * connected gives ALL (3), wifi alone gives WIFI, mobile alone gives NET (2), and neither
     * gives BROKE. A toast appears only in that last branch, not when mobile info is absent.
     */
    protected int getNetState() {
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNet = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean wifiConnected = wifi != null && wifi.isConnected();
        int typeNet;
        //如果 mobileNet 为空，判断wifi状态
        if (mobileNet == null) {
            if (wifiConnected) {
                typeNet = CONECT_STATE_WIFI;//wifi
            } else {
                typeNet = CONECT_STATE_BROKE;//断开
            }
        } else {
            //如果 mobileNet 不为空，wifi和net状态
            if (wifiConnected && mobileNet.isConnected()) {
                typeNet = CONECT_STATE_ALL;//wifi and net
            } else if (wifiConnected && !mobileNet.isConnected()) {
                typeNet = CONECT_STATE_WIFI;//wifi only
            } else if (!wifiConnected && mobileNet.isConnected()) {
                typeNet = CONECT_STATE_NET;//net only
            } else {
                typeNet = CONECT_STATE_BROKE;//断开
                ToastUtil.toastShow("网络已断开连接！");
            }
        }
        return typeNet;
    }

    class PcFncBroadCase extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!needNetChange) {
                    return;
                }
                int netState = getNetState();
                // Maps the code to (isNet, isWifi): NET gives (true, false), ALL gives (true,
                // true), WIFI gives (true, true) and BROKE gives (false, false).
                netChange(netState != CONECT_STATE_BROKE, netState == CONECT_STATE_WIFI || netState == CONECT_STATE_ALL);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react when connectivity changes.
     */
    public void netChange(boolean isNet, boolean isWifi) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
