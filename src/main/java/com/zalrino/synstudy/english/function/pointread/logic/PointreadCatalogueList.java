/*
 * Manages a slide-in catalogue panel holding an expandable list of groups and child entries. Group
 * and child clicks are passed to the PointreadView, whose boolean result decides whether the list
 * consumes the click. slideIn shows the panel with an animation. The close text and the notice
 * button both slide it out and set it GONE when that animation ends. setVisiable changes
 * visibility at once, with no animation. Both animations are loaded in initWidget, which the
 * constructor always runs, so slideIn and close can rely on them.
 */
package com.zalrino.synstudy.english.function.pointread.logic;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadMODCatalogueInfor;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadCatalogueListAdapter;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadMainActivity;
import com.zalrino.synstudy.english.function.pointread.ui.PointreadView;

import java.util.List;

/***目录列表管理类*/
public class PointreadCatalogueList 
{
	private PointreadView pointreadView;
	private Activity context;
	private View rootView;
	private PointreadCatalogueListAdapter dianDuAdp;
	private ExpandableListView expandableListView;
	private List<PointreadMODCatalogueInfor> catalogueInfors;
	private  Animation slide_in = null; 
	private  Animation slide_out = null;   
	private TextView tv_close;
	private Button btn_notic;
	/**
	 * 构造函数
	 * @param pointreadView
	 * @param rootView
	 * @param catalogueInfors */
	public PointreadCatalogueList(PointreadView pointreadView,View rootView,List<PointreadMODCatalogueInfor> catalogueInfors)
	{
		this.pointreadView=pointreadView;
		// The PointreadView passed in must be a PointreadMainActivity, or this cast fails.
		context=(PointreadMainActivity)pointreadView;
		this.rootView=rootView;
		this.catalogueInfors=catalogueInfors;
		initWidget();
	}
	
	/**
	 * 设置布局可见性
	 * @param visibility*/
	public void setVisiable(int visibility) 
	{ 
		// Setting GONE here does not stop a slide animation that is already running.
		rootView.setVisibility(visibility);
	}
	/**滑入动画*/
	public void slideIn()
	{
		rootView.setVisibility(View.VISIBLE);
		rootView.startAnimation(slide_in);  
		// The listener is set again on each call and replaces the previous one. Its start and end
		// callbacks only keep the panel VISIBLE.
		slide_in.setAnimationListener(new Animation.AnimationListener() {  
		     public void onAnimationStart(Animation animation) {  
		    	 rootView.setVisibility(View.VISIBLE);  
		     }  
		     
		     public void onAnimationRepeat(Animation animation) {  
		     }  
		     
		     public void onAnimationEnd(Animation animation) {  
		    	 rootView.setVisibility(View.VISIBLE);  
		     }  
		});    
	}
	/**
	 * 初始化布局
	 * */
	private void initWidget()
	{
		expandableListView=(ExpandableListView)rootView.findViewById(R.id.ltview);
		dianDuAdp=new PointreadCatalogueListAdapter(context);
		expandableListView.setAdapter(dianDuAdp);
		// When catalogueInfors is null, the adapter stays attached but is never given data.
		if(catalogueInfors!=null&&dianDuAdp!=null)
		{
			dianDuAdp.setDate(catalogueInfors);
		}
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Returning true consumes the child click, so the list does no default handling
				// for it.
				return pointreadView.clickCatalogueChild(groupPosition, childPosition); 
			}
		});
		
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override  
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true stops the list from expanding or collapsing the group, so the
				// view decides whether the default toggle happens.
				return pointreadView.clickCatalogueGroup(groupPosition);
			}
		});
		// Each animation is loaded once and reused by every slideIn and every close.
		slide_in = AnimationUtils.loadAnimation(context,R.anim.pointread_recommon_menu_in);  
        slide_out = AnimationUtils.loadAnimation(context,R.anim.pointread_recommon_menu_out);
        tv_close = (TextView) rootView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rootView.startAnimation(slide_out);  
				// A view animation does not change layout, so the panel is set GONE in
				// onAnimationEnd to keep it hidden once the slide-out finishes.
				slide_out.setAnimationListener(new Animation.AnimationListener() {  
				     public void onAnimationStart(Animation animation) {}  
				     public void onAnimationRepeat(Animation animation) {}  
				     public void onAnimationEnd(Animation animation) { 
				    	 rootView.setVisibility(View.GONE);  
				     } 
				 });
			}
		});
        btn_notic = (Button) rootView.findViewById(R.id.btn_notic);
        btn_notic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The notice button reuses the close handler, so both slide the panel out.
				tv_close.performClick();
			}
		});
	}
}
