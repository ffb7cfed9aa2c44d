/*
 * A vertical LinearLayout that builds its children from a BaseAdapter, like a list that does not
 * scroll. setAdapter rebuilds every child from scratch, while reFreshView hands existing children
 * back to getView as convertView, then adds or removes views until the child count matches the
 * adapter count. Orientation is locked to vertical.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class XyworkbookLinearAbsView extends LinearLayout {

	private BaseAdapter mAdapter;

	public XyworkbookLinearAbsView(Context context) {
		this(context, null);
	}

	public XyworkbookLinearAbsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
	}

	@Override
	public void setOrientation(int orientation) {
		// Any orientation a caller asks for is ignored.
		super.setOrientation(VERTICAL);
	}

	public BaseAdapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(BaseAdapter adapter) {
		// A null adapter clears the children but keeps the previous mAdapter, so a later
		// reFreshView rebuilds from that old adapter.
		if (null == adapter) {
			if (getChildCount() != 0) {
				removeAllViews();
			}
			return;
		}
		this.mAdapter = adapter;
		setupChildren();
	}

	private void setupChildren() {
		if (mAdapter == null) {
			return;
		}
		cleanFreshView();
	}

	/**
	 * 第一次添加
	 */
	private void cleanFreshView() {
		if (this.getChildCount() != 0) {
			removeAllViews();
		}

		for (int i = 0; i < mAdapter.getCount(); i++) {
			// Passing null as convertView makes the adapter create every child anew.
			View v = mAdapter.getView(i, null, this);
			addViewInLayout(v, i, v.getLayoutParams(), true);// 设置为true，那么就不会默认执行系统的requestLayout
		}
		requestLayout();
	}

	/**
	 * 刷新布局
	 */
	public void reFreshView() {
		if (mAdapter == null) {
			removeAllViews();
			return;
		}
		if (mAdapter.getCount() == 0) {
			removeAllViews();
			return;
		}

		try {
			// 到这里来说明adapter和数据都有，所以全部刷新adapter中的view
			if (mAdapter.getCount() < this.getChildCount()) {
				for (int i = 0; i < this.getChildCount(); i++) {
					if (i >= mAdapter.getCount()) {
						// 直接删除掉后面多余出来的view就可以直接返回了
						this.removeViews(mAdapter.getCount(), this.getChildCount() - mAdapter.getCount());
						return;
					}
					View v = this.getChildAt(i);
					// The view that getView returns is ignored here, so an adapter must bind into
					// the convertView it is given rather than return a new view.
					mAdapter.getView(i, v, this);
				}
			} else if (mAdapter.getCount() > this.getChildCount()) {
				// Grow case. With 2 children and 4 items, children 0 and 1 are rebound, and views
				// for items 2 and 3 are created and appended.
				for (int i = 0; i < mAdapter.getCount(); i++) {
					if (i >= this.getChildCount()) {
						View v = mAdapter.getView(i, null, this);
						// New children are added without a layout pass each; one is requested after the loop.
						addViewInLayout(v, i, v.getLayoutParams(), true);
					} else {
						View v = this.getChildAt(i);
						mAdapter.getView(i, v, this);
					}
				}
				requestLayout();
			} else if (mAdapter.getCount() == this.getChildCount()) {
				for (int i = 0; i < this.getChildCount(); i++) {
					View v = this.getChildAt(i);
					mAdapter.getView(i, v, this);
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
