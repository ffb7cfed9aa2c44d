/*
 * Plays a lesson's audio beside its sentence list. The user can step between lessons, pick one
 * from a catalogue dialog, or open the read, follow-read, recite and showreel pages. On view
 * creation the activity builds a ReadreciteMainPresenter and asks it for the lesson list of
 * catalogueId. initView, setTimes, setPlayProgress, setPlayBtnState and the catalogue refresh
 * methods then redraw the screen from the presenter's state. The presenter owns the catalogue tree
 * and the selection, held as a first, second and lesson index. The selected state of ib_play
 * stands for "playing" and is read by the play toggle, the catalogue markers and every navigation
 * entry.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteCatalogueInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarActivity;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/readrecite/ReadreciteMain")
public class ReadreciteMainActivity extends PcfuncBaseBarActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Starts as the intent extra, but initView replaces it with the id of the catalogue the
     * presenter actually loaded, so later routes, refreshes and the share link use that id.
     */
    @Autowired
    String catalogueId;

    private ReadreciteMainToolBar toolbar;
    private ReadreciteMainPresenter presenter;
    private SeekBar sb_progress;
    private TextView tv_start_time, tv_end_time, tv_read_nums, tv_recite;
    private ImageView iv_recite;
    private RecyclerView rv_content;

    /**
     * onClick dispatches by comparing the clicked view against these fields, so each one needs a
     * matching branch there.
     */
    @Onclick
    private ImageButton ib_play, ib_last, ib_next, ib_cycle, ib_list;
    @Onclick
    private PercentRelativeLayout prl_recite, prl_read, prl_showreel, prl_follow;

    private ReadreciteLessonAdapter adapter;
    private AlertDialog catalogueDialog;
    TextView dialogTips, dialogClose;
    ReadreciteCatalogueAdapter catalogueAdapter;
    ExpandableListView catalogueContent;

    /**
     * The toolbar is created once on first request and reused; setTitle dereferences it, so it
     * must not run before this method has.
     */
    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner definer) {
        if (toolbar == null) {
            toolbar = new ReadreciteMainToolBar(this);
        }
        return toolbar;
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("readrecite_back_icon");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }

    /**
     * Routes the title to the custom toolbar rather than the window title, and needs
     * geteUiToolbarSupport to have created it.
     */
    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_main_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        EvalControl.getInstance().setXsType(rootActivity, 1.1f);
        // The presenter must exist before the first data request and before any of the redraw
        // hooks below, since all of them dereference it.
        presenter = new ReadreciteMainPresenter(this);
        presenter.getLessonListData(catalogueId, false);

        // Registration lets onReceiveEvent get EventMessage posts on the main thread; onDestroy
        // unregisters.
        EventBusUtils.register(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads with the current catalogueId, which initView may have changed, so the reload
        // targets the catalogue last loaded rather than the one from the intent. The read, follow
        // and recite pages also call this on their result.
        presenter.getLessonListData(catalogueId, false);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onViewCreated has built the presenter; the
        // timer and player are stopped so audio does not outlive the page.
        super.onBackPressed();
        EvalControl.getInstance().destroy();
        if (presenter != null) {
            presenter.disposeTimer();
            presenter.stopPlayer();
        }
    }

    /**
     * Redraws everything from the presenter. With a current lesson it shows the title, step
     * buttons, remaining-read badge, follow and recite entries and sentence list, then prepares
     * the player. Without one it closes the presenter's dialog and opens the catalogue picker
     * instead.
     */
    protected void initView() {
        showContentView();

        sb_progress.setOnSeekBarChangeListener(this);

        setTitle(presenter.getCurrentTitle());

        if (presenter.getCurrentCatalogue() != null) {
            catalogueId = presenter.getCurrentCatalogue().getCatalogID() + "";
        }
        // The visibility constants are only flags here: the step buttons stay on screen and are
        // disabled and dimmed to alpha 0.7 when no lesson exists in that direction.
        int last = presenter.checkLastLessonExits() ? View.VISIBLE : View.INVISIBLE;
        int next = presenter.checkNextLessonExits() ? View.VISIBLE : View.INVISIBLE;
        if (last == View.VISIBLE) {
            ib_last.setEnabled(true);
            ib_last.setAlpha((float) 1.0);
        } else {
            ib_last.setEnabled(false);
            ib_last.setAlpha((float) 0.7);
        }
        if (next == View.VISIBLE) {
            ib_next.setEnabled(true);
            ib_next.setAlpha((float) 1.0);
        } else {
            ib_next.setEnabled(false);
            ib_next.setAlpha((float) 0.7);
        }
        if (presenter.getCurrBean() != null) {
            // Remaining reads are readTimes minus playTimes, clamped at zero. For example, 3 and 1
            // show a badge of "2", while 2 and 5 give -3, become 0 and hide the badge with GONE.
            int readTimes = presenter.getCurrBean().getReadTimes() - presenter.getCurrBean().getPlayTimes();
            readTimes = readTimes < 0 ? 0 : readTimes;
            int read = readTimes > 0 ? View.VISIBLE : View.GONE;
            tv_read_nums.setText(readTimes + "");
            tv_read_nums.setVisibility(read);
            // The follow entry appears only when isFollow equals 1. The recite entry always stays
            // visible, and its icon, label and container are enabled only when isRecite equals 1.
            int follow = presenter.getCurrBean().getIsFollow() == 1 ? View.VISIBLE : View.GONE;
            prl_follow.setVisibility(follow);
            boolean isRecite = presenter.getCurrBean().getIsRecite() == 1;
            iv_recite.setEnabled(isRecite);
            tv_recite.setEnabled(isRecite);
            prl_recite.setEnabled(isRecite);

            // The adapter and layout manager are created once; later redraws only swap the
            // fragment list, so the RecyclerView keeps its adapter and scroll state.
            if (adapter == null) {
                adapter = new ReadreciteLessonAdapter(this, presenter.getCurrBean().getFragmentList());
                rv_content.setAdapter(adapter);
                rv_content.setLayoutManager(new LinearLayoutManager(this));
            } else {
                adapter.setDatas(presenter.getCurrBean().getFragmentList());
            }
            // The player is prepared only after the adapter exists, because
            // setCurrentSentenceIndex dereferences it as playback progresses.
            presenter.initPlayer(true);
        } else {
            presenter.dismissDialog();
            createCatalogueDialog();
        }
    }

    /**
     * Builds the bottom catalogue dialog on the first call and only re-shows it afterwards.
     * dialogTips, dialogClose, catalogueContent and catalogueAdapter are therefore assigned once
     * and reused on later openings.
     */
    private void createCatalogueDialog() {
        if (catalogueDialog == null) {
            catalogueDialog = new AlertDialog.Builder(rootActivity, R.style.CustomDialog).create();
            catalogueDialog.setCanceledOnTouchOutside(false);
            catalogueDialog.setCancelable(false);
            // The dialog is shown before its window is sized and before setContentView, so the
            // custom layout replaces the AlertDialog's own content in the live window.
            catalogueDialog.show();
            catalogueDialog.getWindow().setGravity(Gravity.BOTTOM);

            DisplayMetrics dm = new DisplayMetrics();
            rootActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // The width is the shorter screen side, so in landscape the sheet does not span the
            // whole screen; a 1920 by 1080 display gives 1080.
            width = width < height ? width : height;
            WindowManager.LayoutParams params = catalogueDialog.getWindow().getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            catalogueDialog.getWindow().setAttributes(params);

            View dialogView = LayoutInflater.from(rootActivity).inflate(R.layout.readrecite_main_catalogue_dialog, null, false);
            dialogTips = (TextView) dialogView.findViewById(R.id.tv_tips);
            dialogClose = (TextView) dialogView.findViewById(R.id.tv_close);
            catalogueContent = (ExpandableListView) dialogView.findViewById(R.id.elv_content);

            catalogueAdapter = new ReadreciteCatalogueAdapter(this, presenter.getCatalogueInfos(), catalogueContent);
            catalogueContent.setAdapter(catalogueAdapter);
            // Every group starts expanded so all child entries are visible without a tap.
            for (int i = 0; i < catalogueAdapter.getGroupCount(); i++) {
                catalogueContent.expandGroup(i);
            }
            catalogueContent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes clicks on groups that have children, so such groups
                    // never collapse and never load anything themselves; only childless groups can
                    // be picked.
                    if (presenter.getCatalogueInfos().get(groupPosition).getChildList().size() > 0) {
                        return true;
                    }
                    // A childless group loads only when it has resources. The second and lesson
                    // indexes reset to 0, and the current audio is interrupted before the new
                    // request.
                    if (presenter.getCatalogueInfos().get(groupPosition).getIsExistResources() == 1) {
                        presenter.setFirstIndex(groupPosition);
                        presenter.setSecondIndex(0);
                        presenter.setLessonIndex(0);
                        presenter.interruptPlayer();
                        presenter.getLessonResourceInfo(presenter.getCatalogueInfos().get(groupPosition).getCatalogID() + "", true);
                        dismissCatalogueDialog();
                    }
                    // Returning false leaves default handling to the list, including clicks on
                    // groups without resources, which do nothing else.
                    return false;
                }
            });
            catalogueContent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // A child is picked the same way, with the child position as the second index
                    // and its own catalogue id sent to the presenter.
                    if (presenter.getCatalogueInfos().get(groupPosition).getChildList().get(childPosition).getIsExistResources() == 1) {
                        presenter.setFirstIndex(groupPosition);
                        presenter.setSecondIndex(childPosition);
                        presenter.setLessonIndex(0);
                        presenter.interruptPlayer();
                        presenter.getLessonResourceInfo(presenter.getCatalogueInfos().get(groupPosition).getChildList().get(childPosition).getCatalogID() + "", true);
                        dismissCatalogueDialog();
                    }
                    return false;
                }
            });

            catalogueDialog.setContentView(dialogView);
        } else {
            catalogueDialog.show();
        }

        // without a loaded lesson the tips are shown and closing the dialog leaves the page
        final boolean needTips = presenter.getCurrBean() == null;

        int showTips = needTips ? View.VISIBLE : View.GONE;
        dialogTips.setVisibility(showTips);

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCatalogueDialog();
                if (needTips) {
                    // With no lesson loaded there is nothing to return to, so closing the picker
                    // leaves the page.
                    finish();
                }
            }
        });

        // Moves the list selection and the playing marker to the presenter's current indices each
        // time the dialog opens.
        refreshCatalogueListState();
    }

    private void dismissCatalogueDialog(){
        if (catalogueDialog != null && catalogueDialog.isShowing()){
            catalogueDialog.dismiss();
        }
    }

    /**
     * Selects a lesson below a child entry. It always takes the catalogue id from the child at
     * secondIndex, so the group at firstIndex must have children.
     */
    protected void doAfterClickLesson(int firstIndex, int secondIndex, int lessonIndex) {
        presenter.setFirstIndex(firstIndex);
        presenter.setSecondIndex(secondIndex);
        presenter.setLessonIndex(lessonIndex);
        presenter.interruptPlayer();
        presenter.getLessonResourceInfo(presenter.getCatalogueInfos().get(firstIndex).getChildList().get(secondIndex).getCatalogID() + "", true);
        dismissCatalogueDialog();
    }

    protected void refreshCatalogueListState() {
        if (catalogueDialog == null) {
            return;
        }
        // The first index is bounds-checked against the tree. If the second index fits that
        // group's children, the child is selected. Otherwise the group is; for example, firstIndex
        // 2 with secondIndex 0 on a childless group selects group 2.
        if (presenter.getCatalogueInfos() != null && presenter.getCatalogueInfos().size() > presenter.getFirstIndex()) {
            if (presenter.getCatalogueInfos().get(presenter.getFirstIndex()).getChildList().size() > presenter.getSecondIndex()) {
                catalogueContent.setSelectedChild(presenter.getFirstIndex(), presenter.getSecondIndex(), true);
            } else {
                catalogueContent.setSelectedGroup(presenter.getFirstIndex());
            }
        }
        refreshCatalogueListEffect();
    }

    protected void refreshCatalogueListEffect() {
        // The dialog, and with it catalogueAdapter, exists only after the first
        // createCatalogueDialog, so nothing is marked before that.
        if (catalogueDialog == null) {
            return;
        }
        List<ReadreciteCatalogueInfo> catalogueInfos = presenter.getCatalogueInfos();
        int firstIndex = presenter.getFirstIndex();
        int secondIndex = presenter.getSecondIndex();
        int lessonIndex = presenter.getLessonIndex();
        if (catalogueInfos == null) {
            return;
        }
        // Clears the playing flag on every node, then sets it on the node at the current indices
        // to ib_play's selected state. The marker sits on a lesson, a child or a group depending
        // on how deep that branch goes.
        for (ReadreciteCatalogueInfo readreciteCatalogueInfo : catalogueInfos) {
            readreciteCatalogueInfo.setPlay(false);
            if (readreciteCatalogueInfo.getChildList().size() > 0) {
                for (ReadreciteCatalogueInfo childInfo : readreciteCatalogueInfo.getChildList()) {
                    childInfo.setPlay(false);
                    if (childInfo.getLessonList().size() > 0) {
                        for (ReadreciteCatalogueInfo.LessonBean lessonBean : childInfo.getLessonList()) {
                            lessonBean.setPlay(false);
                            // Positions are found with indexOf, and a lesson is marked only when
                            // all three indexes match its place in the tree.
                            if (catalogueInfos.indexOf(readreciteCatalogueInfo) == firstIndex
                                    && readreciteCatalogueInfo.getChildList().indexOf(childInfo) == secondIndex
                                    && childInfo.getLessonList().indexOf(lessonBean) == lessonIndex) {
                                lessonBean.setPlay(ib_play.isSelected());
                            }
                        }
                    } else {
                        if (catalogueInfos.indexOf(readreciteCatalogueInfo) == firstIndex
                                && readreciteCatalogueInfo.getChildList().indexOf(childInfo) == secondIndex) {
                            childInfo.setPlay(ib_play.isSelected());
                        }
                    }
                }
            } else {
                if (catalogueInfos.indexOf(readreciteCatalogueInfo) == firstIndex) {
                    readreciteCatalogueInfo.setPlay(ib_play.isSelected());
                }
            }
        }
        catalogueAdapter.notifyDataSetChanged();
    }

    protected void setTimes(long duration) {
        tv_start_time.setText(presenter.getFormatTime(0));
        tv_end_time.setText(presenter.getFormatTime(duration));
        // The seek bar works in percent, from 0 to 100, independent of the audio length.
        sb_progress.setMax(100);
        setPlayProgress(0, duration);
    }

    protected void setPlayBtnState(boolean start) {
        ib_play.setSelected(start);
    }

    protected void setPlayProgress(long position, long totalTime) {
        // The percent is 100 times position divided by total, multiplying first so integer
        // division keeps precision; 45000 of 180000 gives 25. A non-positive total skips the
        // update and so avoids dividing by zero.
        if (totalTime > 0) {
            sb_progress.setProgress((int) ((100 * position) / totalTime));
            tv_start_time.setText(presenter.getFormatTime(position));

            setCurrentSentenceIndex(position);
        }
    }

    /**
     * Position 0 highlights the first sentence. Any other position highlights the first fragment
     * whose start and end times contain it, both bounds inclusive. When no fragment matches, the
     * current highlight stays.
     */
    protected void setCurrentSentenceIndex(long position) {
        if (position == 0) {
            adapter.setPlayIndex(rv_content, 0);
        } else {
            if (presenter.getCurrBean() == null || presenter.getCurrBean().getFragmentList() == null) {
                return;
            }
            for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean fragmentListBean : presenter.getCurrBean().getFragmentList()) {
                if (position >= presenter.getTimeFromFormat(fragmentListBean.getStartTime()) && position <= presenter.getTimeFromFormat(fragmentListBean.getEndTime())) {
                    int index = presenter.getCurrBean().getFragmentList().indexOf(fragmentListBean);
                    adapter.setPlayIndex(rv_content, index);
                    return;
                }
            }
        }
    }

    @Override
    public ReadreciteModuleService getSourceService() {
        return ReadreciteModuleService.getInstance();
    }

    @Override
    public void onClick(View v) {
        // The four navigation entries first pause playback when it is running, since doPlayAction
        // toggles ib_play off, so audio does not continue behind the next page.
        if (v == prl_showreel) {
            if (ib_play.isSelected()) {
                doPlayAction();
            }
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/readrecite/ReadreciteProduction");
                }
            });
        } else if (v == prl_read) {
            if (ib_play.isSelected()) {
                doPlayAction();
            }
            aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            // The read page also gets the audio duration and skill; like the
                            // follow and recite routes, it serializes the current lesson with Gson
                            // and so needs one loaded.
                            return ARouter.getInstance().build("/read/ReadreciteRead")
                                    .withString("dataStr", new Gson().toJson(presenter.getCurrBean()))
                                    .withLong("duration", presenter.getAudioDuration())
                                    .withString("catalogueId", catalogueId)
                                    .withString("skill", presenter.getCurrBean().getSkill());
                        }
                    },
                    new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {
                            // Returning from a sub-page reloads the lesson list so counts such as
                            // the remaining-read badge are refreshed.
                            onRefresh();
                        }
                    });
        } else if (v == prl_follow) {
            if (ib_play.isSelected()) {
                doPlayAction();
            }
            aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            return ARouter.getInstance().build("/read/ReadreciteFollowReadActivity")
                                    .withString("catalogueId", catalogueId)
                                    .withString("dataStr", new Gson().toJson(presenter.getCurrBean()));
                        }
                    },
                    new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {
                            onRefresh();
                        }
                    });
        } else if (v == prl_recite) {
            if (ib_play.isSelected()) {
                doPlayAction();
            }
            aRouter(new CylafenCoreOnRouter() {
                        @Override
                        public Postcard onRouter() {
                            return ARouter.getInstance().build("/recite/ReadreciteRecite")
                                    .withString("catalogueId", catalogueId)
                                    .withString("dataStr", new Gson().toJson(presenter.getCurrBean()));
                        }
                    },
                    new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {
                            onRefresh();
                        }
                    });
        } else if (v == ib_play) {
            // The transport buttons ignore clicks that ReadreciteUtils.isFastClick reports as too
            // quick, so rapid taps do not stack player calls.
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            doPlayAction();
        } else if (v == ib_last) {
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            presenter.lastLesson();
        } else if (v == ib_next) {
            if (ReadreciteUtils.isFastClick()) {
                return;
            }
            presenter.nextLesson();
        } else if (v == ib_cycle) {
            // An unselected cycle button switches to single mode and becomes selected; a selected
            // one switches back to list mode, so the selected state marks single-lesson repeat.
            if (!ib_cycle.isSelected()) {
                presenter.setCycleMode(ReadreciteMainPresenter.MODE_SINGLE);
            } else {
                presenter.setCycleMode(ReadreciteMainPresenter.MODE_LIST);
            }
            ib_cycle.setSelected(!ib_cycle.isSelected());
        } else if (v == ib_list) {
            createCatalogueDialog();
        }
    }

    /**
     * Treats ib_play's selected state as the playing flag. It starts or pauses the presenter,
     * flips the flag, then redraws the catalogue marker so it matches.
     */
    private void doPlayAction() {
        if (!ib_play.isSelected()) {
            presenter.startPlayer();
        } else {
            presenter.pausePlayer();
        }
        ib_play.setSelected(!ib_play.isSelected());
        refreshCatalogueListEffect();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags seek, because setPlayProgress also moves the bar and would otherwise
            // feed back into seekTo. The target is progress times duration over 100; 25 with
            // 180000 gives 45000.
            long position = (progress * presenter.getAudioDuration()) / 100;
            presenter.seekTo(position);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onDestroy() {
        // The shared module service is destroyed and the event subscription removed before the
        // presenter's timer and player are stopped.
        ReadreciteModuleService.getInstance().destroyModuleService();
        EventBusUtils.unregister(this);
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeTimer();
            presenter.stopPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Only events with code 1030 trigger sharing. The link combines the H5 address, book id,
        // catalogueId and the current lesson's id, and needs a loaded lesson.
        if (event != null && event.getCode() == 1030) {
            String url = ReadreciteModuleService.getInstance().getH5IpAddress() + "/readrecite/#/Share01?" + "bookId=" + iDigitalBooks().getBookID() + "&catalogueId="
                    + catalogueId + "&videoNumber=" + presenter.getCurrBean().getChineseReadId() + "&VideoType=0";
            Log.e("HH", "URL = " + url);
            String msgTile = "我正在学习课文《" + presenter.getCurrentTitle()
                    +"》，邀请你来一起学习";
            // The event data becomes the share title, and the invitation naming the current title
            // becomes the content.
            shareMethod(event.getData().toString(), msgTile, url, "同步课文在线学习，跟读、朗诵、背诵轻松搞定");
        }
    }

    /**
     * Records a statistics operation, then resolves the bundled share image through a callback and
     * opens the share panel with it. showShare takes the url before the content, unlike this
     * method's parameter order.
     */
    public void shareMethod(String title, String content, String url, String description) {
        OwnStatistics.moduleFunctionOperation(rootActivity, 0, 1);
        iResource().getResourceUri("asset://platform/person/share.png", map -> {
            File f = new File(map.get("asset://platform/person/share.png").getPath());
            ShareMethodService.showShare(ReadreciteMainActivity.this, title, url, content, description, f, null);
        });
    }

    public void shareShowDialog() {
        MaterialDialog.shareDialog(5);
    }

    @Override
    public String getModuleName() {
        // Module name shared with ReadreciteMainFragment.
        return "readrecite";
    }
}
