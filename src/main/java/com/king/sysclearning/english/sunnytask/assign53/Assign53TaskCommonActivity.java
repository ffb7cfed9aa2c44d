/*
 * Loads one homework catalog's questions from the server and shows them one per pager page. It
 * then tracks which pages are answered and uploads the answers. The catalog extras are read in
 * initVariables, and loadData posts a request whose reply comes back through handleMessage into
 * initJazzyPager. There the JSON is parsed, sorted and merged with progress saved in the local
 * database, and the pager is built. Each page registers a listener into viewPagerListionerList at
 * its own index. Page changes, pause/resume, completion checks and destroy all go through that
 * shared list. Submission reads saved answers back from the database, completes them and uploads.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.king.sysclearning.english.sunnytask.assign53.net.Assign53QuestionUtil;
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
import com.zalrino.sunnytask.utils.NetPostUtils;
import com.zalrino.sunnytask.utils.QuestionUtil;
import com.zalrino.sunnytask.utils.Session;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.zalrino.sunnytask.widgets.FrameView;
import com.sz.syslearning.R;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;

import xl.kings.gif.ExtGifImageView;

/**
 * Its own initViews does nothing, so a subclass must inflate the layout and assign viewPager,
 * submitBtn and backImageView before loadData's reply reaches initJazzyPager.
 */
public class Assign53TaskCommonActivity extends Assign53TaskBaseActivity implements View.OnClickListener, MyHandlerCallBack, MainActionListioner, ViewPager.OnPageChangeListener {

    // 顶部的返回"<"箭头按钮
    public RelativeLayout backImageView;
    // 作业或考试题的类型 练习"Exercise" 作业："StuDoWork" 详情: "StuDetails"
    public String type;
    public ViewPager viewPager;
    // 右侧提交按钮布局
    public RelativeLayout submitBtn;
    //服务器给的原始存放空间
    public ArrayList<Question> questionList;

    //本地的存放空间
    public ArrayList<Question> SortquestionList;

    public RelativeLayout rl_gif_synchronous;
    public ExtGifImageView gifLoading;
    public GifDrawable gifImageView = null;


    /**
     * Progress rows read from the local database in initJazzyPager and merged into
     * SortquestionList.
     */
    public List<HomeworkEntity> localHomeworkBeans;

    /**
     * Count of registered pages whose onResult() was false, recomputed by every isComlpleed call.
     */
    public int numForUndone;

    //避免Activity内存泄露
    public WeakReference<Activity> mReference = new WeakReference<Activity>(this);
    /**
     * Fetched lazily the first time a submit-failure fragment is shown.
     */
    public FragmentManager manager;
    public BroadcastReceiver myNetReceiver;
    public AdapterPageUtil app;
    /**
     * Taken from the "catalogId" extra and sent as CatalogID in the question request.
     */
    public String StuTaskID;
    //作业名
    public String mTaskName;
    /**
     * Index of the page last given onPageChange; onPageSelected uses it to reach the previously
     * shown page before overwriting it.
     */
    public int number = 0;
    public OnViewPagerListioner mViewPagerListioner;
    /**
     * Last position reported by onPageScrolled, or -1 after a selection has been handled.
     */
    public int onPageScrolled = -1;

    //传到服务器的json
    public List<UploadHomeworkBean> uploadHomeworkBeans = new ArrayList<>();
    /**
     * Replaced in SummitHomeWork by the list built from SortquestionList and uploadHomeworkBeans.
     */
    public List<UploadHomeworkBean> uploadHomeworkList = new ArrayList<>();
    /**
     * Passed to both the completion step and the upload call during submission.
     */
    public List<ReadRecord> ReadList = new ArrayList<>();

    /**
     * One slot per question page, pre-filled with null and replaced as each page registers; pages
     * never registered stay null.
     */
    public ArrayList<OnViewPagerListioner> viewPagerListionerList = new ArrayList<>();
    /**
     * Shared session that holds this activity under "task" until onDestroy cleans it up.
     */
    public Session session;

    public final String TAG = "ErrorDetailActivity";

    public ArrayList<View> views = new ArrayList<View>();
    Thread viewThread = null;

    // 显示录音评测的页面
    public VoiceEvaluate voiceEvaluate;

    /**
     * Left empty here; subclasses do the layout inflation and view binding.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initVariables() {
        // Created before the adapter, which receives it in initJazzyPager.
        voiceEvaluate=new VoiceEvaluate(Assign53TaskCommonActivity.this);
        app = new AdapterPageUtil(Assign53TaskCommonActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The three fields are read only when "catalogId" is present; otherwise StuTaskID
            // stays null and the check below sends the user back to the selection screen.
            if (bundle.containsKey("catalogId")) {
                StuTaskID = bundle.getString("catalogId");
                mTaskName = bundle.getString("catalogName");
                type = bundle.getString("type");
                Log.e("ErrorDetailActivity", "StuTaskID===============" + StuTaskID);
                // The id is stored under "taskID" so that handleMessage can read it back when it
                // opens the report screen.
                Assign53ModuleService.getInstance().iStorage().sharePreSave("taskID", StuTaskID);
                SharedPreferencesUtil.saveStuTaskID(StuTaskID);
            }
        }
        if (StuTaskID == null || type == null) {
            ToastUtil.ToastString(getApplicationContext(), "传递参数不全");
            startActivity(new Intent(getApplicationContext(), Assign53MainSelectActivity.class));
            finish();
        }

        session = Session.getSession();
        // Publishes this activity in the shared session under "task".
        session.put("task", this);
    }

    @Override
    protected void loadData() {
        // Once the sorted list exists, a reload request does nothing; a fetch happens only before
        // the first load or after onDestroy has nulled the list.
        if (SortquestionList != null) {
            return;
        } else {
            HashMap<Object, Object> task = new HashMap<Object, Object>();
            task.put("CatalogID", StuTaskID);
            task.put("UserID", Assign53ModuleService.getInstance().iUser().getUserID());
            // Details mode sends IsDo "0", exercise and homework send "1", and any other type
            // sends no IsDo at all.
            if (type.equals("StuDetails")) {
                task.put("IsDo", "0");
            }
            if (type.equals("Exercise") ||
                    type.equals("StuDoWork")) {
                task.put("IsDo", "1");
            }
            final String itemCataloguesStr = Assign53ModuleService.getInstance().iResource().getModuleIpAddress() + "/NewAPI/Question/GetQuestionList";
            // The request reports back through myHandler, so the reply is processed in
            // handleMessage.
            NetPostUtils itemBooksUtils = new NetPostUtils(this, itemCataloguesStr, task, myHandler, 1);
            itemBooksUtils.execute();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_homework_public_layout_backimg:
                // The back arrow leaves the same way as the hardware back key: exercise and
                // homework reopen the selection screen, details just closes.
                if (type.equals("Exercise") ||
                        type.equals("StuDoWork")) {
                    startActivity(new Intent(getApplicationContext(), Assign53MainSelectActivity.class));
                    finish();
                } else if (type.equals("StuDetails")) {
                    finish();
                }
                break;
            case R.id.item_homework_public_resultbtn:
                // Audio is stopped first, so it does not keep playing while the completion check
                // runs or the upload starts.
                MediaPlayerUtil.stop();
                // Submission starts only when every registered page reports it is answered;
                // otherwise a "not finished" toast is shown.
                if (isComlpleed()) {
                    SummitHomeWork();
                } else {
                    ToastUtil.ToastString(getApplicationContext(), "还没有完成哦~");
                }
                break;
        }
    }

    //加载作业
    public void initJazzyPager(String questionListString) {
        // The TypeToken keeps the generic element type, so Gson builds Question objects rather
        // than maps.
        Gson gson = new Gson();
        Type listtype = new TypeToken<List<Question>>() {
        }.getType();
        //获取服务器返回的作业信息列表
        questionList = gson.fromJson(questionListString, listtype);
        //QuestionUtil工具类处理,生成排序后的列表
        QuestionUtil questionUtil = new QuestionUtil();
        SortquestionList = questionUtil.SortQuestion(questionList);
        //从 数据库步骤以下,是 为了将本地已经保存了的题目做 标记
        //从数据库取出保存进去的题型（只取出了 homeworkID,否则为0）
        localHomeworkBeans = DataBaseUtil.findUnSaveQuestionList(getApplicationContext());
        //把问答题STUANSWER集合的homeworkID字段 设置为从数据库取出保存进去的题型 的HomeworkID值,标记此题做到第几步
        SortquestionList = questionUtil.getSaveDataFromDB(getApplicationContext(), SortquestionList, localHomeworkBeans);
        //初始化监听
        for (int i = 0; i < SortquestionList.size(); i++) {
            // Reserves one null slot per question, e.g. five questions give five nulls, so
            // setmViewPagerListioner can set any index below the size.
            viewPagerListionerList.add(null);
        }

        // The adapter starts at index 0 and gets the handler, mode, evaluator and this activity,
        // through which pages register listeners.
        viewPager.setAdapter(new Assign53TaskPageAdapter(getApplicationContext(), myHandler, SortquestionList, 0, type,voiceEvaluate,this));
        // The jump runs before this activity is added as a page listener, so the initial move does
        // not go through onPageSelected here.
        goToFirstUndoPage();
        viewPager.addOnPageChangeListener(this);
    }

    //拓展 传递ViewPager作用

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageSelected(final int position) {

        // On the last page in homework mode the submit button is shown; nothing here hides it
        // again.
        if (position == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
        submitBtn.setVisibility(View.VISIBLE);
        }

        MediaPlayerUtil.stop();
        try {
            //避免 连续左右切换造成 调用方法延时问题
            if ((onPageScrolled != position || position > 0)) {
                // A null slot throws here; the catch then leaves number and mViewPagerListioner
                // pointing at the old page.
                viewPagerListionerList.get(number).onState(false);
            }
            number = position;
            viewPagerListionerList.get(position).onPageChange();
            if (viewPagerListionerList.size() > position)
                mViewPagerListioner = viewPagerListionerList.get(position);
            // Resets the scroll sentinel so the next selection is judged only on new scroll
            // events.
            onPageScrolled = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keeps the latest scroll position for the check in onPageSelected.
        onPageScrolled = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //开启一个线程 检测元素间的切换
    private void initViewThread() {
        if (viewThread != null) {
            viewThread.interrupt();
        }
        viewThread = new Thread() {
            public void run() {
                while (!this.interrupted()) {
                    try {
                        Thread.sleep(800);
                        int position = viewPager.getCurrentItem();
                        String typeString = QuestionTypes.getType(SortquestionList.get(position).getQuestionModel().trim()).name() + "\t\t\t+" + position;
                        Log.e("TaskBaseActivity", typeString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        viewThread.start();
    }

    //点击title区域 快速切换到 第一道没有做的题目
    public int firstUnFinishPosition = -1;

    /**
     * Only homework mode moves the pager. Save-list question types count as undone when their
     * top-level answer is null. Other types with small questions count as undone when any small
     * question has a null or empty answer. Types without small questions count as undone when
     * their answer is null.
     */
    public void goToFirstUndoPage() {
        //如果作为类型为作业,
        if (type.equals("StuDoWork")) {
            // 有小题目、第一大题型在保存列表、大题型下有小题目、小题目无作答、小题目答案为空、保留第一次出现位置
            for (int i = 0; i < SortquestionList.size(); i++) {
                // If the field is already at least 0, e.g. from an earlier isComlpleed call, the
                // first pass skips the scan and jumps straight to the stored position.
                if (firstUnFinishPosition < 0) {
                    // 如果有小题目
                    if (SortquestionList.get(i).getSmallQuestions() != null) {
                        // 如果在QuestionTypes的保存大题型中,且最上层的stuAnswer为空
                        if (QuestionTypes.SaveBigQueList.contains(SortquestionList.get(i).getQuestionModel())
                                && SortquestionList.get(i).getStuAnswer() == null) {
                            firstUnFinishPosition = i;
                            number=firstUnFinishPosition;
                            viewPager.setCurrentItem(firstUnFinishPosition);
                            if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                submitBtn.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        // 如果不在保存大题型中
                        else if (!QuestionTypes.SaveBigQueList.contains(SortquestionList.get(i).getQuestionModel())) {
                            // A break inside this loop leaves only this inner loop; the next outer
                            // pass then takes the else branch, sets the same page again and stops.
                            for (int j = 0; j < SortquestionList.get(i).getSmallQuestions().size(); j++)
                            // 小题没有作答或答案为空
                            {
                                if (SortquestionList.get(i).getSmallQuestions().get(j).getStuAnswer() == null) {
                                    firstUnFinishPosition = i;
                                    number=firstUnFinishPosition;
                                    viewPager.setCurrentItem(firstUnFinishPosition);
                                    if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                        submitBtn.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                } else if (StringUtils.isEmpty(SortquestionList.get(i).getSmallQuestions().get(j).getStuAnswer().getAnswer())) {
                                    firstUnFinishPosition = i;
                                    number=firstUnFinishPosition;
                                    // 大题索引
                                    viewPager.setCurrentItem(firstUnFinishPosition);
                                    if (firstUnFinishPosition == SortquestionList.size() - 1 && type.equals("StuDoWork")) {
                                        submitBtn.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    //如果没有小题目并且没有作答
                    else if (SortquestionList.get(i).getSmallQuestions() == null && SortquestionList.get(i).getStuAnswer() == null) {
                        firstUnFinishPosition = i;
                        number=firstUnFinishPosition;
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
            //如果没有未完成的题目,就跳到最后一题
            if (firstUnFinishPosition == -1) {
                number=SortquestionList.size()-1;
                viewPager.setCurrentItem(SortquestionList.size() - 1);
                submitBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    //拓展 传递接口作用
    @Override
    public void setmViewPagerListioner(OnViewPagerListioner m, int index) {
        // A registration whose index is at or beyond the slot count is dropped, e.g. any call made
        // before initJazzyPager has filled the list.
        if (index < viewPagerListionerList.size()) {
            viewPagerListionerList.set(index, m);
        }
        MediaPlayerUtil.stop();
    }

    public OnViewPagerListioner getmViewPagerListioner() {
        return mViewPagerListioner;
    }

    @Override
    public void SummitHomeWork() {
        //填充homeworkBeans
        ArrayList<HomeworkEntity> temphomeworkBeans = (ArrayList<HomeworkEntity>) DataBaseUtil.findUnSaveQuestionList(getApplicationContext());
        // A null result means nothing was saved, so submission ends with a toast.
        if(temphomeworkBeans == null){
            ToastUtil.ToastString(Assign53TaskCommonActivity.this,"没有题目，无需提交！");
            return;
        }
        // Cleared first so that repeated submits do not add the same answers twice.
        uploadHomeworkBeans.clear();
        for (int i = 0; i < temphomeworkBeans.size(); i++) {
            HomeworkEntity homeworkBean = temphomeworkBeans.get(i);
            UploadHomeworkBean uploadBean = homeworkBean.getUploadHomeworkBean(homeworkBean);
            uploadHomeworkBeans.add(uploadBean);
        }
        //处理泛读和精听的作业补全
        if (SortquestionList != null) {
            // A false result from the completion step is treated as "nothing answered", and
            // submission stops.
            if (!Assign53QuestionUtil.handleUploadList(uploadHomeworkBeans, ReadList)) {
                ToastUtil.ToastString(getApplicationContext(), "你没有做题噢~");
                return;
            }
        }

        if (uploadHomeworkBeans!=null&&uploadHomeworkBeans.size()!=0){
            uploadHomeworkList.clear();
            uploadHomeworkList = Assign53QuestionUtil.handleHomeWorkBean(SortquestionList, uploadHomeworkBeans);
        }
        try {
            // The outcome is reported through myHandler and handled in handleMessage.
            Assign53QuestionUtil.AndroidUploadStuAnswerList(uploadHomeworkBeans,uploadHomeworkList, ReadList, myHandler, getApplicationContext(),this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否做完
     */
    public boolean isComlpleed() {
        // 获取第一个未完成位置
        firstUnFinishPosition = -1;
        // 标记未完成
        numForUndone = 0;
        // Starts true and turns false at the first unanswered page; null slots are skipped, so
        // pages that never registered count as done.
        boolean lock = true;
        //遍历所有监听 判断是否都作答
        try {
            for (int m = 0; m < viewPagerListionerList.size(); m++) {
                //多次返回 判断是否都做完了
                if(viewPagerListionerList.get(m)!=null){
                    // E.g. with three registered pages where pages 1 and 2 answer false:
                    // numForUndone ends at 2, firstUnFinishPosition takes page 1's onPosition(),
                    // and false is returned.
                    if (!viewPagerListionerList.get(m).onResult()) {
                        //对未做完的题目计数
                        lock = false;
                        numForUndone = numForUndone + 1;
                        //  标志首次未做完题目的序列号
                        if (firstUnFinishPosition < 0) {
                            firstUnFinishPosition = viewPagerListionerList.get(m).onPosition();
                            lock = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 如果为true则已经全部做完可以提交
        return lock;
    }

    @Override
    protected void onDestroy() {

        // Stops and releases the shared player and clears its static instance, so the next user
        // creates a fresh one.
        MediaPlayerUtil.stop();
        MediaPlayerUtil.getInstance().release();
        MediaPlayerUtil.INSTANCE=null;
        FrameView.onDestrory();
        try{
            // Each registered page gets onDestrory before the list is cleared; null slots are
            // skipped.
            for (int m = 0; m < viewPagerListionerList.size(); m++) {
                if(viewPagerListionerList.get(m)!=null){
                    viewPagerListionerList.get(m).onDestrory();
                }
            }
            viewPagerListionerList.clear();

            mViewPagerListioner = null;
            if (SortquestionList != null) {
                SortquestionList.clear();
                SortquestionList = null;
            }

            if (myNetReceiver != null) {
                unregisterReceiver(myNetReceiver);
            }
            if (viewThread != null) {
                viewThread.interrupt();
            }
            if (viewPager != null) {
                ((ViewGroup) viewPager.getParent()).removeAllViews();
                viewPager.removeAllViews();
                viewPager = null;
            }
            session.cleanUpSession();
            app=null;
        }catch (Exception e){
            e.printStackTrace();
        }
        // All cleanup above is wrapped in one try, so a failure part-way still reaches the
        // framework's onDestroy.
        super.onDestroy();
    }

       /**
        * Consumes the back key on key-down in every mode and navigates like the back arrow; other
        * keys go to the superclass.
        */
       @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上任何一个键就会触发一次KeyEvent键盘事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //监听到退出键时 判断是作业还是练习
            if (type.equals("Exercise") ||
                    type.equals("StuDoWork")) {
                startActivity(new Intent(getApplicationContext(), Assign53MainSelectActivity.class));
                finish();
            } else if (type.equals("StuDetails")) {
                //如果为详情表示退出activity
                finish();
            }
            //返回true,不执行父类点击事件
            return true;
        }
        //其他按键交给父类处理
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The selected page, or page 0 if none was selected yet, gets onState(true); a null page-0
     * slot throws and is caught.
     */
    @Override
    protected void onPause() {
        MediaPlayerUtil.stop();
        super.onPause();
       try {
            if( mViewPagerListioner!=null){
                mViewPagerListioner.onState(true);
            }else if(mViewPagerListioner==null&&viewPagerListionerList.size()>0){
                viewPagerListionerList.get(0).onState(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Mirrors onPause and sends onState(false) to the same page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if( mViewPagerListioner!=null){
                mViewPagerListioner.onState(false);
            }else if(mViewPagerListioner==null&&viewPagerListionerList.size()>0){
                viewPagerListionerList.get(0).onState(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles replies from the question request and the upload, plus reload requests.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x100027:
                //重新请求作业数据
                loadData();
                break;
            //服务器返回json 数据
            case 0x100001:
                // arg1 1 carries the question JSON used to build the pager; arg1 2 opens the
                // report for the stored task id and closes this screen.
                if (msg.arg1 == 1) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    initJazzyPager(msg.obj.toString());
                } else if (msg.arg1 == 2) {
                    Intent intent2 = new Intent(getApplicationContext(), Assign53TTReportActivity.class);
                    intent2.putExtra("catalogId", Assign53ModuleService.getInstance().iStorage().sharePreGet("taskID"));
                    intent2.putExtra("catalogName", mTaskName);
                     startActivity(intent2);
                    finish();
                    MediaPlayerUtil.stop();
                }
                break;
            case 0x100002:
            case 0x100004:
                // Both codes carry display text in msg.obj, which is shown as a toast.
                ToastUtil.ToastString(getApplicationContext(), msg.obj.toString());
                break;
            case 0x100003:
                // arg1 1 shows a short network tip; any other value adds the submit-failure
                // fragment and re-enables the submit button.
                if (msg.arg1 == 1) {
                    MaterialDialog.showOneLineTipDialog("网络连接失败", 1000);
                } else {
                    if (manager == null) {
                        manager = getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = manager.beginTransaction();
                    SummitFailFragment fragment = new SummitFailFragment();
                    transaction.add(R.id.fragment_container, fragment, "submmitFragment");
                    // Allowing state loss lets the commit go through even after the activity state
                    // has been saved.
                    transaction.commitAllowingStateLoss();
                    submitBtn.setEnabled(true);
                    MediaPlayerUtil.stop();
                }
                break;
            default:
                break;
        }
    }

}
