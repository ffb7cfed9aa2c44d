/*
 * Turns each report section into a row that shows a title, a score and an embedded grid of
 * answers. The grid gets a fresh EndAssignReportmentGridAdapter built on that section's
 * reportList. Sections whose questionType is in the fixed type list get a two-column grid, and all
 * others get four columns.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsUIEntity.EndAssignmentSubReportUIEntity;
import com.zalrino.sunnytask.myview.ZalriNoGridView;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;

/**
 * 期末报告适配器
 */
public class EndAssignReportmentListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    AssignmentMainActivity assignmentMainActivity;
    ArrayList<EndAssignmentSubReportUIEntity> reportEntities;
    public EndAssignReportmentListAdapter(AssignmentMainActivity assignmentMainActivity, ArrayList<EndAssignmentSubReportUIEntity> reportEntities){
        this.assignmentMainActivity = assignmentMainActivity;
        this.inflater=(LayoutInflater) assignmentMainActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.reportEntities = reportEntities;
    }
    @Override
    public int getCount() {
        // reportEntities is kept by reference and must be non-null, because the row count is read
        // from it on every call.
        return reportEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * 配置类型
     * */
    String [] oneTitletTypes = {
        "M3",
        "M8",
        "M9",
        "M11",
        "M16",
        "M26"
        };

    /**
     * Returns 2 when the row's questionType exactly matches an entry in oneTitletTypes and 1
     * otherwise; a null questionType matches nothing, so it yields 1.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 1;
        // Linear scan that stops at the first match; for example "M8" hits the second entry and
        // returns 2, while "M4" finds no match and returns 1.
        for(int key=0;key<oneTitletTypes.length;key++){
            if(oneTitletTypes[key].equals(reportEntities.get(position).questionType)){
                result = 2;
                break;
            }
        }
        return result;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView=convertView;
        if(itemView==null){
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            itemView =inflater.inflate(R.layout.activity_fuction_school_endssigment_report_adapter_item,null);
        }
        TextView itemTitle = ViewHolder.findViewById(itemView, R.id.item_title);
        TextView itemScore = ViewHolder.findViewById(itemView, R.id.item_score);
        ZalriNoGridView gridview = ViewHolder.findViewById(itemView, R.id.gridview);
        int type = getItemViewType(position);
        // The column count is set on every bind, because a recycled row may have held a section of
        // the other type.
        if(type==2){
            gridview.setNumColumns(2);
        }else {
            gridview.setNumColumns(4);
        }
        HelperUtil.initSetText(itemTitle,reportEntities.get(position).title);
        HelperUtil.initSetText(itemScore,reportEntities.get(position).score);
        // A new grid adapter is built on each bind, so the grid always shows the current row's
        // reportList and not the recycled row's.
        gridview.setAdapter(new EndAssignReportmentGridAdapter(assignmentMainActivity, reportEntities.get(position).reportList));
        return  itemView;

    }
}
