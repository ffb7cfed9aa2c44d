/*
 * Hosts the main screen's two child fragments, a module list and a first-level catalogue list, and
 * keeps the state they share: the current book id and name and the catalogue list loaded over the
 * network. renderUI runs when the view is created and each time the fragment becomes visible. The
 * first time, it creates both children; later, if the digital book has changed, it clears the
 * stored selection and fetches the catalogue again. Fetch results go to the catalogue list when it
 * is visible and to the module list otherwise. goToCatalogue and hideCatalogue show and hide the
 * catalogue list through child-fragment transactions.
 */
package com.zalrino.english.youxue.xymainlist;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xymainlist.entity.XymainChooseCatalogue;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.net.XymainlistActionDo;
import com.liulishuo.filedownloader.FileDownloader;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;

import java.util.ArrayList;
import java.util.List;

//主界面
public class XymainlistMainFragment extends YouxueBaseFragment implements View.OnClickListener, XymainlistMainView {

    /**
     * Used as the view that posts the delayed module-list update in hideCatalogue.
     */
    PercentRelativeLayout prl_content;
    /**
     * An empty or null value tells renderUI that first-time setup has not run yet. Children read
     * it through getBookId.
     */
    public String bookId;
    public String bookName;

    /**
     * Replaced by each successful parse; children read it through getCatalogueDatas.
     */
    private List<XymainlistCatalogueInfor> catalogueInfors = new ArrayList<>();

    /**
     * Both children are created together on the first renderUI that finds a book, and stay null
     * until then.
     */
    private XymainlistCatalogueListFragment catalogueListFragment;
    private XymainlistModuleListFragment moduleListFragment;

    public static XymainlistMainFragment newInstance() {
        return new XymainlistMainFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xymainlist_main_activity;
    }

    @Override
    public void onViewCreated(View rootView) {
        renderUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Renders again on each return to visibility, so a book switched elsewhere is picked up here.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        renderUI();
    }


    private void renderUI() {
        // With no current book, the error view is shown and bookId stays unset, so the next
        // visible pass retries the first-time setup.
        if (iDigitalBooks() == null) {
            showError();
            return;
        }

        if (TextUtils.isEmpty(bookId)) {
            showContentView();
            bookId = iDigitalBooks().getBookID();
            bookName = iDigitalBooks().getDigitalBookName();
            moduleListFragment = XymainlistModuleListFragment.newInstance();
            catalogueListFragment = XymainlistCatalogueListFragment.newInstance();
            switchFragment(moduleListFragment);
        } else {
            // If the book id is unchanged, nothing happens. If it has changed, the six stored
            // stair and secondary id, index and title keys are removed, so the old book's
            // selection is not restored, and the catalogue is refetched. The existing children are
            // kept.
            if (!bookId.equals(iDigitalBooks().getBookID())) {
                showContentView();
                iStorage().sharePreRemo("CurrStairID");
                iStorage().sharePreRemo("currStairIndex");
                iStorage().sharePreRemo("CurrStairTitle");
                iStorage().sharePreRemo("CurrSecondaryID");
                iStorage().sharePreRemo("currSecondaryIndex");
                iStorage().sharePreRemo("CurrSecondaryTitle");
                bookId = iDigitalBooks().getBookID();
                bookName = iDigitalBooks().getDigitalBookName();
                reloadCatalogue(false);
            }
        }
    }

    /**
     * 请求一级目录数据
     */
    private void getCatalogueListFromNet(final boolean isNoDB) {

        // isNoDB is passed unchanged to getCatalogueListByBookId. The try block covers both the
        // parse and the child's rendering, so an exception in either takes the same failure path
        // as onFailed.
        new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String what, String json) {

                try {
                    // The cast assumes the receiver is a TestNetRecevier. Any other type throws
                    // inside the try and is handled as a failure.
                    TestNetRecevier testNetRecevier = (TestNetRecevier) abstractNetRecevier;
                    Gson gson = testNetRecevier.getGson();
                    catalogueInfors = gson.fromJson(json, testNetRecevier.getEntity().getType());

                    // If the catalogue list is on screen, it redraws from the new data; otherwise
                    // the module list reloads its view.
                    if (catalogueListFragment != null && catalogueListFragment.isVisible()) {
                        catalogueListFragment.getCatalogueListSuccessRenderUI();
                    } else {
                        moduleListFragment.initDataOnView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (catalogueListFragment != null && catalogueListFragment.isVisible()) {
                        catalogueListFragment.getCatalogueListFailedRenderUI();
                    } else {
                        showError();
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String what, String json) {
                if (catalogueListFragment != null && catalogueListFragment.isVisible()) {
                    catalogueListFragment.getCatalogueListFailedRenderUI();
                } else {
                    showError();
                }
            }
        }).getCatalogueListByBookId(bookId, isNoDB);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content; //设置根id
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Refetches for the stored bookId. Unlike renderUI, this does not check whether the book has
     * changed.
     */
    @Override
    public void onRefresh() {
        if (iDigitalBooks() == null) {//无课本缓存
            return;
        }
        reloadCatalogue(false);
    }


    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getBookName() {
        return bookName;
    }


    @Override
    public int getColorThemeId() {
        return iResource().getColorId("xymainlist_bg_color_blue"); //默认蓝色
    }

    @Override
    public List<XymainlistCatalogueInfor> getCatalogueDatas() {
        return catalogueInfors;
    }

    /**
     * 重载一级列表
     */
    @Override
    public void reloadCatalogue(boolean isNoDB) {
        getCatalogueListFromNet(isNoDB);
    }


    /**
     * 去一级列表
     */
    @Override
    public void goToCatalogue() {
        // Requires catalogueListFragment to be non-null, which holds only after renderUI's
        // first-time setup.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so pressing Back plays the
        // reverse pair.
        transaction.setCustomAnimations(com.cylafen.zalrino.ui.core.R.anim.core_base_activity_left_in, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_right_out, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_right_in, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_left_out);
        // The fragment is found by its simple class name, the same tag used when it is added
        // below. Re-showing it goes on the back stack, so Back undoes the show.
        if (fm.findFragmentByTag(catalogueListFragment.getClass().getSimpleName()) != null) {
            transaction.show(catalogueListFragment);
            transaction.addToBackStack(null);
        } else {
            // The host's arguments are given to the catalogue fragment. If it has none, they are
            // set outright; if it has some, putAll merges them and host values overwrite matching
            // keys.
            if (catalogueListFragment.getArguments() == null) {
                if (getArguments() != null) {
                    catalogueListFragment.setArguments(getArguments());
                }
            } else {
                if (getArguments() != null) {
                    catalogueListFragment.getArguments().putAll(getArguments());
                }
            }

            transaction.add(R.id.prl_content_catalog, catalogueListFragment, catalogueListFragment.getClass().getSimpleName());
            transaction.addToBackStack(null);
        }

        // This allows the commit even after state has been saved, but the change may then be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏一级列表
     */
    @Override
    public void hideCatalogue(final XymainChooseCatalogue chooseCatalogue) {
        if (catalogueListFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(com.cylafen.zalrino.ui.core.R.anim.core_base_activity_left_in, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_right_out, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_right_in, com.cylafen.zalrino.ui.core.R.anim.core_base_activity_left_out);
            // The hide is not added to the back stack, and it is skipped if the fragment was never
            // added.
            if (catalogueListFragment.isAdded()) {
                transaction.hide(catalogueListFragment);
            }
            transaction.commitAllowingStateLoss();


        }
        // Runs 460 ms (230 × 2) after the hide is committed, even when catalogueListFragment is
        // null, so moduleListFragment must exist. A chosen entry switches the module list to it;
        // null only refreshes the displayed catalogue title.
        prl_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chooseCatalogue != null) {
                    moduleListFragment.switchCatalogue(chooseCatalogue);
                } else {
                    moduleListFragment.showCatalogueTitle();
                }
            }
        }, 230 * 2);
    }

    /**
     * 去首页
     */
    @Override
    public void goToModules() {
        switchFragment(moduleListFragment);
    }

    @Override
    public void finishPage() {
        // Pauses every FileDownloader task in the process, not just this screen's.
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Only children that are visible now are updated. switchCatalogue(null) refreshes the module
     * list without choosing a new catalogue entry.
     */
    public void refreshModules() {
        if (moduleListFragment != null && moduleListFragment.isVisible()) {
            moduleListFragment.switchCatalogue(null);
        }
        if (catalogueListFragment != null && catalogueListFragment.isVisible()) {
            catalogueListFragment.setCatalogueDatas();
        }
    }

    @Override
    public String getModuleName() {
        return "xymainlist";
    }
}
