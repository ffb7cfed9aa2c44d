/*
 * Binds ranking rows for a RecyclerView from a list of rank beans that the caller passes in, and
 * the adapter then changes that same list in place. Each bind first chooses how the rank is shown
 * (a medal image, a number, or a message), then fills the avatar, name, time, like count and
 * score, and maps the score to a star image. The bind stores the row position as the item view's
 * tag, and the shared click handler reads it back to report which row was tapped. The isRankList
 * flag turns the rank column and the special first-row styling on or off.
 */
package com.zalrino.english.youxue.xyfunnydub.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubRankBean;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubImageUtils;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;

import java.util.List;

public class XyFunnydubRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    //是否排行榜界面
    private boolean isRankList = true;
    private List<XyFunnydubRankBean> datas;
    /**
     * Medal drawables for ranks 1 to 3, read with sort - 1, so sort 1 gives index 0 and sort 3
     * gives index 2.
     */
    private int[] topThreeImg = new int[]{R.drawable.xyfunnydub_dub_rank_list_first, R.drawable.xyfunnydub_dub_rank_list_second, R.drawable.xyfunnydub_dub_rank_list_third};

    public XyFunnydubRankListAdapter(Context context, List<XyFunnydubRankBean> datas, boolean isRankList) {
        this.context = context;
        this.datas = datas;
        this.isRankList = isRankList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent. One adapter instance is the click listener for
        // every row, and onClick tells rows apart only through the tag set in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.xyfunnydub_item_dub_rank_list, null);
        DubRankListHolder holder = new DubRankListHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //得到holder
        DubRankListHolder dubRankListHolder = (DubRankListHolder) holder;
        XyFunnydubRankBean rankBean = datas.get(position);
        if (isRankList) {
            // The first row of a ranking list is styled apart from the rest: a thick bottom line,
            // and white rank text on its own background shape.
            if (position == 0) {
                // A video id of "-1" in the first row marks an entry with no ranking. The rank
                // column is hidden and a text message appears in its place, and the text depends
                // on the user type.
                if ("-1".equals(rankBean.getVideoId())) {
                    dubRankListHolder.rankOut.setVisibility(View.VISIBLE);
                    dubRankListHolder.rankLayout.setVisibility(View.INVISIBLE);
                    //"12"老师
                    if ("12".equals(XyFunnydubModuleService.getInstance().iUser().getUserType())) {
                        dubRankListHolder.rankOut.setText("老师不参与排名");
                    } else {
                        dubRankListHolder.rankOut.setText("暂未进入榜单");
                    }
                } else {
                    dubRankListHolder.rankOut.setVisibility(View.INVISIBLE);
                    dubRankListHolder.rankLayout.setVisibility(View.VISIBLE);
                    // Sort values up to 3 show a medal. For example, sort 2 sets topThreeImg[1]. A
                    // sort of 0 or less shows the image view but sets no new background.
                    if (rankBean.getSort() <= 3) {
                        if (rankBean.getSort() > 0) {
                            dubRankListHolder.rankIV.setBackgroundResource(topThreeImg[rankBean.getSort() - 1]);
                        }
                        dubRankListHolder.rankIV.setVisibility(View.VISIBLE);
                        dubRankListHolder.rankTV.setVisibility(View.INVISIBLE);
                    } else {
                        // For example, sort 7 is shown as the text "7".
                        dubRankListHolder.rankTV.setText(rankBean.getSort() + "");
                        dubRankListHolder.rankTV.setTextColor(Color.WHITE);
                        dubRankListHolder.rankTV.setBackgroundResource(R.drawable.xyfunnydub_shape_dub_rank_self);
                        dubRankListHolder.rankIV.setVisibility(View.INVISIBLE);
                        dubRankListHolder.rankTV.setVisibility(View.VISIBLE);
                    }
                }
                dubRankListHolder.bigLine.setVisibility(View.VISIBLE);
                dubRankListHolder.line.setVisibility(View.INVISIBLE);
            } else {
                dubRankListHolder.rankOut.setVisibility(View.INVISIBLE);
                dubRankListHolder.rankLayout.setVisibility(View.VISIBLE);
                dubRankListHolder.bigLine.setVisibility(View.INVISIBLE);
                dubRankListHolder.line.setVisibility(View.VISIBLE);
                // This repeats the medal and number choice for rows after the first, but numbers
                // use the grey text and the list shape instead of the white style.
                if (rankBean.getSort() <= 3) {
                    if (rankBean.getSort() > 0) {
                        dubRankListHolder.rankIV.setBackgroundResource(topThreeImg[rankBean.getSort() - 1]);
                    }
                    dubRankListHolder.rankIV.setVisibility(View.VISIBLE);
                    dubRankListHolder.rankTV.setVisibility(View.INVISIBLE);
                } else {
                    dubRankListHolder.rankIV.setVisibility(View.INVISIBLE);
                    dubRankListHolder.rankTV.setText(rankBean.getSort() + "");
                    dubRankListHolder.rankTV.setTextColor(Color.parseColor("#787a7b"));
                    dubRankListHolder.rankTV.setBackgroundResource(R.drawable.xyfunnydub_shape_dub_rank_list);
                    dubRankListHolder.rankIV.setVisibility(View.INVISIBLE);
                    dubRankListHolder.rankTV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // When isRankList is false, both rank views are hidden on every row, and the first-row
            // styling and the "-1" check are skipped.
            dubRankListHolder.rankIV.setVisibility(View.INVISIBLE);
            dubRankListHolder.rankTV.setVisibility(View.INVISIBLE);
        }
        setImageByUri(rankBean.getUserImage(),dubRankListHolder.head);
        dubRankListHolder.name.setText(rankBean.getTrueName());
        dubRankListHolder.time.setText(rankBean.getCreateTime());
        dubRankListHolder.zanTV.setText(rankBean.getNumberOfOraise() + "");
        dubRankListHolder.scoreTV.setText(rankBean.getTotalScore());

        //根据得分显示星级
        if (!TextUtils.isEmpty(rankBean.getTotalScore())) {
            int scoreLevelRes = R.drawable.xyfunnydub_dub_rank_list_one_star;
            // Float.parseFloat throws NumberFormatException if the score text is not numeric.
            // Thresholds: 90 or more gives four stars, 80 or more three, 60 or more two, and
            // anything lower keeps one. For example, 85 gives three stars and 59.5 gives one.
            float score = Float.parseFloat(rankBean.getTotalScore());
            if (score >= 90) {
                scoreLevelRes = R.drawable.xyfunnydub_dub_rank_list_four_star;
            } else if (score >= 80) {
                scoreLevelRes = R.drawable.xyfunnydub_dub_rank_list_three_star;
            } else if (score >= 60) {
                scoreLevelRes = R.drawable.xyfunnydub_dub_rank_list_two_star;
            }
            dubRankListHolder.scoreIV.setBackgroundResource(scoreLevelRes);
        } else {
            // With an empty score the star image is cleared by resource id 0, so a recycled view
            // does not keep an older row's stars.
            dubRankListHolder.scoreIV.setBackgroundResource(0);
        }

        // This tag is read back in onClick as an Integer. It must be set on every bind, because
        // recycled views keep their tag from an earlier position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Holds the row's child views, looked up once per inflated item so that binding does not call
     * findViewById again.
     */
    public class DubRankListHolder extends RecyclerView.ViewHolder {
        TextView rankOut;
        PercentRelativeLayout rankLayout;
        ImageView rankIV;
        TextView rankTV;
        SimpleDraweeView head;
        TextView name;
        TextView time;
        ImageView zanIV;
        TextView zanTV;
        TextView scoreTV;
        ImageView scoreIV;
        View line;
        View bigLine;

        public DubRankListHolder(View itemView) {
            super(itemView);
            rankOut = itemView.findViewById(R.id.tv_rank_out);
            rankLayout = itemView.findViewById(R.id.prl_rank);
            rankIV = itemView.findViewById(R.id.iv_rank);
            rankTV = itemView.findViewById(R.id.tv_rank);
            head = itemView.findViewById(R.id.img_photo);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            zanIV = itemView.findViewById(R.id.iv_diandan);
            zanTV = itemView.findViewById(R.id.tv_dianzan);
            scoreTV = itemView.findViewById(R.id.tv_resut);
            scoreIV = itemView.findViewById(R.id.iv_resut);
            line = itemView.findViewById(R.id.v_bottom_line);
            bigLine = itemView.findViewById(R.id.v_bottom_big_line);
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //点击条目的回调
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast expects the Integer tag set during bind. With no listener set, clicks are
            // ignored.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * This clears and refills the adapter's own list object, which is the list given to the
     * constructor, so the caller's reference sees the new rows too.
     */
    public void setDatas(List<XyFunnydubRankBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        this.notifyDataSetChanged();
    }

    public List<XyFunnydubRankBean> getDatas() {
        return datas;
    }

    /**
     * Appends a later page to the backing list and redraws all rows.
     */
    public void addDatas(List<XyFunnydubRankBean> data) {
        this.datas.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * A null view does nothing. A null or empty URL clears both the tag and the image. A URL equal
     * to the current tag skips loading. Any other URL is loaded at 200 by 200.
     */
    public void setImageByUri(String imageUrl, SimpleDraweeView managerImg) {
        if (managerImg == null) {
            return;
        }
        String tag = null;
        if (managerImg.getTag() != null) {
            tag = (String) managerImg.getTag();
        }
        if (imageUrl == null || imageUrl.equals("")) {
            managerImg.setTag(null);
            managerImg.setImageURI((Uri) null);
            return;
        }
        if (imageUrl.equals(tag)) {
            return;
        }
        XyFunnydubImageUtils.load(Uri.parse(imageUrl),managerImg,200,200);
    }

}
