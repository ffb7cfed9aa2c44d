/*
 * Drives a drop-down list of course categories that slides over the course screen. It drills
 * through category levels that hold a single entry, so the list opens at the first level that
 * offers a real choice. The constructor injects views into rootView; init must run before
 * renderData, because both renderData and showMultiItems use the adapter that init creates.
 * toggleMenu and the open and close methods share the isOpen and isFinish flags, and isFinish
 * stays false while a toggle-started slide runs. selectTempSubjectCategoryEntity drills into a
 * tapped entry and passes a leaf category on to the activity.
 */
package com.king.sysclearning.platform.course;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cylafen.kinsun.core.application.SimpleAnimatorListener;

import java.util.ArrayList;

public class CourseVersionPopupWindow {
    CourseMainActivity courseMainActivity;
    PercentLinearLayout rootView;
    RecyclerView versionRecyclerView;
    CourseVersionPopupListAdapter listAdapter;
    ArrayList<CourseVersionEntity> categoryData;
    /**
     * The list the adapter is told to show. After renderData or toggleMenu it is the same object
     * as categoryData, and after a selection it may be a fresh copy of an entity's children.
     */
    ArrayList<CourseVersionEntity> currCategoryDatas;
    /**
     * The last category that showMultiItems walked into or that selectTempSubjectCategoryEntity
     * was given.
     */
    CourseVersionEntity curCategory = new CourseVersionEntity();
    LinearLayoutManager linearLayoutManager;
    private boolean isShowFlag = false;
    /**
     * Starts true, so the first toggleMenu slides the view closed, and openPopupView does nothing
     * until a close has cleared it.
     */
    private boolean isOpen = true;
    /**
     * False only while a toggle-started slide runs; an animation end or the direct open and close
     * methods set it back to true.
     */
    private boolean isFinish = true;
    PercentFrameLayout versionPopupWindowShadow;
    private CourseVersionEntity currentCategoryEntity = null;
    public CourseVersionPopupWindow(CourseMainActivity courseMainActivity, PercentFrameLayout versionPopupWindowShadow, PercentLinearLayout rootView) {
        this.courseMainActivity = courseMainActivity;
        this.versionPopupWindowShadow = versionPopupWindowShadow;
        this.rootView = rootView;
        this.categoryData = new ArrayList<>();
        this.currCategoryDatas = new ArrayList<>();
        // Nothing in this class assigns versionRecyclerView, yet init uses it, so this view
        // injection into rootView must come before init.
        courseMainActivity.iThirdParty().injectView(this, this.rootView, R.id.class);
    }

    public void init() {
        listAdapter = new CourseVersionPopupListAdapter(this, currCategoryDatas);
        versionRecyclerView.setAdapter(listAdapter);
        linearLayoutManager = new LinearLayoutManager(courseMainActivity);
        versionRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Copies the given entries into categoryData rather than keeping the caller's list. It then
     * points currCategoryDatas at that same list and drills down at once, so the clearing inside
     * showMultiItems also rewrites categoryData.
     */
    public synchronized void renderData(ArrayList<CourseVersionEntity> curCategoryEntity) {
        categoryData.clear();
        categoryData.addAll(curCategoryEntity);
        currCategoryDatas = categoryData;
        showMultiItems();
    }

    public void openPopupView() {
        if (isOpen) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);

        // Slides from one full height above the resting place down to it. With a height of 300 px,
        // the view moves from -300 to 0 over 400 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "translationY", -1f * rootView.getHeight(), 0);
        objectAnimator.setDuration(400);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // Only the animation end marks the view open and lets toggleMenu run again.
        objectAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isOpen = true;
                isFinish = true;
            }
        });
        objectAnimator.start();


    }

    /**
     * Shows the view at once and sets both flags the way a finished slide-in does.
     */
    public void openPopupViewDirect() {
        this.rootView.setVisibility(View.VISIBLE);
        isOpen = true;
        isFinish = true;
    }

    public void closePopupView() {
        if (!isOpen) {
            return;
        }
        // The shadow is made fully opaque and visible before the 400 ms slide starts, and it is
        // hidden only in the end callback.
        versionPopupWindowShadow.setAlpha(1);
        versionPopupWindowShadow.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "translationY", 0, -1f * rootView.getHeight());
        objectAnimator.setDuration(400);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes closed and invisible only once the slide has ended, which also
                // frees toggleMenu again.
                closePopupViewDirect();
                courseMainActivity.iThirdParty().setVisibilityHidden(versionPopupWindowShadow);
            }
        });
        objectAnimator.start();

    }

    public void closePopupViewDirect() {
        isOpen = false;
        isFinish = true;
        this.rootView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true only when it starts opening; a busy animation and a close both return false.
     * Before opening, it points the list back at categoryData and drills down again when
     * categoryData has entries.
     */
    public boolean toggleMenu() {
        if (!isFinish) {
            return false;
        }
        // Set before either branch, so a second tap during the slide is ignored until an animation
        // end listener resets it.
        isFinish = false;
        if (isOpen) {
            closePopupView();
            return false;
        }
        if (categoryData != null && categoryData.size() != 0) {
            currCategoryDatas = categoryData;
            //检测是否存在在多个大类的情况
            showMultiItems();
        }
        openPopupView();
        return true;
    }

    public void showMultiItems() {
        //检测是否存在在多个大类的情况
        isShowFlag = false;
        // Walks down while the level holds exactly one entry. Example: take [A], where A has
        // children [B] and B has children [C, D]. The first pass sets curCategory to A and the
        // list to [B]; the second sets curCategory to B and the list to [C, D], sets isShowFlag
        // and stops. A list that starts empty or with two or more entries skips the loop and is
        // shown as it is.
        while (currCategoryDatas != null && currCategoryDatas.size() == 1) {
            curCategory = currCategoryDatas.get(0);
            // Read before the clear below, since the clear removes the entity that this child list
            // is taken from.
            ArrayList<CourseVersionEntity> categoryTemps = currCategoryDatas.get(0).getChildClassifies();
            // Empties the list object currently referenced, which may be categoryData or a copy
            // of an entity's child list.
            currCategoryDatas.clear();
            if (categoryTemps != null) {
                currCategoryDatas.addAll(categoryTemps);
            }
            if (null == currCategoryDatas || currCategoryDatas.size() == 0) {
                //里面已经没有数据了,不需要显示二级列表
                isShowFlag = false;
                break;
            }
            if (currCategoryDatas.size() > 1) {
                //如果含有多个子分类,代表这里需要展示二级分类
                isShowFlag = true;
                break;
            }
        }

        // The adapter gets whatever list is current, including an empty one when the last single
        // entry had no children.
        listAdapter.notifyDataChange(currCategoryDatas);
    }

    /**
     * 选择分类
     *
     * @param curEntity
     */
    public void selectTempSubjectCategoryEntity(CourseVersionEntity curEntity) {
        // Matches by equals, which CourseVersionEntity does not override, so only the very object
        // shown in the list matches. An entity that is not in the list leaves the list unchanged.
        curCategory = curEntity;
        for (int i = 0; i < currCategoryDatas.size(); i++) {
            if (currCategoryDatas.get(i).equals(curEntity)) {
                // From here the list is a copy of the tapped entity's child list, so showMultiItems
                // leaves that entity's children as they are. A leaf with a null child list keeps the list.
                if (curEntity.getChildClassifies() != null)
                    currCategoryDatas = new ArrayList<>(currCategoryDatas.get(i).getChildClassifies());
                break;
            }
        }

        //root中的子目录会继续展示
        showMultiItems();
        //如果选择了子目录中的一个entity，则会刷新列表
        if (curCategory.getChildClassifies() == null || curCategory.getChildClassifies().size() == 0) {
            // Runs only when the final category has no children. Example: with the list [B, E] and
            // a tap on leaf E, the loop is skipped, curCategory stays E, and E is passed to
            // refreshSubjectCategory. Tapping B, whose only child is leaf C, instead drills to C;
            // C takes B's name and is passed on, and the list shown becomes empty.
            curCategory.setMarketClassifyName(curEntity.getMarketClassifyName());
            courseMainActivity.refreshSubjectCategory(curCategory, true, true);
        }
    }


    /**
     * Sets the flag on each entry whose MarketClassifyID matches and clears it on all others in
     * the current list, then redraws the whole list. Every entry needs a non-null
     * MarketClassifyID, since equals is called on it.
     */
    public synchronized void selectRenderCategoryEntity(CourseVersionEntity curEntity) {
        for (CourseVersionEntity v : currCategoryDatas) {
            v.select = v.getMarketClassifyID().equals(curEntity.getMarketClassifyID());
        }
        listAdapter.notifyDataSetChanged();
    }



    public boolean isOpen() {
        return isOpen;
    }

    public CourseVersionEntity getCurrentCategoryEntity() {
        return currentCategoryEntity;
    }

    public void setCurrentCategoryEntity(CourseVersionEntity currentCategoryEntity) {
        this.currentCategoryEntity = currentCategoryEntity;
    }
}
