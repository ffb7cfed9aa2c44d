/*
 * Binds FunnydubRankBean rows into a RecyclerView as either a ranked list or a plain list, and
 * that choice is fixed by isRankList in the constructor. onCreateViewHolder inflates one item
 * layout, wraps it in a DubRankListHolder and makes the adapter itself the click listener of every
 * row. onBindViewHolder fills the row and stores its position as the view's tag. onClick reads
 * that tag back, drops some clicks on row 0 and passes the rest to the registered
 * OnItemClickListener. The data list is held by reference and replaced or extended in place
 * through setDatas and addDatas.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubRankBean;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;

import java.util.List;

public class FunnydubRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<FunnydubRankBean> datas;
    /**
     * When false, both rank views are hidden in every row and score visibility is left untouched.
     * When true, row 0 gets its own styling and scores may be hidden on the other rows.
     */
    private boolean isRankList = true;
    /**
     * Only the value 1 hides the score views, and only on rows after position 0 of a ranked list;
     * any other value shows them.
     */
    private int isHideScore = 0;
    /**
     * Indexed by Sort - 1, so Sort 1 to 3 map to entries 0 to 2.
     */
    private int[] topThreeImg = new int[]{R.drawable.funnydub_dub_rank_list_first, R.drawable.funnydub_dub_rank_list_second, R.drawable.funnydub_dub_rank_list_third};

    public FunnydubRankListAdapter(Context context, List<FunnydubRankBean> datas, boolean isRankList, int isHideScore) {
        this.context = context;
        // The reference is stored as given, so setDatas and addDatas change the caller's list
        // object too.
        this.datas = datas;
        this.isRankList = isRankList;
        this.isHideScore = isHideScore;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setDatas(List<FunnydubRankBean> datas) {
        // Clearing and refilling keeps the same list instance, so the argument must not be that
        // held list itself, or clear() would empty it before addAll copies from it.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<FunnydubRankBean> getDatas() {
        return datas;
    }

    public void addDatas(List<FunnydubRankBean> datas) {
        this.datas.addAll(datas);
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.funnydub_item_dub_rank_list, null);
        DubRankListHolder dubRankListHolder = new DubRankListHolder(view);
        // One listener serves all rows; onClick tells them apart only through the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return dubRankListHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DubRankListHolder dubHolder = (DubRankListHolder) holder;
        FunnydubRankBean funnydubRankBean = datas.get(position);

        // In a ranked list, row 0 gets the white rank badge and the thick divider and can show a
        // not-ranked message instead; later rows use the grey badge and the thin divider.
        if(isRankList){
            if (position == 0) {
                // A null bean or a VideoId of "-1" is treated as having no ranked entry, so the
                // rank layout is hidden and a text message takes its place.
                if(funnydubRankBean != null && !"-1".equals(funnydubRankBean.VideoId)) {
                    dubHolder.rankOut.setVisibility(View.INVISIBLE);
                    dubHolder.rankLayout.setVisibility(View.VISIBLE);
                    if(funnydubRankBean.Sort <= 3){
                        // The > 0 guard keeps Sort - 1 inside the three-entry array: Sort 2 picks
                        // topThreeImg[1], while Sort 0 sets no image but still makes rankIV
                        // visible.
                        if(funnydubRankBean.Sort > 0) {
                            dubHolder.rankIV.setBackgroundResource(topThreeImg[funnydubRankBean.Sort - 1]);
                        }
                        dubHolder.rankIV.setVisibility(View.VISIBLE);
                        dubHolder.rankTV.setVisibility(View.INVISIBLE);
                    }else{
                        // Sort values above 3 are shown as text, so Sort 7 shows "7".
                        dubHolder.rankTV.setText(funnydubRankBean.Sort + "");
                        dubHolder.rankTV.setTextColor(Color.WHITE);
                        dubHolder.rankTV.setBackgroundResource(R.drawable.funnydub_shape_dub_rank_self);
                        dubHolder.rankIV.setVisibility(View.INVISIBLE);
                        dubHolder.rankTV.setVisibility(View.VISIBLE);
                    }
                }else{
                    dubHolder.rankOut.setVisibility(View.VISIBLE);
                    dubHolder.rankLayout.setVisibility(View.INVISIBLE);
                    // The message depends on whether the current user's type is "12"; onClick
                    // applies the same test to block clicks on this row.
                    if("12".equals(FunnydubModuleService.getInstance().iUser().getUserType())){
                        dubHolder.rankOut.setText("老师不参与排名");
                    }else {
                        dubHolder.rankOut.setText("暂未进入榜单");
                    }
                }

                // Both divider states are set on every bind because holders are recycled between
                // row 0 and the other positions.
                dubHolder.bigLine.setVisibility(View.VISIBLE);
                dubHolder.line.setVisibility(View.INVISIBLE);
            } else {
                dubHolder.rankOut.setVisibility(View.INVISIBLE);
                dubHolder.rankLayout.setVisibility(View.VISIBLE);
                dubHolder.bigLine.setVisibility(View.INVISIBLE);
                dubHolder.line.setVisibility(View.VISIBLE);
                if(funnydubRankBean.Sort <= 3){
                    if(funnydubRankBean.Sort > 0) {
                        dubHolder.rankIV.setBackgroundResource(topThreeImg[funnydubRankBean.Sort - 1]);
                    }
                    dubHolder.rankIV.setVisibility(View.VISIBLE);
                    dubHolder.rankTV.setVisibility(View.INVISIBLE);
                }else{
                    dubHolder.rankTV.setText(funnydubRankBean.Sort + "");
                    dubHolder.rankTV.setTextColor(Color.parseColor("#787a7b"));
                    dubHolder.rankTV.setBackgroundResource(R.drawable.funnydub_shape_dub_rank_list);
                    dubHolder.rankIV.setVisibility(View.INVISIBLE);
                    dubHolder.rankTV.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Outside a ranked list neither rank view shows, whatever Sort holds.
            dubHolder.rankIV.setVisibility(View.INVISIBLE);
            dubHolder.rankTV.setVisibility(View.INVISIBLE);
        }

        if(funnydubRankBean != null) {
            setImageByUri(funnydubRankBean.UserImage, dubHolder.head);
            dubHolder.name.setText(funnydubRankBean.TrueName);
            dubHolder.time.setText(funnydubRankBean.CreateTime);
            dubHolder.zanTV.setText(funnydubRankBean.NumberOfOraise + "");
            // The score text is set before parsing, and a non-empty TotalScore must parse as a
            // float.
            dubHolder.scoreTV.setText(funnydubRankBean.TotalScore);
            if(!TextUtils.isEmpty(funnydubRankBean.TotalScore)){
                int score_star = R.drawable.funnydub_dub_rank_list_one_star;
                float score = Float.parseFloat(funnydubRankBean.TotalScore);

                // The thresholds pick the star image: 95 gives four stars, 85 three and 70 two,
                // and anything under 60, such as 45, keeps the one-star default.
                if(score >= 90){
                    score_star = R.drawable.funnydub_dub_rank_list_four_star;
                }else if(score >= 80){
                    score_star = R.drawable.funnydub_dub_rank_list_three_star;
                }else if(score >= 60){
                    score_star = R.drawable.funnydub_dub_rank_list_two_star;
                }
                dubHolder.scoreIV.setBackgroundResource(score_star);
            } else {
                // An empty score clears the star background with resource id 0.
                dubHolder.scoreIV.setBackgroundResource(0);
            }

            // Score visibility changes only in ranked lists; in a plain list the views keep
            // whatever the layout or an earlier bind left.
            if(isRankList){
                if (position == 0) {
                    dubHolder.scoreIV.setVisibility(View.VISIBLE);
                    dubHolder.scoreTV.setVisibility(View.VISIBLE);
                }else{
                    if(isHideScore == 1){
                        dubHolder.scoreIV.setVisibility(View.INVISIBLE);
                        dubHolder.scoreTV.setVisibility(View.INVISIBLE);
                    }else{
                        dubHolder.scoreIV.setVisibility(View.VISIBLE);
                        dubHolder.scoreTV.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The tag is written on every bind, so a recycled view reports its current row when
        // onClick reads it.
        dubHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows instead of failing.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            int position = (int)v.getTag();

            String userType = FunnydubModuleService.getInstance().iUser().getUserType();
            // In a ranked list, a click on row 0 is not forwarded when the user type is "12" or
            // the row has no ranked entry (a null bean or VideoId "-1"), which matches the message
            // cases in onBindViewHolder.
            if(position == 0 && isRankList){
                if("12".equals(userType)){
                    return;
                }
                FunnydubRankBean insideBean = datas.get(position);
                if(!(insideBean != null && !"-1".equals(insideBean.VideoId))){
                    return;
                }
            }

            mOnItemClickListener.onItemClick(v,position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the item views once per inflated layout so that binding does not search the view
     * tree again.
     */
    public class DubRankListHolder extends RecyclerView.ViewHolder {
        TextView rankOut;
        PercentRelativeLayout rankLayout;
        ImageView rankIV;
        TextView rankTV;
        SimpleDraweeView head;//头像
        TextView name;//名字
        TextView time;//时间
        ImageView zanIV;//赞图片
        TextView zanTV;//赞数量
        TextView scoreTV;//分数
        ImageView scoreIV;//分数
        View line;
        View bigLine;

        public DubRankListHolder(View item) {
            super(item);

            this.rankOut = item.findViewById(R.id.tv_rank_out);
            this.rankLayout = item.findViewById(R.id.prl_rank);
            this.rankIV = item.findViewById(R.id.iv_rank);
            this.rankTV = item.findViewById(R.id.tv_rank);
            this.head = item.findViewById(R.id.img_photo);
            this.name = item.findViewById(R.id.tv_name);
            this.time = item.findViewById(R.id.tv_time);
            this.zanIV = item.findViewById(R.id.iv_diandan);
            this.zanTV = item.findViewById(R.id.tv_dianzan);
            this.scoreTV = item.findViewById(R.id.tv_resut);
            this.scoreIV = item.findViewById(R.id.iv_resut);

            this.line = item.findViewById(R.id.v_bottom_line);
            this.bigLine = item.findViewById(R.id.v_bottom_big_line);
        }
    }

    /**
     * Loads an avatar URI into draweeView, skipping the call when the URI equals the view's
     * current tag string.
     */
    public void setImageByUri(String uri, SimpleDraweeView draweeView) {
        if (draweeView != null) {
            String currentUri = null;
            if (draweeView.getTag() != null) {
                currentUri = (String) draweeView.getTag();
            }

            if (uri != null && !"".equals(uri) && !uri.equals(currentUri)) {
                if (!TextUtils.isEmpty(uri) && uri.startsWith("https")) {
                    uri = uri.replace("https", "http");
                }

                // A URI containing this fixed id string gets the bundled head drawable instead of
                // a network load.
                if(uri.contains("00000000-0000-0000-0000-000000000000")){
                    draweeView.setImageResource(R.drawable.funnydub_icon_head);
                }else{
                    draweeView.setImageURI(uri);
                }
            } else if (uri == null || "".equals(uri)) {
                draweeView.setImageURI((String) null);
            }

        }
    }
}
