/*
 * Wraps the oraltrain_details_item7_lay layout by finding its root PercentRelativeLayout, three
 * TextViews and a SimpleDraweeView once and exposing them as final fields, so callers never search
 * the view tree themselves. Every static inflate and bind overload ends in the constructor. One
 * route goes through DataBindingUtil, and the other inflates directly and then passes through
 * bind, which first checks the root's layout tag. The constructor slots the views into an array by
 * index, marks the root and queues a rebind. mDirtyFlags is shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainDetailsItem7LayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child view id its slot in the array that mapBindings fills; slots 1 to 4 come
     * from this table and slot 0 is the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SimpleDraweeView oraltrainItem7Img;
    @NonNull
    public final PercentRelativeLayout oraltrainItem7Lay;
    @NonNull
    public final TextView oraltrainItem7Question;
    @NonNull
    public final TextView oraltrainItem7QuestionDescribe;
    @NonNull
    public final TextView oraltrainItem7Text;
    /**
     * Pending-rebind bits, touched only inside synchronized(this); a value of zero means no rebind
     * is outstanding.
     */
    private long mDirtyFlags;

    public OraltrainDetailsItem7LayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 registers no observable fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots cover the root plus the four ids in sViewsWithIds; for example
        // R.id.oraltrain_item7_img maps to 4, so bindings[4] is the image view cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.oraltrainItem7Img = (SimpleDraweeView)bindings[4];
        this.oraltrainItem7Lay = (PercentRelativeLayout)bindings[0];
        // The root's layout tag has been read by bind before construction, so it is cleared once
        // the views are mapped.
        this.oraltrainItem7Lay.setTag((Object)null);
        this.oraltrainItem7Question = (TextView)bindings[1];
        this.oraltrainItem7QuestionDescribe = (TextView)bindings[2];
        this.oraltrainItem7Text = (TextView)bindings[3];
        this.setRootTag(root);
        // Queues the first binding pass, so hasPendingBindings returns true from construction
        // until that pass runs.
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
     * Reads and zeroes the flags in one locked step; there are no bound expressions, so no view is
     * updated afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form hands root to DataBindingUtil so the
        // inflated layout can take its params from that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainDetailsItem7LayBinding)DataBindingUtil.<OraltrainDetailsItem7LayBinding>inflate(inflater, R.layout.oraltrain_details_item7_lay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.oraltrain_details_item7_lay, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem7LayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that was not inflated from this layout carries another tag or none and is
        // rejected here, with the tag it had in the message.
        if (!"layout/oraltrain_details_item7_lay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainDetailsItem7LayBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once at class load, before any constructor call reads it through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oraltrain_item7_question, 1);
        sViewsWithIds.put(R.id.oraltrain_item7_question_describe, 2);
        sViewsWithIds.put(R.id.oraltrain_item7_text, 3);
        sViewsWithIds.put(R.id.oraltrain_item7_img, 4);
    }
}
