/*
 * Wraps one inflated funnydub_owndub_activity view tree and exposes ten of its child views as
 * typed public fields, with the root kept private. Every static inflate and bind method ends in
 * the constructor. The constructor has mapBindings collect views into an 11-slot array and casts
 * each slot to its field. The only pending-work state is one dirty-flag word guarded by the
 * instance lock. invalidateAll sets it and requestRebind schedules executeBindings, which clears
 * it. No variables or observed fields are bound, so a rebind pass only resets that flag.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;

public class FunnydubOwndubActivityBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is reserved for the
     * root, so the ten entries take slots 1 to 10 and the array needs 11 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prl_top_bar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        // Slot 3 becomes tvTitle; the constructor casts it to TextView, so the view carrying this
        // id must be a TextView or construction fails with ClassCastException.
        sViewsWithIds.put(com.sz.syslearning.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.sdv_wave, 5);
        sViewsWithIds.put(R.id.tl_dub_title, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.vp_content, 8);
        sViewsWithIds.put(R.id.prl_delete, 9);
        sViewsWithIds.put(R.id.tv_delete_num, 10);
    }

    // views
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final PercentRelativeLayout prlDelete;
    @NonNull
    public final PercentRelativeLayout prlTopBar;
    @NonNull
    public final SimpleDraweeView sdvWave;
    @NonNull
    public final TabLayout tlDubTitle;
    @NonNull
    public final TextView tvDeleteNum;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final FunnydubViewPager vpContent;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public FunnydubOwndubActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class this binding watches no observable fields, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; after this, a second bind call on the same root
        // sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.prlDelete = (PercentRelativeLayout) bindings[9];
        this.prlTopBar = (PercentRelativeLayout) bindings[1];
        this.sdvWave = (SimpleDraweeView) bindings[5];
        this.tlDubTitle = (TabLayout) bindings[6];
        this.tvDeleteNum = (TextView) bindings[10];
        this.tvEdit = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.vLine = (View) bindings[7];
        this.vpContent = (FunnydubViewPager) bindings[8];
        // Stores this binding on the root so the data binding library can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving
        // when they run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id without storing anything, since this class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FunnydubOwndubActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the parent's layout params apply and attaches the
        // tree only when attachToRoot is true; the library then creates the binding for the
        // inflated tree.
        return DataBindingUtil.<FunnydubOwndubActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.funnydub_owndub_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FunnydubOwndubActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates its tag through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_owndub_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FunnydubOwndubActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubOwndubActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this equals check. For example, a root
        // already bound here has tag null, and the message ends in "view:null".
        if (!"layout/funnydub_owndub_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunnydubOwndubActivityBinding(bindingComponent, view);
    }
}
