/*
 * Screen where the user picks classes: it loads the user's grades and classes from the server,
 * lists them through ArrangeSelectGradeAdapter, and on the next button saves the grade list as
 * JSON in preferences before asking the host activity to go to the main page. The selection mode
 * comes from the "FragmentIndex" argument set by newInstance and is read by the class adapters
 * through getType. The adapters call showWidget after each toggle to enable or disable the next
 * button. A refresh reloads the list and replaces the adapter.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeGradeInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeSelectClassFragment extends TaskBaseFragment implements View.OnClickListener{

    private int type;  //1-单选班级 其他-同一年级内多选班级
    List<ArrangeGradeInfo> gradeInfos;
    RecyclerView rv_content;
    ArrangeSelectGradeAdapter adapter;
    private ArrangeDoJumpPageDefiner activity;

    @Onclick
    Button btn_next;

    /**
     * Stores type under "FragmentIndex"; onViewCreated reads it back, so a fragment made without
     * this factory keeps type 0, which is multi-select mode.
     */
    public static ArrangeSelectClassFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentIndex", type);
        ArrangeSelectClassFragment fragment = new ArrangeSelectClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_selectclass_activity;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View view) {
        // The host activity must implement ArrangeDoJumpPageDefiner, or this cast throws
        // ClassCastException.
        activity = (ArrangeDoJumpPageDefiner)rootActivity;
        Bundle bundle = getArguments();
        if (bundle!=null){
            type = bundle.getInt("FragmentIndex");
        }
        getGradeInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGradeInfo();
    }

    @Override
    public void onClick(View view) {
        if (view == btn_next){
            //保存在本地
            saveGradeInfosInLocal();
            // The save runs first, so whatever selection the adapters left on gradeInfos is stored
            // before the page changes.
            activity.goToMain();
        }
    }

    public int getType(){
        return type;
    }

    /**
     * Called after each accepted class toggle; the button is enabled exactly when isSelectClasses
     * returns true.
     */
    public void showWidget(){
        //是否选择了班级
        if (isSelectClasses()){
            btn_next.setEnabled(true);
        }else{
            btn_next.setEnabled(false);
        }

    }

    /**
     * Looks at each grade's own select flag; only zero versus non-zero matters, so one flagged
     * grade among three gives true, and a null or empty list gives false.
     */
    private boolean isSelectClasses(){
        if (gradeInfos != null && gradeInfos.size() > 0){
            int count = 0;
            for (int i=0;i<gradeInfos.size();i++){
                if (gradeInfos.get(i).isSelect()){
                    count = count + 1;
                }
            }
            if (count > 0) return true;
        }
        return false;
    }

    /**
     * Runs on creation and on each refresh; every success builds a fresh adapter over the new
     * list, so earlier on-screen selections are replaced.
     */
    private void getGradeInfo(){
        ArrangeActionDo actionDo = new ArrangeActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                //保存服务器时间
                iStorage().setGlobalParam("ServiceTime", abstractNetRecevier.SystemTime);
                // fromType parses the payload into the grade list; a null result skips the adapter
                // setup, and isSelectClasses then returns false.
                gradeInfos = abstractNetRecevier.fromType(s1);
                showContentView();
                if (gradeInfos != null){
                    adapter = new ArrangeSelectGradeAdapter(ArrangeSelectClassFragment.this,gradeInfos);
                    rv_content.setAdapter(adapter);
                    rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                // The failure text s1 is shown as a toast, then the error view replaces the
                // content.
                ToastUtil.ToastString(rootActivity,s1);
                showError();
            }
        });
        actionDo.doGetUserClassesByUserID(true);
    }

    /**
     * Serializes the current gradeInfos objects, as edited by the adapters, to JSON under the key
     * "gradeInfosFile.txt"; an exception is only printed, and goToMain still runs afterwards.
     */
    private void saveGradeInfosInLocal(){
        Gson gson = new Gson();
        try {
            iStorage().sharePreSave("gradeInfosFile.txt", gson.toJson(gradeInfos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
