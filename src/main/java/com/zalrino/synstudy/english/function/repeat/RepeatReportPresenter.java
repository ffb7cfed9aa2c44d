/*
 * Drives the report screen for a follow-reading exercise: it fills in the score, the submit time,
 * the buttons, the star and result GIFs, and a list of per-item results. The activity first hands
 * over its views through the setters and calls setTitle, which sets isFollowText; that flag
 * chooses between a grouped RecyclerView and a flat ListView. initPage then takes one of two
 * paths. With no local answer data, it asks the server for a saved report and groups it by GID.
 * With local data, it averages the item scores, plays star animations and sounds, and lists the
 * local recordings. Both paths share the media player and the last tapped play icon, so a new tap
 * stops the recording already playing. submitHomework posts the local scores and keeps the
 * returned ID, which share later puts in its link; destory stops the audio when the screen closes.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeworkReportEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeworkReportGroupEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemSendDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatActionDo;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalDisposeBean;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import xl.kings.gif.GifLoader;

/**
 * Holds no data of its own beyond view references and derived lists; every input (item type,
 * params, module config, answer data) is read from the owning activity at the time each method
 * runs.
 */
public class RepeatReportPresenter {
    /**
     * true时使用分组的RecyclerView样式，false时使用ListView样式
     */
    private boolean isFollowText = false;

    /**
     * Created only when the star style is 4, to play the sea sound effect before the final star
     * animation; destory stops and releases it.
     */
    MediaPlayer audioMediaPlayer;
    /**
     * Plays one recording at a time, either a server report recording or a local answer file. Each
     * tap stops the current instance before replacing it, and destory stops the last one.
     */
    com.cylafen.zalrino.media.MediaPlayer player;

    /**
     * Filled only by groupItemDetailData, with one entry per distinct MarketbookCatalogID, in
     * first-seen order.
     */
    List<RepeatItemDetailDataEntity> itemDetailDataEntities;
    /**
     * 报告单里分组之后的数据,此字段不为null时，可以用
     */
    List<RepeatHomeworkReportGroupEntity> reportGroupEntities;
    /**
     * Owner of every input read here (itemType, itemDetailData, moduleParams, moduleConfig and the
     * user) and of the content/error states shown after loading.
     */
    private RepeatReportActivity activity;
    private TextView tvHomeworkScore, tvHomeworkCreatetime;
    private Button btnHomework, btnReadagain, btnShare;
    private GifImageView reportGifStart, reportGifResult;
    /**
     * Flat list adapter over the local answer items; used only when isFollowText is false.
     */
    private BaseDataViewAdapter<RepeatItemDetailDataEntity.ListBean> adapter;
    /**
     * Flat list adapter over the server report records; used only when isFollowText is false.
     */
    BaseDataViewAdapter<RepeatHomeworkReportEntity> reportAdapter;
    /**
     * 报告单列表
     */
    ArrayList<RepeatHomeworkReportEntity> reportEntities;

    ArrayList<String> playerList;
    /**
     * Play icon tapped most recently. Each new tap first resets this icon's animation, so only the
     * current row shows as playing.
     */
    private ImageView lastListViewItemRecordPlayTAG;
    int currentPlayerPosition = 0;
    /**
     * Grouped adapter for the RecyclerView, built from reportGroupEntities on the server path or
     * from itemDetailDataEntities on the local path.
     */
    RecyclerView.Adapter lessonReportAdapter;
    private RecyclerView recyclerView;
    private ListView listViewOutSide;
    /**
     * Average of the local item scores, set only on the non-teacher branch of initStudyPageData.
     * share unboxes it, so share depends on that branch having run.
     */
    private Float moduleAvgScoreFloat;

    /**
     * Only keeps the activity. The view setters and setTitle must be called before initPage,
     * because both load paths touch those views and read isFollowText.
     */
    RepeatReportPresenter(RepeatReportActivity activity) {
        this.activity = activity;
    }

    /**
     * The RecyclerView's parent and the ListView are shown or hidden as a pair, according to
     * isFollowText.
     */
    void setPublicViews(RecyclerView recyclerView, ListView listViewOutSide) {
        this.recyclerView = recyclerView;
        this.listViewOutSide = listViewOutSide;
    }

    /**
     * Score and time labels plus the submit button. Visibility is toggled separately on the server
     * and local paths.
     */
    void setHomeworkViews(TextView tvHomeworkScore, TextView tvHomeworkCreatetime, Button btnHomework) {
        this.tvHomeworkScore = tvHomeworkScore;
        this.tvHomeworkCreatetime = tvHomeworkCreatetime;
        this.btnHomework = btnHomework;
    }

    /**
     * GIF views and buttons used by the local result animation. The server path hides the GIFs and
     * the read-again button.
     */
    void setAutoStudy(GifImageView reportGifStart, GifImageView reportGifResult, Button btnShare, Button btnReadagain) {
        this.reportGifStart = reportGifStart;
        this.reportGifResult = reportGifResult;
        this.btnShare = btnShare;
        this.btnReadagain = btnReadagain;
    }

    /**
     * Maps the itemType code to a display title and resets isFollowText, setting it only for
     * "1003". A code not in the switch is shown as is. itemType must not be null, since a switch
     * on a null String throws.
     */
    void setTitle(TextView view) {
        String title = activity.itemType;
        isFollowText = false;
        switch (title) {
            case "1001":
                title = "跟读单词";
                break;
            case "1002":
                title = "跟读句子";
                break;
            case "1003":
                title = "跟读课文";
                isFollowText = true;
                break;
            case "1004":
                title = "跟读语音";
                break;
        }
        view.setText(title);
    }

    /**
     * Local answer data decides the path. Without it, the server report is loaded asynchronously
     * and the content is shown from the callback. With it, the page is filled synchronously and
     * the content view is shown at once.
     */
    void initPage() {
        if (activity.itemDetailData == null) {
            //没有本地作答数据时，从网络获取报告单
            initHomeworkData();
        } else {
            initStudyPageData();

            initPageListViewAdapter();
            activity.showContentView();
        }
    }

    /**
     * 把报告单中的数据，转化为以GID为键值分组的数据类型
     */
    void groupReportData() {
        // Buckets records by GID, keeping the order in which each GID first appears and the order
        // of records within a bucket. Example: GIDs A, B, A give groups A=[1st, 3rd] and B=[2nd].
        // A null list leaves reportGroupEntities untouched.
        if (reportEntities != null) {
            Map<String, List<RepeatHomeworkReportEntity>> map = new LinkedHashMap<>();
            for (RepeatHomeworkReportEntity entity : reportEntities) {
                if (map.containsKey(entity.GID)) {
                    List<RepeatHomeworkReportEntity> entities = map.get(entity.GID);
                    entities.add(entity);
                } else {
                    List<RepeatHomeworkReportEntity> entities = new LinkedList<>();
                    entities.add(entity);
                    map.put(entity.GID, entities);
                }
            }

            // The LinkedHashMap key set iterates in insertion order, so the groups follow first
            // appearance in the response.
            Set<String> ids = map.keySet();
            reportGroupEntities = new ArrayList<>();
            for (String gid : ids) {
                RepeatHomeworkReportGroupEntity entity = new RepeatHomeworkReportGroupEntity();
                entity.GID = gid;
                entity.List = map.get(gid);
                reportGroupEntities.add(entity);
            }

        }

    }

    /**
     * 把取回的item数据，转化为以MarketbookCatalogID为键值分组的数据类型
     */
    void groupItemDetailData() {
        // Same grouping as groupReportData, but keyed by MarketbookCatalogID over the local answer
        // items. Nothing happens when the data or its list is null.
        if (activity.itemDetailData != null && activity.itemDetailData.List != null) {
            Map<String, List<RepeatItemDetailDataEntity.ListBean>> map = new LinkedHashMap<>();
            for (RepeatItemDetailDataEntity.ListBean entity : activity.itemDetailData.List) {
                if (map.containsKey(entity.MarketbookCatalogID)) {
                    List<RepeatItemDetailDataEntity.ListBean> entities = map.get(entity.MarketbookCatalogID);
                    entities.add(entity);
                } else {
                    List<RepeatItemDetailDataEntity.ListBean> entities = new LinkedList<>();
                    entities.add(entity);
                    map.put(entity.MarketbookCatalogID, entities);
                }
            }

            Set<String> ids = map.keySet();
            itemDetailDataEntities = new ArrayList<>();
            for (String MarketbookCatalogID : ids) {
                RepeatItemDetailDataEntity entity = new RepeatItemDetailDataEntity();
                // Every group copies the same overall RequiredTimes and FinishedTimes from the
                // whole item data; the counts are not split per group.
                entity.RequiredTimes = activity.itemDetailData.RequiredTimes;
                entity.FinishedTimes = activity.itemDetailData.FinishedTimes;
                entity.List = map.get(MarketbookCatalogID);
                itemDetailDataEntities.add(entity);
            }

        }

    }

    /**
     * 报告单页面内容初始化
     */
    private void initHomeworkData() {
        // Gathers the user, book and UserVideoID, then registers the response listener, then
        // applies the overrides and fallbacks below, and only then sends the request. Any of these
        // values can still change after the listener is built, because the listener does not read
        // them.
        String userID = activity.iUser().getUserID();
        String bookID = null;
        if (activity.moduleParams != null) {
            bookID = activity.moduleParams.bookID;
        }
        String secondModuleID = activity.itemType;
        String UserVideoID = null;
        if (activity.moduleConfig != null) {
            // Uses the first sub-module whose SecondModuleID equals the current itemType.
            // SubModules must not be null when moduleConfig exists.
            for (RepeatModuleItemDataEntity data : activity.moduleConfig.SubModules) {
                //根据SecondModuleID来比较判断，就能够确定当前item
                if (data.SecondModuleID.equals(secondModuleID)) {
                    //从跟读模块二级列表数据中匹配出当前需要的UserVideoID
                    UserVideoID = data.UserVideoID;
                    break;
                }
            }
        }

        RepeatActionDo rad = new RepeatActionDo();
        rad.setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String url, String body) {
                // Parses the response into the record list and regroups it before any view reads
                // either field.
                reportEntities = netRecevier.fromType(body);
                groupReportData();

                btnHomework.setVisibility(View.INVISIBLE);
                btnReadagain.setVisibility(View.INVISIBLE);
                reportGifStart.setVisibility(View.INVISIBLE);
                reportGifResult.setVisibility(View.INVISIBLE);
                tvHomeworkScore.setVisibility(View.VISIBLE);
                tvHomeworkCreatetime.setVisibility(View.VISIBLE);
                // The first record supplies the create time shown in the header, so the response
                // is expected to contain at least one record.
                RepeatHomeworkReportEntity entity = reportEntities.get(0);

                //分数只保留一位小数
                String totalScore = activity.reportScore;
                // Cuts the score to one decimal place without rounding. Example: "87.456" gives
                // pointPosition 2 and length 4, so "87." + "4" = "87.4". A score without a point,
                // or an empty one, is shown unchanged.
                if (!TextUtils.isEmpty(totalScore) && totalScore.contains(".")) {
                    int pointPosition = totalScore.indexOf(".");
                    int length = pointPosition + 2;
                    totalScore = totalScore.substring(0, pointPosition + 1) + totalScore.substring(pointPosition + 1, length);
                }
                tvHomeworkScore.setText(totalScore);
                tvHomeworkCreatetime.setText(entity.CreateTime);
                // Shared by all rows. It stops the previous icon's animation, loops the tapped
                // icon's animation, and plays that row's recording from its VideoFileId.
                View.OnClickListener listener = v -> {
                    if (lastListViewItemRecordPlayTAG != null) {
                        Drawable drawable = lastListViewItemRecordPlayTAG.getDrawable();
                        if (drawable instanceof AnimationDrawable)
                            ((AnimationDrawable) drawable).stop();
                    }
                    ImageView imageView = (ImageView) v;
                    AnimationDrawable animationDrawable = null;
                    Drawable drawable = imageView.getDrawable();
                    if (drawable instanceof AnimationDrawable) {
                        animationDrawable = (AnimationDrawable) drawable;
                        animationDrawable.stop();
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }

                    lastListViewItemRecordPlayTAG = imageView;

                    // The row position was stored in the tag by setItemView, and it indexes
                    // reportEntities directly.
                    int position = (int) v.getTag();
                    RepeatHomeworkReportEntity bean = reportEntities.get(position);
                    if (player != null) {
                        player.stop();
                    }
                    player = MediaUtil.createAndStart(activity.getApplicationContext(), Uri.parse(bean.VideoFileId));
                    // animationDrawable is assigned twice, so it is not effectively final. This
                    // copy is what the completion lambda can capture.
                    AnimationDrawable animationDrawable1 = animationDrawable;
                    // When playback ends, the animation is restarted as one-shot, so it runs once
                    // more and then stops, leaving the icon out of its looping state.
                    player.setOnCompletionListener(mp -> {
                        if (null != animationDrawable1) {
                            animationDrawable1.stop();
                            animationDrawable1.setOneShot(true);
                            animationDrawable1.start();
                        }
                    });
                };
                // A lesson-text report uses the grouped RecyclerView; every other type uses the
                // flat ListView with per-row play buttons.
                if (isFollowText) {
                    ((View) recyclerView.getParent()).setVisibility(View.VISIBLE);
                    listViewOutSide.setVisibility(View.GONE);
                    lessonReportAdapter = new RepeatLessonReportAdapter(activity, reportGroupEntities);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    // Adds a fresh spacing decoration of 5 on each call.
                    recyclerView.addItemDecoration(new RepeatSpaceItemDecoration(5));
                    recyclerView.setAdapter(lessonReportAdapter);
                } else {
                    // Row binding reuses the typestudy layout: recorded text, a play icon on the
                    // left and a fish grade on the right.
                    reportAdapter = new BaseDataViewAdapter<RepeatHomeworkReportEntity>(reportEntities, activity) {
                        @Override
                        protected View setItemView(int position, View convertView) {
                            convertView = loadContentView(convertView, R.layout.repeat_report_listview_item_typestudy);
                            ImageView item_left_image = (ImageView) BaseViewHolder.get(convertView, R.id.item_left_image);
                            TextView item_center_text = (TextView) BaseViewHolder.get(convertView, R.id.item_center_text);
                            ImageView item_right_image = (ImageView) BaseViewHolder.get(convertView, R.id.item_right_image);
                            RepeatHomeworkReportEntity bean = this.adapterlist.get(position);

                            String text = bean.TextDesc;
                            if (!TextUtils.isEmpty(text)) {
                                // Turns the literal two-character sequence backslash-n in the text
                                // into real line breaks.
                                item_center_text.setText(text.replace("\\n", "\n"));
                            } else {
                                item_center_text.setText("");
                            }
                            // The score's float value is passed to RepeatItemUtil. Returned styles
                            // 1 to 5 pick fishnum1 to fishnum5; any other value keeps fishnum1.
                            int style = RepeatItemUtil.getFishStyleFromScore(bean.TotalScore.floatValue(), true);
                            int res = R.drawable.repeat_item_fishnum1;
                            switch (style) {
                                case 1:
                                    res = R.drawable.repeat_item_fishnum1;
                                    break;
                                case 2:
                                    res = R.drawable.repeat_item_fishnum2;
                                    break;
                                case 3:
                                    res = R.drawable.repeat_item_fishnum3;
                                    break;
                                case 4:
                                    res = R.drawable.repeat_item_fishnum4;
                                    break;
                                case 5:
                                    res = R.drawable.repeat_item_fishnum5;
                                    break;
                            }

                            item_right_image.setImageResource(res);
                            // Binds the current row position to the icon so the shared listener
                            // can find the record; recycled views get their tag overwritten on
                            // each bind.
                            item_left_image.setTag(position);
                            item_left_image.setOnClickListener(listener);

                            item_left_image.setVisibility(View.VISIBLE);
                            item_right_image.setVisibility(View.VISIBLE);

                            return convertView;
                        }
                    };

                    ((View) recyclerView.getParent()).setVisibility(View.GONE);
                    listViewOutSide.setVisibility(View.VISIBLE);
                    listViewOutSide.setAdapter(reportAdapter);
                }
                activity.showContentView();
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String code, String error) {
                activity.showError();
            }
        });

        // For mFromType 1, the activity's own user and book IDs replace the logged-in user and the
        // params book. Otherwise a missing bookID falls back to the digital book, if one is
        // available.
        if (activity.mFromType == 1) {
            userID = activity.mUserID;
            bookID = activity.mMarketBookID;
        } else {
            if (bookID == null) {
                if (activity.iDigitalBooks() != null) {
                    bookID = activity.iDigitalBooks().getBookID();
                }
            }
        }
        // If no sub-module matched, or the match had an empty ID, the ID passed in from the unit
        // report is used instead.
        if (TextUtils.isEmpty(UserVideoID)) {
            //未匹配到时，使用单元报告传入的UserVideoID
            UserVideoID = activity.userVideoIDfromUnitreports;
        }
        // Both a book ID and a UserVideoID are required; without them the error view is shown and
        // no request is made. HomeworkType 1 selects the holiday report request.
        if (!TextUtils.isEmpty(bookID) && !TextUtils.isEmpty(UserVideoID)) {
            if (activity.moduleParams != null && activity.moduleParams.HomeworkType == 1) {
                rad.doGetHolidayHearResourceInfo(activity, userID, bookID, UserVideoID);
            } else {
                rad.doGetHearResourceInfo(activity, userID, bookID, UserVideoID);
            }
        } else {
            activity.showError();
        }

    }

    /**
     * 本地作答完成后的报告单初始化
     */
    private void initStudyPageData() {
        // Requires moduleParams and itemDetailData to be non-null, since both are dereferenced
        // without checks.
        Context applicationContext = activity.getApplicationContext();
        // Teacher-set homework means displayGenre is 1 and a SetHomeworkID is present. It shows
        // the score and submit button and hides read-again; a self-study result does the reverse.
        boolean isTeacherSetHomework = activity.moduleParams.displayGenre == 1 && !TextUtils.isEmpty(activity.moduleParams.SetHomeworkID);
        int readagainVisibility = isTeacherSetHomework ? View.INVISIBLE : View.VISIBLE;
        int homeworkVisibility = isTeacherSetHomework ? View.VISIBLE : View.INVISIBLE;
        btnReadagain.setVisibility(readagainVisibility);
        tvHomeworkScore.setVisibility(homeworkVisibility);
        tvHomeworkCreatetime.setVisibility(View.INVISIBLE);
        btnHomework.setVisibility(homeworkVisibility);
        reportGifStart.setVisibility(View.VISIBLE);
        reportGifResult.setVisibility(View.VISIBLE);
        if (isFollowText) {
            ((View) recyclerView.getParent()).setVisibility(View.VISIBLE);
            listViewOutSide.setVisibility(View.GONE);
        } else {
            ((View) recyclerView.getParent()).setVisibility(View.GONE);
            listViewOutSide.setVisibility(View.VISIBLE);
        }

        // Plain mean of each item's lastScore. Example: scores 80 and 90 give 170 / 2 = 85.0.
        List<RepeatItemDetailDataEntity.ListBean> list = activity.itemDetailData.List;
        float totalScore = 0;
        for (RepeatItemDetailDataEntity.ListBean bean : list) {
            totalScore += bean.lastScore;
        }

        Float avgScore = totalScore / list.size();

        if (isTeacherSetHomework) {
            // The submit time is the current moment, formatted through
            // RepeatItemUtil.getDateDetail2. The label itself stays invisible because of the
            // earlier visibility call.
            String simpleDateFormat = RepeatItemUtil.getDateDetail2(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(new Date()), System.currentTimeMillis());
            tvHomeworkCreatetime.setText(String.format("提交时间：%s", simpleDateFormat));

            // The text comes from Float's string form, such as "85.0", and its leading part is
            // drawn at 120px. Example: 85.0 is above 10, so "85." is enlarged; 8.5 enlarges only
            // "8.".
            SpannableStringBuilder spannableString = new SpannableStringBuilder(avgScore + "");
            boolean moreThan10 = avgScore > 10;
            spannableString.setSpan(new AbsoluteSizeSpan(120), 0, moreThan10 ? 3 : 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHomeworkScore.setText(spannableString);
        } else {
            moduleAvgScoreFloat = avgScore;
            // RepeatItemUtil turns the average into a star style. Styles 1 to 3 each pick a star
            // GIF and a voice clip; any other value, apart from 4, keeps start1 and plays no clip.
            int style = RepeatItemUtil.getStarStyleFromScore(moduleAvgScoreFloat, true);
            int res = R.drawable.repeat_report_start1;
            switch (style) {
                case 1:
                    res = R.drawable.repeat_report_start1;
                    MediaPlayerUtil.play(applicationContext, "function/repeat/soundEffect/speak/fuction_speak_report_1.mp3");
                    break;
                case 2:
                    res = R.drawable.repeat_report_start2;
                    MediaPlayerUtil.play(applicationContext, "function/repeat/soundEffect/speak/fuction_speak_report_2.mp3");
                    break;
                case 3:
                    res = R.drawable.repeat_report_start3;
                    MediaPlayerUtil.play(applicationContext, "function/repeat/soundEffect/speak/fuction_speak_report_3.mp3");
                    break;

            }
            // The old GIF is recycled before a new one is set, which frees its native frame
            // buffer. The star GIF then plays once (loop count 1).
            if (style != 4) {
                Drawable drawable = reportGifStart.getDrawable();
                if (drawable != null && drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).recycle();
                }
                GifDrawable gifDrawable = (GifDrawable) GifLoader.getInstance(applicationContext).getGif(applicationContext, res);
                reportGifStart.setImageDrawable(gifDrawable);
                gifDrawable.setLoopCount(1);
                gifDrawable.start();
            } else {
                // Top style: a static star image, plus the "perfect" GIF looping without end (loop
                // count 0) while the sea sound plays.
                res = R.drawable.repeat_report_start4;
                reportGifStart.setImageResource(res);

                Drawable drawable = reportGifResult.getDrawable();
                if (drawable != null && drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).recycle();
                }
                GifDrawable gifDrawable = (GifDrawable) GifLoader.getInstance(applicationContext).getGif(applicationContext, R.drawable.repeat_report_result_prefect);
                reportGifResult.setImageDrawable(gifDrawable);
                gifDrawable.setLoopCount(0);
                gifDrawable.start();

                audioMediaPlayer = new MediaPlayer();
                MediaPlayerUtil.play(activity, audioMediaPlayer, "function/repeat/soundEffect/fuction_speak_action_sea_xie.mp3");
                audioMediaPlayer.setLooping(false);
                audioMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The completion callback can fire after the screen starts closing, so it
                        // does nothing once the activity is finishing.
                        if (activity.isFinishing())
                            return;
                        // Once the sea sound ends, the looping result GIF is hidden, the fourth
                        // voice clip plays, and the star4 GIF replaces the static image and plays
                        // once.
                        reportGifResult.setVisibility(View.INVISIBLE);
                        MediaPlayerUtil.play(activity, "function/repeat/soundEffect/speak/fuction_speak_report_4.mp3");
                        Drawable drawable = reportGifStart.getDrawable();
                        if (drawable != null && drawable instanceof GifDrawable) {
                            ((GifDrawable) drawable).recycle();
                        }
                        GifDrawable gifDrawable = (GifDrawable) GifLoader.getInstance(applicationContext).getGif(applicationContext, R.drawable.repeat_report_start4);
                        reportGifStart.setImageDrawable(gifDrawable);
                        gifDrawable.setLoopCount(1);
                        gifDrawable.start();
                    }
                });
            }

            // When this run moves on to another module and the item is not the last one, the
            // read-again button is relabelled with the next module's title. A code outside the
            // four listed ones is shown as is.
            if (activity.isLastTimeToNextModule && !RepeatConstant.isLastPositionItem) {
                String nextItemSecondModuleID = activity.moduleParams.nextItemSecondModuleID;
                if (null != nextItemSecondModuleID) {
                    switch (nextItemSecondModuleID) {
                        case "1001":
                            nextItemSecondModuleID = "跟读单词";
                            break;
                        case "1002":
                            nextItemSecondModuleID = "跟读句子";
                            break;
                        case "1003":
                            nextItemSecondModuleID = "跟读课文";
                            break;
                        case "1004":
                            nextItemSecondModuleID = "跟读语音";
                            break;
                    }
                    btnReadagain.setText(nextItemSecondModuleID);
                }
            }
        }

    }

    /**
     * Builds the local result list. The grouped adapter is used for lesson text; otherwise a flat
     * list whose play icons replay each item's recorded file.
     */
    private void initPageListViewAdapter() {
        Context applicationContext = activity.getApplicationContext();
        // Resets the previous icon by running its animation once more as one-shot, then loops the
        // tapped icon. Playback starts only when the tag's position is in range and the recorded
        // file exists on disk.
        View.OnClickListener listener = v -> {
            if (v instanceof ImageView) {
                if (lastListViewItemRecordPlayTAG != null) {
                    Drawable drawable = lastListViewItemRecordPlayTAG.getDrawable();
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable ad = (AnimationDrawable) drawable;
                        ad.setOneShot(true);
                        ad.start();
                    }
                }
                ImageView imageView = (ImageView) v;
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                    animationDrawable.stop();
                    animationDrawable.setOneShot(false);
                    animationDrawable.start();

                    int position = (int) v.getTag();
                    int size = activity.itemDetailData.List.size();
                    if (position >= 0 && position < size) {
                        RepeatItemDetailDataEntity.ListBean bean = activity.itemDetailData.List.get(position);
                        File file = new File(bean.lastRecordAudioAddress);
                        if (file.exists()) {
                            animationDrawable.start();
                            // Stops any sound effect from MediaPlayerUtil and any earlier
                            // recording, so the recording plays alone.
                            MediaPlayerUtil.stop();
                            if (player != null) {
                                player.stop();
                            }
                            player = MediaUtil.createAndStart(applicationContext, Uri.fromFile(file));
                            // The captured animation is switched back to one-shot when the
                            // recording ends, so it stops after one more run.
                            player.setOnCompletionListener(mp -> {
                                animationDrawable.setOneShot(true);
                                animationDrawable.start();
                            });
                        }
                    }
                }
                lastListViewItemRecordPlayTAG = imageView;
            }
        };

        // Grouping must happen before the adapter is built, because the adapter receives
        // itemDetailDataEntities, which groupItemDetailData fills.
        if (isFollowText) {
            groupItemDetailData();
            lessonReportAdapter = new RepeatLessonCurrReportAdapter(activity, itemDetailDataEntities);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new RepeatSpaceItemDecoration(5));
            recyclerView.setAdapter(lessonReportAdapter);
        } else {
            adapter = new BaseDataViewAdapter<RepeatItemDetailDataEntity.ListBean>(activity.itemDetailData.List, applicationContext) {

                @Override
                protected View setItemView(int position, View convertView) {
                    convertView = loadContentView(convertView, R.layout.repeat_report_listview_item_typestudy);
                    ImageView item_left_image = (ImageView) BaseViewHolder.get(convertView, R.id.item_left_image);
                    TextView item_center_text = (TextView) BaseViewHolder.get(convertView, R.id.item_center_text);
                    ImageView item_right_image = (ImageView) BaseViewHolder.get(convertView, R.id.item_right_image);
                    RepeatItemDetailDataEntity.ListBean bean = this.adapterlist.get(position);

                    String text = bean.Content;
                    if (!TextUtils.isEmpty(text)) {
                        text = text.replace("\\n", "\n");
                        // Only lesson text ("1003") gets its AdditionInfo as a prefix. Example:
                        // "A" and "Hello" show as "A:Hello"; a null AdditionInfo adds nothing.
                        if (activity.itemType.equals("1003")) {
                            //课文时，才需要显示前缀
                            String prifix = bean.AdditionInfo;
                            if (prifix == null) {
                                prifix = "";
                            } else {
                                prifix = prifix + ":";
                            }
                            text = prifix + text;
                        }
                        // An empty Content leaves whatever text the recycled row view already
                        // held.
                        item_center_text.setText(text);
                    }


                    // isFollowText is read each time a row is bound, not when the adapter is
                    // built. When it is true, both icons are hidden and the row has no play
                    // action.
                    if (!isFollowText) {
                        int style = RepeatItemUtil.getFishStyleFromScore(bean.lastScore, true);
                        int res = R.drawable.repeat_item_fishnum1;
                        switch (style) {
                            case 1:
                                res = R.drawable.repeat_item_fishnum1;
                                break;
                            case 2:
                                res = R.drawable.repeat_item_fishnum2;
                                break;
                            case 3:
                                res = R.drawable.repeat_item_fishnum3;
                                break;
                            case 4:
                                res = R.drawable.repeat_item_fishnum4;
                                break;
                            case 5:
                                res = R.drawable.repeat_item_fishnum5;
                                break;
                        }

                        item_right_image.setImageResource(res);
                        item_left_image.setTag(position);
                        item_left_image.setOnClickListener(listener);

                        item_left_image.setVisibility(View.VISIBLE);
                        item_right_image.setVisibility(View.VISIBLE);
                    } else {
                        item_left_image.setVisibility(View.GONE);
                        item_right_image.setVisibility(View.GONE);
                    }
                    return convertView;
                }
            };
            // Setting the adapter and showing the list are delayed by 500 ms, then the list slides
            // in through RepeatItemUtil's show animation.
            listViewOutSide.postDelayed(() -> {
                listViewOutSide.setAdapter(adapter);
                listViewOutSide.setVisibility(View.VISIBLE);
                ((ViewGroup) listViewOutSide.getParent()).setVisibility(View.VISIBLE);
                RepeatItemUtil.objectAnimTranslationShow(listViewOutSide);
            }, 500);
        }
    }

    /**
     * Builds the share title from moduleAvgScoreFloat: 90 or more is four stars, 80 or more three,
     * 60 or more two, anything else one. Example: 85 gives the three-star phrase.
     */
    void share() {
        CylafenCoreUser iUser = activity.iUser();
        String userID = iUser.getUserID();
        RepeatParamEntity moduleParams = activity.moduleParams;
        String firstModuleID = moduleParams.firstTitleID;
        String secondModuleID = moduleParams.moduleID;
        String secondTitleID = moduleParams.secondTitleID;
        // An empty second title ID is sent as "0".
        if (TextUtils.isEmpty(secondTitleID)) {
            secondTitleID = "0";
        }
        String thirdModuleID = activity.itemType;
        // Uses the first-level title unless a second-level title is set.
        String secondTitle = moduleParams.firstTitle;
        if (!TextUtils.isEmpty(moduleParams.secondTitle)) {
            secondTitle = moduleParams.secondTitle;
        }
        String userName = iUser.getTrueName();
        String title = "默默一星，累觉不爱";
        if (moduleAvgScoreFloat >= 90) {
            title = "无敌四星，所向披靡";
        } else if (moduleAvgScoreFloat >= 80) {
            title = "超群三星，更进一步";
        } else if (moduleAvgScoreFloat >= 60) {
            title = "萌萌二星，再接再厉";
        }
        title = "【" + secondTitle + "】" + userName + "在说说看获得" + title;

        // The link's GID is activity.UserVideoID, which submitHomework sets from the server's
        // reply. The values are joined into the query without encoding.
        String url = RepeatModuleService.getInstance().getH5IpAddress() + "/Share/HearResourceShare.html" + "?" + "UserID" + "=" + userID + "&" + "BookID" + "=" + moduleParams.bookID + "&"
                + "FirstTitleID" + "=" + firstModuleID + "&"
                + "FirstModularID" + "=" + secondModuleID + "&"
                + "SecondTitleID" + "=" + secondTitleID + "&"
                + "SecondModularID" + "=" + thirdModuleID + "&"
                + "AppID" + "=" + activity.moduleService().getAppId() + "&"
                + "BookAppID" + "=" + activity.iDigitalBooks().getDigitalBookAppId() + "&"
                + "GID" + "=" + activity.UserVideoID;
        String mediaURL = iUser.getUserImage();

        String shareMsg = "<同步学>一款与课本配套的APP";
        activity.aShare(title, shareMsg, url, mediaURL);
    }

    /**
     * Disables the tapped view to block repeated submits; only the failure callback enables it
     * again.
     */
    public void submitHomework(View view) {
        view.setEnabled(false);

        RepeatParamEntity moduleParams = activity.moduleParams;
        String userId = activity.iUser().getUserID();
        String bookId = moduleParams.bookID;
        String firstModuleID = moduleParams.CatalogID;
        String secondModuleID = moduleParams.moduleID;
        RepeatItemSendDataEntity entity = new RepeatItemSendDataEntity();

        // Copies each local item's uploaded audio ID, score and serial numbers into the upload,
        // and sums the scores for the average.
        float avg = 0;
        List<RepeatItemDetailDataEntity.ListBean> list = activity.itemDetailData.List;
        for (RepeatItemDetailDataEntity.ListBean item : list) {
            RepeatItemSendDataEntity.Item sendItem = new RepeatItemSendDataEntity.Item();
            sendItem.AudioFileID = item.uploadAudioFileID;
            sendItem.Score = item.lastScore;
            sendItem.SerialNumber = item.SerialNumber;
            sendItem.TextSerialNumber = item.TextSerialNumber;
            sendItem.MarketbookCatalogID = item.MarketbookCatalogID;
            entity.Achievement.add(sendItem);
            avg += item.lastScore;
        }
        avg = avg / list.size();
        List<RepeatModuleItemDataEntity> SubModules = activity.moduleConfig.SubModules;
        // With no sub-module list, the method returns without sending, and the view stays
        // disabled.
        if (SubModules == null)
            return;
        // The number of sub-modules is the divisor for the overall averages below.
        int RequiredTimes = SubModules.size();
        long consume = activity.doHomeWorkSecond;
        // Stores this item's average and time on the matching sub-module, so the completeness
        // check below sees the current result.
        for (RepeatModuleItemDataEntity data : SubModules) {
            if (data.SecondModuleID.equals(activity.itemType)) {
                data.AverageScore = avg + "";
                data.Seconds = consume + "";
            }
        }

        // When RepeatModuleService reports every module complete, the per-module scores and
        // seconds are averaged. Example: scores 80 and 90 with 60 s and 40 s give 85 and 50. The
        // seconds use integer division.
        if (RepeatModuleService.getInstance().isHomeworkComplete(SubModules)) {
            int seconds = 0;
            float avgScore = 0;
            for (RepeatModuleItemDataEntity data : SubModules) {
                float f = RepeatModuleService.getInstance().getAverageScore(data.AverageScore);
                avgScore += f;
                seconds += RepeatModuleService.getInstance().getSeconds(data.Seconds);
            }
            avgScore = avgScore / RequiredTimes;
            seconds = seconds / RequiredTimes;
            entity.IsCompleteByModule = "1";
            entity.AvgScore = avgScore;
            entity.AvgSeconds = seconds + "";
        } else {
            entity.IsCompleteByModule = "0";
        }

        //是否假期作业
        if (moduleParams.HomeworkType == 1) {
            entity.Type = "2";
        } else {
            entity.Type = "1";
        }
        entity.BookID = bookId;
        entity.FirstTitleID = firstModuleID;
        entity.IsEnableOss = 1;
        // The catalog ID from the params is sent as both FirstTitleID and MarketBookCatalogID.
        entity.MarketBookCatalogID = firstModuleID;
        entity.MarketBookID = bookId;
        entity.ModuleID = secondModuleID;
        entity.Seconds = consume + "";
        entity.SelfLearnStarState = "0";
        entity.SetHomeworkID = moduleParams.SetHomeworkID;
        String SetHomeworkItemID = "";
        // Takes the homework item ID from the first matching sub-module, or sends an empty string
        // when none matches.
        for (RepeatModuleItemDataEntity data : activity.moduleConfig.SubModules) {
            if (data.SecondModuleID.equals(activity.itemType)) {
                SetHomeworkItemID = data.SetHomeworkItemID;
                break;
            }
        }
        entity.SetHomeworkItemID = SetHomeworkItemID;
        entity.UserID = userId;

        EvalDisposeBean modelEvalConfig = EvalControl.getInstance().getModelEvalConfig(20);
        // The engine type comes from evaluation config 20, or defaults to 1 when that config is
        // absent.
        entity.PcType = modelEvalConfig == null ? 1 : modelEvalConfig.getEngineType();
        RepeatActionDo rad = new RepeatActionDo();
        rad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                String userVideoID = "";
                try {
                    // A reply that cannot be parsed, or that lacks "ID", leaves the ID empty. In
                    // that case nothing is stored and sharing stays as it was.
                    JSONObject jsonObject = new JSONObject(json);
                    userVideoID = jsonObject.get("ID").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(userVideoID)) {
                    // Stores the returned ID for share, enables sharing for display type 0, and
                    // caches the ID on the matching sub-module through RepeatModuleService.
                    activity.UserVideoID = userVideoID;
                    if (moduleParams.displayGenre == 0)
                        btnShare.setEnabled(true);
                    List<RepeatModuleItemDataEntity> SubModules = activity.moduleConfig.SubModules;
                    for (RepeatModuleItemDataEntity data : SubModules) {
                        //根据SecondModuleID来比较判断，就能够确定当前item
                        if (data.SecondModuleID.equals(activity.itemType)) {
                            //记录UserVideoID并写入缓存
                            data.UserVideoID = userVideoID;
                            RepeatModuleService.getInstance().putHomeworkCache(activity, data);
                        }
                    }
                }
                // Teacher-set homework (display type 1) closes the screen after any successful
                // reply, even when no ID was parsed.
                if (moduleParams.displayGenre == 1)
                    activity.finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String errorCode, String error) {
                // Shows the server's error text and enables the submit view again so the user can
                // retry.
                activity.showToast(error);
                view.setEnabled(true);
            }
        });
        rad.doSummitOralMarks(activity, entity);

        // Set as soon as the request is sent, before any reply arrives, so the main screen
        // refreshes whether or not the submit succeeds.
        RepeatConstant.isNeedRefreshMain = true;

    }

    /**
     * Stops and releases the sound-effect player and clears the field. The recording player is
     * only stopped.
     */
    public void destory() {
        if (audioMediaPlayer != null) {
            audioMediaPlayer.stop();
            audioMediaPlayer.release();
            audioMediaPlayer = null;
        }
        if (player != null) {
            player.stop();
        }
    }

}
