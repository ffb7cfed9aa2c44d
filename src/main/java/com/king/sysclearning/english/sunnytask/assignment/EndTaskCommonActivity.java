/*
 * Runs one task's question pager. initVariables reads the catalog id, name and type from the
 * intent, and loadData posts a question-list request. The reply reaches handleMessage, which
 * passes the JSON to initJazzyPager to parse it, sort it, merge locally saved answers and fill the
 * ViewPager. Page listeners are stored by index in viewPagerListionerList, and page changes, pause
 * and resume, the completion check and teardown all go through that list. Submitting turns stored
 * answer records into upload beans for AssignmentQuestionAction, and its outcomes come back as
 * handler messages that open the report or show a failure fragment.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentRefreshEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.EndAssignmentReportsEntity;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentGoToService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentModuleService;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentQuestionAction;
import com.king.sysclearning.english.sunnytask.assignment.net.AssignmentConstant;
import com.zalrino.sunnytask.adapter.QuestionPageAdapter;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.bean.UploadHomeworkBean;
import com.zalrino.sunnytask.callback.MainActionListioner;
import com.zalrino.sunnytask.callback.MyHandlerCallBack;
import com.zalrino.sunnytask.callback.OnViewPagerListioner;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.fragment.SummitFailFragment;
import com.zalrino.sunnytask.utils.AdapterPageUtil;
import com.zalrino.sunnytask.utils.MediaPlayerUtil;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.Session;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.utils.TTHttpPostRequest;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.zalrino.sunnytask.widgets.FrameView;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;

import xl.kings.gif.ExtGifImageView;

public class EndTaskCommonActivity extends EndTaskBaseActivity implements View.OnClickListener,
        MyHandlerCallBack, ViewPager.OnPageChangeListener, MainActionListioner {
    /**
     * Created fresh on each submit, handed to the upload call, and later passed on to the report
     * screen by gotoReport; it is null until a submit starts.
     */
    EndAssignmentReportsEntity endAssignmentReportsEntity;
    /**
     * Cleared and rebuilt on each submit from database records whose parent id is neither null nor
     * empty.
     */
    public List<UploadHomeworkBean> uploadHomeworkBeans = new ArrayList<>();
    /**
     * Replaced by the merged list from handleHomeWorkBean; if a submit has no upload beans, it
     * keeps its earlier contents.
     */
    public List<UploadHomeworkBean> uploadHomeworkList = new ArrayList<>();
    /**
     * Passed along with the answer beans to handleUploadList and to the upload call.
     */
    public List<ReadRecord> ReadList = new ArrayList<>();
    public String StuTaskID;
    /**
     * Holds one slot per question page, filled with null in initJazzyPager so that set(index)
     * works. A slot stays null until setmViewPagerListioner fills it, and isComlpleed and
     * onDestroy skip null slots.
     */
    public ArrayList<OnViewPagerListioner> viewPagerListionerList = new ArrayList<OnViewPagerListioner>();
    /**
     * -1 means no unfinished page was found. isComlpleed resets it and then stores the onPosition
     * of the first listener that is not done, and goToFirstUndoPage reuses that value.
     */
    public int firstUnFinishPosition = -1;
    /**
     * Number of page listeners whose onResult was false in the last isComlpleed run.
     */
    public int numForUndone;
    /**
     * Listener of the selected page, set in onPageSelected; onPause and onResume use it to pause
     * or resume that page.
     */
    public OnViewPagerListioner mViewPagerListioner;
    public VoiceEvaluate voiceEvaluate;
    public AdapterPageUtil app;
    public GifDrawable gifImageView = null;
    public ExtGifImageView gifLoading;
    public RelativeLayout backImageView;
    public RelativeLayout submitBtn;
    public String mTaskName;
    public String type;
    public WeakReference<Activity> mReference = new WeakReference<Activity>(this);
    public ViewPager viewPager;
    public List<HomeworkEntity> localHomeworkBeans;
    public FragmentManager manager;
    public BroadcastReceiver myNetReceiver;
    public RelativeLayout rl_gif_synchronous;
    public Session session;
    /**
     * Index of the page treated as current. onPageSelected tells this page to call onState(false)
     * before it overwrites the value with the new position.
     */
    public int number = 0;
    /**
     * Last position from onPageScrolled; it is reset to -1 after each successful selection.
     */
    public int onPageScrolled = -1;
    /**
     * Sorted, locally merged questions that back the pager; a non-null value also makes loadData
     * return at once.
     */
    public ArrayList<Question> SortquestionList;
    /**
     * Unsorted copy parsed from the same JSON and passed to the upload call.
     */
    public ArrayList<Question> oldQuestion;
    public ArrayList<View> views = new ArrayList<View>();
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_homework_public_layout_backimg) {
            this.onBackPressed();
        } else if (id == R.id.item_homework_public_resultbtn) {
            MediaPlayerUtil.stop();
            // Submitting goes ahead only when isComlpleed returns true; otherwise a toast says the
            // task is not done yet.
            if (isComlpleed()) {
                OwnStatistics.markOnceModuleStatistics(this);
                SummitHomeWork();
            } else {
                ToastUtil.ToastString(getApplicationContext(), "还没有完成哦~");
            }
        }
    }
    /**
     * Read in initVariables; gotoReport opens the report screen only when this value is non-null.
     */
    AssignmentParamEntity schoolParamEntity;
    @Override
    protected void initVariables() {
        // The extra is stored under the canonical class name of AssignmentParamEntity.
        schoolParamEntity = (AssignmentParamEntity) getIntent().getSerializableExtra
                (AssignmentParamEntity.class.getCanonicalName());
        voiceEvaluate = new VoiceEvaluate(this);
        app = new AdapterPageUtil(this);
        Bundle bundle = getIntent().getExtras();
        // The name and type are read only when the bundle carries catalogId, so without it both
        // stay null.
        if (bundle != null && bundle.containsKey("catalogId")) {
            this.StuTaskID = bundle.getString("catalogId");
            mTaskName = bundle.getString("catalogName");
            type = bundle.getString("type");
            Log.e("ErrorDetailActivity", "StuTaskID===============" + StuTaskID);
            // The task id goes to module storage under the key taskID and also to shared
            // preferences.
            AssignmentModuleService.getInstance().iStorage().sharePreSave("taskID", StuTaskID);
            SharedPreferencesUtil.saveStuTaskID(StuTaskID);
        }
        // A missing id or type closes the screen, but finish does not end this method, so the
        // activity is still put into the session.
        if (StuTaskID == null || type == null) {
            ToastUtil.ToastString(getApplicationContext(), "传递参数不全");
            finish();
        }
        // Stored under "task" so other code can reach this activity; onDestroy calls
        // cleanUpSession.
        session = Session.getSession();
        session.put("task", this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // Once the list has been loaded, calling this again sends no new request.
        if (SortquestionList != null) return;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("CatalogID", StuTaskID);
        params.put("UserID", AssignmentModuleService.getInstance().iUser().getUserID());
        // IsDo is "0" for StuDetails and "1" for Exercise or StuDoWork; any other type sends no
        // IsDo. A null type throws here.
        if (type.equals("StuDetails")) {
            params.put("IsDo", "0");
        }
        if (type.equals("Exercise") || type.equals("StuDoWork")) {
            params.put("IsDo", "1");
        }
        String url = AssignmentModuleService.getInstance().iResource().getModuleIpAddress() + AssignmentConstant.GetQuestionList;
        // Nothing is returned here; the question-list JSON later reaches initJazzyPager through
        // handleMessage.
        new TTHttpPostRequest(this, url, params, true, 1);
    }

    public void initJazzyPager(String result) {
        // The raw JSON is written to a file named paramString before it is parsed.
        FileOperate.saveStringTofile(result, "paramString");
        Gson gson = new Gson();
        // The JSON is parsed twice, so oldQuestion keeps server order and holds objects separate
        // from the sorted list.
        oldQuestion = gson.fromJson(result,new TypeToken<List<Question>>() {}.getType());
        ArrayList<Question> SortquestionList = gson.fromJson(result, new TypeToken<List<Question>>() {
        }.getType());
        QuestionUtil questionUtil = new QuestionUtil();
        this.SortquestionList = questionUtil.SortQuestion(SortquestionList);
        if (type.equals("StuDoWork")) {
            localHomeworkBeans = DataBaseUtil.findUnSaveQuestionList(getApplicationContext());
            this.SortquestionList = questionUtil.getSaveDataFromDB(getApplicationContext(), this.SortquestionList, localHomeworkBeans);
        }
        // Every type except a StuDetails view from the net is merged here. That includes
        // StuDoWork, so its list goes through getSaveDataFromDB a second time.
        if (!isViewStuDetailsAndFromNet()) {
            localHomeworkBeans = DataBaseUtil.findUnSaveQuestionList(getApplicationContext());
            this.SortquestionList = questionUtil.getSaveDataFromDB(getApplicationContext(), this.SortquestionList, localHomeworkBeans);
        }
        // Adds one null placeholder per question, so setmViewPagerListioner can set listeners by
        // index.
        for (int i = 0; i < this.SortquestionList.size(); i++) {
            viewPagerListionerList.add(null);
        }
        // A limit of 1 keeps only the neighbouring pages alive next to the visible one.
        viewPager.setOffscreenPageLimit(1);
        QuestionPageAdapter adapter = new QuestionPageAdapter(getApplicationContext(), myHandler,this.SortquestionList, 0, type, voiceEvaluate, this);
        viewPager.setAdapter(adapter);
        // The first page is chosen before this class is added as a page-change listener, so the
        // jump does not run onPageSelected.
        goToFirstUndoPage();
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * True only when the intent's type extra is StuDetails and the boolean extra
     * StuDetails_View_From_Net is true. It reads the bundle itself, not the type field.
     */
    boolean isViewStuDetailsAndFromNet() {
        boolean isVI = false;
        Bundle bundle = getIntent().getExtras();
        String type = bundle.getString("type");
        boolean stuDetails = bundle.getBoolean("StuDetails_View_From_Net", false);
        if ("StuDetails".equals(type) && stuDetails) {
            isVI = true;
        }
        return isVI;
    }

    Thread viewThread = null;

    /**
     * Interrupts any earlier thread, then starts a loop that sleeps 800 ms and logs the current
     * page's question type and position. Exceptions inside the loop are printed and the loop goes
     * on.
     */
    private void initViewThread() {
        if (viewThread != null) {
            viewThread.interrupt();
        }
        viewThread = new Thread() {
            @Override
            public void run() {
                while (!this.interrupted()) {
                    try {
                        sleep(800);
                        if (viewPager != null) {
                            int position = viewPager.getCurrentItem();
                            Log.e("TaskBaseActivity", QuestionTypes.getType(SortquestionList.get(position).getQuestionModel().trim()).name() + "\t\t" +
                                    "\t+" + position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        viewThread.start();
    }

    /**
     * Works only for StuDoWork. It scans pages in order and jumps to the first unanswered one,
     * setting number to it. A page with small questions is unanswered if its model is in
     * SaveBigQueList and it has no StuAnswer. For other models, it is unanswered if any small
     * question has no StuAnswer or an empty answer text. A page without small questions is
     * unanswered when it has no StuAnswer.
     */
    protected void goToFirstUndoPage() {
        if (type.equals("StuDoWork")) {
            for (int i = 0; i < SortquestionList.size(); i++) {
                // If firstUnFinishPosition is already set, for example by an earlier isComlpleed,
                // the scan jumps straight to that page.
                if (firstUnFinishPosition < 0) {
                    if (SortquestionList.get(i).getSmallQuestions() != null) {
                        if (QuestionTypes.SaveBigQueList.contains(SortquestionList.get(i).getQuestionModel()) && SortquestionList.get(i).getStuAnswer() == null) {
                            firstUnFinishPosition = i;
                            number = firstUnFinishPosition;
                            viewPager.setCurrentItem(firstUnFinishPosition);
                            if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                submitBtn.setVisibility(View.VISIBLE);
                            }
                            break;
                        } else if (!QuestionTypes.SaveBigQueList.contains(SortquestionList.get(i).getQuestionModel())) {
                            for (int j = 0; j < SortquestionList.get(i).getSmallQuestions().size(); j++) {
                                if (SortquestionList.get(i).getSmallQuestions().get(j).getStuAnswer() == null) {
                                    firstUnFinishPosition = i;
                                    number = firstUnFinishPosition;
                                    viewPager.setCurrentItem(firstUnFinishPosition);
                                    if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                        submitBtn.setVisibility(View.VISIBLE);
                                    }
                                    // This break only leaves the small-question loop. On the next
                                    // outer pass, firstUnFinishPosition is set, so the else branch
                                    // jumps to the same page and stops.
                                    break;
                                } else if (StringUtils.isEmpty(SortquestionList.get(i).getSmallQuestions().get(j).getStuAnswer().getAnswer())) {
                                    firstUnFinishPosition = i;
                                    number = firstUnFinishPosition;
                                    viewPager.setCurrentItem(firstUnFinishPosition);
                                    if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                        submitBtn.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                            }
                        }

                    } else if (SortquestionList.get(i).getSmallQuestions() == null && SortquestionList.get(i).getStuAnswer() == null) {
                        firstUnFinishPosition = i;
                        number = firstUnFinishPosition;
                        viewPager.setCurrentItem(i);
                        if (i == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                            submitBtn.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                } else {
                    viewPager.setCurrentItem(firstUnFinishPosition);
                    if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                        submitBtn.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            // Nothing is unanswered, so the last page opens and submit is shown; for example, five
            // answered pages give number 4.
            if (firstUnFinishPosition == -1) {
                number = SortquestionList.size() - 1;
                viewPager.setCurrentItem(SortquestionList.size() - 1);
                submitBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The submit button appears when the last page is reached; it is not hidden here again.
        if (position == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
            submitBtn.setVisibility(View.VISIBLE);
        }
        MediaPlayerUtil.stop();
        try {
            // The previous page gets onState(false) unless the new page is 0 and the last scroll
            // also reported 0. A null slot throws, and the catch then skips the rest, so number
            // keeps its old value.
            if (onPageScrolled != position || position > 0)
                viewPagerListionerList.get(number).onState(false);
            number = position;
            viewPagerListionerList.get(position).onPageChange();
            mViewPagerListioner = viewPagerListionerList.get(position);
            onPageScrolled = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        onPageScrolled = arg0;
    }

    @Override
    public void setmViewPagerListioner(OnViewPagerListioner mViewPagerListioner, int viewIndex) {
        // Indexes beyond the placeholder list are ignored, so a listener registered before
        // initJazzyPager sized the list is dropped.
        if (viewIndex < viewPagerListionerList.size()) {
            viewPagerListionerList.set(viewIndex, mViewPagerListioner);
        }
        MediaPlayerUtil.stop();
    }

    public OnViewPagerListioner getmViewPagerListioner() {
        return mViewPagerListioner;
    }

    // 当"提交作业"被执行后调用该方法。
    // 在该方法内部中,将保存在数据库中的答题记录全部取出,并转换成"UploadHomeworkBean"对象,然后调用android接口开始上传数据
    @Override
    public void SummitHomeWork() {
        // 从数据库中获取数据并直接存放进List<>集合中
        List<HomeworkEntity> localHomeworkBeanList = DataBaseUtil
                .findUnSaveQuestionList(getApplicationContext());
        // List<UploadHomeworkBean>集合，用于将答题记录放进去
        uploadHomeworkBeans.clear();
        // 开始一题一题的遍历集合中的数据,并转换对象
        for (int i = 0; i < localHomeworkBeanList.size(); i++) {
            HomeworkEntity localHomeworkBean = localHomeworkBeanList.get(i);
            // Records with a null or empty parent id are left out of the upload.
            if (!"".equals(localHomeworkBean.getParentID())
                    && localHomeworkBean.getParentID() != null) {
                uploadHomeworkBeans.add(localHomeworkBean
                        .getUploadHomeworkBean(localHomeworkBean));
            }
        }
        // 处理上传集合数据,没有可上传的答题记录时提示并返回
        if (SortquestionList != null && !AssignmentQuestionAction.handleUploadList(uploadHomeworkBeans, ReadList)) {
            ToastUtil.ToastString(getApplicationContext(), "你没有做题噢~");
            return;
        }
        // 如果集合中有数据,结合题目列表处理答题集合,从而组合成一个新的集合
        if (uploadHomeworkBeans != null && uploadHomeworkBeans.size() != 0) {
            uploadHomeworkList.clear();
            // The clear affects the old list; the field then points to the list returned here.
            uploadHomeworkList = AssignmentQuestionAction
                    .handleHomeWorkBean(this, SortquestionList,
                            uploadHomeworkBeans);
        }
        // 调用android接口,将集合及相关答题数据作为参数传递进去,然后上传到服务器
        try {
            endAssignmentReportsEntity = new EndAssignmentReportsEntity();
            // Outcomes of the upload come back as messages through myHandler to handleMessage.
            AssignmentQuestionAction.AndroidUploadStuAnswerList(oldQuestion, endAssignmentReportsEntity, uploadHomeworkBeans,
                    uploadHomeworkList, ReadList, myHandler,
                    getApplicationContext(), this);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Asks each registered page listener for onResult; null slots, meaning pages never created,
     * count as done. Example: results true, false, null and false give false, numForUndone 2, and
     * the position of the first false listener. If an exception stops the loop, the result
     * gathered so far is returned.
     */
    public boolean isComlpleed() {
        boolean result = true;
        firstUnFinishPosition = -1;
        numForUndone = 0;
        try {
            for (int i = 0; i < viewPagerListionerList.size(); i++) {
                if (viewPagerListionerList.get(i) != null) {
                    if (viewPagerListionerList.get(i).onResult() == false) {
                        result = false;
                        numForUndone++;
                        if (firstUnFinishPosition < 0) {
                            firstUnFinishPosition = viewPagerListionerList.get(i).onPosition();
                        }
                        result = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // The shared player is stopped and released, and its static instance is set to null.
        MediaPlayerUtil.stop();
        MediaPlayerUtil.getInstance().release();
        MediaPlayerUtil.INSTANCE = null;
        FrameView.onDestrory();
        // All cleanup after the audio steps sits in one try, so one exception skips the remaining
        // steps, while super.onDestroy still runs.
        try {
            for (int i = 0; i < viewPagerListionerList.size(); i++) {
                if (viewPagerListionerList.get(i) != null) {
                    // Each created page gets a chance to tear down before the list is cleared.
                    viewPagerListionerList.get(i).onDestrory();
                }
            }
            viewPagerListionerList.clear();
            mViewPagerListioner = null;
            if (SortquestionList != null) {
                SortquestionList.clear();
                SortquestionList = null;
            }
            // Unregister for broadcasts
            if (myNetReceiver != null)
                unregisterReceiver(myNetReceiver);
            if (viewThread != null) {
                viewThread.interrupt();
            }
            if (viewPager != null) {
                ((ViewGroup) viewPager.getParent()).removeAllViews();
                viewPager.removeAllViews();
                viewPager = null;
            }
            session.cleanUpSession();
            app = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MediaPlayerUtil.stop();
        super.onPause();
        try {
            // Pauses the selected page with onState(true), or page 0 if nothing was selected yet;
            // an empty slot 0 throws and is caught.
            if (mViewPagerListioner != null) {
                mViewPagerListioner.onState(true);
            } else if (mViewPagerListioner == null && viewPagerListionerList.size() > 0) {
                viewPagerListionerList.get(0).onState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Mirrors onPause with onState(false), so the page paused there is resumed.
            if (mViewPagerListioner != null) {
                mViewPagerListioner.onState(false);
            } else if (mViewPagerListioner == null && viewPagerListionerList.size() > 0) {
                viewPagerListionerList.get(0).onState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            // With arg1 1, obj holds the question-list JSON; with arg1 2, the report opens.
            case 1048577:
                if (msg.arg1 == 1) {
                    IntentFilter intent = new IntentFilter();
                    intent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    initJazzyPager(msg.obj.toString());
                } else if (msg.arg1 == 2) {
                    gotoReport();
                }
                break;
            // Runs loadData again, which does nothing once the list is loaded.
            case 1048615:
                loadData();
                break;
            case 1991:
                gotoReport();
                break;
            case 1048578:
            // Both codes show obj's text as a toast.
            case 1048580:
                ToastUtil.ToastString(getApplicationContext(), msg.obj.toString());
                break;
            case 1048579:
                // arg1 1 shows a one-second tip; any other value adds the failure fragment and
                // re-enables submit.
                if (msg.arg1 == 1) {
                    MaterialDialog.showOneLineTipDialog("网络访问失败", 1000);
                } else {
                    if (manager == null) {
                        manager = getSupportFragmentManager();
                    }
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.add(R.id.fragment_container, new SummitFailFragment(), "submmitFragment");
                    // commitAllowingStateLoss lets the fragment be added even after the activity
                    // state was saved.
                    ft.commitAllowingStateLoss();
                    submitBtn.setEnabled(true);
                    MediaPlayerUtil.stop();
                }
                break;
        }
    }
    public void gotoReport() {
        // A sticky event stays stored for subscribers that register later, so screens created
        // after this one finishes still get the refresh.
        EventBus.getDefault().postSticky(new EndAssignmentRefreshEntity());
        if (schoolParamEntity != null)
            AssignmentGoToService.goEndAssignmentReportFragment(this, schoolParamEntity, endAssignmentReportsEntity);
        finish();
        MediaPlayerUtil.stop();
    }

    @Override
    public void onBackPressed() {
        // Back first pops the fragment back stack; the activity handles back itself only when the
        // stack is empty or the pop fails.
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            if(!getSupportFragmentManager().popBackStackImmediate()){
                super.onBackPressed();
            }
        }else super.onBackPressed();
    }
}
