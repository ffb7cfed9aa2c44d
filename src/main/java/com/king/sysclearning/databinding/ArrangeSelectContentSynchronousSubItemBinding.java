/*
 * Binds arrange_select_content_synchronous_sub_item, a row made of speak, dub, listen and prepare
 * groups. Each group is a PercentRelativeLayout with its own texts and buttons, and the dub group
 * holds an ArrangeRecycleView. The sub-views are exposed as final typed fields so callers can
 * show, hide or fill a group without looking views up by id. As with the other bindings, each
 * inflate overload reaches the constructor through DataBindingUtil or through the tag check in
 * bind(View). The constructor maps 17 ids plus the root in a single pass over the tree. No
 * variables are declared, so rebinding only clears flags.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for arrange_select_content_synchronous_sub_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeSelectContentSynchronousSubItemBinding extends ViewDataBinding {
    /**
     * Null: this row includes no other layout files.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 17 in layout order: speak group 1 to 4, dub group 5 and 6, listen group 7
     * to 13, prepare group 14 to 17. Slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example,
        // btn_speak_remove_and_add is stored at 3 and read back as bindings[3] into
        // btnSpeakRemoveAndAdd.
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_speak, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_speak_text, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_speak_remove_and_add, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_speak_space, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_dub, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.rv_dub_content, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_listen, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen_text, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen_times, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_listen_add, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_listen_cut, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_listen_trumpet, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_listen_remove_and_add, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_prepare, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_prepare_title, 15);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_prepare_text, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_prepare_remove_and_add, 17);
    }
    // views
    @NonNull
    public final android.widget.Button btnListenRemoveAndAdd;
    @NonNull
    public final android.widget.Button btnPrepareRemoveAndAdd;
    @NonNull
    public final android.widget.Button btnSpeakRemoveAndAdd;
    @NonNull
    public final android.widget.ImageButton ibListenAdd;
    @NonNull
    public final android.widget.ImageButton ibListenCut;
    @NonNull
    public final android.widget.ImageButton ibListenTrumpet;
    /**
     * Root LinearLayout, kept private, whose layout tag the constructor clears once mapping is
     * done.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDub;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlListen;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPrepare;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlSpeak;
    /**
     * The list inside the dub group, typed as ArrangeRecycleView rather than a plain RecyclerView
     * so callers get that class's own members.
     */
    @NonNull
    public final com.zalrino.synstudy.engtask.task.arrange.ArrangeRecycleView rvDubContent;
    @NonNull
    public final android.widget.TextView tvListenText;
    @NonNull
    public final android.widget.TextView tvListenTimes;
    @NonNull
    public final android.widget.TextView tvPrepareText;
    @NonNull
    public final android.widget.TextView tvPrepareTitle;
    @NonNull
    public final android.widget.TextView tvSpeakText;
    /**
     * A plain View in the speak group, slot 4, with no widget type beyond View.
     */
    @NonNull
    public final android.view.View vSpeakSpace;

    /**
     * Asks mapBindings for 18 slots, the root plus 17 ids, then casts each slot to its declared
     * type. For example, slot 5 must be a PercentRelativeLayout for prlDub and slot 6 an
     * ArrangeRecycleView for rvDubContent. A mismatch after a layout edit throws
     * ClassCastException at construction. The binding is attached to the root and invalidated only
     * after all fields are assigned.
     */
    public ArrangeSelectContentSynchronousSubItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnListenRemoveAndAdd = (android.widget.Button) bindings[13];
        this.btnPrepareRemoveAndAdd = (android.widget.Button) bindings[17];
        this.btnSpeakRemoveAndAdd = (android.widget.Button) bindings[3];
        this.ibListenAdd = (android.widget.ImageButton) bindings[10];
        this.ibListenCut = (android.widget.ImageButton) bindings[11];
        this.ibListenTrumpet = (android.widget.ImageButton) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlDub = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.prlListen = (com.king.percent.support.PercentRelativeLayout) bindings[7];
        this.prlPrepare = (com.king.percent.support.PercentRelativeLayout) bindings[14];
        this.prlSpeak = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.rvDubContent = (com.zalrino.synstudy.engtask.task.arrange.ArrangeRecycleView) bindings[6];
        this.tvListenText = (android.widget.TextView) bindings[8];
        this.tvListenTimes = (android.widget.TextView) bindings[9];
        this.tvPrepareText = (android.widget.TextView) bindings[16];
        this.tvPrepareTitle = (android.widget.TextView) bindings[15];
        this.tvSpeakText = (android.widget.TextView) bindings[2];
        this.vSpeakSpace = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the lone 0x1 flag and defers the actual pass to requestRebind. No field values are
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether invalidateAll or construction left flags that executeBindings has not yet
     * cleared.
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
     * No variables exist, so every id is reported as set and the argument is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; the views keep whatever callers last set on them.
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
    public static ArrangeSelectContentSynchronousSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the optional parent and component to DataBindingUtil.inflate, which creates this
     * binding once the layout is inflated.
     */
    @NonNull
    public static ArrangeSelectContentSynchronousSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArrangeSelectContentSynchronousSubItemBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_select_content_synchronous_sub_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentSynchronousSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent, then routes through bind so the tag check still
     * applies.
     */
    @NonNull
    public static ArrangeSelectContentSynchronousSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_select_content_synchronous_sub_item, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeSelectContentSynchronousSubItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeSelectContentSynchronousSubItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, including a root already bound directly,
        // because the constructor nulls its tag.
        if (!"layout/arrange_select_content_synchronous_sub_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeSelectContentSynchronousSubItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
