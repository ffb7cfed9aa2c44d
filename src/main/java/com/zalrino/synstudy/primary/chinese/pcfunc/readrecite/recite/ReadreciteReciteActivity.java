/*
 * Runs the recite screen, which hosts a main, a process and a result fragment that take turns in
 * one content container. Either the lesson is parsed from the dataStr extra and the main page is
 * shown, or, in report mode, it is fetched for catalogueId and the result page is shown directly.
 * The fragments share this activity's state: mode, rule, videoTime, the filtered reciteSentences,
 * and the three cached text builders with their colour ranges. Tapping complete submits the
 * process fragment's evaluation and then moves to the result page. An event-bus message with code
 * 1031 builds a share link from the submitted record id.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteReciteTextChangeColorInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 背诵页面
 */
@Route(path = "/recite/ReadreciteRecite")
public class ReadreciteReciteActivity extends PcfuncBaseBarNoFragmentActivity implements View.OnClickListener {
    /**
     * onClick tells these two views apart by comparing references.
     */
    @Onclick
    private ImageButton ib_back;
    @Onclick
    private TextView tv_complete;
    private TextView tv_title;

    /**
     * When true, the screen opens straight onto the result for catalogueId and skips the main
     * page. It stays false when the extra is absent.
     */
    @Autowired
    boolean isReport;

    /**
     * Starts as the "id" extra. It is replaced by the ID returned after a submit and is sent in
     * the share URL.
     */
    @Autowired(name = "id")
    String id_2;
    @Autowired
    String dataStr;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }

    /**
     * Registers with the event bus before loading so onReceiveEvent can get share events.
     * onDestroy unregisters it.
     */
    @Override
    public void initFragment() {
        EventBusUtils.register(this);
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        showContentView();
        initData();
        // Replaces the INVISIBLE set by switchToMain with GONE, so the button takes no space in
        // either entry path.
        tv_complete.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
        tv_complete.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Report mode fixes mode to 3, which is later sent as reciteType, and loads the lesson over
     * the network. Otherwise the lesson comes from the dataStr JSON.
     */
    private void initData() {
        if (isReport) {
            this.mode = 3;
            getLessonResourceInfo(catalogueId, true);
        } else {
            // A null or empty dataStr makes Gson return null. initReciteData then catches the
            // resulting exception and leaves reciteSentences empty.
            chineseListBean = new Gson().fromJson(dataStr,ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.class);
            initReciteData();
            switchToMain();
        }
    }

    @Autowired
    String catalogueId;

    /**
     * evalScore and evalUrl are passed unchanged to the submit call. evalUrl is also what
     * getRecordUrl returns.
     */
    @Autowired
    double evalScore;

    @Autowired
    String evalUrl;

    @Autowired
    String lessonTitle;

    /**
     * videoTime is divided by 1000f wherever it is sent, so 12500 becomes 12.5. mode 1 is
     * every-other-sentence hints, 2 is first-character hints, and any other value means no hints.
     * rule is 0 or 1 and is set by getGejuModeText.
     */
    protected int videoTime, mode, rule;

    protected ReadreciteResourceInfo.DataBean.ReadBookChineseListBean chineseListBean;

    /**
     * Holds only the fragments whose isRecite is 1, in their original order. Every text builder
     * and colour range indexes into this list.
     */
    protected List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> reciteSentences;

    /**
     * 初始化需要背诵的句子
     */
    private void initReciteData() {
        // The list is recreated before the loop, so after any call it is non-null, even if the
        // bean or its fragment list is null and the loop throws.
        try {
            reciteSentences = new ArrayList<>();
            for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean bean : chineseListBean.getFragmentList()) {
                if (bean.getIsRecite() == 1) {
                    reciteSentences.add(bean);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Created lazily by loadingDialog and reused for every later show.
     */
    private DefaultDialogLoading loading;

    /**
     * Fetches the lessons for catalogueId and picks the entry whose title equals lessonTitle. It
     * then rebuilds the recite sentences and shows the result page. A parse error or a failed
     * request shows a toast and the error view.
     */
    protected void getLessonResourceInfo(String catalogueId, final boolean isShow) {
        if (isShow) {
            loadingDialog();
        }
        new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier netrecevier, String code, String data) {
                loading.dismissDialog();
                try {
                    ReadreciteResourceInfo info = (ReadreciteResourceInfo) netrecevier.fromType(data);
                    // Starts from the first lesson so that an empty or unmatched lessonTitle still
                    // yields one. An empty list throws here, and the catch below handles it.
                    chineseListBean = info.getData().getReadBookChineseList().get(0);
                    for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean bean : info.getData().getReadBookChineseList()) {
                        if (!TextUtils.isEmpty(lessonTitle) && lessonTitle.equals(bean.getTitle())) {
                            chineseListBean = bean;
                            break;
                        }
                    }
                    initReciteData();
                    switchToResult();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtil.ToastString(rootActivity, ex.getMessage());
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netrecevier, String code, String message) {
                ToastUtil.ToastString(rootActivity, message);
                loading.dismissDialog();
                showError();
            }
        }).GetChineseReadBook(catalogueId, false);
    }

    /**
     * The complete button keeps its space but is hidden. An existing fragment is refreshed and
     * reused rather than created again.
     */
    protected void switchToMain() {
        tv_title.setText("背诵");
        setCompleteBtnVisiable(View.INVISIBLE);
        if (mainfragment == null) {
            mainfragment = ReadreciteReciteMainfragment.newInstance();
        } else {
            mainfragment.onRefresh();
        }
        switchFragment(mainfragment);
    }

    /**
     * The title follows mode: 1 means every-other-sentence hints, 2 means first-character hints,
     * and any other value means no hints.
     */
    protected void switchToProcess() {
        if (mode == 1) {
            tv_title.setText("隔句提示背诵");
        } else if (mode == 2) {
            tv_title.setText("首字提示背诵");
        } else {
            tv_title.setText("无需提示背诵");
        }
        if (processFragment == null) {
            processFragment = ReadreciteReciteProcessFragment.newInstance();
        } else {
            processFragment.onRefresh();
        }
        switchFragment(processFragment);
    }

    /**
     * In report mode the title becomes lessonTitle with the [古诗] marker removed, and it is left
     * unchanged if lessonTitle is empty. Otherwise the title follows mode, as in switchToProcess.
     */
    protected void switchToResult() {
        if (this.isReport) {
            if (!TextUtils.isEmpty(lessonTitle)) {
                tv_title.setText(lessonTitle.replace("[古诗]", ""));
            }
        } else if (mode == 1) {
            tv_title.setText("隔句提示背诵");
        } else if (mode == 2) {
            tv_title.setText("首字提示背诵");
        } else {
            tv_title.setText("无需提示背诵");
        }
        if (resultFragment == null) {
            resultFragment = ReadreciteReciteResultFragment.newInstance();
        } else {
            resultFragment.onRefresh();
        }
        switchFragment(resultFragment);
    }

    private ReadreciteReciteMainfragment mainfragment;
    private ReadreciteReciteProcessFragment processFragment;
    private ReadreciteReciteResultFragment resultFragment;

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_recite_activity;
    }

    /**
     * Sends the system back key through the toolbar button's logic, so backing out of process or
     * result returns to main instead of closing.
     */
    @Override
    public void onBackPressed() {
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        // Report mode and the main page stop playback and close the screen, while process and
        // result go back to main. If no fragment is visible, nothing happens.
        if (v == ib_back) {
            if (isReport) {
                stopAllPlayAction();
                finish();
            } else if (mainfragment != null && mainfragment.isVisible()) {
                stopAllPlayAction();
                finish();
            } else if (processFragment != null && processFragment.isVisible()) {
                switchToMain();
            } else if (resultFragment != null && resultFragment.isVisible()) {
                switchToMain();
            }
        } else if (v == tv_complete) {
            // Ignores rapid repeat taps, and taps made before the process fragment exists, because
            // the submit reads that fragment's evaluation list.
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            if (processFragment == null) {
                return;
            }
            new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier netrecevier, String code, String data) {
                    // id_2 is cleared first, so an empty or unparsable response, or one without
                    // "ID", leaves it empty for the share URL.
                    id_2 = "";
                    if (data != null && !data.equals("")) {
                        try {
                            JSONObject json = new JSONObject(data);
                            id_2 = json.getString("ID");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    tv_complete.setVisibility(View.GONE);
                    switchToResult();
                }

                @Override
                public void onFailed(AbstractNetRecevier netrecevier, String code, String message) {
                    ToastUtil.ToastString(rootActivity, message);
                }
            }).SubmitChineseReadUserData(catalogueId, videoTime / 1000f, evalUrl, evalScore, chineseListBean.getChineseReadId(), 3,
                    new Gson().toJson(processFragment.evalvoiceResultShowItemList), chineseListBean.getTitle(), true);

        }
    }

    /**
     * Stops timers and playback in whichever of the process and result fragments have been
     * created, before the screen closes.
     */
    private void stopAllPlayAction() {
        if (processFragment != null) {
            processFragment.disposeTimer();
            processFragment.stopPlayer();
        }
        if (resultFragment != null) {
            resultFragment.stopPlayAction();
        }
    }

    /**
     * Only event code 1031 shares, and the event data is used as the platform name. For example,
     * id 7, videoTime 12500, mode 1 and rule 0 give
     * …/readrecite/#/Share01?id=7&time=12.5&VideoType=3&reciteType=1&isDouble=0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage messageEvent) {
        if (messageEvent != null && messageEvent.getCode() == 1031) {
            String title = "";
            // A null or empty title becomes "", so the share title never contains "null".
            if (!TextUtils.isEmpty(chineseListBean.getTitle())) {
                title = chineseListBean.getTitle();
            }
            String url = ReadreciteModuleService.getInstance().getH5IpAddress() + "/readrecite/#/Share01?" + "id=" + id_2 + "&time=" + videoTime / 1000f + "&VideoType=" + 3 + "&reciteType=" + mode + "&isDouble=" + rule;
            Log.e("HH", "URL = " + url);
            StringBuilder shareTitle = new StringBuilder();
            shareTitle.append("我已完成课文《");
            shareTitle.append(title.replace("[古诗]", ""));
            shareTitle.append("》的背诵，你也一起来学习吧");
            shareMethod(messageEvent.getData().toString(), shareTitle.toString(), url, "同步课文在线背诵，快速记忆新课文");
        }
    }

    /**
     * Logs a statistics call and then resolves the bundled share image asynchronously. The share
     * UI opens inside the callback, once the image file path is known.
     */
    protected void shareMethod(String platform, String shareTitle, String url, String content) {
        OwnStatistics.moduleFunctionOperation(rootActivity, 3, 1);
        iResource().getResourceUri("asset://platform/person/share.png", islist -> {
            File image = new File(islist.get("asset://platform/person/share.png").getPath());
            ShareMethodService.showShare(rootActivity, platform, url, shareTitle, content, image, null);
        });
    }

    protected void shareShowDialog() {
        MaterialDialog.shareDialog(4);
    }

    protected void setCompleteBtnVisiable(int visiable) {
        tv_complete.setVisibility(visiable);
    }

    protected String getRecordUrl() {
        return evalUrl;
    }

    protected List<ReadreciteReciteTextChangeColorInfo> gejuChangeColorInfos;

    /**
     * Returns an empty list until getGejuModeText has built the ranges, so callers need no null
     * check.
     */
    protected List<ReadreciteReciteTextChangeColorInfo> getGejuChangeTextColorInfo() {
        if (gejuChangeColorInfos == null) {
            return new ArrayList<>();
        }
        return gejuChangeColorInfos;
    }

    protected List<ReadreciteReciteTextChangeColorInfo> shouziChangeColorInfos;

    protected List<ReadreciteReciteTextChangeColorInfo> getShouziChangeTextColorInfo() {
        if (shouziChangeColorInfos == null) {
            return new ArrayList<>();
        }
        return shouziChangeColorInfos;
    }

    private String reciteText;

    protected String getReciteText() {
        if (!TextUtils.isEmpty(reciteText)) {
            return reciteText;
        }
        reciteText = "";
        if (reciteSentences != null) {
            for (int i = 0; i < reciteSentences.size(); i++) {
                if (chineseListBean.getTitle().contains("[古诗]")) {
                    if (i < reciteSentences.size() - 1) {
                        reciteText = reciteText + reciteSentences.get(i).getContent() + "\n";
                    } else {
                        reciteText = reciteText + reciteSentences.get(i).getContent();
                    }
                } else {
                    if (i == 0) {
                        reciteText = reciteText + "　　" + reciteSentences.get(i).getContent();
                    } else {
                        if (reciteSentences.get(i).getParaNum() == reciteSentences.get(i - 1).getParaNum()) {
                            reciteText = reciteText + reciteSentences.get(i).getContent();
                        } else {
                            reciteText = reciteText + "\n　　" + reciteSentences.get(i).getContent();
                        }
                    }
                }
            }
        }
        return reciteText;
    }

    private String gejuText;

    /**
     * Builds the every-other-sentence text using the same layout as getReciteText, passing
     * alternate sentences through convertToGejuText. It records each converted sentence's range,
     * measured in plainText, the same layout with the sentences left unconverted. rule is drawn at
     * random on every build; rule 0 converts sentences 0, 2, 4. Because the text is cached, rule
     * and the ranges stay fixed afterwards.
     */
    protected String getGejuModeText() {
        if (!TextUtils.isEmpty(gejuText)) {
            return gejuText;
        }
        gejuText = "";
        String plainText = "";
        gejuChangeColorInfos = new ArrayList<>();
        rule = new Random().nextInt(2);
        if (reciteSentences != null) {
            for (int i = 0; i < reciteSentences.size(); i++) {
                if (chineseListBean.getTitle().contains("[古诗]")) {
                    String newline = "";
                    if (i < reciteSentences.size() - 1) {
                        newline = "\n";
                    }
                    if (i % 2 == rule) {
                        int start = plainText.length();
                        int end = start + reciteSentences.get(i).getContent().length();
                        ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                        gejuChangeColorInfos.add(colorInfo);
                        gejuText = gejuText + ReadreciteUtils.convertToGejuText(reciteSentences.get(i).getContent()) + newline;
                    } else {
                        gejuText = gejuText + reciteSentences.get(i).getContent() + newline;
                    }
                    plainText = plainText + reciteSentences.get(i).getContent() + newline;
                } else {
                    if (i == 0) {
                        if (i % 2 == rule) {
                            // The range skips the two-character indent: a 5-character first
                            // sentence gives start 2 and end 7.
                            int start = plainText.length() + "　　".length();
                            int end = start + reciteSentences.get(i).getContent().length();
                            ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                            gejuChangeColorInfos.add(colorInfo);
                            gejuText = gejuText + "　　" + ReadreciteUtils.convertToGejuText(reciteSentences.get(i).getContent());
                        } else {
                            gejuText = gejuText + "　　" + reciteSentences.get(i).getContent();
                        }
                        plainText = plainText + "　　" + reciteSentences.get(i).getContent();
                    } else {
                        if (reciteSentences.get(i).getParaNum() == reciteSentences.get(i - 1).getParaNum()) {
                            if (i % 2 == rule) {
                                int start = plainText.length();
                                int end = start + reciteSentences.get(i).getContent().length();
                                ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                                gejuChangeColorInfos.add(colorInfo);
                                gejuText = gejuText + ReadreciteUtils.convertToGejuText(reciteSentences.get(i).getContent());
                            } else {
                                gejuText = gejuText + reciteSentences.get(i).getContent();
                            }
                            plainText = plainText + reciteSentences.get(i).getContent();
                        } else {
                            if (i % 2 == rule) {
                                // A new paragraph adds one newline plus the indent: with plainText
                                // of length 10 and a 4-character sentence, the range runs from 13
                                // to 17.
                                int start = plainText.length() + 1 + "　　".length();
                                int end = start + reciteSentences.get(i).getContent().length();
                                ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                                gejuChangeColorInfos.add(colorInfo);
                                gejuText = gejuText + "\n　　" + ReadreciteUtils.convertToGejuText(reciteSentences.get(i).getContent());
                            } else {
                                gejuText = gejuText + "\n　　" + reciteSentences.get(i).getContent();
                            }
                            plainText = plainText + "\n　　" + reciteSentences.get(i).getContent();
                        }
                    }
                }
            }
        }
        return gejuText;
    }

    private String shouziText;

    /**
     * Builds the first-character text by passing every sentence through convertToShouziText. Each
     * range starts one character after the sentence begins, leaving its first character out: a
     * 6-character poem line at offset 0 gives start 1 and end 6. Like the other builders, a
     * non-empty result is cached.
     */
    protected String getShouziModeText() {
        if (!TextUtils.isEmpty(shouziText)) {
            return shouziText;
        }
        shouziText = "";
        String plainText = "";
        shouziChangeColorInfos = new ArrayList<>();
        if (reciteSentences != null) {
            for (int i = 0; i < reciteSentences.size(); i++) {
                if (chineseListBean.getTitle().contains("[古诗]")) {
                    String newline = "";
                    if (i < reciteSentences.size() - 1) {
                        newline = "\n";
                    }
                    int start = plainText.length() + 1;
                    int end = start + reciteSentences.get(i).getContent().length() - 1;
                    ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                    shouziChangeColorInfos.add(colorInfo);
                    shouziText = shouziText + ReadreciteUtils.convertToShouziText(reciteSentences.get(i).getContent()) + newline;
                    plainText = plainText + reciteSentences.get(i).getContent() + newline;
                } else {
                    if (i == 0) {
                        // Skips both the two-character indent and the first character, so a
                        // 5-character first sentence gives 3 to 7.
                        int start = plainText.length() + "　　".length() + 1;
                        int end = start + reciteSentences.get(i).getContent().length() - 1;
                        ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                        shouziChangeColorInfos.add(colorInfo);
                        shouziText = shouziText + "　　" + ReadreciteUtils.convertToShouziText(reciteSentences.get(i).getContent());
                        plainText = plainText + "　　" + reciteSentences.get(i).getContent();
                    } else {
                        if (reciteSentences.get(i).getParaNum() == reciteSentences.get(i - 1).getParaNum()) {
                            int start = plainText.length() + 1;
                            int end = start + reciteSentences.get(i).getContent().length() - 1;
                            ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                            shouziChangeColorInfos.add(colorInfo);
                            shouziText = shouziText + ReadreciteUtils.convertToShouziText(reciteSentences.get(i).getContent());
                            plainText = plainText + reciteSentences.get(i).getContent();
                        } else {
                            // Skips the newline, the indent and the first character: with
                            // plainText of length 10, start is 10 + 1 + 2 + 1 = 14.
                            int start = plainText.length() + 1 + "　　".length() + 1;
                            int end = start + reciteSentences.get(i).getContent().length() - 1;
                            ReadreciteReciteTextChangeColorInfo colorInfo = new ReadreciteReciteTextChangeColorInfo(start, end);
                            shouziChangeColorInfos.add(colorInfo);
                            shouziText = shouziText + "\n　　" + ReadreciteUtils.convertToShouziText(reciteSentences.get(i).getContent());
                            plainText = plainText + "\n　　" + reciteSentences.get(i).getContent();
                        }
                    }
                }
            }
        }
        return shouziText;
    }

    protected void dismissDialog() {
        loading.dismissDialog();
    }

    /**
     * Creates the dialog once and shows it over rootActivity on every call.
     */
    protected void loadingDialog() {
        if (loading == null) {
            loading = new DefaultDialogLoading();
        }
        loading.showDialog(rootActivity, "加载中...");
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }
}
