/*
 * Pager adapter for the word or sentence read-along pages: each page shows an item's text, picture
 * and position, and after scoring a fish image for the score. Pages are inflated lazily and cached
 * in views by position for the adapter's lifetime. Tapping the picture prefetches the current
 * item's audio and plays it, with a delayed loading dialog for slow downloads, unless a recording
 * is active. The owning screen brackets recordings with openRecording and recordingFinish, and
 * calls refreshRecordData after scoring to recolour the text and set the fish.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RepeatItemViewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Set once the prefetch callback has run for the latest tap; the 400 ms timer reads it to
     * decide whether a loading dialog is needed.
     */
    private volatile boolean isloadingFish = false;//音频是否已加载
    private RepeatItemPresenter presenter;
    private RepeatItemActivity activity;

    private boolean isRecording = false;//是否正在录音
    private boolean isSentence = false;//是否是句子 非句子则是单词

    private RepeatItemNoScrollViewPager itemViewpager;
    private ArrayList<String> preLoadAudios;//原音资源list，预加载词条对应的原音

    private DefaultDialogLoading loading;
    MediaPlayer mediaPlayer;
    private View[] views;

    RepeatItemViewPagerAdapter(RepeatItemPresenter repeatItemPresenter, RepeatItemActivity repeatItemActivity, RepeatItemNoScrollViewPager itemNoScrollViewPager) {
        presenter = repeatItemPresenter;
        activity = repeatItemActivity;
        itemViewpager = itemNoScrollViewPager;
        // Requires presenter.itemDataEntity to be non-null here, unlike getCount, which treats
        // null as zero pages.
        List<RepeatItemDetailDataEntity.ListBean> dataEntity = presenter.itemDataEntity.List;
        int size = dataEntity.size();
        this.preLoadAudios = new ArrayList<>(size);
        for (RepeatItemDetailDataEntity.ListBean dataEntity1 : dataEntity) {
            String audio = dataEntity1.Audio;
            // Only non-empty audio addresses, trimmed, are prefetched, so this list can be shorter
            // than the item list.
            if (!TextUtils.isEmpty(audio)) {
                this.preLoadAudios.add(audio.trim());
            }
        }
        // One cache slot per item, indexed by pager position.
        this.views = new View[size];
        // Item type "1002" marks sentences; any other type is treated as words.
        isSentence = presenter.itemType.equals("1002");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the page; the cached view stays in views and instantiateItem re-adds it.
        container.removeView(this.views[position]);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (presenter.itemDataEntity != null) {
            size = presenter.itemDataEntity.List.size();
        }
        return size;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates and fills the page only the first time this position is requested.
        if (this.views[position] == null) {
            int layout_id = R.layout.repeat_item_viewpager_child;
            View views = LayoutInflater.from(activity.getApplicationContext()).inflate(layout_id, null);
            SimpleDraweeView item_child_image_center = (SimpleDraweeView) views.findViewById(R.id.repeat_item_child_image_center);
            TextView item_child_txt_index = (TextView) views.findViewById(R.id.repeat_item_child_txt_index);
            ImageView item_child_image_fishnum = (ImageView) views.findViewById(R.id.repeat_item_child_image_fishnum);
            TextView item_child_txt_word = (TextView) views.findViewById(R.id.repeat_item_child_txt_word);
            item_child_image_center.setOnClickListener(this);
            List<RepeatItemDetailDataEntity.ListBean> listBeans = presenter.itemDataEntity.List;
            RepeatItemDetailDataEntity.ListBean listBean = listBeans.get(position);
            String ContentStr = listBean.Content;
            String ImageStr = listBean.Image;
            // The index text adds one to the zero-based position, so the first of 5 items reads
            // 1/5; the line-break replacements then first drop a backslash that precedes a real
            // line break, and then turn the two characters backslash and n into a line break.
            int size = listBeans.size();
            //显示正在学习第几个to第几个
            String indexStr = String.format("%d/%d", position + 1, size);
            //兼容文档中换行
            item_child_txt_word.setText(ContentStr.replace("\\\n", "\n").replace("\\n", "\n"));
            if (isSentence) {
                //句子中文字小一号
                item_child_txt_word.setTextSize(23);
            }
            item_child_txt_index.setText(indexStr);

            item_child_image_center.setImageURI(ImageStr);
            //隐藏得分鱼图片
            item_child_image_fishnum.setVisibility(View.GONE);
            //view加入缓存
            this.views[position] = views;
        }
        container.addView(this.views[position]);
        return this.views[position];
    }

    @Override
    public void onClick(View v) {
        // Only the centre picture has this adapter as its listener; taps during a recording are
        // ignored so no audio starts over it.
        switch (v.getId()) {
            case R.id.repeat_item_child_image_center: {//点击图片播放音频和缩放动画
                if (isRecording) {//正在录音则return
                    return;
                }
                this.preLoadPlayAudio();
            }
            break;

            default:
                break;

        }
    }

    /**
     * 预加载当前页面资源后，播放Audio
     */
    void preLoadPlayAudio() {
        int currentItem = this.itemViewpager.getCurrentItem();//当前第几个
        RepeatItemDetailDataEntity.ListBean listBean = this.presenter.itemDataEntity.List.get(currentItem);
        // A null audio field shows the error toast here; an empty or blank one reaches the same
        // toast through the else branch below.
        if (listBean.Audio == null) {
            ToastUtil.toastShow("资源异常~");
            return;
        }
        String audioResId = listBean.Audio.trim();
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(audioResId)) {
            // Reset before each request so the delayed loading dialog appears only if this request
            // has not answered within 400 ms.
            isloadingFish = false;
            activity.iResource().getPrefetchingUri(preLoadAudios, audioResId, map -> {
                if (activity != null && !activity.isFinishing()) {//判断当前页面是否销毁
                    Uri uri = map.get(audioResId);
                    String path = uri.getPath();
                    // If the resolved URI's path equals the original address, nothing is played;
                    // in both branches the flag is set and any loading dialog is closed.
                    if (path != null && path.equals(audioResId)) {//路径与原地址相同则不播放
                        isloadingFish = true;
                        if (loading != null) {
                            loading.dismissDialog();
                        }
                        return;
                    } else {
                        isloadingFish = true;
                        if (loading != null) {
                            loading.dismissDialog();
                        }
                        final Context applicationContext = activity.getApplicationContext();
                        // Stops other playback through MediaPlayerUtil before this item's audio
                        // starts.
                        MediaPlayerUtil.stop();
                        mediaPlayer = MediaUtil.createAndStart(applicationContext, uri);
                        mediaPlayer.setOnPreparedListener(mp -> {
                            // The duration is read once the player is prepared and stored on the
                            // item captured at tap time, even if the pager has moved since.
                            long audioduration = mp.getDuration();
                            //把播放的语音时间写值到集合中
                            presenter.itemDataEntity.List.get(currentItem).AudioDuration = audioduration;
                            mp.start();
                        });
                    }
                }
            });
            // Waits 400 ms and shows the download dialog only if the prefetch has not answered
            // yet; when it answers later, the callback dismisses that dialog.
            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerCompleteObserver<Long>() {
                        @Override
                        public void onComplete() {
                            //延时显示下载小框
                            if (!isloadingFish && activity != null && !activity.isFinishing()) {
                                loading = new DefaultDialogLoading();
                                loading.showDialog(activity, "下载音频中");
                            }
                        }
                    });

            // The tap animation runs on the cached page view; a failure there is logged and does
            // not stop playback.
            if (views[currentItem] != null) {
                try {
                    RepeatItemUtil.clickObjectAnim(views[currentItem]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil.toastShow("资源异常~");
        }
    }

    void openRecording() {
        // While this is set, picture taps are ignored; any audio still playing is stopped so it
        // does not play over the recording.
        isRecording = true;
        //可能在播放音频
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * 录音结束
     */
    void recordingFinish() {
        isRecording = false;
    }

    /**
     * 显示最新的评测后的字体颜色和得分鱼
     */
    void refreshRecordData() {
        //更新当前页面控件视图
        int currentItem = this.itemViewpager.getCurrentItem();
        // Relies on the current page having been instantiated, since views[currentItem] is read
        // directly.
        RepeatItemDetailDataEntity.ListBean listBean = this.presenter.itemDataEntity.List.get(currentItem);
        TextView item_child_txt_word = (TextView) views[currentItem].findViewById(R.id.repeat_item_child_txt_word);//字体控件
        ImageView item_child_image_fishnum = (ImageView) views[currentItem].findViewById(R.id.repeat_item_child_image_fishnum);//得分鱼控件
        //更新控件字体颜色显示
        ArrayList<EvalvoiceResultShowItem> lastLineResultWords = listBean.lastLineResultWords;
        if (lastLineResultWords != null) {
            ViewTextHelp.setViewTextColor(item_child_txt_word, lastLineResultWords);
        } else {
            // Without word results the fish is hidden; INVISIBLE keeps its layout space, unlike
            // the GONE used when the page is inflated.
            item_child_image_fishnum.setVisibility(View.INVISIBLE);
        }
        //更新控件鱼状态显示
        float lastScore = listBean.lastScore;
        // The fish is updated only for a non-negative score with word results; styles 1 to 5 pick
        // the matching drawable, -1 hides it, and any other value leaves the image as it was.
        if (lastScore >= 0 && lastLineResultWords != null) {
            //设置鱼状态的图片
            int fishStyle = RepeatItemUtil.getFishStyleFromScore(lastScore, false);
            switch (fishStyle) {
                case 1: {
                    item_child_image_fishnum.setVisibility(View.VISIBLE);
                    item_child_image_fishnum.setImageResource(R.drawable.repeat_item_fishnum1);
                }
                break;

                case 2: {
                    item_child_image_fishnum.setVisibility(View.VISIBLE);
                    item_child_image_fishnum.setImageResource(R.drawable.repeat_item_fishnum2);
                }
                break;

                case 3: {
                    item_child_image_fishnum.setVisibility(View.VISIBLE);
                    item_child_image_fishnum.setImageResource(R.drawable.repeat_item_fishnum3);
                }
                break;

                case 4: {
                    item_child_image_fishnum.setVisibility(View.VISIBLE);
                    item_child_image_fishnum.setImageResource(R.drawable.repeat_item_fishnum4);
                }
                break;

                case 5: {
                    item_child_image_fishnum.setVisibility(View.VISIBLE);
                    item_child_image_fishnum.setImageResource(R.drawable.repeat_item_fishnum5);
                }
                break;

                case -1: {//没有鱼状态
                    item_child_image_fishnum.setVisibility(View.INVISIBLE);
                }
                break;

                default:
                    break;

            }
        }
    }

}
