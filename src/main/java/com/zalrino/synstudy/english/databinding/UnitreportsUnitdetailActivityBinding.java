/*
 * Wraps the unit detail layout and exposes its twenty-five identified views (text, images,
 * percent-based layouts, three RecyclerViews and a plain divider View) as typed final fields.
 * Callers get an instance from an inflate overload or from bind on an inflated root. bind checks
 * the root's layout tag before the constructor runs mapBindings once and casts each slot to its
 * field. Nothing is bound from variables or observed fields, so the only state is a dirty flag:
 * invalidateAll sets it and schedules a rebind, and executeBindings resets it so
 * hasPendingBindings turns false.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.english.R;

public class UnitreportsUnitdetailActivityBinding extends ViewDataBinding {
    /**
     * No included layouts, so every slot comes from the id table below or is the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 26 to view ids, with slot 0 reserved for the root. The highest slot, 26
     * for R.id.unitreports_share_text, is why the constructor asks mapBindings for 27 slots.
     * Adding a view means a new slot and a matching increase in that count. A repeated slot would
     * make two fields share one view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unitreports_unitdetail_contentlayout, 1);
        sViewsWithIds.put(R.id.unitreports_unitdetail_title, 2);
        sViewsWithIds.put(R.id.unitreports_unitdetail_back, 3);
        sViewsWithIds.put(R.id.unitreports_unit_name, 4);
        sViewsWithIds.put(R.id.unitreports_unit_namebelow_line, 5);
        sViewsWithIds.put(R.id.unitreports_into_number, 6);
        sViewsWithIds.put(R.id.unitreports_into_number_sign, 7);
        sViewsWithIds.put(R.id.unitreports_finish_number, 8);
        sViewsWithIds.put(R.id.unitreports_finish_number_sign, 9);
        sViewsWithIds.put(R.id.unitreports_look_class_lay, 10);
        sViewsWithIds.put(R.id.unitreports_look_img, 11);
        sViewsWithIds.put(R.id.unitreports_look_class, 12);
        sViewsWithIds.put(R.id.unitreports_look_sign_img, 13);
        sViewsWithIds.put(R.id.unitreports_content_base_text, 14);
        sViewsWithIds.put(R.id.unitreports_content_finish_text, 15);
        sViewsWithIds.put(R.id.unitreports_content_into_text, 16);
        sViewsWithIds.put(R.id.unitreports_unit_base_content_lay, 17);
        sViewsWithIds.put(R.id.unitreports_unit_base_recycler, 18);
        sViewsWithIds.put(R.id.unitreports_unit_base_nocontent_img, 19);
        sViewsWithIds.put(R.id.unitreports_content_self_text, 20);
        sViewsWithIds.put(R.id.unitreports_unit_self_recycler, 21);
        sViewsWithIds.put(R.id.unitreports_nointo_person_text, 22);
        sViewsWithIds.put(R.id.unitreports_nointo_person_lay, 23);
        sViewsWithIds.put(R.id.unitreports_student_name_recycler, 24);
        sViewsWithIds.put(R.id.unitreports_nointo_sign, 25);
        sViewsWithIds.put(R.id.unitreports_share_text, 26);
    }
    // views
    @NonNull
    public final android.widget.TextView unitreportsContentBaseText;
    @NonNull
    public final android.widget.TextView unitreportsContentFinishText;
    @NonNull
    public final android.widget.TextView unitreportsContentIntoText;
    @NonNull
    public final android.widget.TextView unitreportsContentSelfText;
    @NonNull
    public final android.widget.TextView unitreportsFinishNumber;
    @NonNull
    public final android.widget.TextView unitreportsFinishNumberSign;
    @NonNull
    public final android.widget.TextView unitreportsIntoNumber;
    @NonNull
    public final android.widget.TextView unitreportsIntoNumberSign;
    @NonNull
    public final android.widget.TextView unitreportsLookClass;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout unitreportsLookClassLay;
    @NonNull
    public final android.widget.ImageView unitreportsLookImg;
    @NonNull
    public final android.widget.ImageView unitreportsLookSignImg;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout unitreportsNointoPersonLay;
    @NonNull
    public final android.widget.TextView unitreportsNointoPersonText;
    @NonNull
    public final android.widget.TextView unitreportsNointoSign;
    @NonNull
    public final android.widget.TextView unitreportsShareText;
    @NonNull
    public final android.support.v7.widget.RecyclerView unitreportsStudentNameRecycler;
    @NonNull
    public final android.widget.FrameLayout unitreportsUnitBaseContentLay;
    @NonNull
    public final android.widget.ImageView unitreportsUnitBaseNocontentImg;
    @NonNull
    public final android.support.v7.widget.RecyclerView unitreportsUnitBaseRecycler;
    @NonNull
    public final android.widget.TextView unitreportsUnitName;
    @NonNull
    public final android.view.View unitreportsUnitNamebelowLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView unitreportsUnitSelfRecycler;
    @NonNull
    public final android.widget.ImageView unitreportsUnitdetailBack;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout unitreportsUnitdetailContentlayout;
    @NonNull
    public final android.widget.TextView unitreportsUnitdetailTitle;

    /**
     * All bits set at creation, so the binding counts as pending from the start. invalidateAll
     * later narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;

    public UnitreportsUnitdetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 27 in which each view found by id sits at its table slot. For
        // example, R.id.unitreports_unit_base_recycler is at 18 and becomes
        // unitreportsUnitBaseRecycler after the cast to RecyclerView. A mismatch between the
        // layout's view type and a field's cast type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Drops the layout tag from the root after bind has matched it.
        this.mboundView0.setTag(null);
        this.unitreportsContentBaseText = (android.widget.TextView) bindings[14];
        this.unitreportsContentFinishText = (android.widget.TextView) bindings[15];
        this.unitreportsContentIntoText = (android.widget.TextView) bindings[16];
        this.unitreportsContentSelfText = (android.widget.TextView) bindings[20];
        this.unitreportsFinishNumber = (android.widget.TextView) bindings[8];
        this.unitreportsFinishNumberSign = (android.widget.TextView) bindings[9];
        this.unitreportsIntoNumber = (android.widget.TextView) bindings[6];
        this.unitreportsIntoNumberSign = (android.widget.TextView) bindings[7];
        this.unitreportsLookClass = (android.widget.TextView) bindings[12];
        this.unitreportsLookClassLay = (com.king.percent.support.PercentRelativeLayout) bindings[10];
        this.unitreportsLookImg = (android.widget.ImageView) bindings[11];
        this.unitreportsLookSignImg = (android.widget.ImageView) bindings[13];
        this.unitreportsNointoPersonLay = (com.king.percent.support.PercentLinearLayout) bindings[23];
        this.unitreportsNointoPersonText = (android.widget.TextView) bindings[22];
        this.unitreportsNointoSign = (android.widget.TextView) bindings[25];
        this.unitreportsShareText = (android.widget.TextView) bindings[26];
        this.unitreportsStudentNameRecycler = (android.support.v7.widget.RecyclerView) bindings[24];
        this.unitreportsUnitBaseContentLay = (android.widget.FrameLayout) bindings[17];
        this.unitreportsUnitBaseNocontentImg = (android.widget.ImageView) bindings[19];
        this.unitreportsUnitBaseRecycler = (android.support.v7.widget.RecyclerView) bindings[18];
        this.unitreportsUnitName = (android.widget.TextView) bindings[4];
        // Cast only to View, so callers get no widget-specific methods on this divider.
        this.unitreportsUnitNamebelowLine = (android.view.View) bindings[5];
        this.unitreportsUnitSelfRecycler = (android.support.v7.widget.RecyclerView) bindings[21];
        this.unitreportsUnitdetailBack = (android.widget.ImageView) bindings[3];
        this.unitreportsUnitdetailContentlayout = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.unitreportsUnitdetailTitle = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Schedules the first pass, which here only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the reads in hasPendingBindings and executeBindings, so setting and
        // clearing the flag cannot interleave across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, and this reset is all the pass does because no
        // view takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. The view joins root only if attachToRoot
        // is true, though root can still supply layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns the binding it creates for the new
        // root.
        return android.databinding.DataBindingUtil.<UnitreportsUnitdetailActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_unitdetail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind so the layout tag is still
        // checked.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_unitdetail_activity, null, false), bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag and reports that tag. A null tag
        // fails the check because equals is called on the constant string.
        if (!"layout/unitreports_unitdetail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zalrino.synstudy.english.databinding.UnitreportsUnitdetailActivityBinding(bindingComponent, view);
    }
}
