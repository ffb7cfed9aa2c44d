/*
 * Hosts the repeater screen. It turns the routed extras into a RepeatParamEntity, points the
 * shared RepeatModuleService singleton at a catalogue and module, and hands both to
 * RepeatMainPresenter. It then launches item and report activities with that entity and the
 * presenter's module config. The static RepeatConstant flags link the steps: onViewCreated sets
 * isNeedRefreshMain, so the next onResume loads page data once and clears it. onDestroy tears down
 * the presenter, the module service and EvalControl.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 功能：复读机Activity
 */
@Route(path = "/repeat/RepeatMain")
public class RepeatMainActivity extends FunctionBaseBarActivity {

	/**
	 * Created in onViewCreated and set to null in onDestroy. onResume, onRefresh and the launch
	 * methods use it without a null check.
	 */
	RepeatMainPresenter presenter;

    /**
     * These fields are filled by name from the Intent extras. Pairs that differ only in case
     * (bookID/BookID, moduleID/moduleId, moduleName/ModuleName) are separate keys that
     * onViewCreated reconciles.
     */
    @Autowired int operateMode = 0;
    @Autowired int HomeworkType;
    @Autowired String achieveData;
    @Autowired String subModules;
    @Autowired String bookID;
    @Autowired String firstTitleID;
    @Autowired String secondTitleID;
    @Autowired String moduleID;
    @Autowired String moduleName;
    @Autowired String currUnzipFileName;
    @Autowired String fisrtTitle;
    @Autowired String secondTitle;
    @Autowired String SetHomeworkID;
    @Autowired String SetHomeworkItemID;
    @Autowired String BookID;
    @Autowired String moduleId;
    @Autowired String ModuleName;
    @Autowired String CatalogID;
    @Autowired String CatalogName;
    @Autowired String SelfLearnStarState;
    @Autowired boolean isDo;

	private PercentRelativeLayout repeat_main_layout;

	private RepeatMainViewPager repeat_main_viewpager;
    /**
     * Built in onViewCreated and given to the presenter. It is also put into every launched Intent
     * as "moduleParams".
     */
    RepeatParamEntity moduleParams;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("repeat_0b61bb");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("repeat_item_back_icon_white");
    }

    @Override
    public void onBackPressed() {
        // Clears the statistics state that startItemActivity starts before the screen closes.
        OwnStatistics.resetStatisticsState();
        finish();
    }

    @Override
	public int getUserLayoutId() {
		return R.layout.repeat_main_activity;
	}

	@Override
	public RepeatModuleService getSourceService() {
		return RepeatModuleService.getInstance();
	}

	@Override
	public void onDestroy() {
		// Nulling the presenter after destoryInvoke keeps a destroyed presenter from being reached
		// through this field.
		if (presenter != null) {
			presenter.destoryInvoke();
			presenter = null;
		}

		RepeatModuleService.getInstance().destroyModuleService();
		super.onDestroy();
		EvalControl.getInstance().destroy();
	}

	@Override
	public void onViewCreated(Bundle bundle) {
		// The module list sends the unit title as "firstTitle", homework screens as "fisrtTitle".
		if (TextUtils.isEmpty(fisrtTitle)) fisrtTitle = getIntent().getStringExtra("firstTitle");
		CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
		RepeatConstant.isNeedRefreshMain = true;
		RepeatConstant.isOpenNextItem = false;
		// The ViewPager keeps four pages on each side of the current page alive instead of
		// recreating them on swipe.
		repeat_main_viewpager.setOffscreenPageLimit(4);
        presenter = new RepeatMainPresenter(this, repeat_main_viewpager);
        // If no user is logged in, the method returns before building moduleParams, so the
        // presenter never receives an entity.
        if(!presenter.verifyUserLogged()) return;

		EvalControl.getInstance().setType(20, getApplicationContext());
		// 获取传过来的参数
        moduleParams = new RepeatParamEntity();
        // operateMode 1 gives mode 2 whatever isDo is. Otherwise isDo chooses 1 or 0. For example,
        // operateMode 0 with isDo true gives 1.
        moduleParams.displayGenre = operateMode == 1 ? 2 : isDo ? 1 : 0;
        // Prefers bookID, then BookID, and falls back to the empty string. For example, bookID ""
        // and BookID "7" gives "7".
        String bookId = !TextUtils.isEmpty(this.bookID)? this.bookID : !TextUtils.isEmpty(BookID)? BookID : "";
        // Unlike bookId, this has no empty-string fallback, so it is null when both extras are
        // absent.
        String current_module_id = !TextUtils.isEmpty(moduleID)? moduleID : moduleId;

        if (moduleParams.displayGenre == 2) {
            setTitle(ModuleName);
            moduleParams.setAutoStudyParams(bookId, firstTitleID, secondTitleID, current_module_id, moduleName, currUnzipFileName, fisrtTitle, secondTitle, SelfLearnStarState);
        }else if(moduleParams.displayGenre == 1){
            setTitle(ModuleName);
            // Homework params are set only when a homework ID arrived. Without one, moduleParams
            // keeps its other values as constructed.
            if (!TextUtils.isEmpty(SetHomeworkID)) {
                moduleParams.setHomeworkParams(current_module_id, SetHomeworkID, CatalogID, bookId, CatalogName, isDo, HomeworkType);
            }
			// 自学资源路径
            if (HomeworkType != 1) {
                RepeatModuleService.getInstance().setSelfLearnSourceCatalogue(CatalogID);
                RepeatModuleService.getInstance().setSelfLearnCatalogue(CatalogID);
                RepeatModuleService.getInstance().setSelfLearnModule(current_module_id);
            }
        }else {
			setTitle(moduleName);
			// With no book ID in the extras, the book currently open in iDigitalBooks is used.
			String mBookID = TextUtils.isEmpty(bookId)?iDigitalBooks().getBookID():bookId;
			// An empty secondTitleID or "0" means there is no second-level title. For example,
			// secondTitleID "0" with firstTitleID "12" sets the catalogue to "12".
			if(!TextUtils.isEmpty(secondTitleID) && !"0".equals(secondTitleID)){
				RepeatModuleService.getInstance().setSelfLearnSourceCatalogue(secondTitleID);
				RepeatModuleService.getInstance().setSelfLearnCatalogue(secondTitleID);
			}else{
				RepeatModuleService.getInstance().setSelfLearnSourceCatalogue(firstTitleID);
				RepeatModuleService.getInstance().setSelfLearnCatalogue(firstTitleID);
			}
			RepeatModuleService.getInstance().setSelfLearnModule(current_module_id);
            moduleParams.setAutoStudyParams(mBookID, firstTitleID, secondTitleID, current_module_id, moduleName, currUnzipFileName, fisrtTitle, secondTitle, SelfLearnStarState);
        }
        presenter.setEntity(moduleParams);
		//判断录音权限
        microphonePermissonTask();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared after the load, so later resumes skip reloading until something sets
		// it true again.
		if(RepeatConstant.isNeedRefreshMain){
			showLoading();
			presenter.initPageData();
			RepeatConstant.isNeedRefreshMain = false;
		}
	}

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unlike onResume, a refresh reloads every time, regardless of isNeedRefreshMain.
        showLoading();
        presenter.initPageData();
    }

    void startItemActivity(RepeatItemDetailDataEntity itemDetailData, String itemType, int needCompletedTimes, String subModuleStr, boolean isLimitNet) {
		// itemType is recorded as the self-learn content before the statistics start and the item
		// activity opens.
		RepeatModuleService.getInstance().setSelfLearnContent(itemType);	// 自学资源路径
        OwnStatistics.startOnceModuleStatistics(rootActivity, 1);
		// isLimitNet chooses which item activity opens. Both receive the same extras.
		Class<?> target = isLimitNet ? RepeatItemTextActivity.class : RepeatItemActivity.class;
		Intent intent = new Intent(RepeatMainActivity.this, target);
		intent.putExtra("itemDetailData", itemDetailData);
		intent.putExtra("itemType", itemType);
		intent.putExtra("needCompletedTimes", needCompletedTimes);
		intent.putExtra("subModuleStr", subModuleStr);
		intent.putExtra("moduleConfig", presenter.moduleConfigEntity);
        intent.putExtra("moduleParams", moduleParams);
		startActivity(intent);
	}

	public void showToast(String message){
		ToastUtil.ToastStringLong(rootActivity, message);
	}

	public void startReportActivity(String itemType) {
		// "0" is what is sent when the config or its sub-modules are missing or no sub-module
		// matches itemType.
		String recordScore = "0";
		if(presenter.moduleConfigEntity != null){
			if(presenter.moduleConfigEntity.SubModules != null){
				for(RepeatModuleItemDataEntity entity : presenter.moduleConfigEntity.SubModules){
					// The first sub-module whose SecondModuleID equals itemType supplies the
					// score. Later matches are ignored.
					if(entity.SecondModuleID.equals(itemType)){
						recordScore = entity.AverageScore;
						break;
					}
				}
			}
		}
		Intent intent = new Intent(RepeatMainActivity.this, RepeatReportActivity.class);
		intent.putExtra("itemType", itemType);
		intent.putExtra("moduleConfig", presenter.moduleConfigEntity);
        intent.putExtra("moduleParams", moduleParams);
		intent.putExtra("recordScore", recordScore);
		startActivity(intent);
	}

    @Override
    public String getModuleName() {
        return "repeat";
    }
}
