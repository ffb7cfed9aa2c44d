/*
 * Loads a class's rank report for one category, then fills a ranked student list and a header of
 * class statistics. initData sends a network request with the class id and category id. On
 * success, the parsed list is stored in reportDataEntities, and both initDataAdapter and
 * initViewsData use it: the first builds the rows and the row-tap handler, the second computes the
 * total, average, grade letter and rate percentages. A failed request or a body that parses to
 * null shows the activity's error view. Tapping a row with a positive best score fetches that
 * student's record and opens the result screen with it.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterReportDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainResultActivity;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 通过 ClassId 和 CatagoryID 班级总报告数据
 */
public class OraltrainMasterReportPresenter {
    private OraltrainMasterReportActivity activity;
    private BaseDataViewAdapter<OraltrainMasterReportDataEntity> reportAdapter;
    /**
     * This one list is shared by the row adapter, the row-tap handler and the header statistics,
     * and each new successful load replaces it.
     */
    private ArrayList<OraltrainMasterReportDataEntity> reportDataEntities;

    //头部的数据
    private TextView txt_Class_AllScore, txt_AvgScore, txt_ClassSize, txt_ClassSubmitSize, txt_ClassLevel;
    //所占比率的数据
    private TextView txt_Excellent_Rate, txt_Good_Rate, txt_Pass_Rate;

    private OraltrainMasterClassDataEntity classData;
    private OraltrainMasterChooseTestCategoryEntity categoryEntity;//专题
    private ListView listView;
    /**
     * Set as the ListView's empty view, so it appears whenever the loaded list has no entries.
     */
    View nothing_layout;

    OraltrainMasterReportPresenter(OraltrainMasterReportActivity activity, OraltrainMasterClassDataEntity classData, OraltrainMasterChooseTestCategoryEntity categoryEntity, ListView listView, View nothing_layout) {
        this.activity = activity;
        this.classData = classData;
        this.categoryEntity = categoryEntity;
        this.listView = listView;
        this.nothing_layout = nothing_layout;
    }

    /**
     * 设置头部的数据,
     */
    void setDataViews(TextView txt_Class_AllScore, TextView txt_AvgScore, TextView txt_ClassSize,
                      TextView txt_ClassSubmitSize, TextView txt_ClassLevel, TextView txt_Excellent_Rate,
                      TextView txt_Good_Rate, TextView txt_Pass_Rate) {
        this.txt_Class_AllScore = txt_Class_AllScore;
        this.txt_AvgScore = txt_AvgScore;
        this.txt_ClassSize = txt_ClassSize;
        this.txt_ClassSubmitSize = txt_ClassSubmitSize;
        this.txt_ClassLevel = txt_ClassLevel;
        this.txt_Excellent_Rate = txt_Excellent_Rate;
        this.txt_Good_Rate = txt_Good_Rate;
        this.txt_Pass_Rate = txt_Pass_Rate;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        OraltrainActionDo actionDo = new OraltrainActionDo(
                new NetSuccessFailedListener() {

                    @Override
                    public void onSuccess(AbstractNetRecevier netRecevier, String action, String data) {
                        // fromType turns the response text into the entity list. A null result
                        // counts as an error, while an empty list still goes on to the adapter and
                        // the header.
                        reportDataEntities = netRecevier.fromType(data);
                        if (reportDataEntities != null) {
                            activity.showContentView();
                            initDataAdapter();
                            initViewsData();
                        } else {
                            activity.showError();
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier netRecevier, String action, String message) {
                        activity.showError();
                    }
                });

        // The category id is an int and is turned into a String by concatenation. The class id is
        // passed through as it stands.
        actionDo.doGetOralExerciseClassRankReport(activity, "69", classData.ClassID, categoryEntity.CatagoryID + "");
    }

    /**
     * 设置adapter的数据
     */
    private void initDataAdapter() {
        Context context = activity.getApplicationContext();
        reportAdapter = new BaseDataViewAdapter<OraltrainMasterReportDataEntity>(reportDataEntities, context) {
            @Override
            protected View setItemView(int position, View convertView) {
                convertView = loadContentView(convertView, R.layout.oraltrain_master_report_lv_item);
                TextView item_Score = BaseViewHolder.get(convertView, R.id.item_Score);
                TextView item_Time = BaseViewHolder.get(convertView, R.id.item_Time);
                TextView item_Name = BaseViewHolder.get(convertView, R.id.item_Name);
                TextView item_Num = BaseViewHolder.get(convertView, R.id.item_Num);
                View tempview = BaseViewHolder.get(convertView, R.id.tempView);
                // The rank shown is the 1-based position, padded to two digits. Position 0 shows
                // "01", position 11 shows "12", and position 99 shows "100" with no padding.
                String number = (position + 1) + "";
                if (number.length() == 1) {
                    number = "0" + number;
                }
                item_Num.setText(number);

                OraltrainMasterReportDataEntity entity = adapterlist.get(position);

                String studentname = entity.StuName;
                item_Name.setText(studentname);
                item_Time.setText(entity.DoTimes + "");
                item_Score.setText(entity.BestScore + "");
                // Uses INVISIBLE rather than GONE, so rows without a positive score keep the same
                // layout width as scored rows.
                tempview.setVisibility(entity.BestScore > 0 ? View.VISIBLE : View.INVISIBLE);
                return convertView;
            }
        };

        listView.setAdapter(reportAdapter);
        listView.setEmptyView(nothing_layout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes reportDataEntities, the same list the adapter was
                // built from.
                OraltrainMasterReportDataEntity entity = reportDataEntities.get(position);
                final int categoryid = entity.CatagoryID;
                // jsonUrl is captured by the callback below and forwarded to the result screen
                // together with the fetched record.
                final String jsonUrl = entity.JsonUrl;
                String stuid = entity.StuID;
                // Only entries with a positive best score, the ones treated as submitted, start a
                // fetch. Taps on the other rows do nothing.
                if (entity.BestScore > 0) {
                    OraltrainActionDo actionDo = new OraltrainActionDo(
                            new NetSuccessFailedListener() {

                                @Override
                                public void onSuccess(AbstractNetRecevier netRecevier, String action, String data) {
                                    if (data != null) {
                                        Intent intent = new Intent(activity, OralTrainResultActivity.class);
                                        // The raw response text itself is passed as
                                        // "answerContent". A null body shows a toast instead of
                                        // opening the result screen.
                                        intent.putExtra("answerContent", data);
                                        intent.putExtra("url", jsonUrl);
                                        activity.startActivity(intent);
                                    } else {
                                        ToastUtil.toastShow("获取记录失败");
                                    }
                                }

                                @Override
                                public void onFailed(AbstractNetRecevier netRecevier, String action, String message) {
                                    ToastUtil.toastShow("获取记录失败");
                                }
                            });

                    actionDo.getStuCategory("69", categoryid, stuid);
                }
            }
        });
    }


    /**
     * 头部的数据
     */
    void initViewsData() {
        // With an empty list the header views keep whatever text they already had.
        int classNumber = reportDataEntities.size();
        if (classNumber == 0) {
            return;//如果0直接返回
        }
        // Takes the full mark from the first entry only and applies it to every student.
        float fullScores = reportDataEntities.get(0).CategoryScore;

        //*** 基准 ****//
        float excellentScores = fullScores * 0.85f;//优秀最低分
        float goodScores = fullScores * 0.70f;//良好最低分
        float passScores = fullScores * 0.6f;//及格最低分

        //优秀,良好,及格人数
        float excellentNum = 0;
        float goodNum = 0;
        float passNum = 0;

        float classAllScores = 0;//将分数全部相加

        int submitNumber = 0;//提交总人数
        // Every entry's score is added to the total. Only entries with a score above 0 count as
        // submitted and are checked against the thresholds.
        for (OraltrainMasterReportDataEntity entity : reportDataEntities) {
            float score = entity.BestScore;
            classAllScores += score;//总分数计算

            if (score > 0) {
                submitNumber++;

                //判断优秀
                if (score >= excellentScores) {
                    excellentNum += 1;
                    goodNum += 1;
                    passNum += 1;
                }
                //判断良好
                if (excellentScores > score && score >= goodScores) {
                    goodNum += 1;
                    passNum += 1;
                }
                //判定及格
                if (goodScores > score && score >= passScores) {
                    passNum += 1;
                }
            }

        }
        // Stopping here leaves the header untouched when nobody has submitted, and it also keeps
        // the divisions below from dividing by zero.
        if (submitNumber == 0) return;//如果没人提交,程序终止,再者0不能做除数.
        //计算班级等级
        float temp = fullScores * submitNumber;//提交的人的满分
        excellentScores = temp * 0.85f;//优秀最低分
        goodScores = temp * 0.70f;//良好最低分
        passScores = temp * 0.6f;//及格最低分
        String classLeve = "";
        if (classAllScores >= excellentScores) {
            classLeve = "A";
        } else if (classAllScores < excellentScores && classAllScores >= goodScores) {
            classLeve = "B";
        } else if (classAllScores < goodScores && classAllScores >= passScores) {
            classLeve = "C";
        } else {
            classLeve = "D";
        }

        //班级总分
        txt_Class_AllScore.setText(formatFloat(classAllScores));
        float avgScores;
        if (classAllScores > 0) {
            // The average divides by the number of submitters, not the class size. For example, a
            // total of 300 from 4 submitters gives 75.
            avgScores = classAllScores / submitNumber;
            txt_AvgScore.setText(formatFloat(avgScores) + "");
        } else {
            txt_AvgScore.setText("0");
        }

        txt_ClassSize.setText(classNumber + "");
        txt_ClassSubmitSize.setText(submitNumber + "");
        txt_ClassLevel.setText(classLeve);

        // The counts are floats, so this is float division. For example, 1 excellent student out
        // of 4 submitters gives 25.
        float excellentPer = (excellentNum / submitNumber) * 100;
        float goodPer = (goodNum / submitNumber) * 100;
        float passPer = (passNum / submitNumber) * 100;

        boolean isShowExcellent = excellentNum > 0 && submitNumber > 0;
        boolean isShowGood = goodNum > 0 && submitNumber > 0;
        boolean isShowPass = passNum > 0 && submitNumber > 0;

        // Any rate whose count is zero is shown as a literal "0%".
        txt_Excellent_Rate.setText(isShowExcellent ? formatFloat(excellentPer) + "%" : "0%");
        txt_Good_Rate.setText(isShowGood ? formatFloat(goodPer) + "%" : "0%");
        txt_Pass_Rate.setText(isShowPass ? formatFloat(passPer) + "%" : "0%");
    }


    /**
     * 格式化数据
     */
    private String formatFloat(float fl) {
        String result = "0";
        try {
            // The "###.#" pattern with HALF_UP keeps at most one decimal place and drops a
            // trailing zero. For example, 83.25 becomes "83.3" and 75.0 becomes "75". If
            // formatting throws, the result stays "0".
            DecimalFormat format = new DecimalFormat("###.#");
            format.setRoundingMode(RoundingMode.HALF_UP);
            result = format.format(fl);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 弹框显示规则dialog
     */
    public void showScoreRuleDialog() {
        // Inflated with no parent, because the dialog takes the view as its content.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.oraltrain_master_report_rule_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.Cylafen_Core_CustomDialog);

        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
        dialog.setContentView(contentView);

        ImageView close = (ImageView) contentView.findViewById(R.id.rule_dialog_close);
        // Close dismisses the dialog only if it is still showing.
        close.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Any exception thrown by show() is swallowed, so a dialog that fails to appear does not
        // bring down the screen.
        try {
           dialog.show();
        } catch (Exception e) {
        }
    }

}
