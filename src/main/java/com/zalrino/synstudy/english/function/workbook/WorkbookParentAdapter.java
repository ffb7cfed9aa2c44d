/*
 * Builds the outer list of the workbook screen: one row per page, showing "Title | Page<range>"
 * above a fully expanded WorkbookLinSpecListView of that page's items. The list passed in is
 * stored as is, not copied, so it is the same object the activity plays from. Each row view keeps
 * its WorkbookSonAdapter, which is reused with new data when the row is recycled, and every newly
 * made child adapter is remembered so unregisterSonAdapters() can release it.
 */
package com.zalrino.synstudy.english.function.workbook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookEPage;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookETertiary;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkbookParentAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private Activity context;
    private int page;
    private int currLocation;
    private List<WorkbookEPage> ePages;
    private List<WorkbookSonAdapter> sonAdapters = new ArrayList<>();

    public WorkbookParentAdapter(Activity context,List<WorkbookEPage> ePages) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ePages = ePages;
    }

    @Override
    public int getCount() {
        return ePages.size();
    }

    public List<WorkbookEPage> getEPages() {
        return ePages;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the page; the pages are reached through getEPages().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout_width and layout_height set on the root in
            // XML are not applied.
            convertView = inflater
                    .inflate(R.layout.workbook_act_adapter_item_parent, null);
        }
        TextView tv_parent = (TextView) ViewHolder.findViewById(convertView, R.id.tv_parent);
        WorkbookLinSpecListView list_sub = (WorkbookLinSpecListView) ViewHolder.findViewById(convertView, R.id.content);
        WorkbookEPage ePage = ePages.get(position);
        List<WorkbookETertiary> eTertiaries = ePages.get(position).getTertiaries();
        HelperUtil.initSetText(tv_parent,ePage.Title+" | Page"+ePage.getPageRange());
        // A recycled row already holds its child adapter, so only its data and page index change;
        // sonAdapters therefore grows with the number of row views made, not with the number of
        // pages shown.
        WorkbookSonAdapter adapter = (WorkbookSonAdapter) list_sub.getAdapter();
        if (adapter == null) {
            // Besides this page's items, the child also gets this adapter and the full page list;
            // setDetailLocation passes it the page index.
            adapter = new WorkbookSonAdapter(context, WorkbookParentAdapter.this,eTertiaries,ePages);
            adapter.setDetailLocation(position);
            list_sub.setAdapter(adapter);
            sonAdapters.add(adapter);
        } else {
            adapter.setData(eTertiaries);
            adapter.setDetailLocation(position);
            adapter.notifyDataSetChanged();
        }
        return convertView;
    }

    /**
     * The child adapters register with EventBus when they are made; the owning screen calls this
     * when it is destroyed so the bus lets go of them.
     */
    public void unregisterSonAdapters() {
        for (WorkbookSonAdapter sonAdapter : sonAdapters) {
            EventBus.getDefault().unregister(sonAdapter);
        }
    }

}
