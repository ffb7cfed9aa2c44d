/*
 * Binds a list of lesson images to a RecyclerView, loading one image per row and showing a spacer
 * view after the last row only.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ReadreciteReadImgAdapter extends RecyclerView.Adapter {
    /**
     * Same list instance the caller passes; it is not copied, so changes to that list show after
     * the next notify.
     */
    private List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> datas;

    public ReadreciteReadImgAdapter(List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> datas) {
        this.datas = datas;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setDatas(List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImgViewHolder imgHolder = (ImgViewHolder) holder;
        imgHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if (datas != null) {
            return datas.size();
        } else return 0;
    }

    private class ImgViewHolder extends ViewHolder {
        SimpleDraweeView sdv_img;
        View v_space;

        public ImgViewHolder(ViewGroup vg) {
            super(vg, R.id.class, R.layout.readrecite_lesson_img_item);
        }

        /**
         * With three images the spacer shows only at position 2; the image URL is parsed as given.
         */
        public void setData(int position) {
            ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean bean = datas.get(position);

            sdv_img.setImageURI(Uri.parse(bean.getImgUrl()));

            if (position == datas.size() - 1) {
                v_space.setVisibility(View.VISIBLE);
            } else {
                v_space.setVisibility(View.GONE);
            }
        }
    }
}
