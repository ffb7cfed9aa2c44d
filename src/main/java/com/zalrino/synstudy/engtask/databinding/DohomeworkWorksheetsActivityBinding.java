/*
 * Binds the worksheets activity layout to typed view fields so callers can reach its views without
 * looking them up by id. A static table maps thirty view ids to slots 1 to 30, and the constructor
 * has the data binding library walk the inflated tree into a 31-slot array, with slot 0 as the
 * root, then casts each slot into its field. The bind methods check the root's layout tag before
 * calling the constructor. No variables or observable fields are declared, so the dirty-flag
 * methods only record that a rebind is pending, and executeBindings writes to no view.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;

public class DohomeworkWorksheetsActivityBinding extends ViewDataBinding {
    /**
     * Passed as null to mapBindings, so no included layouts are resolved into binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array, and each index must agree with
     * the cast the constructor applies to it. For example, dohomework_worksheets_back maps to 30,
     * which the constructor reads as bindings[30] and casts to ImageView for
     * dohomeworkWorksheetsBack.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dohomework_worksheets_head_layout, 1);
        sViewsWithIds.put(R.id.worksheets_layout_default, 2);
        sViewsWithIds.put(R.id.templayout1, 3);
        sViewsWithIds.put(R.id.dohomework_worksheets_img_teacher_message, 4);
        sViewsWithIds.put(R.id.temptext1, 5);
        sViewsWithIds.put(R.id.dohomework_worksheets_img_classmates, 6);
        sViewsWithIds.put(R.id.dohomework_worksheets_img_classmates_count, 7);
        sViewsWithIds.put(R.id.temptext2, 8);
        sViewsWithIds.put(R.id.tempview, 9);
        sViewsWithIds.put(R.id.dohomework_worksheets_txt_blockingdate, 10);
        sViewsWithIds.put(R.id.dohomework_worksheets_txt_blockingtime, 11);
        sViewsWithIds.put(R.id.temptext3, 12);
        sViewsWithIds.put(R.id.worksheets_layout_mark, 13);
        sViewsWithIds.put(R.id.tempview1, 14);
        sViewsWithIds.put(R.id.worksheets_layout_mark_top, 15);
        sViewsWithIds.put(R.id.worksheets_txt_mark_left, 16);
        sViewsWithIds.put(R.id.worksheets_txt_mark_right, 17);
        // This id is taken from com.king.sysclearning.R while its neighbours use
        // com.zalrino.synstudy.engtask.R. Whichever class supplies it, the id must match the one
        // in the inflated layout for slot 18 to be filled.
        sViewsWithIds.put(com.king.sysclearning.R.id.tempview2, 18);
        sViewsWithIds.put(R.id.temp1, 19);
        sViewsWithIds.put(R.id.worksheets_txt_submittime, 20);
        sViewsWithIds.put(R.id.temp2, 21);
        sViewsWithIds.put(R.id.worksheets_txt_submitdate, 22);
        sViewsWithIds.put(R.id.tempview7, 23);
        sViewsWithIds.put(R.id.worksheets_txt_submitrank, 24);
        sViewsWithIds.put(R.id.dohomework_worksheets_waylinearlistview, 25);
        sViewsWithIds.put(R.id.worksheets_tree_left, 26);
        sViewsWithIds.put(R.id.worksheets_tree_right, 27);
        sViewsWithIds.put(R.id.worksheets_tree_bottom, 28);
        sViewsWithIds.put(R.id.dohomework_worksheets_worklinearlistview, 29);
        sViewsWithIds.put(R.id.dohomework_worksheets_back, 30);
    }

    /**
     * Each public view field is final and is set exactly once, from its slot in the constructor.
     */
    @NonNull
    public final ImageView dohomeworkWorksheetsBack;
    @NonNull
    public final PercentRelativeLayout dohomeworkWorksheetsHeadLayout;
    @NonNull
    public final ImageView dohomeworkWorksheetsImgClassmates;
    @NonNull
    public final TextView dohomeworkWorksheetsImgClassmatesCount;
    @NonNull
    public final ImageView dohomeworkWorksheetsImgTeacherMessage;
    @NonNull
    public final TextView dohomeworkWorksheetsTxtBlockingdate;
    @NonNull
    public final TextView dohomeworkWorksheetsTxtBlockingtime;
    @NonNull
    public final DohomeworkLinearListView dohomeworkWorksheetsWaylinearlistview;
    @NonNull
    public final DohomeworkLinearListView dohomeworkWorksheetsWorklinearlistview;
    @NonNull
    public final ImageView temp1;
    @NonNull
    public final ImageView temp2;
    @NonNull
    public final PercentRelativeLayout templayout1;
    @NonNull
    public final TextView temptext1;
    @NonNull
    public final TextView temptext2;
    @NonNull
    public final TextView temptext3;
    @NonNull
    public final PercentLinearLayout tempview;
    @NonNull
    public final PercentRelativeLayout tempview1;
    @NonNull
    public final PercentRelativeLayout tempview2;
    @NonNull
    public final PercentLinearLayout tempview7;
    @NonNull
    public final PercentRelativeLayout worksheetsLayoutDefault;
    @NonNull
    public final PercentRelativeLayout worksheetsLayoutMark;
    @NonNull
    public final PercentLinearLayout worksheetsLayoutMarkTop;
    @NonNull
    public final ImageView worksheetsTreeBottom;
    @NonNull
    public final ImageView worksheetsTreeLeft;
    @NonNull
    public final ImageView worksheetsTreeRight;
    @NonNull
    public final TextView worksheetsTxtMarkLeft;
    @NonNull
    public final TextView worksheetsTxtMarkRight;
    @NonNull
    public final TextView worksheetsTxtSubmitdate;
    @NonNull
    public final TextView worksheetsTxtSubmitrank;
    @NonNull
    public final TextView worksheetsTxtSubmittime;
    /**
     * The layout's root view, which mapBindings always places at slot 0; it has no entry in
     * sViewsWithIds and is kept private.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from construction; invalidateAll
     * at the end of the constructor narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DohomeworkWorksheetsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, is the number of observable local fields, so onFieldChange never
        // has a field to report.
        super(bindingComponent, root, 0);
        // 31 is the slot count: index 0 for the root plus indexes 1 to 30 from sViewsWithIds.
        // mapBindings fills each slot with the matching view found under root.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Each cast must match the view type used in the layout; a mismatch throws
        // ClassCastException while the binding is constructed.
        this.dohomeworkWorksheetsBack = (ImageView) bindings[30];
        this.dohomeworkWorksheetsHeadLayout = (PercentRelativeLayout) bindings[1];
        this.dohomeworkWorksheetsImgClassmates = (ImageView) bindings[6];
        this.dohomeworkWorksheetsImgClassmatesCount = (TextView) bindings[7];
        this.dohomeworkWorksheetsImgTeacherMessage = (ImageView) bindings[4];
        this.dohomeworkWorksheetsTxtBlockingdate = (TextView) bindings[10];
        this.dohomeworkWorksheetsTxtBlockingtime = (TextView) bindings[11];
        this.dohomeworkWorksheetsWaylinearlistview = (DohomeworkLinearListView) bindings[25];
        this.dohomeworkWorksheetsWorklinearlistview = (DohomeworkLinearListView) bindings[29];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on the root, since that tag's job ends once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView) bindings[19];
        this.temp2 = (ImageView) bindings[21];
        this.templayout1 = (PercentRelativeLayout) bindings[3];
        this.temptext1 = (TextView) bindings[5];
        this.temptext2 = (TextView) bindings[8];
        this.temptext3 = (TextView) bindings[12];
        this.tempview = (PercentLinearLayout) bindings[9];
        this.tempview1 = (PercentRelativeLayout) bindings[14];
        this.tempview2 = (PercentRelativeLayout) bindings[18];
        this.tempview7 = (PercentLinearLayout) bindings[23];
        this.worksheetsLayoutDefault = (PercentRelativeLayout) bindings[2];
        this.worksheetsLayoutMark = (PercentRelativeLayout) bindings[13];
        this.worksheetsLayoutMarkTop = (PercentLinearLayout) bindings[15];
        this.worksheetsTreeBottom = (ImageView) bindings[28];
        this.worksheetsTreeLeft = (ImageView) bindings[26];
        this.worksheetsTreeRight = (ImageView) bindings[27];
        this.worksheetsTxtMarkLeft = (TextView) bindings[16];
        this.worksheetsTxtMarkRight = (TextView) bindings[17];
        this.worksheetsTxtSubmitdate = (TextView) bindings[22];
        this.worksheetsTxtSubmitrank = (TextView) bindings[24];
        this.worksheetsTxtSubmittime = (TextView) bindings[20];
        // Stores this binding on the root view, which DataBindingUtil.getBinding uses to return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, which is shared with
        // hasPendingBindings and executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them in one locked step. Nothing reads the copy
        // afterwards, so no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component and passes the parent and attach flag on to
     * DataBindingUtil.inflate.
     */
    @NonNull
    public static DohomeworkWorksheetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.king.sysclearning.R. DataBindingUtil.inflate returns the
        // binding created for that layout, which is cast here to this class.
        return (DohomeworkWorksheetsActivityBinding)DataBindingUtil.<DohomeworkWorksheetsActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.dohomework_worksheets_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent. The view is then passed to bind for the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dohomework_worksheets_activity, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkWorksheetsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkWorksheetsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. Any other tag, including null, makes equals
        // return false and throws a RuntimeException naming the tag, before any mapping takes
        // place.
        if (!"layout/dohomework_worksheets_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsActivityBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined with false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

}
