/*
 * Exercise mode selection screen. Each time it resumes, it fetches the chapter's three modules
 * (standard, intensify, challenge) and builds one ViewPager page for each module marked IsShow.
 * Each page shows a mode icon and a star rating from the module's score, with arrows to move
 * between pages. Tapping a page opens ExerciseQuestionActivity with the list of shown modules and
 * that module's page index. A loading dialog covers each fetch, and failures or no network switch
 * to the base class's error or no-network views.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseMainData;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.entity.ExerciseMainInfo;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.logic.ExerciseModuleService;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.net.ExerciseActionDo;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseBarNoActivity;
import com.zalrino.synstudy.primary.math.pmfunction.support.RxView;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 练习模式选择界面
 */
@Route(path = "/exercise/ExerciseMainActivity")
public class ExerciseMainActivity extends PmfunctionBaseBarNoActivity {
    /**
     * Indexed by module position (0 standard, 1 intensify, 2 challenge), not by page position.
     */
    int []imgRes = {
            R.drawable.exercise_ic_first,
            R.drawable.exercise_ic_second,
            R.drawable.exercise_ic_third
    };
    ViewPager exerciseMainViewpager;
    /**
     * Updated by the page listener and reused after each reload, so coming back to the screen
     * restores the page that was last viewed.
     */
    int currPostion = 0;

    int []starImgs = {
            R.drawable.exercise_ic_star0,
            R.drawable.exercise_ic_star1,
            R.drawable.exercise_ic_star2,
            R.drawable.exercise_ic_star3,
            R.drawable.exercise_ic_star4,
    };
    /**
     * Titles in the same order as the modules collected in initView.
     */
    String []modeTitles = {
            "达标练习",
            "强化训练",
            "挑战奥赛"
    };
    List<View> leftViews = new ArrayList<>();
    List<View> rightViews = new ArrayList<>();
    /**
     * Only the modules with IsShow set, in page order; the whole list is sent to the question
     * screen.
     */
    List<ExerciseMainInfo> hasShowInfos = new ArrayList<>();

    @Autowired
    String catalogId;
    @Autowired
    String catalogName;
    @Autowired
    String modelId;
    DefaultDialogLoading defaultDialogLoading;

    List<View> viewList = new ArrayList<>();

    @Override
    public int getUserLayoutId() {
        return R.layout.exercise_activity_main;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // With no network the no-net view is shown and setup stops; onResume still calls loadData,
        // which checks the network again and returns early.
        if (!CheckNetwork.isNetworkConnected(ExerciseMainActivity.this)) {
            showNoNet();
            return;
        }

        setMtitle(catalogName);
        showContentView();
    }

    private void loadData() {
        //查看网络状态
        if (!CheckNetwork.isNetworkConnected(ExerciseMainActivity.this)) {
            return;
        }
        // Any earlier loading dialog is closed before a new one opens, so repeated resumes do not
        // stack dialogs.
        if (defaultDialogLoading != null) defaultDialogLoading.dismissDialog();
        defaultDialogLoading = new DefaultDialogLoading();
        defaultDialogLoading.showDialog(ExerciseMainActivity.this, "请稍候...");
        ExerciseActionDo ead = new ExerciseActionDo();
        ead.getDatas(iDigitalBooks().getBookID(),catalogId,modelId);

        ead.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier requestPort, String s, String jsonStr) {
                TypeToken<ExerciseMainData> typeToken = new TypeToken<ExerciseMainData>(){};
                // standard, intensify and challenge in the parsed data must all be present, since
                // initView reads a field of each one.
                ExerciseMainData exerciseMainData = new Gson().fromJson(jsonStr, typeToken.getType());
                initView(exerciseMainData);
            }

            @Override
            public void onFailed(AbstractNetRecevier requestPort, String errorCode, String message) {
                Log.e(message,message);
                // On failure the loading dialog is closed and the error view is shown; no pages
                // are built.
                defaultDialogLoading.dismissDialog();
                showError();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the data and rebuilds the pages, so scores changed by
        // an exercise are shown.
        loadData();//每次回到界面都重新加载并重建viewpager的内容
    }

    private void initView(ExerciseMainData exerciseMainData) {
        // The lists are cleared because initView runs again on every successful load.
        leftViews.clear();
        rightViews.clear();
        hasShowInfos.clear();
        viewList.clear();
        ExerciseMainInfo exerciseMainInfos [] = {//将我们得到的所有模块收集起来
                exerciseMainData.standard,
                exerciseMainData.intensify,
                exerciseMainData.challenge
        };
        for (int i=0;i<exerciseMainInfos.length;i++){
            ExerciseMainInfo exerciseMainInfo = exerciseMainInfos[i];
            // title and groupIndex are set from the fixed position even for modules that end up
            // hidden.
            exerciseMainInfo.title = modeTitles[i];//初始化title
            exerciseMainInfo.groupIndex = i;
            if (exerciseMainInfo.IsShow){
                hasShowInfos.add(exerciseMainInfo);//添加有效的list内容
                //界面初始化
                View view = LayoutInflater.from(ExerciseMainActivity.this).inflate(R.layout.exercise_item_main,null,false);
                ImageView typeImg = view.findViewById(R.id.item_main_typeImg);
                FrameLayout view_item_lay = view.findViewById(R.id.item_main_itemlay);
                ImageButton leftBtn = view.findViewById(R.id.item_main_leftBtn);
                ImageButton rightBtn = view.findViewById(R.id.item_main_rightBtn);
                RxView.setOnClickListeners(v->{
                    int postion = exerciseMainViewpager.getCurrentItem();
                    exerciseMainViewpager.setCurrentItem(postion);
                },leftBtn);
                RxView.setOnClickListeners(v->{
                    int postion = exerciseMainViewpager.getCurrentItem();
                    exerciseMainViewpager.setCurrentItem(postion);
                },rightBtn);
                ImageView starImg = view.findViewById(R.id.item_main_starImg);
                // Score is truncated to an int: 0 gives star0, 1 to 59 star1, 60 to 79 star2, 80
                // to 89 star3, and 90 or more star4. For example, 75.5 becomes 75 and shows
                // starImgs[2].
                int star = (int) exerciseMainInfo.Score;
                starImg.setImageResource(star == 0?starImgs[0]:star<60?starImgs[1]:star<80?starImgs[2]:star<90?starImgs[3]:starImgs[4]);
                typeImg.setImageResource(imgRes[i]);
                // The tag is the list size just after adding, so it is the 1-based page number of
                // this view.
                view_item_lay.setTag(hasShowInfos.size());//从1开始的序号，点击时减1得到页码
                viewList.add(view);
                leftViews.add(leftBtn);
                rightViews.add(rightBtn);
                RxView.setOnClickListeners(v->{
                    // If only intensify and challenge are shown, the challenge page has tag 2 and
                    // opens the question screen with pageIndex 1.
                    int index = (int) v.getTag();
                    Intent intent = new Intent(ExerciseMainActivity.this, ExerciseQuestionActivity.class);
                    intent.putExtra("pageIndex",index-1);
                    // The list is sent as a Serializable extra, so ExerciseMainInfo must be
                    // serializable for the intent to carry it.
                    intent.putExtra("datas", (Serializable) hasShowInfos);
                    intent.putExtra("catalogId",catalogId);
                    intent.putExtra("catalogName",catalogName);
                    intent.putExtra("modelId",modelId);
                    startActivity(intent);
                },view_item_lay);
                // These use currPostion, kept up to date by the page listener, to move one page
                // back or forward.
                RxView.setOnClickListeners(view1 -> exerciseMainViewpager.setCurrentItem(currPostion-1),leftBtn);
                RxView.setOnClickListeners(view1 -> exerciseMainViewpager.setCurrentItem(currPostion+1),rightBtn);
            }
        }
        // The left arrow is hidden on the first page and the right arrow on the last, so a single
        // page hides both. With no shown modules a toast is shown and the Activity finishes.
        switch (viewList.size()){
            case 0:
                ToastUtil.ToastStringLong(this,"本章没有可用模块");
                finish();
                break;
            case 1:
                leftViews.get(0).setVisibility(View.GONE);
                rightViews.get(0).setVisibility(View.GONE);
                break;
            case 2:
                leftViews.get(0).setVisibility(View.GONE);
                rightViews.get(1).setVisibility(View.GONE);
                break;
            case 3:
                leftViews.get(0).setVisibility(View.GONE);
                rightViews.get(2).setVisibility(View.GONE);
                break;
        }
        MyAdapter myAdapter = new MyAdapter();
        myAdapter.setViewData(viewList);
        exerciseMainViewpager.removeAllViews();
        exerciseMainViewpager.setAdapter(myAdapter);
        // A limit of 3 keeps all pages (at most three) attached, so pages are rarely destroyed and
        // rebuilt while swiping.
        exerciseMainViewpager.setOffscreenPageLimit(3);
        exerciseMainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currPostion = position;
            }
        });
        // Restores the page last viewed before the reload.
        exerciseMainViewpager.setCurrentItem(currPostion);
        // Closes the loading dialog opened in loadData, now that the pages are in place.
        defaultDialogLoading.dismissDialog();
    }

    @Override
    public ExerciseModuleService getSourceService() {

        return ExerciseModuleService.getInstance();
    }

    /**
     * Pages are built in advance; instantiateItem adds the stored view and returns it as its own
     * key, so isViewFromObject compares by identity.
     */
    private class MyAdapter extends PagerAdapter{
        List<View> myAdapterList = new ArrayList<>();
        public void setViewData(List<View> myAdapterList){
            this.myAdapterList.clear();
            this.myAdapterList = myAdapterList;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return myAdapterList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(myAdapterList.get(position));
            return myAdapterList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView(myAdapterList.get(position));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the module service and any open loading dialog before the Activity is
        // destroyed.
        ExerciseModuleService.getInstance().destroyModuleService();
        if (defaultDialogLoading!=null) defaultDialogLoading.dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (!CheckNetwork.isNetworkConnected(ExerciseMainActivity.this)) {
            return;
        }
        setMtitle(catalogName);
        showContentView();
        loadData();
    }

    @Override
    public String getModuleName() {
        return "exercise";
    }
}
