/*
 * Gives typed access to the views of the oraltrain_result_item3 layout without findViewById. Each
 * inflate and bind path ends in the constructor. The constructor has mapBindings sort the view
 * tree into an array, using the id-to-slot table built in the static block, then casts each slot
 * into its field. setVariable ignores its arguments, onFieldChange reports no change and
 * executeBindings only clears the flags, so the dirty-flag methods do no more than track whether a
 * rebind is pending.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainResultItem3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView oraltrainItem3resultSign;
    @NonNull
    public final TextView oraltrainResultitem3Number;
    @NonNull
    public final ImageView oraltrainResultitem3Play;
    @NonNull
    public final RecyclerView oraltrainResultitem3Recycler;
    @NonNull
    public final TextView oraltrainResultitem3Score;
    @NonNull
    public final TextView oraltrainResultitem3Title;
    @NonNull
    public final PercentRelativeLayout oraltrainResultitem3Titlelay;
    /**
     * The root layout, always in slot 0; it is the same view passed in as root.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout titleContentLay;
    /**
     * A nonzero value means a rebind is pending; -1 sets every bit until the constructor's
     * invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public OraltrainResultItem3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 is the array length: slot 0 for the root plus the eight ids in sViewsWithIds. Each
        // cast below depends on the slot its id was given; for example, the recycler id was put at
        // 8, so bindings[8] is cast to RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // Clears the layout tag that bind checked, now that the binding holds the root.
        this.mboundView0.setTag(null);
        this.oraltrainItem3resultSign = (TextView)bindings[7];
        this.oraltrainResultitem3Number = (TextView)bindings[5];
        this.oraltrainResultitem3Play = (ImageView)bindings[4];
        this.oraltrainResultitem3Recycler = (RecyclerView)bindings[8];
        this.oraltrainResultitem3Score = (TextView)bindings[6];
        this.oraltrainResultitem3Title = (TextView)bindings[2];
        this.oraltrainResultitem3Titlelay = (PercentRelativeLayout)bindings[3];
        this.titleContentLay = (PercentRelativeLayout)bindings[1];
        // Links this binding to the root view so DataBindingUtil can find it from that view later.
        this.setRootTag(root);
        // Sets the flags and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
     * Accepts any variable id and returns true without storing the value.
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
        // Reads and clears the flags under the lock that invalidateAll uses, so a request made
        // after the swap stays pending; for example, flags of 1 become 0, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OraltrainResultItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainResultItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainResultItem3Binding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_result_item3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainResultItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainResultItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout params; bind then checks
        // the tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_result_item3, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainResultItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainResultItem3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly. A view with no tag makes equals(null) false, so
        // the exception message then ends in null.
        if (!"layout/oraltrain_result_item3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainResultItem3Binding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come from both the app's R class and com.king.sysclearning.R; each slot number must
        // agree with the cast made in the constructor.
        sViewsWithIds.put(R.id.title_content_lay, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_titlelay, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_play, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_number, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_score, 6);
        sViewsWithIds.put(R.id.oraltrain_item3result_sign, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem3_recycler, 8);
    }
}
