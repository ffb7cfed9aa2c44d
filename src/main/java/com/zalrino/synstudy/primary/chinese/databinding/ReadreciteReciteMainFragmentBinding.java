/*
 * Binds the views of the readrecite_recite_main_fragment layout to typed public fields so callers
 * can reach them without looking up ids. The static inflate and bind methods check or inflate the
 * layout, then call the constructor. The constructor maps the view tree once into a 13-slot array,
 * casts each slot to its field, tags the root with this binding and schedules a first rebind. The
 * layout has no variables or observed fields, so a rebind only clears the dirty flag.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteReciteMainFragmentBinding extends ViewDataBinding {

    /**
     * With no included layouts, mapBindings resolves only the root and the views listed by id
     * below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a fixed slot in the bindings array, and slot 0 is kept for the root.
        // Slots 1 to 12 are used here, so the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_mode, 1);
        sViewsWithIds.put(R.id.btn_geju, 2);
        sViewsWithIds.put(R.id.btn_shouzi, 3);
        sViewsWithIds.put(R.id.btn_notips, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.pll_bottom, 6);
        sViewsWithIds.put(R.id.prl_class_production, 7);
        sViewsWithIds.put(R.id.ib_class_production, 8);
        sViewsWithIds.put(R.id.tv_class_production, 9);
        sViewsWithIds.put(R.id.prl_start_recite, 10);
        sViewsWithIds.put(R.id.ib_start_recite, 11);
        sViewsWithIds.put(R.id.prl_space, 12);
    }

    // views
    @NonNull
    public final Button btnGeju;
    @NonNull
    public final Button btnNotips;
    @NonNull
    public final Button btnShouzi;
    @NonNull
    public final ImageButton ibClassProduction;
    @NonNull
    public final ImageButton ibStartRecite;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentLinearLayout pllBottom;
    @NonNull
    public final PercentRelativeLayout prlClassProduction;
    @NonNull
    public final PercentRelativeLayout prlMode;
    @NonNull
    public final PercentRelativeLayout prlSpace;
    @NonNull
    public final PercentRelativeLayout prlStartRecite;
    @NonNull
    public final TextView tvClassProduction;
    @NonNull
    public final TextView tvContent;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until executeBindings
     * first clears the flags.
     */
    private long mDirtyFlags = -1;

    public ReadreciteReciteMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk over the tree under root fills the slots. For example, tv_content lands in slot
        // 5 and is cast to TextView below, so a view of another type under that id would throw
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnGeju = (Button) bindings[2];
        this.btnNotips = (Button) bindings[4];
        this.btnShouzi = (Button) bindings[3];
        this.ibClassProduction = (ImageButton) bindings[8];
        this.ibStartRecite = (ImageButton) bindings[11];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checks, once the root has been mapped.
        this.mboundView0.setTag(null);
        this.pllBottom = (PercentLinearLayout) bindings[6];
        this.prlClassProduction = (PercentRelativeLayout) bindings[7];
        this.prlMode = (PercentRelativeLayout) bindings[1];
        this.prlSpace = (PercentRelativeLayout) bindings[12];
        this.prlStartRecite = (PercentRelativeLayout) bindings[10];
        this.tvClassProduction = (TextView) bindings[9];
        this.tvContent = (TextView) bindings[5];
        // Records this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The only flag is bit 0x1, so invalidating sets just that bit and asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables: any id and value are accepted, nothing is stored and true
     * is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidateAll on another thread is
        // not lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.king.sysclearning.R and builds the binding
        // for its root.
        return (ReadreciteReciteMainFragmentBinding) DataBindingUtil.<ReadreciteReciteMainFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_recite_main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, and then
        // passes the view to bind for the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_recite_main_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the marker tag of this layout's root. A null tag, or a view from
        // another layout, fails with a RuntimeException that names the tag it found.
        if (!"layout/readrecite_recite_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteReciteMainFragmentBinding(bindingComponent, view);
    }
}
