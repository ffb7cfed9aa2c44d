/*
 * Lists grades, each row holding a title and a nested two-column grid of its classes driven by
 * ArrangeSelectClassAdapter. Every nested adapter works on the ArrangeClassInfo objects held in
 * gradeInfos and reports back through OnClassSelectListener using the row's current gradePosition.
 * unSelectOthers walks all grades to clear every selected class except one, then rebinds the whole
 * list; isOtherGradeSelected checks grade flags for the cross-grade rule.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeGradeInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeSelectGradeAdapter extends RecyclerView.Adapter {

    private ArrangeSelectClassFragment fragment;
    private List<ArrangeGradeInfo> gradeInfos;

    public ArrangeSelectGradeAdapter(ArrangeSelectClassFragment fragment, List<ArrangeGradeInfo> gradeInfos){
        this.fragment = fragment;
        this.gradeInfos = gradeInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSelectGradeHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangeSelectGradeHolder myHolder = (ArrangeSelectGradeHolder)holder;
        myHolder.setGradeInfo(position);
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; the fragment builds this adapter only when gradeInfos is
        // non-null.
        return gradeInfos.size();
    }

    public class ArrangeSelectGradeHolder extends ViewHolder{

        private TextView tv_title;
        private RecyclerView rv_child;
        /**
         * Created on the first bind and kept for the holder's life; later binds only swap its
         * data.
         */
        private ArrangeSelectClassAdapter adapter;
        //当前绑定的年级位置，复用时会更新
        private int gradePosition;

        public ArrangeSelectGradeHolder(ViewGroup viewGroup) {
            super(viewGroup, R.id.class,R.layout.arrange_select_grade_item);
        }

        public void setGradeInfo(final int position){
            gradePosition = position;
            final ArrangeGradeInfo gradeInfo = gradeInfos.get(position);
            tv_title.setText(gradeInfo.getGradeName());
            // The decoration and layout manager are added once per holder here; adding them on
            // every bind would stack another 30-pixel spacing each time.
            if (adapter == null){
                adapter = new ArrangeSelectClassAdapter(fragment,gradeInfo.getClasses())
                        .setSelectListener(new ArrangeSelectClassAdapter.OnClassSelectListener() {
                            @Override
                            public void unSelectOthers(int position2) {
                                //布置任务单选
                                ArrangeSelectGradeAdapter.this.unSelectOthers(gradePosition,position2);
                            }

                            @Override
                            public boolean isOtherGradeSelected() {
                                return ArrangeSelectGradeAdapter.this.isOtherGradeSelected(gradePosition);
                            }
                        });
                rv_child.setAdapter(adapter);
                rv_child.addItemDecoration(new ArrangeSpaceItemDecoration(30));
                rv_child.setLayoutManager(new GridLayoutManager(fragment.getContext(),2));
            }else{
                adapter.setClassInfos(gradeInfo.getClasses());
            }
        }

    }

    /**
     * True if any grade other than position has its select flag set; with grades 0 to 2 and only
     * grade 2 flagged, position 2 gives false and position 0 gives true.
     */
    public boolean isOtherGradeSelected(int position){
        boolean isSelect = false;
        for (int i=0;i<gradeInfos.size();i++){
            if (gradeInfos.get(i).isSelect() && i != position){
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    /**
     * Clears every selected class except class position2 of grade position; with three classes per
     * grade, a call with (1, 2) leaves class 2 of grade 1 alone and deselects the rest. Grades
     * with a null class list are skipped.
     */
    public void unSelectOthers(int position,int position2){
        for (int i=0;i<gradeInfos.size();i++){
            if (gradeInfos.get(i).getClasses() != null){
                for (int j=0;j<gradeInfos.get(i).getClasses().size();j++){
                    if (position == i && position2== j){

                    }else{
                        if (gradeInfos.get(i).getClasses().get(j).isSelect()){
                            gradeInfos.get(i).getClasses().get(j).setSelect(false);
                        }
                    }
                }
            }
        }
        // Rebinds every grade row, so each nested grid redraws its buttons through setClassInfos.
        notifyDataSetChanged();
    }


}
