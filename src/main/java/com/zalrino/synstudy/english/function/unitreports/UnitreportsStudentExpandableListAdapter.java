/*
 * Adapts the catalog entity list to an ExpandableListView, where each top-level entity is a group
 * and its V_MarketBookCatalogs are the children. Group and child rows show the trimmed name and a
 * report-state marker. Clicks go back through clickCallBack as (group, child), with child -1 for a
 * group row, and the owner decides what to open.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentCatalogEntity;
import com.cylafen.kinsun.core.holder.BaseViewHolder;

import java.util.ArrayList;

public class UnitreportsStudentExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * 单元报告实体
     */
    ArrayList<UnitreportsStudentCatalogEntity> catalogEntities;
    Context context;
    /**
     * Called from row click listeners. getGroupView calls it without a null check, so it must be
     * set whenever a childless group has a report.
     */
    clickCallBack callBack;

    UnitreportsStudentExpandableListAdapter(ArrayList<UnitreportsStudentCatalogEntity> catalogEntityArrayList, Context context, clickCallBack callBack) {
        this.catalogEntities = catalogEntityArrayList;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public int getGroupCount() {
        return catalogEntities.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Expects every group's V_MarketBookCatalogs to be non-null; an empty list gives a group
        // with no children.
        return catalogEntities.get(i).V_MarketBookCatalogs.size();
    }

    @Override
    public Object getGroup(int i) {
        return catalogEntities.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return catalogEntities.get(i).V_MarketBookCatalogs.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, and hasStableIds returns false, so ids don't follow an
        // entity across a data change.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private ImageView item_state_head;
    private TextView item_catalog_title;
    private TextView item_no_report;
    private ImageView temp1;

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            int layoutId = R.layout.unitreports_student_catalog_item_title;
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            if (convertView.getTag() instanceof String) {
                convertView.setTag(null);
            }
        }
        UnitreportsStudentCatalogEntity entity = catalogEntities.get(i);
        TextView item_catalog_title = BaseViewHolder.get(convertView, R.id.item_title);
        ImageView item_state_head = BaseViewHolder.get(convertView, R.id.item_state);
        TextView item_no_report = BaseViewHolder.get(convertView, R.id.item_no_report);
        View temp1 = BaseViewHolder.get(convertView, R.id.temp1);
        // HasReport 1 selects the state icon, so its drawable state shows whether a report exists.
        boolean isHasReport = entity.HasReport == 1;
        item_state_head.setSelected(isHasReport);
        // A null or empty name becomes an empty title; any other name is trimmed.
        String title = TextUtils.isEmpty(entity.MarketBookCatalogName) ? "" : entity.MarketBookCatalogName.trim();
        item_catalog_title.setText(title);
        // Group views are reused, so any listener from an earlier binding is dropped first.
        // setOnClickListener(null) still marks the view clickable, which the next line undoes.
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        // Only a childless group acts as a leaf: with a report it is clickable and shows temp1,
        // and without one it shows item_no_report. Groups with children hide both markers and
        // leave clicks to the list's own expand handling.
        if (entity.V_MarketBookCatalogs.size() == 0) {
            if (isHasReport) {
                // -1 tells the callback that the group row itself was tapped.
                convertView.setOnClickListener(v -> callBack.onClick(i, -1));
                item_no_report.setVisibility(View.GONE);
                temp1.setVisibility(View.VISIBLE);
            } else {
                item_no_report.setVisibility(View.VISIBLE);
                temp1.setVisibility(View.GONE);
            }
        } else {
            item_no_report.setVisibility(View.GONE);
            temp1.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int i_g, int i_c, boolean isLastChild, View parentView, ViewGroup parent) {
        if (parentView == null) {
            int child_layout = R.layout.unitreports_student_catalog_item_child;
            parentView = LayoutInflater.from(context).inflate(child_layout, null);
            if (parentView.getTag() instanceof String) {
                parentView.setTag(null);
            }
        }

        UnitreportsStudentCatalogEntity entity = catalogEntities.get(i_g).V_MarketBookCatalogs.get(i_c);
        ImageView item_state_head = BaseViewHolder.get(parentView, R.id.item_state_head);
        TextView item_catalog_title = BaseViewHolder.get(parentView, R.id.item_catalog_title);
        TextView item_no_report = BaseViewHolder.get(parentView, R.id.item_no_report);
        View temp1 = BaseViewHolder.get(parentView, R.id.temp1);


        boolean isHasReportC = entity.HasReport == 1;
        String title = TextUtils.isEmpty(entity.MarketBookCatalogName) ? "" : entity.MarketBookCatalogName.trim();
        item_catalog_title.setText(title);
        item_state_head.setSelected(isHasReportC);
        item_catalog_title.setSelected(isHasReportC);
        // INVISIBLE rather than GONE keeps the space of the hidden marker, so child rows line up
        // whether or not they have a report.
        item_no_report.setVisibility(isHasReportC ? View.INVISIBLE : View.VISIBLE);
        temp1.setVisibility(isHasReportC ? View.VISIBLE : View.INVISIBLE);
        // The listener is set on every bind, so a reused view reports its current positions. Child
        // rows stay clickable even without a report; the callback decides whether anything opens.
        if (callBack != null) {
            parentView.setOnClickListener(v -> {
                callBack.onClick(i_g, i_c);
            });
        }
        return parentView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means the list treats no child as selectable, so child taps reach the
        // callback only through the row listener set in getChildView.
        return false;
    }

    /**
     * group is the group index; item is the child index, or -1 when a childless group row was
     * tapped.
     */
    interface clickCallBack {
        void onClick(int group, int item);
    }

}
