/*
 * Confirmation screen for arranging homework. It loads the selected classes from shared
 * preferences and the homework list from a temp file, shows the class labels in a two-column grid,
 * and fills in a default title and deadline that depend on the host activity's type (1, 2 or any
 * other value). Reusable picker dialogs let the user change the deadline date and time. The chosen
 * date parts and time live in fields that the labels, the picker preselection and getDeadlineTime
 * all read, and the host activity reads the results back through the public getters.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.content.ArrangeClearEditText;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeClassInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeGradeInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeUtils;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Acts as its own click, date-set and time-set listener, so picker results come back into
 * onDateSet and onTimeSet.
 */
public class ArrangeConfirmContentFragment extends TaskBaseFragment implements View.OnClickListener, CalendarDatePickerDialogFragment.OnDateSetListener, RadialTimePickerDialogFragment.OnTimeSetListener {

    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    private static final String FRAG_TAG_TIME_PICKER = "timePickerDialogFragment";

    public static ArrangeConfirmContentFragment newInstance() {
        return new ArrangeConfirmContentFragment();
    }

    /**
     * Host activity, cast in onViewCreated; its getType() picks the branch used for the default
     * title, deadline and picker preselection.
     */
    private ArrangeConfirmContentActivity activity;

    @Onclick
    private TextView tv_deadline_date;

    @Onclick
    private TextView tv_deadline_week;

    @Onclick
    private TextView tv_deadline_time;

    @Onclick
    private PersonExtraSettingSwitchView sv_on_off;

    private TextView tv_classes;

    private TextView tv_deadline_title;

    private TextView tv_rank;

    private PercentRelativeLayout prl_deadline;

    private ArrangeClearEditText edittext_arrange_title;

    private EditText et_leave_msg;

    private TextView tv_leave_msg;

    private TextView tv_leave_msg_num;

    private PercentRelativeLayout leave_msg_lay;
    private PercentRelativeLayout rank_lay;

    /**
     * Created the first time the date picker opens and reused afterwards; while it is still null,
     * getDeadlineTime works out the default date itself.
     */
    CalendarDatePickerDialogFragment cdp;

    /**
     * Created the first time the time picker opens and reused afterwards.
     */
    RadialTimePickerDialogFragment rtpd;

    private RecyclerView rv_classes;

    private ArrangeShowClassAdapter adapter;

    /**
     * Labels built by getGradeNames; the same list instance is cleared and refilled on each load.
     */
    List<String> classNames;

    /**
     * Stays null if the first load fails, because the catch leaves the field unchanged.
     */
    List<ArrangeHomeWorkInfo> homeWorkInfos;

    List<ArrangeGradeInfo> gradeInfos;

    /**
     * 0 means no date has been picked yet; createDataPicker then preselects the type's default
     * date instead.
     */
    private int year = 0;

    /**
     * Zero-based month as delivered by the date picker, so August is stored as 7.
     */
    private int monthOfYear = 0;

    private int dayOfMonth = 0;

    /**
     * The deadline time defaults to 23:59 until onTimeSet changes it; the labels, the time
     * picker's start value and getDeadlineTime all read these two fields.
     */
    private int hour = 23;

    private int minute = 59;

    private ImageView iv_arrow;

    /**
     * Kept so initView can remove the previous watcher before it adds a new one.
     */
    private TextWatcher leaveMsgWatcher;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_confirm_content_fragment;
    }

    @Override
    public void onViewCreated(View mView) {
        // Throws ClassCastException unless the host is an ArrangeConfirmContentActivity.
        activity = (ArrangeConfirmContentActivity) rootActivity;
        showContentView();
        // Both loads must run before initView, which reads classNames and homeWorkInfos.
        getGradeNames();
        getHomeWorkInfoInLocal();
        initView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGradeNames();
        getHomeWorkInfoInLocal();
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view == sv_on_off) {
            // Only the switch state matters to the result: getIsShowRank reads isOpened().
            sv_on_off.toggleSwitch(sv_on_off.isOpened());
        } else if (view == tv_deadline_date) {
            createDataPicker();
        } else if (view == tv_deadline_week) {
            // The weekday label opens the same date picker as the date label.
            tv_deadline_date.performClick();
        } else if (view == tv_deadline_time) {
            createTimePicker();
        }
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        // The picker month is zero-based, so a stored 7 is shown as 8月.
        tv_deadline_date.setText((monthOfYear + 1) + "月" + dayOfMonth + "日");
        tv_deadline_week.setText(ArrangeUtils.getWeek(dialog.getSelectedDay().getDateInMillis()));
    }

    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // Pads each part to two digits, so 9 and 5 are shown as 09:05.
        tv_deadline_time.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
    }


    public List<ArrangeHomeWorkInfo> getHomeWorkInfos() {
        return homeWorkInfos;
    }

    public List<ArrangeGradeInfo> getGradeInfos() {
        return gradeInfos;
    }

    /**
     * Encodes the rank switch as "1" for on and "0" for off.
     */
    public String getIsShowRank() {
        return sv_on_off.isOpened() ? "1" : "0";
    }


    public String getContentTitle() {
        return edittext_arrange_title.getText().toString().trim();
    }

    public String getDeadlineTime() {
        long dateInMillis;
        // cdp stays null until the date picker has been opened once, so the per-type default date
        // is recomputed here.
        if (cdp == null) {
            if (activity.getType() == 1) {
                // Only the year, month and day of the parsed value are used, so the 06:00 part is
                // dropped; Joda month 8 becomes 7 for the zero-based CalendarDay.
                DateTime dateTime = DateTime.parse(DateTime.now().getYear() + "-08-31T06:00");
                dateInMillis = new MonthAdapter.CalendarDay(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth()).getDateInMillis();
            } else if (activity.getType() == 2) {
                // Three days ahead on the device clock; Calendar.MONTH is already zero-based, so
                // no adjustment is needed.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 3);
                int year = cal.get(Calendar.YEAR);
                int mon = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                dateInMillis = new MonthAdapter.CalendarDay(year, mon, day).getDateInMillis();
            } else {
                // Today, taken from the server time when it is available.
                DateTime nowTime = getNowTime();
                dateInMillis = new MonthAdapter.CalendarDay(nowTime.getYear(), nowTime.getMonthOfYear() - 1, nowTime.getDayOfMonth()).getDateInMillis();
            }
        } else {
            dateInMillis = cdp.getSelectedDay().getDateInMillis();
        }
        // Adds the time of day in milliseconds to the date's milliseconds. The default 23:59 gives
        // (23*60+59)*60*1000 = 86,340,000, which is the largest value possible and fits in an int.
        long timeMillis = dateInMillis + (hour * 60 + minute) * 60 * 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(timeMillis));
    }

    public String getLeaveMsg() {
        try {
            String msg = et_leave_msg.getText().toString();
            // An empty box, or any exception while reading it, falls back to the default message
            // from resources.
            if (TextUtils.isEmpty(msg)) {
                return iResource().getString("arrange_teacher_leave_msg_default");
            }
            return msg;
        } catch (Exception e) {
            return iResource().getString("arrange_teacher_leave_msg_default");
        }
    }

    /**
     * Builds one "grade + class" label for each selected class. The kept list is cleared first,
     * so each call rebuilds it.
     */
    private void getGradeNames() {
        if (classNames == null) {
            classNames = new ArrayList<>();
        }
        classNames.clear();
        // Reloads gradeInfos from storage before each rebuild, so getGradeInfos returns whatever
        // was loaded last.
        getGradeInfoInLocal();
        if (gradeInfos != null) {
            for (ArrangeGradeInfo info : gradeInfos) {
                if (info.getClasses() != null) {
                    for (ArrangeClassInfo classInfo : info.getClasses()) {
                        if (classInfo.isSelect()) {
                            classNames.add(info.getGradeName() + classInfo.getClassName());
                        }
                    }
                }
            }
        }
    }

    private void getGradeInfoInLocal() {
        try {
            // The grade list is kept as JSON in shared preferences under this key;
            // ArrangeEnterActivity removes the same key. On failure the exception is printed and
            // gradeInfos keeps its previous value.
            String s = iStorage().sharePreGet("gradeInfosFile.txt");
            gradeInfos = new Gson().fromJson(s, new TypeToken<List<ArrangeGradeInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前作业内容
     */
    private void getHomeWorkInfoInLocal() {
        try {
            // The homework list is read as JSON from this file in the temp directory, which
            // ArrangeEnterActivity deletes when it runs.
            String currentHomeWorkInfo = iStorage().getStringFromPath(iStorage().getTempDir() + File.separator + "homeworkInfosFile.txt");
            DatabaseUtil.getString(rootActivity, "homeworkInfosFile.txt");
            homeWorkInfos = new Gson().fromJson(currentHomeWorkInfo, new TypeToken<List<ArrangeHomeWorkInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // The decoration and layout manager are set only when the adapter is first created; adding
        // the decoration again on each refresh would stack the spacing.
        if (adapter == null) {
            adapter = new ArrangeShowClassAdapter(classNames);
            rv_classes.setAdapter(adapter);
            rv_classes.addItemDecoration(new ArrangeSpaceItemDecoration(30));
            rv_classes.setLayoutManager(new GridLayoutManager(activity, 2));
        } else {
            adapter.setClassNames(classNames);
        }

        // initView runs on every refresh, so the old watcher is removed first; otherwise each
        // refresh would add another counter update.
        et_leave_msg.removeTextChangedListener(leaveMsgWatcher);
        leaveMsgWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int num = et_leave_msg.getText().length();
                // Shows the current length against 200, so a 37-character message reads (37/200).
                tv_leave_msg_num.setText("(" + num + "/200)");
            }
        };
        et_leave_msg.addTextChangedListener(leaveMsgWatcher);
        // Type 1: the deadline date is the 31st of August of the current year, and the title is
        // locked.
        if (activity.getType() == 1) {
            DateTime dateTime = DateTime.parse(DateTime.now().getYear() + "-08-31T06:00");
            tv_deadline_date.setText(dateTime.getMonthOfYear() + "月" + dateTime.getDayOfMonth() + "日");
            tv_deadline_week.setText(ArrangeUtils.getWeek(dateTime.getMillis()));
            tv_deadline_time.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
            edittext_arrange_title.setClearDrawableGone(true);
            // Requires at least one selected class, because the title starts with the first class
            // label.
            edittext_arrange_title.setText(classNames.get(0) + " " + activity.getExerciseName());
            // Clearing both focus flags makes the title read-only for this type.
            edittext_arrange_title.setFocusable(false);
            edittext_arrange_title.setFocusableInTouchMode(false);
        } else if (activity.getType() == 2) {
            // Type 2: the deadline is three days from now on the device clock, with the time shown
            // as 23:59.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 3);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            tv_deadline_date.setText(sdf.format(cal.getTime()));
            tv_deadline_week.setText(ArrangeUtils.getStringWeek(cal));
            tv_deadline_time.setText("23:59");
            ArrangeBookInfo arrangeBookInfo = activity.getBookInfoInLocal();
            edittext_arrange_title.setText(arrangeBookInfo.getDigitalBookName() + " " + activity.getExerciseName());
            // This type hides the leave-message and rank sections, though the getters still read
            // their views.
            leave_msg_lay.setVisibility(View.GONE);
            rank_lay.setVisibility(View.GONE);
            tv_leave_msg.setVisibility(View.GONE);
        } else {
            // Other types: today's date on the device clock, with the title taken from the
            // homework list.
            DateTime dateTime = DateTime.now();
            tv_deadline_date.setText((dateTime.getMonthOfYear()) + "月" + (dateTime.getDayOfMonth()) + "日");
            tv_deadline_week.setText(ArrangeUtils.getWeek(dateTime.getMillis()));
            tv_deadline_time.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
            if (homeWorkInfos != null && homeWorkInfos.size() > 0) {
                // Sorts the list in place by ArrangeHomeWorkInfo's own ordering, so
                // getHomeWorkInfos afterwards returns it in this order.
                Collections.sort(homeWorkInfos);
                // Fallback title, used when no item has a selected module.
                String contentTitle = homeWorkInfos.get(0).getBook().getDigitalBookName();
                for (ArrangeHomeWorkInfo homeworkInfo : homeWorkInfos) {
                    // The first item in sorted order that has at least one selected module sets
                    // the title; model type "1" also appends the combined catalogue title.
                    if (homeworkInfo.getSelectModuleNum() > 0) {
                        if ("1".equals(homeworkInfo.getProperty().getModelType())) {
                            contentTitle = homeworkInfo.getBook().getDigitalBookName() + " " + ArrangeUtils.getCombinateTitle(homeworkInfo.getCatalogue());
                        } else {
                            contentTitle = homeworkInfo.getBook().getDigitalBookName();
                        }
                        break;
                    }
                }
                edittext_arrange_title.setText(contentTitle);
            }
        }


    }

    private DateTime getNowTime() {
        // ServiceTime is read as a millisecond string; when it is empty the device clock is used
        // instead.
        String timeStr = (String) iStorage().getGlobalParam("ServiceTime");
        if (!TextUtils.isEmpty(timeStr)) {
            return new DateTime(Long.parseLong(timeStr));
        }
        return DateTime.now();
    }

    private void createDataPicker() {
        //禁用当天前的日期
        DateTime startDate = getNowTime();
        // Allows dates from today up to the same day next year; the Joda month is shifted down by
        // one for the zero-based CalendarDay.
        MonthAdapter.CalendarDay minDateTime = new MonthAdapter.CalendarDay(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
        MonthAdapter.CalendarDay maxDateTime = new MonthAdapter.CalendarDay(startDate.getYear() + 1, startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
        if (cdp == null) {
            cdp = new CalendarDatePickerDialogFragment();
        }

        cdp
                .setOnDateSetListener(this)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setDateRange(minDateTime, maxDateTime)
                .setDoneText("确定")
                .setCancelText("取消");
        // A date the user has already picked takes priority over the type's default.
        if (year > 0) {
            cdp.setPreselectedDate(year, monthOfYear, dayOfMonth);
        } else {
            if (activity.getType() == 1) {
                // Month 7 is August in the picker's zero-based months, matching the type-1 default
                // in initView.
                cdp.setPreselectedDate(startDate.getYear(), 7, 31);
            } else if (activity.getType() == 2) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 3);
                cdp.setPreselectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            } else {
                cdp.setPreselectedDate(startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth());
            }
        }
        // The same dialog instance is shown again on every tap, with its range and preselection
        // refreshed above.
        cdp.show(getFragmentManager(), FRAG_TAG_DATE_PICKER);
    }

    private void createTimePicker() {
        if (rtpd == null) {
            rtpd = new RadialTimePickerDialogFragment();
        }
        // Starts from the current hour and minute and forces the 24-hour format, matching the HH
        // labels.
        rtpd.setOnTimeSetListener(this)
                .setStartTime(hour, minute)
                .setForced24hFormat()
                .setDoneText("确定")
                .setCancelText("取消");
        rtpd.show(getFragmentManager(), FRAG_TAG_TIME_PICKER);
    }


    @Override
    public String getModuleName() {
        return "arrange";
    }
}
