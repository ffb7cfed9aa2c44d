/*
 * Fixes the setup order for task screens. onCreate reads variables first and then builds views,
 * and every onResume calls loadData before the framework resume, so subclasses must make loadData
 * safe to repeat. A handler is created with this activity as its callback.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.cylafen.kinsun.ui.core.util.Statistics;

public abstract class Assign53TaskBaseActivity extends AppCompatActivity implements MyHandlerCallBack {

    protected MyHandler myHandler = new MyHandler(this);

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        initViews(savedInstanceState);
    }

    /**
     * 初始化全局的变量
     */
    protected abstract void initVariables();

    /**
     * 初始化UI控件
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    protected void onResume() {
        // Runs on the first resume as well as every return to the screen, so this is where data is
        // first requested.
        loadData();
        super.onResume();
        Statistics.onResume(this);
    }

    /**
     * 页面不可见时调用
     */
    @Override
    protected void onPause() {
        // Statistics sees every pause before the framework pause runs, and every resume after the
        // framework resume.
        Statistics.onPause(this);
        super.onPause();
    }
}
