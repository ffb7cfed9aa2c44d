/*
 * Feeds a two-level expandable list of catalogue entries. Each ArrangeCatalogueInfo is a group,
 * and the entries from its getV_MarketBookCatalogs are that group's children. The selection pair
 * (stairIndex, secondaryIndex) is first read from the owning fragment and later replaced through
 * setIndex, which redraws the list. Each group row holds two alternative layouts, one for groups
 * with children and one for groups without, and the bind shows exactly one of them. Child rows are
 * marked selected only when both indices match.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;

import java.util.List;

public class ArrangeCatalogueAdapter extends BaseExpandableListAdapter{
    private ArrangeSelectContentMainFragment fragment;
    private LayoutInflater inflater;
    /**
     * Group index of the current selection. Group rows and child rows both compare it against
     * groupPosition.
     */
    private int stairIndex = 0;
    /**
     * Child index within the stairIndex group. For example, (2, 0) highlights the first child of
     * the third group and nothing else.
     */
    private int secondaryIndex = 0;
    /**
     * When this is null, getGroupCount reports 0, but the other methods index it directly, so they
     * assume it is non-null.
     */
    private List<ArrangeCatalogueInfo> catalogueInfos;

    public ArrangeCatalogueAdapter(ArrangeSelectContentMainFragment fragment,List<ArrangeCatalogueInfo> catalogueInfos){
        this.fragment = fragment;
        this.catalogueInfos = catalogueInfos;
        // The fragment must already have a context at construction time, because the inflater is
        // taken from it here.
        inflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stairIndex = fragment.getStairIndex();
        secondaryIndex = fragment.getSecondaryIndex();
    }

    /**
     * Replaces both indices together and calls notifyDataSetChanged, so every visible group and
     * child row re-evaluates its selected state.
     */
    public void setIndex(int stairIndex,int secondaryIndex){
        this.stairIndex = stairIndex;
        this.secondaryIndex = secondaryIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (catalogueInfos != null) {
            return catalogueInfos.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list and an empty child list both count as zero children, so the group has
        // nothing to expand.
        if (catalogueInfos.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().size() > 0) {
            return catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalogueInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a group without children. Otherwise childPosition must be within that
        // group's list.
        if (catalogueInfos.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().size() > 0) {
            return catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, so child ids restart at 0 in every group.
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
        // A new row inflates the layout once and stores the views of both group variants in its
        // tag. A recycled row takes them back from the tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.arrange_catalogue_first_item, null);
            holder.stairLayout = (PercentRelativeLayout) convertView.findViewById(R.id.prl_content);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.line =  convertView.findViewById(R.id.view_line);

            holder.wSLayout = (PercentRelativeLayout) convertView.findViewById(R.id.prl_without_secondary);
            holder.wSTitle = (TextView) convertView.findViewById(R.id.tv_title_without_secondary);
            holder.wSLine =  convertView.findViewById(R.id.view_line_without_secondary);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Both variants are set on every bind, because a recycled view may last have shown the
        // other kind of group. The title goes into whichever variant is visible.
        if(catalogueInfos.get(groupPosition).getV_MarketBookCatalogs() != null
                && catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().size() > 0){
            holder.stairLayout.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);

            holder.wSLayout.setVisibility(View.GONE);
            holder.wSLine.setVisibility(View.GONE);
            holder.title.setText(catalogueInfos.get(groupPosition).getMarketBookCatalogName());
        }else{
            holder.stairLayout.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);

            holder.wSLayout.setVisibility(View.VISIBLE);
            holder.wSLine.setVisibility(View.VISIBLE);
            holder.wSTitle.setText(catalogueInfos.get(groupPosition).getMarketBookCatalogName());
            // The divider under a childless group is hidden when that group is last, for example
            // group 4 of 5.
            if(groupPosition == (catalogueInfos.size()-1)){
                holder.wSLine.setVisibility(View.GONE);
            }
            // Only childless groups show selection at group level. Groups with children show it
            // through their child rows.
            if(groupPosition == stairIndex){
                holder.wSTitle.setSelected(true);
            }else{
                holder.wSTitle.setSelected(false);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.arrange_catalogue_second_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.line =  convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        //设置布局的颜色选中与否
        if(groupPosition == stairIndex && childPosition == secondaryIndex){
            holder.title.setSelected(true);
        }else{
            holder.title.setSelected(false);
        }
        // Reads the child list without a null check. This is only safe because getChildrenCount
        // reports zero children for null lists, so no child rows are requested for them.
        holder.title.setText(catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().get(childPosition).getMarketBookCatalogName());
        // The divider is reset to visible on every bind, including for the last child.
        holder.line.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * wSLayout, wSTitle and wSLine form the variant shown for groups without children. The other
     * three fields belong to groups with children.
     */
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
