/*
 * Fills one grid of numbered answer cells inside a row of the end-of-term report. Each cell shows
 * its one-based number and its item text. Answers marked right are plain, and answers marked wrong
 * get a red strikethrough that spans the whole text. The activity passed in supplies both the
 * inflater and the red colour resource.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsUIEntity.EndAssignmentSubSelectUIEntity;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;

/**
 * 第二层错答使用的
 *期末报告中
 */
public class EndAssignReportmentGridAdapter extends BaseAdapter {
    LayoutInflater inflater;
    AssignmentMainActivity assignmentMainActivity;
    ArrayList<EndAssignmentSubSelectUIEntity> endAssignmentReportQuestionSubList;
    /**
     * The list is stored by reference, so it must be non-null and must not change without the
     * adapter being notified.
     */
    public EndAssignReportmentGridAdapter(AssignmentMainActivity assignmentMainActivity, ArrayList<EndAssignmentSubSelectUIEntity> endAssignmentReportQuestionSubList){
        this.assignmentMainActivity=assignmentMainActivity;
        this.inflater=(LayoutInflater) assignmentMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.endAssignmentReportQuestionSubList=endAssignmentReportQuestionSubList;
    }
    @Override
    public int getCount() {
        return endAssignmentReportQuestionSubList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entity, so callers of getItem get back an
        // Integer index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView=convertView;
        if(itemView==null){
            // Inflated against the parent with attachToRoot false, so the grid's layout params
            // apply but the grid itself adds the view; recycled views skip this step.
            itemView =inflater.inflate(R.layout.activity_fuction_school_endssigment_report_adapter_item_griditem, parent,false);
        }
        TextView griditem = ViewHolder.findViewById(itemView, R.id.griditem);
        EndAssignmentSubSelectUIEntity endAssignmentSubSelectUIEntity = endAssignmentReportQuestionSubList.get(position);
        // int addition happens before string concatenation, so position 0 with itemDesc "apple"
        // gives "1.apple".
        String itemDesc = position+1+"."+endAssignmentSubSelectUIEntity.itemDesc;
        // BestIsRight 1 sets plain text, which also clears spans from a recycled cell, while 0
        // styles the text red. Any other value leaves the cell's earlier text as it was.
        if(endAssignmentSubSelectUIEntity.BestIsRight==1){
            griditem.setText(itemDesc);
        }else if(endAssignmentSubSelectUIEntity.BestIsRight==0){
            changeWorldRedColor(griditem,itemDesc);
        }
        return itemView;
    }

    /**
     * Builds one SpannableString whose colour and strikethrough both cover every character from 0
     * to the string length.
     */
    private void changeWorldRedColor(TextView griditem, String itemDesc) {
        SpannableString spannabledesc=new SpannableString(itemDesc);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(assignmentMainActivity.getResources().getColor(R.color.dialog_red));//红色颜色
        //给我们的文字添加删除线
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannabledesc.setSpan(spannabledesc, 0, itemDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // SPAN_INCLUSIVE_INCLUSIVE lets the span grow over text inserted at either end, but this
        // string is never edited after it is built.
        spannabledesc.setSpan(foregroundColorSpan, 0, itemDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannabledesc.setSpan(strikethroughSpan, 0, itemDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        griditem.setText(spannabledesc);
    }
}
