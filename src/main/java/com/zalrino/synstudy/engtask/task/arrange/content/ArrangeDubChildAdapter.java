/*
 * Shows dub videos as cards with a cover, title, difficulty stars and an add/remove toggle, and
 * opens a video detail screen when a card is tapped. Each toggle writes the selected flag back
 * into the ArrangeDubVideoInfo it reads from. It then calls the fragment's onContentSelected and
 * notifyDataSetChangedList so the fragment can react. A card tap serializes that video with Gson
 * and routes it through ArrangeModuleService, and a toast appears if the route is not found.
 * Button labels come from the fragment's iResource string lookup.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubVideoInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeModuleService;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeDubChildAdapter extends RecyclerView.Adapter {
    private ArrangeSelectContentSynchronousFragment fragment;
    private List<ArrangeDubVideoInfo> videoInfos;

    public ArrangeDubChildAdapter(ArrangeSelectContentSynchronousFragment fragment, List<ArrangeDubVideoInfo> videoInfos){
        this.fragment = fragment;
        this.videoInfos = videoInfos;
    }

    /**
     * The click listeners read this field when a click happens, so after a swap they act on the
     * new list at their bound positions.
     */
    public void setVideoInfos(List<ArrangeDubVideoInfo> videoInfos){
        this.videoInfos = videoInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new ArrangeDubChildHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArrangeDubChildHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if(videoInfos != null && videoInfos.size() > 0) {
            return videoInfos.size();
        }
        return 0;
    }

    public class ArrangeDubChildHolder extends ViewHolder {
        // Bound by the base ViewHolder from R.id field names
        private SimpleDraweeView sdv_img;
        private TextView tv_title;
        private ImageView iv_difficulty;
        private Button btn_remove_and_add;

        public ArrangeDubChildHolder(ViewGroup parent){
            super(parent, R.id.class,R.layout.arrange_dub_child_item);
        }

        public void setData(final int position) {
            String imgUrl = videoInfos.get(position).getVideoCover();
            // A null or empty cover URL clears the image. The rounded-corner hierarchy, with a
            // 10 radius, is applied only when a cover is set.
            if(!TextUtils.isEmpty(imgUrl)){
                sdv_img.setImageURI(Uri.parse(imgUrl));
                // A new hierarchy is built on every bind that has a cover, using the fragment's
                // resources for its defaults.
                GenericDraweeHierarchy hierarchy =  GenericDraweeHierarchyBuilder
                        .newInstance(fragment.getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadius(10))
                        .build();
                sdv_img.setHierarchy(hierarchy);
            }else{
                sdv_img.setImageURI((Uri) null);
            }

            tv_title.setText(videoInfos.get(position).getVideoTitle());
            // Difficulty picks a star drawable by upper bound: 0 or less gives star0, 1 gives
            // star1, and so on up to 5, which gives star5. For example, 3 gives star3. Above 5, no
            // branch runs and the background keeps whatever this view last had.
            if(videoInfos.get(position).getVideoDifficulty() <= 0){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star0);
            }else if(videoInfos.get(position).getVideoDifficulty() <= 1){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star1);
            }else if(videoInfos.get(position).getVideoDifficulty() <= 2){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star2);
            }else if(videoInfos.get(position).getVideoDifficulty() <= 3){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star3);
            }else if(videoInfos.get(position).getVideoDifficulty() <= 4){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star4);
            }else if(videoInfos.get(position).getVideoDifficulty() <= 5){
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star5);
            }

            // Both the selected state and the label follow isSelect, so a recycled button starts
            // out consistent with its item.
            btn_remove_and_add.setSelected(videoInfos.get(position).isSelect());
            if(videoInfos.get(position).isSelect()) {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
            }else{
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
            }
            // The listener decides from the button's own selected state, not from the model. It
            // flips the model, the view and the label together. position is fixed when the row is
            // bound.
            btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!view.isSelected()) {
                        // The model is updated before the fragment is notified, so
                        // onContentSelected sees the new selection.
                        videoInfos.get(position).setSelect(true);
                        view.setSelected(true);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                    }else{
                        videoInfos.get(position).setSelect(false);
                        view.setSelected(false);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                    }
                    fragment.onContentSelected();
                    fragment.notifyDataSetChangedList();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrangeModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            // The Postcard is built only when the router asks for it. It carries
                            // OperateMode 1 and the whole video as JSON in ExternalData.
                            Gson gson = new Gson();
                            String videoInfo = gson.toJson(videoInfos.get(position));
                            return ARouter.getInstance()
                                    .build("/funnydub/FunnydubVideoInfoActivity")
                                    .withInt("OperateMode",1)
                                    .withString("ExternalData",videoInfo);
                        }
                    }, new SimpleNavigationCallback(){

                        @Override
                        public void onLost(Postcard postcard) {
                            // onLost runs when no route matches the path. The base callback runs
                            // first, then a toast says the module information is missing.
                            super.onLost(postcard);
                            ToastUtil.ToastString(fragment.getContext(), "没有该模块信息");
                        }
                    });
                }
            });
        }
    }
}
