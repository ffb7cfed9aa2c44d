/*
 * Adapter for the version list in the main page's popup. It creates a CourseVersionPopupHolder for
 * each row of type 0 and binds it to the matching CourseVersionEntity. The owning popup window
 * replaces the list through notifyDataChange, which redraws every row.
 */
package com.king.sysclearning.platform.course;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.king.sysclearning.platform.course.entity.CourseVersionEntity;

import java.util.ArrayList;

/**
 * 描述：这是主页弹出层中的version列表的提供封装的适配器
 */
public class CourseVersionPopupListAdapter extends RecyclerView.Adapter {

    ArrayList<CourseVersionEntity> categoryData ;
    CourseVersionPopupWindow courseVersionPopupWindow;

    public CourseVersionPopupListAdapter(CourseVersionPopupWindow courseVersionPopupWindow, ArrayList<CourseVersionEntity> categoryData) {
        this.courseVersionPopupWindow = courseVersionPopupWindow;
        this.categoryData = categoryData;
    }

    //通知适配器数据刷新
    public void notifyDataChange(ArrayList<CourseVersionEntity> categoryData) {
        // Keeps the passed list itself, so later changes to it appear on the next redraw.
        this.categoryData = categoryData;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new CourseVersionPopupHolder(courseVersionPopupWindow, parent);
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound; this adapter only creates this type.
        if(holder instanceof CourseVersionPopupHolder)
            ((CourseVersionPopupHolder) holder).onBindViewHolder(categoryData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return categoryData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
