/*
 * Adapts a list of categories to an ExpandableListView: each category is a group and its children
 * are the rows under it. A group without children is a tappable leaf, shows an arrow and, in
 * homework mode, its completion state. A group with children shows neither and lets the list
 * handle taps. Taps go to Exercise53ExListCallBack as (group, child) indices. Status text uses the
 * layout's own colour for incomplete and the _2fa6f3 colour for complete.
 */
package com.zalrino.synstudy.english.function.exercise53;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.exercise53.entity.Exercise53Entity;
import com.cylafen.kinsun.core.holder.BaseViewHolder;

import java.util.List;

public class Exercise53MainExpandableListAdapter
        extends BaseExpandableListAdapter {
    /**
     * Held as passed, not copied, so changes to this list show on the next redraw. It must not be
     * null, since getGroupCount reads its size.
     */
    List<Exercise53Entity.ExerciseBookBean.CategoriesBean> beans;
    Context context;
    Exercise53ExListCallBack callBack;
    private boolean isDoWork;
    /**
     * Captured from the first inflated layout. Recycled views may still carry the complete colour,
     * so this saved colour is used to restore the incomplete look.
     */
    private ColorStateList groupStateColors;
    private ColorStateList childPageColors;

    public Exercise53MainExpandableListAdapter(List<Exercise53Entity.ExerciseBookBean.CategoriesBean> beans, Context context, Exercise53ExListCallBack callBack,boolean isDoWork) {
        this.beans = beans;
        this.context = context;
        this.callBack = callBack;
        this.isDoWork = isDoWork;
    }


    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int noGroup) {
        // A category whose children list is null reports 0 children, which is what makes it a leaf
        // in getGroupView.
        return beans.get(noGroup).children == null ? 0 : beans.get(noGroup).children.size();
    }

    @Override
    public Object getGroup(int noGroup) {
        return beans.get(noGroup);
    }

    @Override
    public Object getChild(int noGroup, int noChild) {
        // Expects a non-null children list. The list only asks for children when getChildrenCount
        // is above 0.
        return beans.get(noGroup).children.get(noChild);
    }

    @Override
    public long getGroupId(int noGroup) {
        // Ids are plain positions, and hasStableIds returns false to match.
        return noGroup;
    }

    @Override
    public long getChildId(int noGroup, int noChild) {
        return noChild;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int noGroup, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.exercise_main_explistview_item_group, null);
            groupStateColors = ((TextView) view.findViewById(R.id.exercise_txt_group_state)).getTextColors();
            if (view.getTag() instanceof String) {
                view.setTag(null);
            }
        }
        Exercise53Entity.ExerciseBookBean.CategoriesBean groupData = beans.get(noGroup);
        TextView exercise_txt_group = (TextView) BaseViewHolder.get(view, R.id.exercise_txt_group);
        TextView exercise_txt_group_nums = (TextView) BaseViewHolder.get(view, R.id.exercise_txt_group_state);
        ImageView exercise_group_up = BaseViewHolder.get(view, R.id.exercise53_list_parent_item_right_img);
        exercise_txt_group.setText(groupData.name);
        // Leaf category: it acts as a clickable row by itself.
        if (groupData.children == null || groupData.children.size() == 0) {
            exercise_group_up.setVisibility(View.VISIBLE);
             if (isDoWork) {
                exercise_txt_group_nums.setVisibility(View.VISIBLE);
                int isComplete = groupData.IsComplete;
                // IsComplete values other than 0 and 1 change neither text nor colour, so a
                // recycled view keeps whatever it showed before.
                if (isComplete == 0) {
                    exercise_txt_group_nums.setText("未完成");
                    exercise_txt_group_nums.setTextColor(groupStateColors);
                } else if (isComplete == 1) {
                    exercise_txt_group_nums.setText("完成");
                    exercise_txt_group_nums.setTextColor(context.getResources().getColor(R.color._2fa6f3));
                }
            }else {
                 exercise_txt_group_nums.setVisibility(View.GONE);
             }
            // A leaf group tap is reported with child index 0.
            view.setOnClickListener(v -> callBack.onItemClick(noGroup, 0));
        } else {
            exercise_group_up.setVisibility(View.GONE);
            exercise_txt_group_nums.setVisibility(View.GONE);
            // The listener is removed and the view made non-clickable, because a recycled view may
            // still hold a leaf's listener. This lets the tap reach the list's own expand and
            // collapse handling.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }

    @Override
    public View getChildView(final int noGroup, final int noChild, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.exercise_main_explistview_item_child, null);
            childPageColors = ((TextView) view.findViewById(R.id.exercise_txt_child_page)).getTextColors();
            if (view.getTag() instanceof String) {
                view.setTag(null);
            }
        }


        Exercise53Entity.ExerciseBookBean.CategoriesBean.ChildrenBean childrenBean = beans.get(noGroup).children.get(noChild);
        TextView exercise_txt_child = (TextView) BaseViewHolder.get(view, R.id.exercise_txt_child);
        TextView exercise_txt_child_page = (TextView) BaseViewHolder.get(view, R.id.exercise_txt_child_page);
        exercise_txt_child.setText(childrenBean.name);
         if (isDoWork) {
             exercise_txt_child_page.setVisibility(View.VISIBLE);
                int isComplete = childrenBean.IsComplete;
                if (isComplete == 0) {
                    exercise_txt_child_page.setText("未完成");
                    exercise_txt_child_page.setTextColor(childPageColors);
                } else if (isComplete == 1) {
                    exercise_txt_child_page.setText("完成");
                    exercise_txt_child_page.setTextColor(context.getResources().getColor(R.color._2fa6f3));
                }
         }else {
             exercise_txt_child_page.setVisibility(View.GONE);
         }
        // Child taps are sent only when a callback exists. isChildSelectable returns false, so
        // this listener is the only tap path for rows.
        if (callBack != null) {
            view.setOnClickListener(v -> callBack.onItemClick(noGroup, noChild));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int noGroup, int noChild) {
        return false;
    }


    public interface Exercise53ExListCallBack {
        void onItemClick(int noGroup, int noChild);
    }
}
