/*
 * Holds typed references to the eleven identified views of one result list row, so code can fill
 * them without lookups by id. The row is a PercentRelativeLayout root holding title, score,
 * answer, role and playback views. The static block assigns each view id a slot in the array that
 * mapBindings fills from the root, and the constructor copies those slots into the public fields.
 * The constructor then tags the root with this binding and schedules a first pass. No variables
 * are declared, so setVariable, onFieldChange and executeBindings change no view; only the dirty
 * flag moves between set and clear.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class OraltrainRecyclerviewResult1ItemBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final View bottomeView;
    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll narrows this to the single bit 0x1, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView oraltrainItemResultSign;
    @NonNull
    public final TextView oraltrainRecyclerviewitem1Answer;
    @NonNull
    public final ImageView oraltrainRecyclerviewitem1Play;
    @NonNull
    public final TextView oraltrainRecyclerviewitem1Score;
    @NonNull
    public final TextView oraltrainRecyclerviewitem1Title;
    @NonNull
    public final PercentRelativeLayout oraltrainRecyclerviewitem1Titlelay;
    @NonNull
    public final TextView oraltrainResultRole1;
    @NonNull
    public final TextView oraltrainResultRole1Content;
    @NonNull
    public final TextView oraltrainSound1PlaySelf;
    @NonNull
    public final View topView;

    static {
        sIncludes = null;

        // Slot 0 is the root and the listed ids take slots 1 to 11, so the array size passed to
        // mapBindings must be 12. For example, R.id.top_view maps to 1, so bindings[1] becomes
        // topView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.oraltrain_recyclerviewitem1_titlelay, 2);
        sViewsWithIds.put(R.id.oraltrain_recyclerviewitem1_play, 3);
        sViewsWithIds.put(R.id.oraltrain_recyclerviewitem1_title, 4);
        sViewsWithIds.put(R.id.oraltrain_recyclerviewitem1_score, 5);
        sViewsWithIds.put(R.id.oraltrain_item_result_sign, 6);
        sViewsWithIds.put(R.id.oraltrain_recyclerviewitem1_answer, 7);
        sViewsWithIds.put(R.id.oraltrain_result_role1, 8);
        sViewsWithIds.put(R.id.oraltrain_result_role1_content, 9);
        sViewsWithIds.put(R.id.oraltrain_sound1_play_self, 10);
        sViewsWithIds.put(R.id.bottome_view, 11);
    }

    public OraltrainRecyclerviewResult1ItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomeView = (View)bindings[11];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, then setRootTag records this binding on the
        // root so a later lookup of that view's binding returns this instance.
        this.mboundView0.setTag(null);
        this.oraltrainItemResultSign = (TextView) bindings[6];
        this.oraltrainRecyclerviewitem1Answer = (TextView) bindings[7];
        this.oraltrainRecyclerviewitem1Play = (ImageView) bindings[3];
        this.oraltrainRecyclerviewitem1Score = (TextView) bindings[5];
        this.oraltrainRecyclerviewitem1Title = (TextView) bindings[4];
        this.oraltrainRecyclerviewitem1Titlelay = (PercentRelativeLayout) bindings[2];
        this.oraltrainResultRole1 = (TextView) bindings[8];
        this.oraltrainResultRole1Content = (TextView) bindings[9];
        this.oraltrainSound1PlaySelf = (TextView) bindings[10];
        this.topView = (View)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the one flag bit under the same lock that hasPendingBindings and
                // executeBindings use, then asks for a rebind, which runs executeBindings later
                // rather than at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change falls through and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock so an invalidation from another thread is
            // not lost; there are no view updates to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no container layout params are applied,
        // then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.oraltrain_recyclerview_result1_item, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, and the result is
        // cast to this type.
        return (OraltrainRecyclerviewResult1ItemBinding)android.databinding.DataBindingUtil
        .<OraltrainRecyclerviewResult1ItemBinding>inflate(inflater, R.layout.oraltrain_recyclerview_result1_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainRecyclerviewResult1ItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than this layout's root fails with a RuntimeException naming the tag
        // found. Because the constructor clears the root's tag, calling bind twice on the same
        // root also throws.
        if (!"layout/oraltrain_recyclerview_result1_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainRecyclerviewResult1ItemBinding(bindingComponent, view);
    }
}
