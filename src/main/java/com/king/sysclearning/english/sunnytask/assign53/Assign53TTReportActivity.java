/*
 * Shows a student's score report for one catalog and lets the student review the answers or redo
 * the task. The base class runs initVariables, then initViews, and calls loadData on every resume.
 * loadData posts a request only while no report is held, and handleMessage parses the JSON reply
 * into reportInfo. It then fills the star animation, the best-score rating bar and the
 * per-question list, unless the first question's model turns grading off. Both action buttons open
 * a task screen chosen by the stored catalog model name, passing on the catalog id and title read
 * from the launching intent.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53ReportInfo;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.zalrino.sunnytask.utils.TTHttpPostRequest;
import com.sz.syslearning.R;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;

import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import xl.kings.gif.ExtGifDrawable;
import xl.kings.gif.GifLoader;

/**
 * 说明:历史成绩
 */
public class Assign53TTReportActivity extends Assign53TaskBaseActivity implements View.OnClickListener{
    TextView tv_again;
    TextView tv_title;
    TextView tv_dis;
    TextView tv_chakan;
    /**
     * Set true when message 1048577 arrives and false on any unmatched message; together with
     * reportInfo it decides whether loadData sends a request.
     */
    boolean isSuccess;
    GifImageView fuction_speak_action_sea_result_prefect;
    ImageButton btn_back;
    RatingBar tb_hisscore;
    ListView sorceListView;          //得分列表
    GifImageView imgStart;           //星级控件
    PercentRelativeLayout gradeShowLayout ;
    String mReportTitle;           //报告标题
    String mCatalogID;             //catalog编号
    /**
     * Stays null until a reply is parsed, and once set it stops later loadData calls from
     * requesting again.
     */
    Assign53ReportInfo reportInfo;
    /**
     * Plays a GIF resource once in the given view. If the passed drawable is a GifDrawable it is
     * recycled first; every call in this class passes null, so that step is skipped.
     */
    private void execute(Drawable drawable, GifImageView viewById, int res_id) {
        if (drawable != null && drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).recycle();
        }

        ExtGifDrawable gifFromResource = GifLoader.getInstance(this).getGif(this, res_id);
        viewById.setImageDrawable(gifFromResource);
        gifFromResource.setLoopCount(1);
    }

    /**
     * The id argument only selects the branch. The GIF view's id plays the band's star animation
     * in imgStart with its sound, and any other id fills the rating bar instead. Because each
     * band's upper bound uses <, 59.5 still lands in the first band; "85" lands in the third. A
     * value below 0 or above 100 matches no branch and changes nothing, and a non-numeric string
     * makes parseFloat throw NumberFormatException.
     */
    private  void setRatating(String score,int id)
    {
        float i = Float.parseFloat(score);
        //0-59 显示1个星，60-79 显示2个星，80-89显示3个星，90-100显示4个星
        if(i>=0&&i<60)
        {
            if (id == R.id.fuction_speak_action_sea_result_prefect) {
                execute(null, imgStart, R.drawable.read_start1);
                MediaPlayerUtil.play(this, "soundEffect/speak/fuction_speak_report_1.mp3");
            } else {
                // Star count and rating are set together, so the bar shows exactly that many stars
                // and all of them are filled.
                tb_hisscore.setNumStars(1);
                tb_hisscore.setRating(1f);
            }
        }
        else if(i>=60&&i<80)
        {
            if(id ==R.id.fuction_speak_action_sea_result_prefect) {
                execute(null, imgStart, R.drawable.read_start2);
                MediaPlayerUtil.play(this, "soundEffect/speak/fuction_speak_report_2.mp3");
            }else {
                tb_hisscore.setNumStars(2);
                tb_hisscore.setRating(2f);
            }
        }
        else if(i>=80&&i<90)
        {
            if(id ==R.id.fuction_speak_action_sea_result_prefect) {
                execute(null, imgStart, R.drawable.read_start3);
                MediaPlayerUtil.play(this, "soundEffect/speak/fuction_speak_report_3.mp3");
            }else {
                tb_hisscore.setNumStars(3);
                tb_hisscore.setRating(3f);
            }
        }
        else if(i<=100&&i>=90)
        {
            if(id ==R.id.fuction_speak_action_sea_result_prefect) {
                execute(null, imgStart, R.drawable.read_start4);
                MediaPlayerUtil.play(this, "soundEffect/speak/fuction_speak_report_4.mp3");
            }else {
                tb_hisscore.setNumStars(4);
                tb_hisscore.setRating(4f);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==1048577)//接口
        {
            isSuccess=true;
            Gson gson = new Gson();
            reportInfo= gson.fromJson(msg.obj.toString(), Assign53ReportInfo.class);

            // A missing or empty question list leaves every view as laid out.
            if(reportInfo.getQuestionList()!=null&&reportInfo.getQuestionList().size()>0)
            {
                // Only the first question's model is checked. trim strips surrounding whitespace
                // from the reply before the lookup.
                QuestionTypes type = QuestionTypes.getType(reportInfo.getQuestionList().get(0).getQuestionModel().trim());
                switch (type)
                {
                    // These two models show no grading. The score area and the list are hidden but
                    // keep their space, while tv_dis is removed from the layout.
                    case M30:
                    case M31:
                        gradeShowLayout.setVisibility(View.INVISIBLE);
                        sorceListView.setVisibility(View.INVISIBLE);
                        tv_dis.setVisibility(View.GONE);
                        break;
                    default:
                        gradeShowLayout.setVisibility(View.VISIBLE);
                        //设置这次得分标尺
                        setRatating(reportInfo.getTotalScore(),R.id.fuction_speak_action_sea_result_prefect);
                        // The best score goes to the rating bar, while the current total on the
                        // line above drives the animated stars and the sound.
                        setRatating(reportInfo.getBestTotalScore(),R.id.tb_hisscore);
                        Assign53TTReportAdapter adapter = new Assign53TTReportAdapter(getApplicationContext(), reportInfo.getQuestionList());
                        sorceListView.setAdapter(adapter);
                        break;
                }
            }
        }
        else if(msg.what==1048579)//网络错误
        {
            MaterialDialog.showOneLineTipDialog("网络连接失败",1000L);
        }else if(msg.what==1048615)
        {
            // Goes back through loadData, which still sends nothing once a report is held.
            loadData();
        }else
        {
            // Clearing the flag lets a later resume request again if no report has been parsed.
            isSuccess=false;
        }

    }

    @Override
    protected void initVariables() {
        // Read before initViews, which puts mReportTitle into the title view; the base onCreate
        // keeps that order.
        mCatalogID = getIntent().getStringExtra("catalogId");
        mReportTitle = getIntent().getStringExtra("catalogName");
    }

    /**
     * Colour resource that initViews applies to the status bar.
     */
    public int getColorThemeId() {
        return R.color.assign53_color_theme1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.tt_activity_report);
        CylafenCoreStatusBarUtil.setColor(this, getColorThemeId());
        btn_back = (ImageButton)findViewById(R.id.iv_back_register);
        tv_title = (TextView)findViewById(R.id.title);
        tv_chakan = (TextView)findViewById(R.id.tv_share);
        tv_again = (TextView)findViewById(R.id.tv_again);
        tv_dis = (TextView)findViewById(R.id.tv_dis);
        btn_back.setOnClickListener(this);
        tv_chakan.setOnClickListener(this);
        tv_again.setOnClickListener(this);

        //添加标题
        tv_title.setText(mReportTitle);
        imgStart = (GifImageView) findViewById(R.id.img_start); // 星星动图
        sorceListView=(ListView) findViewById(R.id.my_list2);
        tb_hisscore=(RatingBar) findViewById(R.id.tb_hisscore);
        fuction_speak_action_sea_result_prefect = (GifImageView)findViewById(R.id.fuction_speak_action_sea_result_prefect) ;
        gradeShowLayout = (PercentRelativeLayout)findViewById(R.id.gradeShowLayout);
    }

    @Override
    protected void loadData() {
        //报告尚未获取时才请求
        if (reportInfo == null && !isSuccess) {
            // 进行网络请求 获取成就报告
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("CatalogID",mCatalogID);
            hashMap.put("UserID",Assign53ModuleService.getInstance().iUser().getUserID());
            // The endpoint is built from the module's configured address, and the catalog and the
            // current user's id are sent as the CatalogID and UserID parameters.
            new TTHttpPostRequest(Assign53TTReportActivity.this, Assign53ModuleService.getInstance().getModuleIpAddress()+"/NewAPI/Question/GetStuCatalog", hashMap, true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back always goes to the main select screen rather than the previous activity, and this
        // report is finished.
        if (id == R.id.iv_back_register) {
            startActivity(new Intent(getApplicationContext(), Assign53MainSelectActivity.class));
            finish();
        } else if (id == R.id.tv_share) {
            Intent intent;
            // Only that exact stored model name opens the KeKeLian screen; any other value,
            // including null, opens the task detail screen.
            if ("口语课课练".equals(SharedPreferencesUtil.getCatalogModelName())) {
                intent = new Intent(getApplicationContext(), Assign53KeKeLianActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), Assign53TaskDetailActivity.class);
            }
            intent.putExtra("catalogId", mCatalogID);
            intent.putExtra("catalogName", mReportTitle);
            // isDo "0" together with type StuDetails opens the finished work for viewing; the redo
            // branch below sends "1" and StuDoWork.
            intent.putExtra("isDo", "0");
            intent.putExtra("type", "StuDetails");
            startActivity(intent);
        } else if (id == R.id.tv_again) {
            // The stored task for this catalog is deleted before the redo screen opens, and this
            // report is finished.
            DataBaseUtil.deleteTask(getApplicationContext(),mCatalogID);
            Intent intent;
            if ("口语课课练".equals(SharedPreferencesUtil.getCatalogModelName())) {
                intent = new Intent(getApplicationContext(), Assign53KeKeLianActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), Assign53TaskDetailActivity.class);
            }
            intent.putExtra("catalogId", mCatalogID);
            intent.putExtra("catalogName", mReportTitle);
            intent.putExtra("isDo", "1");
            intent.putExtra("type", "StuDoWork");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same navigation as the back button. Returning true keeps the default back handling from
        // also running.
        if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN)
        {
            startActivity(new Intent(getApplicationContext(), Assign53MainSelectActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
