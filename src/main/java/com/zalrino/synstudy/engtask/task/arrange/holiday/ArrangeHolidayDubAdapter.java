/*
 * Binds a list of dubbing videos to rows showing a cover, a title, an in-class or extra-curricular
 * tag and a difficulty star image, for ArrangeHolidayContentDubFragment. The fragment supplies the
 * resources for the cover hierarchy and the context for error toasts. setVideoInfos replaces the
 * whole list and redraws every row. Tapping a row turns its video into JSON and routes through
 * ArrangeModuleService to the dubbing video screen with OperateMode 1.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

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

public class ArrangeHolidayDubAdapter extends RecyclerView.Adapter {

    private ArrangeHolidayContentDubFragment fragment;

    /**
     * May be null; getItemCount then reports zero rows, so setData is never asked for a position
     * in a null list.
     */
    private List<ArrangeDubVideoInfo> videoInfos;

    public ArrangeHolidayDubAdapter(ArrangeHolidayContentDubFragment fragment, List<ArrangeDubVideoInfo> videoInfos) {
        this.fragment = fragment;
        this.videoInfos = videoInfos;
    }

    /**
     * Replaces the list reference and rebinds all rows at once.
     */
    public void setVideoInfos(List<ArrangeDubVideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrangeHolidayDubHolder(parent);
    }

    /**
     * The cast holds because onCreateViewHolder builds only ArrangeHolidayDubHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ArrangeHolidayDubHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        if (videoInfos != null && videoInfos.size() > 0) {
            return videoInfos.size();
        }
        return 0;
    }

    public class ArrangeHolidayDubHolder extends ViewHolder {

        private SimpleDraweeView sdv_img;//影片封面
        private TextView tv_title;//影片标题
        private Button btn_remove_and_add;//加课or移除

        private ImageView iv_difficulty;//难度


        public ArrangeHolidayDubHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_dub_child_item);
        }


        public void setData(int position) {

            // The final copy lets the click listener below capture this row's video; the listener
            // is replaced on every bind, so a recycled row opens the video it was last bound to.
            final ArrangeDubVideoInfo videoInfo = videoInfos.get(position);
            String url = videoInfo.getVideoCover();
            // The rounded hierarchy (corner radius 10) is applied only when a cover URL is
            // present. With an empty URL the image is cleared.
            if (!TextUtils.isEmpty(url)) {
                sdv_img.setImageURI(Uri.parse(url));
                // With a cover present, a new hierarchy with a corner radius of 10 is built and
                // applied on every bind.
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(fragment.getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadius(10))
                        .build();
                sdv_img.setHierarchy(hierarchy);
            } else {
                sdv_img.setImageURI((Uri) null);
            }

            tv_title.setText(videoInfo.getVideoTitle());

            // 副标签  SecondModularID =1 为课内影片, 其余为课外影片
            btn_remove_and_add.setBackgroundResource(R.drawable.arrange_bg_btn_holiday_dub);
            // Comparing with "1".equals keeps a null SecondModularID from throwing; null and every
            // other value take the extra-curricular branch, with the button selected.
            if ("1".equals(videoInfo.getSecondModularID())) {
                btn_remove_and_add.setSelected(false);
                btn_remove_and_add.setText("课内");
            } else {
                btn_remove_and_add.setSelected(true);
                btn_remove_and_add.setText("课外");
            }

            // Each branch takes values up to its bound, so a difficulty of 0 or less shows star0,
            // 1 shows star1 and 3 shows star3, up to star5 for 5.
            if (videoInfo.getVideoDifficulty() <= 0) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star0);
            } else if (videoInfo.getVideoDifficulty() <= 1) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star1);
            } else if (videoInfo.getVideoDifficulty() <= 2) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star2);
            } else if (videoInfo.getVideoDifficulty() <= 3) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star3);
            } else if (videoInfo.getVideoDifficulty() <= 4) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star4);
            } else if (videoInfo.getVideoDifficulty() <= 5) {
                iv_difficulty.setBackgroundResource(R.drawable.arrange_dub_difficult_star5);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 点击影片跳转到视频观看界面

                    CylafenCoreOnRouter vOnRouter = new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            // The video is serialized when routing runs and passed as
                            // ExternalData; rows in this list always send OperateMode 1.
                            String videoString = new Gson().toJson(videoInfo);
                            return ARouter.getInstance()
                                    .build("/funnydub/FunnydubVideoInfoActivity")
                                    .withInt("OperateMode", 1)
                                    .withString("ExternalData", videoString);//视频对象
                        }
                    };
                    SimpleNavigationCallback vNavigationCallback = new SimpleNavigationCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // A lost route is reported through a toast that uses the fragment's
                            // context.
                            ToastUtil.ToastString(fragment.getContext(), "没有该模块信息");
                        }
                    };
                    ArrangeModuleService.getInstance().aRouter(vOnRouter, vNavigationCallback);
                }
            });
        }
    }
}
