/*
 * Binds one version entry in the main page's popup. It sets the button text from the entity, sets
 * the text color and divider from the entity's select flag, and forwards clicks to the popup
 * window. Selection is not changed here; selectTempSubjectCategoryEntity on the popup window
 * receives the clicked entity.
 */
package com.king.sysclearning.platform.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

/**
 * 描述：这是主页的弹出层中的item类设置，主要是点击设置（在Bind时设置 ，这是正相当于代码形式的Adapter）
 */
public class CourseVersionPopupHolder extends ViewHolder {
    CourseVersionPopupWindow courseVersionPopupWindow;
    /**
     * Fetched once in the constructor and reused for color lookups on every bind.
     */
    CourseModuleService courseModuleService;

    View versionLine;
    Button versionName;

    public CourseVersionPopupHolder (CourseVersionPopupWindow courseVersionPopupWindow, ViewGroup viewGroup) {
        super(viewGroup, R.id.class, R.layout.course_main_activity_version_item);
        this.courseVersionPopupWindow = courseVersionPopupWindow;
        this.courseModuleService =  CourseModuleService.getInstance();
    }

    public void onBindViewHolder(CourseVersionEntity exampleSubEntity, int position) {
        HelperUtil.initSetText(versionName, exampleSubEntity.getMarketClassifyName());
        // The selected entry gets white text and a hidden divider; any other entry gets a gray
        // color and a visible divider. Each branch sets all three properties, so recycled rows
        // reset fully.
        if(exampleSubEntity.select)
        {
            versionName.setSelected(false);
            versionName.setTextColor(courseModuleService.iResource().getColor("course_theme_white"));
            versionLine.setVisibility(View.INVISIBLE);
        }
        else
        {
            versionName.setSelected(true);
            versionName.setTextColor(courseModuleService.iResource().getColor("course_6b6868"));
            versionLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so the click carries the entity currently shown,
        // not one from an earlier bind.
        versionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseVersionPopupWindow.selectTempSubjectCategoryEntity(exampleSubEntity);
            }
        });
    }
}
