/*
 * Wraps the oraltrain_test_information_fragment layout, exposing its button, its three text views
 * and its root as typed fields. Inflating or binding a view leads to the constructor, where
 * mapBindings fills a five-slot array and each field is cast from the slot the static block gave
 * its id. The binding carries no data: setVariable stores nothing, onFieldChange never reports a
 * change, and executeBindings only clears the dirty flags.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainTestInformationFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button oraltrainBtnEnterTest;
    @NonNull
    public final TextView oraltrainTxtCenter;
    @NonNull
    public final TextView temp1;
    @NonNull
    public final TextView temp2;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Set to -1 so that all bits start out dirty; invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public OraltrainTestInformationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the three text views at 1 to 3 and the button at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // Removes the layout tag used by bind's check, now that the root is captured.
        this.mboundView0.setTag(null);
        this.oraltrainBtnEnterTest = (Button)bindings[4];
        this.oraltrainTxtCenter = (TextView)bindings[1];
        this.temp1 = (TextView)bindings[2];
        this.temp2 = (TextView)bindings[3];
        // Stores this binding on the root so DataBindingUtil can retrieve it from the view.
        this.setRootTag(root);
        // Marks a rebind as pending right away; hasPendingBindings stays true until
        // executeBindings clears the flags.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Ignores both arguments and reports the variable as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags under the lock that invalidateAll uses means a request that
        // arrives after the swap is kept; for example, flags of 1 become 0 here.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, DataBindingUtil uses the parent's layout params, and it attaches
        // the view only when attachToRoot is true.
        return (OraltrainTestInformationFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_test_information_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_test_information_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestInformationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's tag; a missing tag gives equals(null) as false,
        // and the message shows null.
        if (!"layout/oraltrain_test_information_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainTestInformationFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are drawn from the app's R class and from com.king.sysclearning.R; slot 4 must stay
        // the button id, because the constructor casts bindings[4] to Button.
        sViewsWithIds.put(R.id.oraltrain_txt_center, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.temp1, 2);
        sViewsWithIds.put(R.id.temp2, 3);
        sViewsWithIds.put(R.id.oraltrain_btn_enter_test, 4);
    }
}
