/*
 * Binds a list that holds exactly one ArrangeListenInfo, because both the constructor and
 * setListenInfoSets replace its contents with a single item. The holder shows the title, a
 * two-digit repeat count and an add/remove button. Its buttons edit the count within 1 to 99 and
 * toggle selection directly on the entity. The speaker button and each selection change call back
 * into the owning fragment.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeListenInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收听内容adapter
 */
public class ArrangeListenAdapter extends RecyclerView.Adapter {

    private ArrangeSelectContentListenFragment fragment;
    private List<ArrangeListenInfo> listenInfos;

    public ArrangeListenAdapter(ArrangeSelectContentListenFragment fragment, ArrangeListenInfo listenInfo) {
        this.fragment = fragment;
        listenInfos = new ArrayList<>();
        listenInfos.add(listenInfo);
    }

    /**
     * Clearing first keeps the list at one item; notifyDataSetChanged rebinds the row with the new
     * entity.
     */
    public void setListenInfoSets(ArrangeListenInfo listenInfo) {
        listenInfos.clear();
        listenInfos.add(listenInfo);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeListenHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrangeListenHolder listenHolder = (ArrangeListenHolder) holder;
        // With a single-item list, position is always 0 here.
        listenHolder.setData(listenInfos.get(position));
    }

    @Override
    public int getItemCount() {
        if (listenInfos != null) {
            return listenInfos.size();
        }
        return 0;
    }

    public class ArrangeListenHolder extends ViewHolder {

        private TextView tv_text;
        private TextView tv_times;
        private ImageButton ib_trumpet;
        private ImageButton ib_cut;
        private ImageButton ib_add;
        private Button btn_remove_and_add;

        public ArrangeListenHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_listen_item);
        }

        public void setData(final ArrangeListenInfo listenInfo) {

            tv_text.setText(listenInfo.getTitle());
            // %02d pads the count to two digits: 3 shows as "03" and 12 as "12".
            tv_times.setText(String.format("%02d", listenInfo.getTimes()));

            // The view's selected flag, set from the entity here, is what the click handler at the
            // toggle tests to choose add or remove.
            btn_remove_and_add.setSelected(listenInfo.isSelect());

            if (listenInfo.isSelect()) {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
            } else {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
            }

            // Listeners are recreated on every bind so they capture the entity now bound to this
            // recycled holder.
            ib_trumpet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.clickTrumpet();    // 小喇叭方法
                }
            });

            ib_cut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read back from the displayed text, so the text and the entity
                    // are always updated together; "03" parses to 3.
                    int times = Integer.parseInt(tv_times.getText().toString().trim());
                    // The minimum is 1: a count of 2 becomes "01", and at 1 only the tip appears.
                    if (times > 1) {
                        tv_times.setText(String.format("%02d", --times));
                        listenInfo.setTimes(times);
                    } else {
                        ToastUtil.ToastString(fragment.getContext(), fragment.iResource().getString("arrange_min_time_tips"));
                    }
                }
            });

            ib_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int times = Integer.parseInt(tv_times.getText().toString().trim());
                    // The maximum is 99: 98 becomes "99", and at 99 only the tip appears.
                    if (times >= 99) {
                        ToastUtil.ToastString(fragment.getContext(), fragment.iResource().getString("arrange_max_time_tips"));
                    } else {
                        tv_times.setText(String.format("%02d", ++times));
                        listenInfo.setTimes(times);
                    }
                }
            });

            btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        v.setSelected(false);
                        listenInfo.setSelect(false);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                    } else {
                        v.setSelected(true);
                        listenInfo.setSelect(true);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                    }
                    // Called after the entity is updated, so the fragment sees the new selection
                    // state.
                    fragment.onContentSelected();   //  选择内容方法
                }
            });
        }
    }
}
