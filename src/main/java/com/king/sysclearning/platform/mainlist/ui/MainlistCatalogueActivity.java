/*
 * Hosts the catalogue screen: it supplies the layout and the container ID R.id.rl_catalogue,
 * places a new MainlistCatalogueFragment in that container, and carries the routed subject ID and
 * catalogue JSON for that fragment to read.
 */
package com.king.sysclearning.platform.mainlist.ui;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;

/**
 * a dummy fragment container
 */

@Route(path = "/mainlist/MainlistCatalogue")
public class MainlistCatalogueActivity extends FunctionBaseBarNoFragmentActivity {


    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_main_catalogue_activity;
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_catalogue;
    }

    @Override
    public void initFragment() {


        showContentView();

        switchFragment(MainlistCatalogueFragment.newInstance());
    }

    /**
     * Package-private so MainlistCatalogueFragment reads them directly; the field names match the
     * intent extra keys.
     */
    @Autowired
    String SubjectID;

    @Autowired
    String CatalogueInfosStr;


}
