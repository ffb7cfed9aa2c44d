/*
 * Backs two different lists with one adapter. Type 0 shows class names from ClassListBean items;
 * any other type shows classmates, each with a name and an avatar, from stuInfoBean items.
 * getCount, getItem and getView each check the type to choose which list to read, so only the
 * matching setter changes what is shown. Rows are recycled through a KingSoftInfo holder stored in
 * each view's tag.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeStudentEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeTeacherEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级
 */
public class PersonGradeStudentJoinClassSelectAdapter extends BaseAdapter {


    private List<PersonGradeTeacherEntity.ClassListBean> beans;
    private ArrayList<PersonGradeStudentEntity.stuInfoBean> stuBeans;
    private LayoutInflater listContainer;
    private Context context;
    /**
     * Fixed at construction and never changed, so every row of one adapter uses the same layout
     * and holder shape.
     */
    private int type;      //重用 班级0  学生1

    public PersonGradeStudentJoinClassSelectAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        listContainer = LayoutInflater.from(this.context);
    }

    /**
     * A null list is ignored and the earlier data stays. The given list is kept by reference, not
     * copied.
     */
    public void setDate(List<PersonGradeTeacherEntity.ClassListBean> bean) {
        if (bean != null) {
            this.beans = bean;
            notifyDataSetChanged();
        }
    }

    /**
     * Like setDate, a null list leaves the old rows. That is why the class screen passes an empty
     * list to clear them.
     */
    public void setStuDate(ArrayList<PersonGradeStudentEntity.stuInfoBean> bean) {
        if (bean != null) {
            this.stuBeans = bean;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // For example, type 0 with four classes returns 4, and before any setDate call it returns
        // 0.
        if(type == 0 ) {
            return beans != null ? beans.size() : 0;
        }
        return stuBeans != null ? stuBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        if(type == 0 ){
            return beans != null ? beans.get(i) : null;
        }
        return stuBeans != null ? stuBeans.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KingSoftInfo kingSoftInfo;
        if (view == null) {
            kingSoftInfo = new KingSoftInfo();
            if (this.type == 0) {
                // The class-name layout has no avatar, so holder.img stays null here; only type 1
                // rows read it.
                view = listContainer.inflate(R.layout.person_grade_join_teacher_text, null);
            }else {
                view = listContainer.inflate(R.layout.person_grade_teacher_class_info, null);
                kingSoftInfo.img = view.findViewById(R.id.img_photo);
            }

            // Both layouts must contain a tv_num view, since both types bind their text through
            // it.
            kingSoftInfo.tv_num = view.findViewById(R.id.tv_num);
            view.setTag(kingSoftInfo);
        } else {
            // With a fixed type, recycled views come from the same inflation path, so the tag is
            // this holder with the same fields set.
            kingSoftInfo = (KingSoftInfo) view.getTag();
        }
        if(type == 0) {
            // beans is non-null here, because getCount returns 0 while it is null, so getView is
            // not called.
            PersonGradeTeacherEntity.ClassListBean bean = beans.get(i);
            if (bean != null) {
                kingSoftInfo.tv_num.setText(bean.ClassName+"");
            }
        }else {
            PersonGradeStudentEntity.stuInfoBean bean = stuBeans.get(i);
            if (bean != null) {
                String userName = "";
                // Uses the same name fallback as the screens: true name, then nickname, then
                // account name. A row with all three empty shows blank text.
                if (!PersonModuleService.getInstance().moduleService().isEmpty(bean.getTrueName())) {
                    userName = bean.getTrueName();
                } else if (!PersonModuleService.getInstance().moduleService().isEmpty(bean.getNickName())) {
                    userName = bean.getNickName();
                } else if (!PersonModuleService.getInstance().moduleService().isEmpty(bean.getUserName())) {
                    userName = bean.getUserName();
                }
                kingSoftInfo.tv_num.setText(String.format("%s",userName));
                PersonMethodService.setUserImage(context, bean.getHeadImage(), kingSoftInfo.img);
            }
        }


        return view;
    }

    private final class KingSoftInfo {
        private SimpleDraweeView img;
        private TextView tv_num;
    }
}
