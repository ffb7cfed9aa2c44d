/*
 * Holds typed references to the views of the catalogue dialog layout, so callers reach its list,
 * title, tips and close views through public fields. A static table places seven view ids in slots
 * 1 through 7 of the array that mapBindings fills, and slot 0 holds the root
 * PercentRelativeLayout. The constructor casts each slot into its field. The inflate and bind
 * factories end in DataBindingUtil.inflate or in the tag-checked bind(View, DataBindingComponent).
 * No variables are bound, so mDirtyFlags only records whether a rebind is pending.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class ReadreciteMainCatalogueDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView elvContent;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vMid;
    @NonNull
    public final View vTop;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1; executeBindings later drops it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // The values are slot indexes into the mapBindings array, not view ids: the view with
        // prl_content lands in bindings[1] and tv_tips in bindings[7], and the constructor's casts
        // must use the same numbers.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.prl_content, 1);
        viewsWithIds.put(com.zalrino.synstudy.primary.chinese.R.id.tv_title, 2);
        viewsWithIds.put(com.zalrino.synstudy.primary.chinese.R.id.v_top, 3);
        viewsWithIds.put(com.king.sysclearning.R.id.elv_content, 4);
        viewsWithIds.put(com.king.sysclearning.R.id.tv_close, 5);
        viewsWithIds.put(com.zalrino.synstudy.primary.chinese.R.id.v_mid, 6);
        viewsWithIds.put(com.king.sysclearning.R.id.tv_tips, 7);
        sViewsWithIds = viewsWithIds;
    }

    public ReadreciteMainCatalogueDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the array length, one more than the highest slot in sViewsWithIds, so a view added
        // to the table needs this raised too.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.elvContent = (ExpandableListView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker string that bind checked, so a
        // later bind on this same view fails that check.
        this.mboundView0.setTag(null);
        this.prlContent = (PercentRelativeLayout) bindings[1];
        this.tvClose = (TextView) bindings[5];
        this.tvTips = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.vMid = (View) bindings[6];
        this.vTop = (View) bindings[3];
        // Records this binding on the root view so DataBindingUtil can find it again from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and resets the flags in one locked step. With nothing bound, clearing them is the
        // only effect, and hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReadreciteMainCatalogueDialogBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_main_catalogue_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_main_catalogue_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag simply fails the check: a view not inflated
        // from this layout, or one already bound, throws here rather than being cast wrongly.
        if (!"layout/readrecite_main_catalogue_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteMainCatalogueDialogBinding(bindingComponent, view);
        }
    }
}
