/*
 * Keeps the prepare item's isSelect flag, the button's selected state and the button label in
 * step. Each click notifies the fragment so the host activity can update its bottom menu.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangePrepareItem;

public class ArrangeSelectContentPreparePresenter {
    ArrangeSelectContentActivity activity;
    /**
     * Created lazily on the first initPageData and then kept, which makes it the single source of
     * the selection state.
     */
    ArrangePrepareItem prepareItem;
    String marketBookCatalogName; //目录名称
    ArrangeSelectContentPrepareFragment fragment;
    ListView listView;
    TextView tvText;
    Button btnRemoveAndAdd;

    /**
     * Views are passed in by the fragment rather than looked up here.
     */
    ArrangeSelectContentPreparePresenter(ArrangeSelectContentActivity activity, ArrangeSelectContentPrepareFragment fragment, TextView tvText, Button btnRemoveAndAdd) {
        this.fragment = fragment;
        this.activity = activity;
        this.tvText = tvText;
        this.btnRemoveAndAdd = btnRemoveAndAdd;
    }

    /**
     * Needs a current catalogue. Makes the prepareItem on the first call, then binds the title and
     * the add/remove button to it.
     */
    public void initPageData() {
        // The name is read on every call but only used when the item is first created, so a later
        // catalogue change does not rename an existing item.
        marketBookCatalogName = activity.getCurrentCatalogue().getMarketBookCatalogName();
        if (prepareItem == null) prepareItem = new ArrangePrepareItem("课前预习", marketBookCatalogName);
        fragment.showContentView();
        tvText.setText(prepareItem.title);
        boolean isSelected = prepareItem.isSelect;
        btnRemoveAndAdd.setSelected(isSelected);
        // A selected item shows the remove label; an unselected one shows the add label.
        btnRemoveAndAdd.setText(isSelected ? fragment.iResource().getString("arrange_remove") : fragment.iResource().getString("arrange_add"));
        // The click listener is replaced on every initPageData call. Each click flips all three
        // states together, then reports the change to the fragment.
        btnRemoveAndAdd.setOnClickListener(v -> {
            if (!v.isSelected()) {
                v.setSelected(true);
                prepareItem.isSelect = true;
                btnRemoveAndAdd.setText(fragment.iResource().getString("arrange_remove"));
            } else {
                v.setSelected(false);
                prepareItem.isSelect = false;
                btnRemoveAndAdd.setText(fragment.iResource().getString("arrange_add"));
            }
            fragment.onContentSelected();
        });

        // Title clicks are routed to onItemClick.
        tvText.setOnClickListener(v -> onItemClick());
    }

    public void onItemClick() {

    }

}
