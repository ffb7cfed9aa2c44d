/*
 * Shows the per-sentence results of one oral-training question in a RecyclerView: a score, the
 * answer text, a view that plays the reference audio and a view that plays the learner's own
 * recording. setData must run first. It stores the single question object in the field that
 * matches modelType, and both getItemCount and onBindViewHolder switch on that same modelType to
 * read that object's child list. Every row uses one layout, and model 13 reuses it as a two-party
 * dialogue: it hides the score views and marks alternate rows as recorded or machine-read,
 * depending on which side reads first. Taps are not played here; setTextPlayUrl forwards them to
 * the registered OralTrainItemPlayCallBack, and the isPlay and isPlayContent flags read on the
 * next bind decide which state each play view shows.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion1Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion4Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion7Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean;
import com.cylafen.zalrino.media.evalvoice.EvaluateUtils;
import com.cylafen.zalrino.media.evalvoice.WordResult;
import com.cylafen.kinsun.core.util.StringUtils;

import java.util.List;

public class OralTrainResultRecyclerAdapter extends RecyclerView.Adapter<OralTrainResultRecyclerAdapter.ViewHolder> {
    /**
     * Only the field that matches the current modelType is ever read. The others keep whatever an
     * earlier setData call left in them, or null.
     */
    private OralTrainQuestion1Bean question1Bean = null;
    private OralTrainQuestion2Bean question2Bean = null;
    private OralTrainQuestion4Bean question4Bean = null;
    private OralTrainQuestion5Bean question5Bean = null;
    /**
     * Models 7, 9, 11, 12 and 13 hold a Parent object instead of a whole question bean, but each
     * is read the same way, through getChildlist().
     */
    private OralTrainQuestion7Bean.Parent parent7 = null;
    private OralTrainQuestion9Bean.Parent parent9 = null;
    private OralTrainQuestion11Bean.Parent parent11 = null;
    private OralTrainQuestion12Bean.Parent parent12 = null;
    private OralTrainQuestion13Bean.Parent parent13 = null;

    private OralTrainItemPlayCallBack oralTrainItemPlayCallBack = null;
    /**
     * Chooses the field used by both getItemCount and onBindViewHolder. A value outside 1, 2, 4,
     * 5, 7, 9, 11, 12 and 13 gives a count of 0, so no rows are bound.
     */
    private int modelType;
    /**
     * Not used for display. It is only passed back unchanged in every playItem call, so the
     * receiver can tell which adapter a tap came from.
     */
    private int adapterKey;

    /**
     * dataHelp is the shared instance and is used here only for timeParse. viewHelp is built anew
     * on each setData call from the activity passed in, and it drives the play-state animations.
     */
    private OralTrainDataHelp dataHelp = null;
    private OralTrainViewHelp viewHelp = null;
    //对话练习中先读的一方：1 人先读，2 机器先读，0 未确定
    private int firstReadType = 0;
    /**
     * Holds the application context, not the activity. It is used only to resolve the blue colour
     * for the recorded rows of model 13.
     */
    private Context context = null;

    /**
     * Must be called before the RecyclerView asks for a count. getItemCount dereferences the bean
     * for modelType without a null check, so calling it with a null bean throws.
     */
    public void setData(int adapterKey, int modelType, Object object, OralTrainItemPlayCallBack oralTrainItemPlayCallBack, Activity activity) {
        this.adapterKey = adapterKey;
        dataHelp = OralTrainDataHelp.getInstance();
        viewHelp = new OralTrainViewHelp(activity);
        // activity must be non-null: it is dereferenced here and also handed to the
        // OralTrainViewHelp constructor.
        context = activity.getApplicationContext();
        this.modelType = modelType;
        switch (modelType) {
            case 1:
                // Each cast assumes that object matches modelType. For example, passing a
                // Question2Bean with modelType 1 throws ClassCastException here.
                question1Bean = (OralTrainQuestion1Bean) object;
                break;
            case 2:
                question2Bean = (OralTrainQuestion2Bean) object;
                break;
            case 4:
                question4Bean = (OralTrainQuestion4Bean) object;
                break;
            case 5:
                question5Bean = (OralTrainQuestion5Bean) object;
                break;
            case 7:
                parent7 = (OralTrainQuestion7Bean.Parent) object;
                break;
            case 9:
                parent9 = (OralTrainQuestion9Bean.Parent) object;
                break;
            case 11:
                parent11 = (OralTrainQuestion11Bean.Parent) object;
                break;
            case 12:
                parent12 = (OralTrainQuestion12Bean.Parent) object;
                break;
            case 13: {
                parent13 = (OralTrainQuestion13Bean.Parent) object;
                // The "机器" check runs first, so a role sequence that contains both markers counts
                // as machine-first (2). One that contains neither leaves firstReadType at 0, so
                // every model 13 row is then shown as machine-read.
                if (parent13.getRoleSequence().contains("机器"))
                    firstReadType = 2;
                else if (parent13.getRoleSequence().contains("人"))
                    firstReadType = 1;
            }
            break;
        }
        // The callback may be null. Click listeners are still installed, but taps then do nothing.
        this.oralTrainItemPlayCallBack = oralTrainItemPlayCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every model inflates the same row layout. The adapter does not override getItemViewType,
        // so viewType is always the default and is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oraltrain_recyclerview_result1_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are recycled, so the role views are hidden on every bind. Only model 13 makes
        // them visible again.
        holder.role.setVisibility(View.GONE);
        holder.roleContent.setVisibility(View.GONE);
        switch (modelType) {
            case 1: {
                // position indexes straight into the child list, and getItemCount reports that
                // same list's size, so it stays in range.
                OralTrainQuestion1Bean.Childlist childlist = question1Bean.getChildlist().get(position);
                // Builds the score line. For example, a score_evaluate of 7.36 and a score of 10
                // give "得分：7.4/10分" in a locale that uses a dot as the decimal mark, because %.1f
                // rounds half up to one decimal.
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                // Models 1 and 7 pass both the evaluation result and the plain answer to
                // showEvalText. The other scored models just set the plain answer text.
                OralTrainResultHelp.getInstance().showEvalText(holder.answerText, childlist.getEvaluate_answer(), childlist.getAnswer());

                //我的朗读
                if (childlist.isPlay()) {
                    // The flag is false while the learner's recording is playing and true when
                    // idle. The last argument is 1 for the self-recording view and 2 for the
                    // reference-audio view in every call.
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    // While playing, the label shows the play-progress value from
                    // getPlayRecordingTime, passed to timeParse without scaling.
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    // When idle, the label shows the full recording length. getRecordingTime is
                    // multiplied by 1000 before timeParse, unlike the play-progress value above.
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    // The idle background is set after the animation call, so it is what stays on
                    // the view.
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }

                // Type 1 binds the reference audio to playImage, and type 2 binds the learner's
                // recording to playSelfText. The whole question object goes along so the receiver
                // can update its flags.
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), question1Bean, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), question1Bean, 2);
            }
            break;
            case 2: {
                OralTrainQuestion2Bean.Childlist childlist = question2Bean.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);

                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), question2Bean, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), question2Bean, 2);

            }
            break;
            case 4: {
                OralTrainQuestion4Bean.Childlist childlist = question4Bean.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                // Models 4 and 9 play the child's scene audio and scene-audio duration instead of
                // the item audio used by the other models.
                setTextPlayUrl(holder.playImage, position, childlist.getSceneAudio(), childlist.getSceneAudioDuration(), question4Bean, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), question4Bean, 2);

            }
            break;
            case 5: {
                OralTrainQuestion5Bean.Childlist childlist = question5Bean.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), question5Bean, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), question5Bean, 2);

            }
            break;
            case 7: {
                // Only models 7 and 13 hide singText. The other model cases in this adapter never
                // set its visibility.
                holder.singText.setVisibility(View.GONE);
                OralTrainQuestion7Bean.Childlist childlist = parent7.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                OralTrainResultHelp.getInstance().showEvalText(holder.answerText, childlist.getEvaluate_answer(), childlist.getAnswer());
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), parent7, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), parent7, 2);
            }
            break;
            case 9: {
                OralTrainQuestion9Bean.Childlist childlist = parent9.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                // As in model 4, the reference button plays scene audio here rather than item
                // audio.
                setTextPlayUrl(holder.playImage, position, childlist.getSceneAudio(), childlist.getSceneAudioDuration(), parent9, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), parent9, 2);

            }
            break;
            case 11: {
                OralTrainQuestion11Bean.Childlist childlist = parent11.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), parent11, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), parent11, 2);

            }
            break;
            case 12: {
                OralTrainQuestion12Bean.Childlist childlist = parent12.getChildlist().get(position);
                setTextContent("得分：" + String.format("%.1f", Float.valueOf(childlist.getScore_evaluate())) + "/" + childlist.getScore() + "分", holder.sorceText);
                setTextContent(childlist.getAnswer(), holder.answerText);
                //我的朗读
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                //播放状态切换
                if (childlist.isPlayContent()) {
                    viewHelp.setStateFrameAnim(false, holder.playImage, 2);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playImage, 2);
                    holder.playImage.setBackgroundResource(R.drawable.oraltrain_play_yy3);
                }
                setTextPlayUrl(holder.playImage, position, childlist.getItemAudio(), childlist.getItemDuration(), parent12, 1);
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), parent12, 2);

            }
            break;
            case 13: {
                // Model 13 rows drop the bottom view as well as the score, title, answer and
                // reference-play views hidden below.
                holder.bottomView.setVisibility(View.GONE);
                OralTrainQuestion13Bean.Childlist childlist = parent13.getChildlist().get(position);
                holder.role.setVisibility(View.VISIBLE);
                holder.roleContent.setVisibility(View.VISIBLE);
                // 按先读的一方判断当前句是否由人朗读
                boolean chosenBool=false;
                // Decides whether this row is the learner's. With machine-first (2), odd positions
                // are the learner's: position 0 is machine-read and position 1 is recorded. With
                // person-first (1), even positions are the learner's. With 0, no row qualifies.
                if (firstReadType == 2) {
                    chosenBool= position % 2 != 0;
                }else if (firstReadType ==1){
                    chosenBool= position % 2 == 0;
                }
                if (chosenBool) {
                    holder.role.setText("录音");
                    holder.role.setTextColor(context.getResources().getColor(R.color.oraltrain_2d7bff));
                    // An empty evaluation result shows "rolename:item" entirely in blue, with no
                    // per-word colouring.
                    if (StringUtils.isEmpty(childlist.getEvaluate_answer())) {
                        holder.roleContent.setText(childlist.getRolename() + ":" + childlist.getItem());
                        holder.roleContent.setTextColor(context.getResources().getColor(R.color.oraltrain_2d7bff));
                    } else {
                        // The evaluation string is parsed into word results. When the parse yields
                        // null, the row falls back to the same blue "rolename:item" text as the
                        // empty case.
                        List<WordResult> wordList = OralTrainResultHelp.getInstance().getWordResultList(childlist.getEvaluate_answer());
                        //按评测结果给单词着色
                        if (wordList != null) {
                            // A coloured row shows only the sentence, without the role-name
                            // prefix, before EvaluateUtils colours the individual words.
                            holder.roleContent.setText(childlist.getItem());
                            EvaluateUtils.setViewTextColor(holder.roleContent, wordList);
                        } else {
                            holder.roleContent.setText(childlist.getRolename() + ":" + childlist.getItem());
                            holder.roleContent.setTextColor(context.getResources().getColor(R.color.oraltrain_2d7bff));
                        }
                    }
                    //我的朗读
                    holder.playSelfText.setVisibility(View.VISIBLE);
                } else {
                    holder.role.setText("机读");
                    // Restores the layout's default colours, captured when the holder was created.
                    // A recycled holder that last showed a blue recorded row would otherwise keep
                    // that colour.
                    holder.role.setTextColor(holder.roleColors);
                    holder.roleContent.setText(childlist.getRolename() + ":" + childlist.getItem());
                    holder.roleContent.setTextColor(holder.roleContentColors);
                    //我的朗读
                    holder.playSelfText.setVisibility(View.GONE);
                }
                // These views are hidden on every model 13 bind. The other model cases never make
                // them visible again, which relies on a holder being used by a single model.
                holder.playImage.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.sorceText.setVisibility(View.GONE);
                holder.answerText.setVisibility(View.GONE);
                holder.singText.setVisibility(View.GONE);

                //播放状态切换
                if (childlist.isPlay()) {
                    viewHelp.setStateFrameAnim(false, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getPlayRecordingTime()), holder.playSelfText);
                } else {
                    viewHelp.setStateFrameAnim(true, holder.playSelfText, 1);
                    setTextContent(dataHelp.timeParse(childlist.getRecordingTime() * 1000), holder.playSelfText);
                    holder.playSelfText.setBackgroundResource(R.drawable.oraltrain_play_ly4);
                }
                // Only the learner's recording gets a click handler in model 13. playImage is
                // hidden and gets no listener here.
                setTextPlayUrl(holder.playSelfText, position, childlist.getSound_url(), childlist.getRecordingTime(), parent13, 2);

            }
            break;
            default:
                break;
        }
        // Runs after the switch for every model, including model 13 where titleText is hidden.
        // Position 0 shows "Dialogue 1".
        setTextContent("Dialogue " + (position + 1), holder.titleText);
    }

    @Override
    public int getItemCount() {
        // Stays 0 for an unknown modelType, which gives an empty list.
        int itemCount = 0;
        switch (modelType) {
            case 1:
                itemCount = question1Bean.getChildlist().size();
                break;
            case 2:
                itemCount = question2Bean.getChildlist().size();
                break;
            case 4:
                itemCount = question4Bean.getChildlist().size();
                break;
            case 5:
                itemCount = question5Bean.getChildlist().size();
                break;
            case 7:
                itemCount = parent7.getChildlist().size();
                break;
            case 9:
                itemCount = parent9.getChildlist().size();
                break;
            case 11:
                itemCount = parent11.getChildlist().size();
                break;
            case 12:
                itemCount = parent12.getChildlist().size();
                break;
            case 13:{
                // Dereferences the stored Parent without a null check, so setData with modelType
                // 13 must have run with a non-null object.
                itemCount = parent13.getChildlist().size();
            }
            break;
            default:
                break;
        }

        return itemCount;
    }

    /**
     * Holds the row's views, looked up once per inflated layout, so binding only sets text,
     * colours, visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, sorceText, answerText, playSelfText, singText;
        ImageView playImage;
        TextView role, roleContent;
        ColorStateList roleColors, roleContentColors;
        View topView, bottomView;

        public ViewHolder(View view) {
            super(view);
            playImage = (ImageView) view.findViewById(R.id.oraltrain_recyclerviewitem1_play);
            titleText = (TextView) view.findViewById(R.id.oraltrain_recyclerviewitem1_title);
            sorceText = (TextView) view.findViewById(R.id.oraltrain_recyclerviewitem1_score);
            answerText = (TextView) view.findViewById(R.id.oraltrain_recyclerviewitem1_answer);
            playSelfText = (TextView) view.findViewById(R.id.oraltrain_sound1_play_self);
            singText = (TextView) view.findViewById(R.id.oraltrain_item_result_sign);
            topView = view.findViewById(R.id.top_view);
            // The id string is used exactly as it appears in the layout resources.
            bottomView = view.findViewById(R.id.bottome_view);
            role = (TextView) view.findViewById(R.id.oraltrain_result_role1);
            roleContent = (TextView) view.findViewById(R.id.oraltrain_result_role1_content);
            // The text colours are read here, before any bind changes them, so they keep the
            // layout defaults that machine-read rows restore.
            roleColors = role.getTextColors();
            roleContentColors = roleContent.getTextColors();
        }
    }

    /**
     * Sets content as-is. A null string reaches TextView.setText unchanged.
     */
    private void setTextContent(String content, TextView selfText) {
        selfText.setText(content);
    }

    /**
     * Replaces the view's listener on every bind, so a recycled view always reports its current
     * row. position, url and recodTime are fixed at bind time, and recodTime is the unscaled
     * value.
     */
    private void setTextPlayUrl(View self, final int position, final String url, final int recodTime, final Object dataObj, final int type) {

        self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oralTrainItemPlayCallBack != null) {
                    // The View argument is always null from this adapter. modelType and adapterKey
                    // are read from the fields when the tap happens, not when the listener is
                    // installed.
                    oralTrainItemPlayCallBack.playItem(modelType, position, url, recodTime, adapterKey, dataObj, null, type);
                }
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it. playType receives 1 for
     * the reference audio and 2 for the learner's recording.
     */
    interface OralTrainItemPlayCallBack {
        void playItem(int modelType, int position, String url, int recodTime, int adapterKey, Object dataObj, View objImageView, int playType);
    }
}
