/*
 * Word dictation main screen: on load it checks the network, requests the words for the current
 * book, catalog, second module and model id, and parses the JSON into up to three groups (read,
 * write, words). Each non-empty group becomes a row with a title, a checkbox and a flow layout of
 * its words, appended to the container in that order. Checkbox changes update mChecks and the
 * running word count mCheckSize, which labels the start button. Pressing start joins the checked
 * groups into one list and hands it to WordDictateDetailActivity, while empty responses close the
 * screen and failures show the error view.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateData;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateMap;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.net.WorddictateActionDo;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开心听写主页面
 */
@Route(path = "/worddictate/WordDictateMainActivity")
public class WordDictateMainActivity extends PcfuncBaseBarNoActivity implements View.OnClickListener {

    /**
     * These three are filled from same-named intent extras by the ARouter injector and sent with
     * the word request; modelId is also stored as a global parameter and passed to statistics on
     * pause.
     */
    @Autowired
    String secondmoduleID;
    @Autowired
    String catalogId;
    @Autowired
    String modelId;

    /**
     * onClick tells these two buttons apart by reference comparison.
     */
    @Onclick
    ImageButton worddictateToolbarBackbtn;
    @Onclick
    Button worddictateItemMainBtn;
    /**
     * Receives one inflated row per non-empty group.
     */
    LinearLayout worddictateItemMainContent;

    /**
     * Non-empty groups in the fixed order read, write, words, so an index is a row position, not a
     * category: with no read words, index 0 holds the write group.
     */
    List<List<WordDictateInfo>> mDatas = new ArrayList<>();
    /**
     * Checked state per row index; three slots cover the at most three groups.
     */
    boolean[] mChecks = new boolean[3];
    /**
     * Sum of the word counts of all checked rows, e.g. checked rows of 5 and 3 words give 8.
     */
    int mCheckSize = 0;

    WordDictateMap canReadMap;
    WordDictateMap canWriteMap;
    WordDictateMap wordMap;

    DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();

    @Override
    public int getUserLayoutId() {
        return R.layout.worddictate_activity_main;
    }

    @Override
    protected void onCreateLoad(Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);
        // The dialog is dismissed when the request ends or, at the latest, in onDestroy.
        defaultDialogLoading.showDialog(this, "请稍候...");
        iStorage().setGlobalParam("worddictateModuleId", modelId);
        getWordDatas();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        needNetChange = true;
        setMtitle("开心听写");
        for (int i = 0; i < mChecks.length; i++)
            mChecks[i] = false;
        showContentView();
    }

    /**
     * Without a connection it shows a toast and the no-network view and returns; otherwise it
     * starts the request and handles the result in the listener below. onRefresh also calls it.
     */
    public void getWordDatas() {
        if (!CheckNetwork.isNetworkConnected(WordDictateMainActivity.this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            defaultDialogLoading.dismissDialog();
            showNoNet();
            return;
        }
        WorddictateActionDo worddictateActionDo = new WorddictateActionDo();
        worddictateActionDo.getWordDictates(iDigitalBooks().getBookID(), catalogId, secondmoduleID, modelId);
        worddictateActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mNetRevices, String sucessTag, String result) {
                String data = mNetRevices.Data;
                // Empty, literal "null" and "[]" bodies all count as no content and close the
                // screen before parsing.
                if (StringUtils.isEmpty(data)
                        || "null".equals(data) || "[]".equals(data)) {
                    ToastUtil.ToastString(WordDictateMainActivity.this, "暂无内容");
                    finish();
                    return;
                }
                Gson gson = new Gson();
                WordDictateData dictateData = gson.fromJson(data, new TypeToken<WordDictateData>() {
                }.getType());
                // A null parse result is handled like an empty body.
                if (null == dictateData) {
                    ToastUtil.ToastString(WordDictateMainActivity.this, "暂无内容");
                    finish();
                    return;
                }
                canReadMap = dictateData.CanRead;
                canWriteMap = dictateData.CanWrite;
                wordMap = dictateData.Word;
                List<String> names = new ArrayList<>();
                boolean isHasData = false;
                // names grows in step with mDatas, so names.get(i) is the title of mDatas.get(i).
                if (!listIsEmpty(canReadMap.Content)) {
                    mDatas.add(canReadMap.Content);
                    names.add("我会读");
                    isHasData = true;
                }
                if (!listIsEmpty(canWriteMap.Content)) {
                    mDatas.add(canWriteMap.Content);
                    names.add("我会写");
                    isHasData = true;
                }
                if (!listIsEmpty(wordMap.Content)) {
                    mDatas.add(wordMap.Content);
                    names.add("词语");
                    isHasData = true;
                }
                // The loop index becomes the row's index into mChecks and mDatas.
                for (int i = 0; i < mDatas.size(); i++) {
                    addItemContentView(i, names.get(i), mDatas.get(i));
                }
                defaultDialogLoading.dismissDialog();
                showContentView();
                // Reached when all three groups are empty: no rows were added, so the screen
                // closes.
                if (!isHasData) {
                    ToastUtil.ToastString(WordDictateMainActivity.this, "暂无内容");
                    finish();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier mNetRevices, String sucessTag, String msg) {
                // Failure shows the error view; onRefresh can retry through getWordDatas.
                defaultDialogLoading.dismissDialog();
                showError();
            }
        });
    }

    private boolean listIsEmpty(List list) {
        return (null == list || 0 == list.size());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getWordDatas();
    }

    /**
     * Inflates one row, gives it full width and a top margin, appends it to the container, then
     * binds the title, a checkbox listener for row index type, and the word list.
     */
    private void addItemContentView(final int type, String title, List<WordDictateInfo> strings) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View view = mInflater.inflate(R.layout.worddictate_item_main, null);
        TextView textView = (TextView) view.findViewById(R.id.worddictate_item_main_img);
        CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.worddictate_item_main_check);
        WordDictateFlowLayout mFlowLayout = (WordDictateFlowLayout) view.findViewById(R.id.worddictate_item_main_flowlayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 16 dp converted to pixels by screen density, e.g. 32 px at density 2.0; the int cast
        // truncates any fraction.
        int size = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics()));
        lp.topMargin = size;
        view.setLayoutParams(lp);
        worddictateItemMainContent.addView(view);
        textView.setText(title);
        mCheckBox.setOnCheckedChangeListener(new FlowCheckListener(type, title));
        mFlowLayout.setFlowLayout(strings, null);
    }

    /**
     * Per-row checkbox listener; postion is the row index into mChecks and mDatas.
     */
    class FlowCheckListener implements CheckBox.OnCheckedChangeListener {
        int postion;
        String typeName;

        public FlowCheckListener(int postion, String typeName) {
            this.postion = postion;
            this.typeName = typeName;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Adds the row's word count when checked and subtracts it when unchecked, e.g.
            // checking rows of 5 and 3 gives the label 开始听写(8); unchecking both returns to 0 and
            // the bare label.
            mChecks[postion] = isChecked;
            int size = mDatas.get(postion).size();
            mCheckSize += isChecked ? size : -size;
            worddictateItemMainBtn.setText("开始听写" + (mCheckSize == 0 ? "" : "(" + mCheckSize + ")"));
        }
    }


    @Override
    public void onClick(View v) {
        if (v == worddictateToolbarBackbtn) {
            finish();
        } else if (v == worddictateItemMainBtn) {
            // Starting needs a connection and at least one checked word.
            if (!CheckNetwork.isNetworkConnected(WordDictateMainActivity.this)) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            if (mCheckSize == 0) {
                ToastUtil.toastShow("请先选择听写内容");
            } else {
                Intent mintent = new Intent(WordDictateMainActivity.this, WordDictateDetailActivity.class);
                List<WordDictateInfo> list = new ArrayList<>();
                // Checked groups are concatenated in row order, so words keep their group order.
                for (int i = 0; i < mChecks.length; i++) {
                    if (mChecks[i]) {
                        list.addAll(mDatas.get(i));
                    }
                }
                // ArrayList is Serializable, so the combined list can travel as the datas extra to
                // the detail screen.
                mintent.putExtra("datas", (Serializable) list);
                startActivity(mintent);
            }
        }
    }

    @Override
    public String getModuleName() {
        return "worddictate";
    }

    @Override
    public void netChange(boolean isNet, boolean isMobile) {
        super.netChange(isNet, isMobile);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OwnStatistics.onPause(rootActivity, modelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers exits where the dialog is still shown, such as finish on an empty response.
        defaultDialogLoading.dismissDialog();
    }
}
