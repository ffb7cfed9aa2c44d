/*
 * Pager adapter with one page per dialogue line; each page shows the line text, its duration, and
 * either a recording progress bar or the recorded score with a playback button. Pages are built in
 * instantiateItem, and their holders stay in dialogViewHolders until destroyItem drops them. The
 * callbacks start, recording, success and error find the live holder whose position matches and
 * switch its state, so a line whose page is not currently instantiated gets no update.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged after setDatas rebuilds every
 * page.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 视频中字幕滚动adapter
 */
public class FunnydubDialogPageAdapter extends PagerAdapter implements FunnydubFunnydubDubbingFragment.DubbingCallback {

    private Context context;
    private LayoutInflater inflater;
    private List<FunnydubVideoDialogInfo> datas = new ArrayList<>();
    /**
     * Holds only pages currently attached to the pager; each callback searches this list by
     * position.
     */
    private List<DialogViewHolder> dialogViewHolders = new ArrayList<>();
    /**
     * Told through controllVideoRangeSilence whenever a recorded line is played back.
     */
    private FunnydubDubbingView funnydubDubbingView;

    public FunnydubDialogPageAdapter(Context context, FunnydubDubbingView funnydubDubbingView,
                                     List<FunnydubVideoDialogInfo> datas) {
        this.context = context;
        this.funnydubDubbingView = funnydubDubbingView;
        this.datas = datas;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDatas(List<FunnydubVideoDialogInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((View) object);
        DialogViewHolder holder = (DialogViewHolder) view.getTag();
        if (holder != null) {
            dialogViewHolders.remove(holder);
        }
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final DialogViewHolder holder = new DialogViewHolder();
        View view = inflater.inflate(R.layout.funnydub_item_dubbing_dialogs, null);
        holder.position = position;

        holder.count = view.findViewById(R.id.tv_count);
        holder.title = view.findViewById(R.id.tv_text);
        holder.progressBar = view.findViewById(R.id.pb_progress);
        holder.tips = view.findViewById(R.id.tv_tips);
        holder.time = view.findViewById(R.id.tv_time);
        holder.result = view.findViewById(R.id.iv_result);
        holder.playback = view.findViewById(R.id.iv_palyback);

        final FunnydubVideoDialogInfo info = datas.get(position);
        // The counter shows position plus one over the total, so the third of eight lines reads
        // 3/8.
        holder.count.setText(String.format("%d/%d", (position + 1), getCount()));
        holder.title.setText(info.getDialogueText());
        holder.title.setTextColor(0xFF97959E);
        //计算字幕时长
        float f3 = info.getEndTime() - info.getStartTime();
        BigDecimal b4 = new BigDecimal(f3);
        float f4 = b4.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.time.setText(String.format("%sS", f4));

        // A line already recorded shows its score and playback button; any other line shows an
        // empty progress bar.
        if (info.isRecord()) {
            isDubed(info, holder);
        } else {
            notDub(holder);
        }
        container.addView(view);
        // The holder is stored as the view's tag so destroyItem can find it and remove it from the
        // list.
        view.setTag(holder);
        view.setId(position);
        dialogViewHolders.add(holder);
        return view;
    }


    private void isDubed(final FunnydubVideoDialogInfo info, DialogViewHolder holder) {
        holder.progressBar.setVisibility(View.GONE);
        holder.tips.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.result.setVisibility(View.VISIBLE);
        holder.playback.setVisibility(View.VISIBLE);
        setResult(holder.result, info);
        // Colours the line text from the word list stored with the recording result.
        ViewTextHelp.setViewTextColor(holder.title, info.getWords());
        holder.playback.setOnClickListener(v -> {
            MediaPlayerUtil.playFromSdCard(context, info.getLocalRecordPath());
            funnydubDubbingView.controllVideoRangeSilence();
        });
    }

    private void notDub(DialogViewHolder holder) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tips.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        holder.result.setVisibility(View.GONE);
        holder.playback.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
    }


    private void setResult(ImageView view, FunnydubVideoDialogInfo bean) {
        // There are five bands: 90 and up is fish_5, 80 is fish_4, 60 is fish_3, 40 is fish_2, and
        // below 40 is fish_1. For example, 45 gives fish_2.
        int imgRes = R.drawable.funnydub_fuction_speak_action_fish_1; // 不及格
        if (bean.getScore() >= 90) {
            imgRes = R.drawable.funnydub_fuction_speak_action_fish_5;
        } else if (bean.getScore() >= 80) {
            imgRes = R.drawable.funnydub_fuction_speak_action_fish_4;
        } else if (bean.getScore() >= 60) {
            imgRes = R.drawable.funnydub_fuction_speak_action_fish_3;
        } else if (bean.getScore() >= 40) {
            imgRes = R.drawable.funnydub_fuction_speak_action_fish_2;
        }
        view.setBackgroundResource(imgRes);
    }

    @Override
    public void start(int position, int max) {
        for (DialogViewHolder holder : dialogViewHolders) {
            if (position == holder.position) {
                // The bar's max is set before notDub resets its progress to 0, so later recording
                // calls fill it in the same units.
                holder.progressBar.setMax(max);
                notDub(holder);
                return;
            }
        }
    }

    @Override
    public void recording(int position, int trackTime) {
        for (DialogViewHolder holder : dialogViewHolders) {
            if (position == holder.position) {
                holder.progressBar.setProgress(trackTime);
                return;
            }
        }
    }

    @Override
    public void success(int position) {
        // The line is read from datas before the holder search, so the score and words stored by
        // the recording drive isDubed.
        FunnydubVideoDialogInfo info = datas.get(position);
        for (DialogViewHolder holder : dialogViewHolders) {
            if (position == holder.position) {
                isDubed(info, holder);
                return;
            }
        }
    }

    @Override
    public void error(int position) {
        FunnydubVideoDialogInfo info = datas.get(position);
        for (DialogViewHolder holder : dialogViewHolders) {
            if (position == holder.position) {
                // On failure the page returns to its earlier state: a line recorded before keeps
                // its old result, otherwise it shows the empty bar.
                if (info.isRecord()) {
                    isDubed(info, holder);
                } else {
                    notDub(holder);
                }
                return;
            }
        }
    }

    public class DialogViewHolder {
        TextView count;
        TextView title;
        ProgressBar progressBar;
        TextView tips;
        TextView time;
        ImageView result;
        ImageView playback;
        /**
         * Index of the line this page shows; every callback matches on it.
         */
        int position;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
