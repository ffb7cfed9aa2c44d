/*
 * Adapter for the main book list. It wraps the activity's list of CourseEntity and creates a
 * CourseMainItemHolder for each row, with every row using view type 0. When binding, it works out
 * whether the row should hide its divider and passes that flag to the holder. The list is held by
 * reference, so changes to it appear once the owner notifies the adapter.
 */
package com.king.sysclearning.platform.course;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.king.sysclearning.platform.course.entity.CourseEntity;

import java.util.ArrayList;

/**
 * 描述：这是主页的书籍列表采用的recycleview的适配器
 */
public class CourseMainListAdapter extends RecyclerView.Adapter {

    ArrayList<CourseEntity> categoryData;

    CourseMainActivity courseMainActivity;

    public CourseMainListAdapter(CourseMainActivity courseMainActivity, ArrayList<CourseEntity> categoryData) {
        this.courseMainActivity = courseMainActivity;
        this.categoryData = categoryData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0, so this branch creates every holder.
        if (viewType == 0)
            return new CourseMainItemHolder(courseMainActivity, parent);
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CourseMainItemHolder)
        {
            // The divider is hidden only on the last row when the count is odd. With 5 books,
            // position 4 gets true; with 4 books, position 3 gets false.
            if(categoryData.size() - 1 == position && (categoryData.size()%2) != 0)
                ((CourseMainItemHolder)holder).onBindViewHolder(categoryData.get(position), position, true);
            else
                ((CourseMainItemHolder)holder).onBindViewHolder(categoryData.get(position), position, false);

        }
    }


    /**
     * These lifecycle overrides only delegate to the base adapter.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so categoryData must not be null.
        return categoryData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
