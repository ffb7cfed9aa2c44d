/*
 * Shows published dubs as rows with a date, cover, title and star badge taken from the score, and
 * offers a delete mode in which each row has a check button. Selection lives in each item's
 * isSelect flag. The fragment reads the selected video and book IDs as comma strings, sends them
 * to the server, and then calls deleteDatas. Every change to delete mode or to a selection reports
 * the selected and total counts back through the sub view.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideo;

import java.util.List;

public class FunnydubPublishedAdapter extends RecyclerView.Adapter implements FunnydubOwnDubInterface{
    /**
     * List shown by the adapter. setDatas stores the caller's list itself, so addDatas and
     * deleteDatas change that same list.
     */
    private List<FunnydubPublishedVideo> datas;

    private FunnydubOwnDubSubView funnydubOwnDubSubView;

    private boolean isDelete = false;

    private Context context;

    /**
     * The view must be a FunnydubOwnDubSubFragment, because the constructor casts it to get the
     * context.
     */
    public FunnydubPublishedAdapter(FunnydubOwnDubSubView activity, List<FunnydubPublishedVideo> m) {
        this.funnydubOwnDubSubView = activity;

        this.context = ((FunnydubOwnDubSubFragment) activity).getContext();

        this.datas = m;
    }

    public void setDatas(List<FunnydubPublishedVideo> m) {
        this.datas = m;
        notifyDataSetChanged();
    }

    /**
     * 得到选中的文件id
     */
    public String getSelectIdArray() {
        // Walks the list from the end, so the IDs come out in reverse order, each after a comma.
        // Selected IDs 5 and 9 at rows 0 and 2 give ",9,5"; no selection gives an empty string.
        StringBuilder sb =new StringBuilder();
        for (int i =datas.size()-1;i>=0;i--){
            if (datas.get(i).isSelect){
                sb.append(",");
                sb.append(datas.get(i).ID);
            }
        }
        return sb.toString();
    }

    /**
     * Same walk and format as getSelectIdArray but with book IDs; equal book IDs repeat, e.g.
     * ",2,2".
     */
    public String getSelectBookIdArray() {
        StringBuilder sb =new StringBuilder();
        for (int i =datas.size()-1;i>=0;i--){
            if (datas.get(i).isSelect){
                sb.append(",");
                sb.append(datas.get(i).BookID);
            }
        }
        return sb.toString();
    }

    public void deleteDatas(){
        // Removes from the end, so each removal leaves the indexes still to be visited unchanged.
        for (int i =datas.size()-1;i>=0;i--){
            if (datas.get(i).isSelect){
                datas.remove(i);
            }
        }

        notifyDataSetChanged();
    }

    public void addDatas(List<FunnydubPublishedVideo> m) {
        datas.addAll(m);
        notifyDataSetChanged();
    }

    /**
     * With a null list it returns without changing the mode. Leaving delete mode clears every
     * selection, and entering it reports the counts at once, e.g. 0 of 12.
     */
    public void setDelete(boolean is) {
        if(datas==null){
            return;
        }

        isDelete = is;
        if (!is) {
            for (FunnydubPublishedVideo m : datas) {
                m.isSelect = false;
            }
        }else{
            funnydubOwnDubSubView.setDeleteNum(getSelectNum(),getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FunnydubOwnDubViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FunnydubOwnDubViewHolder viewHolder = (FunnydubOwnDubViewHolder) holder;

        final FunnydubPublishedVideo info = datas.get(position);

        // Only the first row shows the top space.
        if(position == 0){
            viewHolder.space.setVisibility(View.VISIBLE);
        }else{
            viewHolder.space.setVisibility(View.GONE);
        }

        try{
            viewHolder.tv_day.setText(info.Day);
            viewHolder.tv_month.setText(String.format("%s月",info.Month));
            String imagePath = info.VideoImageAddress;
            viewHolder.sdv_video_img.setImageURI(imagePath);
            viewHolder.tv_title.setText(info.VideoTitle);
            viewHolder.ib_check.setSelected(info.isSelect);
            // The badge follows TotalScore: 90 or more gives four stars, 80 or more three, 60 or
            // more two, and anything lower one. For example, 85 gives three stars.
            int score_id = R.drawable.funnydub_item_owndub_onestar;
            if(info.TotalScore>=90){
                score_id = R.drawable.funnydub_item_owndub_fourstar;
            }else if(info.TotalScore>=80){
                score_id = R.drawable.funnydub_item_owndub_threestar;
            }else if(info.TotalScore>=60){
                score_id = R.drawable.funnydub_item_owndub_twostar;
            }
            viewHolder.iv_score.setBackgroundResource(score_id);

            // In delete mode a row tap acts as a tap on its check button, which toggles the
            // selection; otherwise it opens the detail screen.
            viewHolder.itemView.setOnClickListener(v -> {
                if(isDelete){
                    viewHolder.ib_check.performClick();
                }else{
                    funnydubOwnDubSubView.toPublishedVideoDetail(info);
                }
            });

            if(isDelete) {
                viewHolder.line_left.setVisibility(View.GONE);
                viewHolder.line_right.setVisibility(View.GONE);
                viewHolder.tv_share.setVisibility(View.GONE);
                viewHolder.ib_check.setVisibility(View.VISIBLE);
                viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg_secleted);
                // Toggles the item's flag and the button's selected state together, then reports
                // the new selected and total counts.
                viewHolder.ib_check.setOnClickListener(v -> {
                    if(!info.isSelect){
                        v.setSelected(true);
                        info.isSelect = true;
                    }else{
                        v.setSelected(false);
                        info.isSelect = false;
                    }
                    funnydubOwnDubSubView.setDeleteNum(getSelectNum(),getItemCount());
                });
            }else{
                viewHolder.line_left.setVisibility(View.VISIBLE);
                viewHolder.line_right.setVisibility(View.VISIBLE);
                viewHolder.tv_share.setVisibility(View.VISIBLE);
                viewHolder.ib_check.setVisibility(View.GONE);
                viewHolder.prl_down.setBackgroundResource(R.drawable.funnydub_item_owndub_down_bg);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    /**
     * 获取已选中的数量
     */
    private int getSelectNum(){
        if(datas==null){
            return 0;
        }

        int count = 0;

        for (FunnydubPublishedVideo m : datas){
            if(m.isSelect){
                count++;
            }
        }

        return count;
    }
}
