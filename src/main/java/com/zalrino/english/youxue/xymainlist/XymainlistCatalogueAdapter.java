/*
 * Feeds a two-level catalogue of top entries with optional sub-entries into an ExpandableListView.
 * Each row shows its title and starting page, and the current entry is drawn blue while all others
 * are grey. The current entry is kept as a group index and a child index. They are read from the
 * stored keys "currStairIndex" and "currSecondaryIndex" when the adapter is built and on each
 * setCatalogueInfors call, or set directly by refreshSelectItem. The adapter works on its own copy
 * of the list, and rows are recycled through holder objects kept in each view's tag.
 */
package com.zalrino.english.youxue.xymainlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistSecondCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;

import java.util.ArrayList;
import java.util.List;

public class XymainlistCatalogueAdapter extends BaseExpandableListAdapter {

    private Activity context;
    private LayoutInflater inflater;
    private List<XymainlistCatalogueInfor> catalogueInfors;
    /**
     * Both indices start at 0 and are overwritten from storage in the constructor; getGroupView
     * and getChildView compare positions against them.
     */
    private int stairIndex=0;//一级目录的索引
    private int secondaryIndex=0;//二级目录的索引

    public XymainlistCatalogueAdapter(Activity context, List<XymainlistCatalogueInfor> catalogueInfors) {
        this.context = context;
        // The copy matters because setCatalogueInfors clears this list before refilling it, which
        // would otherwise empty the caller's list too.
        this.catalogueInfors = new ArrayList<>(catalogueInfors);
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // These keys are the ones the catalogue fragment saves on a click, so a rebuilt adapter
        // highlights the last choice.
        this.stairIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currStairIndex"));
        this.secondaryIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currSecondaryIndex"));
    }
    /**
     * Sets the highlight straight from the caller without reading storage; the fragment calls it
     * right after saving the same two values, so both stay in step.
     */
    public void refreshSelectItem(int stairIndex,int secondaryIndex){
        this.stairIndex=stairIndex;
        this.secondaryIndex=secondaryIndex;
        this.notifyDataSetChanged();
    }
    /**
     * Swaps the contents in place and re-reads the stored selection, so a new list and the last
     * saved choice are drawn together in one notify.
     */
    public void setCatalogueInfors(List<XymainlistCatalogueInfor> catalogueInfors) {
        this.catalogueInfors.clear();
        this.catalogueInfors.addAll(catalogueInfors);
        this.stairIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currStairIndex"));
        this.secondaryIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currSecondaryIndex"));
        this.notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        if(catalogueInfors!=null){
            return catalogueInfors.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty sublist gives 0 children; the fragment's group click treats such groups
        // as a final choice.
        if(catalogueInfors.get(groupPosition).getConfiglist()!=null&&catalogueInfors.get(groupPosition).getConfiglist().size()>0){
            return catalogueInfors.get(groupPosition).getConfiglist().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalogueInfors.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a group without sub-entries instead of indexing into a missing list.
        if(catalogueInfors.get(groupPosition).getConfiglist()!=null&&catalogueInfors.get(groupPosition).getConfiglist().size()>0){
            return catalogueInfors.get(groupPosition).getConfiglist().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.xymainlist_item_catalogue_father, null);
            groupHolder.tv_FartherContent = (TextView) convertView.findViewById(R.id.tv_content);
            groupHolder.tv_FartherNums = (TextView)convertView.findViewById(R.id.tv_num);
            // The holder stored in the tag lets a recycled row skip the findViewById lookups in
            // the branch below.
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        XymainlistCatalogueInfor father= catalogueInfors.get(groupPosition);
        if (father != null) {
            // String concatenation turns a null title into the text "null" rather than throwing.
            groupHolder.tv_FartherContent.setText(""+father.getFirstTitle());
            // A starting page of 12 shows as "第12页".
            groupHolder.tv_FartherNums.setText("第"+father.getStartingPage()+"页");
        }

        // Only the title colour changes; the page number keeps the colour from the layout.
        if (groupPosition == stairIndex) {
            groupHolder.tv_FartherContent.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_bg_color_blue"));
        }else {
            groupHolder.tv_FartherContent.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_text_color_5e5c5c"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.xymainlist_item_catalogue_child, null);
            holder.tv_ChildContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_ChildNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.viewLine = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        XymainlistCatalogueInfor father= catalogueInfors.get(groupPosition);
        if (father != null&&father.getConfiglist()!=null) {
            List<XymainlistSecondCatalogueInfor> secondConfiglist=father.getConfiglist();
            XymainlistSecondCatalogueInfor  child=secondConfiglist.get(childPosition);
            if (child != null) {
                holder.tv_ChildContent.setText(""+child.getSecondTitle());
                holder.tv_ChildNum.setText("第"+child.getStartingPage()+"页");
            }
            // Hides the separator under the last sub-entry only; with 3 sub-entries, child 2 hides
            // it and children 0 and 1 show it.
            if (childPosition == secondConfiglist.size()-1) {
                holder.viewLine.setVisibility(View.GONE);
            }else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        }
        // A child is highlighted only when both indices match. Choosing a group with no
        // sub-entries stores child index 0, but that group has no child rows, so nothing extra
        // lights up.
        if (groupPosition == stairIndex && childPosition == secondaryIndex) {
            holder.tv_ChildContent.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_bg_color_blue"));
        }else {
            holder.tv_ChildContent.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_text_color_5e5c5c"));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two text views of a top-level row so getGroupView can reuse them.
     */
    private class GroupHolder {
        TextView tv_FartherContent;
        TextView tv_FartherNums;
    }
    /**
     * Holds the views of a sub-entry row, including the separator image whose visibility depends
     * on position.
     */
    private class Holder {
        TextView tv_ChildContent;
        TextView tv_ChildNum;
        ImageView viewLine;
    }

}
