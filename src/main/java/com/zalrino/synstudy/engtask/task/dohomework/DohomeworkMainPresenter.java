/*
 * Drives the homework list screen: it checks whether the user belongs to a class, then pages
 * through the user's homework from the server ten rows at a time, appending each page to one
 * shared list that backs the adapter. Reaching the bottom of the scroll view requests the next
 * page, and two volatile flags stop overlapping or pointless requests. Each row is styled by its
 * State, and its button either fetches oral content before opening it (Type 1) or opens the
 * worksheet screen directly. Row dates are rendered against the server clock captured from the
 * latest successful response.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkMainEntity;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkOralEntity;
import com.zalrino.synstudy.engtask.task.dohomework.net.DohomeworkActionDo;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DohomeworkMainPresenter {

    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private DohomeworkMainActivity activity;
    private DohomeworkLinearListView listview;
    private BaseDataViewAdapter<DohomeworkMainEntity> adapter;
    /**
     * Single list shared by the adapter and the row click listener; pages are appended to it, and
     * it is cleared only by initData and destory.
     */
    private ArrayList<DohomeworkMainEntity> entities = new ArrayList<>();
    /**
     * Server time in milliseconds from the latest successful page, used as "now" when row dates
     * are labelled; stays 0 until a page arrives.
     */
    private volatile long systemTime = 0;
    /**
     * True while a page request is in flight; initNetData refuses to start another until one of
     * its callbacks clears it.
     */
    private volatile boolean isLoadingData = false;
    /**
     * Set once a page comes back short; after that, reaching the bottom only repeats the
     * all-loaded toast until initData resets it.
     */
    private volatile boolean isNotMoreData = false;
    private PercentRelativeLayout layoutNoclass;
    /**
     * Zero-based number of the next page to request; advanced on any successful reply except an
     * empty first page, and never on failure.
     */
    private int pageIndex = 0;
    private View empty;
    private ImageView imgTop;

    /**
     * Keeps the views the presenter updates later and wires the chrome: a translucent status bar
     * over the toolbar, back navigation through the activity, a blank collapsing title, and
     * bottom-of-scroll paging. The app bar, collapsing layout, toolbar and scroll view are used
     * only here.
     */
    DohomeworkMainPresenter(DohomeworkMainActivity activity, DohomeworkLinearListView listview,
                            PercentRelativeLayout layoutNoclass, AppBarLayout appBarLayout,
                            CollapsingToolbarLayout collapsingToolbarLayout,
                            Toolbar toolbar, NestedScrollView scrollview, View empty, ImageView imgTop) {
        this.activity = activity;
        this.listview = listview;
        this.layoutNoclass = layoutNoclass;
        this.empty = empty;
        this.imgTop = imgTop;
        CylafenCoreStatusBarUtil.setTranslucentForImageView(activity, 0, toolbar);

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((v) -> activity.onBackPressed());
        }
        collapsingToolbarLayout.setTitle("");

        collapsingToolbarLayout.setCollapsedTitleTextColor(activity.iResource().getColor("dohomework_White"));
        collapsingToolbarLayout.setExpandedTitleColor(activity.iResource().getColor("dohomework_White"));
        collapsingToolbarLayout.setExpandedTitleColor(0);

        // Fires on every offset change; only when the bar is fully collapsed, meaning the offset's
        // magnitude reaches the total scroll range, is the toolbar title recoloured.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()) {
                //设置toolbar文字颜色
                if (toolbar != null) {
                    toolbar.setTitleTextColor(activity.iResource().getColor("dohomework_White"));
                }
            }
        });


        // load the next page once the scroll view reaches its bottom
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and up can listen on the view itself; older versions fall back to the tree
            // observer below, which runs the same bottom check.
            scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX,
                                                                                scrollY,
                                                                                oldScrollX,
                                                                                oldScrollY) -> {

                // Bottom is reached when the scroll offset plus the visible content height equals
                // the child's height: for a 2000 px child, a 600 px view and no padding, that is
                // scrollY 1400. The test is exact equality, and initNetData's own guards absorb
                // repeated hits.
                if (scrollview.getScrollY() + scrollview.getHeight() - scrollview
                        .getPaddingTop() - scrollview.getPaddingBottom() == scrollview.getChildAt(
                        0).getHeight()) {

                    initNetData();
                }


            });
        } else {
            scrollview.getViewTreeObserver().addOnScrollChangedListener(() -> {

                if (scrollview.getScrollY() + scrollview.getHeight() - scrollview
                        .getPaddingTop() - scrollview.getPaddingBottom() == scrollview.getChildAt(
                        0).getHeight()) {

                    initNetData();
                }

            });
        }

    }

    /**
     * Starts the list over: resets paging and the shared list, then shows either the list or the
     * no-class layout depending on whether the user has a non-empty class code. Only with a class
     * is the adapter rebuilt and the first page requested.
     */
    public void initData() {
        pageIndex = 0;
        entities.clear();
        isNotMoreData = false;
        String classCode = activity.iUser().getClassCode();
        boolean hasclass = classCode != null && classCode.length() > 0;
        layoutNoclass.setVisibility(hasclass ? View.GONE : View.VISIBLE);
        listview.setVisibility(hasclass ? View.VISIBLE : View.GONE);
        if (hasclass) {
            initAdapter();
            initNetData();
        } else {
            // Without a class no request is made, so the content view is shown here rather than by
            // a network callback.
            imgTop.setImageResource(activity.iResource().getDrawableId("dohomework_main_noclass"));
            activity.showContentView();
        }
    }

    private void initAdapter() {
        // One listener serves every row button; the row position travels in the button's tag,
        // which setItemView writes on each bind.
        View.OnClickListener btnListener = (View v) -> {
            int state;
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            int i = (int) tag;

            // Ignores a tag whose position is past the end of the current list.
            if (i < entities.size()) {

                DohomeworkMainEntity dohomeworkMainEntity = entities.get(i);
                state = dohomeworkMainEntity.State;

                String id = dohomeworkMainEntity.SetHomeworkID;
                int type = dohomeworkMainEntity.Type;
                // Type 1 needs its oral content fetched before a screen can open; other types open
                // the worksheet screen at once. The flag passed on is true only for states 0 and
                // 3, the two states setItemView gives a filled button.
                if (type == 1) {
                    dealWithOralTralItemClick(state, dohomeworkMainEntity);

                } else {
                    activity.startWorksheetsActivity(id, (state == 0 || state == 3));
                }

            }

        };
        adapter = new BaseDataViewAdapter<DohomeworkMainEntity>(entities, activity) {
            @Override
            protected View setItemView(int position, View convertView) {
                convertView = loadContentView(convertView, R.layout.dohomework_main_listview_item);
                TextView tvWorkType = (TextView) BaseViewHolder.get(convertView, R.id.item_worktype);
                TextView tvWorkTime = (TextView) BaseViewHolder.get(convertView, R.id.item_worktime);
                TextView tvUnitText1 = (TextView) BaseViewHolder.get(convertView, R.id.item_unittext1);
                TextView tvTime = (TextView) BaseViewHolder.get(convertView, R.id.item_blocking_time);
                TextView hasOvertime = (TextView) BaseViewHolder.get(convertView, R.id.item_overdue);
                Button btnLinkPager = (Button) BaseViewHolder.get(convertView, R.id.item_btn_link);
                TextView tvCommitCount = (TextView) BaseViewHolder.get(convertView, R.id.item_submitted_count);
                TextView tempview3 = (TextView) BaseViewHolder.get(convertView, R.id.tempview3);
                ImageView timeIcon = (ImageView) BaseViewHolder.get(convertView, R.id.tempview2);

                // The tag is rewritten on each bind because a recycled view still carries the
                // position of the row that used it before.
                btnLinkPager.setTag(position);
                btnLinkPager.setOnClickListener(btnListener);
                DohomeworkMainEntity dohomeworkMainEntity = entities.get(position);

                StringBuilder sbList = new StringBuilder();
                // The joined lines are built only when the new-style name is null or empty; each
                // entry adds its BookName, a space, its CatalogName and a newline.
                if (dohomeworkMainEntity.SetHomeworkNameNew == null || TextUtils.isEmpty
                        (dohomeworkMainEntity.SetHomeworkNameNew)) {
                    for (DohomeworkMainEntity.SetHomeworkNameBean name : dohomeworkMainEntity
                            .SetHomeworkName) {
                        sbList.append(name.BookName).append(" ").append(name.CatalogName).append
                                ("\n");
                    }
                }

                TextView unitTextType = (TextView) BaseViewHolder.get(convertView, R.id.item_unittext_type);

                if (dohomeworkMainEntity.Type == 1) {
                    unitTextType.setVisibility(View.VISIBLE);
                } else {
                    unitTextType.setVisibility(View.GONE);
                }

                int ItemHomeworkType = dohomeworkMainEntity.State;

                // Reset before the switch so a recycled row that showed the overdue mark does not
                // keep it; only states 2 and 3 turn it back on.
                hasOvertime.setVisibility(View.GONE);
                // States 0 to 3 each set the button, the time colour and the clock icon: 0 and 3
                // get filled buttons, 1 and 2 outlined ones, and 2 and 3 switch to orange text and
                // the red icon. Any other state leaves whatever styling the recycled view already
                // had.
                switch (ItemHomeworkType) {

                    case 0:
                        btnLinkPager.setBackground(activity.iResource().getDrawable
                                ("dohomework_main_btn_green_bg"));
                        btnLinkPager.setTextColor(activity.iResource().getColor
                                ("dohomework_White"));
                        btnLinkPager.setText("做任务");
                        tempview3.setTextColor(activity.iResource().getColor
                                ("dohomework_Grey"));

                        tvTime.setTextColor(activity.iResource().getColor
                                ("dohomework_Grey"));
                        timeIcon.setImageResource(activity.iResource()
                                .getDrawableId("dohomework_main_item_ico_time_default"));
                        break;
                    case 1:
                        btnLinkPager.setBackground(activity.iResource().getDrawable
                                ("dohomework_main_btn_green_line_bg"));
                        btnLinkPager.setTextColor(activity.iResource().getColor
                                ("dohomework_Green"));
                        btnLinkPager.setText("查看报告");
                        tempview3.setTextColor(activity.iResource().getColor
                                ("dohomework_Grey"));
                        tvTime.setTextColor(activity.iResource().getColor
                                ("dohomework_Grey"));
                        timeIcon.setImageResource(activity.iResource()
                                .getDrawableId("dohomework_main_item_ico_time_default"));
                        break;
                    case 2:
                        btnLinkPager.setBackground(activity.iResource().getDrawable
                                ("dohomework_main_btn_green_line_bg"));
                        btnLinkPager.setTextColor(activity.iResource().getColor
                                ("dohomework_Green"));
                        btnLinkPager.setText("查看报告");
                        hasOvertime.setVisibility(View.VISIBLE);
                        tempview3.setTextColor(activity.iResource().getColor
                                ("dohomework_Orange"));
                        tvTime.setTextColor(activity.iResource().getColor
                                ("dohomework_Orange"));
                        timeIcon.setImageResource(activity.iResource()
                                .getDrawableId("dohomework_main_item_ico_time_red"));
                        break;
                    case 3:
                        hasOvertime.setVisibility(View.VISIBLE);
                        btnLinkPager.setBackground(activity.iResource().getDrawable
                                ("dohomework_main_btn_orange_bg"));
                        tempview3.setTextColor(activity.iResource().getColor
                                ("dohomework_Orange"));
                        btnLinkPager.setTextColor(activity.iResource().getColor
                                ("dohomework_White"));
                        btnLinkPager.setText("逾期补做");
                        tvTime.setTextColor(activity.iResource().getColor
                                ("dohomework_Orange"));
                        timeIcon.setImageResource(activity.iResource()
                                .getDrawableId("dohomework_main_item_ico_time_red"));
                        break;
                    default:
                        break;
                }
                tvWorkType.setText("英语任务");
                tvWorkType.setSelected(false);

                // Both dates are labelled relative to systemTime, so they follow the server's
                // clock rather than the device's.
                tvWorkTime.setText(DohomeworkUtil.getDateDetail2(dohomeworkMainEntity.CreateTime,
                        systemTime));

                // Prefers SetHomeworkNameNew when it is non-null and non-empty; otherwise the
                // joined book and catalog lines built above are shown.
                String name = sbList.toString();
                if (dohomeworkMainEntity.SetHomeworkNameNew != null) {
                    name = !TextUtils.isEmpty(dohomeworkMainEntity.SetHomeworkNameNew) ?
                            dohomeworkMainEntity.SetHomeworkNameNew : sbList.toString();
                }

                tvUnitText1.setText(name);
                tvTime.setText(DohomeworkUtil.getDateDetail2(dohomeworkMainEntity.EndTime,
                        systemTime));
                tvCommitCount.setText(dohomeworkMainEntity.StudyNum);

                return convertView;
            }
        };
        listview.setAdapter(adapter);

    }


    /**
     * Requests the next page unless all pages are loaded or a request is already running, in which
     * case it only toasts. pageIndex is read when the request is sent and advanced only in the
     * success callback.
     */
    private void initNetData() {
        if (!isNotMoreData) {
            if (!isLoadingData) {
                isLoadingData = true;
                DohomeworkActionDo dro = new DohomeworkActionDo();
                dro.setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier netRecevier, String code, String
                            json) {

                        // Captured before the rows are added so the rebound adapter labels them
                        // against this response's clock.
                        systemTime = Long.parseLong(netRecevier.SystemTime);

                        // New rows are appended to the shared list, the adapter is handed that
                        // list and re-attached, and the entrance animation then runs over the
                        // list's current children.
                        ArrayList<DohomeworkMainEntity> now = netRecevier.fromType(json);
                        entities.addAll(now);
                        adapter.setAdapterlist(entities);
                        listview.setAdapter(adapter);
                        activity.showContentView();
                        animShowData();
                        isLoadingData = false;

                        // An empty first page means there is no homework, so the empty view
                        // replaces the list and pageIndex stays 0. Otherwise a short page marks
                        // the end: pages of 10 and then 4 rows leave pageIndex at 2 and
                        // isNotMoreData true.
                        if (pageIndex == 0 && now.size() == 0) {
                            listview.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);

                        } else {

                            if (now.size() < PAGE_SIZE) {
                                isNotMoreData = true;
                                activity.showToast("全部数据加载完成");
                                listview.setLoadAllFinish(true);

                            } else if (pageIndex > 0) {
                                activity.showToast("数据已加载");
                                listview.setLoadAllFinish(false);
                            }
                            pageIndex++;
                        }

                    }

                    @Override
                    public void onFailed(AbstractNetRecevier netRecevier, String code, String
                            msg) {
                        // On the first page, the server's not-found or no-more messages mean an
                        // empty list rather than an error; any other message shows the error
                        // screen. Later pages only toast and keep the rows already loaded.
                        // isNotMoreData is left unchanged, so a later scroll to the bottom
                        // requests the same page again.
                        if (pageIndex == 0) {
                            if (msg.contains(activity.getString(R.string.Data_not_found)) ||
                                    msg.contains(activity.getString(R.string.Data_not_more))) {
                                activity.showContentView();
                                listview.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);

                            } else {
                                activity.showError();

                            }
                        } else {

                            if (msg.contains(activity.getString(R.string.Data_not_more))) {
                                activity.showToast("已加载全部数据");
                            }
                        }
                        listview.setLoadAllFinish(true);
                        isLoadingData = false;

                    }
                });
                // Arguments are page size, page index and user id, each passed as a string.
                dro.doGetMyHomeworkList(String.valueOf(PAGE_SIZE), pageIndex + "", activity
                        .iUser().getUserID());

            } else {
                activity.showToast("正在加载更多数据");
            }

        } else {
            activity.showToast("全部数据加载完成");
            listview.setLoadAllFinish(true);

        }

    }

    /**
     * Slides the list's current child views up into place: each child gets a spring in one chain,
     * every spring starts at an 800 px offset and ends at 0, and spring 0 is the control so the
     * rest follow it in order. With no children there is nothing to move.
     */
    private void animShowData() {
        // Tension and friction for the main spring, then for the springs attached behind it.
        SpringChain chain = SpringChain.create(40, 6, 50, 7);
        int childCount = listview.getChildCount();
        if (childCount == 0) {
            return;
        }
        int count = childCount;
        for (int i = 0; i < count; i++) {
            final View childAt = listview.getChildAt(i);
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    childAt.setTranslationY(value);
                }

            });
        }
        List<Spring> springs = chain.getAllSprings();

        for (Spring spring : springs) {
            spring.setCurrentValue(800);
            spring.setEndValue(0);
        }
        chain.setControlSpringIndex(0);
    }

    /**
     * Drops the list, adapter and activity references and resets the flags, but only when no
     * request is in flight; while one is, nothing is released.
     */
    public void destory() {
        if (!isLoadingData) {
            entities.clear();
            listview = null;
            adapter = null;
            listview = null;
            activity = null;
            isLoadingData = false;
            isNotMoreData = false;
        }

    }

    /**
     * Fetches the oral content for one homework by its SetHomeworkID and CatagoryID, and opens the
     * oral screen only if the reply parses to a non-null entity, passing true for states 0 and 3.
     * A failure toasts the server's message and stays on the list.
     */
    private void dealWithOralTralItemClick(final int state, final DohomeworkMainEntity
            dohomeworkMainEntity) {
        DohomeworkActionDo ro = new DohomeworkActionDo();
        ro.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String code, String json) {
                DohomeworkWorkOralEntity oralEntity = netRecevier.fromType(json);
                if (oralEntity != null) {
                    activity.gotoOralTral(oralEntity, dohomeworkMainEntity.SetHomeworkID, (state ==
                            0
                            || state
                            == 3));
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String code, String msg) {
                ToastUtil.toastShow(msg);

            }
        });
        ro.doGetOneOralCategory(dohomeworkMainEntity.SetHomeworkID, dohomeworkMainEntity
                .CatagoryID);
    }
}
