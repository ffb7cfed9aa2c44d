/*
 * Feeds the two-level catalog to an ExpandableListView, with chapters as groups and their
 * V_MarketBookCatalogs entries as children. Row views are recycled through holder objects stored
 * in each row's tag. setClickData records which row is selected and resolves it to catalog ids
 * kept in groupId and childId. It then triggers a redraw so getChildView can highlight that row.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadCatalogSecondInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 目录自定义适配器
 */
public class BookReadRightMenuAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference rather than copied. BookReadRightMenu passes its filtered list, so every
     * group here has a non-null section list, which getChildrenCount and getChild depend on.
     */
    List<BookReadCatalogInfo> bookReadCatalogInfoList=new ArrayList<>();
    List<BookReadCatalogSecondInfo> currSecondInfos=new ArrayList<>();

    public BookReadRightMenuAdapter(List<BookReadCatalogInfo> bookReadCatalogInfoList) {
        this.bookReadCatalogInfoList = bookReadCatalogInfoList;
    }

    @Override
    public int getGroupCount() {
        return bookReadCatalogInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        currSecondInfos=getGroup(groupPosition).V_MarketBookCatalogs;
        return currSecondInfos.size();
    }

    @Override
    public BookReadCatalogInfo getGroup(int groupPosition) {
        return bookReadCatalogInfoList.get(groupPosition);
    }

    @Override
    public BookReadCatalogSecondInfo getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).V_MarketBookCatalogs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Every child reports id 0, and hasStableIds is false, so rows are not tracked by id across
     * data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Chapter row: shows the title, and shows the start page only for chapters without sections.
     * For chapters with sections the page text is cleared explicitly, because a recycled row may
     * still hold an older number.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder parentHolder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.bookread_item_rightmenu_parent,null,false);
            parentHolder=new ParentHolder();
            parentHolder.parentTitleView=(TextView)convertView.findViewById(R.id.bookread_rightmenu_item_parentT);
            parentHolder.parentNub=(TextView)convertView.findViewById(R.id.bookread_rightmenu_item_parentNub);
            convertView.setTag(parentHolder);
        }else{
            parentHolder=(ParentHolder)convertView.getTag();
        }
        parentHolder.parentTitleView.setText(getGroup(groupPosition).MarketBookCatalogName);


        if(getGroup(groupPosition).V_MarketBookCatalogs==null||getGroup(groupPosition).V_MarketBookCatalogs.isEmpty()){
            parentHolder.parentNub.setText(getGroup(groupPosition).StartPage+"");
        }else{
            parentHolder.parentNub.setText("");
        }



        return convertView;
    }

    /**
     * Section row: title, start page with a 页 suffix, and a highlighted background only when the
     * row matches clickGroupIndex and clickChildIndex. The transparent branch resets recycled rows
     * that were highlighted before.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.bookread_item_rightmenu_child,null,false);
            childHolder=new ChildHolder();
            childHolder.childNubView=(TextView)convertView.findViewById(R.id.bookread_rightmenu_item_childnum);
            childHolder.childTitleView=(TextView)convertView.findViewById(R.id.bookread_rightmenu_item_childtitle);
            convertView.setTag(childHolder);
        }else{
            childHolder=(ChildHolder) convertView.getTag();
        }

        childHolder.childTitleView
                .setText(getChild(groupPosition,childPosition).MarketBookCatalogName);
        childHolder.childNubView.setText(getChild(groupPosition,childPosition).StartPage+"页");
        if(groupPosition==clickGroupIndex&&childPosition==clickChildIndex){
            convertView.setBackgroundResource(R.color.colorDialogBg);
        }else{
            convertView.setBackgroundColor(Color.TRANSPARENT);

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    /**
     * 一级目录
     */
    private class ParentHolder{
        TextView parentTitleView;
        TextView parentNub;
    }

    /**
     * 二级目录
     */
    private class ChildHolder{
        TextView childTitleView;
        TextView childNubView;
    }



    /**
     * groupId and childId hold catalog ids, not positions, of the selection. childId is -1 when no
     * section is selected, and the child tap handler in BookReadRightMenu checks for that value.
     */
    int groupId=0;
    int clickGroupIndex;//记录当前一级条目点击具体位置
    int clickChildIndex;//记录当前二级条目点击位置
    public int childId=0;
    /**
     * Expects clickGroupIndex to be a valid chapter position and clickChildIndex to be -1 or a
     * valid section position. Example: setClickData(2, 1) stores chapter 2's id in groupId and the
     * id of its section at index 1 in childId. notifyDataSetChanged makes the visible rows redraw
     * with the new highlight.
     */
    public void setClickData(int clickGroupIndex,int clickChildIndex){
        this.clickGroupIndex=clickGroupIndex;
        this.clickChildIndex=clickChildIndex;
        this.groupId=bookReadCatalogInfoList.get(clickGroupIndex).MarketBookCatalogID;
        if(clickChildIndex==-1){
            childId=-1;
        }else{
            List<BookReadCatalogSecondInfo> bookReadCatalogSecondInfoList=bookReadCatalogInfoList.get(clickGroupIndex).V_MarketBookCatalogs;
            if(bookReadCatalogSecondInfoList==null||bookReadCatalogSecondInfoList.isEmpty()){
                childId=-1;
            }else{
                this.childId=bookReadCatalogSecondInfoList.get(clickChildIndex).MarketBookCatalogID;
            }

        }
        notifyDataSetChanged();
    }
}
