/*
 * Shows each exam-paper catalogue as a row with its name and the number of submitted papers. A tap
 * on the row's click layout passes the row position back to EndAssignmentListFragment.onItemClick.
 * The results list is the same instance the fragment fills, so the fragment's changes appear after
 * it calls notifyDataSetChanged.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentListEntity.EndAssignmentListCatalog;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class EndAssignmentListAdapter extends BaseAdapter {
    EndAssignmentListFragment endAssignmentListFragment;
    private LayoutInflater inflater;
    private List<EndAssignmentListCatalog> results;
    private Context context = null;

    public EndAssignmentListAdapter(Context context, EndAssignmentListFragment endAssignmentListFragment, List<EndAssignmentListCatalog> results) {
        this.context = context;
        this.results = results;
        this.endAssignmentListFragment = endAssignmentListFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        // Unlike the report adapters, this one returns the catalogue entity itself.
        return this.results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return this.results.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is only one row layout, so every position goes through doTypeZero.
        return doTypeZero(position, convertView, parent);
    }

    private View doTypeZero(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            // Inflated with a null parent, so the root's XML layout params are dropped; recycled
            // views reuse the earlier inflation.
            itemView = inflater.inflate(R.layout.activity_fuction_school_endssignment_list_adapter_i, null);
        }
        EndAssignmentListCatalog endAssignmentListCatalog = results.get(position);
        TextView name = ViewHolder.findViewById(itemView, R.id.name);
        TextView nums = ViewHolder.findViewById(itemView, R.id.nums);
        FrameLayout clickLayout = ViewHolder.findViewById(itemView, R.id.clickLayout);
        HelperUtil.initSetText(name, endAssignmentListCatalog.CatalogName);
        // For example, AnswerNum 12 shows as "已交卷：12人".
        HelperUtil.initSetText(nums, "已交卷：" + endAssignmentListCatalog.AnswerNum + "人");
        // The listener is replaced on every bind so that it captures this bind's final position
        // rather than one left over from the recycled view.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment checks the position against its list before using it.
                endAssignmentListFragment.onItemClick(position);
            }
        });
        return itemView;
    }
}
