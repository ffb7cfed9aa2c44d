/*
 * Shows the activity's homework infos in a list, using an adapter created once and fed fresh data
 * on refresh. When its tab is selected, it shows the bottom menu under this class's simple name
 * and redraws the list.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;

/**
 * 备课预览Fragment
 */

public class ArrangeSelectContentPreviewFragment extends TaskBaseFragment implements ArrangeSelectContentModuleView{

    private RecyclerView rv_content;
    private ArrangeSelectContentActivity activity;
    /**
     * Created on the first initView and reused after that.
     */
    private ArrangePreviewPropertyAdapter adapter;

    public ArrangeSelectContentPreviewFragment() {
    }


    public static ArrangeSelectContentPreviewFragment newInstance() {
        ArrangeSelectContentPreviewFragment fragment = new ArrangeSelectContentPreviewFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_preview_fragment;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeSelectContentActivity) rootActivity;
        // The content view is shown at once, with no network load, because the data comes straight
        // from the activity.
        showContentView();
        initView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initView();
    }

    private void initView() {
        if (adapter == null) {
            // The first call attaches the adapter and layout manager. Later calls only pass the
            // current homework list to setData.
            adapter = new ArrangePreviewPropertyAdapter(this, activity.getHomeWorkInfos());
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setData(activity.getHomeWorkInfos());
        }
    }

    @Override
    public void onContentSelected() {
        // This is the only module that passes a non-empty key to showBottomMenu, which is the
        // class's simple name.
        activity.showBottomMenu(ArrangeSelectContentPreviewFragment.class.getSimpleName());
        if(adapter != null) {
            // Redraws from the data the adapter already holds; it does not fetch getHomeWorkInfos
            // again.
            adapter.notifyDataSetChanged();
        }
    }
}
