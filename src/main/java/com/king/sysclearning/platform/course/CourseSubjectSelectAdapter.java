/*
 * Adapter for the subject list on the subject-selection screen. Each row shows a subject icon
 * picked from its classify ID and the subject name. It also shows the book currently appointed for
 * that subject, which is looked up from the module service at bind time. Clicks go back to the
 * activity's itemClick with the row position, and setDatas swaps the list and redraws every row.
 */
package com.king.sysclearning.platform.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class CourseSubjectSelectAdapter extends RecyclerView.Adapter {

    private CourseSubjectSelectActivity activity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CourseVersionEntity> datas;

    public CourseSubjectSelectAdapter(CourseSubjectSelectActivity activity, List<CourseVersionEntity> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setDatas(List<CourseVersionEntity> data) {
        this.datas = data;
        // Redraws every row, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseSubjectSelectHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CourseSubjectSelectHolder daoxueHolder = (CourseSubjectSelectHolder) holder;
        // A new listener is set on every bind, so a recycled view reports its current position and
        // not an earlier one.
        daoxueHolder.setData(position);
        daoxueHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (datas != null)
            return datas.size();
        return 0;
    }

    public class CourseSubjectSelectHolder extends ViewHolder {

        public ImageView iv_arrow;
        public ImageView iv_icon;
        public TextView tv_bookname;
        public TextView tv_subject;

        public CourseSubjectSelectHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.course_subject_select_item);
        }

        public void setData(int position) {
            CourseVersionEntity data = datas.get(position);
            // Only these three classify IDs pick an icon; any other ID clears it here.
            if ("167070462398963715".equals(data.getMODClassifyID())) {
                iv_icon.setBackgroundResource(R.drawable.course_icon_subject_english);
            }else if("167070462252163074".equals(data.getMODClassifyID())){
                iv_icon.setBackgroundResource(R.drawable.course_icon_subject_chinese);
            }else if("167070462323462146".equals(data.getMODClassifyID())){
                iv_icon.setBackgroundResource(R.drawable.course_icon_subject_math);
            }else{
                iv_icon.setBackgroundResource(0);
            }

            tv_subject.setText(data.getDigitalClassifyName());

            // Looked up on every bind rather than stored, so a redraw shows a newly appointed
            // book.
            CylafenCoreDigitalBook cylafenCoreDigitalBook = CourseModuleService.getInstance().moduleService().iAppointDigitalBooks(data.getDigitalClassifyID());
            if(cylafenCoreDigitalBook != null)
            {
                // The app version text is followed directly by the book name, with no separator.
                tv_bookname.setText(cylafenCoreDigitalBook.getDigitalBookAppVersion() + cylafenCoreDigitalBook.getDigitalBookName());
            }
            else
            {
                // Cleared when no book is appointed, so a recycled row does not show another
                // subject's book.
                tv_bookname.setText("");
            }
        }
    }
}
