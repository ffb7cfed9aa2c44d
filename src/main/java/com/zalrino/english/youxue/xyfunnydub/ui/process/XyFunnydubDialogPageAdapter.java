/*
 * Builds one pager page per dialogue line. Each page shows the line's index out of the total, its
 * text and its duration, plus either a recording progress bar (not yet dubbed) or a score image
 * with a playback button (dubbed). As a DubbingCallback it receives start, recording, success and
 * error events keyed by dialogue index. It updates the matching live page through the holders in
 * dialogViewHolders, which instantiateItem adds to and destroyItem removes from, so an event for a
 * page that is not currently instantiated changes nothing on screen. success and error show
 * whatever record state and score the bean in datas holds when they run.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class XyFunnydubDialogPageAdapter extends PagerAdapter implements XyFunnydubDubbingFragment.DubbingCallback {

    /**
     * The constructor and setDatas both store the given list reference here; a null list makes
     * getCount return 0.
     */
    private List<XyFunnydubVideoDialogInfo> datas = new ArrayList<>();
    /**
     * Holders of the pages currently attached to the pager; every callback finds its page by
     * comparing the event index with holder.position.
     */
    private List<DialogViewHolder> dialogViewHolders = new ArrayList<>();
    private XyFunnydubDubbingView xyFunnydubDubbingView;

    private Typeface typeface;

    private LayoutInflater inflater;
    private Context context;

    public XyFunnydubDialogPageAdapter(Context context, XyFunnydubDubbingView xyFunnydubDubbingView,
                                       List<XyFunnydubVideoDialogInfo> datas) {

        this.context = context;
        this.xyFunnydubDubbingView = xyFunnydubDubbingView;
        this.datas = datas;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Loaded once and applied to every page title in instantiateItem.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "youxue/xyfunnydub/fonts/SourceSansProBold.ttf");

    }

    public void setDatas(List<XyFunnydubVideoDialogInfo> datas) {
        this.datas = datas;
        // getItemPosition returns POSITION_NONE, so this rebuilds every page, which also refreshes
        // each "n/total" label.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        // The holder was stored as the view's tag in instantiateItem; dropping it here stops later
        // callbacks from updating a page that is leaving the pager.
        DialogViewHolder dialogViewHolder = (DialogViewHolder) view.getTag();
        if (dialogViewHolder != null) {
            dialogViewHolders.remove(dialogViewHolder);
        }

        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DialogViewHolder dialogViewHolder = new DialogViewHolder();
        // Inflated with no parent; it is attached by container.addView further down.
        View view = inflater.inflate(R.layout.xyfunnydub_item_dubbing_dialogs, null);

        dialogViewHolder.position = position;
        dialogViewHolder.count = (TextView) view.findViewById(R.id.tv_count);
        dialogViewHolder.title = (TextView) view.findViewById(R.id.tv_text);
        dialogViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.pb_progress);
        dialogViewHolder.tips = (TextView) view.findViewById(R.id.tv_tips);
        dialogViewHolder.time = (TextView) view.findViewById(R.id.tv_time);
        dialogViewHolder.result = (ImageView) view.findViewById(R.id.iv_result);
        dialogViewHolder.playback = (ImageView) view.findViewById(R.id.iv_palyback);

        XyFunnydubVideoDialogInfo bean = datas.get(position);

        // One-based label, e.g. position 0 with 5 items shows "1/5".
        dialogViewHolder.count.setText((position + 1) + "/" + getCount());

        dialogViewHolder.title.setText(bean.getDialogueText());
        // Every page starts with grey text; for recorded lines isDubed then hands the title and
        // the bean's words to ViewTextHelp.setViewTextColor.
        dialogViewHolder.title.setTextColor(0xff97959e);
        dialogViewHolder.title.setTypeface(typeface);

        // The duration is rounded half-up to two decimals before display, e.g. a difference of
        // 2.256 becomes 2.26 and is shown as "2.26S".
        float time = bean.getEndTime() - bean.getStartTime();
        BigDecimal bigDecimal = new BigDecimal(time);
        time = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        dialogViewHolder.time.setText(time + "S");

        // A line that already has a recording opens in its result state; any other line opens in
        // its empty progress state.
        if (bean.isRecord()) {
            isDubed(bean, dialogViewHolder);
        } else {
            notDub(dialogViewHolder);
        }

        container.addView(view);
        view.setTag(dialogViewHolder);
        // The page view's id is set to its dialogue index.
        view.setId(position);

        dialogViewHolders.add(dialogViewHolder);
        return view;
    }

    private void isDubed(XyFunnydubVideoDialogInfo bean, DialogViewHolder dialogViewHolder) {

        // Result state: hides the progress bar, tips and duration, and shows the score image and
        // the playback button.
        dialogViewHolder.progressBar.setVisibility(View.GONE);
        dialogViewHolder.tips.setVisibility(View.GONE);
        dialogViewHolder.time.setVisibility(View.GONE);
        dialogViewHolder.result.setVisibility(View.VISIBLE);
        dialogViewHolder.playback.setVisibility(View.VISIBLE);

        setResult(dialogViewHolder.result, bean);
        ViewTextHelp.setViewTextColor(dialogViewHolder.title, bean.getWords());

        dialogViewHolder.playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the saved recording from local storage, then asks the dubbing view to play
                // the video range silently.
                MediaPlayerUtil.playFromSdCard(context, bean.getLocalRecordPath());

                xyFunnydubDubbingView.controllVideoRangeSilence();
            }
        });

    }
    private void notDub(DialogViewHolder dialogViewHolder) {
        dialogViewHolder.progressBar.setVisibility(View.VISIBLE);
        dialogViewHolder.tips.setVisibility(View.VISIBLE);
        dialogViewHolder.time.setVisibility(View.VISIBLE);
        dialogViewHolder.result.setVisibility(View.GONE);
        dialogViewHolder.playback.setVisibility(View.GONE);

        // Progress is reset to 0 so a new take starts from an empty bar; start() relies on this
        // after it sets the maximum.
        dialogViewHolder.progressBar.setProgress(0);

    }

    private void setResult(ImageView result, XyFunnydubVideoDialogInfo bean) {
        // Picks the score image by descending thresholds, e.g. a score of 75 fails the 90 and 80
        // checks and gets fish_3; any score below 40 keeps fish_1.
        int resId_result = R.drawable.xyfunnydub_fuction_speak_action_fish_1;
        if (bean.getScore() >= 90) {
            resId_result = R.drawable.xyfunnydub_fuction_speak_action_fish_5;
        } else if (bean.getScore() >= 80) {
            resId_result = R.drawable.xyfunnydub_fuction_speak_action_fish_4;
        } else if (bean.getScore() >= 60) {
            resId_result = R.drawable.xyfunnydub_fuction_speak_action_fish_3;
        } else if (bean.getScore() >= 40) {
            resId_result = R.drawable.xyfunnydub_fuction_speak_action_fish_2;
        }
        result.setBackgroundResource(resId_result);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-create every page on
        // notifyDataSetChanged instead of keeping the old views.
        return POSITION_NONE;
    }


    @Override
    public void start(int index, int talaTIme) {
        for(DialogViewHolder dialogViewHolder : dialogViewHolders){
            if(index == dialogViewHolder.position){
                // The maximum is set to the take's total time before notDub resets the progress to
                // 0; recording() then reports progress in the same units.
                dialogViewHolder.progressBar.setMax(talaTIme);
                notDub(dialogViewHolder);
                break;
            }
        }

    }

    @Override
    public void recording(int index, int talaTIme) {
        for(DialogViewHolder dialogViewHolder : dialogViewHolders){
            if(index == dialogViewHolder.position){
                dialogViewHolder.progressBar.setProgress(talaTIme);
                break;
            }
        }
    }

    @Override
    public void success(int index) {

        // The bean is read by index before any page is searched for, so the index must lie within
        // datas even when no page for it is live.
        XyFunnydubVideoDialogInfo bean = datas.get(index);
        for(DialogViewHolder dialogViewHolder : dialogViewHolders){
            if(index == dialogViewHolder.position){
                isDubed(bean, dialogViewHolder);
                break;
            }
        }
    }

    @Override
    public void error(int index) {
        XyFunnydubVideoDialogInfo bean = datas.get(index);

        for(DialogViewHolder dialogViewHolder : dialogViewHolders){
            if(index == dialogViewHolder.position){
                // A failed take puts the page back to the state the bean still holds: the previous
                // result if the line was recorded before, otherwise the empty progress state.
                if(bean.isRecord()){
                    isDubed(bean, dialogViewHolder);
                }else{
                    notDub(dialogViewHolder);
                }
                break;
            }
        }
    }

    public class DialogViewHolder {
        /**
         * Index into datas for this page; the callbacks match against it.
         */
        int position;

        TextView count, title, tips, time;
        ProgressBar progressBar;

        ImageView result;
        ImageView playback;

    }


}
