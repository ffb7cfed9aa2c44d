/*
 * Holds typed references to the button, the image view and the root of the
 * oraltrain_test_joinclass_fragment layout. The inflate and bind entry points end in the
 * constructor, which reads a three-slot array from mapBindings, laid out by the id table in the
 * static block. Here the imported R is com.king.sysclearning.R, while the button id is read from
 * the app's own R class. No data is bound, so the dirty flags only say whether a rebind is
 * waiting.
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
import android.widget.ImageView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class OraltrainTestJoinclassFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnJoinclass;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final ImageView temp1;
    /**
     * -1 marks every bit dirty until invalidateAll sets 1; executeBindings later clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public OraltrainTestJoinclassFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, temp1 at 1 and the button at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in declaration order; the button's id was put at slot 2.
        this.btnJoinclass = (Button)bindings[2];
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // Clears the layout tag that bind checked, after the root is stored.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView)bindings[1];
        // Attaches this binding to the root so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true after construction.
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
     * Accepts any variable id and returns true without keeping anything.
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
        // Swaps the flags to 0 under the lock that invalidateAll uses; for example, a pending 1
        // becomes 0, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies the layout params of a non-null root and attaches the view only
        // when attachToRoot is true.
        return (OraltrainTestJoinclassFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.oraltrain_test_joinclass_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params apply; bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.oraltrain_test_joinclass_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestJoinclassFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, and a missing one prints as null in the message.
        if (!"layout/oraltrain_test_joinclass_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainTestJoinclassFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor; a swap would cast the
        // button to ImageView.
        sViewsWithIds.put(R.id.temp1, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.btn_joinclass, 2);
    }
}
