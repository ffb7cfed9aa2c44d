/*
 * Wraps an inflated worddictate_activity_detail view, exposing thirteen child views as typed
 * fields. They include two buttons, several TextViews, a ProgressBar, a WordDictateFlowLayout, two
 * WordDictateCicleView instances and three plain views. Creation goes through inflate or bind:
 * bind accepts only a root whose tag marks this layout, and the constructor casts each entry of
 * one mapBindings result into its field. After that the binding sits on the root with one dirty
 * bit, which the next rebind clears without writing any view. Callers read the fields to drive the
 * screen.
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
 * Binding for worddictate_activity_detail. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class WorddictateActivityDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 13 in this order; the constructor reads each field from its own
        // slot, which often differs from the order in which the fields are declared.
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailFinishBackbtn, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailFinishAginbtn, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailFinishDetail, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailPalyHasTimeT, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailPalyTimeT, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailPalyPrg, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailPalyPrgt, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailSplashTime, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailSplashCicle, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateDetailPlayCicle, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateItemDetailSplash, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateItemDetailPlay, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.worddictateItemDetailFinish, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button worddictateDetailFinishAginbtn;
    @NonNull
    public final android.widget.Button worddictateDetailFinishBackbtn;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateFlowLayout worddictateDetailFinishDetail;
    @NonNull
    public final android.widget.TextView worddictateDetailPalyHasTimeT;
    @NonNull
    public final android.widget.ProgressBar worddictateDetailPalyPrg;
    @NonNull
    public final android.widget.TextView worddictateDetailPalyPrgt;
    @NonNull
    public final android.widget.TextView worddictateDetailPalyTimeT;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateCicleView worddictateDetailPlayCicle;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateCicleView worddictateDetailSplashCicle;
    @NonNull
    public final android.widget.TextView worddictateDetailSplashTime;
    @NonNull
    public final android.view.View worddictateItemDetailFinish;
    @NonNull
    public final android.view.View worddictateItemDetailPlay;
    @NonNull
    public final android.view.View worddictateItemDetailSplash;

    public WorddictateActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: slot 0 for the root and one for each of the 13 registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, so setRootTag can store the binding on
        // the root.
        this.mboundView0.setTag(null);
        // The Aginbtn field reads slot 2 and the Backbtn field reads slot 1, the values given to
        // their ids above. Changing a slot number in the static block without changing its cast
        // here would put the wrong view in a field or throw ClassCastException.
        this.worddictateDetailFinishAginbtn = (android.widget.Button) bindings[2];
        this.worddictateDetailFinishBackbtn = (android.widget.Button) bindings[1];
        // The view at this id must be a WordDictateFlowLayout or a subclass, or this cast throws.
        this.worddictateDetailFinishDetail = (com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateFlowLayout) bindings[3];
        this.worddictateDetailPalyHasTimeT = (android.widget.TextView) bindings[4];
        // The ProgressBar sits in slot 6, between the TextViews at slots 5 and 7.
        this.worddictateDetailPalyPrg = (android.widget.ProgressBar) bindings[6];
        this.worddictateDetailPalyPrgt = (android.widget.TextView) bindings[7];
        this.worddictateDetailPalyTimeT = (android.widget.TextView) bindings[5];
        // Both circle views share a class, so their casts succeed even if their slot numbers are
        // swapped. A mix-up there would not fail; it would only show up on screen.
        this.worddictateDetailPlayCicle = (com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateCicleView) bindings[10];
        this.worddictateDetailSplashCicle = (com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateCicleView) bindings[9];
        this.worddictateDetailSplashTime = (android.widget.TextView) bindings[8];
        // The three item views are typed as plain View, so any view class at ids 11 to 13 is
        // accepted.
        this.worddictateItemDetailFinish = (android.view.View) bindings[13];
        this.worddictateItemDetailPlay = (android.view.View) bindings[12];
        this.worddictateItemDetailSplash = (android.view.View) bindings[11];
        // Attaches this binding to the root after every field is set, so anything finding the
        // binding through the root sees a complete object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, as the layout declares nothing to bind; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, the only method that clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until a rebind has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are examined; the argument is ignored and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the super constructor, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock shared with invalidateAll. There are no expressions, so no
            // view changes after it.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WorddictateActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorddictateActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice, then
        // returns this binding for the root.
        return DataBindingUtil.<WorddictateActivityDetailBinding>inflate(inflater, com.king.sysclearning.R.layout.worddictate_activity_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WorddictateActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorddictateActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root has no container layout params; bind then checks
        // its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.worddictate_activity_detail, null, false), bindingComponent);
    }

    @NonNull
    public static WorddictateActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WorddictateActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from this layout, including one with a null tag, is rejected
        // before any of the 13 casts run.
        if (!"layout/worddictate_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorddictateActivityDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
