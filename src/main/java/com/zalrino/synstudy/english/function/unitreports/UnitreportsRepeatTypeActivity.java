/*
 * Lists per-module report entries for one unit and opens a detail screen when an entry is tapped.
 * The integer "type" intent extra picks the mode: 0 loads one student's speaking report records,
 * and 1 loads a class-wide listening resource report using class and book ids from the intent.
 * Both loaders show a loading state, call UnitreportsActionDo, store the parsed list in
 * repeatTypeEntities and build an adapter over it. onRefresh reruns the loader for the current
 * mode, and onItemClick reads the same list by position to choose the next screen.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.RepeatReportActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentReportRepeatTypeEntity;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDataHelp;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsTransCriptActivity;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

import java.util.ArrayList;

/**
 * @Description: 小模块  听说重听单小节item相应
 */
public class UnitreportsRepeatTypeActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * contentlayout, iv_back, txt_title and listView are never assigned in this class; they are
     * expected to be filled by the view injection the base class runs when the content view is
     * created.
     */
    private PercentRelativeLayout contentlayout;

    @Onclick
    private ImageView iv_back;
    private TextView txt_title;
    private ListView listView;
    private final String TAG = "UnitreportsRepeatType";


    /**
     * Teacher-mode context read from the intent and forwarded unchanged to the transcript screen;
     * in student mode only mMarketBookID is set.
     */
    private String mClassID = null;
    private String mClassName = null;
    private String mMarketBookID = null;
    private String mMarketBookCatalogID = null;
    private String mShowUnitTitle = null;
    /**
     * Set only by a successful load; the adapter and onItemClick both read it, so it stays null
     * until the first response arrives.
     */
    ArrayList<UnitreportsStudentReportRepeatTypeEntity> repeatTypeEntities;
    BaseDataViewAdapter<UnitreportsStudentReportRepeatTypeEntity> adapter;
    /**
     * 0 表示是学生端
     * 1 表示是教师端
     */
    int type = 0;
    /**
     * Read from the formModelId and formModuleId extras in teacher mode, defaulting to -1;
     * moduleId is sent with the listening report request, while modelId is only forwarded to the
     * transcript screen.
     */
    private int modelId;
    private int moduleId;

    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_student_report_repeattype;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, contentlayout);
        // A missing extra yields -1, which matches neither branch, so no request is made and the
        // title is left unset.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            initSpeakReport();
        } else if (type == 1) {
            Intent intent = getIntent();
            if (intent != null) {
                modelId = intent.getIntExtra("formModelId", -1);
                moduleId = intent.getIntExtra("formModuleId", -1);
                mClassID = intent.getStringExtra("ClassID");
                mMarketBookID = intent.getStringExtra("MarketBookID");
                mMarketBookCatalogID = intent.getStringExtra("MarketBookCatalogID");
                mShowUnitTitle = intent.getStringExtra("UnitTitle");
                mClassName = intent.getStringExtra("ClassName");
                initGetHearResourceReport();
                txt_title.setText("说说看");
            }
        }
    }

    private void initGetHearResourceReport() {
        // Loading state first; onSuccess replaces it with the content and onFailed with the error
        // view.
        showLoading();
        new UnitreportsActionDo(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String msg, String httpDo) {
                repeatTypeEntities = new ArrayList<>();
                // fromType parses the raw response body httpDo into the entity list; the cast
                // assumes the receiver returns an ArrayList.
                repeatTypeEntities = (ArrayList<UnitreportsStudentReportRepeatTypeEntity>) netRecevier.fromType(httpDo);
                initNormalAdapter();
                showContentView();
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String msg, String httpDo) {
                showError();
            }
        }).getHearResourceReport(mClassID, mMarketBookID, mMarketBookCatalogID, moduleId);
    }

    private void initSpeakReport() {
        showLoading();
        // Student mode reads its extras here rather than in onViewCreated, so every refresh reads
        // them from the intent again.
        String catalogId = getIntent().getStringExtra("catalogId");
        // This local String shadows the int moduleId field, which is not used in this mode.
        String moduleId = getIntent().getStringExtra("moduleId");
        String modelName = getIntent().getStringExtra("modelName");
        mMarketBookID = getIntent().getStringExtra("MarketBookID");
        String studentId = getIntent().getStringExtra("studentId");
        txt_title.setText(modelName);
        UnitreportsActionDo uad = new UnitreportsActionDo();
        uad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String msg, String httpDo) {
                repeatTypeEntities = (ArrayList<UnitreportsStudentReportRepeatTypeEntity>) netRecevier.fromType(httpDo);
                showContentView();
                initNormalAdapter();
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String msg, String httpDo) {
                showError();
            }
        });
        uad.doGetStuSpeakReportRecords(moduleService().getAppId(), studentId, mMarketBookID, catalogId, moduleId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (type == 0) {
            initSpeakReport();
        } else if (type == 1) {
            initGetHearResourceReport();
        }
    }

    /**
     * Runs after each successful load, so a refresh installs a new adapter over the new list
     * instead of updating the old one.
     */
    private void initNormalAdapter() {
        Context mcontext = getApplicationContext();
        adapter = new BaseDataViewAdapter<UnitreportsStudentReportRepeatTypeEntity>(repeatTypeEntities, mcontext) {

            @Override
            protected View setItemView(int position, View convertView) {
                // The row layout is chosen by mode on each call; any type other than 0 or 1 makes
                // setItemView return null.
                if (type == 0) {
                    View v = loadContentView(convertView, R.layout.unitreports_student_report_repeattype_item_lite);
                    TextView tv_title = (TextView) BaseViewHolder.get(v, R.id.item_title);
                    TextView tv_score = (TextView) BaseViewHolder.get(v, R.id.item_score);
                    UnitreportsStudentReportRepeatTypeEntity entity = adapterlist.get(position);
                    tv_title.setText(entity.ModularName);
                    // A score of zero or below counts as not done: the row shows the unfinished
                    // label in the lighter color.
                    if (entity.Score <= 0) {
                        tv_score.setText("未完成");
                        tv_score.setTextColor(getResources().getColor(R.color._d6d6d6));
                    } else {
                        String scroe = entity.Score + "";
                        // Truncates to one decimal place: for 85.56 the text is "85.56",
                        // indexOf(".") is 2 and substring(0, 4) gives "85.5", shown as "85.5分";
                        // text without a dot is shown whole.
                        if (scroe.contains(".")) {
                            tv_score.setText(String.format("%s分", scroe.substring(0, scroe.indexOf(".") + 2)));
                        } else {
                            tv_score.setText(String.format("%s分", scroe));
                        }
                        tv_score.setTextColor(getResources().getColor(R.color._3d3838));
                    }
                    return v;
                } else if (type == 1) {
                    View v = loadContentView(convertView, R.layout.unitreports_teacher_report_repeattype_item_lite);
                    TextView tv_title = (TextView) BaseViewHolder.get(v, R.id.item_title);
                    TextView tv_score = (TextView) BaseViewHolder.get(v, R.id.item_score);
                    TextView tv_progress = (TextView) BaseViewHolder.get(v, R.id.item_progress);
                    UnitreportsStudentReportRepeatTypeEntity entity = adapterlist.get(position);
                    tv_title.setText(entity.ModuleName);
                    // Teacher rows show the class average and the completion count as
                    // FinishNum/ClassNum, for example 12/30.
                    tv_score.setText("平均分：" + UnitreportsDataHelp.getFloatData(entity.AvgScore));
                    tv_progress.setText("已完成：" + entity.FinishNum + "/" + entity.ClassNum);
                    return v;
                }
                return null;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks from any other view using this listener are
        // ignored.
        if (v == iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes repeatTypeEntities, the same list the adapter was built from.
        UnitreportsStudentReportRepeatTypeEntity entity = repeatTypeEntities.get(position);
        if (type == 0) {
            // Taps on entries scored at or below zero do nothing, matching the unfinished label
            // shown in their row.
            if (entity.Score <= 0)
                return;
            // Student mode opens the repeat report with the entry's resource id, and with its
            // video number, user id and score turned into strings, plus fromType 1.
            Intent intent = new Intent(rootActivity, RepeatReportActivity.class);
            intent.putExtra("userVideoIDfromUnitreports", entity.UserResourcesID);
            intent.putExtra("itemType", entity.VideoNumber + "");
            intent.putExtra("MarketBookID", mMarketBookID);
            intent.putExtra("fromType", 1);
            intent.putExtra("UserID", entity.UserID + "");
            intent.putExtra("recordScore", entity.Score + "");
            startActivity(intent);
        } else if (type == 1) {
            // Teacher mode opens the transcript screen for the tapped module, forwarding the class
            // and book context read in onViewCreated together with the module's id, name and video
            // number.
            Intent intent = new Intent(rootActivity, UnitreportsTransCriptActivity.class);
            intent.putExtra("formModuleId", entity.ModuleID);
            intent.putExtra("formModelId", modelId);
            intent.putExtra("ClassID", mClassID);
            intent.putExtra("MarketBookID", mMarketBookID);
            intent.putExtra("MarketBookCatalogID", mMarketBookCatalogID);
            intent.putExtra("UnitTitle", mShowUnitTitle);
            intent.putExtra("ClassName", mClassName);
            intent.putExtra("moduleLessonName", entity.ModuleName);
            intent.putExtra("VideoNumber", entity.VideoNumber);
            startActivity(intent);
        }
    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }
}
