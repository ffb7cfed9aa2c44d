/*
 * Lists the units and lessons of one class's textbook for a teacher, using the class given in the
 * "ClassData" Parcelable extra. Each onResume and each refresh fetches the catalog with
 * UnitreportsActionDo. The result is flattened into datas as every unit followed by its
 * second-level lessons, and the adapter draws parents and children with different layouts. Tapping
 * a lesson, or a unit without lessons, whose status is 1 opens UnitreportsDetailActivity with IDs
 * and titles. The catalog header opens a course chooser through ARouter; the chosen book replaces
 * classData, is saved to the ClassDataParams preference map, and the list reloads.
 */
package com.zalrino.synstudy.english.function.unitreports.teacher.chooseunit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitBean;
import com.zalrino.synstudy.english.function.unitreports.logic.UnitreportsStringUtil;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDetailActivity;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.MultipleTypeSupport;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 教师端选择单元界面
 */
public class UnitreportsClassActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    /**
     * Tag
     */
    private String TAG = "UnitreportsClassActivity";

    /**
     * 数据
     */
    private List<UnitBean> datas = null;

    /**
     * 适配器
     */
    private UnitreportChooseUnitAdapter1 adapter = null;
    /**
     * The class and book this screen reports on. It is read from the intent and replaced by
     * updateBook; when it is null, no views or requests are set up.
     */
    private OraltrainMasterClassDataEntity classData;

    /**
     * 布局控件
     */
    /**
     * 界面的父布局
     */
    private PercentRelativeLayout unitreports_contentlayout = null;
    /**
     * title左边的返回图标
     */
    private ImageView unitreports_paper_iv_back = null;
    /**
     * title中间的目录文字
     */
    private TextView unitreports_paper_txt_catalog = null;
    /**
     * title中间的目录图标
     */
    private ImageView unitreports_paper_iv_catalog = null;
    /**
     * title的标题
     */
    private TextView unitreports_paper_txt_title = null;
    /**
     * title的书的名称
     */
    private TextView unitreports_paper_txt_book = null;
    /**
     * recyclerview
     */
    private RecyclerView unitreports_class_recycler = null;

    /**
     * 获取color
     */
    @Override
    public int getColorThemeId() {
        return R.color.unitreports_title_background_color;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_class_activity;
    }

    /**
     * 布局
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, unitreports_contentlayout);
        initData();
        // initData has already called finish() when the extra is missing, so building views is
        // skipped. onResume checks the same field before requesting.
        if (classData == null) {
            return;
        }
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the statuses, for example when the teacher returns
        // from the detail screen.
        if (classData != null) {
            initNetData();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        initNetData();
    }

    //------------------------------------------初始化数据-------------------------------

    /**
     * 初始化数据
     */
    private void initData() {
        // Only a missing extra finishes the activity. With no intent at all, classData stays null
        // and onViewCreated still returns early.
        Intent intent = getIntent();
        if (intent != null) {
            classData = intent.getParcelableExtra("ClassData");
            if (classData == null) {
                finish();
                return;
            }
        }

        // The same list object goes to the adapter in initView, and onSuccess clears and refills
        // it in place.
        datas = new ArrayList<>();
    }

    /**
     * 网络请求
     */
    private void initNetData() {

        UnitreportsActionDo actiondo = new UnitreportsActionDo(new NetSuccessFailedListener() {

        @Override
        public void onSuccess(AbstractNetRecevier receiver, String message, String obj) {

            // When the result is null, the old datas stay, but the adapter is still refreshed and
            // the content is shown.
            List<UnitBean> datasback = (List<UnitBean>) receiver.fromType(obj);
            if (datasback != null) {
                datas.clear();
                // Flattening example: unit A with lessons a1 and a2, plus unit B with none, gives
                // [A, a1, a2, B]. Each lesson keeps its unit's name for building titles later.
                for (UnitBean itam : datasback) {
                    itam.setParent(true);
                    datas.add(itam);
                    if (itam != null && itam.getSecondCatalogList().size() > 0) {
                        for (UnitBean unitBean : itam.getSecondCatalogList()) {
                            unitBean.setParent(false);
                            unitBean.setParentMarketBookCatalogName(itam.getMarketBookCatalogName());
                            datas.add(unitBean);
                        }
                    }
                }

            }
            // The adapter is null only when initView never ran.
            if (adapter != null) {
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
            }
            showContentView();

        }

        @Override
        public void onFailed(AbstractNetRecevier receiver, String message, String obj) {
            showError();
        }
        });
        // The request uses the current classData, so after updateBook it loads the newly chosen
        // book.
        actiondo.getTchBookCatalogInfo(classData.ClassID, classData.BookID);
    }

    /**
     * 初始化布局
     */
    private void initView() {



        // The layout is chosen per row by isParent: the unit layout for parents and the lesson
        // layout for children.
        adapter = new UnitreportChooseUnitAdapter1(rootActivity.getApplicationContext(),datas,
                new MultipleTypeSupport<UnitBean>() {
                    @Override
                    public int getLayoutId(UnitBean item) {
                        if (item.isParent()) {
                            return R.layout.unitreports_class_recycle_unititem;
                        } else {
                            return R.layout.unitreports_class_recycle_lessonitem;
                        }
                    }
                });

        /**
         * 设置监听
         */
        unitreports_paper_iv_back.setOnClickListener(this);
        unitreports_paper_txt_catalog.setOnClickListener(this);
        unitreports_paper_iv_catalog.setOnClickListener(this);
        unitreports_paper_txt_title.setText(classData.ClassName + " 单元学习报告");
        unitreports_paper_txt_book.setText(classData.BookName);


        /**
         *设置布局，适配器
         */
        unitreports_class_recycler.setLayoutManager(new LinearLayoutManager(this));
        unitreports_class_recycler.setAdapter(adapter);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // position indexes into datas, which is the same flattened list the adapter shows.
        adapter.setItemClickListener(new RecyclerItemClickListener() {
            public void onItemClick(View view, int position) {
                UnitBean unitBean = datas.get(position);
                // Units that have lessons act only as headers and do not respond. Lessons, and
                // units without lessons, open only when their status is 1; any other status is
                // ignored without feedback.
                if (unitBean != null &&
                        (!unitBean.isParent() ||
                                (unitBean.isParent() && unitBean.getSecondCatalogList().size() == 0))) {
                    if (unitBean.getStatus() == 1) {
                        String showContent = "";
                        //拼显示
                        if (unitBean.isParent()) {
                            showContent = unitBean.getMarketBookCatalogName();
                        } else {
                            // A lesson's display title combines its unit's name with its own name
                            // through organizeTitle.
                            showContent = UnitreportsStringUtil.organizeTitle(unitBean.getParentMarketBookCatalogName(), unitBean.getMarketBookCatalogName());
                        }

                        Intent intent = new Intent(rootActivity, UnitreportsDetailActivity.class);
                        intent.putExtra("ClassName", classData.ClassName);
                        intent.putExtra("ClassID", classData.ClassID);
                        intent.putExtra("MarketBookID", classData.BookID);
                        // The catalog ID is sent as a String by joining it with an empty string.
                        intent.putExtra("MarketBookCatalogID", "" + (unitBean.getMarketBookCatalogID()));
                        intent.putExtra("UnitTitle", showContent);
                        //拼分享
                        String share = "";
                        if (unitBean.isParent()) {
                            // A unit's share title is its name followed by "@"; lessons build
                            // theirs with organizeShareTitle.
                            share = unitBean.getMarketBookCatalogName()+"@";
                        } else {
                            share = UnitreportsStringUtil.organizeShareTitle(unitBean.getParentMarketBookCatalogName(), unitBean.getMarketBookCatalogName());
                        }
                        intent.putExtra("ShareUnitTitle", share);
                        rootActivity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.unitreports_paper_iv_back) {
            //返回
            this.finish();
        } else if (view.getId() == R.id.unitreports_paper_txt_catalog || view.getId() == R.id.unitreports_paper_iv_catalog) {
            updateBook();
            //下拉选择教材目录
        }
    }

    /**
     * 修改教材
     */
    private void updateBook() {
        // The first lambda builds the chooser route with the current book preselected, and the
        // second receives the chooser's result string.
        aRouter(() -> {
            String ClassifyID = iDigitalSubject().getDigitalClassifyID();//数字教材主分类ID(服务端使用)
            String ClassifyName = iDigitalSubject().getDigitalClassifyName();//数字教材主分类名称(服务端使用)
            return ARouter.getInstance().build("/course/CourseMainActivity")
                    .withString("mClassifyID", ClassifyID)
                    .withString("mClassifyName", ClassifyName)
                    .withString("chooseClassifyID", classData.ClassifyID)
                    .withString("chooseBookID", classData.BookID)
                    .withString("chooseClassifyName", classData.ClassifyName)
                    .withBoolean("isFromChoose", true);
        }, s -> {
            //思路：根据返回的年级教材字符串去取以前存好的列表，在进行修改并保存
            if (s != null && s.contains("&") && s.length() > 3) {
                // By index, the parts are read as classify ID, book ID, classify name and book
                // name, in that order.
                String[] arr = s.split("&");
                String ClassifyID = arr[0];
                String bookID = arr[1];
                String ClassifyName = arr[2];
                String bookName = arr[3];
                String userId = iUser().getUserID();
                // The new entity keeps the class ID and name and takes the chosen book and
                // classification.
                OraltrainMasterClassDataEntity cls = new OraltrainMasterClassDataEntity(userId, classData.ClassID,
                        classData.ClassName, bookID, bookName,
                        ClassifyID, ClassifyName);
                // The saved JSON is a map keyed by "userId&classID". If nothing is stored yet, the
                // change is refused with a toast and classData stays as it was.
                String join = iStorage().shareGlobalPreGet("ClassDataParams");
                if (!TextUtils.isEmpty(join)) {
                    Type type = new TypeToken<HashMap<String, OraltrainMasterClassDataEntity>>() {
                    }.getType();
                    HashMap<String, OraltrainMasterClassDataEntity> map = new Gson().fromJson(join, type);
                    map.put(userId + "&" + classData.ClassID, cls);
                    //同步修改参数
                    classData = cls;
                    String newJson = new Gson().toJson(map);
                    iStorage().shareGlobalPreSave("ClassDataParams", newJson);
                    unitreports_paper_txt_title.setText(classData.ClassName + " 单元学习报告");
                    unitreports_paper_txt_book.setText(classData.BookName);
                    initNetData();
                } else {
                    ToastUtil.toastShow("保存失败~请重试");
                }
            }
        });

    }

    /**
     * 模块名
     */
    @Override
    public String getModuleName() {
        return "unitreports";
    }


    private class UnitreportChooseUnitAdapter1 extends CommonRecycleAdapter<UnitBean> {
        public UnitreportChooseUnitAdapter1(Context ctx, List<UnitBean> list, MultipleTypeSupport<UnitBean> mutipleTypeSupport) {
            super(ctx, list, mutipleTypeSupport);
        }

        /**
         * Every branch sets each view it touches, so a recycled holder carries nothing over from
         * an earlier row. A child with status 1 gets the selected icon, a right arrow and dark
         * text; otherwise it gets the unselected icon, the no-content view and grey text.
         */
        protected void convert(CommonViewHolder holder, UnitBean itemBean, int position) {
            if (!itemBean.isParent()) {
                holder.setText(R.id.unitreports_class_recycle_unititem_name, itemBean.getMarketBookCatalogName());
                if (itemBean.getStatus() == 1) {
                    holder.setImageResource(R.id.unitreports_class_recycle_unititem_lefticon, R.drawable.unitreports_class_recycle_unititem_selected);
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_righticon, View.VISIBLE);
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_nocontent, View.GONE);
                    holder.setTextColor(R.id.unitreports_class_recycle_unititem_name, UnitreportsClassActivity.this.rootActivity.getResources().getColor(R.color._3d3838));
                } else {
                    holder.setImageResource(R.id.unitreports_class_recycle_unititem_lefticon, R.drawable.unitreports_class_recycle_unititem_noselect);
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_righticon, View.GONE);
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_nocontent, View.VISIBLE);
                    holder.setTextColor(R.id.unitreports_class_recycle_unititem_name, UnitreportsClassActivity.this.rootActivity.getResources().getColor(R.color._b6b6b6));
                }
                // An isNew value of 1 shows the dot marker, and any other value hides it.
                if (itemBean.getIsNew() == 1) {
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_point, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.unitreports_class_recycle_unititem_point, View.GONE);
                }
            } else {
                holder.setText(R.id.unitreports_class_recycle_parentitem_name, itemBean.getMarketBookCatalogName());
                // The no-content view is hidden first and shown again only for a unit without
                // lessons whose status is not 1.
                holder.setVisibility(R.id.unitreports_class_recycle_parent_nocontent, View.GONE);
                if (itemBean.getSecondCatalogList().size() == 0) {
                    if (itemBean.getStatus() == 1) {
                        holder.setVisibility(R.id.unitreports_class_recycle_unitparent_righticon, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.unitreports_class_recycle_unitparent_righticon, View.GONE);
                        holder.setVisibility(R.id.unitreports_class_recycle_parent_nocontent, View.VISIBLE);
                    }
                    if (itemBean.getIsNew() == 1) {
                        holder.setVisibility(R.id.unitreports_class_recycle_unitparent_point, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.unitreports_class_recycle_unitparent_point, View.GONE);
                    }
                } else {
                    // Units that have lessons are headers, so their arrow and dot are always
                    // hidden.
                    holder.setVisibility(R.id.unitreports_class_recycle_unitparent_righticon, View.GONE);
                    holder.setVisibility(R.id.unitreports_class_recycle_unitparent_point, View.GONE);
                }
            }

        }
    }
}
