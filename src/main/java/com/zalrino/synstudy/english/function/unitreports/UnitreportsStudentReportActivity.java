/*
 * Shows one catalog unit's learning report for a student. It reads the catalog id and name from
 * the launching Intent, along with fromType. With fromType 0 the student and book ids come from
 * the current user and book, and with fromType 1 they come from extras. The report is then
 * requested. On success the modules are split into star modules (UnitReportType 1) and normal
 * ones. Their seconds are summed for the finish time, and a badge is marked when every star module
 * is done. The user header and two list views are filled. Tapping a star module with ModelID 13 or
 * 20 that has time or score opens a detail screen.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentReportEntity;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDataHelp;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;

public class UnitreportsStudentReportActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Onclick
    private Button btn_report_share;
    private PercentRelativeLayout contentlayout;
    /**
     * Selected when every star module has SelfLearnStarState 1, which includes the case of no star
     * modules.
     */
    ImageView image_isfinish;
    private SimpleDraweeView report_head_image;
    private TextView txt_username;
    private TextView txt_title;
    private TextView txt_finish_time;
    private CardView cv_star_module;
    /**
     * Only this list gets the item click listener, so onItemClick positions always index
     * typeStarEntities.
     */
    private UnitreportsLinearListView starListView;
    private CardView cv_normal_module;
    private UnitreportsLinearListView normalListView;
    @Onclick
    private ImageView iv_back;
    @Onclick
    private TextView txt_change;

    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_student_report_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, contentlayout);
        Intent intent = getIntent();
        catalogId = intent.getStringExtra("catalogId");
        catalogName = intent.getStringExtra("catalogName");
        // The catalog screen adds moduleName only for child rows, so it can be null.
        moduleName = intent.getStringExtra("moduleName");
        txt_title.setText(String.format("%s 学习报告",catalogName));
        // Callers that add no fromType, such as the catalog screen, get 0 and the student view.
        fromType = intent.getIntExtra("fromType", 0);
        // Without a catalogId no request is made and the screen closes.
        if (catalogId != null) {
            if (fromType == 0) {
                //学生视角
                mStudentId = iUser().getUserID();
                mMarketBookID = iDigitalBooks().getBookID();
            } else if (fromType == 1) {
                //老师视角
                mStudentId = intent.getStringExtra("studentId");
                mMarketBookID = intent.getStringExtra("MarketBookID");
                mClassID = intent.getStringExtra("ClassID");
                mClassName = intent.getStringExtra("ClassName");
                txt_change.setVisibility(View.GONE);
            }
            // For a fromType other than 0 or 1, the student and book ids keep their empty-string
            // defaults and the request is still sent.
            initReportData();
        } else {
            finish();
        }
    }

    String catalogId;
    String catalogName;
    String moduleName;
    UnitreportsStudentReportEntity reportEntity;
    /**
     * 一星模块实体
     */
    ArrayList<UnitreportsStudentReportEntity.ModulesBean> typeStarEntities;
    /**
     * 普通模块实体
     */
    ArrayList<UnitreportsStudentReportEntity.ModulesBean> typeNormalEntities;
    private String mShareUrl;
    private int fromType = 0;
    private String mStudentId = "";
    private String mMarketBookID = "";
    private String mClassID = null;
    private String mClassName = null;

    @SuppressWarnings("ALL")
    private void initReportData() {
        showLoading();
        UnitreportsActionDo actionDo = new UnitreportsActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier uri, String tag, String string) {
                // Fresh lists are made for each response, so a refresh replaces the modules
                // instead of appending to them.
                reportEntity = new Gson().fromJson(string, UnitreportsStudentReportEntity.class); // 转实体
                typeStarEntities = new ArrayList<>(10);
                typeNormalEntities = new ArrayList<>(10);
                int temp = 0;
                // Type 1 goes to the star list and every other type to the normal list, while temp
                // sums Seconds over all modules. For example, modules with 30 and 90 seconds give
                // 120 for timeParse.
                for (UnitreportsStudentReportEntity.ModulesBean module : reportEntity.modules) {
                    int type = module.UnitReportType;
                    if (type == 1) {
                        typeStarEntities.add(module);
                    } else {
                        typeNormalEntities.add(module);
                    }
                    temp += module.Seconds;
                }
                txt_finish_time.setText(UnitreportsDataHelp.timeParse(temp));
                int num = 0;
                for (UnitreportsStudentReportEntity.ModulesBean module : typeStarEntities) {
                    if (module.SelfLearnStarState == 1) {
                        num++;
                    }
                }
                // Example: 3 star modules with 2 done gives num 2, which differs from 3, so the
                // badge is not selected; an empty star list gives 0 == 0, which selects it.
                image_isfinish.setSelected(num == typeStarEntities.size());

                setUserData(reportEntity.user);
                // Each call sets the visibility of both cards and then binds one list, star first
                // and normal second.
                initAdapter(true);
                initAdapter(false);
                showContentView();
            }

            @Override
            public void onFailed(AbstractNetRecevier uri, String tag, String string) {
                showError();
            }
        });

        // Arguments are the app id, the chosen student id, the book id and the catalog id from the
        // Intent.
        actionDo.doGetStuLearnReportRecords(moduleService().getAppId(), mStudentId, mMarketBookID, catalogId);
    }

    private void setUserData(UnitreportsStudentReportEntity.UserBean user) {
        // Without user info the name and avatar are left as they are.
        if (user == null || user.iBS_UserInfo == null)
            return;
        txt_username.setText(user.iBS_UserInfo.TrueName);
        // The circular rounding hierarchy is set before the image URI, so the avatar is drawn as a
        // circle.
        RoundingParams rp = new RoundingParams();
        rp.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setRoundingParams(rp)
                .build();
        report_head_image.setHierarchy(hierarchy);
        report_head_image.setImageURI(user.iBS_UserInfo.UserImage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initReportData();
    }

    private void initAdapter(boolean isStar) {
        // A null or empty list hides its card; both cards are checked on every call, whichever
        // list isStar picks.
        if (typeStarEntities == null || typeStarEntities.size() == 0)
            cv_star_module.setVisibility(View.GONE);
        else
            cv_star_module.setVisibility(View.VISIBLE);
        if (typeNormalEntities == null || typeNormalEntities.size() == 0)
            cv_normal_module.setVisibility(View.GONE);
        else
            cv_normal_module.setVisibility(View.VISIBLE);
        final Context context = getApplicationContext();
        ArrayList<UnitreportsStudentReportEntity.ModulesBean> entities = isStar ? typeStarEntities : typeNormalEntities;
        BaseDataViewAdapter<UnitreportsStudentReportEntity.ModulesBean> viewAdapter = new BaseDataViewAdapter<UnitreportsStudentReportEntity.ModulesBean>(entities, context) {
            @Override
            protected View setItemView(int i, View parentView) {
                parentView = loadContentView(parentView, R.layout.unitreports_student_report_item);
                TextView item_txt_time = BaseViewHolder.get(parentView, R.id.item_txt_time);
                TextView item_txt_score = BaseViewHolder.get(parentView, R.id.item_txt_score);
                TextView item_txt_title = BaseViewHolder.get(parentView, R.id.item_txt_title);
                SimpleDraweeView item_type_image = BaseViewHolder.get(parentView, R.id.item_type_image);
                ImageView item_star_image = BaseViewHolder.get(parentView, R.id.item_star_image);
                ImageView item_normal_image = BaseViewHolder.get(parentView, R.id.item_normal_image);
                ImageView item_arrow = BaseViewHolder.get(parentView, R.id.item_arrow);

                UnitreportsStudentReportEntity.ModulesBean module = adapterlist.get(i);

                // The score starts as a grey placeholder and changes below only for ModelID 13 or
                // 20 with a positive score. The time turns blue only when Seconds is positive.
                item_txt_score.setText("----");
                item_txt_score.setTextColor(UnitreportsStudentReportActivity.this.getResources().getColor(R.color._d6d6d6));
                item_txt_time.setText(UnitreportsDataHelp.timeParse(module.Seconds));
                item_txt_time.setTextColor(UnitreportsStudentReportActivity.this.getResources().getColor(R.color._d6d6d6));
                if (module.Seconds > 0) {
                    item_txt_time.setTextColor(UnitreportsStudentReportActivity.this.getResources().getColor(R.color._1c9eea));
                }
                item_txt_title.setText(module.ModuleName);
                if (!TextUtils.isEmpty(module.ImgUrl)) {
                    item_type_image.setImageURI(module.ImgUrl);
                }
                if (module.UnitReportType == 1) {
                    item_star_image.setVisibility(View.VISIBLE);
                    item_normal_image.setVisibility(View.GONE);
                } else {
                    item_star_image.setVisibility(View.GONE);
                    item_normal_image.setVisibility(View.VISIBLE);
                }

                if (module.SelfLearnStarState == 1) {
                    item_star_image.setSelected(true);
                } else {
                    item_star_image.setSelected(false);
                }

                String textScore = "";
                // The arrow uses the same test as onItemClick, so it marks exactly the rows that
                // open a detail screen.
                if ((module.ModelID == 13 || module.ModelID == 20)) {
                    if (module.Seconds > 0 || getScoreNum(module.Score) > 0) {
                        item_arrow.setVisibility(View.VISIBLE);
                    } else {
                        item_arrow.setVisibility(View.INVISIBLE);
                    }
                    // Example: Score "85.5" parses to 85.5, which is above 0, so the score shows
                    // getFloatData(85.5) followed by 分. A null Score becomes "null", fails to
                    // parse and gives 0, so the placeholder stays.
                    textScore = module.Score + "";
                    double doubleScore = getScoreNum(textScore);
                    if (doubleScore > 0) {
                        textScore = UnitreportsDataHelp.getFloatData(doubleScore) + "分";
                        item_txt_score.setText(textScore);
                        item_txt_score.setTextColor(UnitreportsStudentReportActivity.this.getResources().getColor(R.color._1c9eea));
                    }
                } else {
                    item_arrow.setVisibility(View.INVISIBLE);
                }
                return parentView;
            }
        };

        if (isStar) {
            starListView.setAdapter(viewAdapter);
            starListView.setOnItemClickListener(this);
        } else {
            normalListView.setAdapter(viewAdapter);
        }
    }

    /**
     * Returns 0 for null, empty or unparseable text, printing the stack trace when parsing fails.
     * A negative score comes back negative and is treated like no score by the > 0 checks.
     */
    private float getScoreNum(String value) {
        float num = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return num;
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back || v == txt_change) {
            onBackPressed();
        } else if (v == btn_report_share) {
            // 分享

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the star list, the only list with this listener, so it indexes
        // typeStarEntities.
        UnitreportsStudentReportEntity.ModulesBean module = typeStarEntities.get(position);
        if ((module.ModelID == 13 || module.ModelID == 20)) {
            if (module.Seconds > 0 || getScoreNum(module.Score) > 0) {
                jumpToDetail(module);
            }
        }
    }

    private void jumpToDetail(UnitreportsStudentReportEntity.ModulesBean module) {
        // Logs an analytics event before leaving.
        Statistics.onEvent(rootActivity, "tch_studyReport_transcript_personalWork");
        int catalogId = module.MarketBookCatalogID;
        // The moduleId extra carries ModuleID, while the target screen is chosen by ModelID.
        int modelId = module.ModuleID;
        Class userClz = UnitreportsVideoListActivity.class;
        // ModelID 20 opens the repeat-type screen; the other case that reaches here, ModelID 13,
        // keeps the video list screen.
        if (module.ModelID == 20) {
            userClz = UnitreportsRepeatTypeActivity.class;
        }

        Intent intent = new Intent(rootActivity, userClz);
        // Ids go as String extras. catalogId comes from the module's own MarketBookCatalogID, not
        // from this screen's catalogId.
        intent.putExtra("catalogId", "" + catalogId);
        intent.putExtra("moduleId", "" + modelId);
        intent.putExtra("modelName", module.ModuleName);
        intent.putExtra("type", 0);
        intent.putExtra("studentId", mStudentId);
        intent.putExtra("MarketBookID", mMarketBookID);
        rootActivity.startActivity(intent);
    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }
}
