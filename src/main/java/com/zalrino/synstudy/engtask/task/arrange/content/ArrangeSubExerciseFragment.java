/*
 * One page of the interactive-exercise assignment screen, showing the exercise categories of the
 * sub-module at its index in an ExpandableListView with every group expanded. It reads the index
 * from its arguments and the module from the parent ArrangeExerciseFragment, so it must be nested
 * in that fragment. Exercise data is cached on the sub-module: if present it is shown at once,
 * otherwise it is fetched with ArrangeActionDo, parsed from the "exerciseBook" field and stored
 * back so later loads skip the request. Selection changes go up to the parent through
 * onContentSelected, and the parent can select or clear all categories with
 * refreshOneKeySelectState.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import org.json.JSONObject;

/**
 *
 * 布置作业 --- 互动练习
 *
 */
public class ArrangeSubExerciseFragment extends TaskBaseFragment {

    private ExpandableListView elv_content;
    private ArrangeSelectContentExerciseListAdapter adapter;
    private ArrangeExerciseFragment fragment;

    private ArrangeExerciseEntity arrangeExerciseEntity;

    /**
     * Position of this page's sub-module in the parent module's SubModule list; stays 0 when no
     * arguments are set.
     */
    private int index;

    /**
     * Stores the index under "FragmentIndex", the key onViewCreated reads back; a fragment created
     * any other way keeps index 0.
     */
    public static ArrangeSubExerciseFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("FragmentIndex",index);
        ArrangeSubExerciseFragment fragment = new ArrangeSubExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_exercise_sub_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The cast throws if the parent is not an ArrangeExerciseFragment; getExerciseInfos,
        // showList and goToExerciseDetail all use this reference.
        fragment = (ArrangeExerciseFragment)getParentFragment();
        Bundle bundle = getArguments();
        if (bundle!=null){
            index = bundle.getInt("FragmentIndex");
        }
        getExerciseInfos();
    }

    /**
     * Reloads through getExerciseInfos; when the sub-module already holds an entity this redraws
     * without a network request.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getExerciseInfos();
    }

    private void getExerciseInfos(){
        // With no module on the parent yet, the method returns and leaves the view unchanged.
        ArrangeModuleInfo sessionCatalogueInfo = fragment.getModuleInfo();
        if (sessionCatalogueInfo==null)
            return;

        // Cache hit: the SubModule list is long enough to contain index and that entry already
        // carries a parsed entity, for example from an earlier load of this page.
        if (sessionCatalogueInfo.getSubModule()!=null
                &&sessionCatalogueInfo.getSubModule().size()>index
                &&sessionCatalogueInfo.getSubModule().get(index).getExerciseEntity()!=null){
            arrangeExerciseEntity = sessionCatalogueInfo.getSubModule().get(index).getExerciseEntity();
            showList();
        } else {
            // Falls back to the parent module's own modelID and source type when there is no
            // sub-module at index, so a module without a SubModule list loads its exercise book
            // directly.
            String modelID = sessionCatalogueInfo.getModelID();
            String sourcetype = sessionCatalogueInfo.getMODSourceType();
            if (sessionCatalogueInfo.getSubModule()!=null
                    &&sessionCatalogueInfo.getSubModule().size()>index) {
                modelID = sessionCatalogueInfo.getSubModule().get(index).getModelID();
                sourcetype = sessionCatalogueInfo.getSubModule().get(index).getMODSourceType();
            }
            ArrangeActionDo arrangeActionDo = new ArrangeActionDo();
            arrangeActionDo.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String exercisebook = jsonObject.getString("exerciseBook");
                        // fromType turns the exerciseBook JSON string into the entity; a missing
                        // key or a parse failure lands in the catch, which shows a data-error
                        // toast and the error view.
                        arrangeExerciseEntity = (ArrangeExerciseEntity) recevier.fromType(exercisebook);
                        // The result is cached only when a sub-module exists at index; in the
                        // fallback case every load sends the request again.
                        if (sessionCatalogueInfo.getSubModule()!=null
                                &&sessionCatalogueInfo.getSubModule().size()>index) {
                            sessionCatalogueInfo.getSubModule().get(index).setExerciseEntity(arrangeExerciseEntity);
                        }
                        showList();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastString(getContext(), "数据异常");
                        showError();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String code, String decript) {
                    ToastUtil.ToastString(getContext(),decript);
                    showError();
                }
            });
            arrangeActionDo.doGetExerciseBookById(modelID,sourcetype);
        }
    }

    private void showList() {
        showContentView();
        // An empty or missing category list still shows the content view and builds the adapter;
        // only a toast reports that the module has no data.
        if (this.arrangeExerciseEntity == null || this.arrangeExerciseEntity.getCategories() == null
                || this.arrangeExerciseEntity.getCategories().size() == 0) {
            ToastUtil.ToastString(getContext(), "当前模块没有数据");
        }
        // Reports to the parent only when this page is the one the parent currently has selected.
        if (index == fragment.getCurrentSelectPosotion()){
            onContentSelected();
        }
        // The adapter is created and attached to elv_content once; later loads hand it the new
        // entity through setData.
        if (adapter==null){
            adapter = new ArrangeSelectContentExerciseListAdapter(this,elv_content,arrangeExerciseEntity);
            elv_content.setAdapter(adapter);
        } else {
            adapter.setData(arrangeExerciseEntity);
        }
        // Expands every group after each load, so all exercises are listed without tapping a group
        // header.
        for (int i = 0; i < adapter.getGroupCount(); i++){
            elv_content.expandGroup(i);
        }
    }

    public void onContentSelected(){
        if (fragment!=null) {
            fragment.onContentSelected();
        }
    }

    /**
     * Sets every category's select flag to the given value and redraws; with no data loaded, only
     * the redraw runs, and only if an adapter exists.
     */
    public void refreshOneKeySelectState(boolean isOnekeySelect){
        if (arrangeExerciseEntity!=null&&arrangeExerciseEntity.getCategories()!=null){
            for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity:arrangeExerciseEntity.getCategories()){
                catalogueEntity.setSelect(isOnekeySelect);
            }
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * True only when there is at least one category and all are selected: 3 of 3 returns true,
     * while 2 of 3 or 0 of 0 returns false.
     */
    public boolean isOneKeySelect(){
        if (arrangeExerciseEntity!=null&&arrangeExerciseEntity.getCategories()!=null){
            int count = 0;
            for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity:arrangeExerciseEntity.getCategories()){
                if (catalogueEntity.isSelect()){
                    count++;
                }
            }
            if (count==arrangeExerciseEntity.getCategories().size()&&count>0){
                return true;
            }
        }
        return false;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    /**
     * Opens the exercise page through ARouter with the category id, the parent module's ids and
     * name, and the current book's id; the Postcard is built inside onRouter, so these values are
     * read at navigation time. If no route matches, onLost shows a toast saying the detail page
     * cannot be opened.
     */
    public void goToExerciseDetail(ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity){

        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                ArrangeModuleInfo moduleInfo = fragment.getModuleInfo();
                Postcard card = ARouter.getInstance().build("/exercise53/Exercise53DoingH5")
                        .withString("catalogueID",catalogueEntity.getId())
                        .withString("moduleID",moduleInfo.getModuleID())
                        .withString("modelID",moduleInfo.getModelID())
                        .withString("ModuleName",moduleInfo.getModuleName())
                        .withBoolean("isArrangeWork", true)
                        .withString("BookID",fragment.getCurrentBookInfo().getDigitalBookID())
                        ;
                return card;
            }
        },new SimpleNavigationCallback(){
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity,"无法跳转至试卷详情");
            }
        });

    }
}
