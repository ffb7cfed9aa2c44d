/*
 * RecyclerView adapter that lists modules for the exercise selection screen, one row per
 * ArrangeModuleInfo. Each bound row shows an icon chosen by model ID, the module name and a badge
 * counting the exercise categories selected inside its sub-modules. Tapping the name or the arrow
 * passes the row position to the owning exercise fragment's clickOnModuleItem. setModuleInfos
 * swaps in a new list and redraws every row.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ArrangeSelectModuleAdapter extends RecyclerView.Adapter {

    private ArrangeSelectContentExerciseFragment fragment;
    private List<ArrangeModuleInfo> moduleInfos;

    public ArrangeSelectModuleAdapter(ArrangeSelectContentExerciseFragment fragment, List<ArrangeModuleInfo> moduleInfos) {
        this.fragment = fragment;
        this.moduleInfos = moduleInfos;
    }

    public void setModuleInfos(List<ArrangeModuleInfo> moduleInfos) {
        this.moduleInfos = moduleInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeSelectModuleHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangeSelectModuleHolder moduleHolder = (ArrangeSelectModuleHolder) holder;
        moduleHolder.setModuleInfo(position);
    }

    @Override
    public int getItemCount() {
        // moduleInfos must be non-null by the time the list asks for its size.
        return moduleInfos.size();
    }

    public class ArrangeSelectModuleHolder extends ViewHolder {
        private ImageView iv_icon;
        private TextView tv_text;
        public TextView tv_already_select_num;
        private ImageView iv_arrow;
        private ArrangeModuleInfo moduleInfo;

        public ArrangeSelectModuleHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_select_content_main_item);
        }

        public void setModuleInfo(int position) {
            moduleInfo = moduleInfos.get(position);
            // For a model ID not listed here, the icon is cleared, so a recycled row shows no stale
            // background.
            switch (moduleInfo.getModelID()) {
                case "21"://活动手册
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_huodongshouce_icon);
                    break;
                case "68"://评价手册
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_pingjiashouce_icon);
                    break;
                case "72"://自然拼读
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_ziranpindu_icon);
                    break;
                case "73"://测试卷
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_ceshijuan_icon);
                    break;
                case "74"://阳光学业屋
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_yangguangxueye_icon);
                    break;
                case "23"://53ttl
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_53ttl_icon);
                    break;
                default:
                    iv_icon.setBackgroundResource(0);
                    break;
            }
            tv_text.setText(moduleInfo.getModuleName());

            int selectCount = getSelectContentNum();
            // The badge is hidden at zero, so a recycled row does not keep an old count.
            if (selectCount > 0) {
                tv_already_select_num.setVisibility(View.VISIBLE);
                tv_already_select_num.setText(selectCount + "");
            } else {
                tv_already_select_num.setVisibility(View.GONE);
            }

            // The listener is set again on every bind and captures this bind's position.
            tv_text.setOnClickListener(v -> {
                fragment.clickOnModuleItem(position);
            });

            iv_arrow.setOnClickListener(v -> {
                // The arrow forwards to the name's click, so both take the same path.
                tv_text.performClick();
            });
        }

        /**
         * 获取该模块已选的内容数量
         *
         * @return 已选内容数量
         */
        private int getSelectContentNum() {
            // Counts selected leaf categories across all sub-modules: a category with children
            // adds its selected children and its own flag is ignored, while a childless category
            // counts itself. Example: children [selected, not, selected] plus one selected
            // childless category gives 3. Sub-modules without an exercise entity or categories add
            // nothing.
            int idx = 0;
            List<ArrangeModuleInfo> subModule = moduleInfo.getSubModule();
            if (subModule != null) {
                for (ArrangeModuleInfo subInfo : subModule) {
                    if (subInfo.getExerciseEntity() != null && subInfo.getExerciseEntity().getCategories() != null)
                        for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogue : subInfo.getExerciseEntity().getCategories()) {
                            if (catalogue.getChildren() != null && catalogue.getChildren().size() != 0) {
                                for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity child : catalogue.getChildren()) {
                                    if (child.isSelect()) {
                                        idx++;
                                    }
                                }
                            } else {
                                if (catalogue.isSelect()) {
                                    idx++;
                                }
                            }
                        }
                }
            }

            return idx;
        }
    }
}
