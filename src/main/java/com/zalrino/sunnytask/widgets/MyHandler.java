/*
 * Passes each message, on the handler's looper thread, to a callback that is held only through a
 * weak reference, so a queued message does not keep that callback alive. If the callback has
 * already been collected, the message is dropped.
 */
package com.zalrino.sunnytask.widgets;

import android.os.Handler;
import android.os.Message;

import com.zalrino.sunnytask.callback.DisMissCallBack;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;

import java.lang.ref.WeakReference;

/*
 * 通过弱引用，避免Handler内存泄露
 *
 */
public class MyHandler extends Handler {

	protected WeakReference<MyHandlerCallBack> weakReferenceContext;

	protected WeakReference<DisMissCallBack> weakDisMissReference;

	public MyHandler(MyHandlerCallBack contex) {
		// The no-argument super() binds this handler to the looper of the constructing thread, so
		// it must be built on a thread that has one.
		super();
		this.weakReferenceContext = new WeakReference<MyHandlerCallBack>(contex);
	}

	public MyHandler(MyHandlerCallBack contex, DisMissCallBack disMissCallBack) {
		super();
		this.weakReferenceContext = new WeakReference<MyHandlerCallBack>(contex);
		this.weakDisMissReference = new WeakReference<DisMissCallBack>(disMissCallBack);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MyHandlerCallBack mContex = weakReferenceContext.get();
		if (mContex != null) {
			mContex.handleMessage(msg);
		}
	}

}
