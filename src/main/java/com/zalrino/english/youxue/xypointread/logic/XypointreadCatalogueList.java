/*
 * Controls the slide-in table of contents, an ExpandableListView of groups and children built from
 * the catalogue list given to the constructor. Group and child clicks go to XypointreadView, which
 * also supplies the current group and child indices used to expand and highlight the matching
 * entry. Only one group is expanded at a time. Sliding in shows the panel and selects the current
 * entry once the animation ends. Sliding out or closing hides it and asks the view to show its
 * main title again, and slideOut also re-expands and refreshes the list.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.XypointreadCatalogueListAdapter;
import com.zalrino.english.youxue.xypointread.XypointreadView;
import com.zalrino.english.youxue.xypointread.entity.XypointreadCatalogueInfor;

import java.util.List;

/**
 * 目录列表控件逻辑
 */
public class XypointreadCatalogueList {

    /**
     * 目录
     */
    private ExpandableListView expandableListView;

    /**
     * 目录适配器
     */
    private XypointreadCatalogueListAdapter dianDuAdp;

    /**
     * 目录父布局
     */
    private View rootView;

    /**
     * 目录动画
     */
    private Animation slide_in = null;
    /**
     * Both animations are loaded near the end of initWidget. slide_out is shared by slideOut and
     * hidenCatalogView, and whichever runs last replaces its listener.
     */
    private Animation slide_out = null;

    /**
     * 点读目录
     */
    private List<XypointreadCatalogueInfor> catalogueInfors;

    private Activity context;

    private XypointreadView pointreadView;

    /**
     * 关闭目录按钮
     */
    private TextView tv_close;

    /**
     * @param rootView        目录父布局
     * @param catalogueInfors 点读目录
     */
    public XypointreadCatalogueList(XypointreadView pointreadView, View rootView, List<XypointreadCatalogueInfor> catalogueInfors) {
        this.pointreadView = pointreadView;
        context = pointreadView.getRootActivity();
        this.rootView = rootView;
        this.catalogueInfors = catalogueInfors;
        initWidget();
    }

    /**
     * Selects a child when the current top-level entry has second-level items and the group
     * otherwise. currStairIndex must be a valid position in catalogueInfors, or get throws
     * IndexOutOfBoundsException.
     */
    private void setSelection() {
        if (expandableListView != null && catalogueInfors != null) {
            if (catalogueInfors.get(pointreadView.currStairIndex()).getConfiglist() != null && catalogueInfors.get(pointreadView.currStairIndex()).getConfiglist().size() > 0) {
                // 二级目录，有展开项
                expandableListView.setSelectedChild(pointreadView.currStairIndex(), pointreadView.currSecondaryIndex(), true);
            } else {
                // 一级目录，无展开项
                expandableListView.setSelectedGroup(pointreadView.currStairIndex());
            }
        }
    }

    public void setVisiable(int visiable) {
        rootView.setVisibility(visiable);
    }

    /**
     * The root is made visible before the animation starts so it is drawn. The listener is set
     * right after startAnimation, before the animation runs on a later frame.
     */
    public void slideIn() {
        rootView.setVisibility(View.VISIBLE);
        rootView.startAnimation(slide_in);
        slide_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.VISIBLE);
                // Highlighting waits until the slide has finished and the panel is in its final
                // place.
                setSelection();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Expands only the current group, then redraws the rows so they reflect any change in the
     * current indices.
     */
    public void refrehAdapter() {
        setExpandGroup();
        if (dianDuAdp != null) {
            dianDuAdp.notifyDataSetChanged();
        }
    }

    /** 目录侧滑到隐藏区 */
    public void slideOut() {
        // The panel stays visible while it animates out and is set to GONE only at the end.
        rootView.setVisibility(View.VISIBLE);
        rootView.startAnimation(slide_out);
        slide_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
                pointreadView.animShowMainTitle();
                // Unlike hidenCatalogView, this path also re-expands the current group and
                // refreshes the adapter once the panel is hidden.
                refrehAdapter();
            }
        });
    }

    /**
     * 设置目录默认展开
     */
    private void setExpandGroup() {
        if (catalogueInfors != null) {
            // Loops over the adapter's group count rather than the list size. For example, with 3
            // groups and currStairIndex 1, group 1 is expanded and groups 0 and 2 are collapsed.
            for (int i = 0; i < dianDuAdp.getGroupCount(); i++) {
                if (pointreadView.currStairIndex() == i) {
                    expandableListView.expandGroup(i);
                } else {
                    expandableListView.collapseGroup(i);
                }
            }
        }
    }

    /** 初始化基础数据与组建 */
    private void initWidget() {
        expandableListView = (ExpandableListView) rootView.findViewById(R.id.ltview);

        // Expandable ListView Adapter初始化
        dianDuAdp = new XypointreadCatalogueListAdapter(context, pointreadView);
        // The adapter is attached first, and setDate then supplies the catalogue list to it.
        expandableListView.setAdapter(dianDuAdp);
        if (catalogueInfors != null && dianDuAdp != null) {
            dianDuAdp.setDate(catalogueInfors);
        }

        // 展开目录同一时刻只允许展开一项，便于滑动
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < dianDuAdp.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        setExpandGroup();

        // OnChildClickListener
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return pointreadView.clickCatalogueChild(groupPosition, childPosition);
            }
        });

        // OnGroupClickListener
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // If clickCatalogueGroup returns false, the list falls back to its default expand
                // or collapse, and the single-open listener above then collapses the other groups.
                return pointreadView.clickCatalogueGroup(groupPosition);
            }
        });

        // 目录动画
        slide_in = AnimationUtils.loadAnimation(context, R.anim.xypointread_recommon_menu_in);
        slide_out = AnimationUtils.loadAnimation(context, R.anim.xypointread_recommon_menu_out);

        // 关闭目录
        tv_close = (TextView) rootView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidenCatalogView();
            }
        });
        // The close text and this button both run the same hide sequence.
        btn_notic = (Button) rootView.findViewById(R.id.btn_notic);
        btn_notic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidenCatalogView();
            }
        });

    }

    private Button btn_notic;

    /** 隐藏目录 */
    private void hidenCatalogView() {
        // The slide-out starts without forcing the panel visible first, and the list is not
        // refreshed afterwards.
        rootView.startAnimation(slide_out);
        slide_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.GONE);
                pointreadView.animShowMainTitle();
            }
        });
    }

}
