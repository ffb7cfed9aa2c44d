/*
 * Builds a read-only result screen for an oral English training exercise set. It takes a
 * question-bank URL and the learner's answer payload from the launching intent, loads the bank
 * from a local cache or from the network, and merges the two through OralTrainResultHelp into a
 * list of typed exercises. initView then inflates one or more blocks per exercise into a vertical
 * content layout, choosing the block layout by type code 1 to 13. List-style blocks get a
 * non-scrolling RecyclerView whose adapter is stored under an integer key, and record-style blocks
 * get a play button. Playback goes to the OralTrainResultHelp singleton, adapterNotifyItem
 * refreshes single rows by adapter key, and finish stops the player and a named timer.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainAnswerBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainExercisesBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion10Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion1Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion3Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion4Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion6Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion7Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion8Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passed as the play callback to every result adapter's setData and registered with
 * OralTrainResultHelp alongside the view helper, so row play events and in-block play buttons both
 * end in the same shared helper.
 */
public class OralTrainResultActivity extends FunctionBaseBarNoActivity implements OralTrainResultRecyclerAdapter.OralTrainItemPlayCallBack, OralTrainResultHelp.PlayActionBack {
    /**
     * Tag under which finish cancels a TimerUtils timer; a timer started for this screen is only
     * cancelled there if it uses this same string.
     */
    private String TAG = "OralTrainResultActivity";
    /**
     * Exercises produced by initData; each entry carries a type code and a question object whose
     * class must match that code for the casts in initView to succeed.
     */
    private ArrayList<OralTrainExercisesBean> questionBeans = null;
    /**
     * Value of the "url" intent extra; it is both the request target and the key under which
     * OralTrainDataHelp caches the bank text.
     */
    private String questionUrl;
    /**
     * Value of the "answerContent" extra, handed to OralTrainResultHelp.initData together with the
     * bank text.
     */
    private String answerContent;
    /**
     * Raw question-bank text, taken either from the cache or from the network response; initData
     * reads it.
     */
    private String questionContent;

    private ImageView oraltrainImgbtnBack = null;
    private TextView oraltrainTitle = null;

    /**
     * Container that receives every inflated result block in exercise order; the surrounding
     * scroll view does all scrolling because the nested lists refuse it.
     */
    private PercentLinearLayout oraltrainContentLay = null;
    private ScrollView oraltrainContentScrollview = null;

    /**
     * The per-type view fields are overwritten for each inflated block, and several detail-list
     * types reuse another type's set (7 uses item-1, 8 item-3, 9 item-4, 10 item-6, 11 item-5, 12
     * item-2), so after initView each field refers only to the last block that assigned it.
     */
    private PercentRelativeLayout resultItem1Lay1 = null;
    private TextView resultItem1Title = null;
    private RecyclerView resultItem1RecyclerView = null;

    private PercentRelativeLayout resultItem1Lay2 = null;
    private TextView resultItem2Title = null;
    private RecyclerView resultItem2RecyclerView = null;

    private PercentRelativeLayout resultItem1Lay3 = null;
    private TextView resultItem3Title = null;
    private TextView resultItem3Score = null;
    private TextView resultItem3Answer1 = null;
    private TextView resultItem3Answer2Sign = null;
    private TextView resultItem3Answer2 = null;
    private TextView resultItem3Paly = null;

    private PercentRelativeLayout resultItem1Lay4 = null;
    private TextView resultItem4Title = null;
    private RecyclerView resultItem4RecyclerView = null;

    private PercentRelativeLayout resultItem1Lay5 = null;
    private TextView resultItem5Title = null;
    private RecyclerView resultItem5RecyclerView = null;

    private PercentRelativeLayout resultItem1Lay6 = null;
    private TextView resultItem6Title = null;
    private TextView resultItem6Score = null;
    private TextView resultItem6Answer1 = null;
    private TextView resultItem6Answer2Sign = null;
    private TextView resultItem6Answer2 = null;
    private TextView resultItem6Paly = null;

    /**
     * Assigned only after the first doNetData call returns, so it is still null if the screen
     * closes inside that call; finish stops its player.
     */
    private OralTrainViewHelp viewHelp = null;
    /**
     * Adapters of list-style blocks keyed by the value from getAdapterPoint, letting
     * adapterNotifyItem find the adapter that owns a row; initView replaces it with an empty map
     * each time it runs.
     */
    private HashMap<Integer, OralTrainResultRecyclerAdapter> adapterHashMap = null;
    /**
     * Key of the adapter created most recently; each list block overwrites it just before handing
     * it to setData.
     */
    private int adapterKey = 0;
    private HashMap<String, OralTrainAnswerBean> oralTrainAnswerMap;

    /**
     * Theme colour looked up by resource name through the base class; onViewCreated also uses it
     * for the status bar.
     */
    @Override
    public int getColorThemeId() {
        return iResource().getColorId("oraltrain_ffffff");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_result_activity;
    }

    /**
     * Called once the layout exists. The loading state is shown before any data work so that both
     * the cached path and the network path can end in showContentView or showError.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Light status-bar mode with the theme colour from getColorThemeId.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));

        // Stays up until showContentView or showError is called by one of the doNetData paths.
        showLoading();

        oralTrainAnswerMap = new HashMap<>();

        // With a cached bank this builds the whole UI synchronously, before viewHelp below exists;
        // on a cache miss the UI is built later inside the network callback.
        doNetData();

        viewHelp = new OralTrainViewHelp(rootActivity);
        // Hands the shared helper the view helper and this activity, so its play logic can reach
        // this screen's player and callback methods.
        OralTrainResultHelp.getInstance().setViewStateBack(viewHelp, OralTrainResultActivity.this);
    }

    /**
     * 网络请求
     */
    private void doNetData() {
        // Both extras are read again on every call, so onRefresh reloads with the launching
        // intent's values.
        questionUrl = getIntent().getStringExtra("url");
        answerContent = getIntent().getStringExtra("answerContent");

        // Without a URL there is nothing to request or cache, so the screen closes at once;
        // viewHelp does not exist yet at this point.
        if (StringUtils.isEmpty(questionUrl)) {
            finish();
            return;
        }

        // Looks up a bank saved earlier for this URL; a null or empty result is treated as a cache
        // miss.
        String qusetionBank = OralTrainDataHelp.getInstance().getQusetionBank(questionUrl);
        if (StringUtils.isEmpty(qusetionBank)) {
            NetSuccessFailedListener networkListener = new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier netRecevier, String method, String result) {
                    // The response is stored and cached before the UI is built, so a later refresh
                    // or reopen with the same URL takes the cached branch.
                    questionContent = result;
                    OralTrainDataHelp.getInstance().saveQusetionBank(questionContent, questionUrl);
                    // Order matters: initData must fill questionBeans before initView walks them,
                    // and the content view is shown before the blocks are added.
                    showContentView();

                    initData();
                    initView();
                    initClickEvent();
                }

                @Override
                public void onFailed(AbstractNetRecevier netRecevier, String method,
                                     String errorMessage) {
                    // Nothing is cached on failure; a toast is shown and the screen switches to
                    // its error state, from which onRefresh can retry.
                    ToastUtil.toastShow("获取题内容失败");
                    showError();
                }
            };

            // The request is asynchronous; on a cache miss the listener above is the only path
            // that builds the UI.
            OraltrainActionDo oralTrainActionDo = new OraltrainActionDo(networkListener);
            oralTrainActionDo.getJSON(rootActivity, questionUrl);
        } else {
            // Cache hit: the same sequence as the success callback, without a network round trip.
            questionContent = qusetionBank;
            showContentView();
            initData();
            initView();
            initClickEvent();
        }
    }

    /**
     * Restarts the load path from the intent extras, taking the cached branch if a bank was saved
     * for this URL.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        doNetData();
    }

    private void initData() {
        // Merges the bank text with the answer payload; a null or empty result makes initView
        // build no blocks at all.
        questionBeans = OralTrainResultHelp.getInstance().initData(questionContent, answerContent);
    }

    /**
     * For each exercise in order, inflates one block (types 1 to 6) or one block per detail entry
     * (types 7 to 13) and appends it to oraltrainContentLay. Types 3, 6, 8 and 10 use the record
     * layout with a score line and a play button; types 1, 2, 4, 5, 7, 9, 11 and 12 use the list
     * layout with a keyed RecyclerView adapter; type 13 uses a third layout with both.
     */
    private void initView() {
        // Reset before the loop so that getAdapterPoint starts again at key 1.
        adapterHashMap = new HashMap<>();
        oraltrainTitle.setText("试卷详情");

        // When the list is null or empty no block is added and the scroll position is left alone.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                OralTrainExercisesBean oralTrainExercisesBean = questionBeans.get(i);
                // The type code selects both the layout and the cast applied to the question
                // object below.
                int type = oralTrainExercisesBean.getType();
                Object question = oralTrainExercisesBean.getQuestion();

                switch (type) {
                    case 1:
                        // Inflated with no parent, so the layout root's own layout_* attributes
                        // are not applied; addView later gives it the container's default layout
                        // params.
                        resultItem1Lay1 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                        resultItem1Title = (TextView) resultItem1Lay1.findViewById(R.id.oraltrain_resultitem1_title);
                        resultItem1RecyclerView = (RecyclerView) resultItem1Lay1.findViewById(R.id.oraltrain_resultitem1_recycler);

                        OralTrainResultRecyclerAdapter item1RecyclerAdapter = new OralTrainResultRecyclerAdapter();
                        // The cast relies on initData pairing type 1 with OralTrainQuestion1Bean;
                        // a mismatch throws ClassCastException here and stops the build.
                        OralTrainQuestion1Bean object1 = (OralTrainQuestion1Bean) question;
                        OralTrainQuestion1Bean.Parent parent1 = object1.getParent();

                        resultItem1Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent1.getTitle()));

                        // This manager refuses vertical scrolling, so drags inside the list go to
                        // the outer ScrollView instead.
                        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
                        resultItem1RecyclerView.setLayoutManager(linearLayoutManager);

                        // The key comes from the current map size, so it must be stored by the put
                        // below before the next call: with two adapters already stored this
                        // returns 3, and the put stores under 3.
                        adapterKey = getAdapterPoint();
                        // The adapter receives its own key, the type code, the whole question bean
                        // and this activity as its play callback.
                        item1RecyclerAdapter.setData(adapterKey, type, object1, this, rootActivity);

                        // Change animations are switched off so notifyItemChanged from
                        // adapterNotifyItem redraws a row in place instead of cross-fading it; the
                        // cast holds for the default DefaultItemAnimator.
                        resultItem1RecyclerView.setAdapter(item1RecyclerAdapter);
                        ((SimpleItemAnimator) resultItem1RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        // Blocks are appended in loop order, so the screen follows the order of
                        // questionBeans.
                        oraltrainContentLay.addView(resultItem1Lay1);
                        // Stored right after its key was taken, which makes the next key one
                        // higher.
                        adapterHashMap.put(adapterKey, item1RecyclerAdapter);
                        break;

                    // Same list block as type 1, built with the type-2 fields and bean.
                    case 2:
                        resultItem1Lay2 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                        resultItem2Title = (TextView) resultItem1Lay2.findViewById(R.id.oraltrain_resultitem1_title);
                        resultItem2RecyclerView = (RecyclerView) resultItem1Lay2.findViewById(R.id.oraltrain_resultitem1_recycler);

                        OralTrainResultRecyclerAdapter item2RecyclerAdapter = new OralTrainResultRecyclerAdapter();
                        OralTrainQuestion2Bean object2 = (OralTrainQuestion2Bean) question;
                        OralTrainQuestion2Bean.Parent parent2 = object2.getParent();

                        resultItem2Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent2.getTitle()));

                        LinearLayoutManager linearLayoutManager2 = new MyLinearLayoutManager(this);
                        resultItem2RecyclerView.setLayoutManager(linearLayoutManager2);

                        adapterKey = getAdapterPoint();
                        item2RecyclerAdapter.setData(adapterKey, type, object2, this, rootActivity);

                        resultItem2RecyclerView.setAdapter(item2RecyclerAdapter);

                        ((SimpleItemAnimator) resultItem2RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        oraltrainContentLay.addView(resultItem1Lay2);
                        adapterHashMap.put(adapterKey, item2RecyclerAdapter);
                        break;

                    // Record-style block: heading, score line, evaluated answer and a play button;
                    // it gets no adapter and consumes no adapter key.
                    case 3:
                        resultItem1Lay3 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item2, null));
                        resultItem3Title = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_resultitem2_title);
                        resultItem3Score = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_resultitem2_score);
                        resultItem3Answer1 = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_item2_answer1);
                        resultItem3Answer2Sign = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_item2_result_sign);
                        // For this type the result sign and the second answer line are hidden;
                        // only the evaluated answer is shown.
                        resultItem3Answer2Sign.setVisibility(View.GONE);
                        resultItem3Answer2 = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_item2_answer2);
                        resultItem3Answer2.setVisibility(View.GONE);
                        resultItem3Paly = (TextView) resultItem1Lay3.findViewById(R.id.oraltrain_sound2_play_self);

                        OralTrainQuestion3Bean object3 = (OralTrainQuestion3Bean) question;
                        OralTrainQuestion3Bean.Parent parent3 = object3.getParent();
                        resultItem3Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent3.getTitle()));
                        // Evaluated score to one decimal place over the full score, e.g. 7.25 and
                        // 10 give "得分：7.3/10分"; String.format rounds half up and uses the default
                        // locale's decimal mark.
                        resultItem3Score.setText("得分：" + String.format("%.1f", parent3.getScore_evaluate()) + "/" + parent3.getScore() + "分");
                        // Renders the learner's evaluated answer against the reference answer into
                        // the first answer line.
                        OralTrainResultHelp.getInstance().showEvalText(resultItem3Answer1, parent3.getEvaluate_answer(), parent3.getAnswer());
                        // Recording time is multiplied by 1000 before timeParse, e.g. 12 becomes
                        // 12000; the product is int arithmetic, so values above 2147483 wrap.
                        resultItem3Paly.setText(OralTrainDataHelp.getInstance().timeParse(parent3.getRecordingTime() * 1000));

                        // Position 0 and the outer exercise index i are passed; here the data
                        // object is the whole type-3 bean, while the detail-list types pass each
                        // entry's parent object instead.
                        setMyOnClickListener(resultItem3Paly, type, 0, parent3.getSound_url(),
                                parent3.getRecordingTime(), i, object3);

                        oraltrainContentLay.addView(resultItem1Lay3);
                        break;

                    // List block like type 1, built with the type-4 fields.
                    case 4:
                        resultItem1Lay4 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                        resultItem4Title = (TextView) resultItem1Lay4.findViewById(R.id.oraltrain_resultitem1_title);
                        resultItem4RecyclerView = (RecyclerView) resultItem1Lay4.findViewById(R.id.oraltrain_resultitem1_recycler);

                        OralTrainResultRecyclerAdapter item4RecyclerAdapter = new OralTrainResultRecyclerAdapter();
                        OralTrainQuestion4Bean object4 = (OralTrainQuestion4Bean) question;
                        OralTrainQuestion4Bean.Parent parent4 = object4.getParent();

                        resultItem4Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent4.getTitle()));

                        LinearLayoutManager linearLayoutManager4 = new MyLinearLayoutManager(this);
                        resultItem4RecyclerView.setLayoutManager(linearLayoutManager4);

                        adapterKey = getAdapterPoint();
                        item4RecyclerAdapter.setData(adapterKey, type, object4, this, rootActivity);

                        resultItem4RecyclerView.setAdapter(item4RecyclerAdapter);
                        ((SimpleItemAnimator) resultItem4RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        oraltrainContentLay.addView(resultItem1Lay4);
                        adapterHashMap.put(adapterKey, item4RecyclerAdapter);
                        break;

                    // List block like type 1, built with the type-5 fields.
                    case 5:
                        resultItem1Lay5 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                        resultItem5Title = (TextView) resultItem1Lay5.findViewById(R.id.oraltrain_resultitem1_title);
                        resultItem5RecyclerView = (RecyclerView) resultItem1Lay5.findViewById(R.id.oraltrain_resultitem1_recycler);

                        OralTrainResultRecyclerAdapter item5RecyclerAdapter = new OralTrainResultRecyclerAdapter();
                        OralTrainQuestion5Bean object5 = (OralTrainQuestion5Bean) question;
                        OralTrainQuestion5Bean.Parent parent5 = object5.getParent();

                        resultItem5Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent5.getTitle()));

                        LinearLayoutManager linearLayoutManager5 = new MyLinearLayoutManager(this);
                        resultItem5RecyclerView.setLayoutManager(linearLayoutManager5);

                        adapterKey = getAdapterPoint();
                        item5RecyclerAdapter.setData(adapterKey, type, object5, this, rootActivity);

                        resultItem5RecyclerView.setAdapter(item5RecyclerAdapter);
                        ((SimpleItemAnimator) resultItem5RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                        oraltrainContentLay.addView(resultItem1Lay5);
                        adapterHashMap.put(adapterKey, item5RecyclerAdapter);
                        break;

                    // Record block like type 3, except that the sign and second answer line keep
                    // the visibility the layout gives them, and the second line shows the
                    // reference answer.
                    case 6:
                        resultItem1Lay6 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item2, null));
                        resultItem6Title = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_resultitem2_title);
                        resultItem6Score = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_resultitem2_score);
                        resultItem6Answer1 = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_item2_answer1);
                        resultItem6Answer2Sign = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_item2_result_sign);
                        resultItem6Answer2 = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_item2_answer2);
                        resultItem6Paly = (TextView) resultItem1Lay6.findViewById(R.id.oraltrain_sound2_play_self);

                        OralTrainQuestion6Bean object6 = (OralTrainQuestion6Bean) question;
                        OralTrainQuestion6Bean.Parent parent6 = object6.getParent();
                        resultItem6Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent6.getTitle()));
                        resultItem6Score.setText("得分：" + String.format("%.1f", parent6.getScore_evaluate()) + "/" + parent6.getScore() + "分");
                        // Tip words fill the first answer line only when present; null or empty
                        // hides that line.
                        String tipWords = parent6.getTipWords();
                        if (StringUtils.isEmpty(tipWords)) {
                            resultItem6Answer1.setVisibility(View.GONE);
                        } else {
                            resultItem6Answer1.setVisibility(View.VISIBLE);
                            resultItem6Answer1.setText(tipWords);
                        }
                        resultItem6Answer2.setText(parent6.getAnswer());
                        resultItem6Paly.setText(OralTrainDataHelp.getInstance().timeParse(parent6.getRecordingTime() * 1000));

                        // As for type 3, the listener carries position 0, the exercise index i and
                        // the whole bean.
                        setMyOnClickListener(resultItem6Paly, type, 0, parent6.getSound_url(),
                                parent6.getRecordingTime(), i, object6);

                        oraltrainContentLay.addView(resultItem1Lay6);
                        break;

                    // Detail-list type: one list block per detail entry, each with its own adapter
                    // and its own key.
                    case 7:
                        OralTrainQuestion7Bean object7 = (OralTrainQuestion7Bean) question;
                        List<OralTrainQuestion7Bean.Details> detailsList7 = object7.getDetails();

                        // The size counts null entries too, so both the numbering decision and the
                        // labels are based on list positions rather than on the number of blocks
                        // built.
                        int listSize7 = detailsList7.size();

                        for (int j = 0; j < listSize7; j++) {
                            PercentRelativeLayout resultItem1Lay7 = null;

                            OralTrainQuestion7Bean.Details details7 = detailsList7.get(j);
                            // A null entry, or one without a parent, adds no block and consumes no
                            // adapter key.
                            if (details7 == null) {
                                continue;
                            }

                            OralTrainQuestion7Bean.Parent parent7 = details7.getParent();
                            if (parent7 == null) {
                                continue;
                            }

                            resultItem1Lay7 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                            resultItem1Title = (TextView) resultItem1Lay7.findViewById(R.id.oraltrain_resultitem1_title);
                            resultItem1RecyclerView = (RecyclerView) resultItem1Lay7.findViewById(R.id.oraltrain_resultitem1_recycler);

                            TextView resultItem7Number = (TextView) resultItem1Lay7.findViewById(R.id.oraltrain_resultitem1_sign_number);
                            // Ordinal labels appear only when the list has more than one entry and
                            // use the list position, e.g. valid entries at indices 0 and 2 are
                            // labelled 第1题 and 第3题.
                            if (listSize7 > 1) {
                                resultItem7Number.setVisibility(View.VISIBLE);
                                resultItem7Number.setText("第" + (j + 1) + "题");
                            } else {
                                resultItem7Number.setVisibility(View.GONE);
                            }

                            // The exercise heading is shown only on the block built for list index
                            // 0, so a multi-entry exercise shows one heading above its numbered
                            // parts.
                            if (j == 0) {
                                resultItem1Title.setVisibility(View.VISIBLE);
                                resultItem1Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object7.getTitle()));
                            } else {
                                resultItem1Title.setVisibility(View.GONE);
                            }

                            OralTrainResultRecyclerAdapter item7RecyclerAdapter = new OralTrainResultRecyclerAdapter();

                            LinearLayoutManager linearLayoutManager7 = new MyLinearLayoutManager(this);
                            resultItem1RecyclerView.setLayoutManager(linearLayoutManager7);

                            adapterKey = getAdapterPoint();
                            // Unlike types 1 to 6, the adapter receives the entry's parent object
                            // rather than the exercise bean.
                            item7RecyclerAdapter.setData(adapterKey, type, details7.getParent(), this, rootActivity);

                            resultItem1RecyclerView.setAdapter(item7RecyclerAdapter);
                            ((SimpleItemAnimator) resultItem1RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                            oraltrainContentLay.addView(resultItem1Lay7);
                            adapterHashMap.put(adapterKey, item7RecyclerAdapter);
                        }
                        break;

                    // Record-style detail list: one record block per entry, each with a score and
                    // a play button but no adapter.
                    case 8:
                        OralTrainQuestion8Bean object8 = (OralTrainQuestion8Bean) question;
                        List<OralTrainQuestion8Bean.Details> detailsList8 = object8.getDetails();

                        int listSize8 = detailsList8.size();

                        for (int g = 0; g < listSize8; g++) {
                            PercentRelativeLayout resultItem1Lay8 = null;

                            OralTrainQuestion8Bean.Details details8 = detailsList8.get(g);
                            if (details8 == null) {
                                continue;
                            }

                            OralTrainQuestion8Bean.Parent parent8 = details8.getParent();
                            if (parent8 == null) {
                                continue;
                            }

                            // Each entry reuses the type-3 field set, so those fields finish
                            // pointing at the last entry's views.
                            resultItem1Lay8 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item2, null));
                            resultItem3Title = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_resultitem2_title);
                            resultItem3Score = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_resultitem2_score);
                            resultItem3Answer1 = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_item2_answer1);
                            resultItem3Answer2Sign = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_item2_result_sign);
                            resultItem3Answer2Sign.setVisibility(View.GONE);
                            resultItem3Answer2 = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_item2_answer2);
                            resultItem3Answer2.setVisibility(View.GONE);
                            resultItem3Paly = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_sound2_play_self);

                            PercentRelativeLayout resultItem8TitleLay = (PercentRelativeLayout) resultItem1Lay8.findViewById(R.id.oraltrain_resultitem2_titlelay_number);
                            TextView resultItem8TitleNumber = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_resultitem2_title_number);
                            TextView resultItem8ScoreNumber = (TextView) resultItem1Lay8.findViewById(R.id.oraltrain_resultitem2_score_number);
                            // With several entries the numbered title row shows the ordinal and
                            // that entry's score and the main score line is hidden; with a single
                            // entry the main score line shows the score instead.
                            if (listSize8 > 1) {
                                resultItem8TitleLay.setVisibility(View.VISIBLE);
                                resultItem3Score.setVisibility(View.GONE);

                                resultItem8TitleNumber.setText("第" + (g + 1) + "题");
                                resultItem8ScoreNumber.setText("得分：" + String.format("%.1f", parent8.getScore_evaluate()) + "/" + parent8.getScore() + "分");
                            } else {
                                resultItem8TitleLay.setVisibility(View.GONE);
                                resultItem3Score.setVisibility(View.VISIBLE);
                                resultItem3Score.setText("得分：" + String.format("%.1f", parent8.getScore_evaluate()) + "/" + parent8.getScore() + "分");
                            }

                            if (g == 0) {
                                resultItem3Title.setVisibility(View.VISIBLE);
                                resultItem3Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object8.getTitle()));
                            } else {
                                resultItem3Title.setVisibility(View.GONE);
                            }
                            // Same evaluated-answer rendering as type 3, using this entry's
                            // values.
                            OralTrainResultHelp.getInstance().showEvalText(resultItem3Answer1, parent8.getEvaluate_answer(), parent8.getAnswer());
                            resultItem3Paly.setText(OralTrainDataHelp.getInstance().timeParse(parent8.getRecordingTime() * 1000));

                            oraltrainContentLay.addView(resultItem1Lay8);

                            // Every entry passes position 0 and the same outer index i; entries
                            // differ only in the view, sound URL, time and parent object handed
                            // over.
                            setMyOnClickListener(resultItem3Paly, type, 0, parent8.getSound_url(),
                                    parent8.getRecordingTime(), i, parent8);
                        }
                        break;

                    // List-style detail list like type 7, built with the type-4 field set.
                    case 9:
                        OralTrainQuestion9Bean object9 = (OralTrainQuestion9Bean) question;
                        List<OralTrainQuestion9Bean.Details> detailsList9 = object9.getDetails();

                        int listSize9 = detailsList9.size();

                        for (int h = 0; h < listSize9; h++) {
                            PercentRelativeLayout resultItem1Lay9 = null;

                            OralTrainQuestion9Bean.Details details9 = detailsList9.get(h);
                            if (details9 == null) {
                                continue;
                            }

                            OralTrainQuestion9Bean.Parent parent9 = details9.getParent();
                            if (parent9 == null) {
                                continue;
                            }

                            resultItem1Lay9 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                            resultItem4Title = (TextView) resultItem1Lay9.findViewById(R.id.oraltrain_resultitem1_title);
                            resultItem4RecyclerView = (RecyclerView) resultItem1Lay9.findViewById(R.id.oraltrain_resultitem1_recycler);

                            OralTrainResultRecyclerAdapter item9RecyclerAdapter = new OralTrainResultRecyclerAdapter();

                            TextView resultItem9Number = (TextView) resultItem1Lay9.findViewById(R.id.oraltrain_resultitem1_sign_number);
                            if (listSize9 > 1) {
                                resultItem9Number.setVisibility(View.VISIBLE);
                                resultItem9Number.setText("第" + (h + 1) + "题");
                            } else {
                                resultItem9Number.setVisibility(View.GONE);
                            }

                            if (h == 0) {
                                resultItem4Title.setVisibility(View.VISIBLE);
                                resultItem4Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object9.getTitle()));
                            } else {
                                resultItem4Title.setVisibility(View.GONE);
                            }

                            OralTrainQuestion9Bean.Parent parent9After = details9.getParent();
                            LinearLayoutManager linearLayoutManager9 = new MyLinearLayoutManager(this);
                            resultItem4RecyclerView.setLayoutManager(linearLayoutManager9);

                            adapterKey = getAdapterPoint();
                            item9RecyclerAdapter.setData(adapterKey, type, parent9After, this, rootActivity);

                            resultItem4RecyclerView.setAdapter(item9RecyclerAdapter);
                            ((SimpleItemAnimator) resultItem4RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                            oraltrainContentLay.addView(resultItem1Lay9);
                            adapterHashMap.put(adapterKey, item9RecyclerAdapter);

                        }
                        break;

                    // Record-style detail list like type 8, combined with type 6's tip-word and
                    // reference-answer lines.
                    case 10:
                        OralTrainQuestion10Bean object10 = (OralTrainQuestion10Bean) question;
                        List<OralTrainQuestion10Bean.Details> detailsList10 = object10.getDetails();

                        int listSize10 = detailsList10.size();

                        for (int f = 0; f < listSize10; f++) {
                            PercentRelativeLayout resultItem1Lay10 = null;

                            OralTrainQuestion10Bean.Details details10 = detailsList10.get(f);
                            if (details10 == null) {
                                continue;
                            }

                            OralTrainQuestion10Bean.Parent parent10 = details10.getParent();
                            if (parent10 == null) {
                                continue;
                            }

                            resultItem1Lay10 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item2, null));
                            // Type-6 fields are reassigned for each entry, so they end up pointing
                            // at the last entry's views.
                            resultItem6Title = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_resultitem2_title);
                            resultItem6Score = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_resultitem2_score);
                            resultItem6Answer1 = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_item2_answer1);
                            resultItem6Answer2Sign = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_item2_result_sign);
                            resultItem6Answer2 = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_item2_answer2);
                            resultItem6Paly = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_sound2_play_self);

                            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) resultItem1Lay10.findViewById(R.id.oraltrain_resultitem2_titlelay_number);
                            TextView oraltrain_resultitem2_title_number = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_resultitem2_title_number);
                            TextView oraltrain_resultitem2_score_number = (TextView) resultItem1Lay10.findViewById(R.id.oraltrain_resultitem2_score_number);
                            if (listSize10 > 1) {
                                percentRelativeLayout.setVisibility(View.VISIBLE);
                                resultItem6Score.setVisibility(View.GONE);

                                oraltrain_resultitem2_title_number.setText("第" + (f + 1) + "题");
                                oraltrain_resultitem2_score_number.setText("得分：" + String.format("%.1f", parent10.getScore_evaluate()) + "/" + parent10.getScore() + "分");
                            } else {
                                percentRelativeLayout.setVisibility(View.GONE);
                                resultItem6Score.setVisibility(View.VISIBLE);
                                resultItem6Score.setText("得分：" + String.format("%.1f", parent10.getScore_evaluate()) + "/" + parent10.getScore() + "分");
                            }

                            if (f == 0) {
                                resultItem6Title.setVisibility(View.VISIBLE);
                                // Unlike the other detail-list types, the heading here comes from
                                // the first entry's parent rather than from the exercise bean.
                                resultItem6Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(parent10.getTitle()));
                            } else {
                                resultItem6Title.setVisibility(View.GONE);
                            }
                            String tipWords10 = parent10.getTipWords();
                            if (StringUtils.isEmpty(tipWords10)) {
                                resultItem6Answer1.setVisibility(View.GONE);
                            } else {
                                resultItem6Answer1.setVisibility(View.VISIBLE);
                                resultItem6Answer1.setText(tipWords10);
                            }
                            resultItem6Answer2.setText(parent10.getAnswer());
                            resultItem6Paly.setText(OralTrainDataHelp.getInstance().timeParse(parent10.getRecordingTime() * 1000));

                            oraltrainContentLay.addView(resultItem1Lay10);

                            // Listener carries this entry's sound URL, time and parent object,
                            // with position 0 and the outer index i.
                            setMyOnClickListener(resultItem6Paly, type, 0, parent10.getSound_url(),
                                    parent10.getRecordingTime(), i, parent10);
                        }
                        break;

                    // List-style detail list like type 7, with a bottom view whose visibility
                    // depends on the entry count.
                    case 11:
                        OralTrainQuestion11Bean object11 = (OralTrainQuestion11Bean) question;
                        List<OralTrainQuestion11Bean.Details> detailsList11 = object11.getDetails();

                        int listSize11 = detailsList11.size();

                        for (int b = 0; b < listSize11; b++) {
                            PercentRelativeLayout resultItem1Lay11 = null;

                            OralTrainQuestion11Bean.Details details11 = detailsList11.get(b);
                            if (details11 == null) {
                                continue;
                            }

                            OralTrainQuestion11Bean.Parent parent11 = details11.getParent();
                            if (parent11 == null) {
                                continue;
                            }

                            resultItem1Lay11 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                            resultItem5Title = (TextView) resultItem1Lay11.findViewById(R.id.oraltrain_resultitem1_title);
                            resultItem5RecyclerView = (RecyclerView) resultItem1Lay11.findViewById(R.id.oraltrain_resultitem1_recycler);

                            View bottomeView = resultItem1Lay11.findViewById(R.id.bottome_view);
                            TextView resultItem11Number = (TextView) resultItem1Lay11.findViewById(R.id.oraltrain_resultitem1_sign_number);
                            // When entries are numbered the bottom view is hidden on every block;
                            // a single-entry block keeps it visible.
                            if (listSize11 > 1) {
                                resultItem11Number.setVisibility(View.VISIBLE);
                                resultItem11Number.setText("第" + (b + 1) + "题");

                                bottomeView.setVisibility(View.GONE);
                            } else {
                                resultItem11Number.setVisibility(View.GONE);

                                bottomeView.setVisibility(View.VISIBLE);
                            }

                            if (b == 0) {
                                resultItem5Title.setVisibility(View.VISIBLE);
                                resultItem5Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object11.getTitle()));
                            } else {
                                resultItem5Title.setVisibility(View.GONE);
                            }

                            OralTrainResultRecyclerAdapter item11RecyclerAdapter = new OralTrainResultRecyclerAdapter();

                            OralTrainQuestion11Bean.Parent parent11After = details11.getParent();
                            LinearLayoutManager linearLayoutManager11 = new MyLinearLayoutManager(this);
                            resultItem5RecyclerView.setLayoutManager(linearLayoutManager11);

                            adapterKey = getAdapterPoint();
                            item11RecyclerAdapter.setData(adapterKey, type, parent11After, this, rootActivity);

                            resultItem5RecyclerView.setAdapter(item11RecyclerAdapter);
                            ((SimpleItemAnimator) resultItem5RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                            oraltrainContentLay.addView(resultItem1Lay11);
                            adapterHashMap.put(adapterKey, item11RecyclerAdapter);

                        }
                        break;

                    // Same handling as type 11, built with the type-2 field set.
                    case 12:
                        OralTrainQuestion12Bean object12 = (OralTrainQuestion12Bean) question;
                        List<OralTrainQuestion12Bean.Details> detailsList12 = object12.getDetails();

                        int listSize12 = detailsList12.size();

                        for (int a = 0; a < listSize12; a++) {
                            PercentRelativeLayout resultItem1Lay12 = null;

                            OralTrainQuestion12Bean.Details details12 = detailsList12.get(a);
                            if (details12 == null) {
                                continue;
                            }

                            OralTrainQuestion12Bean.Parent parent12 = details12.getParent();
                            if (parent12 == null) {
                                continue;
                            }

                            resultItem1Lay12 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item1, null));
                            resultItem2Title = (TextView) resultItem1Lay12.findViewById(R.id.oraltrain_resultitem1_title);
                            resultItem2RecyclerView = (RecyclerView) resultItem1Lay12.findViewById(R.id.oraltrain_resultitem1_recycler);

                            View bottomeView = resultItem1Lay12.findViewById(R.id.bottome_view);
                            TextView resultItem12Number = (TextView) resultItem1Lay12.findViewById(R.id.oraltrain_resultitem1_sign_number);
                            if (listSize12 > 1) {
                                resultItem12Number.setVisibility(View.VISIBLE);
                                resultItem12Number.setText("第" + (a + 1) + "题");

                                bottomeView.setVisibility(View.GONE);
                            } else {
                                resultItem12Number.setVisibility(View.GONE);

                                bottomeView.setVisibility(View.VISIBLE);
                            }

                            if (a == 0) {
                                resultItem2Title.setVisibility(View.VISIBLE);
                                resultItem2Title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object12.getTitle()));
                            } else {
                                resultItem2Title.setVisibility(View.GONE);
                            }

                            OralTrainResultRecyclerAdapter item12RecyclerAdapter = new OralTrainResultRecyclerAdapter();

                            OralTrainQuestion12Bean.Parent parent12After = details12.getParent();
                            LinearLayoutManager linearLayoutManager12 = new MyLinearLayoutManager(this);
                            resultItem2RecyclerView.setLayoutManager(linearLayoutManager12);

                            adapterKey = getAdapterPoint();
                            item12RecyclerAdapter.setData(adapterKey, type, parent12After, this, rootActivity);

                            resultItem2RecyclerView.setAdapter(item12RecyclerAdapter);
                            ((SimpleItemAnimator) resultItem2RecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                            oraltrainContentLay.addView(resultItem1Lay12);
                            adapterHashMap.put(adapterKey, item12RecyclerAdapter);

                        }
                        break;

                    // Third layout: a play image for the exercise's text audio plus a RecyclerView
                    // for the entry, so this is the only type with both an adapter and a play
                    // button.
                    case 13:
                        OralTrainQuestion13Bean object13 = (OralTrainQuestion13Bean) question;
                        List<OralTrainQuestion13Bean.Details> detailsList13 = object13.getDetails();

                        int listSize13 = detailsList13.size();

                        for (int c = 0; c < listSize13; c++) {
                            PercentRelativeLayout resultItem1Lay13 = null;

                            OralTrainQuestion13Bean.Details details13 = detailsList13.get(c);
                            if (details13 == null) {
                                continue;
                            }

                            OralTrainQuestion13Bean.Parent parent13 = details13.getParent();
                            if (parent13 == null) {
                                continue;
                            }

                            resultItem1Lay13 = (PercentRelativeLayout) (LayoutInflater.from(rootActivity).inflate(R.layout.oraltrain_result_item3, null));
                            TextView oraltrain_resultitem3_title = (TextView) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_title);
                            RelativeLayout oraltrain_resultitem3_titlelay = (RelativeLayout) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_titlelay);
                            ImageView oraltrain_resultitem3_play = (ImageView) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_play);
                            // Every type-13 block is given the same play drawable when it is
                            // built.
                            oraltrain_resultitem3_play.setBackgroundResource(R.drawable.oraltrain_play_yy3);

                            TextView oraltrain_resultitem3_number = (TextView) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_number);
                            TextView oraltrain_resultitem3_score = (TextView) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_score);
                            RecyclerView oraltrain_resultitem3_recycler = (RecyclerView) resultItem1Lay13.findViewById(R.id.oraltrain_resultitem3_recycler);

                            if (listSize13 > 1) {
                                oraltrain_resultitem3_number.setVisibility(View.VISIBLE);
                                oraltrain_resultitem3_number.setText("第" + (c + 1) + "题");
                            } else {
                                oraltrain_resultitem3_number.setVisibility(View.GONE);
                            }

                            // The denominator here is the entry's total score, not the getScore
                            // value the other types use.
                            oraltrain_resultitem3_score.setText("得分：" + String.format("%.1f", parent13.getScore_evaluate()) + "/" + parent13.getTotalScore() + "分");

                            if (c == 0) {
                                oraltrain_resultitem3_title.setVisibility(View.VISIBLE);
                                oraltrain_resultitem3_title.setText(OralTrainDataHelp.getInstance().getNeedTitle(object13.getTitle()));
                            } else {
                                oraltrain_resultitem3_title.setVisibility(View.GONE);
                            }

                            OralTrainResultRecyclerAdapter item13RecyclerAdapter = new OralTrainResultRecyclerAdapter();

                            OralTrainQuestion13Bean.Parent parent13After = details13.getParent();
                            LinearLayoutManager linearLayoutManager13 = new MyLinearLayoutManager(this);
                            oraltrain_resultitem3_recycler.setLayoutManager(linearLayoutManager13);

                            // Keyed like the other list blocks, so adapterNotifyItem can reach
                            // this entry's rows.
                            adapterKey = getAdapterPoint();
                            item13RecyclerAdapter.setData(adapterKey, type, parent13After, this, rootActivity);

                            oraltrain_resultitem3_recycler.setAdapter(item13RecyclerAdapter);
                            ((SimpleItemAnimator) oraltrain_resultitem3_recycler.getItemAnimator()).setSupportsChangeAnimations(false);

                            oraltrainContentLay.addView(resultItem1Lay13);
                            adapterHashMap.put(adapterKey, item13RecyclerAdapter);

                            // Position -2 is passed here instead of the 0 used by the record
                            // blocks, together with the text audio URL, its duration and the outer
                            // index i.
                            setMyOnClickListener(oraltrain_resultitem3_play, type, -2, parent13.getTextaudio(),
                                    parent13.getTextaudioDuration(), i, parent13);

                        }
                        break;

                    // An unrecognised type code adds no view and consumes no adapter key.
                    default:
                        break;
                }
            }

            // Returns the outer scroll view to the top once all blocks have been appended.
            oraltrainContentScrollview.smoothScrollTo(0, 0);
        }
    }

    /**
     * The back button closes the screen through finish, so the timer and the player are stopped as
     * well.
     */
    private void initClickEvent() {
        oraltrainImgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds a play view to playItem with playFlag 0. The listener captures its own arguments when
     * bound, so later reassignment of the shared view fields does not change what an existing
     * button plays.
     */
    private void setMyOnClickListener(View playViw, int modeType, int position, String soundUrl,
                                      int recodTime, int point, Object dataObj) {
        playViw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playItem(modeType, position, soundUrl, recodTime, point, dataObj, playViw, 0);
            }
        });
    }

    /**
     * Interface callback that the block buttons also use; every argument is forwarded unchanged to
     * the shared OralTrainResultHelp.
     */
    @Override
    public void playItem(int modeType, int position, String soundUrl, int recodTime, int point,
                         Object dataObj, View playViw, int playFlag) {
        OralTrainResultHelp.getInstance().playItem(modeType, position, soundUrl, recodTime, point,
                dataObj, playViw, playFlag);
    }

    /**
     * Refreshes one row of one list block: the key is the one that adapter received in setData,
     * and a key with no stored adapter is ignored; stored keys start at 1.
     */
    @Override
    public void adapterNotifyItem(int adapterKey, int itemPosition) {
        OralTrainResultRecyclerAdapter oralTrainResultRecyclerAdapter = adapterHashMap.get(adapterKey);
        if (oralTrainResultRecyclerAdapter != null) {
            oralTrainResultRecyclerAdapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * The screen is closed first, then the timer registered under TAG is cancelled and the player
     * stopped; viewHelp is null if finish runs inside the first doNetData call, for example when
     * the URL extra is empty.
     */
    @Override
    public void finish() {
        super.finish();

        TimerUtils.getInstance().cancel(TAG);

        if (viewHelp != null) {
            viewHelp.stopPlayer();
        }
    }

    /**
     * Next adapter key is the map size plus one, so keys run 1, 2, 3 as long as each key is stored
     * before the next call; for example, exercises of type 1, type 3 and a two-entry type 7 get
     * keys 1, none, 2 and 3. It returns 0 only while the map does not exist.
     */
    private int getAdapterPoint() {
        int adapterKey = 0;
        if (adapterHashMap != null) {
            adapterKey = adapterHashMap.size() + 1;
        }
        return adapterKey;
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }

    /**
     * Layout manager for lists nested in the scroll view; canScrollVertically returns false, so
     * vertical drags go to the outer ScrollView rather than to the list.
     */
    private class MyLinearLayoutManager extends LinearLayoutManager {
        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
