/*
 * Shows the classes of one grade as a grid of toggle buttons and flips each class's select flag on
 * tap. The owning fragment's type decides the mode: type 1 clears every other selected class
 * through the listener's unSelectOthers, while any other type toggles only while
 * isOtherGradeSelected reports false. After each accepted toggle the fragment's showWidget
 * re-evaluates the next button. The flags live on the ArrangeClassInfo objects handed in by the
 * grade adapter, so that adapter sees the same state.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeClassInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeSelectClassAdapter extends RecyclerView.Adapter{

    private ArrangeSelectClassFragment fragment;
    private List<ArrangeClassInfo> classInfos;

    /**
     * Callbacks into the parent grade list: the holder calls unSelectOthers in single mode, and
     * isOtherGradeSelected before each toggle in multi mode.
     */
    public interface OnClassSelectListener{
        void unSelectOthers(int position);
        boolean isOtherGradeSelected();
    }
    private OnClassSelectListener selectListener;
    /**
     * Returns this so it can be chained right after the constructor.
     */
    public ArrangeSelectClassAdapter setSelectListener(OnClassSelectListener selectListener){
        this.selectListener = selectListener;
        return this;
    }

    public ArrangeSelectClassAdapter(ArrangeSelectClassFragment fragment,List<ArrangeClassInfo> classInfos){
        this.fragment = fragment;
        this.classInfos = classInfos;
    }

    /**
     * Used when a recycled grade row is rebound to another grade; notifyDataSetChanged redraws
     * every button from the new list.
     */
    public void setClassInfos(List<ArrangeClassInfo> classInfos){
        this.classInfos = classInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSelectClassHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangeSelectClassHolder myHolder = (ArrangeSelectClassHolder)holder;
        // Only reached when classInfos is non-null, since getItemCount reports 0 for a null list.
        myHolder.setClassInfo(classInfos.get(position),position);
    }

    @Override
    public int getItemCount() {
        //年级下可能没有班级
        if (classInfos != null) return classInfos.size();
        return 0;
    }

    public class ArrangeSelectClassHolder extends ViewHolder {

        private Button btn_title;
        private ArrangeClassInfo classInfo;

        public ArrangeSelectClassHolder(ViewGroup viewGroup) {
            super(viewGroup, R.id.class,R.layout.arrange_select_class_item);
        }

        /**
         * The position is captured by the click listener and passed up as the class index within
         * this grade.
         */
        public void setClassInfo(final ArrangeClassInfo classInfo,final int position){
            this.classInfo = classInfo;
            btn_title.setText(classInfo.getClassName());
            btn_title.setSelected(classInfo.isSelect());
            // A new listener replaces the old one on each bind, so a recycled button acts on the
            // class it currently shows.
            btn_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //单选操作
                    if (fragment.getType() == 1){
                        // Toggles rather than sets, so tapping a selected class in single mode
                        // deselects it; unSelectOthers then clears every other class and leaves
                        // this one as it now is.
                        classInfo.setSelect(!classInfo.isSelect());
                        view.setSelected(classInfo.isSelect());
                        if (selectListener != null){
                            selectListener.unSelectOthers(position);
                        }
                        fragment.showWidget();
                    }else{
                        //多选操作
                        //不能跨年级布置作业
                        if (selectListener != null && !selectListener.isOtherGradeSelected()){
                            classInfo.setSelect(!classInfo.isSelect());
                            view.setSelected(classInfo.isSelect());
                            fragment.showWidget();
                        }else{
                            //跨年级布置作业，不改变选择
                            ToastUtil.ToastString(fragment.getContext(),"不能跨年级布置任务哦");
                        }
                    }
                }
            });
        }

    }
}
