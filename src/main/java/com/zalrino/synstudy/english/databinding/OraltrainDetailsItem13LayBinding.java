/*
 * Binds the item13 detail layout: a PercentRelativeLayout root holding three TextViews, a
 * RecyclerView and a SimpleDraweeView, all exposed as public final fields that callers fill
 * directly. The static block gives each id a slot, and the constructor pulls the six slots out of
 * mapBindings. bind() guards construction with the layout tag check. There are no variables or
 * expressions, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainDetailsItem13LayBinding extends ViewDataBinding {
    public final SimpleDraweeView oraltrainItem13Img;
    public final PercentRelativeLayout oraltrainItem13Lay;
    public final TextView oraltrainItem13Question;
    public final TextView oraltrainItem13QuestionDescribe;
    public final RecyclerView oraltrainItem13Recycle;
    public final TextView oraltrainItem13Text;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {

        // The ids take slots 1 to 5, with slot 0 kept for the root; for example,
        // oraltrain_item13_img is slot 5 and becomes oraltrainItem13Img.
        sViewsWithIds.put(R.id.oraltrain_item13_question, 1);
        sViewsWithIds.put(R.id.oraltrain_item13_question_describe, 2);
        sViewsWithIds.put(R.id.oraltrain_item13_text, 3);
        sViewsWithIds.put(R.id.oraltrain_item13_recycle, 4);
        sViewsWithIds.put(R.id.oraltrain_item13_img, 5);
    }

    public OraltrainDetailsItem13LayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.oraltrainItem13Img = (SimpleDraweeView) bindings[5];
        this.oraltrainItem13Lay = (PercentRelativeLayout) bindings[0];
        // Only the root's tag is cleared; bind() checked it, and setRootTag then links the root to
        // this binding.
        this.oraltrainItem13Lay.setTag(null);
        this.oraltrainItem13Question = (TextView) bindings[1];
        this.oraltrainItem13QuestionDescribe = (TextView) bindings[2];
        this.oraltrainItem13Recycle = (RecyclerView) bindings[4];
        this.oraltrainItem13Text = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 1 replaces the initial -1 once
            // construction ends.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        // Reads and resets the flags in one locked step; there are no views to update, so this
        // only ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainDetailsItem13LayBinding) DataBindingUtil.inflate(inflater, R.layout.oraltrain_details_item13_lay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.oraltrain_details_item13_lay, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem13LayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; for example, a view from the item1 layout carries a
        // different tag, and the exception message names that tag.
        if ("layout/oraltrain_details_item13_lay_0".equals(view.getTag())) {
            return new OraltrainDetailsItem13LayBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though no variable exists to receive it.
        boolean variableSet = true;

        return variableSet;
    }
}
