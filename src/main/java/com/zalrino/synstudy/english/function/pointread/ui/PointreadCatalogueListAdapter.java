/*
 * Drives an expandable two-level table of contents. Each group is a top-level
 * PointreadMODCatalogueInfor, and its children are that entry's V_MarketBookCatalogs sub-list.
 * This is the same type PointreadActionDo.getBookCatalog asks the response to be parsed into.
 * setDate swaps in a new list and refreshes the view, and every count and view method reads that
 * one list field. Group and child rows each use their own layout and holder class, cached in the
 * view tag.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadMODCatalogueInfor;

import java.util.List;

/**
 * 目录展示列表
 **/

public class PointreadCatalogueListAdapter extends BaseExpandableListAdapter {

    /**
     * Stays null until setDate receives a non-empty list.
     */
    private List<PointreadMODCatalogueInfor> list;
    private Context mContext;

    public PointreadCatalogueListAdapter(Context context) {
        this.mContext = context;
    }

    public void setDate(List<PointreadMODCatalogueInfor> list) {
        // A null or empty list is ignored: the old data stays and no refresh happens, so this
        // method cannot clear the list.
        if (list != null && list.size() > 0) {
            this.list = list;
        } else {
            return;
        }
        // The widget is notified only after a real replacement.
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gives zero for a null list, a null group entry or a null sub-list; a group with three
        // sub-catalogues gives 3.
        if (list != null && list.size() > 0) {
            PointreadMODCatalogueInfor mod = list.get(groupPosition);
            if (mod == null) {
                return 0;
            } else {
                if (mod.getV_MarketBookCatalogs() != null) {
                    return mod.getV_MarketBookCatalogs().size();
                } else {
                    return 0;
                }
            }
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups and children resolve to nothing and all ids are 0, so click listeners must look
        // entries up by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pointread_diandu_father, null);
            holder.tv_FartherContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // There is no null check on list here; this relies on the widget asking for group views
        // only when getGroupCount is positive.
        PointreadMODCatalogueInfor mod = list.get(groupPosition);
        if (mod != null) {
            // Concatenating with "" turns a null name into the text "null" rather than throwing.
            holder.tv_FartherContent.setText("" + mod.getMarketBookCatalogName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pointread_diandu_child, null);
            holder.tv_ChildContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_ChildNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.viewLine = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PointreadMODCatalogueInfor mod = list.get(groupPosition);
        if (mod != null) {
            if (mod.getV_MarketBookCatalogs() != null) {
                List<PointreadMODCatalogueInfor> group = mod.getV_MarketBookCatalogs();
                PointreadMODCatalogueInfor subGroup = group.get(childPosition);
                if (subGroup != null) {
                    holder.tv_ChildContent.setText("" + subGroup.getMarketBookCatalogName());
                    // Shows the sub-catalogue's start page with the "页" suffix, e.g. 12 becomes
                    // "12页".
                    holder.tv_ChildNum.setText(subGroup.getStartPage() + "页");
                }
                // Hides the divider only under the last child: with 4 children, position 3 gets
                // GONE and 0 to 2 get VISIBLE. Both branches set visibility because recycled rows
                // keep the old state.
                if (childPosition == (group.size() - 1)) {
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the widget delivers child clicks.
        return true;
    }

    private class Holder {
        TextView tv_ChildContent;
        TextView tv_ChildNum;
        ImageView viewLine;
    }

    private class GroupHolder {
        TextView tv_FartherContent;
    }
}
