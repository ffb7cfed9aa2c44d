/*
 * Adapter for a two-level expandable catalogue: each group is an XyworkbookEStair, and each child
 * is one of its secondaries. Child rows show a title and a page range, and a tap on a group or a
 * child goes through doActionWork, which opens XyworkbookMainActivity at that position when access
 * allows. Access is held in combo, which is set from the permissions check in the constructor and
 * may be switched on later by the permission callback. The first child of the first group opens
 * whatever combo holds.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxuePermissionsController;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEStair;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookViewHolder;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookModuleService;
import com.zalrino.english.youxue.xyworkbook.logic.XyworkbookPermissionsController;
import com.cylafen.kinsun.core.holder.HelperUtil;

import java.util.List;

/**
 * 目录列表适配器
 *
 */
public class XyworkbookListTitleAdapter extends BaseExpandableListAdapter {
	private XyworkbookMainActivity mActivity; //所属的Activity
	private LayoutInflater inflater;
	private List<XyworkbookEStair> eStairs;
	/**
	 * When true, a tap on any entry opens it; when false, only entry (0,0) does.
	 */
	private boolean combo = false;

	@SuppressWarnings("deprecation")
	public XyworkbookListTitleAdapter(XyworkbookMainActivity activity, List<XyworkbookEStair> xyworkbookEStairs) {
		mActivity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.eStairs = xyworkbookEStairs;
		XyworkbookPermissionsController xyworkbookPermissionsController = new XyworkbookPermissionsController();
		combo = xyworkbookPermissionsController
				.hasPermissionsAccess(XyworkbookModuleService.getInstance().iDigitalBooks().getBookID());

	}

	/**
	 * 
	 * @param groupPosition
	 *            组的位置。 （注意组里面没有ID号）
	 * @param childPosition
	 *            组里面的某一项
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// When a group has no secondaries, this returns the boxed Integer 0 and not null.
		if ((eStairs.get(groupPosition).getSecondaries() != null)
				&& (eStairs.get(groupPosition).getSecondaries().size() != 0)) {
			return eStairs.get(groupPosition).getSecondaries().get(childPosition);
		} else {
			return 0;
		}

	}

	/**
	 * 
	 * @param groupPosition
	 *            组的位置
	 * @param childPosition
	 *            组里面的某一项
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, since each one is only the position within its group.
		return childPosition;
	}

	/**
	 * 得到子item需要显示的数据
	 * 
	 * @param groupPosition
	 *            父条目位置
	 * @param childPosition
	 *            子条目位置
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xyworkbook_list_title_adapter_item_son, null);
		}
		TextView soundidTextView = (TextView) XyworkbookViewHolder.findViewById(convertView, R.id.tv_son_content);
		TextView pageTextView = (TextView) XyworkbookViewHolder.findViewById(convertView, R.id.tv_pages);
		ImageView sound = (ImageView) XyworkbookViewHolder.findViewById(convertView, R.id.sound);
		RelativeLayout layout_son = (RelativeLayout) XyworkbookViewHolder.findViewById(convertView, R.id.layout_son);// 点击区域

		String title = null;
		String pageRange = null;
		if ((eStairs.get(groupPosition).getSecondaries() != null)
				&& (eStairs.get(groupPosition).getSecondaries().size() != 0)) {
			title = eStairs.get(groupPosition).getSecondaries().get(childPosition).getTitle();

			// A secondary shows the page range of its first page; a secondary with an empty pages
			// list throws IndexOutOfBoundsException here.
			pageRange = eStairs.get(groupPosition).getSecondaries()
					.get(childPosition).getPages().get(0).getPageRange();
		} else {
			title = eStairs.get(groupPosition).pages.get(childPosition).Title;
			pageRange = eStairs.get(groupPosition).pages.get(childPosition).getPageRange();
		}
		// Recycled row views keep their old visibility, so both branches set it: the sound icon is
		// hidden on the last child of a group and shown on every other child.
		if (isLastChild) {
			sound.setVisibility(View.GONE);
		} else {
			sound.setVisibility(View.VISIBLE);
		}
		// For example, a pageRange of "3-5" becomes "第3-5页".
		String pages = "第" + pageRange + "页";
		HelperUtil.initSetText(pageTextView, pages);
		HelperUtil.initSetText(soundidTextView, title);

		// The listener is set again on every bind so that a recycled row captures the positions it
		// now shows.
		layout_son.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doActionWork(groupPosition, childPosition);
			}
		});

		return convertView;
	}

	private void doActionWork(int groupPosition, int childPosition) {
		// 第一项直接进入
		if (groupPosition == 0 && childPosition == 0) {
			doNextFragment(groupPosition, childPosition);
			return;
		}
		if (combo) {// 套餐课程
			doNextFragment(groupPosition, childPosition);
		} else {// 单品课程
			XyworkbookPermissionsController permissionsController = new XyworkbookPermissionsController();
			// In this branch the tap itself does not navigate; the callback can only turn combo
			// on, so that a later tap opens the entry.
			permissionsController.judgeCurrentCoursePermissions("xyworkbook",
					new YouxuePermissionsController.CoursePermissionsResult() {
						@Override
						public void onCombo() {
							// When currGlobalPayOhters is set and currGlobalAccess is not, nothing
							// changes; in every other case, combo and currGlobalPayisHasPay become
							// true.
							if (XymainlistConstant.currGlobalPayOhters && !XymainlistConstant.currGlobalAccess) {
							} else {
								combo = true;
								XymainlistConstant.currGlobalPayisHasPay = true;
							}
						}
					});
		}
	}

	/**
	 * 获取需要显示的子条目的个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if ((eStairs.get(groupPosition).getSecondaries() != null)
				&& (eStairs.get(groupPosition).getSecondaries().size() != 0)) {
			return eStairs.get(groupPosition).getSecondaries().size();
		} else {
			return 0;
		}

	}

	/**
	 * 得到父类item中需要显示的数据
	 * 
	 * @param groupPosition
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return eStairs.get(groupPosition);
	}

	/**
	 * 得到父条目的个数
	 */
	@Override
	public int getGroupCount() {
		// A null or empty list gives zero groups, but the other methods index eStairs without a
		// null check.
		if (eStairs == null || eStairs.size() <= 0) {
			return 0;
		} else {
			return eStairs.size();
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 得到父条目的视图
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xyworkbook_list_title_adapter_item_parent, null);
		}
		TextView parentTextView = (TextView) XyworkbookViewHolder.findViewById(convertView, R.id.tv_parent);
		HelperUtil.initSetText(parentTextView, eStairs.get(groupPosition).getTitle());
		// A header tap acts like a tap on that group's first child; for example, the group 2
		// header calls doActionWork(2, 0).
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doActionWork(groupPosition, 0);
			}
		});
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Starts a new XyworkbookMainActivity on top of the current one, without finishing it, passing
	 * index 2, the group and child positions, and the current ResPath.
	 */
	public void doNextFragment(int groupPosition, int childPosition) {
		Intent intent = new Intent();
		intent.setClass(mActivity, XyworkbookMainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("index", 2);
		bundle.putInt("FirstIitle", groupPosition);
		bundle.putInt("SecondIitle", childPosition);
		bundle.putString("ResPath", mActivity.getResPath());
		intent.putExtras(bundle);
		mActivity.startActivity(intent);
	}

}
