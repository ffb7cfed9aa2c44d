/*
 * Shows one class's report for one unit: participation counts, per-module progress rows split into
 * two lists, and the names from report cards with status 3. Class, book and catalog IDs come from
 * the launching intent and key three network requests. The participants-count request runs first.
 * Only when it returns a result does getTchBasicsReportInfo start the card and module requests, so
 * every module row can read the class size stored from the first response. Tapping a module or the
 * class entry opens a follow-up screen with the same IDs, and onRefresh repeats the whole chain.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsRepeatTypeActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsVideoListActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitCardsBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitModuleItem;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsNumberBean;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.cylafen.kinsun.core.CylafenCoreShareService;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.holder.recycler.ScrollLinearLayoutManager;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UnitreportsDetailActivity extends FunctionBaseBarNoActivity{
	private String TAG = "UnitreportsDetailActivity";
	private PercentRelativeLayout unitreports_unitdetail_contentlayout = null;					//整个页面的内容,为了控制状态栏高度
	private ImageView unitreports_unitdetail_back = null;										//返回按钮
	private PercentRelativeLayout unitreports_look_class_lay = null;
	private TextView unitreports_unitdetail_title = null;										//标题
	private TextView unitreports_unit_name = null;												//单元名字
	private TextView unitreports_into_number = null;											//进入人数
	private TextView unitreports_finish_number = null;											//完成人数
	private RecyclerView unitreports_unit_base_recycler = null;									//基础
	private ImageView unitreports_unit_base_nocontent_img = null;
	private RecyclerView unitreports_unit_self_recycler = null;									//自主
	private RecyclerView unitreports_student_name_recycler = null;								//未进入人员RecyclerView
	private TextView unitreports_nointo_person_text = null;										//未进入标题
	private PercentLinearLayout unitreports_nointo_person_lay = null;								//整个未进入人去布局
	private TextView unitreports_share_text = null;
	private CylafenCoreShareService onShareDialog = null;

	private String mClassID = null;
	private String mClassName = null;
	private String mMarketBookID = null;
	private String mMarketBookCatalogID = null;
	private String mShowUnitTitle = null;
	private String mShareUnitTitle = null;

	/**
	 * These lists are created once in initData and handed to the adapters; responses clear and
	 * refill the same lists in place.
	 */
	private List<UnitModuleItem> datasBasic = null;
	private List<UnitModuleItem> datasSelf = null;
	/**
	 * Set by the first response; module rows take their total and their class-size label from it.
	 */
	private UnitreportsNumberBean unitreportsNumberBean = null;
	private List<String> noEnterStudents = null;

	private ModuleReportsAdapter moduleReportsBasicAdapter = null;
	private ModuleReportsAdapter moduleReportsFreedomAdapter = null;
	private NoReportsPersonAdapter noReportsPersonAdapter = null;
	

	@Override
	public int getColorThemeId() {
		return R.color.unitreports_title_background_color;
	}

	@Override
	public int getUserLayoutId() {
		return R.layout.unitreports_unitdetail_activity;
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {
		//自己控制状态栏
		CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, unitreports_unitdetail_contentlayout);

		// Order matters: initData creates the lists that the adapters in initView wrap, and
		// initClick attaches listeners to those adapters before any request is sent.
		initData();
		initView();
		initClick();
		initNetData();
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		// Refresh reruns the full request chain; the lists are cleared before refilling, so rows
		// are not duplicated.
		initNetData();
	}

	private void initNetData() {
		NetSuccessFailedListener netSuccessFailedListener = new NetSuccessFailedListener() {
			@Override
			public void onSuccess(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
				// A null parse result changes nothing and starts no further requests.
				UnitreportsNumberBean number = (UnitreportsNumberBean) recevier.fromType(responseInfo);
				if (number != null) {
					unitreportsNumberBean = number;
					getTchBasicsReportInfo();
					// Shows each count against the class size, for example "18/30".
					unitreports_into_number.setText(unitreportsNumberBean.getJoinNum() + "/"
							+ unitreportsNumberBean.getClassNum());
					unitreports_finish_number.setText(unitreportsNumberBean.getFinishNum() + "/"
							+ unitreportsNumberBean.getClassNum());
				}
			}

			@Override
			public void onFailed(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
				// A failure here shows the error state, and the later requests are not started.
				showError();
			}
		};
		UnitreportsActionDo unitreportsActionDo = new UnitreportsActionDo(netSuccessFailedListener);
		unitreportsActionDo.getTchParticipantsNumInfo(mClassID,mMarketBookID,mMarketBookCatalogID);
	}

	private void initData() {
		Intent dataIntent = this.getIntent();
		if(dataIntent != null){
			// Missing extras stay null and are passed unchanged to the requests and to the next
			// screen.
			mClassID = dataIntent.getStringExtra("ClassID");
			mClassName = dataIntent.getStringExtra("ClassName");
			mMarketBookID = dataIntent.getStringExtra("MarketBookID");
			mMarketBookCatalogID = dataIntent.getStringExtra("MarketBookCatalogID");
			mShowUnitTitle = dataIntent.getStringExtra("UnitTitle");
			mShareUnitTitle = dataIntent.getStringExtra("ShareUnitTitle");
		}
		datasBasic = new ArrayList<>();
		datasSelf = new ArrayList<>();
		noEnterStudents = new ArrayList<>();
		

	}

	private void initView() {
		if(mClassName != null){
			unitreports_unitdetail_title.setText(mClassName+" 单元学习报告");
		}
		if(mShowUnitTitle != null){
			unitreports_unit_name.setText(mShowUnitTitle);
		}
		moduleReportsBasicAdapter = new ModuleReportsAdapter(rootActivity.getApplicationContext(), datasBasic,
				R.layout.unitreports_detail_module_item);
		// Both module lists use the same row layout and adapter class.
		unitreports_unit_base_recycler.setLayoutManager(new ScrollLinearLayoutManager(this));
		unitreports_unit_base_recycler.setAdapter(moduleReportsBasicAdapter);

		moduleReportsFreedomAdapter = new ModuleReportsAdapter(rootActivity.getApplicationContext(), datasSelf,
				R.layout.unitreports_detail_module_item);
		unitreports_unit_self_recycler.setLayoutManager(new ScrollLinearLayoutManager(this));
		unitreports_unit_self_recycler.setAdapter(moduleReportsFreedomAdapter);

		noReportsPersonAdapter = new NoReportsPersonAdapter(rootActivity.getApplicationContext(), noEnterStudents,
				R.layout.unitreports_detail_noin_person_item);
		// Four names per row.
		unitreports_student_name_recycler.setLayoutManager(new GridLayoutManager(this, 4) {
			@Override
			public boolean canScrollVertically() {
				// 解决ScrollView嵌套RecycleView滑动冲突 问题
				return false;
			}
		});

		unitreports_student_name_recycler.setAdapter(noReportsPersonAdapter);

	}

	private void initClick() {
		//返回事件
		unitreports_unitdetail_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//查看班级单元报告
		unitreports_look_class_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null item means the whole-class report: it skips the empty check and sends
				// formModelId 0.
				onListItemClick(null);
			}
		});
		//基础模块逻辑
		moduleReportsBasicAdapter.setItemClickListener(new RecyclerItemClickListener() {
			@Override
			public void onItemClick(View itemView, int childPos) {
				// Positions past the end of the list are ignored.
				if (datasBasic != null && datasBasic.size() > childPos) {
					onListItemClick(datasBasic.get(childPos));
				}
			}
		});
		//自主模块逻辑
		moduleReportsFreedomAdapter.setItemClickListener(new RecyclerItemClickListener() {
			@Override
			public void onItemClick(View itemView, int childPos) {
				if (datasSelf != null && datasSelf.size() > childPos) {
					onListItemClick(datasSelf.get(childPos));
				}
			}
		});
		//分享单元报告
		unitreports_share_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	/**
	 * A module with zero joined and zero finished opens nothing, which matches the hidden arrow in
	 * its row. The default target is the transcript screen; model IDs 20 and 13 switch to the
	 * repeat-type and video-list screens and add type 1. Every target receives the class, book and
	 * catalog IDs, both unit titles and the class name.
	 */
	private void onListItemClick(UnitModuleItem item) {
		if(item != null){
			if (item.getFinishNum() == 0 && item.getJoinNum() == 0) {
				return;
			}
		}
		Intent intent = new Intent(rootActivity,UnitreportsTransCriptActivity.class);
		if(item != null){
			int moduleModelID = item.getModelID();
			if(moduleModelID == 20) {
				intent = new Intent(rootActivity,UnitreportsRepeatTypeActivity.class);
				intent.putExtra("type",1);
			} else if (moduleModelID == 13) {
				intent = new Intent(rootActivity,UnitreportsVideoListActivity.class);
				intent.putExtra("type",1);
			}
			intent.putExtra("formModuleId", item.getModuleID());
			intent.putExtra("formModelId",moduleModelID);
		}else{
			intent.putExtra("formModelId",0);
		}
		intent.putExtra("ClassID",mClassID);
		intent.putExtra("MarketBookID", mMarketBookID);
		intent.putExtra("MarketBookCatalogID", mMarketBookCatalogID);
		intent.putExtra("UnitTitle",mShowUnitTitle);
		intent.putExtra("ShareUnitTitle",mShareUnitTitle);
		intent.putExtra("ClassName",mClassName);
		startActivity(intent);
		
	}

	/**
	 * Binds each name string into one grid cell.
	 */
	private class NoReportsPersonAdapter extends CommonRecycleAdapter<String> {

		public NoReportsPersonAdapter(Context context, List<String> datas, int layoutId) {
			super(context, datas, layoutId);
		}

		@Override
		protected void convert(CommonViewHolder viewHolder, String data, int position) {
			viewHolder.setText(R.id.unitreports_detail_person_name, data);

		}

	}

	private class ModuleReportsAdapter extends CommonRecycleAdapter<UnitModuleItem> {

		public ModuleReportsAdapter(Context context, List<UnitModuleItem> datas, int layoutId) {
			super(context, datas, layoutId);
		}

		@Override
		protected void convert(CommonViewHolder viewHolder, UnitModuleItem data, int position) {
			ProgressView progressView = (ProgressView) viewHolder.getView(R.id.unitreports_detail_module_progress);
			// Type 1 rows show the second marker. They show average time for model ID 58,
			// otherwise the average score when it is above zero. Type 2 rows hide the second
			// marker and show average time.
			if (data.getUnitReportType() == 1) {
				progressView.setShowBitmap2(true);
				if (data.getModelID() == 58) {
					viewHolder.setText(R.id.unitreports_detail_module_average, "平均学习：" + UnitreportsDataHelp
							.timeParse(data.getAvgSeconds()));
				} else if (data.getAvgScore() > 0) {
					viewHolder.setText(R.id.unitreports_detail_module_average, "班级平均：" + UnitreportsDataHelp
							.getFloatData(data.getAvgScore()) + "分");
				} else {
					viewHolder.setText(R.id.unitreports_detail_module_average, "班级平均：----");
				}
			} else if (data.getUnitReportType() == 2) {
				progressView.setShowBitmap2(false);
				viewHolder.setText(R.id.unitreports_detail_module_average, "平均学习：" + UnitreportsDataHelp.timeParse(
						data.getAvgSeconds()));
			}
			// setShowBitmap2 runs first, so the redraw that setProgress requests uses the new
			// flag. For a class of 30 with 12 joined and 6 finished, the segments reach 40% and
			// 20% of the width.
			progressView.setProgress(unitreportsNumberBean.getClassNum(), data.getJoinNum(), data
					.getFinishNum());
			viewHolder.setText(R.id.unitreports_detail_module_name, data.getModuleName());
			viewHolder.setText(R.id.unitreports_detail_module_allnumber, unitreportsNumberBean.getClassNum() + "");
			// The arrow is hidden exactly when onListItemClick would ignore the tap.
			if(data.getJoinNum() == 0 && data.getFinishNum() == 0){
				viewHolder.setVisibility(R.id.unitreports_detail_module_item_righticon, View.GONE);
			} else {
				viewHolder.setVisibility(R.id.unitreports_detail_module_item_righticon, View.VISIBLE);
			}
			SimpleDraweeView gradeImg = (SimpleDraweeView)viewHolder.getView(R.id.unitreports_detail_module_icon);
			gradeImg.setImageURI(data.getImgUrl());
		}

	}

	private void getTchBasicsReportInfo() {
		NetSuccessFailedListener netSuccessFailedListener = new NetSuccessFailedListener() {
			@Override
			public void onSuccess(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
				ArrayList<UnitCardsBean> cards = (ArrayList<UnitCardsBean>) recevier.fromType(responseInfo);
				if(cards != null){
					// Cleared first so a refresh replaces the names instead of adding to them;
					// only cards with status 3 are kept.
					noEnterStudents.clear();
					for (UnitCardsBean cardsBean : cards) {
						if (cardsBean.getStatus() == 3) {
							noEnterStudents.add(cardsBean.getUserName());
						}
					}
					// The heading and the grid hide and show together.
					if(noEnterStudents.size() == 0){
						unitreports_nointo_person_text.setVisibility(View.GONE);
						unitreports_nointo_person_lay.setVisibility(View.GONE);
					}else{
						unitreports_nointo_person_text.setVisibility(View.VISIBLE);
						unitreports_nointo_person_lay.setVisibility(View.VISIBLE);
						noReportsPersonAdapter.setDatas(noEnterStudents);
						noReportsPersonAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailed(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
			}
		};
		UnitreportsActionDo unitreportsActionDo = new UnitreportsActionDo(netSuccessFailedListener);
		unitreportsActionDo.getTchClassReportCardsInfo(mClassID,mMarketBookID,mMarketBookCatalogID);

		// Reusing the local variable does not affect the card request, whose action object already
		// holds the first listener. The two responses may arrive in either order; only this one
		// shows the content or the error state.
		netSuccessFailedListener = new NetSuccessFailedListener() {
			@Override
			public void onSuccess(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
				// Any exception while parsing or binding shows the error state instead of the
				// content.
				try{					
					List<UnitModuleItem> moduleItems = (List<UnitModuleItem>) recevier.fromType(responseInfo);
					if(moduleItems != null){
						datasBasic.clear();
						datasSelf.clear();
						for(UnitModuleItem unitModuleItem:moduleItems){
							// Type 1 modules go to the basic list and type 2 to the self-directed
							// list; any other type is dropped.
							if(unitModuleItem.getUnitReportType() == 1){
								datasBasic.add(unitModuleItem);
							} else if (unitModuleItem.getUnitReportType() == 2) {
								datasSelf.add(unitModuleItem);
							}
						}
						// An empty basic list is replaced by a placeholder image; the
						// self-directed list is pushed to its adapter even when empty.
						if(datasBasic.size() == 0){
							unitreports_unit_base_nocontent_img.setVisibility(View.VISIBLE);
							unitreports_unit_base_recycler.setVisibility(View.GONE);
						} else {
							unitreports_unit_base_nocontent_img.setVisibility(View.GONE);
							unitreports_unit_base_recycler.setVisibility(View.VISIBLE);
							moduleReportsBasicAdapter.setDatas(datasBasic);
							moduleReportsBasicAdapter.notifyDataSetChanged();
						}
						moduleReportsFreedomAdapter.setDatas(datasSelf);
						moduleReportsFreedomAdapter.notifyDataSetChanged();
					}
					// Content is shown even when parsing returned null, leaving the lists as they
					// were.
					showContentView();
				}catch (Exception e) {
					showError();
				}
			}

			@Override
			public void onFailed(AbstractNetRecevier recevier, String requestTag, String responseInfo) {
				showError();
			}
		};
		unitreportsActionDo = new UnitreportsActionDo(netSuccessFailedListener);
		unitreportsActionDo.getTchBasicsReportInfo(mClassID,mMarketBookID,mMarketBookCatalogID);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the share dialog only if one exists.
		if (onShareDialog != null){
			onShareDialog.dismissShare();
		}
	}

	@Override
	public String getModuleName() {
		return "unitreports";
	}
}
