/*
 * Shows the catalogue as an expandable list inside its parent XymainlistMainView fragment. The
 * parent owns the data through getCatalogueDatas and is closed through hideCatalogue. Choosing a
 * sub-entry, or a top entry that has none, saves the chosen IDs, indices and titles to storage and
 * updates the adapter's highlight. The choice is then passed to the parent as an
 * XymainChooseCatalogue. The list is reloaded when the view is created, whenever the fragment is
 * shown again and after a successful load, and each reload re-expands and selects the stored
 * entry. An expand listener keeps at most one group open.
 */
package com.zalrino.english.youxue.xymainlist;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xymainlist.entity.XymainChooseCatalogue;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistSecondCatalogueInfor;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.cylafen.kinsun.core.holder.Onclick;

import java.util.ArrayList;
import java.util.List;

public class XymainlistCatalogueListFragment extends YouxueBaseFragment implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    @Onclick
    TextView tv_close;
    @Onclick
    Button btn_notic;
    private ExpandableListView pelv_content;
    private XymainlistCatalogueAdapter adapter;
    /**
     * Reassigned from the parent on every click, so positions are always looked up in the parent's
     * current list.
     */
    private List<XymainlistCatalogueInfor> catalogueInfors=new ArrayList<>();
    private XymainlistMainView mainView;

    public static XymainlistCatalogueListFragment newInstance() {
        return new XymainlistCatalogueListFragment();
    }
    @Override
    public int getUserLayoutId() {
        return R.layout.xymainlist_catalogue_fragment;
    }

    @Override
    public void onViewCreated(View contentView) {
        // Precondition: this fragment must be nested in a XymainlistMainView, or the cast fails;
        // every later method relies on mainView.
        mainView=(XymainlistMainView)getParentFragment();
        showContentView();
        initView();
        setCatalogueDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and shown is not recreated, so showing it again is when the
        // list and the stored selection are reloaded.
        if(!hidden){
            setCatalogueDatas();
        }

    }

    @Override
    public void onClick(View v) {
        // Both the close text and the button dismiss the catalogue; passing null tells the parent
        // that nothing was chosen.
        if(v == btn_notic||v ==tv_close){
            mainView.hideCatalogue(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions given by the list index into the parent's data, which matches the adapter's
        // copy as long as setCatalogueDatas last pushed it.
        catalogueInfors=mainView.getCatalogueDatas();
        String cataid=catalogueInfors.get(groupPosition).getFirstTitileID();
        String catatitle=catalogueInfors.get(groupPosition).getFirstTitle();

        String childId=catalogueInfors.get(groupPosition).getConfiglist().get(childPosition).getSecondTitleID();
        String childTitle=catalogueInfors.get(groupPosition).getConfiglist().get(childPosition).getSecondTitle();
        XymainChooseCatalogue catalogue=new XymainChooseCatalogue(cataid,groupPosition,catatitle,childId,childPosition,childTitle);

        this.iStorage().sharePreSave("CurrStairID",cataid);
        // The index keys start with a lower-case letter, unlike the ID and title keys, and must
        // match the keys read by the adapter and setSelection; group 2 is saved as "2".
        this.iStorage().sharePreSave("currStairIndex",""+groupPosition);
        this.iStorage().sharePreSave("CurrStairTitle",catatitle);

        this.iStorage().sharePreSave("CurrSecondaryID",childId);
        this.iStorage().sharePreSave("currSecondaryIndex",""+childPosition);
        this.iStorage().sharePreSave("CurrSecondaryTitle",childTitle);

        // Updates the highlight at once instead of reloading everything from storage.
        adapter.refreshSelectItem(groupPosition,childPosition);
        mainView.hideCatalogue(catalogue);
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        catalogueInfors=mainView.getCatalogueDatas();
        // A group with sub-entries makes no choice; returning false lets the list expand or
        // collapse it as usual.
        if(catalogueInfors.get(groupPosition).getConfiglist()!=null&&catalogueInfors.get(groupPosition).getConfiglist().size()!=0){
            return false;
        }

        String cataid=catalogueInfors.get(groupPosition).getFirstTitileID();
        String catatitle=catalogueInfors.get(groupPosition).getFirstTitle();
        // A null child ID and title with child index 0 mark a choice of a top entry on its own.
        XymainChooseCatalogue catalogue=new XymainChooseCatalogue(cataid,groupPosition,catatitle,null,0,null);
        this.iStorage().sharePreSave("CurrStairID",cataid);
        this.iStorage().sharePreSave("currStairIndex",""+groupPosition);
        this.iStorage().sharePreSave("CurrStairTitle",catatitle);

        // The cast selects the String overload of sharePreSave for the null argument.
        this.iStorage().sharePreSave("CurrSecondaryID", (String) null);
        this.iStorage().sharePreSave("currSecondaryIndex",""+0);
        this.iStorage().sharePreSave("CurrSecondaryTitle", (String) null);
        adapter.refreshSelectItem(groupPosition,0);
        mainView.hideCatalogue(catalogue);
        return false;
    }

    /**
     * Posting to the main looper makes the refresh run on the UI thread, whichever thread reports
     * the load.
     */
    public void getCatalogueListSuccessRenderUI() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCatalogueDatas();
            }
        });
    }
    public void getCatalogueListFailedRenderUI() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns early until the parent has data. The first call builds the adapter and registers the
     * listeners only once, and later calls push new data into the existing adapter. Every path
     * that gets past the null check ends by restoring the stored selection.
     */
    public void setCatalogueDatas(){
        if(mainView.getCatalogueDatas()==null){
            return;
        }
        if(adapter==null){
            adapter=new XymainlistCatalogueAdapter(getActivity(),mainView.getCatalogueDatas());
            pelv_content.setAdapter(adapter);
            pelv_content.setOnGroupClickListener(this);
            pelv_content.setOnChildClickListener(this);
            pelv_content.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // 判断该选项是否为所需收缩的，不是收缩掉，不收缩
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        // Expanding group 1 of 4 collapses groups 0, 2 and 3.
                        if ( groupPosition!= i) {
                            // 收缩父节点
                            pelv_content.collapseGroup(i);
                        }
                    }
                }
            });
        }else {
            adapter.setCatalogueInfors(mainView.getCatalogueDatas());
        }
        setSelection();
    }
    private void initView() {

    }

    /**
     * Expands only the stored group and collapses the others, then scrolls to and selects the
     * stored child, or just the group if it has no sub-entries.
     */
    private void setSelection() {
        int stairIndex=-1;
        int secondaryIndex=-1;
        stairIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currStairIndex"));
        secondaryIndex=XymainlistMethodService.convertStringToInt(XymainlistModuleService.getInstance().iStorage().sharePreGet("currSecondaryIndex"));
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if ( i == stairIndex) {
                pelv_content.expandGroup(i);
            }else{
                pelv_content.collapseGroup(i);
            }
        }
        // The bounds check skips selection when the stored index is out of range; with
        // "currStairIndex" at 5 and 3 groups, nothing is expanded or selected.
        if (pelv_content != null&&mainView.getCatalogueDatas()!=null&&stairIndex>=0&&stairIndex<mainView.getCatalogueDatas().size()) {
            //设置选中项
            if(mainView.getCatalogueDatas().get(stairIndex).getConfiglist()!=null&&mainView.getCatalogueDatas().get(stairIndex).getConfiglist().size()>0){
                // Passing true also expands the group that holds the child.
                pelv_content.setSelectedChild(stairIndex, secondaryIndex, true);
            }else {
                pelv_content.setSelectedGroup(stairIndex);
            }
        }

    }

    @Override
    public String getModuleName() {
        return "xymainlist";
    }
}
