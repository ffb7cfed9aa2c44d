/*
 * Lists saved dub videos in one of two modes chosen by type: 1 for unpublished videos with a score
 * icon and a publish button, and 2 for drafts with neither. An edit mode, switched by `setDelete`,
 * shows a check box on each row. Each check box toggles the `select` flag stored on the video
 * object itself, and every change reports "selected/total" back to the view. `deleteDatas` removes
 * the flagged videos and writes the remaining list as JSON to a file whose name depends on the
 * type.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;

import java.io.File;
import java.util.List;

/*
* 草稿适配器
* */
public class FunnydubNotPublishAdapter extends RecyclerView.Adapter implements FunnydubOwnDubInterface {
    private Context context;
    private List<FunnydubVideoInfo> datas;
    /**
     * Receives publish, open and count callbacks; the constructor casts it to
     * `FunnydubOwnDubSubFragment` to get a context, so any other implementation throws
     * `ClassCastException` there.
     */
    private FunnydubOwnDubSubView funnydubOwnDubSubView;
    /**
     * Edit mode applies to every row at once; `onBindViewHolder` reads it, so changing it needs a
     * `notifyDataSetChanged` to redraw.
     */
    private boolean isDelete;
    //1：未发布界面 2：草稿箱界面
    private int type = 1;

    public FunnydubNotPublishAdapter(FunnydubOwnDubSubView funnydubOwnDubSubView, List<FunnydubVideoInfo> datas, int mType) {
        this.funnydubOwnDubSubView = funnydubOwnDubSubView;
        context = ((FunnydubOwnDubSubFragment) funnydubOwnDubSubView).getContext();
        this.datas = datas;
        this.type = mType;
    }

    public List<FunnydubVideoInfo> getDatas() {
        return datas;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to that list show up here
     * after the next notify.
     */
    public void setDatas(List<FunnydubVideoInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void deleteDatas() {
        // Walks from the end so that removing index i does not shift any index still to be
        // checked; with flags [true, false, true], index 2 goes first, then index 0.
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).isSelect()) {
                datas.remove(i);
            }
        }
        CylafenCoreStorageSpace iStorage = FunnydubModuleService.getInstance().iStorage();
        String bookAppId = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
        Gson json = new Gson();
        // The saved file follows the type: 1 writes the unpublished file, 2 writes the draft file
        // and any other value saves nothing, though the items are still removed from the list.
        if (type == 1)
            iStorage.saveStringtoPath(json.toJson(datas), File.separator + bookAppId + "file_not_publish_video_info.txt");
        else if (type == 2)
            iStorage.saveStringtoPath(json.toJson(datas), File.separator + bookAppId + "file_not_compose_video_info.txt");
        notifyDataSetChanged();

    }

    public void setDelete(boolean isDelete) {
        // With no list the call returns early and the edit flag stays as it was.
        if (datas == null)
            return;
        this.isDelete = isDelete;
        // Leaving edit mode clears every selection, so re-entering starts at zero; entering
        // reports the current count at once, for example "0/5".
        if (!isDelete) {
            for (FunnydubVideoInfo videoInfo : datas) {
                videoInfo.setSelect(false);
            }
        } else {
            funnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new FunnydubOwnDubViewHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final FunnydubOwnDubViewHolder viewHolder = (FunnydubOwnDubViewHolder) holder;
        final FunnydubVideoInfo videoInfo = datas.get(i);
        // The space view is shown only above position 0 and hidden on every other row, including
        // recycled ones.
        viewHolder.space.setVisibility((i == 0 ? View.VISIBLE : View.GONE));
        // Any exception while binding is only printed, which leaves that row partly bound rather
        // than crashing the list.
        try {
            viewHolder.tv_day.setText(videoInfo.getDay());
            viewHolder.tv_month.setText(String.format("%s月", videoInfo.getMonth()));
            String url = videoInfo.getVideoCover();
            viewHolder.sdv_video_img.setImageURI(url);
            viewHolder.tv_title.setText(videoInfo.getVideoTitle());
            viewHolder.ib_check.setSelected(videoInfo.isSelect());
            if (type == 1) {
                // Score to icon: 90 or more gives four stars, 80 to 89 three, 60 to 79 two and
                // anything lower one; a score of 75 shows two stars.
                int rateIcon = R.drawable.funnydub_item_owndub_onestar;
                if (videoInfo.getScore() >= 90) {
                    rateIcon = R.drawable.funnydub_item_owndub_fourstar;
                } else if (videoInfo.getScore() >= 80) {
                    rateIcon = R.drawable.funnydub_item_owndub_threestar;
                } else if (videoInfo.getScore() >= 60) {
                    rateIcon = R.drawable.funnydub_item_owndub_twostar;
                }
                viewHolder.iv_score.setBackgroundResource(rateIcon);
                viewHolder.tv_share.setVisibility(View.VISIBLE);
                viewHolder.tv_share.setText("发布");
                // Set on every bind so the button publishes the video now in this row, not the one
                // a recycled holder showed before.
                viewHolder.tv_share.setOnClickListener(v -> {
                    funnydubOwnDubSubView.doPublish(videoInfo);
                });
                if (isDelete) {
                    viewHolder.line_left.setVisibility(View.GONE);
                    viewHolder.line_right.setVisibility(View.GONE);
                    viewHolder.tv_share.setVisibility(View.GONE);
                    viewHolder.ib_check.setVisibility(View.VISIBLE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg_secleted);
                    viewHolder.ib_check.setOnClickListener(v -> {
                        if (!videoInfo.isSelect()) {
                            v.setSelected(true);
                            videoInfo.setSelect(true);
                        } else {
                            v.setSelected(false);
                            videoInfo.setSelect(false);
                        }
                        // For example, checking 2 of 5 rows reports "2/5".
                        funnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
                    });
                } else {
                    viewHolder.line_left.setVisibility(View.VISIBLE);
                    viewHolder.line_right.setVisibility(View.VISIBLE);
                    viewHolder.tv_share.setVisibility(View.VISIBLE);
                    viewHolder.ib_check.setVisibility(View.GONE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg);
                }

            } else {
                viewHolder.tv_share.setVisibility(View.GONE);
                viewHolder.iv_score.setVisibility(View.INVISIBLE);
                viewHolder.line_left.setVisibility(View.GONE);
                viewHolder.line_right.setVisibility(View.GONE);
                if (isDelete) {
                    viewHolder.ib_check.setVisibility(View.VISIBLE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg_secleted);
                    viewHolder.ib_check.setOnClickListener(v -> {
                        if (!videoInfo.isSelect()) {
                            v.setSelected(true);
                            videoInfo.setSelect(true);
                        } else {
                            v.setSelected(false);
                            videoInfo.setSelect(false);
                        }
                        funnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
                    });
                } else {
                    viewHolder.ib_check.setVisibility(View.GONE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg);
                }
            }
            viewHolder.itemView.setOnClickListener(v -> {
                if (isDelete) {
                    // In edit mode a tap anywhere on the row runs the check box listener, so the
                    // whole row toggles selection.
                    viewHolder.ib_check.performClick();
                } else {
                    // Outside edit mode, type 1 opens the unpublished video detail and every other
                    // type goes back to dubbing.
                    if (type == 1)
                        funnydubOwnDubSubView.toNotPublishedVideoDetail(videoInfo);
                    else
                        funnydubOwnDubSubView.toDub(videoInfo);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null)
            return 0;
        else
            return datas.size();
    }

    /**
     * Counts flagged videos on each call, and a null list gives 0.
     */
    private int getSelectNum() {
        if (datas == null)
            return 0;
        int selectNum = 0;
        for (FunnydubVideoInfo videoInfo : datas) {
            if (videoInfo.isSelect())
                selectNum++;
        }
        return selectNum;
    }
}
