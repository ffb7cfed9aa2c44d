/*
 * Shows the result of a submitted oral-training answer and offers a retry or a look at the
 * details. The launching intent carries the data, and the fromType extra picks its form: for type
 * 1 a JSON answer record, which getContentMsg parses for the submit time and score, and for other
 * types the time and score as separate extras. initData fills the fields that initView reads, so
 * it must run first, and onNewIntent repeats both for a reused instance. checkScore splits the
 * score text at its decimal point across two labels. The buttons open OralTrainDetailsActivity to
 * retry, or OralTrainResultActivity with the answer content, which is fetched over the network
 * first unless fromType is 1.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.result.OralTrainReaultBean;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

@Route(path = "/english/function/oraltrain/OralTrainUpJobActivity")
public class OralTrainUpJobActivity extends FunctionBaseBarNoActivity {
    private String TAG = OralTrainUpJobActivity.class.getSimpleName();

    /**
     * Chooses how the result arrives: 1 means a JSON record in "answerContent"; 2 and 3 only
     * change the label wording, and 3 also marks the retry as homework. It is 0 when the extra is
     * absent.
     */
    private int fromType = 0;
    private ImageView oraltrainImgbtnBack = null;
    private TextView oraltrainTitle = null;
    private TextView oraltrainResultIntsorce = null;
    private TextView oraltrainResultDotsorce = null;
    private TextView oraltrainResultUptime = null;
    private TextView oraltrainResultDoagin = null;
    private TextView oraltrainResultLook = null;
    private TextView oraltrainResultTimesign = null;

    private String answerContent;
    private String answerCreateTime;
    private String answerScore;

    /**
     * Not shown on this screen; forwarded unchanged as "Score" when retrying.
     */
    private String Score;
    private int categoryID;
    private String modelID;
    private String questionUrl;
    /**
     * Forwarded only when fromType is 3.
     */
    private String SetHomeworkItemID;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("oraltrain_ffffff");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_upjob_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarColor.StatusBarLightMode(this,iResource().getColorById(getColorThemeId()));
        showContentView();
        // Listeners are attached once, here; they read the fields when clicked, so values
        // refreshed by onNewIntent are still picked up.
        initData(getIntent());
        initView();
        initClickEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initClickEvent is not repeated, because the existing listeners already read the current
        // field values.
        initData(intent);
        initView();
    }

    private void initData(Intent data) {
        fromType = data.getIntExtra("fromType", 0);
        // For type 1, the time and score come from parsing the JSON. If parsing throws, both
        // fields keep their earlier values, which are null on a first launch.
        if (fromType == 1) {
            answerContent = data.getStringExtra("answerContent");
            getContentMsg();
        } else {
            answerCreateTime = data.getStringExtra("answerCreateTime");
            answerScore = data.getStringExtra("answerScore");
        }
        Score = data.getStringExtra("Score");
        categoryID = data.getIntExtra("categoryID", 0);
        questionUrl = data.getStringExtra("questionUrl");
        modelID = data.getStringExtra("modelID");
        SetHomeworkItemID = data.getStringExtra("SetHomeworkItemID");
    }

    private void initView() {
        oraltrainTitle.setText("交卷结果");
        if (fromType == 1) {
            // A null time leaves both labels with their layout text. fromType 0 takes neither
            // branch, so its labels are never changed here.
            if (answerCreateTime != null) {
                oraltrainResultUptime.setText("提交时间：" + answerCreateTime);
                oraltrainResultTimesign.setText("本次成绩");
            }
        } else if (fromType == 2 || fromType == 3) {
            if (answerCreateTime != null) {
                oraltrainResultUptime.setText("最近提交时间：" + answerCreateTime);
                oraltrainResultTimesign.setText("最佳成绩");
            }
        }
        Log.e(TAG, "分数：：" + answerScore);
        // With no score, both score labels keep their layout text.
        if (answerScore != null) {
            checkScore();
        }
    }


    private void initClickEvent() {
        oraltrainImgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        oraltrainResultDoagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "再做一遍");
                startDoAgain(questionUrl, categoryID, modelID);
            }
        });

        oraltrainResultLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "做题详情");
                // Type 1 already holds the answer JSON from the intent; other types fetch it first
                // and open the details screen from the success callback.
                if (fromType == 1) {
                    startLook();
                } else {
                    getAnswerContent();
                }
            }
        });
    }


    /**
     * Gson turns a null or empty string into a null bean, and the dereference that follows throws;
     * the catch prints that and any parse error and changes nothing. The score becomes text by
     * concatenation, so a numeric 87.5 gives "87.5".
     */
    public void getContentMsg() {
        try {
            Gson gson = new Gson();
            OralTrainReaultBean answerScoreBean = gson.fromJson(answerContent, new TypeToken<OralTrainReaultBean>() {
            }.getType());
            answerCreateTime = answerScoreBean.getCreateTime();
            answerScore = "" + answerScoreBean.getLastScore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits at the first point, and the decimal part keeps the point: "87.5" shows "87" and ".5".
     * "90" shows "90" and hides the decimal label with INVISIBLE, so its layout space is kept.
     */
    private void checkScore() {
        String score = "" + answerScore;
        if (score.contains(".")) {
            int index = score.indexOf(".");
            String intscore = score.substring(0, index);
            String dotscore = score.substring(index, score.length());
            oraltrainResultIntsorce.setText(intscore);
            if (dotscore.length() > 0) {
                oraltrainResultDotsorce.setText(dotscore);
                oraltrainResultDotsorce.setVisibility(View.VISIBLE);
            }
        } else {
            oraltrainResultIntsorce.setText("" + score);
            oraltrainResultDotsorce.setVisibility(View.INVISIBLE);
        }
    }


    private void startDoAgain(String questionUrl, int categoryID, String modelID) {
        // The activity is registered with the application instance before the details screen
        // starts.
        CylafenCoreApplication.getInstance().addActivity(OralTrainUpJobActivity.this);
        Intent toOralTrainDetailsAct = new Intent(rootActivity, OralTrainDetailsActivity.class);
        toOralTrainDetailsAct.putExtra("url", questionUrl);
        toOralTrainDetailsAct.putExtra("categoryID", categoryID);
        // The keys differ from this screen's own ("url" for questionUrl, "modelId" for modelID),
        // so both screens must agree on them.
        toOralTrainDetailsAct.putExtra("modelId", modelID);
        toOralTrainDetailsAct.putExtra("Score", Score);
        // Only homework retries carry the work type and the homework item ID.
        if (fromType == 3) {
            toOralTrainDetailsAct.putExtra("workType", 1);
            toOralTrainDetailsAct.putExtra("SetHomeworkItemID", SetHomeworkItemID);
        }
        rootActivity.startActivity(toOralTrainDetailsAct);
    }

    private void startLook() {
        Intent intent = new Intent(rootActivity, OralTrainResultActivity.class);
        intent.putExtra("url", questionUrl);
        // Under fromType 1 this is the JSON from the intent; otherwise it is the message string
        // stored by getAnswerContent.
        intent.putExtra("answerContent", answerContent);
        rootActivity.startActivity(intent);
    }

    /**
     * Requests the student's record for the current model, category and user. On success the
     * returned message replaces answerContent, so startLook forwards it. On failure only a toast
     * shows, and answerContent is left unchanged.
     */
    public void getAnswerContent() {
        OraltrainActionDo oraltrainActionDo = new OraltrainActionDo(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String action, String msg) {
                answerContent = msg;
                startLook();
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String action, String msg) {
                ToastUtil.toastShow("获取记录失败");
            }
        });
        oraltrainActionDo.getStuCategory(modelID, categoryID, iUser().getUserID());
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}
