/*
 * Lists the homework chosen so far, with one outer row per ArrangeHomeWorkInfo and a nested
 * RecyclerView of module rows inside each. Rows with nothing selected collapse to zero size. An
 * outer row collapses when none of its modules has a selected child. A module row collapses when
 * its own selected count is 0. A module row's remove button clears that module's select flag and
 * notifies the fragment. The adapter triggers no rebind itself, so the collapse shows only when
 * the fragment next supplies data.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeUtils;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

/**
 * 功能描述：分配作业预览adapter
 */
public class ArrangePreviewAdapter extends RecyclerView.Adapter {

    private ArrangeSelectContentPreviewFragment fragment;
    /**
     * Held by reference, so changes made to the caller's list show on the next bind.
     */
    private List<ArrangeHomeWorkInfo> homeWorkInfos;

    ArrangePreviewAdapter(ArrangeSelectContentPreviewFragment fragment, List<ArrangeHomeWorkInfo> homeWorkInfos) {
        this.fragment = fragment;
        this.homeWorkInfos = homeWorkInfos;
    }

    public void setHomeWorkInfos(List<ArrangeHomeWorkInfo> homeWorkInfos) {
        this.homeWorkInfos = homeWorkInfos;
        notifyDataSetChanged();
    }

    /**
     * Counts modules that have at least one selected child; counts of 2, 0 and 5 give 2. A null
     * module list gives 0.
     */
    private int getSelectModuleNum(ArrangeHomeWorkInfo homeWorkInfo) {
        int selectNum = 0;
        if(homeWorkInfo.getModuleInfos() != null) {
            for (ArrangeModuleInfo moduleInfo : homeWorkInfo.getModuleInfos()) {
                if (getSelectContentNum(moduleInfo) > 0) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    private int getSelectContentNum(ArrangeModuleInfo moduleInfo) {
        return moduleInfo.getSeletedChildNum();
    }

    /**
     * Only the module's flag changes; nothing here calls notify, so rows redraw when the fragment
     * refreshes.
     */
    private void setContentSelected(ArrangeModuleInfo moduleInfo, boolean isSelected) {
        moduleInfo.setSelect(isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangePreviewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangePreviewHolder previewHolder = (ArrangePreviewHolder) holder;
        // Visibility is set on every bind, in both directions, because a recycled holder may carry
        // the collapsed or expanded state of an earlier row.
        previewHolder.setData(position);

        if(getSelectModuleNum(homeWorkInfos.get(position)) > 0) {
            previewHolder.setVisibility(true);
        } else {
            previewHolder.setVisibility(false);
        }
    }

    @Override
    public int getItemCount() {
        if (homeWorkInfos != null) {
            return homeWorkInfos.size();
        }
        return 0;
    }

    public class ArrangePreviewHolder extends ViewHolder {

        private TextView tv_text;
        private RecyclerView rv_content;

        private ArrangePreviewChildAdapter adapter;

        ArrangePreviewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_preview_item);
        }

        public void setData(int pos) {
            ArrangeHomeWorkInfo info = homeWorkInfos.get(pos);

            // Model type "1" appends the combined catalogue title after the book name; any other
            // type shows the book name alone.
            if ("1".equals(info.getProperty().getModelType())) {
                tv_text.setText(info.getBook().getDigitalBookName() + " " + ArrangeUtils.getCombinateTitle(info.getCatalogue()));
            } else {
                tv_text.setText(info.getBook().getDigitalBookName());
            }

            // Each holder creates its child adapter once and reuses it; on recycle the new module
            // list is swapped in and rebound.
            if (adapter == null) {
                adapter = new ArrangePreviewChildAdapter(info.getModuleInfos());
                rv_content.setAdapter(adapter);
                rv_content.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            } else {
                adapter.setModuleInfos(info.getModuleInfos());
            }
        }

        /**
         * Hides with both GONE and zero layout size; showing restores wrap-content height and
         * match-parent width, replacing any size taken from the item layout.
         */
        public void setVisibility(boolean isShow) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(isShow) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            // Setting the params again applies the changed size and requests a new layout.
            itemView.setLayoutParams(params);
        }
    }

    public class ArrangePreviewChildAdapter extends RecyclerView.Adapter {

        private List<ArrangeModuleInfo> moduleInfos;

        ArrangePreviewChildAdapter(List<ArrangeModuleInfo> moduleInfos) {
            this.moduleInfos = moduleInfos;
        }

        public void setModuleInfos(List<ArrangeModuleInfo> moduleInfos) {
            this.moduleInfos = moduleInfos;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArrangePreviewChildHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ArrangePreviewChildHolder childHolder = (ArrangePreviewChildHolder) holder;
            childHolder.setModuleInfo(moduleInfos.get(position));
            // Modules with no selected children collapse, so only chosen modules stay visible.
            if(getSelectContentNum(moduleInfos.get(position)) > 0) {
                childHolder.setVisibility(true);
            } else {
                childHolder.setVisibility(false);
            }
        }

        @Override
        public int getItemCount() {
            if (moduleInfos != null) {
                return moduleInfos.size();
            }
            return 0;
        }
    }

    public class ArrangePreviewChildHolder extends ViewHolder {
        private ImageView iv_icon;
        private TextView tv_text;
        private TextView tv_already_select_num;
        private Button btn_remove_and_add;

        ArrangePreviewChildHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_preview_child_item);
        }

        /**
         * Binds the icon, name and selected count of one module and wires its remove button.
         */
        public void setModuleInfo(final ArrangeModuleInfo moduleInfo) {
           // Model IDs not listed clear the icon background so a recycled view shows no stale
           // icon.
           switch (moduleInfo.getModelID()) {
                case "13":      // 课本剧
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_kebenju_icon);
                    break;
                case "19":      // 随身听
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_suishenting_icon);
                    break;
                case "20":      // 说说看
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_shuoshuokan_icon);
                    break;
                case "21":
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_huodongshouce_icon);
                    break;
                case "23":
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_53ttl_icon);
                    break;
                case "58":
                    iv_icon.setBackgroundResource(R.drawable.arrange_select_content_preview_icon);
                    break;
               case "68":
                   iv_icon.setBackgroundResource(R.drawable.arrange_select_content_pingjiashouce_icon);
                   break;
               case "72":      // 自然拼读
                   iv_icon.setBackgroundResource(R.drawable.arrange_select_content_ziranpindu_icon);
                   break;
               case "73":
                   iv_icon.setBackgroundResource(R.drawable.arrange_select_content_ceshijuan_icon);
                   break;
               case "74":      // 阳光学业
                   iv_icon.setBackgroundResource(R.drawable.arrange_select_content_yangguangxueye_icon);
                   break;
               default:
                   iv_icon.setBackgroundResource(0);
                   break;
            }

            tv_text.setText(moduleInfo.getModuleName());
            // Every visible module row already has a selection, so the button is always bound in
            // its selected "移除" state.
            btn_remove_and_add.setSelected(true);
            btn_remove_and_add.setText("移除");
            // Appending "" turns the count into text; passing the int alone would select the
            // setText overload that looks up a string resource.
            tv_already_select_num.setText(getSelectContentNum(moduleInfo) + "");
            btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only the module's select flag, then lets the fragment react to the
                    // change.
                    setContentSelected(moduleInfo, false);
                    fragment.onContentSelected();   //  选择内容方法
                }
            });
        }

        /**
         * Works the same way as the outer row's setVisibility, applied to one module row.
         */
        public void setVisibility(boolean isShow) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(isShow) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }
    }


}
