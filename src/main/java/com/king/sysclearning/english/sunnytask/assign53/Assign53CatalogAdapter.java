/*
 * Feeds a two-level catalog into an ExpandableListView. Each Assign53Catalog is a group row that
 * shows its name, and each entry of its getSecondCatalogList() is a child row that shows its name
 * and page number. The adapter keeps a reference to the list passed to its constructor and reads
 * counts and items from it on every call, without copying it. Row views are reused through a
 * holder object stored in each view's tag.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53Catalog;
import com.sz.syslearning.R;

import java.util.ArrayList;

/**
 * 课程目录适配器
 */
public class Assign53CatalogAdapter extends BaseExpandableListAdapter {

    Context mContext;
    ArrayList<Assign53Catalog> mCatalogs;
    LayoutInflater mInflater;

    /**
     * These holder fields are overwritten on every getGroupView/getChildView call and only point
     * at the holder of the row bound most recently; they carry nothing from one call to the next.
     */
    ParentViewHolder parentViewHolder;
    ChildViewHolder childViewHolder;

    public Assign53CatalogAdapter(Context mContext, ArrayList<Assign53Catalog> catalogs) {
        this.mContext = mContext;
        this.mCatalogs = catalogs;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return mCatalogs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group needs a non-null second-level list; a null list would throw here and in
        // getChild and getChildView.
        return mCatalogs.get(groupPosition).getSecondCatalogList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCatalogs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return mCatalogs.get(groupPosition).getSecondCatalogList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions, so a child ID is unique only within its group; hasStableIds
        // reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The layout is inflated and its TextView looked up only when no recycled view is offered;
        // a recycled view brings its holder in the tag, so binding skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_cata_parent, parent, false);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.parentTextView = convertView.findViewById(R.id.tv_unit_name);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        parentViewHolder.parentTextView.setText(mCatalogs.get(groupPosition).getCatalogName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_cata_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.childTextView = convertView.findViewById(R.id.tv_part_name);
            childViewHolder.pageTextView = convertView.findViewById(R.id.tv_part_page);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.childTextView.setText(mCatalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getCatalogName());
        // The page number is followed by the suffix "页", so page 12 shows as "12页".
        childViewHolder.pageTextView.setText(mCatalogs.get(groupPosition).getSecondCatalogList().get(childPosition).getPageNo() + "页");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the fragment's OnChildClickListener.
        return true;
    }

    class ParentViewHolder {
        TextView parentTextView;
    }

    class ChildViewHolder {
        TextView childTextView;
        TextView pageTextView;
    }
}
