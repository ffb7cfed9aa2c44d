/*
 * Shows a strip of page thumbnails in a Gallery and fades its root view in and out. The
 * constructor hands the page indexes, page-to-number list and resource URL to the adapter, then
 * wires the widgets. Item clicks and settled selections go to the point-read view by position.
 * Both buttons hide the strip and show the title. Showing first jumps the gallery to the current
 * page. Only the most recent fade may, when it ends, set the visibility flag or make the view
 * GONE.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.XylistenreadCatalogueImgAdapter;
import com.zalrino.english.youxue.xypointread.XypointreadView;
import com.zalrino.english.youxue.xypointread.entity.XyPageToNum;

import java.util.List;

public class XylistenreadCatalogueImg {
	private Activity context;
	private View rootView;

	private int[] pageIndexs; // 所有缩略图的索引
	private List<XyPageToNum> pageToNums;
	private String resourceUrl; // 资源url

	private Button view_list, view_list1; // 缩略图
	private Gallery gallery;
	private XylistenreadCatalogueImgAdapter adp;

	/**
	 * Set to the requested state at the end of each fade. It keeps the old value during the 300
	 * ms fade.
	 */
	private boolean thumbnailVisiably = false;

	/**
	 * Most recent fade; the end listener compares against it so that a replaced fade does nothing
	 * when it ends.
	 */
	private Animator fadeAnimator;

	private XypointreadView pointreadView;

	public XylistenreadCatalogueImg(
			XypointreadView pXypointreadView,
			View targetView,
			int[] pageIndexes,
			List<XyPageToNum> pToNums,
			String rUrl) {

		this.pointreadView = pXypointreadView;
		this.context = pXypointreadView.getRootActivity();
		rootView = targetView;

		this.pageIndexs = pageIndexes;
		this.pageToNums = pToNums;
		this.resourceUrl = rUrl;

		initWidget();
	}

	/**
	 * 缩略图是否显示状态
	 *
	 * @return
	 */
	public boolean isThumbnailVisiably() {
		return thumbnailVisiably;
	}

	private void initWidget() {
		view_list = (Button) rootView.findViewById(R.id.view_list);
		view_list1 = (Button) rootView.findViewById(R.id.view_list1);

		view_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				pointreadView.setTitleVisiable(View.VISIBLE);

				setViewHiden(false);

			}
		});
		view_list1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The second button reuses the first button's handler, so both show the title and
				// hide the strip.
				view_list.performClick();

			}
		});

		gallery = (Gallery) rootView.findViewById(R.id.gallery);
		adp = new XylistenreadCatalogueImgAdapter(context, pageIndexs,
				pageToNums, resourceUrl);
		if (gallery != null) {
			gallery.setAdapter(adp);
			// With this off, selection callbacks are not fired while a fling is still moving, only
			// once it settles on an item.
			gallery.setCallbackDuringFling(false);
			gallery.getOnItemSelectedListener();
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										int pos, long id) {
					pointreadView.catalogueImgOnItemClick(pos);

				}
			});
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View itemView,
										   int pos, long id) {
					pointreadView.catalogueImgOnItemSelected(pos);
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	/**
	 * 缩略图显示或隐藏
	 *
	 * @param isVsb
	 */
	public void setViewHiden(boolean isVsb) {
		// Target alpha: 0 hides and 1 shows.
		float vAlpha = 0.0f;
		if (isVsb) {
			vAlpha = 1.0f;
			// Before fading in, the strip jumps to the page currently shown, so it opens on that
			// page.
			gallery.setSelection(pointreadView.pageWidght().getCurrentPosition());
			// The view must be visible before its alpha rises, or the fade-in would not be seen; a
			// hide leaves it visible until the fade ends.
			rootView.setVisibility(View.VISIBLE);
		}
		// Only the end value is given, so the fade starts from the current alpha and an
		// interrupted fade carries on from where it stopped.
		ObjectAnimator o3 = ObjectAnimator.ofFloat(rootView, "alpha", vAlpha);
		Animator previous = fadeAnimator;
		// The new animator is stored before the old one is cancelled. Cancelling still ends the
		// old one, and its end callback then sees it is no longer current and returns.
		fadeAnimator = o3;
		if (previous != null) {
			previous.cancel();
		}
		o3.setDuration(300).start();
		final boolean fVsb = isVsb;
		o3.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (animation != fadeAnimator) {
					return;
				}
				if (!fVsb) {
					rootView.setVisibility(View.GONE);
				}
				thumbnailVisiably = fVsb;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

		});
	}

}
