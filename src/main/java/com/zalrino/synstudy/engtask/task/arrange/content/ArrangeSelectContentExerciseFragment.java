/*
 * Lists the exercise modules of one tab inside ArrangeSelectContentMainFragment, with the tab
 * chosen by the "FragmentIndex" argument. getModuleDetailInfo first asks the parent for modules
 * cached under that index. If there are none, it requests them with ArrangeActionDo, stores the
 * result in the parent and builds the list. A tapped row records its position and passes the
 * module to the parent's goToModule, and getCurrentClickModule later returns that module.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class ArrangeSelectContentExerciseFragment extends TaskBaseFragment {

    private RecyclerView rv_content;
    private ArrangeSelectModuleAdapter adapter;
    private List<ArrangeModuleInfo> moduleInfos;
    /**
     * Tab index read from the arguments; it stays 0 when no bundle is set. It is the key into the
     * parent's module cache.
     */
    private int index;
    /**
     * Parent fragment that owns the shared module cache, book info, current catalogue and
     * navigation.
     */
    private ArrangeSelectContentMainFragment fragment;

    /**
     * Last tapped row. It starts at 0, so getCurrentClickModule returns the first module before
     * any tap.
     */
    private int modulePosition = 0;

    public static ArrangeSelectContentExerciseFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("FragmentIndex", index);
        ArrangeSelectContentExerciseFragment fragment = new ArrangeSelectContentExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arange_select_content_exercise_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // Must run before getModuleDetailInfo, which reads both fragment and index.
        fragment = (ArrangeSelectContentMainFragment) getParentFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("FragmentIndex");
        }
        showContentView();
        getModuleDetailInfo();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getModuleDetailInfo();
    }

    private void getModuleDetailInfo() {
        //先获取缓存中的信息，有则不获取
        if (fragment != null && fragment.getModuleInfos(index) != null) {
            moduleInfos = fragment.getModuleInfos(index);
            initList();
        }
        //没有则获取
        else {
            // A successful response is also stored in the parent under index, so the next refresh
            // or a recreated tab reuses it without a request.
            new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String apiid, String responseValue) {
                    // Unchecked cast of the parsed response; the receiver decides the actual
                    // element type.
                    moduleInfos = (List<ArrangeModuleInfo>) recevier.fromType(responseValue);
                    fragment.addModuleInfos(moduleInfos, index);
                    initList();
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String apiid, String msg) {
                    // Nothing is cached on failure, so the next onRefresh repeats the request.
                    showError();
                    ToastUtil.ToastString(getContext(), msg);
                }
            }).doGetBookCatalogModuleDetail(fragment.getBookInfo().getDigitalBookAppId(), fragment.getBookInfo().getDigitalBookID(), "7", fragment
                    .getCurrentCatalogue().getMarketBookCatalogID(), true);
        }
    }

    private void initList() {
        showContentView();
        // The adapter is created once; later loads only replace its list.
        if (adapter == null) {
            adapter = new ArrangeSelectModuleAdapter(this, moduleInfos);
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setModuleInfos(moduleInfos);
        }
    }

    public void clickOnModuleItem(int index) {
        // Recorded before the null check, so it changes even when no list has loaded yet. An index
        // past the end makes moduleInfos.get throw.
        modulePosition = index;
        if (moduleInfos == null) return;
        ArrangeModuleInfo moduleInfo = moduleInfos.get(index);
        fragment.goToModule(moduleInfo);
    }

    public void refreshSelectNum() {
        // Redraws every row so each one can show a changed selected count.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    public ArrangeModuleInfo getCurrentClickModule() {
        // Bounds check, e.g. with 3 modules and modulePosition 3 the method returns null.
        if (moduleInfos != null && moduleInfos.size() > modulePosition) {
            return moduleInfos.get(modulePosition);
        } else {
            return null;
        }
    }
}
