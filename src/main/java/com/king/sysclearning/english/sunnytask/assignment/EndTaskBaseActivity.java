/*
 * Base activity that fixes the lifecycle order: initVariables then initViews on creation, and
 * loadData on every resume before the statistics call.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.cylafen.kinsun.ui.core.util.Statistics;

public abstract class EndTaskBaseActivity extends AppCompatActivity implements
		MyHandlerCallBack {

	/**
	 * Handler created with this activity as its MyHandlerCallBack, whose callback each subclass
	 * supplies.
	 */
	MyHandler myHandler = new MyHandler(this);

	@TargetApi(Build.VERSION_CODES.KITKAT) protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVariables();
		initViews(savedInstanceState);

	}

	protected void onPause() {
		Statistics.onPause(this);
		super.onPause();
	}

	protected void onResume() {
		loadData();
		super.onResume();
		Statistics.onResume(this);
	}

	protected abstract void initViews(Bundle savedInstanceState);

	protected abstract void loadData();

	protected abstract void initVariables();
}
