/*
 * Lists the pages of a workbook section. Each row shows a header with the page title and page
 * range above a nested list of that page's items. Each row keeps its own child adapter on the
 * nested list view and rebinds it to the page at that position, so recycled rows show the right
 * items. Row adapters such as XyworkbookListTitleSonAdapter use getEPages and notifyDataSetChanged
 * here to refresh highlights.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEPage;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookETertiary;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookViewHolder;
import com.cylafen.kinsun.core.holder.HelperUtil;

import java.util.List;

public class XyworkbookParentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity context;
    private int page;
    private int currLocation;
    private List<XyworkbookEPage> ePages;


    public XyworkbookParentAdapter(Activity context, List<XyworkbookEPage> ePages) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ePages = ePages;
    }


    @Override
    public int getCount() {
        return ePages.size();
    }

    /**
     * Returns the live list, not a copy, so isplay changes made through it show on the next
     * redraw.
     */
    public List<XyworkbookEPage> getEPages() {
        return ePages;
    }


    @Override
    public Object getItem(int location) {
        // Returns the position itself, not the page.
        return location;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.xyworkbook_act_adapter_item_parent, null);
        }
        TextView tv_parent = (TextView) XyworkbookViewHolder.findViewById(view, R.id.tv_parent);
        XyworkbookLinSpecListView mylistview = (XyworkbookLinSpecListView) XyworkbookViewHolder.findViewById(view, R.id.content);

        XyworkbookEPage workBookEPage = ePages.get(position);
        List<XyworkbookETertiary> eTertiaries = ePages.get(position).getTertiaries();
        // The header reads as the title, then " | page ", then the range; for example, title Unit
        // 1 with range value R shows "Unit 1 | page R".
        HelperUtil.initSetText(tv_parent, workBookEPage.Title + " | " + "page " + workBookEPage.getPageRange());

        // The nested list keeps its adapter when the row view is recycled, so a reused row gets
        // its item list and page index swapped rather than a new adapter.
        XyworkbookSonAdapter workBookSonAdapter = (XyworkbookSonAdapter) mylistview.getAdapter();
        if (workBookSonAdapter == null) {
            workBookSonAdapter = new XyworkbookSonAdapter(context, this, eTertiaries,ePages);
            // The page index is what the child adapter sends along with row taps.
            workBookSonAdapter.setDetailLocation(position);
            mylistview.setAdapter(workBookSonAdapter);
        } else {
            workBookSonAdapter.setData(eTertiaries);
            workBookSonAdapter.setDetailLocation(position);
            workBookSonAdapter.notifyDataSetChanged();
        }
        return view;
    }
}
