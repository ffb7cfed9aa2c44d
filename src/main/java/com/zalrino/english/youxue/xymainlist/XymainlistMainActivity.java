/*
 * Hosts the textbook screen reached through the router. Injected extras are copied into shared
 * static constants. On each resume the current book's download key is loaded, either from an
 * unexpired preference entry or from the network (decrypted and then cached), and the matching
 * fragment is shown. Loading runs changeChooseBook, then getDownloadKeyInfo or doNetForKey, then
 * onSuccessDownloadKeyInfo, then switchToRead or switchToConfig, with isLoading letting only one
 * load run at a time. currentIndex records whether a reading fragment or the module list is
 * showing. isTingdu, set from a config file in the book's unzipped folder, picks the listen-read
 * or the point-read fragment.
 */
package com.zalrino.english.youxue.xymainlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarFragmentActivity;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.youxue.support.activation.PayDownloadKeyInfo;
import com.zalrino.english.youxue.support.activation.PayEnAndDescryption;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.english.youxue.xymainlist.net.XymainlistActivationDo;
import com.zalrino.english.youxue.xymainlist.net.XymainlistConstant;
import com.zalrino.english.youxue.xypointread.XyListenreadMainFragment;
import com.zalrino.english.youxue.xypointread.XypointreadMainFragment;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Fields marked Autowired are filled from extras with the given names; isSdk also changes the
 * toolbar, the home arrow and the exit behavior.
 */
@Route(path = "/xymainlist/XymainlistMainActivity")
public class XymainlistMainActivity extends YouxueBaseBarFragmentActivity implements View.OnClickListener {

    /************************             Fragment相关         ************************/
    //课本
    XymainlistMainFragment mMainFragment;
    //点读机
    XypointreadMainFragment mPointreadMain;
    //听读机
    XyListenreadMainFragment mListenreadMain;
    //是否是听读
    boolean isTingdu = false;
    /**
     * When true, the toolbar is built in SDK mode, the up arrow is shown, and a single back press
     * leaves the screen.
     */
    @Autowired(name = "isSdk")
    boolean isSdk;
    //双击退出的计时
    private long mExitTime;

    /**************************      自学模块入参      **************************/
    //第一层索引
    @Autowired(name = "select_start_index")
    int stairIndex;
    //第二层索引
    @Autowired(name = "select_secondary_index")
    int secondaryIndex;
    //模块ID
    @Autowired(name = "ModuleID")
    String moduleID;
    //模块名称
    @Autowired(name = "ModuleName")
    String moduleName;
    //是否有权限
    @Autowired(name = "Access")
    boolean isAccess;
    @Autowired(name = "ModelID")
    String ModelID;
    @Autowired(name = "isPay")
    boolean isPay;
    //三星提示
    @Autowired(name = "SelfLearnStarState")
    String SelfLearnStarState = "";

    public boolean isPermisionChange = false;

    /**
     * One dialog is shared by all load paths; it is shown only for a book change and dismissed by
     * whichever path ends that load.
     */
    LoadingInterface mLoading = new DefaultDialogLoading();

    /*********************  配置  *******************/
    XymainlistMainToolbarImpl mUiToolbarSupport;

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        // Later calls return the cached toolbar, so setCanSwitch in the load callbacks and
        // setUserImage in onResume act on the displayed instance.
        if (mUiToolbarSupport != null) {
            return mUiToolbarSupport;
        }
        //获取启动模式
        if (isSdk) {
            // Only a true value is pushed to the module service; false leaves the service's flag
            // as it was.
            XymainlistModuleService.getInstance().setCurrentModuleIsSDK(isSdk);
        }
        mUiToolbarSupport = new XymainlistMainToolbarImpl(activityDefiner, isSdk);
        return mUiToolbarSupport;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xymainlist_main_activity_enter;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.mainContent;
    }

    @Override
    public void initFragment() {
        // Appending an empty string turns a missing ID into the text "null" rather than a null
        // reference; the other values are copied as they are into static fields shared with other
        // classes.
        XymainlistConstant.currGlobalModuleID = moduleID + "";
        XymainlistConstant.currGlobalModuleName = moduleName;
        XymainlistConstant.currGlobalAccess = isAccess;
        XymainlistConstant.currGlobalModelID = ModelID;
        XymainlistConstant.currGlobalPayisHasPay = isPay;
        // A null extra keeps whatever star state the static field already holds.
        if (SelfLearnStarState != null)
            XymainlistConstant.SelfLearnStarState = SelfLearnStarState;
        //初始化设置moduleID
        XypointreadModuleService.getInstance().setSelfLearnModule(moduleID);
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        setTitle("课本");

    }

    @Override
    public void onClick(View v) {

    }

    private void judgeTingdu() {
        // Listen-read mode is detected only by whether td_config.json exists in the current book's
        // unzipped folder; the file is not read.
        String configPath = iDigitalBooks().getUnZipStorageSpace() + File.separator + "td_config.json";
        File configFile = new File(configPath);
        if (configFile.exists()) {
            isTingdu = true;
        } else {
            isTingdu = false;
        }
    }

    /**
     * 切换到所选的内容，显示操作获取到的模块的内容选择的信息
     */
    boolean lastOperation = false;
    /**
     * Set at the start of changeChooseBook and checked there and in onRefresh; it stays true while
     * the network request is in flight.
     */
    boolean isLoading = false;

    /**
     * Only one key load runs at a time. isLoading is cleared by the cached path below, by either
     * network callback, or by the early returns for no book and no login.
     */
    private void changeChooseBook(boolean lastOperation) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        this.lastOperation = lastOperation;
        // Both the user object and its ID must be non-empty; otherwise the not-logged-in branch
        // clears the flag and returns.
        if (!moduleService().isEmpty(iUser()) && !moduleService().isEmpty(iUser().getUserID())) {

            if (moduleService().isEmpty(iDigitalBooks())) {
                ToastUtil.toastShow("用户未选择书籍");
                isLoading = false;
                if (lastOperation) {
                    mLoading.dismissDialog();
                }
                return;
            }
            // Only a book change shows the dialog and removes the stored stair and secondary
            // position keys, so no position from the previous book is reused.
            if (lastOperation) {
                mLoading.showDialog(rootActivity, "正在刷新课本");
                //删除原来的位置信息，再去获取
                iStorage().sharePreRemo("CurrStairID");
                iStorage().sharePreRemo("currStairIndex");
                iStorage().sharePreRemo("CurrStairTitle");
                iStorage().sharePreRemo("CurrSecondaryID");
                iStorage().sharePreRemo("currSecondaryIndex");
                iStorage().sharePreRemo("CurrSecondaryTitle");
            }


            // A present, unexpired cached key skips the network; this path finishes synchronously,
            // so isLoading is cleared right after it.
            PayDownloadKeyInfo downloadKeyInfo = getDownloadKeyInfo();
            if (downloadKeyInfo == null) {
                doNetForKey(lastOperation);
            } else {
                onSuccessDownloadKeyInfo(downloadKeyInfo, lastOperation);
                isLoading = false;
            }
        } else {
            ToastUtil.toastShow("用户未登录");
            isLoading = false;
            if (lastOperation) {
                mLoading.dismissDialog();
            }
        }
    }

    /**
     * 从网络获取下载key
     *
     * @param changBook 是否为切换书籍
     */
    public void doNetForKey(final boolean changBook) {
        new XymainlistActivationDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String result, String message) {
                try {
                    // Cleared first, so any later failure, including an exception below, still
                    // lets a new load start.
                    isLoading = false;
                    PayDownloadKey payDownloadKey = (PayDownloadKey) recevier.fromType(message);
                    //此处可以写入sp，原因是之后会用，如果网络断开的话，也能使用本地的数据，提高健壮性
                    JSONObject jsonObject = new PayEnAndDescryption().handleEncryptMessage(payDownloadKey, recevier.getObj() + "");
                    TestNetRecevier netRecevier = (TestNetRecevier) recevier;
                    if (jsonObject != null) {
                        PayDownloadKeyInfo infoObj = netRecevier.getGson().fromJson(jsonObject.toString(), PayDownloadKeyInfo.class);
                        // The decrypted key is stamped with the current user and book before it is
                        // cached, tying the stored copy to that pair.
                        infoObj.UserID = iUser().getUserID();
                        infoObj.CourseID = iDigitalBooks().getBookID();
                        String downJson = netRecevier.getGson().toJson(infoObj);
                        // Saved under the same preference key that getDownloadKeyInfo reads, so
                        // the next load before expiry uses this copy instead of the network.
                        String sharePreference = XymainlistMethodService.getDownSaveKey();
                        iStorage().sharePreSave(sharePreference, downJson);
                        onSuccessDownloadKeyInfo(infoObj, changBook);
                    } else {
                        //解密结果为空，按失败处理
                        onFailed(recevier, result, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cast, parsing or decryption errors are routed to the same handling as a
                    // network failure.
                    onFailed(recevier, result, message);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String result, String message) {
                isLoading = false;
                // Failure disables switching in the toolbar and shows the error view;
                // onSuccessDownloadKeyInfo enables switching again.
                mUiToolbarSupport.setCanSwitch(false);
                showError();
                if (changBook) {
                    mLoading.dismissDialog();
                }
            }
        }).doUseVerifyCourseActivateKeyCanFree(false, rootActivity, true);
    }

    @Override
    public void onRefresh() {
        // Ignored while a load runs; otherwise it repeats the last load with the same
        // lastOperation value, so a refresh after a book change again rebuilds the screen.
        if (!isLoading) {
            showLoading();
            //刷新的时候，先判断是否有缓存
            changeChooseBook(lastOperation);
        }
    }

    /**
     * 成功获取到下载key，所做的修改
     *
     * @param payDownloadKeyInfo 下载key信息
     * @param changeBook         是否为切换书籍
     */
    private void onSuccessDownloadKeyInfo(PayDownloadKeyInfo payDownloadKeyInfo, boolean changeBook) {
        // The key is handed to the module service before any fragment is created, so the fragments
        // can find it when they start.
        XymainlistModuleService.getInstance().writeDownloadKey(payDownloadKeyInfo);
        // replaceFragment merges these extras into each new fragment's arguments, so a rebuilt
        // fragment starts at index 0 of both levels and receives the book's unzip folder.
        getIntent().putExtra("select_start_index", 0);
        getIntent().putExtra("select_secondary_index", 0);
        //将对应存储的目录返回给点读机
        getIntent().putExtra("module_resource_url", iDigitalBooks().getUnZipStorageSpace());
        showContentView();
        mUiToolbarSupport.setCanSwitch(true);
        // The first load shows the reading fragment, reusing it if one exists. A book change
        // rebuilds whichever screen is current, for example currentIndex 1 recreates the module
        // list.
        if (!changeBook) {
            //根据听读和点读,切换两个界面
            switchToRead(false);
        } else {
            if (currentIndex == 0) {
                switchToRead(true);
            } else if (currentIndex == 1) {
                switchToConfig(true);
            }
        }
        // The dialog was shown only for a book change, so it is dismissed only in that case.
        if (changeBook && mLoading != null) {
            mLoading.dismissDialog();
        }
    }


    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        List<Fragment> fragmentList = getFragments();
        // Every fragment whose simple class name differs from the new one is removed, for example
        // adding the module list removes a point-read fragment; one of the same class is swapped
        // out by replace.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment f : fragmentList) {
                if (!f.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                    fragmentTransaction.remove(f);
                }
            }
        }
        // Intent extras are added to any existing arguments; where keys are equal, the intent's
        // values win.
        if (fragment.getArguments() == null) {
            fragment.setArguments(getIntent().getExtras());
        } else {
            fragment.getArguments().putAll(getIntent().getExtras());
        }
        fragmentTransaction.replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets the swap run even when it comes from a delayed or network
        // callback after state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public PayDownloadKeyInfo getDownloadKeyInfo() {
        String sharePreference = XymainlistMethodService.getDownSaveKey();
        String cacheJson = iStorage().sharePreGet(sharePreference);
        // An absent, empty or expired entry returns null, which makes changeChooseBook fetch the
        // key from the network.
        if (cacheJson != null && !"".equals(cacheJson)) {
            Gson gson = new Gson();
            PayDownloadKeyInfo infoObj = gson.fromJson(cacheJson, PayDownloadKeyInfo.class);
            //判断是否已经过了过期时间，如果过了过期时间，则返回空，强制要求刷新key，如果没过，则使用本地的key
            if (XymainlistMethodService.isOutTime(infoObj)) {
                return null;
            } else {
                return infoObj;
            }
        }
        return null;
    }

    /**
     * 0 means a reading fragment is showing and 1 means the module list; onSuccessDownloadKeyInfo
     * reads it to rebuild the same screen after a book change.
     */
    int currentIndex = 0;

    /**
     * 切换模块
     *
     * @param lastOperation 是否重新创建界面
     */
    public void switchToConfig(boolean lastOperation) {
        // With true, a new module list replaces all fragments, and the reading fragment is
        // interrupted and dropped. Otherwise the existing fragments stay, the reading fragment is
        // only interrupted, and switchFragment shows the list.
        if (lastOperation) {
            mMainFragment = XymainlistMainFragment.newInstance();
            //释放掉听读或者点读
            if (isTingdu) {
                if (mListenreadMain != null) {
                    mListenreadMain.onInterrupt();
                }
                mListenreadMain = null;
            } else {
                if (mPointreadMain != null) {
                    mPointreadMain.onInterrupt();
                }
                mPointreadMain = null;
            }
            currentIndex = 1;
            replaceFragment(mMainFragment);
            mMainFragment.refreshModules();
        } else {
            if (mMainFragment == null) {
                mMainFragment = XymainlistMainFragment.newInstance();
            }
            //释放掉听读或者点读
            if (isTingdu) {
                if (mListenreadMain != null) {
                    mListenreadMain.onInterrupt();
                }
            } else {
                if (mPointreadMain != null) {
                    mPointreadMain.onInterrupt();
                }
            }
            currentIndex = 1;
            switchFragment(mMainFragment);
            //重新刷新信息
            mMainFragment.refreshModules();
        }
    }

    public void switchToRead(boolean lastOperation) {
        // The config file is checked on every call because the current book may have changed since
        // the last one.
        judgeTingdu();
        //根据听读和点读,切换两个界面
        if (isTingdu) {
            if (lastOperation) {
                mListenreadMain = XyListenreadMainFragment.newInstance();
                // Dropping the module list reference makes a later switchToConfig(false) create a
                // new one.
                mMainFragment = null;
                currentIndex = 0;
                replaceFragment(mListenreadMain);
                // Only the listen-read fragment is asked for its catalogue position; the
                // point-read branches do not make this call.
                mListenreadMain.getCatalogueLocation();
            } else {
                //判断不为空  不是改数据的话，是将原来的fragments 隐藏，显示过来
                if (mListenreadMain == null) {
                    mListenreadMain = XyListenreadMainFragment.newInstance();
                }
                currentIndex = 0;
                switchFragment(mListenreadMain);
                mListenreadMain.getCatalogueLocation();
            }
        } else {
            if (lastOperation) {
                mPointreadMain = XypointreadMainFragment.newInstance();
                mMainFragment = null;
                currentIndex = 0;
                replaceFragment(mPointreadMain);
            } else {
                //判断不为空  不是改数据的话，是将原来的fragments 隐藏，显示过来
                if (mPointreadMain == null) {
                    mPointreadMain = XypointreadMainFragment.newInstance();
                }
                currentIndex = 0;
                switchFragment(mPointreadMain);
            }
        }
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("xymainlist_theme_white");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("xymainlist_progress_bg");
    }

    /**
     * 获取返回按钮资源
     *
     * @return 返回按钮的图片资源id
     */
    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("xymainlist_main_activity_enter_version_return_arrow");
    }


    @Override
    protected boolean getDisplayHomeAsUpEnabled() {
        // The up arrow appears only in SDK mode.
        if (isSdk) {
            return true;
        }
        return false;
    }


    @Override
    public XymainlistModuleService getSourceService() {
        return XymainlistModuleService.getInstance();
    }

    @Override
    protected void onResume() {
        // bookId is null until the first resume, so that resume loads without a book change; later
        // resumes compare the remembered ID with the current book's ID.
        if (!TextUtils.isEmpty(bookId)) {
            //判断id是否相同，不同的话刷新
            if (!bookId.equals(iDigitalBooks().getBookID())) {
                mLoading.showDialog(rootActivity, "正在刷新课本");
                //删除原来的位置信息，再去获取
                iStorage().sharePreRemo("CurrBookID");
                iStorage().sharePreRemo("CurrStairID");
                iStorage().sharePreRemo("currStairIndex");
                iStorage().sharePreRemo("CurrStairTitle");
                iStorage().sharePreRemo("CurrSecondaryID");
                iStorage().sharePreRemo("currSecondaryIndex");
                iStorage().sharePreRemo("CurrSecondaryTitle");
                // The new ID is remembered before the delayed reload, so a further resume within
                // the delay does not queue a second reload.
                bookId = iDigitalBooks().getBookID();
                //延时切换听读还是点读
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeChooseBook(true);
                    }
                }, 500);
            }
        } else {
            bookId = iDigitalBooks().getBookID();
            changeChooseBook(false);
        }
        super.onResume();
        if (mUiToolbarSupport != null) {
            // The user image is refreshed on every resume once the toolbar exists.
            mUiToolbarSupport.setUserImage();
        }
    }

    String bookId;

    @Override
    protected void onPause() {
        super.onPause();
        // Statistics in the point-read module service are paused whenever the screen leaves the
        // foreground.
        XypointreadModuleService.getInstance().setOwnStatisticsPause();
    }

    /**
     * 后退功能
     */
    @Override
    public void onBackPressed() {
        // The current reading fragment receives onKeyBack and its reference is dropped on every
        // press, including a first press that only shows the toast.
        if (isTingdu) {
            if (mListenreadMain != null) {
                mListenreadMain.onKeyBack();
            }
            mListenreadMain = null;
        } else {
            if (mPointreadMain != null) {
                mPointreadMain.onKeyBack();
            }
            mPointreadMain = null;
        }
        //判断是否是从sdk来的，如果是就直接关闭，否则需要再按一次才退出
        if (isSdk) {
            super.onBackPressed();
        } else {
            // Outside SDK mode, two presses within 2000 ms are needed. For example, a press at
            // 10000 ms with mExitTime 0 differs by 10000, so it toasts and stores 10000; a press
            // at 11500 differs by 1500 and exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.ToastString(rootActivity, "再按一次退出优学");
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public String getModuleName() {
        return "xymainlist";
    }

    @Override
    public void onDestroy() {
        //此处释放单例,注意判断当前点读的来源是哪里，各个模块处理自己的,保证单例可执行
        XymainlistModuleService.getInstance().destroyModuleService();
        super.onDestroy();

    }
}
