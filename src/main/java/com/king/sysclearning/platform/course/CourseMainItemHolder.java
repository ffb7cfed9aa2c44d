/*
 * Binds one book row of the main course list. It shows the book's name and cover, and styles the
 * name as selected or gray from the entity's select flag. It also hides the divider when the
 * caller asks. The adapter calls onBindViewHolder for each position and the entity is stored, so a
 * later click hands that same entity back to the owning CourseMainActivity through
 * selectCourseEntity.
 */
package com.king.sysclearning.platform.course;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;

/**
 * 描述：这是课本item的Holder
 */
public class CourseMainItemHolder extends ViewHolder implements View.OnClickListener {

    /**
     * Activity that receives the chosen entity when the row is clicked; set once in the
     * constructor.
     */
    CourseMainActivity courseMainActivity;

    @Onclick
    SimpleDraweeView course_main_activity_item_default;
    SimpleDraweeView course_main_activity_item_buy;
    TextView course_main_activity_item_name;
    View line;

    /**
     * Entity from the most recent bind; onClick reports this one, so a reused row reports what it
     * currently shows.
     */
    CourseEntity courseEntity;

    int position ;

    public CourseMainItemHolder(CourseMainActivity courseMainActivity, ViewGroup viewGroup) {
        // Inflation and view lookup are left to the base ViewHolder, which is given the row layout
        // and the R.id class.
        super(viewGroup, R.id.class, R.layout.course_main_activity_item_books);
        this.courseMainActivity = courseMainActivity;
    }

    public void onBindViewHolder(CourseEntity courseEntity, int position, boolean intent) {

        CourseModuleService courseModuleService = CourseModuleService.getInstance();

        this.courseEntity = courseEntity;
        this.position = position;

        //初始化书籍名称
        HelperUtil.initSetText(course_main_activity_item_name, courseEntity.getMarketBookName());

        //初始化书籍图片默认图
        String marketBookCover = courseEntity.getMarketBookCover();
        // An empty cover clears the image, so a reused row does not keep the previous cover.
        if(TextUtils.isEmpty(marketBookCover) == false) {
            course_main_activity_item_default.setImageURI(courseModuleService.iResource().getResourceUri(marketBookCover));
        } else {
            course_main_activity_item_default.setImageURI((Uri) null);
        }


        //初始化书籍选中状态
        if(courseEntity.select)
        {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the other state's style.
            course_main_activity_item_name.setBackground(courseModuleService.iResource().getDrawable("course_main_activity_item_select"));
            course_main_activity_item_name.setTextColor(courseModuleService.iResource().getColor("course_theme_white"));
        }
        else
        {
            course_main_activity_item_name.setBackground(courseModuleService.iResource().getDrawable("course_main_activity_item_select_gray"));
            course_main_activity_item_name.setTextColor(courseModuleService.iResource().getColor("course_3d3838"));
        }

        //是否设置分割线
        if(intent)
        {
            // Invisible rather than gone keeps the divider's space, so this row stays the same
            // size as rows that show it.
            line.setVisibility(View.INVISIBLE);
        }
        else
        {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        courseMainActivity.selectCourseEntity(courseEntity);
    }
}
