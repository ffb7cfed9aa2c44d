/*
 * A ListView that measures itself tall enough for all of its rows instead of clipping them to the
 * height offered by its parent.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XyworkbookLinSpecListView extends ListView {

	public XyworkbookLinSpecListView(Context context) {
		super(context);
	}

	public XyworkbookLinSpecListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public XyworkbookLinSpecListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Replaces the parent's height spec with AT_MOST Integer.MAX_VALUE >> 2. The shift keeps
		// the size inside the 30 bits a MeasureSpec has for size, since its top two bits hold the
		// mode.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
