/*
 * Backs an ExpandableListView with one group row per module in moduleInfos and child rows whose
 * kind depends on the module's ID string. The constructor and setData first fill in missing listen
 * and prepare items from the fragment's current catalogue name, so the child rows for IDs "19" and
 * "58" have an object to bind. Group rows handle their own touches: a touch near the left edge
 * toggles the module's selection, and a touch elsewhere expands or collapses it. Child rows show
 * one of four panels, write selection and play-count changes straight into the shared model
 * objects, then call notifyDataSetChanged and fragment.onContentSelected.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeRecycleView;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangePrepareItem;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeSelectContentSynchronousAdapter extends BaseExpandableListAdapter
{
	/**
	 * Group data, possibly null (getGroupCount then reports 0). setData replaces it, and the touch
	 * and click handlers change its entries in place.
	 */
	private List<ArrangeModuleInfo> moduleInfos;
	/**
	 * Supplies the current catalogue, context and string resources. It also receives the
	 * onContentSelected, onContentClicked, clickTrumpet and stopSound callbacks.
	 */
	private ArrangeSelectContentSynchronousFragment fragment;
	/**
	 * Group rows consume their own touches, so the adapter needs this view to expand and collapse
	 * groups itself.
	 */
	private ExpandableListView expandableListView;

	public ArrangeSelectContentSynchronousAdapter(ArrangeSelectContentSynchronousFragment fragment, ExpandableListView expandableListView, List<ArrangeModuleInfo> moduleInfos) {
		this.fragment = fragment;
		this.expandableListView = expandableListView;
		this.moduleInfos = moduleInfos;
		// Must run before the list binds rows; otherwise the "19" and "58" child rows find a null
		// item and return before binding their panel.
		neatenModuleInfos();
	}

	public void setData(List<ArrangeModuleInfo> moduleInfos) {
		this.moduleInfos = moduleInfos;
		// Filling in items before notifying ensures the rebind already sees them.
		neatenModuleInfos();
		notifyDataSetChanged();
	}

	/**
	 * Only items that are still null get created, so running this again on the same list keeps
	 * existing play counts and selections. For example, a "19" module without listen info gets a
	 * new ArrangeListenInfo carrying the catalogue name.
	 */
	private void neatenModuleInfos() {
		if (moduleInfos != null) {
			// Stays empty when the fragment has no current catalogue.
			String catalogueName = "";
			if (fragment.getCurrentCatalogue() != null) {
				catalogueName = fragment.getCurrentCatalogue().getMarketBookCatalogName();
			}

			for (ArrangeModuleInfo moduleInfo : moduleInfos) {
				if ("19".equals(moduleInfo.getModelID())) {
					if (moduleInfo.getListenInfo() == null) {
						moduleInfo.setListenInfo(new ArrangeListenInfo(catalogueName));
					}
				} else if ("58".equals(moduleInfo.getModelID())) {
					if (moduleInfo.getPrepareItem() == null) {
						moduleInfo.setPrepareItem(new ArrangePrepareItem("课前预习", catalogueName));
					}
				}
			}
		}
	}

	@Override public int getGroupCount() {
		return moduleInfos != null ? moduleInfos.size() : 0;
	}

	@Override public int getChildrenCount(int groupPosition) {
		// ID "13" reports a single child because that one row shows the whole video list as a
		// grid. ID "20" has one child per speak sub-module, or 0 when that list is null. IDs "19"
		// and "58" have one child each, and any other ID has none, so expanding it shows nothing.
		if ("13".equals(moduleInfos.get(groupPosition).getModelID())) {
			return 1;
		} else if ("20".equals(moduleInfos.get(groupPosition).getModelID())) {
			if (moduleInfos.get(groupPosition).getSpeakSubModuleInfos() != null) { return moduleInfos.get(groupPosition).getSpeakSubModuleInfos().size(); }
		} else if ("19".equals(moduleInfos.get(groupPosition).getModelID())) {
			return 1;
		} else if ("58".equals(moduleInfos.get(groupPosition).getModelID())) {
			return 1;
		}
		return 0;
	}

	@Override public Object getGroup(int groupPosition) {
		return moduleInfos.get(groupPosition);
	}

	/**
	 * Follows the same ID cases as getChildrenCount and returns null for other IDs or when the
	 * needed list is null.
	 */
	@Override public Object getChild(int groupPosition, int childPosition) {
		if ("13".equals(moduleInfos.get(groupPosition).getModelID())) {
			if (moduleInfos.get(groupPosition).getVideoInfos() != null) { return moduleInfos.get(groupPosition).getVideoInfos().get(childPosition); }
		} else if ("20".equals(moduleInfos.get(groupPosition).getModelID())) {
			if (moduleInfos.get(groupPosition).getSpeakSubModuleInfos() != null) { return moduleInfos.get(groupPosition).getSpeakSubModuleInfos().get(childPosition); }
		} else if ("19".equals(moduleInfos.get(groupPosition).getModelID())) {
			return moduleInfos.get(groupPosition).getListenInfo();
		} else if ("58".equals(moduleInfos.get(groupPosition).getModelID())) {
			return moduleInfos.get(groupPosition).getPrepareItem();
		}
		return null;
	}

	/**
	 * Group IDs are positions and child IDs are indices within their group, so child IDs repeat
	 * across groups.
	 */
	@Override public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override public boolean hasStableIds() {
		return true;
	}

	@Override public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The holder is kept in the view's tag so recycled rows skip inflation. The row is still
		// rebound on every call because a recycled view carries another group's data.
		final GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder(parent);
			convertView = holder.itemView;
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		holder.setData(moduleInfos.get(groupPosition), groupPosition);

		return convertView;
	}

	@Override public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildHolder holder;
		if (convertView == null) {
			holder = new ChildHolder(parent);
			convertView = holder.itemView;
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}

		// The holder looks up the module again by groupPosition, so it always reflects the current
		// moduleInfos.
		holder.setData(groupPosition, childPosition);

		return convertView;
	}

	@Override public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class GroupViewHolder extends ViewHolder {
		public ImageView ib_check;
		public TextView tv_title;
		public TextView tv_already_select_num;
		public ImageView iv_arrow;

		public GroupViewHolder(ViewGroup parent) {
			super(parent, R.id.class, R.layout.arrange_select_content_synchronous_item);
		}

		public void setData(final ArrangeModuleInfo moduleInfo, final int groupPosition) {
			ib_check.setSelected(moduleInfo.isSelect());
			tv_title.setText(moduleInfo.getModuleName());

			// 已勾选内容数量
			int selectedCount = moduleInfo.getSeletedChildNum();
			// INVISIBLE rather than GONE keeps the badge's space, so the title does not shift when
			// the count goes to zero. The text is still set below.
			if (selectedCount <= 0) {
				tv_already_select_num.setVisibility(View.INVISIBLE);
			} else {
				tv_already_select_num.setVisibility(View.VISIBLE);
			}
			tv_already_select_num.setText(""+selectedCount);

			// The arrow is set from the list's real expand state, because a recycled row may hold
			// the other drawable.
			if (expandableListView.isGroupExpanded(groupPosition)) {
				iv_arrow.setBackgroundResource(R.drawable.arrange_select_content_right_arrow_expand);
			} else {
				iv_arrow.setBackgroundResource(R.drawable.arrange_select_content_right_arrow);
			}

			// A new listener is set on every bind so it captures this row's moduleInfo and
			// groupPosition. It returns true for every event, so the list's own group-click
			// expansion never runs, and this listener has to expand and collapse the group itself.
			itemView.setOnTouchListener(new View.OnTouchListener()
			{
				// Holds the ACTION_DOWN position; the decision on ACTION_UP uses where the finger
				// went down, not where it lifted.
				float x = 0;
				@Override public boolean onTouch(View v, MotionEvent event) {
					final int width = v.getMeasuredWidth();
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							x = event.getX();
							break;
						case MotionEvent.ACTION_UP:
							boolean synHasContent = moduleInfo.isSynHasContent();
							// A touch in the left part of the row toggles the check box, elsewhere it expands/collapses
							if (x/(float)width <= 0.1226F) {
								// When a module has no synchronized content, both actions are
								// refused with a toast and the event is still consumed.
								if (!synHasContent) {
									ToastUtil.ToastString(fragment.getContext(), "当前模块没有内容可勾选");
									return true;
								}
								// The new state comes from the check view rather than the model,
								// and both are then updated together. notifyDataSetChanged redraws
								// the badges and child buttons, and the fragment is told so it can
								// react to the new selection.
								boolean selected = !ib_check.isSelected();
								moduleInfo.setSelect(selected);
								ib_check.setSelected(selected);
								notifyDataSetChanged();
								fragment.onContentSelected();
							} else {
								if (!synHasContent) {
									ToastUtil.ToastString(fragment.getContext(), "当前模块没有内容可展开");
									return true;
								}
								// The arrow is swapped right away to match; the next getGroupView
								// would set the same drawable.
								if (expandableListView.isGroupExpanded(groupPosition)) {
									expandableListView.collapseGroup(groupPosition);
									iv_arrow.setBackgroundResource(R.drawable.arrange_select_content_right_arrow);
								} else {
									expandableListView.expandGroup(groupPosition, true);
									iv_arrow.setBackgroundResource(R.drawable.arrange_select_content_right_arrow_expand);
								}
							}
							break;
						default:
							break;
					}
					return true;
				}
			});
		}
	}

	/**
	 * Holds a single layout with four panels (speak, dub, listen, prepare). Each bind makes
	 * exactly one panel visible according to the module ID and hides the rest.
	 */
	public class ChildHolder extends ViewHolder {
		private PercentRelativeLayout prl_speak;
		private TextView tv_speak_text;
		private Button btn_speak_remove_and_add;
		private View v_speak_space;

		private PercentRelativeLayout prl_dub;
		/**
		 * Created on the first "13" bind and then only given new video lists, so a recycled holder
		 * keeps its grid and layout manager.
		 */
		private ArrangeDubChildAdapter adapter;
		private ArrangeRecycleView rv_dub_content;

		private PercentRelativeLayout prl_listen;
		private TextView tv_listen_text;
		private TextView tv_listen_times;
		private ImageButton ib_listen_add;
		private ImageButton ib_listen_cut;
		private ImageButton ib_listen_trumpet;
		private Button btn_listen_remove_and_add;

		private PercentRelativeLayout prl_prepare;
		private TextView tv_prepare_title;
		private TextView tv_prepare_text;
		private Button btn_prepare_remove_and_add;

		public ChildHolder(ViewGroup parent) {
			super(parent, R.id.class, R.layout.arrange_select_content_synchronous_sub_item);
		}

		public void setData(final int groupPosition, final int childPosition) {
			final ArrangeModuleInfo moduleInfo = moduleInfos.get(groupPosition);
			// Only the "20" and "58" cases set a row click listener, so it is cleared first to
			// stop a recycled row from reporting a stale position.
			itemView.setOnClickListener(null);
			switch (moduleInfo.getModelID()) {
				case "20":
					// Picked by childPosition, the same list getChildrenCount used for its count.
					final ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo speakSubModuleInfo = moduleInfo.getSpeakSubModuleInfos().get(childPosition);
					prl_speak.setVisibility(View.VISIBLE);
					prl_dub.setVisibility(View.GONE);
					prl_listen.setVisibility(View.GONE);
					prl_prepare.setVisibility(View.GONE);
					tv_speak_text.setText(speakSubModuleInfo.getSecondModuleName());
					btn_speak_remove_and_add.setSelected(speakSubModuleInfo.isSelect());
					if (speakSubModuleInfo.isSelect()) {
						btn_speak_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
					} else {
						btn_speak_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
					}
					// The spacer is reset to GONE on each bind and shown only under the group's
					// last sub-module. With three sub-modules, only childPosition 2 shows it.
					v_speak_space.setVisibility(View.GONE);
					if (moduleInfos != null && moduleInfos.get(groupPosition).getSpeakSubModuleInfos() != null && childPosition == moduleInfos.get(groupPosition).getSpeakSubModuleInfos().size()-1) {
						v_speak_space.setVisibility(View.VISIBLE);
					}
					// Flips the sub-module's selection and swaps the button text between the
					// remove and add strings. notifyDataSetChanged then refreshes the group's
					// selected-count badge before the fragment is notified.
					btn_speak_remove_and_add.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							if (!v.isSelected()) {
								v.setSelected(true);
								speakSubModuleInfo.setSelect(true);
								btn_speak_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
							} else {
								v.setSelected(false);
								speakSubModuleInfo.setSelect(false);
								btn_speak_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
							}

							notifyDataSetChanged();

							fragment.onContentSelected();
						}
					});
					// Taps on the row body outside the button report the position to the fragment.
					itemView.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View view) {
							fragment.onContentClicked(groupPosition, childPosition);
						}
					});
					break;
				case "13":
					prl_dub.setVisibility(View.VISIBLE);
					prl_listen.setVisibility(View.GONE);
					prl_speak.setVisibility(View.GONE);
					prl_prepare.setVisibility(View.GONE);
					// The two-column GridLayoutManager is attached only once, together with the
					// adapter.
					if (adapter == null) {
						adapter = new ArrangeDubChildAdapter(fragment, moduleInfo.getVideoInfos());
						rv_dub_content.setAdapter(adapter);
						rv_dub_content.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
					} else {
						adapter.setVideoInfos(moduleInfo.getVideoInfos());
					}
					break;
				case "19":
					prl_listen.setVisibility(View.VISIBLE);
					prl_speak.setVisibility(View.GONE);
					prl_dub.setVisibility(View.GONE);
					prl_prepare.setVisibility(View.GONE);
					final ArrangeListenInfo listenInfo = moduleInfo.getListenInfo();
					// The listen panel is already visible at this point, but its contents are left
					// unbound when there is no item.
					if (listenInfo == null) {
						return ;
					}
					tv_listen_text.setText(listenInfo.getTitle());
					// The count is shown zero-padded to two digits, so 5 becomes "05". The +/-
					// handlers parse it back from this text.
					tv_listen_times.setText(String.format("%02d", listenInfo.getTimes()));
					btn_listen_remove_and_add.setSelected(listenInfo.isSelect());
					if (listenInfo.isSelect()) {
						btn_listen_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
					} else {
						btn_listen_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
					}
					// Reset on every bind so a recycled row does not show a playing state. Each
					// click starts playback through clickTrumpet when unselected or calls
					// stopSound when selected, then flips the state.
					ib_listen_trumpet.setSelected(false);
					ib_listen_trumpet.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							if (!v.isSelected()) {
								fragment.clickTrumpet(listenInfo);
							} else {
								fragment.stopSound();
							}
							v.setSelected(!v.isSelected());
						}
					});
					ib_listen_cut.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							// The count is read from the TextView rather than listenInfo; "05"
							// parses to 5. The floor is 1: at 1 a minimum tip is shown and nothing
							// changes, while 3 becomes 2, which is displayed as "02" and saved.
							int times = Integer.parseInt(tv_listen_times.getText().toString().trim());
							if (times <= 1) {
								ToastUtil.ToastString(fragment.getContext(), fragment.iResource().getString("arrange_min_time_tips"));
							} else {
								times--;
								tv_listen_times.setText(String.format("%02d", times));
								listenInfo.setTimes(times);
							}
						}
					});
					ib_listen_add.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							int times = Integer.parseInt(tv_listen_times.getText().toString().trim());
							// The ceiling is 99, where a maximum tip is shown instead.
							if (times >= 99) {
								ToastUtil.ToastString(fragment.getContext(), fragment.iResource().getString("arrange_max_time_tips"));
							} else {
								times++;
								tv_listen_times.setText(String.format("%02d", times));
								listenInfo.setTimes(times);
							}
							// Whether or not the count changed, an unselected listen item becomes
							// selected. For example, an unselected item at "04" becomes "05" and
							// is selected, and the fragment is notified.
							if (!btn_listen_remove_and_add.isSelected()) {
								btn_listen_remove_and_add.setSelected(true);
								listenInfo.setSelect(true);
								btn_listen_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
								notifyDataSetChanged();
								fragment.onContentSelected();
							}
						}
					});
					// Follows the same toggle pattern as the speak button, writing to listenInfo.
					btn_listen_remove_and_add.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							if (!v.isSelected()) {
								v.setSelected(true);
								listenInfo.setSelect(true);
								btn_listen_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
							} else {
								v.setSelected(false);
								listenInfo.setSelect(false);
								btn_listen_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
							}

							notifyDataSetChanged();

							fragment.onContentSelected();
						}
					});
					break;
				case "58":
					prl_prepare.setVisibility(View.VISIBLE);
					prl_listen.setVisibility(View.GONE);
					prl_speak.setVisibility(View.GONE);
					prl_dub.setVisibility(View.GONE);
					// As with listen, the panel stays visible but unbound when there is no item.
					final ArrangePrepareItem prepareItem = moduleInfo.getPrepareItem();
					if (prepareItem == null) {
						return ;
					}
					tv_prepare_text.setText(prepareItem.title);
					tv_prepare_title.setText(prepareItem.subTitle);
					btn_prepare_remove_and_add.setSelected(prepareItem.isSelect);
					if (prepareItem.isSelect) {
						btn_prepare_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
					} else {
						btn_prepare_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
					}
					// Toggles by writing the item's isSelect field directly, then refreshes the
					// list and notifies the fragment like the other buttons.
					btn_prepare_remove_and_add.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View v) {
							if (!v.isSelected()) {
								v.setSelected(true);
								prepareItem.isSelect = true;
								btn_prepare_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
							} else {
								v.setSelected(false);
								prepareItem.isSelect = false;
								btn_prepare_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
							}

							notifyDataSetChanged();

							fragment.onContentSelected();
						}
					});
					// Like the speak rows, taps on the row body report the group and child
					// position to the fragment.
					itemView.setOnClickListener(new View.OnClickListener()
					{
						@Override public void onClick(View view) {
							fragment.onContentClicked(groupPosition, childPosition);
						}
					});
					break;
			}
		}
	}
}
