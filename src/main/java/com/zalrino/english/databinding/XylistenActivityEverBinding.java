/*
 * Binds the views of the xylisten_activity_ever layout to typed public fields: a custom expandable
 * list, a bottom bar with play, timing and model buttons and their labels, and a background image.
 * A static id-to-slot table drives mapBindings, which fills a 9-slot array that the constructor
 * casts field by field. Nothing is bound by expression, so the dirty flag only records whether a
 * rebind was requested. The bind overloads check the root's layout tag before building an
 * instance.
 */
package com.zalrino.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.zalrino.english.youxue.xylisten.widget.XyListenPinnedHeaderExpandableListView;

public class XylistenActivityEverBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pelv_content, 1);
        sViewsWithIds.put(com.zalrino.english.R.id.prl_listen_bottom, 2);
        sViewsWithIds.put(R.id.ib_listen_play, 3);
        sViewsWithIds.put(R.id.ib_listen_timing, 4);
        sViewsWithIds.put(R.id.tv_timing, 5);
        sViewsWithIds.put(R.id.ib_listen_model, 6);
        sViewsWithIds.put(R.id.tv_listen_model, 7);
        // iv_bg takes the highest slot, 8, which is why mapBindings is given a count of 9.
        sViewsWithIds.put(com.zalrino.english.R.id.iv_bg, 8);
    }

    @NonNull
    public final ImageButton ibListenModel;
    @NonNull
    public final ImageButton ibListenPlay;
    @NonNull
    public final ImageButton ibListenTiming;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * The cast in the constructor throws ClassCastException if the view with this id in the layout
     * is of another type.
     */
    @NonNull
    public final XyListenPinnedHeaderExpandableListView pelvContent;
    @NonNull
    public final PercentRelativeLayout prlListenBottom;
    @NonNull
    public final TextView tvListenModel;
    @NonNull
    public final TextView tvTiming;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each field reads the slot that sViewsWithIds gave its id, so changing a slot number there
     * means changing the index here as well.
     */
    public XylistenActivityEverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ibListenModel = (ImageButton) bindings[6];
        this.ibListenPlay = (ImageButton) bindings[3];
        this.ibListenTiming = (ImageButton) bindings[4];
        this.ivBg = (ImageView) bindings[8];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done; setRootTag then stores this
        // binding on it.
        this.mboundView0.setTag(null);
        this.pelvContent = (XyListenPinnedHeaderExpandableListView) bindings[1];
        this.prlListenBottom = (PercentRelativeLayout) bindings[2];
        this.tvListenModel = (TextView) bindings[7];
        this.tvTiming = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests the rebind only after leaving the synchronized block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is its only effect; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static XylistenActivityEverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil handles inflating into root and attaching when attachToRoot is true.
     */
    @NonNull
    public static XylistenActivityEverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XylistenActivityEverBinding)DataBindingUtil.<XylistenActivityEverBinding>inflate(inflater, R.layout.xylisten_activity_ever, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XylistenActivityEverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent, then bind checks its tag before wrapping it.
     */
    @NonNull
    public static XylistenActivityEverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xylisten_activity_ever, null, false), bindingComponent);
    }
    @NonNull
    public static XylistenActivityEverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException naming the actual tag unless it equals
     * "layout/xylisten_activity_ever_0"; a view from any other layout fails here.
     */
    @NonNull
    public static XylistenActivityEverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/xylisten_activity_ever_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XylistenActivityEverBinding(bindingComponent, view);
    }
}
