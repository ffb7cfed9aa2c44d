/*
 * Drives the homework worksheet screen in one of two modes, picked by the isDohomework intent
 * extra. Doing mode loads the item list and a count of classmates who have finished; report mode
 * loads the scores for a finished homework. In each mode one server response fills both the
 * decorative path list (wayadapter) and the item list, pads them to at least three rows, and then
 * runs Rebound spring-chain entrance animations. Tapping an item opens a module screen through
 * ARouter, chosen by its model ID, and the module's result updates the tapped row. Once every real
 * item has a Seconds value other than empty or "0", a completion dialog appears and initData runs
 * again in report mode; initData must be called after construction.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkClassEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorksheetsEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorksheetsReportEntity;
import com.zalrino.synstudy.engtask.task.dohomework.net.DohomeworkActionDo;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener so it can be registered on the item list in both modes; onClick reads
 * the row position from the tapped view's tag.
 */
public class DohomeworkWorksheetsPresenter implements View.OnClickListener {


    private static final String TAG = "DohomeworkWorksheets";
    /**
     * Classmates returned by doGetStudyLists. It is null until that call succeeds and becomes an
     * empty list on failure; it is handed to the completed-students dialog together with
     * systemTime.
     */
    private ArrayList<DohomeworkWorkClassEntity> classmatesentities;
    private DohomeworkWorksheetsActivity activity;
    private DohomeworkLinearListView waylinearlistview;
    private DohomeworkLinearListView worklinearlistview;
    private TextView classmatesCount, blockingdate, blockingtime;
    private BaseDataViewAdapter<DohomeworkWorksheetsEntity.BookCatalogListsBean> workadapter;
    private BaseDataViewAdapter<DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean> workreportadapter;
    private BaseDataViewAdapter<String> wayadapter;
    /**
     * Backing list shared by wayadapter. Its entries are empty strings, so only its length
     * matters: one path row per item row, and at least three.
     */
    private ArrayList<String> waydata = new ArrayList<String>();
    /**
     * Starts as an empty entity so workadapter can be built before the first response;
     * initWorkDataDohomework replaces it and points the adapter at the new list.
     */
    private DohomeworkWorksheetsEntity worksheetsEntity = new DohomeworkWorksheetsEntity();
    /**
     * Alternation flag for the bird image in the path list: false puts the next bird on the left,
     * true on the right. Each bird row flips it, and the value carries over between bindings and
     * reloads.
     */
    private volatile boolean isShowBird = false;
    /**
     * Mode switch read from the intent: true shows the doing layout, false the report layout.
     * openAllItemCompletedDialog sets it to false to switch modes once everything is done.
     */
    private boolean isDohomework = true;
    /**
     * Row last tapped and launched from onClick, or -1 before any such tap; the module result
     * callback uses it to find which row to update.
     */
    private int clickposition = -1;
    /**
     * Server time in milliseconds, taken from the SystemTime of the most recent response. It feeds
     * the deadline text and is passed to the classmates dialog.
     */
    private long systemTime = 0;
    /**
     * Main-thread handler used to delay the switch to report mode after the completion dialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty report so workreportadapter has a list before the report loads.
     */
    private DohomeworkWorksheetsReportEntity report = new DohomeworkWorksheetsReportEntity();
    private PercentRelativeLayout layoutDefault, layoutMark;
    private TextView txtMarkleft, txtMarkright;
    private TextView submitdate, submittime, submitrank;
    private PercentLinearLayout tempview7;


    private View tempText1, tempText2, tempText3, img_classmates,imgTeacherMessage;
    /**
     * Route path chosen by goToDoHomeWork and read by the ARouter lambdas it hands to the
     * activity.
     */
    private String modelUrl = null;

    /**
     * Stores the views the activity passes in, then reads SetHomeworkID and isDohomework from the
     * launching intent; isDohomework defaults to true when the extra is absent. The loading view
     * is shown straight away and stays until a response replaces it.
     */
    DohomeworkWorksheetsPresenter(DohomeworkWorksheetsActivity activity,
                                  DohomeworkLinearListView waylinearlistview, DohomeworkLinearListView worklinearlistview,
                                  TextView classmatesCount, TextView blockingdate, TextView blockingtime, PercentRelativeLayout layoutDefault, PercentRelativeLayout layoutMark,
                                  TextView txtMarkleft, TextView txtMarkright, TextView submittime, TextView submitdate, TextView submitrank, PercentLinearLayout tempview7,
                                  View tempText1, View tempText2, View tempText3, View img_classmates,View imgTeacherMessage) {
        this.activity = activity;
        this.waylinearlistview = waylinearlistview;
        this.worklinearlistview = worklinearlistview;
        this.classmatesCount = classmatesCount;
        this.blockingdate = blockingdate;
        this.blockingtime = blockingtime;
        this.layoutDefault = layoutDefault;
        this.layoutMark = layoutMark;
        this.txtMarkleft = txtMarkleft;
        this.txtMarkright = txtMarkright;
        this.submittime = submittime;
        this.submitdate = submitdate;
        this.submitrank = submitrank;
        this.tempview7 = tempview7;
        this.tempText1 = tempText1;
        this.tempText2 = tempText2;
        this.tempText3 = tempText3;
        this.img_classmates = img_classmates;
        this.imgTeacherMessage = imgTeacherMessage;

        Intent intent = activity.getIntent();
        if (intent != null) {
            setHomeworkID = intent.getStringExtra("SetHomeworkID");
            isDohomework = intent.getBooleanExtra("isDohomework", true);
        } else {
            activity.finish();
        }
        // A null id finishes the activity, whether the extra was missing or there was no intent at
        // all; the constructor still goes on to call showLoading.
        if (setHomeworkID == null) {
            activity.finish();
        }
        //启动加载动画
        activity.showLoading();
    }

    /**
     * Homework id from the intent. It is sent with every request, forms part of the first-open
     * storage key and is passed to each module screen.
     */
    public String setHomeworkID;


    /**
     * 初始化数据
     */
    public void initData() {
        // Only one of the two header layouts is visible: the default one while doing homework, the
        // score layout in report mode. Calling initData again after isDohomework changes swaps
        // them.
        layoutDefault.setVisibility(isDohomework ? View.VISIBLE : View.GONE);
        layoutMark.setVisibility(!isDohomework ? View.VISIBLE : View.GONE);
        // Reset to 0 here because the count is only fetched again in doing mode.
        classmatesCount.setText("0");

        if (activity != null) {
            activity.showLoading();
        }
        // The path adapter is built before the branch because both responses fill waydata and set
        // it on waylinearlistview.
        initWayAdapter();
        // Doing mode sends two independent requests, one for items and one for classmates. Report
        // mode sends only the report request; its flag is false here because this branch runs only
        // when isDohomework is false.
        if (isDohomework) {
            initWorkAdapterDohomework();
            initWorkDataDohomework();
            initClassmatesCompletedCount();
        } else {
            initWorkAdapterReport();
            initStudyHomeWorkReport(isDohomework);
        }
    }

    /**
     * Fetches the student's items for this homework. On success it pads the list, binds both
     * lists, fills the deadline texts, shows the teacher's message the first time and starts the
     * animations. It runs again when a module reports refresh_H5_work_result.
     */
    private void initWorkDataDohomework() {
        DohomeworkActionDo dad = new DohomeworkActionDo();
        dad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String totalCount, String result) {
                // SystemTime arrives as a string; Long.parseLong throws NumberFormatException if
                // it is not a plain integer.
                systemTime = Long.parseLong(recevier.SystemTime);
                worksheetsEntity = (DohomeworkWorksheetsEntity) recevier.fromType(result);
                List<DohomeworkWorksheetsEntity.BookCatalogListsBean> bookCatalogLists = worksheetsEntity.bookCatalogLists;

                // ---------------作业画面路线显示数据，显示3个
                waydata.clear();
                // Row count rule: with more than three items there is one path row per item;
                // otherwise there are exactly three path rows and the item list is padded with
                // blank beans up to three. For example, 5 items give 5 path rows and 5 item rows,
                // while 1 item gives 3 path rows and 2 placeholders appended.
                int size = bookCatalogLists.size();
                if (size > 3) {
                    for (int i = 0; i < size; i++) {
                        waydata.add("");
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        waydata.add("");
                    }
                    //这里需要加判断，有的时候后台返回的数据不到3个，如果不到3个，画面展示会出画面溢出的错误
                    while (worksheetsEntity.bookCatalogLists.size() < 3) {
                        //为了显示到3个route，所以要显示3行
                        DohomeworkWorksheetsEntity.BookCatalogListsBean bookCatalogListsBean = new DohomeworkWorksheetsEntity.BookCatalogListsBean();
                        // Placeholders use an empty BookID: the item adapter hides every image and
                        // text for such rows, onClick ignores taps on them, and the completion
                        // scan skips them.
                        bookCatalogListsBean.ModelID = 0;
                        bookCatalogListsBean.ModuleID = "";
                        bookCatalogListsBean.ModuleName = "";
                        bookCatalogListsBean.CatalogID = "";
                        bookCatalogListsBean.CatalogName = "";
                        bookCatalogListsBean.BookID = "";
                        bookCatalogListsBean.BookName = "";
                        bookCatalogListsBean.TotalScore = "";
                        bookCatalogListsBean.DoTimes = 0;
                        bookCatalogListsBean.SetHomeworkItemID = "";
                        bookCatalogListsBean.Seconds = "0";
                        worksheetsEntity.bookCatalogLists.add(bookCatalogListsBean);
                    }
                }
                // Replaces the loading view shown by the constructor and initData; onFailed shows
                // the error view instead.
                activity.showContentView();
                wayadapter.setAdapterlist(waydata);

                // -------------作业区域显示
                if (workadapter != null) {
                    // The adapter was built around the earlier entity's list, so it must be
                    // pointed at the list of the entity just parsed.
                    workadapter.setAdapterlist(worksheetsEntity.bookCatalogLists);
                }
                worklinearlistview.setAdapter(workadapter);
                waylinearlistview.setAdapter(wayadapter);


                // EndTime is parsed with format2, so it is expected as yyyy/MM/dd HH:mm:ss. The
                // other formats build the visible texts: month and day in Chinese notation, a
                // dotted full date, the year alone for comparison, and hours and minutes.
                DateFormat format2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE);
                DateFormat format1 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
                DateFormat format = new SimpleDateFormat("M月d日", Locale.CHINESE);
                DateFormat format3 = new SimpleDateFormat("yyyy", Locale.CHINESE);
                DateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.CHINESE);

                String endTime = worksheetsEntity.EndTime;
                Date date = new Date(systemTime);
                String nowText = format2.format(date);
                Date pastDay = null;
                try {
                    pastDay = format2.parse(endTime);
                } catch (ParseException e) {
                }
                // Compares only the year. A deadline in the same year as the server time shows
                // month and day; a deadline in another year shows the full dotted date.
                if (format3.format(date).equals(format3.format(pastDay))) {
                    String pastDaytest = format.format(pastDay);
                    blockingdate.setText(pastDaytest);
                } else {
                    blockingdate.setText(format1.format(pastDay));
                }
                // The time line is whatever DohomeworkUtil.getDateDetail returns for the deadline
                // relative to now, followed by the deadline's HH:mm.
                String dateDetail = String.format("%s%s", DohomeworkUtil.getDateDetail(endTime, nowText), formatTime.format(pastDay));
                blockingtime.setText(dateDetail);

                // Per-homework flag in storage: the teacher's message opens only when nothing is
                // saved under this key. The key is written before the dialog opens, so reloads
                // after a refresh do not show it again.
                String key = "WorkSheets_" + setHomeworkID;
                if (activity.iStorage().sharePreGet(key) == null) {
                    activity.iStorage().sharePreSave(key, "true");
                    openTeacherWordDialog();
                }


                // Both animations start after the adapters are set; animShowData returns early if
                // the item list has no child views.
                animDohomework();
                animShowData();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String totalCount, String result) {
                if (activity != null && !activity.isFinishing()) {
                    activity.showError();
                }
            }
        });
        // Sent with the current user's id; the listener above is attached first because it is the
        // only place the response is handled.
        dad.doGetMyhomeworkListing(activity.iUser().getUserID(), setHomeworkID);
    }

    /**
     * 做作业动画
     */
    private void animDohomework() {
        // Every child of tempText3's parent gets a spring in one chain. Each spring starts at 1000
        // and ends at 0, and its update sets translationY to the negative value, so the children
        // drop from 1000 px above into place. Index 0 is the control spring, so the first child
        // leads and the rest follow in order, giving a cascade.
        SpringChain springChain = SpringChain.create(40, 5, 40, 7);
        ViewGroup parent = (ViewGroup) tempText3.getParent();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Copied into a final local so each listener moves its own child.
            final int finalI = i;
            springChain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    parent.getChildAt(finalI).setTranslationY(-value);
                }
            });
        }

        List<Spring> springs = springChain.getAllSprings();
        for (Spring spring : springs) {
            spring.setCurrentValue(1000).setEndValue(0);
        }
        springChain.setControlSpringIndex(0);
    }

    /**
     * 初始化作业报告数据
     */
    private void initStudyHomeWorkReport(boolean isdo) {
        // Loads the scored report for this homework; isdo is passed straight through to
        // doStudyHomeWorkReport.
        DohomeworkActionDo dad = new DohomeworkActionDo();
        dad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String totalCount, String result) {

                // The server text can contain the Chinese words for positive infinity and
                // not-a-number where a number is expected; both become 0.0 so the values parse as
                // numbers.
                result = result.replace("正无穷大", "0.0");
                result = result.replace("非数字", "0.0");
                report = (DohomeworkWorksheetsReportEntity) recevier.fromType(result);


                systemTime = Long.parseLong(recevier.SystemTime);

                waydata.clear();
                // Same padding rule as doing mode, written as >= 4. Four or more entries give one
                // path row each; fewer give three path rows and placeholders up to three. For
                // example, 2 entries give 3 path rows and one placeholder, and 3 entries give 3
                // path rows and no placeholder.
                if (report.stuHomeWorkInfo.size() >= 4) {
                    for (int i = 0; i < report.stuHomeWorkInfo.size(); i++) {
                        waydata.add("");
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        waydata.add("");
                    }

                    if (report.stuHomeWorkInfo.size() < 3) {
                        while (report.stuHomeWorkInfo.size() < 3) {
                            DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean stuHomeWorkInfoBean = new DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean();
                            stuHomeWorkInfoBean.ModuleID = "";
                            stuHomeWorkInfoBean.ModuleName = "";
                            stuHomeWorkInfoBean.CatalogID = "";
                            stuHomeWorkInfoBean.CatalogName = "";
                            stuHomeWorkInfoBean.BookID = "";
                            stuHomeWorkInfoBean.BookName = "";
                            // Placeholder beans have an empty BookID, which the report adapter and
                            // onClick both treat as an empty row.
                            stuHomeWorkInfoBean.Score = 0;
                            stuHomeWorkInfoBean.ModelID = "";
                            report.stuHomeWorkInfo.add(stuHomeWorkInfoBean);
                        }
                    }

                }


                activity.showContentView();
                wayadapter.setAdapterlist(waydata);
                // Report mode binds workreportadapter; workadapter is not touched here.
                workreportadapter.setAdapterlist(report.stuHomeWorkInfo);
                worklinearlistview.setAdapter(workreportadapter);
                waylinearlistview.setAdapter(wayadapter);
                // IsShowRank of 0 hides tempview7; any other value shows it.
                int visibility = report.IsShowRank == 0 ? View.GONE : View.VISIBLE;
                tempview7.setVisibility(visibility);
                // AvgScore is turned into text and split by DohomeworkUtil.formatScore2: element 0
                // goes to the left text and element 1 to the right text.
                String[] split = DohomeworkUtil.formatScore2("" + report.AvgScore);
                txtMarkleft.setText(split[0]);
                txtMarkright.setText(split[1]);
                // The submit-date text is relative to the server time carried by this same
                // response.
                String dateDetail = DohomeworkUtil.getDateDetail2(report.DoDate, Long.parseLong(recevier.SystemTime));
                submitdate.setText(dateDetail);
                submittime.setText(DohomeworkUtil.formatSecond(report.TotalSeconds));

                animWorkReport();
                animShowData();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String totalCount, String result) {
                // The failure result is shown in a toast after the word for error, then the error
                // view replaces the content.
                activity.showToast("异常：" + result);
                activity.showError();
            }
        });
        dad.doStudyHomeWorkReport(setHomeworkID, isdo);
    }

    /**
     * Same chain animation as animDohomework, applied to three report views in this order: the
     * rank area tempview7, the score block two levels above txtMarkleft, and the submit-date row.
     * The rank area leads.
     */
    private void animWorkReport() {
        SpringChain springChain = SpringChain.create(40, 5, 40, 7);
        View view4 = (View) txtMarkleft.getParent().getParent();
        View view5 = tempview7;
        View view6 = (View) submitdate.getParent();
        View[] views = new View[]{view5, view4, view6};
        {
            for (final View view : views) {
                springChain.addSpring(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float value = (float) spring.getCurrentValue();
                        view.setTranslationY(-value);
                    }
                });
            }

            List<Spring> springs = springChain.getAllSprings();
            for (Spring spring : springs) {
                spring.setCurrentValue(1000).setEndValue(0);
            }
            springChain.setControlSpringIndex(0);
        }
    }

    /**
     * Item adapter for report mode over report.stuHomeWorkInfo. Each row starts with every image
     * and text hidden, because a converted view may still carry the state of a previous position.
     */
    private void initWorkAdapterReport() {
        workreportadapter = new BaseDataViewAdapter<DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean>(activity, report.stuHomeWorkInfo) {
            @Override
            protected View setItemView(final int position, View convertView) {
                View contentView = loadContentView(convertView, R.layout.dohomework_worksheets_worklistview_item);
                final ImageView worklist_image_right = BaseViewHolder.get(contentView, R.id.worklist_image_right);
                final ImageView worklist_image_left = BaseViewHolder.get(contentView, R.id.worklist_image_left);
                final ImageView worklist_image_right_shadow = BaseViewHolder.get(contentView, R.id.worklist_image_right_shadow);
                final ImageView worklist_image_left_shadow = BaseViewHolder.get(contentView, R.id.worklist_image_left_shadow);
                final TextView worklist_txt_right_small = BaseViewHolder.get(contentView, R.id.worklist_txt_right_small);
                final TextView worklist_txt_right_big = BaseViewHolder.get(contentView, R.id.worklist_txt_right_big);
                final TextView worklist_txt_left_big = BaseViewHolder.get(contentView, R.id.worklist_txt_left_big);
                final TextView worklist_txt_left_small = BaseViewHolder.get(contentView, R.id.worklist_txt_left_small);
                worklist_image_right.setVisibility(View.GONE);
                worklist_image_left.setVisibility(View.GONE);
                worklist_image_right_shadow.setVisibility(View.GONE);
                worklist_image_left_shadow.setVisibility(View.GONE);
                worklist_txt_right_small.setVisibility(View.GONE);
                worklist_txt_right_big.setVisibility(View.GONE);
                worklist_txt_left_big.setVisibility(View.GONE);
                worklist_txt_left_small.setVisibility(View.GONE);

                DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean bookCatalogListsBean = adapterlist.get(position);
                // An empty BookID marks a placeholder row, which stays blank.
                if ("".equals(bookCatalogListsBean.BookID)) {
                    worklist_image_right.setVisibility(View.GONE);
                    worklist_image_left.setVisibility(View.GONE);
                    worklist_image_right_shadow.setVisibility(View.GONE);
                    worklist_image_left_shadow.setVisibility(View.GONE);
                    worklist_txt_right_small.setVisibility(View.GONE);
                    worklist_txt_right_big.setVisibility(View.GONE);
                    worklist_txt_left_big.setVisibility(View.GONE);
                    worklist_txt_left_small.setVisibility(View.GONE);
                } else {
                    // Even positions draw on the right and odd positions on the left, so the rows
                    // zigzag. Every real report row shows the finished image and its score, split
                    // into a big and a small part by DohomeworkUtil.formatScore2.
                    if (position % 2 == 0) {
                        //右
                        worklist_image_right.setVisibility(View.VISIBLE);
                        worklist_image_right_shadow.setVisibility(View.VISIBLE);
                        worklist_image_right.setImageResource(activity.iResource().getDrawableId("dohomework_worksheets_item_workfinish"));
                        worklist_txt_right_big.setVisibility(View.VISIBLE);
                        worklist_txt_right_small.setVisibility(View.VISIBLE);
                        String score = "" + bookCatalogListsBean.Score;
                        String[] split = DohomeworkUtil.formatScore2(score);
                        worklist_txt_right_big.setText(split[0]);
                        worklist_txt_right_small.setText(split[1]);
                    } else {
                        //左
                        worklist_image_left.setVisibility(View.VISIBLE);
                        worklist_image_left_shadow.setVisibility(View.VISIBLE);
                        worklist_image_left.setImageResource(activity.iResource().getDrawableId("dohomework_worksheets_item_workfinish"));
                        worklist_txt_left_big.setVisibility(View.VISIBLE);
                        worklist_txt_left_small.setVisibility(View.VISIBLE);
                        String score = "" + bookCatalogListsBean.Score;
                        String[] split = DohomeworkUtil.formatScore2(score);
                        worklist_txt_left_big.setText(split[0]);
                        worklist_txt_left_small.setText(split[1]);
                    }
                }
                return contentView;
            }
        };
        // Taps on the rows reach onClick through this presenter.
        worklinearlistview.setAdapter(workreportadapter);
        worklinearlistview.setOnclickLinstener(this);
    }


    /**
     * 初始化班级完成学生数
     */
    private void initClassmatesCompletedCount() {
        // Fetches the students who have completed this homework; the count text shows how many
        // came back.
        DohomeworkActionDo dad = new DohomeworkActionDo();
        dad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String totalCount, String result) {
                // The parsed result is cast to ArrayList. systemTime is set here too, so whichever
                // of the two doing-mode responses arrives last decides its value.
                classmatesentities = (ArrayList<DohomeworkWorkClassEntity>) recevier.fromType(result);
                systemTime = Long.parseLong(recevier.SystemTime);
                classmatesCount.setText(String.format("%d", classmatesentities.size()));
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String totalCount, String result) {
                // On failure, an empty list sends openClassmatesCompletedDilaog down its
                // no-students toast path.
                classmatesentities = new ArrayList<>();
                classmatesCount.setText("0");
            }
        });
        dad.doGetStudyLists(setHomeworkID);
    }

    /**
     * Item adapter for doing mode; rows alternate right and left by position. An item counts as
     * finished only when Seconds is non-empty and not "0" and TotalScore is non-empty. Only then
     * does it get the finished image and score texts; an unfinished real item shows only its image
     * and shadow, with no image resource set and no score.
     */
    private void initWorkAdapterDohomework() {
        workadapter = new BaseDataViewAdapter<DohomeworkWorksheetsEntity.BookCatalogListsBean>(activity, worksheetsEntity.bookCatalogLists) {
            @Override
            protected View setItemView(final int position, View convertView) {
                View contentView = loadContentView(convertView, R.layout.dohomework_worksheets_worklistview_item);
                final ImageView worklist_image_right = BaseViewHolder.get(contentView, R.id.worklist_image_right);
                final ImageView worklist_image_left = BaseViewHolder.get(contentView, R.id.worklist_image_left);
                final ImageView worklist_image_right_shadow = BaseViewHolder.get(contentView, R.id.worklist_image_right_shadow);
                final ImageView worklist_image_left_shadow = BaseViewHolder.get(contentView, R.id.worklist_image_left_shadow);
                final TextView worklist_txt_right_small = BaseViewHolder.get(contentView, R.id.worklist_txt_right_small);
                final TextView worklist_txt_right_big = BaseViewHolder.get(contentView, R.id.worklist_txt_right_big);
                final TextView worklist_txt_left_big = BaseViewHolder.get(contentView, R.id.worklist_txt_left_big);
                final TextView worklist_txt_left_small = BaseViewHolder.get(contentView, R.id.worklist_txt_left_small);
                worklist_image_right.setVisibility(View.GONE);
                worklist_image_left.setVisibility(View.GONE);
                worklist_image_right_shadow.setVisibility(View.GONE);
                worklist_image_left_shadow.setVisibility(View.GONE);
                worklist_txt_right_small.setVisibility(View.GONE);
                worklist_txt_right_big.setVisibility(View.GONE);
                worklist_txt_left_big.setVisibility(View.GONE);
                worklist_txt_left_small.setVisibility(View.GONE);

                DohomeworkWorksheetsEntity.BookCatalogListsBean bookCatalogListsBean = adapterlist.get(position);
                if ("".equals(bookCatalogListsBean.BookID)) {
                    worklist_image_right.setVisibility(View.GONE);
                    worklist_image_left.setVisibility(View.GONE);
                    worklist_image_right_shadow.setVisibility(View.GONE);
                    worklist_image_left_shadow.setVisibility(View.GONE);
                    worklist_txt_right_small.setVisibility(View.GONE);
                    worklist_txt_right_big.setVisibility(View.GONE);
                    worklist_txt_left_big.setVisibility(View.GONE);
                    worklist_txt_left_small.setVisibility(View.GONE);
                } else {
                    String TotalScore = bookCatalogListsBean.TotalScore;
                    if (position % 2 == 0) {
                        //右
                        worklist_image_right.setVisibility(View.VISIBLE);
                        worklist_image_right_shadow.setVisibility(View.VISIBLE);
                        // Empty branch: an unfinished item keeps only its image and shadow
                        // visible.
                        if (StringUtils.isEmpty(bookCatalogListsBean.Seconds) || "0".equals(bookCatalogListsBean.Seconds) || TotalScore == null || TotalScore.length() < 1) {
                        } else {
                            worklist_image_right.setImageResource(activity.iResource().getDrawableId("dohomework_worksheets_item_workfinish"));
                            worklist_txt_right_big.setVisibility(View.VISIBLE);
                            worklist_txt_right_small.setVisibility(View.VISIBLE);
                            String[] split = DohomeworkUtil.formatScore2(TotalScore);
                            worklist_txt_right_big.setText(split[0]);
                            worklist_txt_right_small.setText(split[1]);
                        }
                    } else {
                        //左
                        worklist_image_left.setVisibility(View.VISIBLE);
                        worklist_image_left_shadow.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(bookCatalogListsBean.Seconds) || "0".equals(bookCatalogListsBean.Seconds) || TotalScore == null || TotalScore.length() < 1) {
                        } else {
                            worklist_image_left.setImageResource(activity.iResource().getDrawableId("dohomework_worksheets_item_workfinish"));
                            worklist_txt_left_big.setVisibility(View.VISIBLE);
                            worklist_txt_left_small.setVisibility(View.VISIBLE);
                            String[] split = DohomeworkUtil.formatScore2(TotalScore);
                            worklist_txt_left_big.setText(split[0]);
                            worklist_txt_left_small.setText(split[1]);
                        }
                    }
                }
                return contentView;
            }
        };
        worklinearlistview.setAdapter(workadapter);
        worklinearlistview.setOnclickLinstener(this);
    }


    /**
     * 初始化作业路线
     */
    private void initWayAdapter() {
        // Path adapter over waydata. Each row alternates between the left and right path images by
        // position, and a bird can sit on rows whose position is a multiple of 4, except the last
        // row.
        wayadapter = new BaseDataViewAdapter<String>(activity, waydata) {
            @Override
            protected View setItemView(final int position, View convertView) {
                View contentView = loadContentView(convertView, R.layout.dohomework_worksheets_waylistview_item);
                ImageView item_back_way = BaseViewHolder.get(contentView, R.id.item_back_way);
                ImageView item_bird_right = BaseViewHolder.get(contentView, R.id.item_bird_right);
                ImageView item_bird_left = BaseViewHolder.get(contentView, R.id.item_bird_left);

                item_back_way.setImageResource(position % 2 == 0 ? activity.iResource().getDrawableId("dohomework_worksheets_item_left") : activity.iResource().getDrawableId("dohomework_worksheets_item_right"));
                item_bird_right.setVisibility(View.GONE);
                item_bird_left.setVisibility(View.GONE);
                // Bird rule: skipped for the last row and for any position not divisible by 4.
                // With 9 rows, positions 0 and 4 get a bird and 8 does not because it is last; the
                // first bird goes left since isShowBird starts false, and the next goes right.
                if (position == getCount() - 1 || position % 4 != 0) {
                } else {
                    if (isShowBird) {
                        item_bird_right.setVisibility(View.VISIBLE);
                        isShowBird = false;
                    } else {
                        item_bird_left.setVisibility(View.VISIBLE);

                        isShowBird = true;
                    }
                }

                return contentView;
            }
        };
        waylinearlistview.setAdapter(wayadapter);
    }

    /**
     * Slides each current child of the item list up from 800 px below into place with a chained
     * spring, the first child leading. With no children there is nothing to animate, so it returns
     * without adding springs.
     */
    private void animShowData() {
        SpringChain springChain = SpringChain.create(40, 7, 40, 8);
        int childCount = worklinearlistview.getChildCount();
        if(childCount==0){
            return;
        }
        for (int i = 0; i < childCount; i++) {
            final View childAt = worklinearlistview.getChildAt(i);
            springChain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float v = (float) spring.getCurrentValue();
                    //noinspection SuspiciousNameCombination
                    childAt.setTranslationY(v);
                }
            });
        }
        List<Spring> allSprings = springChain.getAllSprings();
        for (Spring sp : allSprings) {
            sp.setCurrentValue(800).setEndValue(0);
        }

        springChain.setControlSpringIndex(0);
    }

    /**
     * 打开同学完成作业的dialog
     */
    public void openClassmatesCompletedDilaog() {
        // Opens the classmates dialog only when at least one classmate came back; null means the
        // request has not succeeded. The dialog is skipped without a message when the activity
        // window lacks focus.
        if (classmatesentities!=null&&classmatesentities.size() > 0) {
            DohomeworkWorksheetsStudentCompletedDialog completedDialog = new DohomeworkWorksheetsStudentCompletedDialog(classmatesentities, systemTime);
            if (activity.hasWindowFocus()) {
                completedDialog.showDialog(activity, "");
            }
        } else {
            // The toast says that no student has completed the task yet.
            activity.showToast("暂无学生完成任务");
        }

    }

    /**
     * 打开老师的寄语dialog
     */
    public void openTeacherWordDialog() {
        // LeaveWord must be non-null here; an empty message falls back to the built-in
        // encouragement text.
        String message = worksheetsEntity.LeaveWord.length() > 0 ? worksheetsEntity.LeaveWord : "积极完成任务，别偷懒哦～";
        DohomeworkWorksheetsTeacherwordsDialog teacherwordsDialog = new DohomeworkWorksheetsTeacherwordsDialog();
        teacherwordsDialog.showDialog(activity, message);
    }


    // ------------------------------------做作业 开关-----------------------------


    /**
     * 所有的功能都完成了
     */
    private void openAllItemCompletedDialog(int item, String TotalScore) {
        // Called from the module result callback: item 1 means the module asked for a refresh,
        // item 2 means TotalScore holds the new score. A score of "0" or "0.00" becomes "0.1", so
        // a later tap parses a positive score and onClick takes its view-report path instead of
        // reopening the module as undone.
        if ("0".equals(TotalScore) || "0.00".equals(TotalScore)) {
            //如果等于0的话，伪造数据
            TotalScore = "0.1";
        }
        // Marks the tapped row done: Seconds becomes "1", and for item 2 its TotalScore is
        // replaced. The list is then bound again so the row shows the finished image.
        if (isDohomework && worksheetsEntity != null && worksheetsEntity.bookCatalogLists != null && worksheetsEntity.bookCatalogLists.size() > 0) {
            DohomeworkWorksheetsEntity.BookCatalogListsBean bookCatalogListsBean = worksheetsEntity.bookCatalogLists.get(clickposition);
            if (item == 2) {
                bookCatalogListsBean.TotalScore = TotalScore;
            }
            bookCatalogListsBean.Seconds = "1";
            workadapter.setAdapterlist(worksheetsEntity.bookCatalogLists);
            worklinearlistview.setAdapter(workadapter);
        }
        // Completion scan over real rows only: any row whose Seconds is empty or "0" stops the
        // scan. For example, rows with Seconds "1", "1" and one placeholder count as all
        // completed.
        if (isDohomework && worksheetsEntity.bookCatalogLists != null) {
            //所有的作业都完成了
            boolean isAllCompleted = true;
            for (DohomeworkWorksheetsEntity.BookCatalogListsBean bookCatalogList : worksheetsEntity.bookCatalogLists) {
                if (!"".equals(bookCatalogList.BookID)) {
                    if (StringUtils.isEmpty(bookCatalogList.Seconds) || "0".equals(bookCatalogList.Seconds)) {
                        isAllCompleted = false;
                        break;
                    }
                }
            }
            // Item 1 reloads the list from the server; the scan above has already run against the
            // local rows.
            if (item == 1) {
                //刷新列表
                initWorkDataDohomework();
            }
            // When everything is done, the completion dialog shows for 3500 ms. The presenter then
            // switches to report mode and runs initData again, which swaps the header layouts and
            // loads the report.
            if (isAllCompleted) {
                DohomeworkWorksheetsCompletedDialog completedDialog = new DohomeworkWorksheetsCompletedDialog();
                completedDialog.showDialog(activity, "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        completedDialog.dismissDialog();
                        //切换到查看报告
                        isDohomework = false;
                        //执行初始化
                        initData();
                    }
                }, 3500);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must be an Integer position, because a null tag throws on
        // unboxing. Both modes copy the row's fields into these locals so that one launch path
        // serves both.
        int position = (int) v.getTag();
        double score = 0;
        int doTimes = 0;
        String setHomeworkItemID = "";
        String catalogID = "";
        String bookID = "";
        String catalogName = "";
        String modelID = "";
        String moduleID = "";
        boolean isDo = false;
        int HomeworkType = 0;
        String moduleName = "";


        // A negative position skips all the work and still stores -1 into clickposition.
        if (position >= 0) {
            if (isDohomework) {
                if (worksheetsEntity != null && worksheetsEntity.bookCatalogLists != null && worksheetsEntity.bookCatalogLists.size() > 0) {
                    DohomeworkWorksheetsEntity.BookCatalogListsBean bookCatalogListsBean = worksheetsEntity.bookCatalogLists.get(position);
                    if ("".equals(bookCatalogListsBean.BookID)) {
                        return;
                    }
                    // In doing mode only rows with a non-empty TotalScore can be opened; other
                    // rows return without navigating.
                    if (bookCatalogListsBean.TotalScore != null && bookCatalogListsBean.TotalScore.length() > 0) {
                        //这里需要判断有分数才调，否则不能跳转
                    } else {
                        //是未完成的任务
                        return;
                    }
                    try {
                        // Double.valueOf throws NumberFormatException for a non-numeric score,
                        // which ends with a data-error toast.
                        score = Double.valueOf(bookCatalogListsBean.TotalScore);
                        moduleName = bookCatalogListsBean.ModuleName;
                        moduleID = bookCatalogListsBean.ModuleID;
                        setHomeworkItemID = bookCatalogListsBean.SetHomeworkItemID;
                        doTimes = bookCatalogListsBean.DoTimes;
                        catalogID = bookCatalogListsBean.CatalogID;
                        bookID = bookCatalogListsBean.BookID;
                        catalogName = bookCatalogListsBean.CatalogName;
                        modelID = "" + bookCatalogListsBean.ModelID;
                        HomeworkType = bookCatalogListsBean.HomeworkType;
                        isDo = true;
                    } catch (NumberFormatException e) {
                        activity.showToast("数据异常");
                        return;
                    }
                }
            } else {
                // Report mode reads the same fields from the report row; doTimes stays 0 because
                // this branch does not read it.
                if (report != null) {
                    DohomeworkWorksheetsReportEntity.StuHomeWorkInfoBean stuHomeWorkInfoBean = report.stuHomeWorkInfo.get(position);
                    if ("".equals(stuHomeWorkInfoBean.BookID)) {
                        return;
                    }
                    score = stuHomeWorkInfoBean.Score;
                    moduleName = stuHomeWorkInfoBean.ModuleName;
                    moduleID = stuHomeWorkInfoBean.ModuleID;
                    setHomeworkItemID = stuHomeWorkInfoBean.SetHomeworkItemID;
                    catalogID = stuHomeWorkInfoBean.CatalogID;
                    bookID = stuHomeWorkInfoBean.BookID;
                    catalogName = stuHomeWorkInfoBean.CatalogName;
                    modelID = "" + stuHomeWorkInfoBean.ModelID;
                    HomeworkType = stuHomeWorkInfoBean.HomeworkType;
                    isDo = true;
                }
            }
            // An empty module name ends with a data-error toast. This includes the case where the
            // doing-mode list was empty and nothing was copied.
            if ("".equals(moduleName)) {
                activity.showToast("数据异常");
                return;
            }
//             modelID 23 74 21 24 68 72 73  easy
//                    20        repeat
//                    13        DB
//                    58        预习背单词
//                    51        假期绘本

            boolean isFinish = modelID.equals("13") || modelID.equals("20") || modelID.equals("23") || modelID.equals("74") || modelID.equals("21") ||
                    modelID.equals("24") || modelID.equals("68") || modelID.equals("72") || modelID.equals("73") || modelID.equals("51");
            // A positive score means the item has already been done, and only the model IDs in
            // isFinish may be reopened; the others get a not-supported toast. A score of 0 or less
            // is always passed on to goToDoHomeWork. For example, model 58 with score 80 is
            // refused, while with score 0 it is passed on.
            if (score > 0) {
                if (isFinish) {
                    goToDoHomeWork(moduleID, moduleName, setHomeworkItemID, doTimes, catalogID, bookID, catalogName, isDo, modelID, HomeworkType);
                } else {
                    activity.showToast("暂时不支持查看" + moduleName + "报告");
                }
            } else {
                //做作业
                goToDoHomeWork(moduleID, moduleName, setHomeworkItemID, doTimes, catalogID, bookID, catalogName, isDo, modelID, HomeworkType);
            }
        }
        // Stored after the launch call so the result callback can find the row this tap opened.
        clickposition = position;
    }

    /**
     * 跳转到某个做作业界面
     *
     * @param moduleID
     * @param moduleName
     * @param setHomeworkItemID
     * @param doTimes
     * @param catalogID
     * @param bookID
     * @param catalogName
     * @param isDo              是否是做作业
     */
    private void goToDoHomeWork(String moduleID, String moduleName, String setHomeworkItemID, int doTimes, String catalogID,
                                String bookID, String catalogName, boolean isDo, String modelID, int HomeworkType) {
        // Maps the model ID to a route. Any ID not listed returns without launching and without
        // changing modelUrl.
        if (modelID.equals("58")) {
            //预习单词
            modelUrl = "/Preview/PreviewMain";
        } else if (modelID.equals("13")) {
            //DB模块
            modelUrl = "/funnydub/FunnydubEnterActivity";
        } else if (modelID.equals("20")) {
            //跟读测试
            modelUrl = "/repeat/RepeatMain";
        } else if (modelID.equals("51")) {
            //假期绘本
            modelUrl = "/Picturebook/Holiday";
        } else if (modelID.equals("23") || modelID.equals("74") || modelID.equals("21") || modelID.equals("68") || modelID.equals("72") || modelID.equals("73")
                || modelID.equals("24")) {
            modelUrl = "/learn/Exercise53Main";
        } else if (modelID.equals("19")) {
            //听力模块
            modelUrl = "/walkman/WalkmanMain";
        }  else {
            return;
        }


        // Result handler passed with each launch. A null value is ignored, the exact text
        // refresh_H5_work_result triggers a reload, and any other non-empty value is taken as the
        // new score for clickposition. Exceptions thrown while handling the value are shown in a
        // toast.
        CylafenCoreOnResult result = value -> {
            if (value == null) {
                return;
            }
            try {
                if (value.equals("refresh_H5_work_result")) {
                    openAllItemCompletedDialog(1, value);
                } else {
                    if (clickposition >= 0 && !TextUtils.isEmpty(value)) {
                        openAllItemCompletedDialog(2, value);
                    }
                }
            } catch (Exception e) {
                activity.showToast(value + "异常" + e.getMessage());
            }
        };

        // Each route group sends its own extra names. The model 58 screen gets catalog and unit
        // strings; the 13/19/20/51 group gets both spellings of the module id plus DoTimes and
        // HomeworkType; the exercise group gets MarketBookCatalogID and isDoWork.
        if (modelID.equals("58")) {
            // Passes a lambda that builds the ARouter postcard, together with the result handler,
            // to the activity's aRouter method.
            activity.aRouter(() ->
                    ARouter.getInstance().build(modelUrl).withString("ModuleID", moduleID).
                            withString("ModuleName", moduleName).withString("ModuleString", catalogName).withString("UnitString", "").
                            withString("BookID", bookID).
                            withBoolean("isOpenDialog", false).
                            withString("FirstCatalogID", catalogID).withString("SecondCatalogID", "").
                            withString("SetHomeworkID", setHomeworkID).withString("SetHomeworkItemID", setHomeworkItemID)
            , result);
        } else if (modelID.equals("13") || modelID.equals("19") || modelID.equals("20") || modelID.equals("51")) {
            activity.aRouter(() ->
                    ARouter.getInstance().build(modelUrl)
                            .withString("moduleId", moduleID)
                            .withString("ModuleID", moduleID)
                            .withString("ModuleName", moduleName)
                            .withString("SetHomeworkID", setHomeworkID)
                            .withString("SetHomeworkItemID", setHomeworkItemID)
                            .withInt("DoTimes", doTimes)
                            .withString("CatalogID", catalogID)
                            .withString("BookID", bookID)
                            .withString("CatalogName", catalogName)
                            .withBoolean("isDo", isDo)
                            .withString("ModelID", modelID)
                            .withInt("HomeworkType", HomeworkType)
            , result);
        } else if (modelID.equals("21") || modelID.equals("68") || modelID.equals("72") || modelID.equals("73") || modelID.equals("23") || modelID.equals("74")
                || modelID.equals("24")) {
            activity.aRouter(() ->
                    ARouter.getInstance().build(modelUrl).withString("ModuleID", moduleID).withString("ModelID", modelID)
                            .withString("ModuleName", moduleName)
                            .withString("MarketBookCatalogID", catalogID).
                            withString("SetHomeworkID", setHomeworkID).withString("SetHomeworkItemID", setHomeworkItemID)
                            .withString("BookID", "" + bookID).withBoolean("isDoWork", true)
            , result);
        }
    }

    // --------------------------其他交互



    public void destory() {
        // Drops the references to the activity, both list views, the path adapter, the doing-mode
        // item adapter and the item entity.
        activity = null;
        waylinearlistview = null;
        worklinearlistview = null;
        wayadapter = null;
        workadapter = null;
        worksheetsEntity = null;
    }
}
