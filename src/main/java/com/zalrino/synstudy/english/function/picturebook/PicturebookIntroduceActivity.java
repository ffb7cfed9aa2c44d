/*
 * Shows a picture book's details before reading and starts the reader. onViewCreated reads the
 * PicturebookBean, BookID and isFree extras and records the catalog and reader ids with
 * PicturebookModuleService. onResume then requests the book's details, so they are fetched on
 * first show and again each time the screen returns to the front. Each successful response stores
 * picturebookVideoInfo and fills the cover, texts and study statistics through initView. The begin
 * button opens PicturebookReaderActivity with that info, and the share button plays a frame
 * animation for 1300 ms before showing a share dialog that is created once and reused.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookBean;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookVideoInfo;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookActionDo;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookViewHelp;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDataHelp;
import com.zalrino.synstudy.english.function.walkman.WalkmanSelfStudyUtils;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.core.util.TimerUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 绘本播放 前面的介绍页面
 */
public class PicturebookIntroduceActivity extends FunctionBaseBarNoActivity {

    private String TAG = "PicturebookIntroduceActivity";
    /**
     * 上下文对象
     */
    private Context mContext = null;

    /**
     * 整体
     */
    private ImageView picturebook_introduce_back = null;
    private ImageView picturebook_introduce_share = null;
    private TextView picturebook_introduce_study_begin = null; // 开始学习

    /**
     * 图片
     */
    private SimpleDraweeView picturebook_introduce_img = null;
    private TextView picturebook_introduce_img_title = null;  // 绘本名称
    private TextView picturebook_introduce_img_content = null; // 绘本简介
    private TextView picturebook_introduce_lesson = null;  // 课程
    private TextView picturebook_introduce_study_time = null; // 学习时间
    private TextView picturebook_introduce_study_number = null; // 学习次数

    /**
     * 实体对象
     */
    private PicturebookShareDialog shareDialog = null;
    private PicturebookViewHelp viewHelp = null;
    private PicturebookBean picturebookBean;
    private PicturebookVideoInfo picturebookVideoInfo = null;
    /**
     * Falls back to the current digital book's id when the BookID extra is missing or empty.
     */
    private String bookID;
    /**
     * Sent with the details request; it defaults to 0 when the extra is absent.
     */
    private int isFree;

    private boolean isPlaySharAnim = false;  // 是否正在播放动画


    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_introduce_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        mContext = PicturebookIntroduceActivity.this;

        initIntentData();

        initClick();

    }

    /**
     * 初始化数据源
     */
    private void initIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            picturebookBean = (PicturebookBean) intent.getSerializableExtra("PicturebookBean");
            isFree = intent.getIntExtra("isFree", 0);
            bookID = intent.getStringExtra("BookID");
            // Without a PicturebookBean no request can be built, since initNetData reads its
            // reader and unit ids, so the screen shows a toast and closes.
            if (picturebookBean == null) {
                ToastUtil.toastShow("暂无数据");
                finish();
                return;
            }

            if (StringUtils.isEmpty(bookID)) {
                bookID = iDigitalBooks().getDigitalBookID();
            }

            int secondCatalogID = picturebookBean.getSecondCatalogID();
            // Uses the second-level catalog when its id is positive, otherwise the first-level
            // one. With a second id of 0 and a first id of 12, the id recorded is "12".
            int catalogId = secondCatalogID > 0 ? picturebookBean.getSecondCatalogID() : picturebookBean.getFirstCatalogID();
            PicturebookModuleService.getInstance().setSelfLearnCatalogue(catalogId + "");
            PicturebookModuleService.getInstance().setSelfLearnContent(picturebookBean.getReaderId() + "");
        }
    }

    private void initView() {

        // initView runs only after a successful response, because it reads picturebookVideoInfo.
        // The helper is created on the first call and reused.
        if (viewHelp == null) {
            viewHelp = new PicturebookViewHelp(mContext);
        }

        if (picturebookBean != null) {
            viewHelp.setCornersRadiusImg(picturebookVideoInfo.getReaderPicUrl(), picturebook_introduce_img, 6);
            picturebook_introduce_img_title.setText(picturebookVideoInfo.getReaderName());
            picturebook_introduce_img_content.setText(picturebookVideoInfo.getDescribe());
            picturebook_introduce_lesson.setText(picturebookVideoInfo.getUnitName());

            int userUseTime = picturebookVideoInfo.getUserUseTime();
            // Positive times are formatted by UnitreportsDataHelp.timeParse; zero or less is
            // printed as the raw number followed by 秒.
            if (userUseTime > 0) {
                picturebook_introduce_study_time.setText("累计学习：" + UnitreportsDataHelp.timeParse(userUseTime));
            } else {
                picturebook_introduce_study_time.setText("累计学习：" + userUseTime + "秒");
            }
            picturebook_introduce_study_number.setText("本篇已读完" + picturebookVideoInfo.getUserReadCount() + "遍");
        }

    }

    private void initClick() {

        picturebook_introduce_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        picturebook_introduce_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShareAnim(v);
            }
        });

        picturebook_introduce_study_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转绘本阅读
                Intent intent = new Intent(mContext, PicturebookReaderActivity.class);
                intent.putExtra("picturebookVideoInfo", picturebookVideoInfo);
                int secondCatalogID = picturebookBean.getSecondCatalogID();
                // Here the first-level catalog is used only when the second id is exactly 0. The
                // chosen id goes to WalkmanSelfStudyUtils.setPlayMsg before the reader starts.
                String catalogId = secondCatalogID == 0 ? picturebookBean.getFirstCatalogID() + "" : secondCatalogID + "";
                WalkmanSelfStudyUtils.getInstance().setPlayMsg(catalogId);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the study statistics in PicturebookModuleService whenever the screen leaves the
        // front.
        PicturebookModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        // Cancels the share timer that startShareAnim registered under the same TAG.
        TimerUtils.getInstance().cancel(TAG);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        initNetData();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the read count and study time after coming back from the
        // reader.
        initNetData();

    }

    /**
     * 请求数据
     */
    private void initNetData() {

        // 请求数据
        new PicturebookActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String TAG, String json) {
                try {
                    // A null result keeps the previous details and still shows the content; a
                    // parse or cast failure shows the error view.
                    PicturebookVideoInfo dataResult = (PicturebookVideoInfo) recevier.fromType(json);
                    if (dataResult != null) {
                        picturebookVideoInfo = dataResult;
                        initView();
                    }
                    showContentView();
                } catch (Exception ex) {
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String s, String s1) {
                showError();
            }
        }).getBookReaderInfo(bookID, picturebookBean.getReaderId() + "", picturebookBean.getUnitId() + "", isFree);
    }

    /**
     * 播放分享动画
     */
    private void startShareAnim(View view) {
        // viewHelp exists only after initView has run, so the share button does nothing until the
        // details have loaded once.
        if (viewHelp != null && !isPlaySharAnim) {
            final AnimationDrawable animationDrawable = viewHelp.getShareFrameAnim();
            view.setBackgroundDrawable(animationDrawable);

            //动画启动
            animationDrawable.start();

            // After 1300 ms the animation stops and the share dialog is shown. The dialog is built
            // on the first share and reused after that, and onDestroy dismisses it.
            TimerUtils.getInstance().timer(TAG, 1300L, new TimerUtils.TimerDoNext() {
                @Override
                public void doNext() {
                    animationDrawable.stop();

                    if (shareDialog == null) {
                        shareDialog = new PicturebookShareDialog(mContext);
                    }

                    shareDialog.show();
                }
            });

        }
    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

}
