/*
 * Hosts the two steps of assigning oral practice in one container: choosing a class, then choosing
 * content. goToSelectClass and goToMain each set the title, show their fragment through
 * switchFragment and record it in currentFragTag. Both fragments are created on first use and
 * reused afterwards, so they keep their state. onBackPressed reads currentFragTag to step back
 * from content to class selection. From class selection it leaves, asking for confirmation first
 * if the content fragment still holds a chosen item.
 */
package com.zalrino.synstudy.engtask.task.arrange.oraltrain;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeDoJumpPageDefiner;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSelectClassFragment;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarFragmentActivity;

/**
 * @Description:播放口语选择内容页面
 */
@Route(path = "/arrange/ArrangeOralTrainActivity")
public class ArrangeOralTrainActivity extends TaskBaseBarFragmentActivity implements ArrangeDoJumpPageDefiner {
	
	/**
	 * Created lazily and then kept, so switching back and forth keeps each fragment's selections.
	 */
	private ArrangeSelectClassFragment classFragment;
	private ArrangeOralTrainMainFragment mainFragment;
	private String classTitle = "选择班级";
	private String mainTitle = "选择内容";
	
	@Override
	public int getColorThemeId() {
		return iResource().getColorId("arrange_color_bg_theme");
	}
	
	@Override
	protected int getBackIconId() {
		return iResource().getDrawableId("arrange_icon_back");
	}
	
	@Override
	public int getPageBgColor() {
		return iResource().getColorId("arrange_color_bg_theme");
	}

    private final String selectClassFragTag = ArrangeSelectClassFragment.class.getSimpleName();
    private final String mainFragTag = ArrangeOralTrainMainFragment.class.getSimpleName();
    private String currentFragTag;

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_activity;
    }

    @Override
    public void initFragment() {
        showContentView();
        // The page always opens on class selection; goToMain is reached later through
        // ArrangeDoJumpPageDefiner.
        goToSelectClass();
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_content;
    }


    /**
     * 装载选择班级的fragment
     */
    public void goToSelectClass() {
        setTitle(classTitle);
        if (classFragment == null) {
            classFragment = ArrangeSelectClassFragment.newInstance(2);
            switchFragment(classFragment);
        } else {
            switchFragment(classFragment);
        }

        // Set after the switch; onBackPressed relies on this tag to know which step is on screen.
        currentFragTag = selectClassFragTag;
    }

    /**
     * 装载主页面的fragment
     */
    @Override
    public void goToMain() {
        setTitle(mainTitle);
        if (mainFragment == null) {
            mainFragment = ArrangeOralTrainMainFragment.newInstance();
            switchFragment(mainFragment);
        } else {
            switchFragment(mainFragment);
            // A new fragment loads its data in onViewCreated, so only a reused one needs an
            // explicit refresh to reread the stored book and list.
            mainFragment.onRefresh();
        }

        currentFragTag = mainFragTag;
    }

    @Override
    public void onBackPressed() {
        // When currentFragTag matches neither tag, the back press does nothing.
        if (mainFragTag.equals(currentFragTag)) {
            goToSelectClass();
        } else if (selectClassFragTag.equals(currentFragTag)) {
            // A chosen content item would be lost on leaving, so the user must confirm through the
            // dialog.
            if (mainFragment != null && mainFragment.getSelectBean() != null) {
                createExitDialog();
            } else {
                finish();
            }
        }
    }

    private AlertDialog exitDialog;

    private void createExitDialog() {
        if (exitDialog == null) {
            // Built once and made non-cancelable, so only the two buttons can close it.
            exitDialog = new AlertDialog.Builder(rootActivity, R.style.CustomDialog).create();
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
        }
        // The dialog is shown before its custom view is set, because AlertDialog installs its own
        // layout when first shown and would replace an earlier view.
        exitDialog.show();
        // The layout is inflated again on each call, and the listeners are attached to the new
        // buttons.
        View contentView = LayoutInflater.from(rootActivity).inflate(R.layout.arrange_exit_content_dialog, null, false);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        Button btn_ok = contentView.findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(v -> {
            exitDialog.dismiss();
        });
        btn_ok.setOnClickListener(v -> {
            exitDialog.dismiss();
            finish();
        });
        exitDialog.setContentView(contentView);
    }


    @Override
	public void finish() {
		super.finish();
        // Dismissing here keeps the dialog from outliving the activity window.
        if(exitDialog!=null){
            exitDialog.dismiss();
        }
	}

	@Override
	public String getModuleName() {
		return "arrange";
	}
}
