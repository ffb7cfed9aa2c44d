/*
 * Screen shown inside ArrangeConfirmContentActivity that offers two actions. The notify button
 * asks the host activity to share with parents, while the continue button reports an
 * "IsContinueArrange" result through the base class and closes the host activity.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

public class ArrangeNotifyParentsFragment extends TaskBaseFragment implements View.OnClickListener {

    public static ArrangeNotifyParentsFragment newInstance() {
        return new ArrangeNotifyParentsFragment();
    }

    private ArrangeConfirmContentActivity activity;

    @Onclick
    private Button btn_notify;

    @Onclick
    private Button btn_continue;


    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_notify_parents_fragment;
    }

    @Override
    public void onViewCreated(View mView) {
        // Throws ClassCastException unless the host is an ArrangeConfirmContentActivity.
        activity = (ArrangeConfirmContentActivity) rootActivity;
        showContentView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view == btn_notify) {
            activity.shareToParents();
        } else if (view == btn_continue) {
            // The result is set before finish so that it accompanies the closing activity.
            aRouterResultOk("IsContinueArrange");
            activity.finish();
        }
    }


    @Override
    public String getModuleName() {
        return "arrange";
    }
}
