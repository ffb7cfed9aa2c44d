/*
 * Runs one listening-and-speaking exercise session: it gets the question-bank JSON from a per-URL
 * store or the network, turns it into one bean per big question, or restores a saved list with the
 * last position, and shows one big question at a time by showing one of nine fixed layouts chosen
 * by question type. Playback, recording and stepping inside a question are driven by
 * OralTrainDoControl, whose three static position fields this activity reads, writes into the
 * saved progress and resets in finish(). Player, recorder and control callbacks come back here,
 * and playback and evaluation failures are retried automatically up to three times before a
 * retry-or-exit dialog appears. Once the big-question position passes the last question, the
 * answers are submitted and the activity opens the result page, or in test mode returns RESULT_OK.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainExercisesBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion10Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion1Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion3Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion4Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion6Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion7Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion8Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion9Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainProgresHelp;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.cylafen.zalrino.media.evalvoice.DubRecordManager;
import com.cylafen.zalrino.media.evalvoice.EvaluateResult;
import com.cylafen.zalrino.media.evalvoice.LineResult;
import com.cylafen.zalrino.media.evalvoice.MultiDubRecordListener;
import com.cylafen.zalrino.media.evalvoice.WordResult;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.core.oss.PutObjectCallback;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.DensityUtil;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Des 听说口语详情
 */
@Route(path = "/english/function/oraltrain/OralTrainDetailsActivity")
public class OralTrainDetailsActivity extends FunctionBaseBarNoActivity implements OralTrainViewHelp.OralTrainPlayStartCallBack, MultiDubRecordListener,OralTrainEventCallBack,OralEnterCacheDailog.OralEnterCacheCallback {

    private String TAG = "OralTrainDetailsActivity";

    /**
     * Question-bank address from the "url" extra; it is the key of the stored bank, part of the
     * storage path and saved progress, and is passed on to the result page.
     */
    private String question_url = null;

    /**
     * From the "modelId" extra; sent with the submitted answers and forwarded to the result page
     * as "modelID".
     */
    private String modelId=null;

    /**
     * Overwritten by the "Score" extra in doNetData, so it can become null; only passed to the
     * resume dialog and the result page.
     */
    private String score="";

    /**
     * From the "SetHomeworkItemID" extra; part of the progress key and sent with the submission.
     */
    private String SetHomeworkItemID;

    private int categoryID;

    /**
     * Test mode: no resume prompt, the recording file path is kept, an evaluation error leads to
     * an upload, word details are not built, and a successful submission just returns RESULT_OK.
     */
    private boolean isFromOraltrainTest = false;

    /**
     * First part of the progress key built in getCacherKey.
     */
    private int  workType=0;//作业类型

    /**
     * Singleton assigned in initData, so it stays null until a question bank has been obtained.
     */
    private OralTrainDataHelp dataHelp;
    /**
     * Created in initView; plays audio, loads images and runs the state animation, reporting back
     * through startSuc and fail.
     */
    private OralTrainViewHelp viewHelp;

    private ImageView oraltrainImgbtnBack
            = null;//返回

    private TextView oraltrainTitle=null;//标题

    /**
     * Holds one progress bar per big question; the child index equals the big-question index,
     * which questionChange relies on when colouring bars.
     */
    private LinearLayout oraltrainStepImgContent=null;

    private ImageView oraltrainStateImg=null;//动画

    private TextView oraltrainStateText=null;//动画记录文字

    private PercentRelativeLayout oraltrainItem1Lay=null;//1号布局
    private TextView oraltrainItem1Text=null;//story
    private TextView oraltrainItem1Question=null;//标题
    private TextView oraltrainItem1QuestionDescribe=null;//题目说明

    private PercentRelativeLayout oraltrainItem2Lay=null;//2号布局
    private TextView oraltrainItem2Question=null;//标题
    private TextView oraltrainItem2QuestionDescribe=null;//题目说明
    private TextView oraltrainItem2Text=null;//dialogue1..
    private SimpleDraweeView oraltrainItem2Img=null;//look at the picture
    private TextView oraltrainItem2List=null;//内容

    private PercentRelativeLayout oraltrainItem3Lay=null;//3号布局
    private TextView oraltrainItem3Text=null;//story
    private TextView oraltrainItem3Question=null;//标题
    private TextView oraltrainItem3QuestionDescribe=null;//题目说明

    private PercentRelativeLayout oraltrainItem4Lay=null;//4号布局
    private TextView oraltrainItem4Text=null;//story
    private SimpleDraweeView oraltrainItem4Img=null;//look at the picture
    private TextView oraltrainItem4Question=null;//标题
    private TextView oraltrainItem4QuestionDescribe=null;//题目说明

    private PercentRelativeLayout oraltrainItem5Lay=null;//5号布局
    private TextView oraltrainItem5Question=null;//标题
    private TextView oraltrainItem5QuestionDescribe=null;//内容
    private TextView oraltrainItem5Text=null;//role4 story
    private SimpleDraweeView oraltrainItem5Img=null;//look at the picture
    private TextView oraltrainItem5List=null;//Storyline

    private PercentRelativeLayout oraltrainItem6Lay=null;//6号布局
    private TextView oraltrainItem6Question=null;//标题
    private TextView oraltrainItem6QuestionDescribe=null;//内容
    private TextView oraltrainItem6Text=null;//story
    private SimpleDraweeView oraltrainItem6Img=null;//look at the picture
    private TextView oraltrainItem6List=null;//Storyline

    private PercentRelativeLayout oraltrainItem7Lay=null;//7号布局
    private TextView oraltrainItem7Question=null;//标题
    private TextView oraltrainItem7QuestionDescribe=null;//内容
    private TextView oraltrainItem7Text=null;//story
    private SimpleDraweeView oraltrainItem7Img=null;//look at the picture

    private PercentRelativeLayout oraltrainItem8Lay=null;//8号布局
    private TextView oraltrainItem8Question=null;//标题
    private TextView oraltrainItem8QuestionDescribe=null;//内容
    private TextView oraltrainItem8Text=null;//内容
    private SimpleDraweeView oraltrainItem8Img=null;//look at the picture

    private PercentRelativeLayout oraltrainItem13Lay=null;//13号布局
    private TextView oraltrainItem13Question=null;//标题
    private TextView oraltrainItem13QuestionDescribe=null;//内容
    private TextView oraltrainItem13Text=null;//内容
    private SimpleDraweeView oraltrainItem13Img=null;//look at the picture

    /**
     * One entry per big question; element 0 also carries the saved position written by saveCacher
     * and read by initData.
     */
    private ArrayList<OralTrainExercisesBean> oralTrainExercisesBeans=null;//数据

    /**
     * The typed question beans below each keep the bean of the latest question of that type; they
     * are cast from the generic question object in questionChange.
     */
    private OralTrainQuestion1Bean oralTrainQuestion1Bean=null;
    private OralTrainQuestion2Bean oralTrainQuestion2Bean=null;

    private OralTrainQuestion3Bean oralTrainQuestion3Bean=null;
    private OralTrainQuestion4Bean oralTrainQuestion4Bean=null;

    private OralTrainQuestion5Bean oralTrainQuestion5Bean=null;
    private OralTrainQuestion6Bean oralTrainQuestion6Bean=null;

    private OralTrainQuestion7Bean oralTrainQuestion7Bean=null;
    private OralTrainQuestion8Bean oralTrainQuestion8Bean=null;

    private OralTrainQuestion9Bean oralTrainQuestion9Bean=null;
    private OralTrainQuestion10Bean oralTrainQuestion10Bean=null;

    private OralTrainQuestion11Bean oralTrainQuestion11Bean=null;
    private OralTrainQuestion12Bean oralTrainQuestion12Bean=null;

    private OralTrainQuestion13Bean oralTrainQuestion13Bean=null;

    /**
     * Type of the current big question; only 1 to 13 select a layout, any other value leaves every
     * layout hidden.
     */
    private int modelType=0;

    /**
     * Created in onViewCreated with this activity as listener, so evaluation results arrive in
     * onSuccess and onError.
     */
    private DubRecordManager recordManager=null;

    /**
     * Shown once playback has failed after its automatic retries; onResume checks it to decide
     * whether the resume prompt may appear.
     */
    private AlertDialog soundLoadDialog=null;

    /**
     * Shown once evaluation has failed after its automatic retries.
     */
    private AlertDialog evaluateDialog=null;

    /**
     * Set true when progress is restored from the saved data.
     */
    private boolean isHaveHistory=false;//是否有历史缓存数据要加载

    /**
     * Set in onPause and cleared in onResume; while it is true, playback and evaluation callbacks
     * return early so a stale result does not advance the question.
     */
    private boolean isHaveStop=false;//页面是否暂停过

    /**
     * Resume prompt; it is created only by showEnterDailog and is shown again on every pause while
     * it exists.
     */
    private OralEnterCacheDailog cacheDailog=null;//进入缓存题目提示框

    /**
     * Created in initView; questionChange and the changeTypeNView methods read its current parent
     * and child.
     */
    private OralTrainDoControl oralTrainDoControl=null;//播放语音逻辑控制

    /**
     * Built on the first type-13 question that shows a word list and reused afterwards with new
     * data.
     */
    private Type13Adapter type13Adapter=null;//类型13适配器

    private RecyclerView oraltrainItem13Recycle=null;//类型13节点

    /**
     * Consecutive playback failures; reset by startSuc and by the dialog's retry button.
     */
    private int playSoundFailTime=0;//播放失败次数

    /**
     * Consecutive evaluation failures; reset by onSuccess and by the dialog's retry button.
     */
    private int evaluateFailTime=0;//评测失败次数

    /**
     * Recording path; set to null in recordManagerStart outside test mode, so only test mode has a
     * file to upload or delete.
     */
    private String soundFilePath="";//音频文件

    /**
     * Upload attempts for the current file; reaching 3 shows upFileFailDialog instead of trying
     * again.
     */
    private int upFileToOssTime=0;//上传到oss的次数

    private AlertDialog upFileFailDialog=null;//上传oss失败的框

    /**
     * While true, questionChange returns at once; showEnterDailog sets it, next() and onPause
     * clear it.
     */
    private boolean isShowCacheDailog=false;

    private AlertDialog upResultFailDialog=null;//提交答案失败的框


    @Override
    public int getColorThemeId() {
        // The same colour id is reused for the light status bar in onViewCreated.
        return iResource().getColorId("oraltrain_ffffff");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_details_activity;
    }

    /**
     * Order of start-up: keep the screen on, show the loading state, start loading the bank,
     * colour the status bar, then create the recorder.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //保持屏幕常亮
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showLoading();

        doNetData();

        //状态栏为白色 字体黑色
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));

        recordManager=new DubRecordManager(rootActivity.getApplicationContext(),this);

        // Mode passed to the recorder before any recording starts.
        recordManager.setMode("A");

    }

    /**
     * 进入页面第一步去网络请求
     */
    private void doNetData() {
        // All extras are read again on each call, so onRefresh picks up the same intent values.
        Intent intent = getIntent();
        workType=intent.getIntExtra("workType",0);
        question_url=intent.getStringExtra("url");
        // Without a URL nothing further happens and the loading state from onViewCreated stays,
        // since neither showContentView nor showError is reached.
        if(StringUtils.isEmpty(question_url)){
            return;
        }
        score=intent.getStringExtra("Score");
        modelId=intent.getStringExtra("modelId");
        SetHomeworkItemID=intent.getStringExtra("SetHomeworkItemID");
        categoryID=intent.getIntExtra("categoryID",0);
        isFromOraltrainTest=intent.getBooleanExtra("isFromOraltrainTest",false);
        // An empty result means this URL has no stored bank and must be fetched.
        String qusetionBank= OralTrainDataHelp.getInstance().getQusetionBank(question_url);
        if(StringUtils.isEmpty(qusetionBank)){
            NetSuccessFailedListener netSuccessFailedListener=new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    // The raw body is stored under the URL before init, so the next entry to the
                    // same URL skips the request.
                    OralTrainDataHelp.getInstance().saveQusetionBank(s1,question_url);//缓存题库
                    init(s1);
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    Log.e(TAG,"getJSON,onFailed:"+s1);
                    // The error view lets the user refresh, which calls doNetData again.
                    showError();
                }
            };
            OraltrainActionDo actionDo=new OraltrainActionDo(netSuccessFailedListener);
            actionDo.getJSON(rootActivity,question_url);
        }else {
            init(qusetionBank);
        }
    }

    /**
     * 网络请求成功这第二步初始化展示和数据
     * @param json
     */
    private void init(String json) {
        // Switches to content first, then builds data and views, which ends by showing the first
        // or restored question, then wires the back button.
        showContentView();
        initData(json);
        initClickEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only a warning; the session continues even without a network.
        if(!CheckNetwork.isNetworkConnected(rootActivity.getApplicationContext())){
            ToastUtil.toastShow("网络已断开，请连网后重新开始");
        }

        // Runs only after a pause. If any of the four failure dialogs is showing, that dialog is
        // left for the user and the resume prompt is hidden; otherwise the load, evaluation and
        // upload dialogs are dismissed and the resume prompt restarts its timer, or a new prompt
        // is created when none exists.
        if(isHaveStop){
            isHaveStop=false;
            boolean isCanSHowDHOalog=true;
            if((soundLoadDialog!=null&&soundLoadDialog.isShowing())||(evaluateDialog!=null&&evaluateDialog.isShowing())
                    ||(upFileFailDialog!=null&&upFileFailDialog.isShowing())||(upResultFailDialog!=null&&upResultFailDialog.isShowing())){
                isCanSHowDHOalog=false;//错误提示框在显示 提醒弹框不显示
            }
            if(isCanSHowDHOalog){
                if(soundLoadDialog!=null){
                    soundLoadDialog.dismiss();
                }
                if(evaluateDialog!=null){
                    evaluateDialog.dismiss();
                }
                if(upFileFailDialog!=null){
                    upFileFailDialog.dismiss();
                }
                // A prompt that exists was shown again in onPause, so only its timer needs
                // restarting.
                if(cacheDailog!=null){
                    cacheDailog.initTimer();
                }else {
                    showEnterDailog();
                }
            }else {
                if(cacheDailog!=null){
                    cacheDailog.hide();
                }
            }
        }
    }

    /**
     * 初始化各题型的文字和图片状态
     */
    private void initItemState() {
        // Clears labels and hides images left by the previous question before the next layout is
        // filled; the null checks cover views that are not bound.
        if(oraltrainItem1Text!=null){
            oraltrainItem1Text.setText("");
        }
        if(oraltrainItem4Text!=null){
            oraltrainItem4Text.setText("");
        }
        // For layouts 6 and 13 the label is hidden, while the others only have their text cleared.
        if(oraltrainItem6Text!=null){
            oraltrainItem6Text.setVisibility(View.GONE);
        }
        if(oraltrainItem7Text!=null){
            oraltrainItem7Text.setText("");
        }if(oraltrainItem8Text!=null){
            oraltrainItem8Text.setText("");
        }

        if(oraltrainItem2Img!=null){
            oraltrainItem2Img.setVisibility(View.GONE);
        }
        if(oraltrainItem4Img!=null){
            oraltrainItem4Img.setVisibility(View.GONE);
        }
        if(oraltrainItem5Img!=null){
            oraltrainItem5Img.setVisibility(View.GONE);
        }
        if(oraltrainItem6Img!=null){
            oraltrainItem6Img.setVisibility(View.GONE);
        }
        if(oraltrainItem7Img!=null){
            oraltrainItem7Img.setVisibility(View.GONE);
        }
        if(oraltrainItem8Img!=null){
            oraltrainItem8Img.setVisibility(View.GONE);
        }
        if(oraltrainItem13Text!=null){
            oraltrainItem13Text.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Stops playback and cancels any recording on pause, so that no callback continues the
        // question in the background.
        OraltrainProgresHelp.getInstance().clearOraltrain();//清除数据 网络请求
        if(viewHelp!=null){
            viewHelp.stopPlayer();
        }
        if(recordManager!=null){
            recordManager.cancel();
        }
        isShowCacheDailog=false;
        // Flags the pause for onResume and for the callback guards; it is set before
        // super.onPause.
        isHaveStop=true;
        super.onPause();
        // Re-shows the resume prompt only if one was created earlier in this session.
        if(cacheDailog!=null){
            cacheDailog.show();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //1.网络请求 2.初始化展示和数据 3.初始化事件
        doNetData();
    }

    /**
     * 第二步初始化数据
     */
    private void initData(String json) {
        dataHelp=OralTrainDataHelp.getInstance();
        // The storage path depends on the URL and user id and must be set before getTrainData
        // reads saved progress.
        dataHelp.setOralTralFilePath(question_url,iUser().getUserID());//设置存储路径
        // Saved progress is looked up by user, URL and the key from getCacherKey; a null or empty
        // list means a fresh start.
        ArrayList<OralTrainExercisesBean> oralTrainExercisesBeans1=    dataHelp.getTrainData(iUser().getUserID(),question_url,getCacherKey());
        if(oralTrainExercisesBeans1!=null&&oralTrainExercisesBeans1.size()>0){//有缓存数据则从上次记录的题继续
            oralTrainExercisesBeans=oralTrainExercisesBeans1;
            // The saved position is copied from element 0 into the control's static fields.
            // Example: bigPoint 2, parentPoint 0, smailPoint 1 logs "第3大题,parent=0,第2小题".
            OralTrainExercisesBean bean=oralTrainExercisesBeans.get(0);
            OralTrainDoControl.OralTrainDoControl_point=bean.getBigPoint();
            OralTrainDoControl.OralTrainDoControl_parent_point=bean.getParentPoint();
            OralTrainDoControl.OralTrainDoControl_point_smail=bean.getSmailPoint();
            Log.e(TAG,"获取缓存数据 上次读到 第"+(OralTrainDoControl.OralTrainDoControl_point+1)+"大题,parent="+OralTrainDoControl.OralTrainDoControl_parent_point+",第"+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+"小题");
            isHaveHistory=true;
            // Outside test mode the prompt sets isShowCacheDailog, so the questionChange in
            // initView returns early until the user confirms through next().
            if(!isFromOraltrainTest){
                showEnterDailog();//显示恢复上次记录的提示
            }
            initView();//初始化展示页面
        }else {
            // No saved progress, so the exercise list is parsed from the bank JSON.
            oralTrainExercisesBeans= dataHelp.getDatas(json);
            initView();//初始化展示页面
        }
    }

    /**
     * 第三步初始化展示页面
     */
    private void initView() {
        // Title and state text are fixed here; a new view helper and control are created on each
        // call.
        oraltrainTitle.setText("听说口语测试");
        oraltrainStateText.setText("加载中...");
        viewHelp=new OralTrainViewHelp(rootActivity,oraltrainStateImg,this);
        oralTrainDoControl=new OralTrainDoControl();
        oralTrainDoControl.setHelp(viewHelp,dataHelp);
        // Builds one bar per big question. Up to 4 questions, each bar is 46dp wide with 4dp gaps.
        // Above 4 the integer divisions 184/n and 16/n apply: 8 questions give 23dp bars and 2dp
        // gaps, 5 give 36dp and 3dp.
        int questionSize= oralTrainExercisesBeans.size();
        for(int a=0;a<questionSize;a++){
            float width=46;
            float leftData=4;
            if(questionSize>4){//大于4个题按照最长来计算
                width=184/questionSize;
                leftData=16/questionSize;
            }
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams( DensityUtil.dip2px(width),DensityUtil.dip2px(6));
            // The first bar has no left margin, so 4 questions take 4*46+3*4 = 196dp.
            if(a!=0){
                layoutParams.leftMargin= DensityUtil.dip2px(leftData);
            }
            ImageView imageView=new ImageView(rootActivity);
            imageView.setBackgroundColor(rootActivity.getResources().getColor(R.color.oraltrain_EFEFF4));
            // The tag equals the big-question index.
            imageView.setTag(a);
            imageView.setLayoutParams(layoutParams);
            oraltrainStepImgContent.addView(imageView);
        }
        // Shows the restored or first question, unless the resume prompt is blocking it.
        questionChange();//展示缓存 或者 第一个题
    }


    /**
     * 初始化事件
     */
    private void initClickEvent() {
        // Back goes through finish(), which also stops audio and resets the static positions.
        oraltrainImgbtnBack.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void questionChange() {//切换大题下一题 加载取对应的数据
        // Blocked while the resume prompt is up; next() calls this method again.
        if(isShowCacheDailog){
            return;
        }
        // A position at or past the list size means every big question is done, so the answers are
        // submitted instead of showing a layout.
        if(oralTrainExercisesBeans!=null&&OralTrainDoControl.OralTrainDoControl_point>=oralTrainExercisesBeans.size()){
            //已经做完，提交
            Log.e(TAG,"做题完成");
            gotoUpJob();
        }else {
            initItemState();//初始化状态
            // Resets the state animation to its first frame for the new question.
            oraltrainStateImg.setBackgroundDrawable(rootActivity.getResources().getDrawable(R.drawable.oraltrain_cd_1));//动画图片初始化

            // Colours bars 0 through the current index. Example: at position 2 the first three
            // bars turn orange; getChildAt gives null for indexes beyond the bars.
            for(int a=0;a<OralTrainDoControl.OralTrainDoControl_point+1;a++){
                ImageView iv=((ImageView)oraltrainStepImgContent.getChildAt(a));
                if(iv!=null){
                    iv.setBackgroundColor(rootActivity.getResources().getColor(R.color.oraltrain_FFA25D));
                }
            }
            oraltrainStepImgContent.invalidate();

            // All layouts are hidden and exactly one is shown by the switch below; several types
            // share a layout.
            oraltrainItem1Lay.setVisibility(View.GONE);
            oraltrainItem2Lay.setVisibility(View.GONE);
            oraltrainItem3Lay.setVisibility(View.GONE);
            oraltrainItem4Lay.setVisibility(View.GONE);
            oraltrainItem5Lay.setVisibility(View.GONE);
            oraltrainItem6Lay.setVisibility(View.GONE);
            oraltrainItem7Lay.setVisibility(View.GONE);
            oraltrainItem8Lay.setVisibility(View.GONE);
            oraltrainItem13Lay.setVisibility(View.GONE);

            if(oralTrainExercisesBeans!=null&&oralTrainExercisesBeans.size()>OralTrainDoControl.OralTrainDoControl_point){
                OralTrainExercisesBean bean=oralTrainExercisesBeans.get(OralTrainDoControl.OralTrainDoControl_point);
                modelType=bean.getType();
                Object quesObj=bean.getQuestion();
                // Types 1 to 6 fill text straight from the bean's parent. Types 7 to 13 set only
                // the title and fill the rest after setTyleAndBegin, because their parent comes
                // from the control.
                switch (modelType){
                    case 1:
                            oralTrainQuestion1Bean= ( OralTrainQuestion1Bean)quesObj;
                            oraltrainItem1Lay.setVisibility(View.VISIBLE);
                            oraltrainItem1Question.setText(oralTrainQuestion1Bean.getParent().getTitle());
                            oraltrainItem1QuestionDescribe.setText(oralTrainQuestion1Bean.getParent().getTip());
                            //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion1Bean,this);
                        }
                        break;
                    case 2://问答题
                        oralTrainQuestion2Bean= ( OralTrainQuestion2Bean)quesObj;
                        oraltrainItem2Lay.setVisibility(View.VISIBLE);
                        oraltrainItem2Question.setText(oralTrainQuestion2Bean.getParent().getTitle());
                        oraltrainItem2QuestionDescribe.setText(oralTrainQuestion2Bean.getParent().getTip());
                        oraltrainItem2Text.setVisibility(View.GONE);
                        // An empty image address hides the picture; otherwise only the image is
                        // loaded here.
                        String imageUrl=oralTrainQuestion2Bean.getParent().getImage();
                        if(StringUtils.isEmpty(imageUrl)){
                            oraltrainItem2Img.setVisibility(View.GONE);
                        }else {
                            viewHelp.setDraweeController(imageUrl,oraltrainItem2Img);
                        }
                        // The list text is composed by the data helper from the whole bean.
                        oraltrainItem2List.setText(dataHelp.getItem2ListQusetion(oralTrainQuestion2Bean));
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion2Bean,this);
                        }
                        break;
                    case 3:
                        oralTrainQuestion3Bean= ( OralTrainQuestion3Bean)quesObj;
                        oraltrainItem3Lay.setVisibility(View.VISIBLE);
                        oraltrainItem3Question.setText(oralTrainQuestion3Bean.getParent().getTitle());
                        oraltrainItem3QuestionDescribe.setText(oralTrainQuestion3Bean.getParent().getContent());
                        // Type 3 puts the supplement in the text view instead of a Dialogue label.
                        oraltrainItem3Text.setText(oralTrainQuestion3Bean.getParent().getSupplyment());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion3Bean,this);
                        }
                        break;
                    case 4:
                        oralTrainQuestion4Bean= ( OralTrainQuestion4Bean)quesObj;
                        oraltrainItem4Lay.setVisibility(View.VISIBLE);
                        oraltrainItem4Question.setText(oralTrainQuestion4Bean.getParent().getTitle());
                        oraltrainItem4QuestionDescribe.setText(oralTrainQuestion4Bean.getParent().getContent());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion4Bean,this);
                        }
                        break;
                    case 5:
                        oralTrainQuestion5Bean= ( OralTrainQuestion5Bean)quesObj;
                        oraltrainItem5Lay.setVisibility(View.VISIBLE);
                        oraltrainItem5Question.setText(oralTrainQuestion5Bean.getParent().getTitle());
                        oraltrainItem5QuestionDescribe.setText(oralTrainQuestion5Bean.getParent().getTip());
                        String display=oralTrainQuestion5Bean.getParent().getImage();
                        viewHelp.setDraweeController(display,oraltrainItem5Img);
                        oraltrainItem5List.setText(dataHelp.getItem5ListQusetion(oralTrainQuestion5Bean));
                        oraltrainItem5Text.setVisibility(View.GONE);
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion5Bean,this);
                        }
                        break;
                    case 6:
                        oralTrainQuestion6Bean= ( OralTrainQuestion6Bean)quesObj;

                        oraltrainItem6Lay.setVisibility(View.VISIBLE);
                        oraltrainItem6Question.setText(oralTrainQuestion6Bean.getParent().getTitle());
                        oraltrainItem6QuestionDescribe.setText(oralTrainQuestion6Bean.getParent().getContent());
                        String oralTrainQuestion6BeanImg=  oralTrainQuestion6Bean.getParent().getImage();
                        viewHelp.setDraweeController(oralTrainQuestion6BeanImg,oraltrainItem6Img);
                        oraltrainItem6List.setText(oralTrainQuestion6Bean.getParent().getTipWords());
                        oraltrainItem6Text.setVisibility(View.GONE);
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion6Bean,this);
                        }
                        break;
                    case 7:
                        oralTrainQuestion7Bean= ( OralTrainQuestion7Bean)quesObj;
                        oraltrainItem7Lay.setVisibility(View.VISIBLE);
                        oraltrainItem7Question.setText(oralTrainQuestion7Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion7Bean,this);
                            // The tip is read after setTyleAndBegin so it comes from the parent
                            // the control has just selected.
                            OralTrainQuestion7Bean.Parent parent=( OralTrainQuestion7Bean.Parent)oralTrainDoControl.getParent();
                            if(parent!=null){
                                oraltrainItem7QuestionDescribe.setText(parent.getTip());
                            }
                        }

                        break;
                    case 8:
                        oralTrainQuestion8Bean= ( OralTrainQuestion8Bean)quesObj;
                        oraltrainItem8Lay.setVisibility(View.VISIBLE);
                        oraltrainItem8Question.setText(oralTrainQuestion8Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion8Bean,this);
                            // Type 8 fills its description, supplement and picture from the
                            // control's parent.
                            this.changeType8View();
                        }

                        break;
                    case 9:
                        oralTrainQuestion9Bean= ( OralTrainQuestion9Bean)quesObj;
                        // Type 9 reuses layout 4; its title comes from the bean and its
                        // description from the current parent.
                        oraltrainItem4Lay.setVisibility(View.VISIBLE);
                        oraltrainItem4Question.setText(oralTrainQuestion9Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion9Bean,this);
                            OralTrainQuestion9Bean.Parent parent=( OralTrainQuestion9Bean.Parent)oralTrainDoControl.getParent();
                            if(parent!=null){
                                oraltrainItem4QuestionDescribe.setText(parent.getContent());
                            }
                        }
                        break;
                    case 10:
                        oralTrainQuestion10Bean= ( OralTrainQuestion10Bean)quesObj;
                        // Type 10 reuses layout 6.
                        oraltrainItem6Lay.setVisibility(View.VISIBLE);
                        oraltrainItem6Question.setText(oralTrainQuestion10Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion10Bean,this);
                            this.changeType10View();
                        }
                        break;
                    case 11:
                        oralTrainQuestion11Bean= ( OralTrainQuestion11Bean)quesObj;
                        // Type 11 reuses layout 5.
                        oraltrainItem5Lay.setVisibility(View.VISIBLE);
                        oraltrainItem5Question.setText(oralTrainQuestion11Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion11Bean,this);
                            this.changeType11View();
                        }

                        break;
                    case 12:
                        oralTrainQuestion12Bean= ( OralTrainQuestion12Bean)quesObj;

                        // Type 12 reuses layout 2.
                        oraltrainItem2Lay.setVisibility(View.VISIBLE);

                        oraltrainItem2Question.setText(oralTrainQuestion12Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion12Bean,this);
                            this.changeType12View();
                        }
                        break;
                    case 13://带词语列表
                        oralTrainQuestion13Bean= ( OralTrainQuestion13Bean)quesObj;

                        // Type 13 has its own layout with an optional word list.
                        oraltrainItem13Lay.setVisibility(View.VISIBLE);

                        oraltrainItem13Question.setText(oralTrainQuestion13Bean.getTitle());
                        //开始播放首个
                        if(oralTrainDoControl!=null){
                            oralTrainDoControl.setTyleAndBegin(modelType,oralTrainQuestion13Bean,this);
                            this.changeType13View();
                        }
                        break;
                }
            }
        }

    }

    @Override
    public void changeType1View() {
        // Numbers the label from the small-question index: index 0 shows "Dialogue1".
        oraltrainItem1Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
    }

    @Override
    public void changeType4View() {
        // Unlike the other labels this one has a space, e.g. "Dialogue 2" for index 1.
        oraltrainItem4Text.setText("Dialogue "+(OralTrainDoControl.OralTrainDoControl_point_smail+1));

        // The picture belongs to the child at the current small-question index, so it changes with
        // each dialogue.
        OralTrainQuestion4Bean.Childlist childlist=  oralTrainQuestion4Bean.getChildlist().get(OralTrainDoControl.OralTrainDoControl_point_smail);
        String childUrl=childlist.getImage();
        viewHelp.setDraweeController(childUrl,oraltrainItem4Img);
    }

    @Override
    public void changeType7View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion7Bean.Parent parent=( OralTrainQuestion7Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem7QuestionDescribe.setText(parent.getTip());
                OralTrainQuestion7Bean.Childlist childlist=( OralTrainQuestion7Bean.Childlist)oralTrainDoControl.getChild();
                if(childlist!=null){
                    // The child's picture is shown when present and hidden otherwise.
                    if(!StringUtils.isEmpty(childlist.getDisplayPicture())){
                        oraltrainItem7Img.setVisibility(View.VISIBLE);
                        viewHelp.setDraweeController(childlist.getDisplayPicture(),oraltrainItem7Img);
                    }else {
                        oraltrainItem7Img.setVisibility(View.GONE);
                    }
                    // Displayed text takes priority; without it a "DialogueN" label appears only
                    // when the parent has more than one child, e.g. the second of three shows
                    // "Dialogue2".
                    String titleText=childlist.getDisplayText();
                    if(StringUtils.isEmpty(titleText)){//没有文字显示Dialogue
                        if(parent.getChildlist().size()>1){
                            oraltrainItem7Text.setVisibility(View.VISIBLE);
                            oraltrainItem7Text.setText("Dialogue"+ (OralTrainDoControl.OralTrainDoControl_point_smail+1 ));
                        }else{
                            oraltrainItem7Text.setVisibility(View.GONE);
                        }
                    }else {
                        oraltrainItem7Text.setVisibility(View.VISIBLE);
                        oraltrainItem7Text.setText(titleText);
                    }
                }
            }
        }

    }

    @Override
    public void changeType8View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion8Bean.Parent parent=( OralTrainQuestion8Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                // Description, supplement and picture all come from the parent the control
                // currently points at.
                oraltrainItem8QuestionDescribe.setText(parent.getContent());
                oraltrainItem8Text.setText(parent.getSupplyment());

                String imgUrl=parent.getDisplayPicture();
                if(!StringUtils.isEmpty(imgUrl)){
                    oraltrainItem8Img.setVisibility(View.VISIBLE);
                    viewHelp.setDraweeController(imgUrl,oraltrainItem8Img);
                }else {
                    oraltrainItem8Img.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void changeType9View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion9Bean.Parent parent=( OralTrainQuestion9Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem4QuestionDescribe.setText(parent.getContent());

                // With a single child the label is hidden. With more than one it is shown and
                // given text.
                if(parent.getChildlist().size()>1){
                    oraltrainItem4Text.setVisibility(View.VISIBLE);
                    oraltrainItem4Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_point_smail+1));
                }else {
                    oraltrainItem4Text.setVisibility(View.GONE);
                }

                // The picture comes from the current child; a missing child or empty address hides
                // it.
                OralTrainQuestion9Bean.Childlist childlist=  (OralTrainQuestion9Bean.Childlist)oralTrainDoControl.getChild();
                if(childlist!=null){
                    String childUrl=childlist.getImage();
                    if(!StringUtils.isEmpty(childUrl)){
                        oraltrainItem4Img.setVisibility(View.VISIBLE);
                        viewHelp.setDraweeController(childUrl,oraltrainItem4Img);
                    }else {
                        oraltrainItem4Img.setVisibility(View.GONE);
                    }
                }else {
                    oraltrainItem4Img.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void changeType10View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion10Bean.Parent parent=( OralTrainQuestion10Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem6QuestionDescribe.setText(parent.getContent());//描述
                oraltrainItem6List.setText(parent.getTipWords());//内容
                // Numbered by the parent index, not the small-question index. Example: with 3
                // details and parent index 1 the label reads "Dialogue2"; with a single detail it
                // is hidden.
                if(oralTrainQuestion10Bean.getDetails().size()>1){
                    oraltrainItem6Text.setVisibility(View.VISIBLE);
                    oraltrainItem6Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                }else {
                    oraltrainItem6Text.setVisibility(View.GONE);
                }

                String parentImg=parent.getImage();
                if(!StringUtils.isEmpty(parentImg)){
                    oraltrainItem6Img.setVisibility(View.VISIBLE);
                    viewHelp.setDraweeController(parentImg,oraltrainItem6Img);
                }else {
                    oraltrainItem6Img.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void changeType11View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion11Bean.Parent parent=( OralTrainQuestion11Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem5QuestionDescribe.setText(parent.getTip());//描述

                String parentImg=parent.getImage();
                if(!StringUtils.isEmpty(parentImg)){
                    oraltrainItem5Img.setVisibility(View.VISIBLE);
                    viewHelp.setDraweeController(parentImg,oraltrainItem5Img);
                }else {
                    oraltrainItem5Img.setVisibility(View.GONE);
                }
                // List text is composed by the data helper from the current parent.
                oraltrainItem5List.setText(dataHelp.getItem11ListQusetion(parent));//内容
                // Shown only when the question has more than one detail, numbered by the parent
                // index.
                if(oralTrainQuestion11Bean.getDetails().size()>1){
                    oraltrainItem5Text.setVisibility(View.VISIBLE);
                    oraltrainItem5Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                }else {
                    oraltrainItem5Text.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void changeType12View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion12Bean.Parent parent=( OralTrainQuestion12Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem2QuestionDescribe.setText(parent.getTip());//描述

                String item12img=parent.getImage();
                if(!StringUtils.isEmpty(item12img)){
                    oraltrainItem2Img.setVisibility(View.VISIBLE);
                    viewHelp.setDraweeController(item12img,oraltrainItem2Img);
                }else {
                    oraltrainItem2Img.setVisibility(View.GONE);
                }
                // List text is composed by the data helper from the current parent.
                oraltrainItem2List.setText(dataHelp.getItem12ListQusetion(parent));//内容
                // Shown only when the question has more than one detail, numbered by the parent
                // index.
                if(oralTrainQuestion12Bean.getDetails().size()>1){
                    oraltrainItem2Text.setVisibility(View.VISIBLE);
                    oraltrainItem2Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                }else {
                    oraltrainItem2Text.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void changeType13View() {
        if(oralTrainDoControl!=null){
            OralTrainQuestion13Bean.Parent parent=( OralTrainQuestion13Bean.Parent)oralTrainDoControl.getParent();
            if(parent!=null){
                oraltrainItem13QuestionDescribe.setText(parent.getTip());//描述

                String item13img=parent.getImage();
                if(!StringUtils.isEmpty(item13img)){
                    oraltrainItem13Img.setVisibility(View.VISIBLE);
                    viewHelp.setDraweeController(item13img,oraltrainItem13Img);
                }else {
                    oraltrainItem13Img.setVisibility(View.GONE);
                }

                // Word-list status 0 hides the list and 1 shows it; any other value leaves its
                // visibility as it was.
                if(parent.getWordsStatus()==0){
                    oraltrainItem13Recycle.setVisibility(View.GONE);
                }else if(parent.getWordsStatus()==1){
                    oraltrainItem13Recycle.setVisibility(View.VISIBLE);
                    // An existing adapter only gets the new children, so the layout manager is set
                    // just once.
                    if(type13Adapter!=null){
                        type13Adapter.setDatas(parent.getChildlist());
                        type13Adapter.notifyDataSetChanged();
                    }else {
                        setType13List(parent);//设置type13词语列表
                    }
                }
                // Shown only when the question has more than one detail, numbered by the parent
                // index.
                if(oralTrainQuestion13Bean.getDetails().size()>1){
                    oraltrainItem13Text.setVisibility(View.VISIBLE);
                    oraltrainItem13Text.setText("Dialogue"+(OralTrainDoControl.OralTrainDoControl_parent_point+1));
                }else {
                    oraltrainItem13Text.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 新建recycleview的adapter
     * @param parent
     */
    public void setType13List(OralTrainQuestion13Bean.Parent parent){
        // The adapter gets the application context while the layout manager gets the activity.
        type13Adapter = new Type13Adapter(rootActivity.getApplicationContext(),parent.getChildlist(),R.layout.oraltrain_item13_recycle_item);
        oraltrainItem13Recycle.setLayoutManager(new LinearLayoutManager(OralTrainDetailsActivity.this));
        oraltrainItem13Recycle.setAdapter(type13Adapter);
    }

    /**
     * Each row shows the role name followed by ": " and then the word or sentence.
     */
    private class Type13Adapter extends CommonRecycleAdapter<OralTrainQuestion13Bean.Childlist> {

        public Type13Adapter(Context context, List<OralTrainQuestion13Bean.Childlist> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, OralTrainQuestion13Bean.Childlist childlist, int position) {
            holder.setText(R.id.item13_recycle_item_role, childlist.getRolename()+": ");
            holder.setText(R.id.item13_recycle_item_word, childlist.getItem());
        }
    }


    @Override
    public void finish() {
        // After super.finish, playback and recording are stopped and every dialog is dismissed and
        // cleared.
        super.finish();
        OraltrainProgresHelp.getInstance().clearOraltrain();//清除数据 网络请求
        if(viewHelp!=null){
            viewHelp.stopPlayer();
        }
        if(recordManager!=null){
            recordManager.cancel();
        }
        if(soundLoadDialog!=null){
            soundLoadDialog.dismiss();
            soundLoadDialog=null;
        }

        if(evaluateDialog!=null){
            evaluateDialog.dismiss();
            evaluateDialog=null;
        }
        // The positions are static and would otherwise carry over into the next session; restored
        // progress sets them again in initData.
        OralTrainDoControl.OralTrainDoControl_point=0;//清空静态的做题位置
        OralTrainDoControl.OralTrainDoControl_parent_point=0;
        OralTrainDoControl.OralTrainDoControl_point_smail=0;

        if(cacheDailog!=null){
            cacheDailog.dismiss();
            cacheDailog=null;
        }

        if(upFileFailDialog!=null){
            upFileFailDialog.dismiss();
            upFileFailDialog=null;
        }

        if(upResultFailDialog!=null){
            upResultFailDialog.dismiss();
            upResultFailDialog=null;
        }
    }

    @Override
    public void startMedia() {//播放器开始状态
        // The state text goes back to loading whenever the player starts.
        if(oraltrainStateText!=null){
            oraltrainStateText.setText("加载中...");
        }
    }
    /**
     * 开始播放成功
     * @param type
     * @param contentKey
     */
    @Override
    public void startSuc(int type, String contentKey) {
        Log.e(TAG,"startSuc;key="+contentKey+";type="+type);
        // Ignored while paused so that a late start cannot move the question on.
        if(isHaveStop){
            return;
        }
        // A successful start ends the failure streak.
        playSoundFailTime=0;
        if(oralTrainDoControl!=null){
            oralTrainDoControl.startSuc(type,contentKey);
        }
    }

    /**
     * 播放失败回调，三次以内自动重试
     * @param audioUrl 播放的链接
     * @param type       失败的类型
     * @param contentKey
     */
    @Override
    public void fail(String audioUrl, int type, String contentKey) {
        Log.e(TAG,"fail;key="+contentKey+";type="+type+";url="+audioUrl);
        if(isHaveStop){
            return;
        }
        // Counts 0, 1 and 2 each trigger an automatic retry, so three retries happen and the
        // fourth failure in a row shows the dialog.
        if(playSoundFailTime<3){//三次以上显示弹框
            playSoundFailTime++;
            if(viewHelp!=null){
                viewHelp.startPlay(audioUrl,type,contentKey);
            }
        }else {
            showSoundLoadDialog(audioUrl,type,contentKey);
        }
    }

    /**
     * 录音到评测成功的回调
     * @param result
     */
    @Override
    public void onSuccess(EvaluateResult result,Object obj,String contentKey) {
        // The counter is reset before the pause check, so a success during a pause still ends the
        // streak.
        evaluateFailTime=0;
        if(isHaveStop){
            return;
        }
        Log.e(TAG,"评测结果 当前大题："+(OralTrainDoControl.OralTrainDoControl_point+1)+"，当前小题："+(OralTrainDoControl.OralTrainDoControl_point_smail+1)+",评测分数："+result.getScore());
        if(oralTrainDoControl!=null){
            String details="";
            List<LineResult> lineResults = result.getLines();
            // Flattens the words of all lines into one list. Example: lines with 3 and 2 words
            // give 5 items; with no words, details stays "".
            if(!isFromOraltrainTest){//是测试的播放则不解析数据
                List<EvalvoiceResultShowItem> items = new ArrayList<>();
                for (int i = 0; i < lineResults.size(); i++) {
                    LineResult lineResult = lineResults.get(i);
                    List<WordResult> wordResults = lineResult.getWords();
                    for (WordResult wordResult : wordResults) {
                        EvalvoiceResultShowItem temp = new EvalvoiceResultShowItem();
                        temp.setScore(wordResult.getScore());
                        temp.setText(wordResult.getText());
                        temp.setType(wordResult.getType());
                        items.add(temp);
                    }
                }
                if(items.size()>0){
                    details= new Gson().toJson(items);
                }
            }
            // Score, key and details go to the control, which decides what happens next.
            oralTrainDoControl.evaluateSuccess(result.getScore(),contentKey,details);
        }
        // In test mode the recording is deleted after a successful evaluation.
        if(isFromOraltrainTest){//是测试播放 完了删除文件
            FileDirUtils.deleteFile(soundFilePath);
        }

    }

    @Override
    public void startRecodSuc() {
        if(oralTrainDoControl!=null){
            oralTrainDoControl.startRecodSuc();
        }
    }

    @Override
    public void saveCacher() {
        // The position is stored on element 0 and the whole list is saved, matching what initData
        // reads on restore.
        OralTrainExercisesBean bean=oralTrainExercisesBeans.get(0);
        bean.setBigPoint(OralTrainDoControl.OralTrainDoControl_point);
        bean.setParentPoint(OralTrainDoControl.OralTrainDoControl_parent_point);
        bean.setSmailPoint(OralTrainDoControl.OralTrainDoControl_point_smail);
        dataHelp.saveTrainData(oralTrainExercisesBeans,iUser().getUserID(),question_url,getCacherKey());
    }

    /**
     * 评测失败
     * @param sdkError
     */
    @Override
    public void onError(SDKError sdkError,Object obj) {
        Log.e(TAG,"评测失败"+isFromOraltrainTest+","+isHaveStop+","+evaluateFailTime);
        // In test mode a failed evaluation uploads the recording instead of retrying; this happens
        // before the pause check.
        if(isFromOraltrainTest){//播放测试 失败只做上传功能
            if(oraltrainStateText!=null){
                oraltrainStateText.setText("音频上传中");
            }
            upFileToOss();
            return;
        }
        if(isHaveStop){
            return;
        }
        ToastUtil.toastShow("评测失败,请重新录音");
        // Same scheme as playback: three automatic re-recordings, then the dialog on the fourth
        // failure in a row.
        if(evaluateFailTime<3){
            evaluateFailTime++;
            if(oralTrainDoControl!=null){
                oralTrainDoControl.startRecordAction();
            }
        }else {
            showvaluateDialog();
        }
        // Each non-test evaluation error reaching this point is also logged to statistics.
        OwnStatistics.addLog(rootActivity,1,sdkError.toString());
    }

    @Override
    public void recordManagerStart(String contentKey,String soundFilePath) {
        // Any playing audio is stopped before recording begins.
        if(viewHelp!=null){
            viewHelp.stopPlayer();
        }
        if(recordManager!=null){
            this.soundFilePath=soundFilePath;
            Log.e(TAG,"soundFilePath=="+this.soundFilePath);
            // Outside test mode the recorder gets a null path, so upFileToOss has no file to use
            // there.
            if(!isFromOraltrainTest){//只有播放测试时才保留音频文件路径，失败时要自己上传
                this.soundFilePath=null;
            }
            recordManager.recording(contentKey,"",this.soundFilePath);
            setViewState(4,true,"录音准备中");
        }
    }



    /**
     * 停止录音
     */
    @Override
    public void recordManagerStop(){
        // The text switches to evaluating before stop, since the result arrives later through
        // onSuccess or onError.
        if(oraltrainStateText!=null){
            oraltrainStateText.setText("评测中...");
        }
        if(recordManager!=null){
            recordManager.stop();
        }
    }

    private String getCacherKey() {
        boolean isTest=false;
        if(isFromOraltrainTest){
            isTest=true;
        }
        // Plain concatenation of work type, test flag, category and item id. Example: 2, test, 15,
        // "A7" gives "2115A7"; a null item id adds "null".
        return ""+workType+(isTest?1:0)+categoryID+SetHomeworkItemID;
    }

    @Override
    public void setViewState(int type, boolean isShowCompleteState, String message) {
        // Drives the animation through the view helper and sets the text, each only if present.
        if(viewHelp!=null){
            viewHelp.setStateFrameAnim(type,isShowCompleteState);
        }
        if(oraltrainStateText!=null) {
            oraltrainStateText.setText(message);
        }
    }

    /**
     * 提交答案
     */
    private void gotoUpJob(){
        OraltrainActionDo actionDo=new OraltrainActionDo(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                // Only the saved progress is removed; the stored question bank for the URL stays.
                dataHelp.clearQusetionHistory(iUser().getUserID(),question_url,getCacherKey());//删除缓存
                if(isFromOraltrainTest){//测试 直接返回
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // Any earlier result page still open is closed before a new one starts with
                    // this session's values and the response body as the answer content.
                    CylafenCoreApplication.getInstance().popOneActivity(OralTrainUpJobActivity.class);//关闭之前没关的提交结果页面
                    Intent intent=new Intent(rootActivity,OralTrainUpJobActivity.class);
                    intent.putExtra("questionUrl",question_url);
                    intent.putExtra("categoryID",categoryID);
                    intent.putExtra("modelID",modelId);
                    intent.putExtra("answerContent",s1);
                    intent.putExtra("Score",score);
                    intent.putExtra("fromType",1);
                    rootActivity.startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                Log.e(TAG,"submitExerciseRecords onFailed msg="+s1);
                // Retrying from the dialog calls gotoUpJob again with the same list.
                showUpResultFailDialog();
            }
        });
        actionDo.submitExerciseRecords(oralTrainExercisesBeans,modelId,categoryID,SetHomeworkItemID);
    }

    private void upFileToOss(){
        Log.e(TAG,"听说测试，评测失败上传到阿里云");
        // A missing or empty path restarts the recording and resets the upload counter instead of
        // uploading.
        if(StringUtils.isEmpty(soundFilePath)||!(new File(soundFilePath).exists())){//文件不存在则重新录音
            Log.e(TAG,"听说测试，上传到阿里云,文件不存在,重新评测");

            ToastUtil.toastShow("文件解析错误,请重新录音");
            upFileToOssTime=0;
            if(oralTrainDoControl!=null){
                oralTrainDoControl.startRecordAction();
            }

            return;
        }
        // After three failed uploads the dialog is shown; each failure increments the counter and
        // calls this method again.
        if(upFileToOssTime>=3){
            showUpFileDialog();
            return;
        }
        PutObject putObject=new PutObject(rootActivity.getApplicationContext(), soundFilePath, new PutObjectCallback() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                Log.e(TAG,"听说测试，上传到阿里云,上传成功"+url);
                if(oralTrainDoControl!=null){
                    // A successful upload is reported as score 0, with the uploaded URL passed
                    // where a content key usually goes.
                    oralTrainDoControl.evaluateSuccess(0,url,"");
                }
                // The local file is deleted only after a successful upload.
                FileDirUtils.deleteFile(soundFilePath);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException) {
                Log.e(TAG,"听说测试，上传到阿里云,上传失败");
                upFileToOssTime++;
                upFileToOss();
            }
        });
        putObject.assyncLocalFile();
    }

    /**
     * 上传到oss失败的框
     */
    private void showUpFileDialog() {
        upFileFailDialog=MaterialDialog.showCommonStyle2Dialog("网络不佳，请换网重试", "退出",
                view -> {
                    Log.e(TAG,"上传到阿里云,上传失败 点击退出");
                    finish();
                },"重试",view -> {
                    Log.e(TAG,"上传到阿里云,上传失败 点击重试");
                    // Resetting the counter gives three more upload attempts.
                    upFileToOssTime=0;
                    upFileToOss();
                });
    }


    private void showEnterDailog(){
        // The flag is set before showing the prompt, so questionChange stays blocked until next().
        isShowCacheDailog=true;
        cacheDailog=new OralEnterCacheDailog(rootActivity,score,this);
        cacheDailog.show();
    }

    @Override
    public void next() {
        // Called from the resume prompt; clears the block and shows the current question.
        isShowCacheDailog=false;
        questionChange();
    }

    /**
     * 提交答案失败的框
     */
    private void showUpResultFailDialog() {
        upResultFailDialog=MaterialDialog.showCommonStyle2Dialog("提交失败，请重试", "退出",
                view -> {
                    finish();
                },"重试",view -> {
                    Log.e(TAG,"上传做题内容,上传失败 点击重试");
                    // Retrying submits the same answers again; exiting runs finish without
                    // submitting.
                    gotoUpJob();
                });
    }

    /**
     * 加载失败
     * @param audioUrl
     * @param type
     * @param contentKey
     */
    private void showSoundLoadDialog(String audioUrl, int type, String contentKey){
        soundLoadDialog=MaterialDialog.showCommonStyle2Dialog("加载失败，请重试", "退出",
                view -> {
                    Log.e(TAG,"播放音频失败 点击退出");
                    finish();
                },"重试",view -> {
                    Log.e(TAG,"播放音频失败 点击重试;key="+contentKey+";type="+type+";url="+audioUrl);
                    // Resetting the counter gives three more automatic retries after this manual
                    // one.
                    playSoundFailTime=0;
                    if(viewHelp!=null){
                        viewHelp.startPlay(audioUrl,type,contentKey);
                    }
                });
    }

    /**
     * 评测失败
     */
    private void showvaluateDialog(){
        evaluateDialog=MaterialDialog.showCommonStyle2Dialog("评测失败，请重新录音", "退出",
                view -> {
                    finish();
                },"重试",view -> {
                    Log.e(TAG,"评测结果 失败 点击重试");
                    // Resetting the counter gives three more automatic re-recordings after this
                    // one.
                    evaluateFailTime=0;
                    if(oralTrainDoControl!=null){
                        oralTrainDoControl.startRecordAction();
                    }
                });
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }

}
