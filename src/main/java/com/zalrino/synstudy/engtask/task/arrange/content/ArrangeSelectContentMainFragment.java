/*
 * Drives the screen where content is picked for a homework assignment. It first loads the
 * textbook, either from local storage or by routing to a course picker. It then requests the
 * book's content types and, only after that succeeds, the book's two-level catalogue, and builds
 * one tab page per supported content type once both have arrived. Child pages call back in for the
 * current book, catalogue position and stored module lists. This fragment in turn refreshes those
 * pages, stops their audio or queries them by walking the adapter's fragment list. Selections live
 * in homeWorkInfos, keyed by book, content type and catalogue, and are cleared when a book with a
 * different classification is chosen.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeFragmentAdapter;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeCatalogueInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeContentProperty;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeUtils;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业选择内容主界面Fragment
 */

public class ArrangeSelectContentMainFragment extends TaskBaseFragment implements ArrangeSelectContentView , View.OnClickListener{

    /**
     * Takes no arguments; all state is filled in later by the network callbacks started from
     * onViewCreated.
     */
    public static ArrangeSelectContentMainFragment newInstance(){
        return new ArrangeSelectContentMainFragment();
    }

    //绑定切换课本和获取目录的VIEW
    @Onclick
    private ArrangeSelectContentMainItemView ascmiv_select_course;
    /**
     * Shown only while the selected tab is a synchronous (type "1") page; operateOnTabSelect
     * toggles it.
     */
    @Onclick
    private ArrangeSelectContentMainItemView ascmiv_select_catalague;

    //绑定课本内容类型的TABLAYOUT
    private TabLayout tl_property;
    /**
     * Character length of each tab's label, indexed by tab position and passed to ArrangeUtils to
     * size the bottom indicator; tabs with an empty name keep 0.
     */
    private int[] tabTextNum;

    //绑定内容类型对应界面
    private ViewPager vp_module;

    private ArrangeSelectContentActivity activity;

    /**
     * Content types returned for the current book; tab pages refer to entries here by their index,
     * not by tab position.
     */
    private List<ArrangeContentProperty> properties;
    /**
     * First-level catalogue entries, each possibly holding second-level entries in
     * getV_MarketBookCatalogs.
     */
    private List<ArrangeCatalogueInfo> catalogueInfos;
    /**
     * Created lazily by initHomeworkInfo; one entry per book, content type and catalogue
     * combination, found by equality through contains and indexOf.
     */
    private List<ArrangeHomeWorkInfo> homeWorkInfos;
    private ArrangeBookInfo bookInfo;
    private int stairIndex = 0;             //一级目录Index
    private int secondaryIndex = 0;         //二级目录Index
    private int propertyIndex = 0;          //当前的propertyIndex
    private int moduleIndex = 0;            //当前的moduleIndex
    private List<Integer> tabPropertyIndexes = new ArrayList<>();   //每个Tab对应的propertyIndex
    private ArrangeFragmentAdapter adapter;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Built once and reused; each opening replaces its content view with a freshly inflated layout
     * and adapter.
     */
    private AlertDialog catalogueDialog;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_main_fragment;
    }

    @Override
    public void onViewCreated(View savedInstanceState) {
        // The cast fails with ClassCastException unless the host activity is
        // ArrangeSelectContentActivity, and every call into activity later relies on it.
        activity = (ArrangeSelectContentActivity)rootActivity;
        getCurrentBook();
    }

    /**
     * 获取当前布置的课本
     */
    private void getCurrentBook(){
        //从缓存中获取当前课本
        ArrangeBookInfo bookInfoInLocal = getBookInfoInLocal();
        if(bookInfoInLocal != null){
            bookInfo = bookInfoInLocal;
            //如果缓存中有课本、就直接获取课本类型
            getBookInfoType();
        }else {
            //如果缓存中没有就直接进入选择课本界面
            switchCourse();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if(bookInfo == null){
            getCurrentBook();
        }
    }

    @Override
    public int getStairIndex() {
        return stairIndex;
    }

    @Override
    public int getSecondaryIndex() {
        return secondaryIndex;
    }

    @Override
    public int getModuleIndex() {
        return moduleIndex;
    }

    @Override
    public ArrangeBookInfo getBookInfo() {
        return bookInfo;
    }

    @Override
    public List<ArrangeCatalogueInfo> getCatalogueInfos() {
        return catalogueInfos;
    }

    /**
     * Builds a lookup key from the current book, the property at the given index and the current
     * catalogue, and returns the module list stored under an equal key. It returns null when no
     * content types are loaded or nothing is stored yet. Changing the catalogue with the dialog
     * changes the key, so each catalogue node keeps its own list.
     */
    public List<ArrangeModuleInfo> getModuleInfos(int index){
        initHomeworkInfo();
        if(properties != null) {
            //当前所选中的属性ModuleInfos信息对应的Homework信息
            ArrangeHomeWorkInfo currentArrangeHomeWorkInfo = new ArrangeHomeWorkInfo(bookInfo, properties.get(index),getCurrentCatalogue());
            if (this.homeWorkInfos.contains(currentArrangeHomeWorkInfo)) {
                return homeWorkInfos.get(this.homeWorkInfos.indexOf(currentArrangeHomeWorkInfo)).getModuleInfos();
            }
        }
        return null;
    }

    /**
     * Stores the list only when no entry for the same book, property and catalogue exists; a
     * second call with an equal key leaves the first stored list in place.
     */
    public void addModuleInfos(List<ArrangeModuleInfo> infos, int index) {
        initHomeworkInfo();
        if(properties != null) {
            //当前所选中的属性ModuleInfos信息对应的Homework信息
            ArrangeHomeWorkInfo currentArrangeHomeWorkInfo = new ArrangeHomeWorkInfo(bookInfo, properties.get(index),getCurrentCatalogue());
            if(!this.homeWorkInfos.contains(currentArrangeHomeWorkInfo)) {
                currentArrangeHomeWorkInfo.setModuleInfos(infos);
                this.homeWorkInfos.add(currentArrangeHomeWorkInfo);
            }else {
                int k = this.homeWorkInfos.indexOf(currentArrangeHomeWorkInfo);
                ArrangeHomeWorkInfo homeWorkInfo = homeWorkInfos.get(k);
            }
        }
    }

    @Override
    public ArrangeCatalogueInfo getCurrentCatalogue() {
        // Picks the second-level entry at secondaryIndex when the first-level entry at stairIndex
        // has children, otherwise the first-level entry itself. Example: stairIndex 1 with three
        // children and secondaryIndex 2 gives catalogueInfos[1].children[2]; a childless entry at
        // index 1 gives catalogueInfos[1].
        if(catalogueInfos != null && catalogueInfos.size() >0) {
            return catalogueInfos.get(stairIndex).getV_MarketBookCatalogs() != null
                    && catalogueInfos.get(stairIndex).getV_MarketBookCatalogs().size() > 0 ? catalogueInfos.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex) :catalogueInfos.get(stairIndex);
        }
        return null;
    }

    @Override
    public ArrangeModuleInfo getCurrentExerciseModuleInfo() {
        // Returns the clicked module of the first exercise page found in adapter order; null
        // before tabs exist or when the book has no type "7" content.
        if(adapter != null &&adapter.getFragments() != null) {
            for (Fragment fragment : adapter.getFragments()) {
                if (fragment instanceof ArrangeSelectContentExerciseFragment) {
                    return ((ArrangeSelectContentExerciseFragment) fragment).getCurrentClickModule();
                }
            }
        }
        return null;
    }

    @Override
    public void showBottomMenu(String failedModuleName) {
        activity.showBottomMenu(failedModuleName);
    }

    @Override
    public List<ArrangeHomeWorkInfo> getHomeWorkInfos() {
        return homeWorkInfos;
    }

    public void goToModule(ArrangeModuleInfo modelInfo) {
        activity.goToModule(modelInfo);
    }

    /**
     * 刷新选中的内容数量显示
     */
    public void refreshSelectNumShow(){
        // Exercise pages redraw their selected counts and synchronous pages redraw their one-key
        // select state; pages of other types are not affected.
        if(adapter != null &&adapter.getFragments() != null) {
            for (Fragment fragment : adapter.getFragments()) {
                if (fragment instanceof ArrangeSelectContentExerciseFragment) {
                    ((ArrangeSelectContentExerciseFragment) fragment).refreshSelectNum();
                }else if(fragment instanceof ArrangeSelectContentSynchronousFragment){
                    ((ArrangeSelectContentSynchronousFragment) fragment).refreshOneKeySelectState();
                }
            }
        }
    }

    /**
     * 停止音频
     */
    public void stopAudio(){
        // Only synchronous pages play sound, so only they are told to stop.
        if(adapter != null &&adapter.getFragments() != null) {
            for (Fragment fragment : adapter.getFragments()) {
                if (fragment instanceof ArrangeSelectContentSynchronousFragment) {
                    ((ArrangeSelectContentSynchronousFragment) fragment).stopSound();
                }
            }
        }
    }

    private void initHomeworkInfo(){
        if(homeWorkInfos == null){
            homeWorkInfos = new ArrayList<>();
        }
    }

    /**
     * 获取课本类型属性
     */
    private void getBookInfoType(){
        // A new book invalidates the old catalogue and tab positions, so all indices restart at 0
        // before the type request is sent.
        stairIndex = 0;
        secondaryIndex = 0;
        propertyIndex = 0;
        moduleIndex = 0;
        // The title is set before the request, so the book name shows even if loading its types
        // fails.
        ascmiv_select_course.setTitle(this.bookInfo.getDigitalBookName()+"/"+this.bookInfo.getDigitalBookAppVersion());
        ascmiv_select_course.setIcon(R.drawable.arrange_select_content_book_icon);
        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier output, String requestUrl, String backData) {
                // A parse failure here is caught and shown as the error view rather than ending
                // the callback.
                try {
                    properties = output.fromType(backData);
                    // The catalogue request is chained here so that initTab, which reads
                    // properties, cannot run before the types are known.
                    if (properties != null && properties.size() > 0) {
                        //课本的内容属性获取成功了，就开始获取目录
                        getCatalogueInfo();
                    }else {
                        // With no content types, the content view is shown but no tabs are built.
                        showContentView();
                        ToastUtil.ToastString(rootActivity,"内容类型信息为空");
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier output, String requestUrl, String backData) {
                ToastUtil.ToastString(rootActivity,backData);
                showError();
            }
        }).doGetBookInfoHomework(this.bookInfo.getBookID(),true);
    }

    /**
     * 创建对应内容类型界面的TAB
     */
    private void initTab(){
        // Only model types "1" (synchronous) and "7" (exercise) get a page; other types are
        // skipped. That is why tab positions and property indexes can differ, for example
        // properties [type 1, type 3, type 7] give tabs mapped to indexes [0, 2].
        List<Fragment> fragments = new ArrayList<Fragment>();
        tabPropertyIndexes = new ArrayList<>();
        for(ArrangeContentProperty property : properties){
            if("1".equals(property.getModelType())){
                tabPropertyIndexes.add(properties.indexOf(property));
                fragments.add(ArrangeSelectContentSynchronousFragment.newInstance(properties.indexOf(property)));
            }else if("7".equals(property.getModelType())){
                tabPropertyIndexes.add(properties.indexOf(property));
                fragments.add(ArrangeSelectContentExerciseFragment.newInstance(properties.indexOf(property)));
            }
        }
        // Hidden until the posted check below decides whether the strip is shown at all.
        tl_property.setVisibility(View.INVISIBLE);
        // The first build attaches the adapter and links the tabs to the pager; later builds for
        // another book only swap the page list on the existing adapter.
        if(adapter == null) {
            adapter = new ArrangeFragmentAdapter(getChildFragmentManager(), fragments);
            vp_module.setAdapter(adapter);
            tl_property.setupWithViewPager(vp_module);
        } else {
            adapter.setFragments(fragments);
        }
        //设置TAB的图片和 Text 并且保存所有Text的长度
        tabTextNum = new int[this.properties.size()];
        // Tab i takes its label and icon from the property at tabPropertyIndexes.get(i).
        for(int i = 0; i < adapter.getCount(); i++) {
            // Tab positions match adapter positions because the TabLayout was set up with this
            // pager.
            TabLayout.Tab tabAt = tl_property.getTabAt(i);
            int p = tabPropertyIndexes.get(i);
            if(!TextUtils.isEmpty(properties.get(p).getModelTypeName())) {
                tabTextNum[i] = properties.get(p).getModelTypeName().length();
            }
            // Each tab gets a custom view carrying an icon chosen by model type and the property's
            // type name.
            tabAt.setCustomView(R.layout.arrange_select_content_main_tab_item);
            ImageView iv_icon = tabAt.getCustomView().findViewById(R.id.iv_icon);
            TextView tv_title = tabAt.getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(properties.get(p).getModelTypeName());
            if("1".equals(properties.get(p).getModelType())){
                iv_icon.setBackgroundResource(R.drawable.arrange_select_content_tab_synchronous);
            }else if("7".equals(properties.get(p).getModelType())){
                iv_icon.setBackgroundResource(R.drawable.arange_select_content_tab_exercise);
            }
        }

        // The previous listener is removed first, because initTab runs again for each new book and
        // the listeners would otherwise pile up and run operateOnTabSelect several times per
        // change.
        if(tabSelectedListener != null) {
            tl_property.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_module.setCurrentItem(tab.getPosition());
                // Maps the tab position back to the index in properties, which operateOnTabSelect
                // reads.
                propertyIndex = tabPropertyIndexes.get(tab.getPosition());
                operateOnTabSelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tl_property.addOnTabSelectedListener(tabSelectedListener);

        // The TabLayout's first child is the strip that holds the tab views; dividers with 12dp
        // padding are drawn between tabs.
        LinearLayout llTabs = (LinearLayout)tl_property.getChildAt(0);
        llTabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llTabs.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.arrange_main_tab_divider_vertical));
        llTabs.setDividerPadding(ArrangeUtils.dip2px(getContext(), 12));
        // Posted to run on a later pass of the UI thread, after the tab views set above are in
        // place.
        tl_property.post(new Runnable() {
            @Override
            public void run() {
                // The decision counts properties, not tabs, so with one or zero content types the
                // strip takes no space at all.
                if (properties.size() <= 1) {
                    tl_property.setVisibility(View.GONE);
                } else {
                    tl_property.setVisibility(View.VISIBLE);
                    //设置底部滑块宽度
                    ArrangeUtils.setSelectContentMainTablayoutIndicator(tl_property, tabTextNum);
                }
            }
        });
        // No selection callback is delivered for the tab that is already selected. This call
        // applies the catalogue and audio state for propertyIndex, which is set to the property of
        // the first tab.
        if(!tabPropertyIndexes.isEmpty()) {
            propertyIndex = tabPropertyIndexes.get(0);
        }
        operateOnTabSelect();
    }

    /**
     * 当Tab切换选中时进行一些操作：
     * 1、当TYPE为1即同步类型时，显示目录Menu并刷新同步列表，
     * 2、其他类型时，隐藏目录Menu并停止音频
     */
    private void operateOnTabSelect(){
        // A null property or any type other than "1" is handled like an exercise page: the
        // catalogue button is hidden and sound is stopped.
        if(properties.get(propertyIndex) == null || !"1".equals(properties.get(propertyIndex).getModelType())){
            ascmiv_select_catalague.setVisibility(View.GONE);
            //停止当前的音频
            stopAudio();
        }else {
            // Synchronous pages are told to reload their lists, so they reflect a catalogue chosen
            // while another tab was showing.
            ascmiv_select_catalague.setVisibility(View.VISIBLE);
            //通知列表刷新
            if(adapter != null && adapter.getFragments() != null) {
                for (Fragment  fragment: adapter.getFragments()) {
                    if(fragment instanceof ArrangeSelectContentSynchronousFragment){
                        ((ArrangeSelectContentSynchronousFragment)fragment).notifyDataSetList();
                    }
                }
            }
        }
    }

    /**
     * 刷新对应 ArrangeSelectContentSynchronousFragment
     */
    private void refreshSynchronousFragment(){
        // Called after a catalogue pick, because synchronous lists depend on the current
        // catalogue.
        if(adapter != null && adapter.getFragments() != null) {
            for (Fragment fragment : adapter.getFragments()) {
                if (fragment instanceof ArrangeSelectContentSynchronousFragment) {
                    ((ArrangeSelectContentSynchronousFragment) fragment).onRefresh();
                }
            }
        }
    }

    /**
     * 刷新对应 ArrangeSelectContentExerciseFragment
     */
    private void refreshExerciseFragment(){
        if(adapter != null && adapter.getFragments() != null) {
            for (Fragment fragment : adapter.getFragments()) {
                if (fragment instanceof ArrangeSelectContentExerciseFragment) {
                    ((ArrangeSelectContentExerciseFragment) fragment).onRefresh();
                }
            }
        }
    }

    /**
     * 获取目录
     */
    private void getCatalogueInfo(){
        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier output, String requestUrl, String backData) {
                // Unlike the type request, a parse exception here is not caught inside the
                // callback.
                catalogueInfos = output.fromType(backData);
                // Runs before the empty check; it already tolerates a null list.
                setParentCatalogueName();
                if(catalogueInfos != null && catalogueInfos.size() >0) {
                    showContentView();
                    // Shows the same node that getCurrentCatalogue returns right after the indices
                    // were reset to 0.
                    ArrangeCatalogueInfo catalogueInfo = getFirstCatalogue();
                    if(catalogueInfo != null) {
                        //设置目录的展示名称
                        ascmiv_select_catalague.setTitle(catalogueInfo.getMarketBookCatalogName());
                        ascmiv_select_catalague.setIcon(R.drawable.arrange_select_content_catalogue_icon);
                        //获取目录完毕后、开始初始化TAB
                        initTab();
                    }
                }else {
                    // With an empty catalogue, no tabs are built even though content types were
                    // loaded.
                    showContentView();
                    ToastUtil.ToastString(rootActivity,"目录信息为空");
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier output, String requestUrl, String backData) {
                ToastUtil.ToastString(rootActivity,backData);
                showError();
            }
        }).getBookCatalog(this.bookInfo.getBookID(),true);
    }

    /**
     * 设置二级目录的父目录名称
     */
    private void setParentCatalogueName(){
        // Copies each first-level name onto its children, so a second-level node carries its
        // parent's name on its own.
        if(catalogueInfos != null){
            for(ArrangeCatalogueInfo catalogueInfo : catalogueInfos){
                if(catalogueInfo.getV_MarketBookCatalogs() != null && catalogueInfo.getV_MarketBookCatalogs().size() >0){
                    for(ArrangeCatalogueInfo secondaryCatalogue : catalogueInfo.getV_MarketBookCatalogs()){
                        secondaryCatalogue.setParentCatalogName(catalogueInfo.getMarketBookCatalogName());
                    }
                }
            }
        }
    }

    /**
     * 获取最初的目录（即：第一个一级目录下的第一个二级目录，没有二级目录时为第一个一级目录）
     */
    private ArrangeCatalogueInfo getFirstCatalogue(){
        if(catalogueInfos != null && catalogueInfos.size() >0){
            // Example: if catalogueInfos[0] has children, the first child is returned; if it has
            // none, catalogueInfos[0] itself is returned.
            return catalogueInfos.get(0).getV_MarketBookCatalogs() != null && catalogueInfos.get(0).getV_MarketBookCatalogs().size() >0 ? catalogueInfos.get(0).getV_MarketBookCatalogs().get(0):catalogueInfos.get(0);
        }
        return null;
    }

    /**
     * 创建多级目录Dialog
     */
    private void createCatalogueDialog(){
        // Touches outside the dialog and the back key do not close it; only the close button or a
        // selection dismisses it.
        if(catalogueDialog == null){
            catalogueDialog = new AlertDialog.Builder(rootActivity,R.style.CustomDialog).create();
            catalogueDialog.setCanceledOnTouchOutside(false);
            catalogueDialog.setCancelable(false);
        }
        // Shown before its window attributes are changed, so the size set below applies to the
        // window now on screen.
        catalogueDialog.show();
        Window window = catalogueDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog基础宽高
        DisplayMetrics mOutMetrics = new DisplayMetrics();
        rootActivity.getWindowManager().getDefaultDisplay().getMetrics(mOutMetrics);
        int windowWidth = mOutMetrics.widthPixels;
        int windowHeight = mOutMetrics.heightPixels;
        // Both sides take the shorter screen side. Example: a 1080x1920 screen gives width 1080
        // and height (int)(1080 * 1.456) = 1572.
        if(windowWidth < windowHeight){
            windowHeight = windowWidth;
        }else {
            windowWidth = windowHeight;
        }
        WindowManager.LayoutParams params = catalogueDialog.getWindow().getAttributes();
        params.width = windowWidth;
        params.height = (int)(windowHeight * 1.456f);
        catalogueDialog.getWindow().setAttributes(params);
        //加载目录布局
        View view = LayoutInflater.from(rootActivity).inflate(R.layout.arrange_select_catalogue_dialog,null,false);
        ImageButton ib_close = view.findViewById(R.id.ib_close);
        ExpandableListView elv_content = view.findViewById(R.id.elv_content);
        // This local adapter hides the pager adapter field inside this method; it receives the
        // current catalogue list and highlights the node passed to setIndex.
        ArrangeCatalogueAdapter adapter = new ArrangeCatalogueAdapter(this,catalogueInfos);
        elv_content.setAdapter(adapter);
        // All groups start expanded, so children can be picked without opening groups first.
        for(int i=0; i<adapter.getGroupCount(); i++){
            elv_content.expandGroup(i);
        }
        elv_content.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a group that has children cannot be
                // collapsed and cannot itself be selected.
                if(catalogueInfos.get(groupPosition).getV_MarketBookCatalogs() != null && catalogueInfos.get(groupPosition).getV_MarketBookCatalogs().size() !=0){
                    return true;
                }
                // Only childless groups reach here; they become the current catalogue with
                // secondaryIndex reset to 0, which getCurrentCatalogue ignores for such groups.
                stairIndex = groupPosition;
                secondaryIndex = 0;
                adapter.setIndex(stairIndex,secondaryIndex);
                //设置目录的展示名称
                ascmiv_select_catalague.setTitle(catalogueInfos.get(stairIndex).getMarketBookCatalogName());
                catalogueDialog.dismiss();
                //通知同步列表刷新
                refreshSynchronousFragment();
                return false;
            }
        });
        elv_content.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child pick sets both indices, so getCurrentCatalogue then returns that child.
                stairIndex = groupPosition;
                secondaryIndex =  childPosition;
                adapter.setIndex(stairIndex,secondaryIndex);
                //设置目录的展示名称
                ascmiv_select_catalague.setTitle(catalogueInfos.get(stairIndex).getV_MarketBookCatalogs().get(secondaryIndex).getMarketBookCatalogName());
                catalogueDialog.dismiss();
                //通知同步列表刷新
                refreshSynchronousFragment();
                return false;
            }
        });
        ib_close.setOnClickListener(v -> {
            catalogueDialog.dismiss();
        });
        catalogueDialog.setContentView(view);
    }

    /**
     * 切换课本
     */
    private void switchCourse(){
        // Opens the course picker for the user's subject with operateMode 1 and the current book
        // as JSON, if there is one. It also sends isSelectArrangeContent, which is true when
        // anything is already selected.
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                boolean isSelectArrangeContent = getHomeworkSelectContentNum() > 0;
                Postcard postcard = ARouter.getInstance()
                        .build("/course/CourseMainActivity")
                        .withString("mClassifyID", iUser().getSubjectID())
                        .withString("mClassifyName", iUser().getSubjectName())
                        .withInt("operateMode", 1)
                        .withBoolean("isSelectArrangeContent",isSelectArrangeContent);
                Gson  gson = new Gson();
                if(bookInfo != null){
                    postcard.withString("selectedBookOnArrange", gson.toJson(new ArrangeBookInfo.RecieveBookInfo(bookInfo)));
                }
                return postcard;
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String data) {
                // The picker returns the chosen book as JSON; an empty result means it was left
                // without a choice.
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrangeBookInfo.RecieveBookInfo>() {}.getType();
                    ArrangeBookInfo.RecieveBookInfo recieveBookInfo  = gson.fromJson(data,type);
                    if(recieveBookInfo != null){
                        if(bookInfo != null){
                            //当已经选择课本、再切换课本时却不是同一本课本，则需要清空之前选择的内容
                            if(!recieveBookInfo.getMarketClassifyId().equals(bookInfo.getDigitalClassifyID())){
                                clearCurrentDatas();
                                //以本Fragment类名刷新底部Menu
                                showBottomMenu(ArrangeSelectContentMainFragment.class.getSimpleName());
                            }
                        }
                        // The new book replaces the old one in every case and is saved, so the
                        // next visit starts from it, and its types and tabs are then reloaded.
                        bookInfo = new ArrangeBookInfo(recieveBookInfo);
                        //保存最新选择的课本信息
                        saveBookInfoInLocal();
                        //选择了课本，需要更新课本属性信息
                        getBookInfoType();
                    }
                }else {
                    //从选择课本界面返回，如果本来没有选择课本就进入选择班级界面
                    if(bookInfo == null){
                        // With no book at all, the screen cannot go on, so control passes to class
                        // selection.
                        activity.goToSelectClass();
                    }
                }
            }
        });
    }

    /**
     * 获取当前布置所选择内容的数量
     */
    private int getHomeworkSelectContentNum(){
        // Adds getSeletedChildNum over every module of every stored entry. Example: one entry with
        // modules holding 2 and 3 selected children plus another holding 1 gives 6.
        int num = 0;
        List<ArrangeHomeWorkInfo> arrangeHomeWorkInfos = getHomeWorkInfos();
        if(arrangeHomeWorkInfos != null){
            for(ArrangeHomeWorkInfo arrangeHomeWorkInfo : arrangeHomeWorkInfos){
                List<ArrangeModuleInfo> moduleInfos = arrangeHomeWorkInfo.getModuleInfos();
                for(ArrangeModuleInfo moduleInfo : moduleInfos){
                    num += moduleInfo.getSeletedChildNum();
                }
            }
        }
        return num;
    }

    /**
     * 清空之前选择的内容：因为更换了课本了
     */
    private void clearCurrentDatas(){
        // Clears in place, so any holder of the list returned by getHomeWorkInfos sees it empty
        // too.
        if(homeWorkInfos != null){
            homeWorkInfos.clear();
        }
    }

    /**
     * 从缓存中获取课本信息
     */
    private ArrangeBookInfo getBookInfoInLocal(){
        // Any exception during reading or parsing is printed and leaves the result null, which
        // getCurrentBook treats as having no stored book.
        ArrangeBookInfo  bookInfo = null;
        try {
            String bookInfoStr = iStorage().sharePreGet("bookInfoFile.txt");
            Gson gson = new Gson();
            Type type = new TypeToken<ArrangeBookInfo>() {}.getType();
           bookInfo = gson.fromJson(bookInfoStr,type);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return bookInfo;
    }

    /**
     * 保存课本信息到本地
     */
    private void saveBookInfoInLocal(){
        try {
            Gson gson = new Gson();
            // Uses the same storage key that getBookInfoInLocal reads, so a saved book is found on
            // the next start.
            iStorage().sharePreSave("bookInfoFile.txt",gson.toJson(bookInfo));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onClick(View view) {
        // Compares view identity, so only the two item views fields reach either branch.
        if (view == ascmiv_select_course) {
            //切换书籍
            switchCourse();
        } else if (view == ascmiv_select_catalague) {
            //点击目录
            createCatalogueDialog();
        }
    }
}
