/*
 * Shows the wrong-question book for one catalog. When a network connection is present, it requests
 * the error questions for the current book, catalog and model. The response listener then shows
 * either the empty layout or the question count. Tapping the button opens ExerciseQuestionActivity
 * with the same catalog and model ids and closes this screen. onRefresh reruns the whole setup
 * once the network is back.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseQuestionInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.net.ExerciseActionDo;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseBarNoActivity;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/exercise/ExerciseQuestionErrActivity")
public class ExerciseQuestionErrActivity extends PmfunctionBaseBarNoActivity {
    /**
     * These fields are filled from the Intent extras of the same names before onViewCreated reads
     * them.
     */
    @Autowired
    String catalogId, catalogName, modelId;
    Button errHasBtn;
    TextView errHasCountTxt;
    ViewGroup errEmptyLay, errHasLay;

    /**
     * This list is replaced by the parsed "questions" list on each successful response, and may
     * become null.
     */
    List<ExerciseQuestionInfo> questionInfos = new ArrayList<>();

    ExerciseActionDo exerciseActionDo;

    @Override
    public int getUserLayoutId() {
        return R.layout.exercise_activity_err;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // With no connection, no request is made and no click listener is set; onRefresh retries
        // the setup.
        if (!CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
            return;
        }

        initView();
    }

    private void initView() {
        setMtitle("错题本");
        showContentView();

        exerciseActionDo = new ExerciseActionDo();
        // The request is keyed by the current book's ID together with the catalog and model ids.
        exerciseActionDo.getErrQuestions(iDigitalBooks().getBookID(), catalogId, modelId);
        exerciseActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String message, String data) {
                // An empty body, or a JSON empty-string literal, means there are no error
                // questions.
                if (StringUtils.isEmpty(data) || "\"\"".equals(data)) {
                    errEmptyLay.setVisibility(View.VISIBLE);
                    return;
                }
                TypeToken<Map<String, List<ExerciseQuestionInfo>>> typeToken = new TypeToken<Map<String, List<ExerciseQuestionInfo>>>() {
                };
                // The body must be a JSON object of named question lists; only the "questions"
                // entry is read.
                Map<String, List<ExerciseQuestionInfo>> tmpMap = new Gson().fromJson(data, typeToken.getType());
                if (tmpMap == null) {
                    errEmptyLay.setVisibility(View.VISIBLE);
                    return;
                }
                questionInfos = tmpMap.get("questions");

                if (questionInfos == null || questionInfos.isEmpty()) {
                    errEmptyLay.setVisibility(View.VISIBLE);
                } else {
                    // Appending "" passes a String, because setText(int) would treat the count as
                    // a resource id; three questions show "3".
                    errHasCountTxt.setText(questionInfos.size() + "");
                    errEmptyLay.setVisibility(View.GONE);
                    errHasLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String errCode, String message) {
                // The message serves as both the log tag and the log text.
                Log.e(message, message);
                errEmptyLay.setVisibility(View.VISIBLE);
            }
        });

        RxView.setOnClickListeners(v -> {
            Intent intent = new Intent(ExerciseQuestionErrActivity.this, ExerciseQuestionActivity.class);
            intent.putExtra("fromError", true);
            intent.putExtra("catalogId", catalogId);
            intent.putExtra("modelId", modelId);
            intent.putExtra("catalogName", catalogName);
            startActivity(intent);
            // Finishing here means going back from the question screen does not return to this
            // list.
            finish();
        }, errHasBtn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (!CheckNetwork.isNetworkConnected(this)) {
            return;
        }

        // Each successful refresh builds a new ExerciseActionDo, sends a new request and sets the
        // click listener again.
        initView();
    }

    @Override
    public String getModuleName() {
        return "exercise";
    }
}
