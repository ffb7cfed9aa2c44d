/*
 * Drives the preview menu screen. The constructor fills in the unit label and the request ids from
 * the activity. initData fetches the preview resource and builds flowList, holding at most three
 * steps in the order video, practice, words. It then binds the list adapter, runs the entrance
 * spring animation and starts the timer. A click on a step image opens that step's activity with
 * request code position + 1. dispatchActivityResult then opens the next step, or at the last step
 * submits homework time or records a star and offers the e-book dialog.
 */
package com.zalrino.synstudy.english.function.preview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringListener;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.entity.PreviewFlowEntity;
import com.zalrino.synstudy.english.function.preview.entity.PreviewMainEntity;
import com.zalrino.synstudy.english.function.preview.net.PreviewActionDo;
import com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;
import java.util.List;

public class PreviewMainPresenter implements View.OnClickListener {

    private PreviewMainActivity activity;
    private PreviewMainEntity entity;
    /**
     * Stays null until the first successful load, and dispatchActivityResult reloads when it is
     * still null. The index of each step here is both the image tag and the base of the request
     * code.
     */
    public ArrayList<PreviewFlowEntity> flowList;
    private PreviewLinearListView previewMainListview;
    private TextView previewMainTxtNeedtime;
    /**
     * The catalogue, module and book ids are sent with the resource and unlock requests; the two
     * homework ids are sent only with the time submission, and a non-null homework id picks that
     * path after the last step.
     */
    private String catalogueId, moduleID, bookID,SetHomeworkID,SetHomeworkItemID;

    /**
     * Milliseconds from currentTimeMillis; timingStart is set when the menu finishes loading, and
     * timingEnd when the time is submitted.
     */
    private long timingStart, timingEnd;

    PreviewMainPresenter(PreviewMainActivity activity,
                         PreviewLinearListView previewMainListview, TextView previewMainTxtNeedtime) {
        this.activity = activity;
        this.previewMainListview = previewMainListview;
        this.previewMainTxtNeedtime = previewMainTxtNeedtime;
        // The label and ids are set only when ModuleString is present; otherwise they stay null
        // until setParams and setHomeworkParams are called again.
        if(activity.ModuleString !=null)
        {
            // With a unit of more than two characters, only the module part up to its number is
            // kept, so "Module 3 Hobbies" gives start 7 and end 8, then "Module 3/" followed by
            // the unit.
            if(activity.UnitString!=null && activity.UnitString.length()>2){
                //有单元
                int start=activity.ModuleString.indexOf("Module ")+"Module ".length();
                int end= activity.ModuleString.indexOf(" ",start);
                String module= end<0 ? activity.ModuleString : activity.ModuleString.substring(0,end);
                activity.preview_main_txt_unit
                        .setText(String.format("%s/%s",module,activity.UnitString));
            }else{
                activity.preview_main_txt_unit.setText(activity.ModuleString);
            }
            // The second-level catalogue takes precedence, and the first-level id is used only
            // when the second is null or empty.
            setParams(TextUtils.isEmpty(activity.SecondCatalogID)?activity.FirstCatalogID:activity.SecondCatalogID,
                    activity.ModuleID, activity.BookID);
            setHomeworkParams(activity.SetHomeworkID, activity.SetHomeworkItemID);
        }
    }

    void setParams(String catalogueId, String moduleID, String bookID) {
        this.catalogueId = catalogueId;
        this.bookID = bookID;
        this.moduleID = moduleID;
    }

    /**
     * Expects at least two ids, homework id first and item id second; fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    void setHomeworkParams(String...ids){
        this.SetHomeworkID=ids[0];
        this.SetHomeworkItemID=ids[1];
    }


    public void initData() {
        activity.showLoading();
        PreviewActionDo pad = new PreviewActionDo();
        pad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mgr, String sourceData,
                                  String formatData) {
                // A response that arrives after the activity has closed or is finishing is
                // dropped.
                if (activity == null || activity.isFinishing()) return;
                entity = (PreviewMainEntity) mgr.fromType(formatData);
                boolean dubbing = (entity.Dubbing != null);
                boolean exercise = (entity.ExerciseCatalog != null);
                boolean readFollow = (entity.ReadFollow != null);
                boolean unlockExercise = exercise && entity.ExerciseCatalog.Unlock;
                boolean unlockReadfollow = readFollow && entity.ReadFollow.Unlock;

                flowList = new ArrayList<>(3);

                // Steps are added only for sections present in the response, so indexes move:
                // without a video, practice becomes index 0. The last constructor argument (0, 3,
                // 2) is the type later sent with the unlock request.
                PreviewFlowEntity flowItem;  //需要注意索引值
                if (dubbing) {
                    flowItem = new PreviewFlowEntity(dubbing, dubbing, PreviewPlayActivity.class,
                            "看视频",
                            R.drawable.preview_main_icon_watch_normal, 0);
                    flowList.add(flowItem);
                }

                if (exercise) {
                    flowItem = new PreviewFlowEntity(true, unlockExercise, PreviewPracticeActivity.class,
                            "练一练",
                            R.drawable.preview_practice_bg, 3);
                    flowList.add(flowItem);
                }

                if (readFollow) {
                    flowItem = new PreviewFlowEntity(true, unlockReadfollow, PreviewStudyWordActivity.class,
                            "学单词",
                            R.drawable.preview_studyword_bg, 2);
                    flowList.add(flowItem);
                }

                if (flowList.size() > 0) {
                    // The first step is forced unlocked, even when the server marked it locked.
                    flowList.get(0).isUnlock = true;   //无论是否新课，第一项都是解锁状态
                }

                // A PreviewTime of 0 leaves the time label untouched.
                if (entity.PreviewTime != 0)
                    previewMainTxtNeedtime.setText(PreviewUtil.formatSecond("" + entity.PreviewTime));
                initAdapter();
                activity.showContentView();
                animStart();
                // Elapsed time is measured from here, after the content is shown, not from when
                // the screen opened.
                timingStart = System.currentTimeMillis();
            }

            @Override
            public void onFailed(AbstractNetRecevier mgr, String sourceData,
                                 String formatData) {
                if (activity == null || activity.isFinishing()) return;
                activity.showError();
                // A failure whose text carries the missing-resource message shows a toast and also
                // leaves the screen; other failures only show the error view.
                if (!TextUtils.isEmpty(formatData)) {
                    if (formatData.contains("未找到MOD资源")) {
                        activity.showToast("敬请期待!");
                        activity.onBackPressed();
                    }
                }

            }
        });
        pad.doGetPreviewEnglishResource(catalogueId,
                moduleID, bookID);
    }

    /**
     * Rebuilt after each unlock, so the images show the new selected state.
     */
    private void initAdapter() {
        BaseDataViewAdapter adapter = new BaseDataViewAdapter<PreviewFlowEntity>(
                activity.getApplicationContext(), flowList) {
            @Override
            protected View setItemView(int position, View convertView) {
                convertView = loadContentView(convertView,
                        R.layout.preview_main_listview_item);
                TextView previewMainItemText = BaseViewHolder.get(
                        convertView, R.id.preview_main_item_text);
                ImageView previewMainItemImage = BaseViewHolder.get(
                        convertView, R.id.preview_main_item_image);
                PreviewFlowEntity itemData = adapterlist.get(position);
                //若当前不存在视觉云课模块，则隐藏。
                if (!itemData.isEnable) {
					previewMainItemText.setVisibility(View.GONE);
                    previewMainItemImage.setVisibility(View.GONE);
                } else {
                    previewMainItemText.setText(itemData.itemName);
                    // The position tag is the index that onClick reads back.
                    previewMainItemImage.setTag(position);
                    previewMainItemImage.setOnClickListener(PreviewMainPresenter.this);
                    previewMainItemImage.setImageResource(itemData.itemDrawable);
                    // The selected state marks the step as unlocked, so the drawable can show
                    // locked and unlocked looks.
                    previewMainItemImage.setSelected(itemData.isUnlock);
                }
                return convertView;
            }
        };
        previewMainListview.setAdapter(adapter);
    }

    /**
     * Puts every visible row 1400 px below its place and pulls the first spring to 0. Rebound's
     * SpringChain makes each following spring chase the one before it, so the rows slide up one
     * after another.
     */
    private void animStart() {
        SpringChain chain =
                SpringChain.create(
                        40, // initial tension
                        6,   // initial friction
                        50,  //  tension of springs to follow
                        7);  //  friction of springs to follow
        // Only child views that already exist are animated; if the list has not yet created its
        // rows, no springs are added.
        int childCount = previewMainListview.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = previewMainListview.getChildAt(i);
            SpringListener listenerOne =
                    new SimpleSpringListener() {

                        @Override
                        public void onSpringUpdate(Spring spring) {
                            float value = (float) spring.getCurrentValue();
                            view.setTranslationY(value);
                        }
                    };
            chain.addSpring(listenerOne);
        }

        List<Spring> springs = chain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            Spring spring = springs.get(i);
            spring.setCurrentValue(1400);
        }

        // With no rows there is no control spring, so the method returns before
        // setControlSpringIndex.
        if (springs.isEmpty()) return;
        Spring firstSpring =
                chain.setControlSpringIndex(0).getControlSpring();
        firstSpring.setEndValue(0);
    }

    @Override
    public void onClick(View v) {
        // The tag comes from setItemView and is the step's index in flowList.
        int index = (int) v.getTag();
        if (flowList != null && flowList.size() > 0 &&flowList.get(index)!=null){
            PreviewFlowEntity previewFlowEntity =flowList.get(index);
			if (previewFlowEntity != null) {
                String itemName = previewFlowEntity.itemName;
				if (!StringUtils.isEmpty(itemName)) {
                    // The statistics event is chosen from the step name, so a renamed label would
                    // stop its event being reported.
                    if (itemName.contains("看视频")){
                        Statistics.onEvent(activity,"stu_preview_lookVideo");
                    }else if (itemName.contains("练一练")){
                        Statistics.onEvent(activity,"stu_preview_practice");
                    }else if (itemName.contains("学单词")){
                        Statistics.onEvent(activity, "stu_preview_studyWord");
                    }

				}
			}
        }
        PreviewFlowEntity previewItem = flowList.get(index);
        // A locked step only shows a toast; unlocking happens in startNextActivity when the step
        // before it finishes.
        if (!previewItem.isUnlock) {
            activity.showToast("未解锁");
            return;
        }
        if (!OwnStatistics.isStatisicRun()) {
            OwnStatistics.startOnceModuleStatistics(activity, 1);
        }
        startItemResult(index);
    }

    /**
     * Opens nothing without a network. The request code is position + 1, so its result tells
     * dispatchActivityResult which step ended, and isCount is true only for the last step; with 3
     * steps, index 2 gets code 3 and isCount true.
     */
    private void startItemResult(int position) {
        if (FileOperate.isNetworkAvailable(activity.getApplicationContext())) {
            Intent intent = new Intent(activity.getApplicationContext(), flowList.get(position).startActivity);
            intent.putExtra("Data", entity);
            intent.putExtra("isCount", position + 1 == flowList.size());
            activity.startActivityForResult(intent, position+1);
        } else {
            activity.showToast("请检查网络!");
        }
    }

    /**
     * 开始下一个界面，同步解锁服务器数据
     *
     * @param position 当前界面位置
     */
    public void startNextActivity(final int position) {
        // Called with the index of the step that follows the finished one.
        PreviewFlowEntity entity = flowList.get(position);
        if (!entity.isUnlock) { //若没有解锁
            if (FileOperate.isNetworkAvailable(activity.getApplicationContext())) {
                // The server is told about the unlock only for steps after the first; the step is
                // unlocked locally even when the request fails or there is no network.
                if (position != 0) {
                    PreviewActionDo pad = new PreviewActionDo();
                    pad.setListener(new NetSuccessFailedListener() {
                        @Override
                        public void onSuccess(AbstractNetRecevier mgr, String sourceData, String formatData) {

                        }

                        @Override
                        public void onFailed(AbstractNetRecevier mgr, String sourceData, String formatData) {
                            activity.showToast("提交解锁数据失败，请检查网络");
                        }
                    });
                    pad.doUserPreviewCatalogUnlock("" + entity.type, catalogueId, moduleID);
                }
            } else {
                activity.showToast("暂无网络，请检查网络");
            }
        }
        entity.isUnlock = true;
        initAdapter();
        startItemResult(position);
    }

    /**
     * Sends the whole seconds between load and now for the homework ids. On failure with a network
     * it calls itself again, and the counter is never reset, so a presenter makes at most four
     * attempts in all. Without a network a failure does nothing.
     */
    public void disponseTiming() {
        timingEnd = System.currentTimeMillis();
        long timingLong = (timingEnd - timingStart) / 1000;
        PreviewActionDo pad = new PreviewActionDo();
        pad.setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier mgr, String sourceData, String formatData) {
                activity.showToast("作业提交成功!");
                activity.aRouterResultOk("100");
                activity.onBackPressed();
            }

            @Override
            public void onFailed(AbstractNetRecevier mgr, String sourceData, String formatData) {
                if (FileOperate.isNetworkAvailable(activity.getApplicationContext())) {
                    if (netErrorReTryTime < 3) {
                        netErrorReTryTime++;
                        disponseTiming();
                    } else {
                        activity.showToast("作业提交异常!" + formatData);
                    }
                }
            }
        });
        pad.doInsertPreviewInfo(activity, SetHomeworkID, SetHomeworkItemID, "" + timingLong);
    }

    /**
     * Shared by every disponseTiming call on this presenter.
     */
    private int netErrorReTryTime = 0;

    public void dispatchActivityResult(int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (flowList == null) {
                initData();
                return;
            }
            // The request code is the finished index + 1, which is also the index of the next
            // step; it equals flowList.size() only when the last step finished.
            if (requestCode != flowList.size()) {
                startNextActivity(requestCode);
            } else {
                if (SetHomeworkID != null) {
                    disponseTiming();
                } else {
                    //非作业，是否跳转到教辅
                    if (activity.isFromArrange){
                        activity.onBackPressed();
                    }else{
                        // Unlike the constructor, an empty SecondCatalogID is used as it stands;
                        // the first id is taken only when it is null.
                        final String bookID = activity.iDigitalBooks().getBookID();
                        final String catalogId;
                        if (activity.SecondCatalogID == null)
                            catalogId = activity.FirstCatalogID;
                        else
                            catalogId = activity.SecondCatalogID;
                        // Kept in a field so updateStar can read it, including on delayed retries.
                        listener = new NetSuccessFailedListener() {
                            @Override
                            public void onSuccess(AbstractNetRecevier mgr, String sourceData, String formatData) {
                                showMainToEbookDialog();
                            }

                            @Override
                            public void onFailed(AbstractNetRecevier mgr, String sourceData, String formatData) {
                                // Each failure retries after 2000 ms while the count is below 3,
                                // so there are at most three attempts; after that no dialog
                                // appears.
                                updateStarFailedTime++;
                                if (updateStarFailedTime < 3) {
                                    activity.getHandler().postDelayed(() -> updateStar(activity.SelfLearnStarState, bookID, catalogId, activity.ModuleID), 2000);
                                }
                            }
                        };
                        updateStar(activity.SelfLearnStarState, bookID, catalogId, activity.ModuleID);
                    }
                }
            }
        }
    }

    /**
     * Stays null until the last step's result goes to the star path; updateStar then uses it for
     * both the request and the shortcut.
     */
    NetSuccessFailedListener listener;
    private int updateStarFailedTime = 0;

    private void showMainToEbookDialog() {
        // The click handler reports the event, closes the dialog, sets the OK result and leaves,
        // then opens the prompt screen only when isOpenDialog is set.
        activity.dialog = new PreviewMainToEbookDialog((view) -> {
            Statistics.onEvent(activity, "stu_preview_enterEbook");
            if (activity.dialog != null) {
                activity.dialog.dismissDialog();
            }
            activity.aRouterResultOk();
            activity.onBackPressed();
            if (activity.isOpenDialog) {
                Intent intent = new Intent(activity, PreviewPromptActivity.class);
                activity.startActivity(intent);
            }
        });
        activity.dialog.showDialog(activity, "");
    }

    void updateStar(String cur_star, String... ids) {
        CylafenCoreUser loginUser=activity.iUser();
        // No record is sent when the star state is already "1" or no user is logged in; the
        // listener's success is called with nulls, so the dialog still shows.
        if ("1".equals(cur_star) || loginUser==null || loginUser.getUserID() ==null){
            if (listener != null) {
                listener.onSuccess(null, null, null);
            }
        } else {
            PreviewActionDo pad = new PreviewActionDo();
            pad.setListener(listener);
            pad.doInsertSelfLearnStarRecords(activity.getApplicationContext(), "1", ids);
        }
    }
}
