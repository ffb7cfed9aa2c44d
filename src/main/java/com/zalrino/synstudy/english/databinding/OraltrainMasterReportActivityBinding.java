/*
 * Gives typed access to the thirty identified views of the report layout: header texts and images,
 * a group of text fields and a line, a centre layout with its texts, a list, an empty-state layout
 * and a further image. A static table gives each view id a slot. The constructor has the library
 * walk the inflated tree into an array of 31 and casts each slot to its field. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag that invalidateAll sets.
 * The inflate overloads and bind produce instances; bind works only for a root tagged for this
 * layout.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainMasterReportActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout contentlayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final PercentFrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final PercentRelativeLayout nothingLayout;
    @NonNull
    public final ImageView reportIvBack;
    @NonNull
    public final ImageView reportIvRule;
    @NonNull
    public final TextView reportTxtBook;
    @NonNull
    public final TextView reportTxtCatalog;
    @NonNull
    public final TextView reportTxtTitle;
    @NonNull
    public final ImageView temp1;
    @NonNull
    public final TextView tempCenterBest;
    @NonNull
    public final PercentRelativeLayout tempCenterLayout;
    @NonNull
    public final TextView tempCenterName;
    @NonNull
    public final TextView tempCenterScreening;
    @NonNull
    public final TextView templeft1;
    @NonNull
    public final TextView templeft2;
    @NonNull
    public final TextView templeft3;
    @NonNull
    public final TextView templeft4;
    @NonNull
    public final TextView templeft5;
    @NonNull
    public final View templine;
    @NonNull
    public final TextView tempright1;
    @NonNull
    public final TextView tempright2;
    @NonNull
    public final TextView tempright3;
    @NonNull
    public final TextView txtAvgscore;
    @NonNull
    public final TextView txtClassAllscore;
    @NonNull
    public final TextView txtClasslevel;
    @NonNull
    public final TextView txtClasssize;
    @NonNull
    public final TextView txtClasssubmitsize;
    @NonNull
    public final TextView txtExcellentRate;
    @NonNull
    public final TextView txtGoodRate;
    @NonNull
    public final TextView txtPassRate;

    static {
        sIncludes = null;
        // Ids take slots 1 to 30 in the order put here. Slot 0 is the root, found by its layout
        // tag, so the array size below is 30 + 1 = 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentlayout, 1);
        sViewsWithIds.put(R.id.report_txt_title, 2);
        sViewsWithIds.put(R.id.report_iv_back, 3);
        sViewsWithIds.put(R.id.report_iv_rule, 4);
        sViewsWithIds.put(R.id.report_txt_book, 5);
        sViewsWithIds.put(R.id.report_txt_catalog, 6);
        // templine is read as a plain View, so whatever view type the layout has at slot 7 casts
        // without error.
        sViewsWithIds.put(R.id.templine, 7);
        sViewsWithIds.put(R.id.templeft1, 8);
        sViewsWithIds.put(R.id.templeft2, 9);
        sViewsWithIds.put(R.id.templeft3, 10);
        sViewsWithIds.put(R.id.templeft4, 11);
        sViewsWithIds.put(R.id.tempright1, 12);
        sViewsWithIds.put(R.id.tempright2, 13);
        sViewsWithIds.put(R.id.tempright3, 14);
        sViewsWithIds.put(R.id.txt_class_allscore, 15);
        sViewsWithIds.put(R.id.txt_avgscore, 16);
        // templeft5 takes slot 17, after the score fields, not next to templeft1 to templeft4 at
        // slots 8 to 11. Slots follow this put order, not the names.
        sViewsWithIds.put(R.id.templeft5, 17);
        sViewsWithIds.put(R.id.txt_classsize, 18);
        sViewsWithIds.put(R.id.txt_classsubmitsize, 19);
        sViewsWithIds.put(R.id.txt_classlevel, 20);
        sViewsWithIds.put(R.id.txt_excellent_rate, 21);
        sViewsWithIds.put(R.id.txt_good_rate, 22);
        sViewsWithIds.put(R.id.txt_pass_rate, 23);
        sViewsWithIds.put(R.id.tempCenterLayout, 24);
        sViewsWithIds.put(R.id.tempCenterScreening, 25);
        sViewsWithIds.put(R.id.tempCenterName, 26);
        sViewsWithIds.put(R.id.tempCenterBest, 27);
        sViewsWithIds.put(R.id.listView, 28);
        sViewsWithIds.put(R.id.nothing_layout, 29);
        // Only this id comes from com.king.sysclearning.R; every other id here uses the imported
        // R. The layout resource below also comes from com.king.sysclearning.R.
        sViewsWithIds.put(com.king.sysclearning.R.id.temp1, 30);
    }

    public OraltrainMasterReportActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // Every bit is set, which keeps the binding pending until invalidateAll, at the end of the
        // constructor, sets the flags to 1.
        this.mDirtyFlags = -1;
        // The fields below are assigned in name order, not slot order, so each index must match
        // the slot in the static table. For example, listView is 28 and nothingLayout is 29.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.contentlayout = (PercentRelativeLayout) bindings[1];
        this.listView = (ListView) bindings[28];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        // Clearing the layout tag on the root leaves it free for setRootTag, which attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.nothingLayout = (PercentRelativeLayout) bindings[29];
        this.reportIvBack = (ImageView) bindings[3];
        this.reportIvRule = (ImageView) bindings[4];
        this.reportTxtBook = (TextView) bindings[5];
        this.reportTxtCatalog = (TextView) bindings[6];
        this.reportTxtTitle = (TextView) bindings[2];
        this.temp1 = (ImageView) bindings[30];
        this.tempCenterBest = (TextView) bindings[27];
        this.tempCenterLayout = (PercentRelativeLayout) bindings[24];
        this.tempCenterName = (TextView) bindings[26];
        this.tempCenterScreening = (TextView) bindings[25];
        this.templeft1 = (TextView) bindings[8];
        this.templeft2 = (TextView) bindings[9];
        this.templeft3 = (TextView) bindings[10];
        this.templeft4 = (TextView) bindings[11];
        this.templeft5 = (TextView) bindings[17];
        this.templine = (View) bindings[7];
        this.tempright1 = (TextView) bindings[12];
        this.tempright2 = (TextView) bindings[13];
        this.tempright3 = (TextView) bindings[14];
        this.txtAvgscore = (TextView) bindings[16];
        this.txtClassAllscore = (TextView) bindings[15];
        this.txtClasslevel = (TextView) bindings[20];
        this.txtClasssize = (TextView) bindings[18];
        this.txtClasssubmitsize = (TextView) bindings[19];
        this.txtExcellentRate = (TextView) bindings[21];
        this.txtGoodRate = (TextView) bindings[22];
        this.txtPassRate = (TextView) bindings[23];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings and is only read or
        // written under this lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks for a rebind outside the lock. The later executeBindings call is what sets the
        // flags back to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or after invalidateAll, until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any id is reported as handled though nothing is stored, since this layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; with no variables there are no expressions to evaluate into the
     * views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this binding type.
        return (OraltrainMasterReportActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_master_report_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are dropped, then routes
        // through bind for the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_master_report_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. A null or other tag throws, and the message
        // names the tag that was found.
        if ("layout/oraltrain_master_report_activity_0".equals(view.getTag())) {
            return new OraltrainMasterReportActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
