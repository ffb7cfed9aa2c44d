/*
 * Feeds an ExpandableListView with a two-level book catalogue: each top-level entry is a group and
 * its V_MarketBookCatalogs list supplies the children. The highlighted child is held as a pair of
 * group and child indices, first loaded from the per-book cached position and later replaced
 * either by a data reload or by a user selection. Selecting through refreshSelectItem also
 * finishes the host activity.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:adapter
 */
public class MainlistCatalogueAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Group and child index of the highlighted entry; only a child whose positions match both is
     * drawn selected.
     */
    private int stairIndex=0;
    private int secondaryIndex=0;
    private Activity context;
    private List<MainlistCatalogueMODInfor> catalogueInfors;

    public MainlistCatalogueAdapter(Activity context, List<MainlistCatalogueMODInfor> catalogueInfors) {
        this.context = context;
        // Keeps its own copy of the list, so setCatalogueInfors can clear and refill it without
        // touching the caller's list; a null argument throws here.
        this.catalogueInfors = new ArrayList(catalogueInfors);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //===>根据本地缓存选中项
        int[] catalogueIndex = MainlistUtils.getCatalogueIndex(MainlistModuleService.getInstance().iDigitalBooks().getBookID());
        // Uses the first two entries of the cached index array for the current book ID: group
        // index, then child index.
        stairIndex=catalogueIndex[0];
        secondaryIndex=catalogueIndex[1];
    }

    /**
     * 更新选中项
     * @param stairIndex
     * @param secondaryIndex
     */
    public void refreshSelectItem(int stairIndex,int secondaryIndex){
        this.stairIndex=stairIndex;
        this.secondaryIndex=secondaryIndex;
        this.notifyDataSetChanged();
        // Closing the host activity right after the redraw means picking an entry also leaves the
        // catalogue screen.
        context.finish();
    }

    public void setCatalogueInfors(List<MainlistCatalogueMODInfor> catalogueInfors) {
        this.catalogueInfors.clear();
        this.catalogueInfors.addAll(catalogueInfors);

        //===>重新计算选中项
        int[] catalogueIndex = MainlistUtils.getCatalogueIndex(MainlistModuleService.getInstance().iDigitalBooks().getBookID());
        stairIndex=catalogueIndex[0];
        secondaryIndex=catalogueIndex[1];
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return catalogueInfors != null ? catalogueInfors.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list and an empty one both count as zero children.
        return catalogueInfors.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().size() > 0 ? catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalogueInfors.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a group without children.
        return catalogueInfors.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().size() > 0 ? catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child IDs are their positions, which hasStableIds declares stable.
        return groupPosition;
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView==null) {
            holder=new GroupViewHolder();
            convertView=inflater.inflate(R.layout.mainlist_item_catalogue_stair, null);
            holder.stairLayout = convertView.findViewById(R.id.prl_content);
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.line = convertView.findViewById(R.id.view_line);

            holder.wSLayout = convertView.findViewById(R.id.prl_without_secondary);
            holder.wSTitle = convertView.findViewById(R.id.tv_title_without_secondary);
            holder.wSLine = convertView.findViewById(R.id.view_line_without_secondary);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }
        // Every group is drawn with the primary row and divider; the alternate without-secondary
        // row stays hidden and its title is never filled.
        holder.stairLayout.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);
        holder.wSLayout.setVisibility(View.GONE);
        holder.wSLine.setVisibility(View.GONE);
        holder.title.setText(catalogueInfors.get(groupPosition).getMarketBookCatalogName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView==null) {
            holder=new ChildViewHolder();
            convertView=inflater.inflate(R.layout.mainlist_item_catalogue_secondary, null);
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.line = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)convertView.getTag();
        }

        // Selection is set in both branches because a recycled view keeps its previous state.
        // Example: with stairIndex 1 and secondaryIndex 2 only the third child of the second group
        // is highlighted; after a group-only pick the pair is (g, 0), and group g has no children,
        // so nothing is highlighted.
        if(groupPosition==stairIndex && childPosition==secondaryIndex){
            holder.title.setSelected(true);
        } else {
            holder.title.setSelected(false);
        }

        // The child list is read without a null check; the list only asks for child positions
        // below getChildrenCount, which is zero when that list is null.
        holder.title.setText(catalogueInfors.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogName());
        holder.line.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the fragment's onChildClick.
        return true;
    }

    private class GroupViewHolder{
        public PercentRelativeLayout stairLayout;
        public TextView title;
        public View line;

        public PercentRelativeLayout wSLayout;
        public TextView wSTitle;
        public View wSLine;
    }

    private class ChildViewHolder{
        public TextView title;
        public View line;
    }


}
