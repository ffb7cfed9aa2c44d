/*
 * Shows catalog entries as a flat list, one row per Assign53Catalog with its name in item_lv_eva.
 * The adapter keeps the list passed to its constructor and reads from it on each call. Row views
 * are reused through a holder kept in each view's tag.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53Catalog;
import com.sz.syslearning.R;

import java.util.ArrayList;

public class Assign53EvalutionAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<Assign53Catalog> catalogs;
    LayoutInflater mInflater;
    /**
     * Overwritten on every getView call, so it only points at the holder of the row bound most
     * recently.
     */
    EvaViewHolder evaViewHolder;

    public Assign53EvalutionAdapter(Context context, ArrayList<Assign53Catalog> catalogs) {
        this.mContext = context;
        this.catalogs = catalogs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return catalogs.size();
    }

    @Override
    public Object getItem(int position) {
        return catalogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item IDs are list positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row inflates the layout and looks up its TextView; a recycled row brings its
        // holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lv_eva, parent, false);
            evaViewHolder = new EvaViewHolder();
            evaViewHolder.textView = convertView.findViewById(R.id.tv_eva_name);
            convertView.setTag(evaViewHolder);
        } else {
            evaViewHolder = (EvaViewHolder) convertView.getTag();
        }
        evaViewHolder.textView.setText(catalogs.get(position).getCatalogName());
        return convertView;
    }

    class EvaViewHolder {
        TextView textView;
    }
}
