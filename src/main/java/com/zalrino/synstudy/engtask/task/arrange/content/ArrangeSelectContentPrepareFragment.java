/*
 * Page for the prepare module, whose work is delegated to ArrangeSelectContentPreparePresenter.
 * The presenter binds a title and an add/remove toggle for a single item. It is created on the
 * first onViewCreated and rebound there and on each refresh.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;

/**
 * 基础备教备考fragment
 */
public class ArrangeSelectContentPrepareFragment extends TaskBaseFragment implements ArrangeSelectContentModuleView {
    private TextView tv_text;
    private Button btn_remove_and_add;
    /**
     * Set in onViewCreated and used by onContentSelected to reach the bottom menu.
     */
    ArrangeSelectContentActivity activity;
    ArrangeSelectContentPreparePresenter preparePresenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_select_content_module_fragment_listview;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        preparePresenter.initPageData();
    }

    public ArrangeSelectContentPrepareFragment() {
    }


    @Override
    public String getModuleName() {
        return "arrange";
    }

    @Override
    public void onViewCreated(View view) {
        activity = (ArrangeSelectContentActivity) getActivity();
        if (activity != null) {
            // The presenter is created once and then reused, so its item's selected state survives
            // the view being recreated.
            if (preparePresenter == null) {
                preparePresenter = new ArrangeSelectContentPreparePresenter(activity, this, tv_text, btn_remove_and_add);
            }
            preparePresenter.initPageData();
        }
    }

    @Override
    public void onContentSelected() {
        activity.showBottomMenu("");
    }
}
