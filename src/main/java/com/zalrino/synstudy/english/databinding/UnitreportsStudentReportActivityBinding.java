/*
 * Exposes every identified view of the student unit report screen. These are a header with back
 * and change controls, a head image, user name, finish time and finish image, and two card
 * modules, each with its own linear list view, plus a share button. The views are located once in
 * the constructor through a 22-slot array and kept in final fields for callers to fill. The only
 * state held is a dirty flag; invalidateAll sets it and executeBindings clears it, and no
 * expression updates the views.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsLinearListView;

public class UnitreportsStudentReportActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 21 ids fill slots 1 to 21 in the order the views are declared here; slot 0 is
        // reserved for the root, so the array size passed to mapBindings is 22.
        sViewsWithIds.put(R.id.contentlayout, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.txt_change, 4);
        sViewsWithIds.put(R.id.report_head_image, 5);
        sViewsWithIds.put(R.id.templayout1, 6);
        sViewsWithIds.put(R.id.temp, 7);
        sViewsWithIds.put(R.id.image_isfinish, 8);
        sViewsWithIds.put(R.id.txt_username, 9);
        sViewsWithIds.put(R.id.txt_finish_time, 10);
        // The star module card is followed by its own texts, divider and list (slots 11 to 15).
        // The normal module card repeats the same pattern in slots 16 to 20.
        sViewsWithIds.put(R.id.cv_star_module, 11);
        sViewsWithIds.put(R.id.temptxt, 12);
        sViewsWithIds.put(R.id.temptxt1, 13);
        sViewsWithIds.put(R.id.templine, 14);
        // starListView and normalListView both use UnitreportsLinearListView, so each id in the
        // layout must use that class or the cast in the constructor fails.
        sViewsWithIds.put(R.id.starListView, 15);
        sViewsWithIds.put(R.id.cv_normal_module, 16);
        sViewsWithIds.put(R.id.temptxt2, 17);
        sViewsWithIds.put(R.id.temptxt0, 18);
        sViewsWithIds.put(R.id.templine1, 19);
        sViewsWithIds.put(R.id.normalListView, 20);
        sViewsWithIds.put(R.id.btn_report_share, 21);
    }
    @NonNull
    public final Button btnReportShare;
    @NonNull
    public final PercentRelativeLayout contentlayout;
    @NonNull
    public final CardView cvNormalModule;
    @NonNull
    public final CardView cvStarModule;
    @NonNull
    public final ImageView imageIsfinish;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final PercentFrameLayout rootLayout;
    @NonNull
    public final UnitreportsLinearListView normalListView;
    @NonNull
    public final SimpleDraweeView reportHeadImage;
    @NonNull
    public final UnitreportsLinearListView starListView;
    @NonNull
    public final View temp;
    @NonNull
    public final PercentRelativeLayout templayout1;
    @NonNull
    public final View templine;
    @NonNull
    public final View templine1;
    @NonNull
    public final TextView temptxt;
    @NonNull
    public final TextView temptxt0;
    @NonNull
    public final TextView temptxt1;
    @NonNull
    public final TextView temptxt2;
    @NonNull
    public final TextView txtChange;
    @NonNull
    public final TextView txtFinishTime;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtUsername;

    public UnitreportsStudentReportActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If any mapped id is missing from the inflated tree, its slot is left null. The matching
        // field is then null despite @NonNull, and nothing checks for this here.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnReportShare = (Button) bindings[21];
        this.contentlayout = (PercentRelativeLayout) bindings[1];
        this.cvNormalModule = (CardView) bindings[16];
        this.cvStarModule = (CardView) bindings[11];
        this.imageIsfinish = (ImageView) bindings[8];
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (PercentFrameLayout) bindings[0];
        // The root at bindings[0] loses its layout tag. A second call to bind() on it would fail
        // the tag check and throw.
        this.rootLayout.setTag(null);
        this.normalListView = (UnitreportsLinearListView) bindings[20];
        this.reportHeadImage = (SimpleDraweeView) bindings[5];
        this.starListView = (UnitreportsLinearListView) bindings[15];
        // temp, templine and templine1 are cast to plain View, so any widget class in the layout
        // satisfies these casts.
        this.temp = (View) bindings[7];
        this.templayout1 = (PercentRelativeLayout) bindings[6];
        this.templine = (View) bindings[14];
        this.templine1 = (View) bindings[19];
        this.temptxt = (TextView) bindings[12];
        this.temptxt0 = (TextView) bindings[18];
        this.temptxt1 = (TextView) bindings[13];
        this.temptxt2 = (TextView) bindings[17];
        this.txtChange = (TextView) bindings[4];
        this.txtFinishTime = (TextView) bindings[10];
        this.txtTitle = (TextView) bindings[2];
        this.txtUsername = (TextView) bindings[9];
        // Called after every field is assigned, so anyone who retrieves the binding from the root
        // finds a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, so 1 is the sole "everything dirty" value after construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while the flag is nonzero. Before any executeBindings runs after
            // construction, that value is 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id, including ids this layout does not declare, because there
        // are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so this always returns false and never schedules
        // work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes the pass idempotent. If invalidateAll runs
            // concurrently, it either lands before this and is cleared or lands after this and
            // stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static UnitreportsStudentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is given the parent and attachToRoot unchanged, so attaching
        // follows LayoutInflater rules for that parent.
        return (UnitreportsStudentReportActivityBinding)DataBindingUtil.<UnitreportsStudentReportActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_student_report_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and handed straight to bind, which checks the
        // root tag before constructing the binding.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_student_report_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UnitreportsStudentReportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnitreportsStudentReportActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this layout's name and the _0 suffix is accepted;
        // anything else throws RuntimeException showing the tag it found.
        if (!"layout/unitreports_student_report_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsStudentReportActivityBinding(bindingComponent, view);
    }
}
