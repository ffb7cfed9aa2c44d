/*
 * Shows the current digital book's unit catalog as a fully expanded two-level list and opens the
 * report screen for entries that have a report. Each onResume calls onRefresh, which requests the
 * catalog for the book, app and user. On success the list field is replaced and the adapter is
 * dropped and rebuilt. The list then scrolls to the entry picked by stairIndex and secondrayIndex,
 * which come from the launching extras. A failed request shows the error state.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentCatalogEntity;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/unitreports/UnitreportsStudentCatalogActivity")
public class UnitreportsStudentCatalogActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    private PercentRelativeLayout contentlayout;
    // 扩展listview
    private ExpandableListView expandablelistview;
    UnitreportsStudentExpandableListAdapter listAdapter;
    ArrayList<UnitreportsStudentCatalogEntity> catalogEntities;
    /**
     * Index of the top-level group to scroll to after loading; it stays 0 when no extra is given.
     */
    @Autowired
    protected int stairIndex;
    /**
     * Child index inside that group; values up to 4 only select the group, and larger ones select
     * the child itself (see initAdapter).
     */
    @Autowired
    protected int secondrayIndex;
    private TextView txt_title;
    @Onclick
    private ImageView iv_back;

    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_student_catalog_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, contentlayout);
    }

    @SuppressWarnings("ALL")
    private void initSfLearnBookCatalog() {
        // The loading state stays until the callback switches to the content view or the error
        // view.
        showLoading();
        CylafenCoreDigitalBook digitalBook = iDigitalBooks();
        String bookName = digitalBook.getDigitalBookName();
        String bookID = digitalBook.getBookID();
        String appId = digitalBook.getDigitalBookAppId();
        String userId = iUser().getUserID();
        txt_title.setText(bookName + " " + "单元学习报告");
        UnitreportsActionDo actionDo = new UnitreportsActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier uri, String tag, String string) {
                // Each load replaces this field, and the adapter is built again from it, so the
                // click callback reads the same list that the adapter shows.
                catalogEntities = (ArrayList<UnitreportsStudentCatalogEntity>) uri.fromType(string);
                // Cleared so initAdapter builds a new adapter bound to the new list, instead of
                // keeping one that still holds the previous list.
                listAdapter = null;
                showContentView();
                initAdapter();
            }

            @Override
            public void onFailed(AbstractNetRecevier uri, String tag, String string) {
                showError();
            }
        });
        // Arguments go in the order app id, user id, book id.
        actionDo.doGetSfLearnBookCatalog(appId, userId, bookID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from a report screen fetches the
        // HasReport states again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initSfLearnBookCatalog();
    }

    /**
     * Returns early for a null or empty catalog, so an empty response leaves the list without an
     * adapter.
     */
    private void initAdapter() {

        if (catalogEntities == null || catalogEntities.size() == 0) {
            return;
        }

        final Context context = getApplicationContext();
        if (listAdapter == null) {
            // The callback gets childPosition -1 for a group row without children and a real child
            // index otherwise. For example, (2, -1) opens group 2's own report, and (2, 3) opens
            // the fourth child of group 2 with group 2's name as moduleName.
            listAdapter = new UnitreportsStudentExpandableListAdapter(catalogEntities, context, (groupPosition, childPosition) -> {
                UnitreportsStudentCatalogEntity catalogEntity = null;
                String parentName = null;
                if (childPosition == -1) { // 二级
                    catalogEntity = catalogEntities.get(groupPosition);
                } else { // 三级
                    UnitreportsStudentCatalogEntity entityStair = catalogEntities.get(groupPosition);
                    parentName = entityStair.MarketBookCatalogName;
                    List<UnitreportsStudentCatalogEntity> secondrayChilds = entityStair.V_MarketBookCatalogs;
                    // With no children there is nothing to look up, so catalogEntity stays null
                    // and the click is ignored.
                    if (secondrayChilds.size() > 0) {
                        catalogEntity = secondrayChilds.get(childPosition);
                    }
                }
                if (catalogEntity != null) {
                    // Entries whose HasReport is not 1 open nothing.
                    if (catalogEntity.HasReport == 1) {
                        int catalogId = catalogEntity.MarketBookCatalogID;
                        String catalogName = catalogEntity.MarketBookCatalogName;
                        Intent intent = new Intent(this, UnitreportsStudentReportActivity.class);
                        intent.putExtra("catalogName", catalogName);
                        // The id travels as a String extra, which the report screen reads with
                        // getStringExtra.
                        intent.putExtra("catalogId", "" + catalogId);
                        // parentName stays null for group clicks, so moduleName is only added for
                        // child rows.
                        if (!TextUtils.isEmpty(parentName)) {
                            intent.putExtra("moduleName", "" + parentName);
                        }
                        startActivity(intent);
                    }
                }
            });
        }
        expandablelistview.setAdapter(listAdapter);
        // Every group is expanded, so the tree is shown fully open after each load.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            expandablelistview.expandGroup(i);
        }
        // stairIndex has to be within 0..size-1 here, since ArrayList.get throws for any other
        // index.
        if (catalogEntities.get(stairIndex) == null) {
            return;
        }
        if (catalogEntities.get(stairIndex).V_MarketBookCatalogs != null
                && catalogEntities.get(stairIndex).V_MarketBookCatalogs.size() > 0) {
            if (secondrayIndex < catalogEntities.get(stairIndex).V_MarketBookCatalogs.size()
                    && secondrayIndex >= 0) {
                // Example: with stairIndex 1 and secondrayIndex 3 the list scrolls to group 1;
                // with secondrayIndex 7 and at least 8 children it selects child 7 of group 1.
                if (secondrayIndex <= 4) {//显示二级
                    expandablelistview.setSelectedGroup(stairIndex);
                } else {//显示三级
                    expandablelistview.setSelectedChild(stairIndex, secondrayIndex, true);
                }
            }
        } else {
            // When the group has no children, it is selected whenever stairIndex is not negative.
            if (stairIndex >= 0) {//显示二级
                expandablelistview.setSelectedGroup(stairIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            onBackPressed();
        }
    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }
}
