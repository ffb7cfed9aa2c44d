/*
 * Pages through the lines to dub, one view per line. Each page switches between a not-yet-dubbed
 * state, with a progress bar, tips and duration, and a dubbed state, with a fish rating,
 * word-colored text and a playback button. As the DubbingCallback, the adapter receives start,
 * progress, success and error events keyed by line position and applies them to the matching live
 * page in dialogViewHolders. Pages add their holder when created and remove it when destroyed, so
 * events for pages the pager has not created do nothing. Because getItemPosition returns
 * POSITION_NONE, every data change rebuilds all pages.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DubcompetitionDialogPageAdapter  extends PagerAdapter implements DubcompetitionDubFragment.DubbingCallback {
    private LayoutInflater inflater;
    /**
     * The line beans shown, one per page; the constructor and setDatas replace this with the
     * caller's list.
     */
    private List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas = new ArrayList<>();
    private Context context;
    /**
     * Holders of the pages currently attached to the pager; the callback methods search this list
     * by position.
     */
    private List<DialogViewHolder> dialogViewHolders = new ArrayList<>();
    private DubcompetitionDubView dubcompetitionDubView;


    public DubcompetitionDialogPageAdapter(Context context, DubcompetitionDubView dubcompetitionDubView, List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas) {
        this.context = context;
        this.dubcompetitionDubView = dubcompetitionDubView;
        this.datas = datas;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDatas(List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The tag set in instantiateItem links the view back to its holder, so the holder leaves
        // the live list along with the page.
        View view = (View) object;
        DialogViewHolder viewHolder = (DialogViewHolder) view.getTag();
        if (viewHolder != null) {
            dialogViewHolders.remove(viewHolder);
        }
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DialogViewHolder viewHolder = new DialogViewHolder();
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dubcompetition_item_dubbing_dialogs, null);
        viewHolder.position = position;
        viewHolder.count = view.findViewById(R.id.tv_count);
        viewHolder.title = view.findViewById(R.id.tv_text);
        viewHolder.progressBar = view.findViewById(R.id.pb_progress);
        viewHolder.tips = view.findViewById(R.id.tv_tips);
        viewHolder.time = view.findViewById(R.id.tv_time);
        viewHolder.result = view.findViewById(R.id.iv_result);
        viewHolder.playback = view.findViewById(R.id.iv_palyback);
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean data = datas.get(position);
        // One-based count over the total, so the second of five pages reads 2/5.
        viewHolder.count.setText(String.format("%d/%d", position + 1, getCount()));
        viewHolder.title.setText(data.getDialogueText());

        // Starts as plain grey; a dubbed page is then recolored by word results in isDubed.
        viewHolder.title.setTextColor(0xff97959e);


        // Duration in seconds, rounded half-up to two decimals: start 1.2 and end 3.456 give about
        // 2.256, shown as 2.26S.
        float t = data.getEndTime() - data.getStartTime();
        BigDecimal b = new BigDecimal(t);
        t = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        viewHolder.time.setText(String.format("%sS", t));

        // The record flag picks the starting state, so pages rebuilt after a notify keep their
        // result.
        if (data.isRecord()) {
            isDubed(data, viewHolder);
        } else {
            notDub(viewHolder);
        }
        container.addView(view);
        // The tag is what destroyItem reads back to find this page's holder.
        view.setTag(viewHolder);
        view.setId(position);
        dialogViewHolders.add(viewHolder);
        return view;
    }

    /**
     * Hides the recording widgets and shows the result. A tap on playback plays this line's saved
     * file and calls controllVideoRangeSilence on the dub view.
     */
    private void isDubed(final DubcompetitionResourceInfo.UserVideosBean.ChildrenBean data, DialogViewHolder viewHolder) {
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.tips.setVisibility(View.GONE);
        viewHolder.time.setVisibility(View.GONE);
        viewHolder.result.setVisibility(View.VISIBLE);
        viewHolder.playback.setVisibility(View.VISIBLE);
        setResult(viewHolder.result, data);

        ViewTextHelp.setViewTextColor(viewHolder.title,data.getWords());

        viewHolder.playback.setOnClickListener(view -> {
            MediaPlayerUtil.playFromSdCard(context, data.getLocalRecordPath());
            dubcompetitionDubView.controllVideoRangeSilence();
        });

    }

    /**
     * Resets the page to its recording state with zero progress; the bar's max stays as start last
     * set it.
     */
    private void notDub(DialogViewHolder viewHolder) {

        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.tips.setVisibility(View.VISIBLE);
        viewHolder.time.setVisibility(View.VISIBLE);
        viewHolder.result.setVisibility(View.GONE);
        viewHolder.playback.setVisibility(View.GONE);
        viewHolder.progressBar.setProgress(0);
    }

    /**
     * Same bands as the detail list: 90 and up gives five fish, 80 four, 60 three, 40 two, and
     * anything lower one.
     */
    private void setResult(ImageView result, DubcompetitionResourceInfo.UserVideosBean.ChildrenBean data) {
        int resource;
        if (data.getScore() >= 90) {
            resource = R.drawable.dubcompetition_fuction_speak_action_fish_5;
        } else if (data.getScore() >= 80) {
            resource = R.drawable.dubcompetition_fuction_speak_action_fish_4;
        } else if (data.getScore() >= 60) {
            resource = R.drawable.dubcompetition_fuction_speak_action_fish_3;
        } else if (data.getScore() >= 40) {
            resource = R.drawable.dubcompetition_fuction_speak_action_fish_2;
        } else {
            resource = R.drawable.dubcompetition_fuction_speak_action_fish_1;
        }
        result.setBackgroundResource(resource);
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class DialogViewHolder {
        int position;
        TextView count;
        TextView title;
        ProgressBar progressBar;
        TextView tips;
        TextView time;
        ImageView result;
        ImageView playback;
    }

    @Override
    public void start(int position, int time) {
        // Sets the bar's max to the line's time before resetting, so later recording values fill
        // it in proportion: with max 2500, progress 1250 shows half.
        for (DialogViewHolder dialogViewHolder : dialogViewHolders) {
            if (position == dialogViewHolder.position) {
                dialogViewHolder.progressBar.setMax(time);
                notDub(dialogViewHolder);
                break;
            }
        }
    }

    @Override
    public void recording(int position, int time) {

        // Only the page at this position moves; if that page is not attached, the update is
        // dropped.
        for (DialogViewHolder dialogViewHolder : dialogViewHolders) {
            if (position == dialogViewHolder.position) {
                dialogViewHolder.progressBar.setProgress(time);
                break;
            }
        }
    }

    @Override
    public void success(int position) {
        // Reads the score and word results from the bean, so they must be set before success is
        // called.
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean childrenBean = datas.get(position);
        for (DialogViewHolder dialogViewHolder : dialogViewHolders) {
            if (position == dialogViewHolder.position) {
                isDubed(childrenBean, dialogViewHolder);
                break;
            }
        }
    }

    @Override
    public void error(int position) {
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean childrenBean = datas.get(position);
        for (DialogViewHolder dialogViewHolder : dialogViewHolders) {
            if (position == dialogViewHolder.position) {
                // A failed take on a line that was recorded before keeps the earlier result;
                // otherwise the page goes back to its empty recording state.
                if (childrenBean.isRecord()) {
                    isDubed(childrenBean, dialogViewHolder);
                } else {
                    notDub(dialogViewHolder);
                }
                break;
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and re-creates all of
        // them, and each rebuilt page reads its state from the beans.
        return POSITION_NONE;
    }
}
