/*
 * Feeds a two-level catalogue to an ExpandableListView. Each group is a ReadreciteCatalogueInfo,
 * and its children come from getChildList. Group and child rows share one layout and are recycled
 * through holders kept in each view's tag. A group is greyed and marked when it has neither
 * children nor resources, and a child is greyed when it has no resources. A child that has lessons
 * shows a nested RecyclerView, and taps on it reach the activity's doAfterClickLesson only when
 * resources exist.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteCatalogueInfo;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ReadreciteCatalogueAdapter extends BaseExpandableListAdapter {
    private ReadreciteMainActivity activity;
    /**
     * The count methods treat null as empty. getGroup, getChild and the holders index it without
     * checks, so callers must keep positions within those counts.
     */
    private List<ReadreciteCatalogueInfo> datas;
    private ExpandableListView expandableListView;

    public ReadreciteCatalogueAdapter(ReadreciteMainActivity activity, List<ReadreciteCatalogueInfo> datas,ExpandableListView expandableListView) {
        this.activity = activity;
        this.datas = datas;
        this.expandableListView = expandableListView;
    }

    /**
     * Swaps in the given list reference and redraws every visible row.
     */
    public void setDatas(List<ReadreciteCatalogueInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a missing child list or for a position past the end. For example,
        // groupPosition 3 with three groups gives 0.
        if (datas != null && datas.size() > groupPosition && datas.get(groupPosition).getChildList() != null) {
            return datas.get(groupPosition).getChildList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is just the position, so it follows the row's place in the list, not its data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group. For example, the first child of any group has id
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A fresh view gets a new holder stored in its tag. A recycled view reuses the holder
        // already in its tag.
        if (convertView == null) {
            holder = new GroupViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.setData(groupPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.setData(groupPosition, childPosition);
        return convertView;
    }

    private class GroupViewHolder extends ViewHolder {
        ImageView iv_icon;
        TextView tv_text;
        View v_line;
        TextView tv_no;
        ExtDraweeView edv_play;

        public GroupViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.readrecite_main_catalogue_item);
        }

        public void setData(int position) {
            ReadreciteCatalogueInfo catalogueInfo = datas.get(position);
            // Colour and marker are reset on every bind, because a recycled row may still carry
            // the grey state of an earlier row.
            tv_text.setTextColor(activity.getResources().getColor(R.color.readrecite_color_green));
            tv_text.setText(catalogueInfo.getCatalogName());
            tv_no.setVisibility(View.INVISIBLE);
            int playVisibility = View.GONE;
            if (catalogueInfo.isPlay()) {
                playVisibility = View.VISIBLE;
            }
            edv_play.setVisibility(playVisibility);
            // The play effect image is set on every bind, even when the view is hidden.
            edv_play.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_main_list_play_effect), true);
            // Both conditions must hold: no children, or an empty child list, and
            // getIsExistResources equal to 0. A group that has children stays green even without
            // resources.
            if ((catalogueInfo.getChildList() == null || catalogueInfo.getChildList().size() == 0)
                    && catalogueInfo.getIsExistResources() == 0) {
                tv_text.setTextColor(activity.getResources().getColor(R.color.readrecite_color_grey));
                tv_no.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ChildViewHolder extends ViewHolder {
        ImageView iv_icon;
        TextView tv_text;
        View v_line;
        TextView tv_no;
        ExtDraweeView edv_play;
        ReadreciteRecycleView rv_lesson;
        ReadreciteCatalogueLessonAdapter adapter;

        public ChildViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.readrecite_main_catalogue_item);
        }

        public void setData(int groupPosition, int childPosition) {
            ReadreciteCatalogueInfo catalogueInfo = datas.get(groupPosition).getChildList().get(childPosition);
            // Child rows hide the icon and clear the selected state that a recycled view may still
            // hold.
            iv_icon.setVisibility(View.INVISIBLE);
            tv_text.setTextColor(activity.getResources().getColor(R.color.readrecite_main_catalogue_textcolor));
            tv_text.setSelected(false);
            tv_text.setText(catalogueInfo.getCatalogName());
            tv_no.setVisibility(View.INVISIBLE);
            int playVisibility = View.GONE;
            if (catalogueInfo.isPlay()) {
                playVisibility = View.VISIBLE;
            }
            edv_play.setVisibility(playVisibility);
            edv_play.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_main_list_play_effect), true);
            // Only a value of 0 greys the row. Any other value leaves it in the normal colour.
            if (catalogueInfo.getIsExistResources() == 0) {
                tv_text.setTextColor(activity.getResources().getColor(R.color.readrecite_color_grey));
                tv_no.setVisibility(View.VISIBLE);
            }
            if (catalogueInfo.getLessonList() != null && catalogueInfo.getLessonList().size() > 0) {
                // The nested adapter and layout manager are created once per holder. When the row
                // is recycled, the existing adapter just receives the new lesson list.
                if (adapter == null) {
                    adapter = new ReadreciteCatalogueLessonAdapter(activity, catalogueInfo.getLessonList());
                    rv_lesson.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    rv_lesson.setLayoutManager(layoutManager);
                } else {
                    adapter.setDatas(catalogueInfo.getLessonList());
                }
                // The listener is replaced on each bind, so it captures this row's catalogueInfo
                // and positions. For example, tapping the third lesson of child 1 in group 0 calls
                // doAfterClickLesson(0, 1, 2), but only when getIsExistResources is 1.
                adapter.setItemClickListener(new ReadreciteCatalogueLessonAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (catalogueInfo.getIsExistResources() == 1) {
                            activity.doAfterClickLesson(groupPosition, childPosition, position);
                        }
                    }
                });
                rv_lesson.setVisibility(View.VISIBLE);
            } else {
                // Rows without lessons hide the nested list, so a recycled row doesn't show old
                // lessons.
                rv_lesson.setVisibility(View.GONE);
            }

        }
    }
}
