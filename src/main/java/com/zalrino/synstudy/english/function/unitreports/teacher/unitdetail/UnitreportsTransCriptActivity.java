/*
 * Shows a teacher one class's results for a unit or a single module: a left list of categories
 * beside a right list of student rows grouped under pinned header rows. Launch extras supply the
 * ids and modelId, and modelId picks the network call, the column texts and icon rules (through
 * UnitreportsTransHelp) and what a row tap opens. After each load, rows go through the help's
 * dealWithData, per-type counts go into typeNumberMap, and the first category is selected. Tapping
 * a category scrolls the right list to its first matching row, and dragging the right list selects
 * the category of the visible rows. Both paths update the select flags in unitLeftBeans and the
 * count and percentage texts.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubVideoDetailActivity;
import com.zalrino.synstudy.english.function.repeat.RepeatReportActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsStudentReportActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitCardsBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitLeftBean;
import com.zalrino.synstudy.english.function.unitreports.entity.UniteReportInfoBean;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.MultipleTypeSupport;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.holder.recycler.pinnedheader.PinnedHeaderItemDecoration;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单元学习报告/学生成绩单
 */

public class UnitreportsTransCriptActivity extends FunctionBaseBarNoActivity {
    private String TAG = "UnitreportsTransCriptActivity";

    /**
     * contentlayout
     */
    private PercentRelativeLayout unitreports_unitdetail_contentlayout = null;

    /**
     * 返回按钮
     */
    private ImageView unitreports_unitdetail_back = null;
    /**
     * 标题
     */
    private TextView unitreports_unitdetail_title = null;

    /**
     * 课程名
     */
    private TextView unitreports_unit_name = null;

    /**
     * 课程名
     */
    private TextView unitreports_transcript_module_name = null;

    /**
     * 统计
     */
    private TextView unitreport_transcript_all = null;
    /**
     * 统计
     */
    private TextView unitreport_transcript_proportion = null;


    /**
     * menu
     */
    private TextView unitreports_right_column_name1 = null;

    private TextView unitreports_right_column_name2 = null;

    private TextView unitreports_right_column_name3 = null;

    /**
     * left recycler
     */
    private RecyclerView unitreports_left_recycler = null;
    /**
     * right recycler
     */
    private RecyclerView unitreports_right_recycler = null;

    /**
     * transcript left adapter
     */
    private TransCriptLeftAdapter transCriptLeftAdapter = null;
    /**
     * for module
     */
    private TransCriptRightAdapter transCriptRightAdapter = null;

    /**
     * trans help
     */
    private UnitreportsTransHelp unitreportsTransHelp = null;
    /**
     * controll scroll
     */
    private boolean isRecyclerScroll;
    /**
     * lastPos
     */
    private int lastPos;
    /**
     * classID
     */
    private String mClassID = null;

    /**
     * class name
     */
    private String mClassName = null;
    /**
     * book id
     */
    private String mMarketBookID = null;
    /**
     * catalog id
     */
    private String mMarketBookCatalogID = null;
    /**
     * title for show
     */
    private String mShowUnitTitle = null;
    /**
     * title for share
     */
    private String mShareUnitTitle = null;
    /**
     * video order
     */
    private int mVideoNumber;
    /**
     * modelId
     */
    private int modelId;
    /**
     * 活动Id
     */
    private int moduleId;
    /**
     * 活动名称
     */
    private String moduleLessonName = "";
    /**
     * rigth recycler linearLayoutManager
     */
    private LinearLayoutManager rightLinearLayoutManager = null;

    /**
     * right data
     */
    private ArrayList<UniteReportInfoBean> modelInfoBeans = null;

    /**
     * left data
     */
    private List<UnitLeftBean> unitLeftBeans = null;

    /**
     * all type
     */
    private HashMap<Integer, Integer> typeNumberMap = null;


    /**
     * Theme colour resource id handed to the base activity for this screen.
     */
    @Override
    public int getColorThemeId() {
        return R.color.unitreports_title_background_color;
    }

    /**
     * 加载layoutId
     */
    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_transcript_activity;
    }

    /**
     * View加载完成
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, unitreports_unitdetail_contentlayout);

        // The help object must exist before initData, because initData asks it for the left
        // categories.
        unitreportsTransHelp = new UnitreportsTransHelp();
        // Order matters: initData fills modelId and the lists, initView builds the adapters from
        // them, initClick attaches listeners to those adapters, and the network call comes last
        // because its callback writes into the adapters.
        initData();
        initView();
        initClick();
        initNetData();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh repeats the same request, so a successful reload replaces the right list and
        // resets the selection to the first category.
        initNetData();
    }

    /**
     * touch recycler
     */
    private boolean isTouchRecycler = false;


    /**
     * init data
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, modelId is -1, which falls to the module request in initNetData,
            // gives no click action and hides every row image.
            modelId = intent.getIntExtra("formModelId", -1);
            moduleId = intent.getIntExtra("formModuleId", -1);
            moduleLessonName = intent.getStringExtra("moduleLessonName");
            mClassID = intent.getStringExtra("ClassID");
            mMarketBookID = intent.getStringExtra("MarketBookID");
            mMarketBookCatalogID = intent.getStringExtra("MarketBookCatalogID");
            mVideoNumber = intent.getIntExtra("VideoNumber", 0);
            mShowUnitTitle = intent.getStringExtra("UnitTitle");
            mClassName = intent.getStringExtra("ClassName");
            mShareUnitTitle = intent.getStringExtra("ShareUnitTitle");
        }

        unitLeftBeans = new ArrayList<>();
        // The left categories depend only on modelId; their order defines the positions used by
        // showTypeDataView and the scroll sync.
        unitLeftBeans = unitreportsTransHelp.getLeftData(modelId);

        // Starts empty so the right adapter has a list to bind before the first response arrives.
        modelInfoBeans = new ArrayList<>();

        typeNumberMap = new HashMap<>();
    }


    /**
     * transcript right adapter
     */
    private class TransCriptRightAdapter extends CommonRecycleAdapter<UniteReportInfoBean> {


        /**
         * Each row's layout is chosen per item by the MultipleTypeSupport given here, so header
         * rows and student rows can differ.
         */
        public TransCriptRightAdapter(Context context, List<UniteReportInfoBean> list, MultipleTypeSupport<UniteReportInfoBean> multipleTypeSupport) {
            super(context, list, multipleTypeSupport);
        }

        /**
         * Header rows (isTopTitle) only show the user name as a group title; student rows fill
         * three columns whose middle and right texts are built by the help for the current
         * modelId.
         */
        @Override
        protected void convert(CommonViewHolder holder, UniteReportInfoBean uniteReportInfoBean, int i) {
            //is pinned or not
            if (uniteReportInfoBean.isTopTitle()) {
                holder.setText(R.id.unitreports_score_right_title_name, uniteReportInfoBean.getUserName());
            } else {
                //name
                holder.setText(R.id.unitreports_score_right_item_content1, uniteReportInfoBean.getUserName());

                //center content
                holder.setText(R.id.unitreports_score_right_item_content2, unitreportsTransHelp.getCenterContent(modelId, uniteReportInfoBean));

                //right content
                holder.setText(R.id.unitreports_score_right_item_content3, unitreportsTransHelp.getRightContent(modelId, uniteReportInfoBean));

                //set visibility
                if (unitreportsTransHelp != null) {
                    // The help sets the image and middle text visibility for this modelId first;
                    // the checks below can then only hide the image further.
                    unitreportsTransHelp.setHolderVisibility(modelId, holder, R.id.unitreports_score_right_item_img, R.id.unitreports_score_right_item_content2);
                }

                // The image stays as the help left it only where a tap opens a detail screen:
                // modelId 0 with status 2 or less, or modelId 13 or 20 with level below 5. For
                // example status 3 under modelId 0 hides it, and any other modelId always hides
                // it.
                if (modelId == 0) {
                    if (uniteReportInfoBean.getStatus() > 2) {
                        holder.setVisibility(R.id.unitreports_score_right_item_img, View.GONE);
                    }
                } else if (modelId == 13 || modelId == 20) {
                    if (uniteReportInfoBean.getLevel() >= 5) {
                        holder.setVisibility(R.id.unitreports_score_right_item_img, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.unitreports_score_right_item_img, View.GONE);
                }

                // The middle column always uses the same colour resource as a selected left item's
                // text.
                holder.setTextColor(R.id.unitreports_score_right_item_content2, rootActivity.getResources().getColor(R.color._1c9eea));

            }
        }

        @Override
        public boolean isPinnedPosition(int position) {
            // Header rows report themselves as pinned, which PinnedHeaderItemDecoration (added in
            // initView) uses to keep the current group title stuck at the top.
            return modelInfoBeans != null && modelInfoBeans.get(position).isTopTitle();
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Null checks leave the layout's own text in place when the extras were not passed.
        if (mShowUnitTitle != null) {
            unitreports_unit_name.setText(mShowUnitTitle);
        }
        if (mClassName != null) {//设置title
            unitreports_unitdetail_title.setText(mClassName + " 单元学习报告");
        }
        // The help fills the module name label and the three right-column headings according to
        // modelId and the lesson name.
        unitreportsTransHelp.setTextContent(modelId, unitreports_transcript_module_name, unitreports_right_column_name1, unitreports_right_column_name2, unitreports_right_column_name3, moduleLessonName);

        // The left list uses a single item layout, unlike the right one.
        transCriptLeftAdapter = new TransCriptLeftAdapter(rootActivity.getApplicationContext(), unitLeftBeans, R.layout.unitreports_score_left_item);
        unitreports_left_recycler.setLayoutManager(new LinearLayoutManager(this));
        unitreports_left_recycler.setAdapter(transCriptLeftAdapter);

        transCriptRightAdapter = new TransCriptRightAdapter(rootActivity.getApplicationContext(), modelInfoBeans, new MultipleTypeSupport<UniteReportInfoBean>() {
            @Override
            public int getLayoutId(UniteReportInfoBean uniteReportInfoBean) {
                if (uniteReportInfoBean.isTopTitle()) {
                    return R.layout.unitreports_score_right_title_item;
                } else {
                    return R.layout.unitreports_score_right_item;
                }
            }
        });

        // The custom manager is needed so that a left-item tap scrolls the chosen row to the top
        // of the list instead of only into view.
        rightLinearLayoutManager = new SmoothScrollLayoutManager(this);
        unitreports_right_recycler.setLayoutManager(rightLinearLayoutManager);
        unitreports_right_recycler.setAdapter(transCriptRightAdapter);
        // Pinned headers only appear because of this decoration combined with isPinnedPosition.
        unitreports_right_recycler.addItemDecoration(new PinnedHeaderItemDecoration());
    }


    /**
     * right recycler 平滑滚动
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi this gives about 0.208 ms per pixel, so a
                    // 1000-pixel scroll takes about 208 ms.
                    return 100f / displayMetrics.densityDpi;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // Snapping to start puts the target row's top at the list top, so the first
                    // row of the chosen category lands where the pinned header sits.
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                @Override
                protected int getHorizontalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }


    /**
     * init click
     */
    private void initClick() {
        unitreports_unitdetail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //left recycler click
        transCriptLeftAdapter.setItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cleared so the smooth scroll started below is not treated as a user drag;
                // onScrolled only syncs the left list while this flag is true.
                isTouchRecycler = false;
                showTypeDataView(position, true);
            }
        });

        //right recycler click
        transCriptRightAdapter.setItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes modelInfoBeans, the same list given to the adapter by
                // setDatas; header rows are ignored.
                UniteReportInfoBean temp = modelInfoBeans.get(position);
                if (temp != null && !temp.isTopTitle()) {//设置个点击事件
                    if (modelId == 20) {//跟读
                        // Same level limit that keeps the row image visible; ids and the score go
                        // to the next screen as strings.
                        if (temp.getLevel() < 5) {
                            Intent intentRepeatDetail = new Intent(rootActivity, RepeatReportActivity.class);
                            intentRepeatDetail.putExtra("userVideoIDfromUnitreports", temp.getUserVideoID());
                            // The video number travels as a string extra named itemType.
                            intentRepeatDetail.putExtra("itemType", mVideoNumber + "");
                            intentRepeatDetail.putExtra("MarketBookID", mMarketBookID);
                            intentRepeatDetail.putExtra("UserID", temp.getUserID() + "");
                            intentRepeatDetail.putExtra("fromType", 1);
                            intentRepeatDetail.putExtra("recordScore", temp.getScore() + "");
                            startActivity(intentRepeatDetail);
                        }
                    } else if (modelId == 13) {//趣配音
                        if (temp.getLevel() < 5) {
                            Intent intentdub = new Intent(rootActivity, FunnydubVideoDetailActivity.class);
                            intentdub.putExtra("VideoId", temp.getUserVideoID());
                            intentdub.putExtra("BookID", mMarketBookID);
                            intentdub.putExtra("UserID", temp.getUserID() + "");
                            startActivity(intentdub);
                        }
                    } else if (modelId == 0) {
                        // Same status limit that keeps the row image visible for modelId 0.
                        if (temp.getStatus() <= 2) {
                            Intent intentUnit = new Intent(rootActivity, UnitreportsStudentReportActivity.class);
                            intentUnit.putExtra("fromType", 1);
                            intentUnit.putExtra("catalogName", mShowUnitTitle);
                            intentUnit.putExtra("catalogId", mMarketBookCatalogID + "");
                            intentUnit.putExtra("studentName", temp.getUserName());
                            intentUnit.putExtra("studentId", temp.getUserID() + "");
                            intentUnit.putExtra("MarketBookID", mMarketBookID);
                            intentUnit.putExtra("moduleName", mShareUnitTitle);
                            intentUnit.putExtra("ClassID", mClassID);
                            intentUnit.putExtra("ClassName", mClassName);
                            startActivity(intentUnit);
                        }
                    }
                }
            }
        });

        unitreports_right_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the next scrolls as user-driven; returning false lets the list still
                // handle the touch itself.
                isTouchRecycler = true;
                return false;
            }
        });

        //right recycler scroll
        unitreports_right_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScrolled needs this together with the touch flag before it changes the left
                // selection.
                isRecyclerScroll = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isRecyclerScroll && isTouchRecycler) {
                    // Work is only done when the first visible row differs from the one seen on
                    // the previous callback; lastPos starts at 0.
                    int firstPos = rightLinearLayoutManager.findFirstVisibleItemPosition();

                    if (lastPos != firstPos) {
                        int endPos = rightLinearLayoutManager.findLastVisibleItemPosition();
                        // The lowest-index category that matches either the first or the last
                        // visible row becomes selected; isClick is false so the right list is not
                        // scrolled back.
                        for (int i = 0; i < unitLeftBeans.size(); i++) {
                            if (unitreportsTransHelp.isTrueType(modelId, modelInfoBeans.get(firstPos), unitLeftBeans.get(i)) ||
                                    unitreportsTransHelp.isTrueType(modelId, modelInfoBeans.get(endPos), unitLeftBeans.get(i))) {
                                showTypeDataView(i, false);
                                break;
                            }
                        }
                    }
                    // Stored on every user-driven callback so the next one can detect a change of
                    // first row.
                    lastPos = firstPos;
                }
            }
        });
    }


    /**
     * init net data
     */
    private void initNetData() {
        // modelId 0 loads whole-unit report cards; any other value loads one module's results.
        if (modelId == 0) {
            UnitreportsActionDo unitreportsActionDo = new UnitreportsActionDo(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier entity, String action, String json) {
                    try {
                        // The cast and parsing run inside the try, so a bad payload or any error
                        // while applying the data ends in showError.
                        ArrayList<UnitCardsBean> temp = (ArrayList<UnitCardsBean>) entity.fromType(json);
                        // A null result leaves the current rows untouched but still shows the
                        // content view.
                        if (temp != null) {
                            UniteReportInfoBean uniteReportInfoBean;
                            modelInfoBeans = new ArrayList<>();
                            // Only status, seconds, user id and name are copied from each report
                            // card into the row type the right adapter binds.
                            for (UnitCardsBean unitCardsBean : temp) {
                                uniteReportInfoBean = new UniteReportInfoBean();
                                uniteReportInfoBean.setStatus(unitCardsBean.getStatus());
                                uniteReportInfoBean.setSeconds(unitCardsBean.getSeconds());
                                uniteReportInfoBean.setUserID(unitCardsBean.getUserID());
                                uniteReportInfoBean.setUserName(unitCardsBean.getUserName());
                                modelInfoBeans.add(uniteReportInfoBean);
                            }
                            // The adapter is given the list returned by dealWithData, which can
                            // contain header rows as well as student rows.
                            modelInfoBeans = unitreportsTransHelp.dealWithData(modelId, modelInfoBeans);
                            transCriptRightAdapter.setDatas(modelInfoBeans);
                            transCriptRightAdapter.notifyDataSetChanged();
                            // Per-type counts must be rebuilt before showTypeDataView reads them.
                            typeNumberMap = unitreportsTransHelp.getTypeNumber(modelId, modelInfoBeans);
                            // Selects the first category and fills the counters without scrolling.
                            showTypeDataView(0, false);
                        }
                        showContentView();
                    } catch (Exception e) {
                        showError();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier entity, String action, String json) {
                    showError();
                }
            });

            // Report cards are requested by class, book and catalog id.
            unitreportsActionDo.getTchClassReportCardsInfo(mClassID, mMarketBookID, mMarketBookCatalogID);
        } else {
            UnitreportsActionDo unitreportsActionDo = new UnitreportsActionDo(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier entity, String action, String json) {
                    try {
                        ArrayList<UniteReportInfoBean> temp = (ArrayList<UniteReportInfoBean>) entity.fromType(json);
                        if (temp != null) {
                            // Module results arrive already in the row type, so they are used
                            // directly.
                            modelInfoBeans = temp;
                            modelInfoBeans = unitreportsTransHelp.dealWithData(modelId, modelInfoBeans);
                            transCriptRightAdapter.setDatas(modelInfoBeans);
                            transCriptRightAdapter.notifyDataSetChanged();
                            typeNumberMap = unitreportsTransHelp.getTypeNumber(modelId, modelInfoBeans);
                            showTypeDataView(0, false);
                        }
                        showContentView();
                    } catch (Exception e) {
                        showError();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier entity, String action, String json) {
                    showError();
                }
            });

            // Module results are requested by class, catalog, module id and video number.
            unitreportsActionDo.GetReportModuleInfo(mClassID, mMarketBookCatalogID, moduleId, mVideoNumber);
        }
    }


    /**
     * 根据click 设置 left recycler右侧的统计数字
     *
     * @param position
     * @param isClick
     */
    private void showTypeDataView(int position, boolean isClick) {
        if (isClick) {
            UniteReportInfoBean uniteReportInfoBean;
            int temp;
            // On a tap, rows are scanned from the top and the list smooth-scrolls to the first row
            // whose type matches the chosen category; if none match, nothing scrolls.
            for (int i = 0; i < modelInfoBeans.size(); i++) {
                uniteReportInfoBean = modelInfoBeans.get(i);
                //此时不应该是滑动事件导致的滚动
                temp = position;
                if (unitreportsTransHelp.isTrueType(modelId, uniteReportInfoBean, unitLeftBeans.get(temp))) {
                    unitreports_right_recycler.smoothScrollToPosition(i);
                    break;
                }
            }
        }

        // Exactly one category ends up selected; position must be a valid index into
        // unitLeftBeans.
        for (int i = 0; i < unitLeftBeans.size(); i++) {
            if (position == i) {
                unitLeftBeans.get(i).setSelect(true);
            } else {
                unitLeftBeans.get(i).setSelect(false);
            }
        }

        // The whole left list is rebound so both the old and new selection redraw.
        transCriptLeftAdapter.setDatas(unitLeftBeans);
        transCriptLeftAdapter.notifyDataSetChanged();

        final int type = unitLeftBeans.get(position).getType();

        // The denominator is the row count minus the number the help returns from getIntDataSize;
        // for example 32 rows and 4 give 28.
        final int totalSize = modelInfoBeans.size() - unitreportsTransHelp.getIntDataSize();
        if (typeNumberMap.containsKey(type)) {
            int temp = typeNumberMap.get(type);

            // With 7 rows of this type and a total of 28 this shows "7/28", and 7 / 28 * 100 =
            // 25.0 is formatted by getFloatData before "%" is added.
            unitreport_transcript_all.setText(temp + "/" + totalSize);
            unitreport_transcript_proportion.setText(UnitreportsDataHelp.getFloatData((double) temp / totalSize * 100) + "%");
        } else {
            // A type with no entry in the map shows zero over the same total and a fixed "0.0%".
            unitreport_transcript_all.setText("0" + "/" + totalSize);
            unitreport_transcript_proportion.setText("0.0" + "%");
        }
    }

    /**
     * transcript left adapter
     */
    private class TransCriptLeftAdapter extends CommonRecycleAdapter<UnitLeftBean> {

        public TransCriptLeftAdapter(Context context, List<UnitLeftBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, UnitLeftBean bean, int position) {
            // Selection is only drawn from the bean's select flag, which showTypeDataView sets
            // before rebinding.
            holder.setText(R.id.unitreports_score_left_itemname, bean.getTypeName());
            View linearLayout = holder.getView(R.id.unitreports_score_left_itemlay);

            // Selected: highlight text colour, visible marker line and the selected background;
            // otherwise grey text, no line and the plain background.
            if (bean.isSelect()) {
                holder.setTextColor(R.id.unitreports_score_left_itemname, rootActivity.getResources().getColor(R.color._1c9eea));
                holder.setVisibility(R.id.unitreports_score_left_line, View.VISIBLE);
                linearLayout.setBackgroundColor(rootActivity.getApplicationContext().getResources().getColor(R.color._fefefe));
            } else {
                holder.setTextColor(R.id.unitreports_score_left_itemname, rootActivity.getResources().getColor(R.color._7a7a7a));
                holder.setVisibility(R.id.unitreports_score_left_line, View.GONE);
                linearLayout.setBackgroundColor(rootActivity.getApplicationContext().getResources().getColor(R.color._f6f9ff));
            }
        }
    }

    /**
     * module name
     */
    @Override
    public String getModuleName() {
        // Module key this screen reports to its base activity.
        return "unitreports";
    }
}
