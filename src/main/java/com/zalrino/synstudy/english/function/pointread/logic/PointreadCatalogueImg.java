/*
 * Drives a horizontal thumbnail strip of the pages from startPage to endPage and fades it in or
 * out. The constructor stores its arguments and wires the widgets at once. Gallery taps and
 * settled selections go straight to the PointreadView by position. setViewHiden runs one alpha
 * animation at a time and replaces any earlier one. thumbnailVisiably only changes when the latest
 * fade finishes, so it still reports the old state while a fade is running.
 */
package com.zalrino.synstudy.english.function.pointread.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadPage;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadCatalogueImgAdapter;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadMainActivity;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadView;
import com.cylafen.kinsun.core.CylafenCoreResource;

import java.util.ArrayList;

/***目录图片框管理类*/
public class PointreadCatalogueImg 
{
	private PointreadView pointreadView;
	private Activity context;
	private View rootView;
	/**页码范围*/
	private int startPage=0,endPage=0;
	private String resourceUrl;//资源地址
	private Gallery gallery;
	private PointreadCatalogueImgAdapter adp;
	private boolean thumbnailVisiably=false;//目录图片是否可见
	private Animator fadeAnimator;
	private Button view_list,view_list1; 
	CylafenCoreResource resource;
	ArrayList<PointreadPage> pages;
	String secretKey;
	/**构造函数
	 * @param pointreadView
	 * @param rootView
	 * @param startPage 起始页
	 * @param endPage  结束页
	 * @param resourceUrl 资源路径
	 * @param pages
	 * @param secretKey*/
	public PointreadCatalogueImg(PointreadView pointreadView,View rootView,int startPage,int endPage,String resourceUrl,CylafenCoreResource resource, String secretKey,ArrayList<PointreadPage> pages)
	{
		this.pointreadView=pointreadView;
		// pointreadView must really be a PointreadMainActivity, or this cast throws
		// ClassCastException.
		context=(PointreadMainActivity)pointreadView;
		this.rootView=rootView;
		this.startPage=startPage;
		this.endPage=endPage;
	    this.resourceUrl=resourceUrl;
	    this.secretKey=secretKey;
	    this.resource=resource;
	    this.pages=pages;
		initWidget();
	}
	public boolean isThumbnailVisiably() { 
		return thumbnailVisiably;
	}
	
	private void initWidget()
	{
		view_list = (Button) rootView.findViewById(R.id.view_list);
		view_list1 = (Button) rootView.findViewById(R.id.view_list1);
		view_list.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				setViewHiden(false);
			}
		});
		
		view_list1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Delegating to view_list means both buttons hide the strip the same way.
				view_list.performClick();
			}
		});
		gallery=(Gallery)rootView.findViewById(R.id.gallery);
		adp=new PointreadCatalogueImgAdapter(context,startPage, endPage, resourceUrl,secretKey,resource,pages);
		// Without a gallery view the adapter is still built, but it is never attached and no
		// listeners are set.
		if(gallery!=null)
		{
			gallery.setAdapter(adp);
			// Selection callbacks are held back while a fling is moving, so
			// catalogueImgOnItemSelected fires once the strip settles and not for every thumbnail
			// that passes.
			gallery.setCallbackDuringFling(false);
			gallery.getOnItemSelectedListener();
			
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					pointreadView.catalogueImgOnItemClick(position);
				}
			});
			  
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)
				{
					pointreadView.catalogueImgOnItemSelected(arg2);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) 
				{}
			});
			  
			
		} 
	}
	/**
	 * Passing true fades the strip in from its current alpha, and false fades it out. The visible
	 * flag is set to the requested state at the end of the latest fade.
	 */
	public void setViewHiden(final boolean show)
	{
		float visible=0F; //1F 展示
		if(show)
		{
			visible=1F;
			// Before showing, the strip jumps to the thumbnail of the page currently shown by the
			// page widget.
			gallery.setSelection(pointreadView.pageWidght().getCurrentPosition());
			// The view is made visible before the fade so the fade-in can be seen. When hiding,
			// GONE is only set after the fade-out ends.
			rootView.setVisibility(View.VISIBLE);
		}
		// With a single target value the animation starts from the current alpha, so a fade that
		// interrupts another continues smoothly.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "alpha", visible);
		Animator previous = fadeAnimator;
		// fadeAnimator is replaced before the old animator is cancelled. Cancelling fires the old
		// animator's onAnimationEnd, which then fails the identity check and neither hides the
		// view nor changes the flag.
		fadeAnimator = objectAnimator;
		if (previous != null) {
			previous.cancel();
		}
		objectAnimator.setDuration(300).start();
		objectAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {}
			
			@Override
			public void onAnimationRepeat(Animator animation) {}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only the newest fade may apply its result. For example, a show issued during a
				// hide stops that hide from setting GONE.
				if (animation != fadeAnimator) {
					return;
				}
				if(!show)
				{
					rootView.setVisibility(View.GONE);
				}
				thumbnailVisiably=show;
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {}
		});		
	}
	
}
