/*
 * Supplies background rows for a ListView: the row count is the list size, and each row's layout
 * cycles through three item layouts by position, with no data bound to the views.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppMainBgEntity;

import java.util.List;

class AppMainBgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AppMainBgEntity> bgDatas;

    public AppMainBgAdapter(Activity appMainActivity, List<AppMainBgEntity> bgDatas) {
        inflater = LayoutInflater.from(appMainActivity);
        this.bgDatas = bgDatas;
    }

    @Override
    public int getCount() {
        return bgDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return bgDatas.get(position);
    }

    //据此回调bgAdapter的getView方法时将采取哪种布局资源。
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 3, 6 use type 0, positions 1, 4, 7 use type 1, and positions 2, 5, 8 use
        // type 2; this must match getViewTypeCount's 3 so recycled views return to the same type.
        int index=position%3;
        if(index==0)
            return 0;
        if(index==1)
            return 1;
        if(index==2)
            return 2;
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is returned unchanged, since its type already matches the position; new
        // views are inflated without a parent.
        if (convertView == null)
            if(getItemViewType(position)==0)
                convertView = inflater.inflate(R.layout.app_activity_main_bg_item_0, null);
            else if(getItemViewType(position)==1)
                convertView = inflater.inflate(R.layout.app_activity_main_bg_item_1, null);
            else if(getItemViewType(position)==2)
                convertView = inflater.inflate(R.layout.app_activity_main_bg_item_2, null);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
