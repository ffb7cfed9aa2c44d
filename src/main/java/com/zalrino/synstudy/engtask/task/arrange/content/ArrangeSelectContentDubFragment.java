/*
 * Shows dub videos grouped into second-level modules for the host ArrangeSelectContentActivity.
 * onViewCreated and onRefresh both go through getVideoInfos. initView turns the flat videoInfos
 * list into one ArrangeDubSecondModuleInfo per module, keeping the order in which modules first
 * appear, and hands the groups to an ArrangeDubAdapter. onContentSelected forwards selection
 * changes to the activity's bottom menu.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubSecondModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubVideoInfo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ArrangeSelectContentDubFragment extends TaskBaseFragment implements ArrangeSelectContentModuleView {

    private RecyclerView rv_content;
    private ArrangeDubAdapter adapter;
    /**
     * Set in onViewCreated; the cast there throws ClassCastException if the host activity is any
     * other type.
     */
    private ArrangeSelectContentActivity activity;

    /**
     * Cleared and refilled rather than replaced, so the list given to the adapter on the first
     * build is the same object on later builds.
     */
    List<ArrangeDubSecondModuleInfo> secondModuleInfos;

    private List<ArrangeDubVideoInfo> videoInfos;


    public static ArrangeSelectContentDubFragment newInstance() {
        return new ArrangeSelectContentDubFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_module_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeSelectContentActivity) rootActivity;
        getVideoInfos();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getVideoInfos();
    }

    private void getVideoInfos() {
    }

    @Override
    public void onContentSelected() {
        // Passes an empty string to the activity's bottom menu each time a selection changes.
        activity.showBottomMenu("");
    }

    private void initView() {
        showContentView();
        // With a null or empty list, only showContentView runs; the adapter and the list
        // visibility stay as they were.
        if (videoInfos != null && videoInfos.size() > 0) {
            if (secondModuleInfos == null) secondModuleInfos = new ArrayList<ArrangeDubSecondModuleInfo>();
            else secondModuleInfos.clear();
            for (int i = 0; i < videoInfos.size(); i++) {
                ArrangeDubSecondModuleInfo secondModuleInfo = new ArrangeDubSecondModuleInfo();
                secondModuleInfo.setSecondModular(videoInfos.get(i).getSecondModular());
                secondModuleInfo.setSecondModularID(videoInfos.get(i).getSecondModularID());
                // Grouping relies on ArrangeDubSecondModuleInfo.equals. For example, videos A(m1),
                // B(m2), C(m1) give [m1:[A, C], m2:[B]].
                if (secondModuleInfos.contains(secondModuleInfo)) {
                    for (int j = 0; j < secondModuleInfos.size(); j++) {
                        if (secondModuleInfos.get(j).equals(secondModuleInfo)) {
                            secondModuleInfos.get(j).getVideoInfos().add(videoInfos.get(i));
                            break;
                        }
                    }
                } else {
                    secondModuleInfo.setVideoInfos(new ArrayList<ArrangeDubVideoInfo>());
                    secondModuleInfo.getVideoInfos().add(videoInfos.get(i));
                    secondModuleInfos.add(secondModuleInfo);
                }
            }

            // The adapter and layout manager are attached once; later rebuilds only pass the list
            // again.
            if (adapter == null) {
                adapter = new ArrangeDubAdapter(this, secondModuleInfos);
                rv_content.setAdapter(adapter);
                rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
            } else {
                adapter.setSecondModuleInfos(secondModuleInfos);
            }
            rv_content.setVisibility(View.VISIBLE);
        }
    }

    private List<ArrangeDubVideoInfo> getVideoInfosFromCache() {
        return null;
    }

    private void storeVideoInfos() {
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }


}
