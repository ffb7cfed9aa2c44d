/*
 * Drives a two-level list on the training-paper screen: first the exercise sets for the class's
 * book, then, once a set is picked, that set's categories, and tapping a category opens the report
 * screen. Both levels share one ListView and load in pages of 15 that are appended as the user
 * scrolls to the bottom. For each level, a page counter and a busy-or-finished flag decide whether
 * another request may go out. updateBook lets the teacher pick a different book through the course
 * picker, saves the choice in the "ClassDataParams" preference map and restarts loading from page
 * 1.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestPaperEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 口语-教师选择训练卷Presenter
 */

public class OraltrainMasterChooseTestPaperPresenter{

    private OraltrainMasterChooseTestPaperActivity activity;
    private ListView listView;
    /**
     * Null until the first exercise response arrives; null also means the next response is page
     * one and must build the adapter rather than append.
     */
    private ArrayList<OraltrainMasterChooseTestPaperEntity> exerciseEntities;//习题集

    /**
     * Null while the exercise level is showing; once set, scrolling to the bottom loads more
     * categories instead of more exercise sets.
     */
    private OraltrainMasterChooseTestPaperEntity selectTestPaperEntity;
    /**
     * Follows the same rule as the exercise list: null means the next response is the first
     * category page.
     */
    private ArrayList<OraltrainMasterChooseTestCategoryEntity> categoryEntities;
    private BaseDataViewAdapter<OraltrainMasterChooseTestPaperEntity> exerciseAdapter;
    private BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity> categoryAdapter;

    /**
     * Next page number to request; it moves forward only after a page with items arrives.
     */
    private int PageIndexExercise = 1;
    private int PageIndexCategory = 1;
    private final int PageSize = 15;

    /**
     * Position of the last row now on screen; onScroll updates it, and it is compared with the
     * adapter's last index when scrolling stops.
     */
    private int visibleLastIndex;

    /**
     * True both while a request is in flight and once the last page has arrived; in either case
     * initExerciseData returns without sending a request.
     */
    private boolean isLoadingExercise = false;//习题集是否已加载完全
    private boolean isLoadingCategory = false;//题目是否已加载完全

    /**
     * Replaced by updateBook after a book switch, so later requests use the new BookID.
     */
    private OraltrainMasterClassDataEntity classData;

    private TextView txtBook;

    /**
     * Shown by the ListView when the exercise adapter is empty.
     */
    View nothing;

    OraltrainMasterChooseTestPaperPresenter(OraltrainMasterChooseTestPaperActivity activity, ListView listView, OraltrainMasterClassDataEntity classData, View nothing){
        this.activity = activity;
        this.listView = listView;
        this.classData = classData;
        this.nothing = nothing;
    }

    void setTxtBook(TextView txtBook) {
        this.txtBook = txtBook;
    }

    /**
     * Requests the next exercise page for classData.BookID, showing the loading view only for page
     * one. Clearing the selection first makes scroll paging apply to the exercise level again.
     */
    void initExerciseData() {
        if (isLoadingExercise){
            return;
        }
        if (PageIndexExercise == 1){
            activity.showLoading();
        }
        //重置
        this.selectTestPaperEntity = null;
        final NetSuccessFailedListener mNetSuccessFailedListener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mRecevier, String mFlag, String mData) {
                // The first page builds the adapter. With PageSize 15: 15 items move to page 2 and
                // allow more loads; 7 items move to page 2 but set the flag, so no further page is
                // requested. Exactly 1 item is selected automatically, its categories load, and
                // exercise paging stops; 0 items stop paging and leave the empty view showing.
                if (exerciseEntities == null){
                    exerciseEntities = (ArrayList<OraltrainMasterChooseTestPaperEntity>) mRecevier.fromType(mData);
                    activity.showContentView();
                    initExerciseListAdapter();
                    int exercise_size = exerciseEntities.size();
                    if (exercise_size > 0) {//如果已加载完全,不能加1
                        if (exercise_size == 1) {
                            selectTestPaperEntity = exerciseEntities.get(0);
                            initCategoryData();
                        } else {
                            PageIndexExercise++;
                            isLoadingExercise = false;
                        }
                        if (exercise_size == 1 || exercise_size < PageSize) {
                            isLoadingExercise = true;
                        }
                    }else {
                        isLoadingExercise = true;
                    }
                }else {
                    // Later pages are appended; an empty page marks the exercise list as complete.
                    ArrayList<OraltrainMasterChooseTestPaperEntity> preEntities = (ArrayList<OraltrainMasterChooseTestPaperEntity>) mRecevier.fromType(mData);
                    if (preEntities.size() > 0) {
                        exerciseEntities.addAll(preEntities);
                        exerciseAdapter.setAdapterlist(exerciseEntities);
                        PageIndexExercise++;
                        isLoadingExercise = false;
                    }else {
                        isLoadingExercise = true;
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier mRecevier, String mFlag, String mData) {
                activity.showError();
                // Clearing the flag lets a later refresh or scroll retry the same page.
                isLoadingExercise = false;
            }
        };
        new OraltrainActionDo(mNetSuccessFailedListener).doGetOralExerciseList(activity,classData.BookID,""+PageIndexExercise, PageSize+"");
        // Marks the level busy once the request has been sent; the callbacks above decide whether
        // it becomes free again.
        isLoadingExercise = true;
    }

    /**
     * 第一层列表(习题集)
     */
    private void initExerciseListAdapter() {
        Context mContext = activity.getApplicationContext();
        if (exerciseAdapter == null) {
            this.exerciseAdapter = new BaseDataViewAdapter<OraltrainMasterChooseTestPaperEntity>(exerciseEntities,mContext) {
                @Override
                protected View setItemView(int position, View contentView) {
                    View view = loadContentView(contentView,R.layout.oraltrain_master_choose_testpaper_lv_item);
                    TextView txt_title = (TextView) BaseViewHolder.get(view,R.id.item_title);
                    ImageView iv_star = (ImageView) BaseViewHolder.get(view,R.id.item_Star);
                    txt_title.setText(adapterlist.get(position).ExerciseName);
                    iv_star.setImageResource(R.drawable.oraltrain_main_choose_class_enter);//右箭头
                    return view;
                }
            };
        } else {
            exerciseAdapter.setAdapterlist(exerciseEntities);
        }
        listView.setAdapter(exerciseAdapter);
        listView.setEmptyView(nothing);
        // Taps are ignored while a category request is pending; otherwise the tapped set becomes
        // the selection and its categories load.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (isLoadingCategory) {
                return;
            }
            selectTestPaperEntity = exerciseEntities.get(i);
            initCategoryData();
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Example: with 30 rows the last index is 29, so stopping with rows 22 to 29
                // visible gives visibleLastIndex 29 and loads the next page of the current level.
                int itemsLastIndex = listView.getAdapter().getCount()-1;
                int lastIndex = itemsLastIndex;
                if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex){
                    // Which level is showing is judged from selectTestPaperEntity, not from the
                    // adapter.
                    if (selectTestPaperEntity == null){
                        initExerciseData();
                    }else {
                        initCategoryData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                visibleLastIndex = firstVisibleItem + visibleItemCount-1;
            }
        });
    }

    /**
     * 获取训练卷详情
     */
    private void initCategoryData(){
        // Requests the next category page for the selected exercise set; it depends on
        // selectTestPaperEntity being non-null.
        if (isLoadingCategory){
            return;
        }
        NetSuccessFailedListener mActionInter = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mRecevier, String mFlag, String response) {
                // The first response builds the category adapter and always moves to the next
                // page, even when the response is empty, in which case a toast says there is no
                // data.
                if (categoryEntities == null){
                    categoryEntities = (ArrayList<OraltrainMasterChooseTestCategoryEntity>) mRecevier.fromType(response);
                    initCategoryDataListAdapter();
                    PageIndexCategory++;
                    isLoadingCategory = false;
                    if(categoryEntities.size() == 0){
                        ToastUtil.toastShow("暂无数据~");
                    }
                }else {
                    ArrayList<OraltrainMasterChooseTestCategoryEntity> preEntities = (ArrayList<OraltrainMasterChooseTestCategoryEntity>) mRecevier.fromType(response);
                    // An empty later page marks the categories as complete, so no further category
                    // loads are sent until a reset.
                    if (preEntities.size() > 0) {
                        categoryEntities.addAll(preEntities);
                        categoryAdapter.setAdapterlist(categoryEntities);
                        PageIndexCategory++;
                        isLoadingCategory = false;
                    }else {
                        isLoadingCategory = true;
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier mRecevier, String mFlag, String response) {
                ToastUtil.toastShow("网络请求数据异常,请重试~");
                // Clearing the flag allows the same page to be retried.
                isLoadingCategory = false;
            }
        };
        OraltrainActionDo oad = new OraltrainActionDo(mActionInter);
        String classifyId = "69";
        int exerciseId = selectTestPaperEntity.ExerciseID;
        // Sends the fixed classification id, the selected ExerciseID, the page number and a page
        // size of 15.
        oad.doGetOralCategoryList(activity,classifyId,exerciseId+"",PageIndexCategory+"", 15+"",true);
        isLoadingCategory = true;
    }

    /**
     * Switches the shared ListView to the category adapter and replaces the item click handler, so
     * taps now open the report screen; the scroll listener set earlier stays in place and keeps
     * paging categories.
     */
    private void initCategoryDataListAdapter() {
        Context mContext = activity.getApplicationContext();
        if (categoryAdapter == null) {
            this.categoryAdapter = new BaseDataViewAdapter<OraltrainMasterChooseTestCategoryEntity>(categoryEntities,mContext) {
                @Override
                protected View setItemView(int position, View contentView) {
                    View view = loadContentView(contentView,R.layout.oraltrain_master_choose_testpaper_lv_item);
                    TextView txt_title = (TextView) BaseViewHolder.get(view,R.id.item_title);
                    ImageView iv_star = (ImageView) BaseViewHolder.get(view,R.id.item_Star);
                    txt_title.setText(adapterlist.get(position).CatagoryName);
                    iv_star.setImageResource(R.drawable.oraltrain_main_choose_class_enter);//右箭头
                    return view;
                }
            };
        } else {
            categoryAdapter.setAdapterlist(categoryEntities);
        }
        listView.setAdapter(categoryAdapter);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            OraltrainMasterChooseTestCategoryEntity categoryEntity = categoryEntities.get(i);
            activity.startReportActivity(categoryEntity);
        });
    }

    /**
     * 跳转到组件切换教材
     */
    void updateBook() {
        // Opens the course picker with the current subject plus the class's current
        // classification, book and classification name.
        activity.aRouter(() -> {
            String mClassifyID = activity.iDigitalSubject().getDigitalClassifyID();
            String mClassifyName = activity.iDigitalSubject().getDigitalClassifyName();
            return ARouter.getInstance().build("/course/CourseMainActivity")
                    .withString("mClassifyID",mClassifyID)
                    .withString("mClassifyName",mClassifyName)
                    .withString("chooseClassifyID",classData.ClassifyID)
                    .withString("chooseBookID",classData.BookID)
                    .withString("chooseClassifyName",classData.ClassifyName)
                    .withBoolean("isFromChoose",true);
        }, result -> {
            if (!TextUtils.isEmpty(result)){
                // The result format is "ClassifyID&BookID&ClassifyName&BookName"; the length check
                // skips very short strings.
                if (result.contains("&") && result.length() > 3){//结束后获取回调
                    String[] arr = result.split("&");
                    String ClassifyID = arr[0];
                    String BookID = arr[1];
                    String ClassifyName = arr[2];
                    String BookName = arr[3];
                    String userID = activity.iUser().getUserID();
                    // The new pairing keeps the class id and name and takes the book and
                    // classification from the picker.
                    OraltrainMasterClassDataEntity dataEntity = new OraltrainMasterClassDataEntity(userID,classData.ClassID,classData.ClassName,BookID,BookName,ClassifyID,ClassifyName);
                    HashMap<String,OraltrainMasterClassDataEntity> tempClassDatas;//临时班级数据
                    String tempDataParams = activity.iStorage().shareGlobalPreGet("ClassDataParams");
                    // The choice is stored and loading restarted only when a saved map already
                    // exists; with no saved map a retry toast appears and the screen keeps the old
                    // book.
                    if (!TextUtils.isEmpty(tempDataParams)){
                        Type tempData = new TypeToken<HashMap<String,OraltrainMasterClassDataEntity>>(){}.getType();
                        tempClassDatas = new Gson().fromJson(tempDataParams,tempData);
                        // The "userid&classid" key matches what the class-choosing screen reads,
                        // so the new book is used the next time this class is opened.
                        tempClassDatas.put(userID + "&" + classData.ClassID, dataEntity);
                        classData = dataEntity;
                        String temp_params = new Gson().toJson(tempClassDatas);//转为json保存到本地preference
                        activity.iStorage().shareGlobalPreSave("ClassDataParams",temp_params);
                        //重置数据
                        isLoadingExercise = false;//习题集是否已加载完全
                        isLoadingCategory = false;//题目是否已加载完全
                        exerciseEntities = null;
                        categoryEntities = null;
                        PageIndexExercise = 1;
                        PageIndexCategory = 1;
                        //开始重新获取数据
                        initExerciseData();
                        if (txtBook != null){
                            txtBook.setText(classData.BookName);
                        }
                    }else {
                        ToastUtil.toastShow("保存失败~请重试");
                    }
                }
            }
        });
    }
}
