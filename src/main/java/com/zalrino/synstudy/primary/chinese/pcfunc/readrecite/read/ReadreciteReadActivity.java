/*
 * Hosts the read-aloud screen for one lesson text and swaps between three fragments in a single
 * content area: the main image list, the reading process and the skill guide. The lesson entry
 * arrives as routed JSON and is parsed once; the fragments then read it through the activity's
 * fields. The activity owns the header: the tab pair, title, back, symbol and complete buttons
 * change with each fragment. The complete button uploads the process fragment's recording and
 * score, then opens a result page whose reply decides whether to read again or return to the main
 * list.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

@Route(path = "/read/ReadreciteRead")
public class ReadreciteReadActivity extends PcfuncBaseBarNoFragmentActivity implements View.OnClickListener {
    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }

    /**
     * JSON form of one lesson entry, injected by ARouter and parsed into chineseListBean by
     * initData.
     */
    @Autowired
    String dataStr;

    /**
     * Parsed lesson entry shared with the fragments, which read its image list, titles and read
     * counts; it stays null if parsing fails.
     */
    protected ReadreciteResourceInfo.DataBean.ReadBookChineseListBean chineseListBean;
    /**
     * Skill-guide text; the main fragment enables its skill-guide entry only when this is not
     * blank.
     */
    @Autowired
    String skill;
    @Autowired
    long duration;
    /**
     * Lesson id, sent with the submitted reading data.
     */
    @Autowired
    String catalogueId;//课时id
    @Onclick
    private TextView tv_original;
    @Onclick
    private TextView tv_guide;
    private PercentLinearLayout pll_tab;
    @Onclick
    private TextView tv_complete;
    @Onclick
    private ImageButton ib_back;
    @Onclick
    private ImageButton ib_symbol;
    private TextView tv_title;
    private ReadreciteReadMainFragment mainFragment;

    private ReadreciteReadSkillGuideFragment skillGuideFragment;

    private ReadreciteReadProcessFragment readProcessFragment;

    private AlertDialog symbolDialog;

    /**
     * The data must be parsed before switchToMain, because the main fragment builds its image
     * lists from chineseListBean; setMode(1) opens on the original-text tab.
     */
    @Override
    public void initFragment() {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        showContentView();

        initData();
        setMode(1);
        switchToMain();

    }

    private void initData() {
        try {
            chineseListBean = new Gson().fromJson(dataStr, ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leaving the process screen stops its player and timer first so that playback does not keep
     * running behind the main list.
     */
    protected void switchToMain() {
        if (readProcessFragment != null) {
            readProcessFragment.stopPlayer();
            readProcessFragment.disposeTimer();
        }

        tv_title.setVisibility(View.GONE);
        pll_tab.setVisibility(View.VISIBLE);
        // The tab highlight is restored from mode, so whichever tab was chosen before stays chosen
        // after returning.
        if (mode == 1) {
            tv_original.setSelected(true);
            tv_guide.setSelected(false);
        } else {
            tv_original.setSelected(false);
            tv_guide.setSelected(true);
        }

        tv_complete.setVisibility(View.GONE);
        ib_symbol.setVisibility(View.VISIBLE);

        // Each fragment is created once and reused; later visits call onRefresh so that counts and
        // lists are rebuilt, for example after playTimes has grown.
        if (mainFragment == null) {
            mainFragment = ReadreciteReadMainFragment.newInstance();
        } else {
            mainFragment.onRefresh();
        }
        switchFragment(mainFragment);
    }

    protected void switchToProcess() {
        tv_title.setText("原文");
        tv_title.setVisibility(View.VISIBLE);
        pll_tab.setVisibility(View.GONE);

        tv_complete.setVisibility(View.GONE);
        ib_symbol.setVisibility(View.GONE);

        if (readProcessFragment == null) {
            readProcessFragment = ReadreciteReadProcessFragment.newInstance();
        } else {
            readProcessFragment.onRefresh();
        }
        switchFragment(readProcessFragment);
    }

    protected void switchToSkillGuide() {
        tv_title.setText("技巧点拨");
        tv_title.setVisibility(View.VISIBLE);
        pll_tab.setVisibility(View.GONE);

        tv_complete.setVisibility(View.GONE);
        ib_symbol.setVisibility(View.GONE);

        if (skillGuideFragment == null) {
            skillGuideFragment = ReadreciteReadSkillGuideFragment.newInstance();
        } else {
            skillGuideFragment.onRefresh();
        }
        switchFragment(skillGuideFragment);
    }

    /**
     * Returns null until the main fragment has been created; afterwards it returns the fragment's
     * list instance, which is cleared and refilled in place on each refresh.
     */
    protected List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> getOriginalImgs() {
        if (mainFragment != null) {
            return mainFragment.originalImgs;
        } else {
            return null;
        }
    }

    protected List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> getSymbolImgs() {
        if (mainFragment != null) {
            return mainFragment.symbolImgs;
        } else {
            return null;
        }
    }

    /**
     * Lets a fragment show or hide the complete button, which every switch method hides again.
     */
    protected void setCompleteBtnVisiable(int vis) {
        tv_complete.setVisibility(vis);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_read_activity;
    }

    /**
     * Selects the tab and the image list: 1 shows original-text images, any other value shows
     * symbol images.
     */
    int mode;

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            tv_original.setSelected(true);
            tv_guide.setSelected(false);
        } else {
            tv_original.setSelected(false);
            tv_guide.setSelected(true);
        }
    }

    /**
     * Sends the system back key through the same branch as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_original) {
            setMode(1);
            if (mainFragment != null && mainFragment.isVisible()) {
                mainFragment.showLessonImgList();
            }
        } else if (v == tv_guide) {
            setMode(2);
            if (mainFragment != null && mainFragment.isVisible()) {
                mainFragment.showLessonImgList();
            }
        } else if (v == ib_back) {
            // From the main list, back closes the screen with an OK result; from either sub-screen
            // it returns to the main list; otherwise nothing happens.
            if (mainFragment != null && mainFragment.isVisible()) {
                aRouterResultOk();
                finish();
            } else if (skillGuideFragment != null && skillGuideFragment.isVisible()) {
                switchToMain();
            } else if (readProcessFragment != null && readProcessFragment.isVisible()) {
                switchToMain();
            }
        } else if (v == ib_symbol) {//点击符号
            createCatalogueDialog();
        } else if (v == tv_complete) {//点击完成
            // Repeated taps within the debounce window are ignored so that the same reading is not
            // submitted twice.
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            if (readProcessFragment == null) {
                return;
            }

            new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String datas, String msg) {
                    // The play count is raised locally so that the result page and the main
                    // fragment's remaining-read count reflect this submission without reloading.
                    chineseListBean.setPlayTimes(chineseListBean.getPlayTimes() + 1);
                    aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            String ID = "";
                            try {
                                // ID stays an empty string when msg is null, empty or not JSON
                                // with an "ID" field; the error is only printed.
                                if (msg != null && !msg.equals("")) {
                                    JSONObject obj = new JSONObject(msg);
                                    ID = obj.getString("ID");
                                }

                            } catch (Exception ex)

                            {
                                ex.printStackTrace();
                            }
                            return ARouter.getInstance().build("/readrecite/ReadreciteResult")
                                    .withDouble("evalScore", readProcessFragment.evalScore)
                                    .withString("evalUrl", readProcessFragment.evalUrl)
                                    .withInt("VideoType", 2)
                                    .withInt("playTimes", chineseListBean.getPlayTimes())
                                    .withString("ID", ID)
                                    .withString("title", chineseListBean.getTitle());
                        }
                    }, new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {
                            // Any reply other than "again", including null, returns to the main
                            // list.
                            if ("again".equals(result)) {//重新读
                                switchToProcess();
                            } else {
                                switchToMain();
                            }
                        }
                    });


                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String code, String msg) {
                    ToastUtil.ToastString(rootActivity, msg);
                }
            })
                    .SubmitChineseReadUserData(catalogueId,
                            (readProcessFragment.VideoTime / 1000f),
                            readProcessFragment.evalUrl,
                            readProcessFragment.evalScore,
                            chineseListBean.getChineseReadId(),
                            2,
                            new Gson().toJson(readProcessFragment.evalvoiceResultShowItemList),
                            chineseListBean.getTitle(),
                            true);


        }
    }

    /**
     * Builds the symbol dialog on first use and reshows the same instance later; touches outside
     * and the back key cannot close it, so only its close button dismisses it.
     */
    private void createCatalogueDialog() {
        if (symbolDialog == null) {
            symbolDialog = new AlertDialog.Builder(rootActivity, R.style.CustomDialog).create();
            symbolDialog.setCanceledOnTouchOutside(false);
            symbolDialog.setCancelable(false);
            // The dialog is shown before its window is sized and its custom view set, since an
            // AlertDialog installs its own content on first show and would otherwise replace the
            // view.
            symbolDialog.show();
            symbolDialog.getWindow().setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            rootActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int x = dm.widthPixels;
            int y = dm.heightPixels;
            // The dialog is always sized to portrait proportions: on a 1920x1080 screen it becomes
            // 1080 wide and 1920 tall.
            x = x < y ? x : y;//短
            y = dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;//长
            WindowManager.LayoutParams lp = symbolDialog.getWindow().getAttributes();
            lp.width = x;
            lp.height = y;
            symbolDialog.getWindow().setAttributes(lp);
            View dialogView = LayoutInflater.from(rootActivity).inflate(R.layout.readrecite_read_symbol_dialog, null, false);
            ImageButton ib_close = (ImageButton) dialogView.findViewById(R.id.ib_close);
            ib_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    symbolDialog.dismiss();
                }
            });
            symbolDialog.setContentView(dialogView);
        } else {
            symbolDialog.show();
        }
    }


    @Override
    public String getModuleName() {
        return "readrecite";
    }
}
