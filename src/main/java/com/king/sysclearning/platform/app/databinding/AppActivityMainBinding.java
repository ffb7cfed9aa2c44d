/*
 * Binds the main activity layout by finding its root frame layout plus 37 views by resource id and
 * exposing them as public final fields; the layout has no bound expressions. The static
 * sViewsWithIds table, filled once when the class loads, decides which slot of the mapped array
 * each id lands in, and the constructor casts each slot to its field's view type. Every inflate
 * and bind overload reaches the constructor, and bind first checks the root's layout tag.
 * Afterwards mDirtyFlags, guarded by the object's lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.king.sysclearning.platform.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppActivityMainBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The numbers here must match the indexes read back in the constructor; for example the
        // view with id contentPanel goes to slot 1 and is read as bindings[1] into the
        // contentPanel field.
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.contentPanel, 1);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.bgListView, 2);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.recyclerView, 3);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.main_bg_top_cloud, 4);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.topPanel, 5);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.app_activity_main_head, 6);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.app_activity_head_image, 7);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.rtl_after_achool, 8);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.sdv_after_achool, 9);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_after_achool_message, 10);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.rtl_work, 11);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.sdv_work, 12);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_work_message, 13);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.rtl_act, 14);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.sdv_act, 15);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_act_message, 16);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.bottomPanel, 17);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.subject, 18);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastLayout, 19);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastLayout1, 20);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.imgTopLayout, 21);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastImgLayout, 22);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.line1, 23);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_know, 24);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tvSkip, 25);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastLayout2, 26);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.vipTopLayout, 27);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.imgVIP, 28);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.line2, 29);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_know1, 30);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tvSkip1, 31);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastLayout3, 32);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.toastLayoutSubject, 33);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.imgDown, 34);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tvToast3, 35);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tv_know2, 36);
        sViewsWithIds.put(com.king.sysclearning.platform.app.R.id.tvSkip2, 37);
    }

    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView appActivityHeadImage;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout appActivityMainHead;
    /**
     * Filled from slot 2. The cast requires the view with id bgListView to be this list view
     * class, otherwise the constructor throws ClassCastException.
     */
    @NonNull
    public final com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView bgListView;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout bottomPanel;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout contentPanel;
    @NonNull
    public final android.widget.ImageView imgDown;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout imgTopLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgVIP;
    @NonNull
    public final android.widget.ImageView line1;
    @NonNull
    public final android.widget.ImageView line2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mainBgTopCloud;
    /**
     * Slot 0, the inflated root itself. It is private, and callers reach the root through the base
     * class's getRoot.
     */
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mRootLayout;
    /**
     * Slot 3, typed as the app's own AppMainRecyclerView, so the layout must use that class for
     * the recyclerView id.
     */
    @NonNull
    public final com.king.sysclearning.platform.app.ui.main.AppMainRecyclerView recyclerView;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rtlAct;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rtlAfterAchool;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rtlWork;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvAct;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvAfterAchool;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvWork;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView subject;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout toastImgLayout;
    /**
     * The toastLayout, toastLayout1, toastLayout2 and toastLayout3 fields come from slots 19, 20,
     * 26 and 32, so field order here does not follow slot order.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout toastLayout;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout toastLayout1;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout toastLayout2;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout toastLayout3;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout toastLayoutSubject;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout topPanel;
    @NonNull
    public final android.widget.TextView tvActMessage;
    @NonNull
    public final android.widget.TextView tvAfterAchoolMessage;
    /**
     * tvKnow, tvKnow1 and tvKnow2 come from slots 24, 30 and 36, and tvSkip, tvSkip1 and tvSkip2
     * from 25, 31 and 37; each field follows its id name, not a position in the layout.
     */
    @NonNull
    public final android.widget.TextView tvKnow;
    @NonNull
    public final android.widget.TextView tvKnow1;
    @NonNull
    public final android.widget.TextView tvKnow2;
    @NonNull
    public final android.widget.TextView tvSkip;
    @NonNull
    public final android.widget.TextView tvSkip1;
    @NonNull
    public final android.widget.TextView tvSkip2;
    @NonNull
    public final android.widget.TextView tvToast3;
    @NonNull
    public final android.widget.TextView tvWorkMessage;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout vipTopLayout;
    /**
     * All 64 bits are set at first. Later writes store only 1 (invalidateAll) or 0
     * (executeBindings), so nonzero means work is pending.
     */
    private long mDirtyFlags = -1L;

    public AppActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 38 is the array length: the root plus the 37 ids in sViewsWithIds. A slot whose id is
        // not found in the inflated tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.appActivityHeadImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.appActivityMainHead = (com.king.percent.support.PercentFrameLayout) bindings[6];
        this.bgListView = (com.cylafen.kinsun.ui.core.widget.CylafenCoreUnSpecListView) bindings[2];
        this.bottomPanel = (com.king.percent.support.PercentFrameLayout) bindings[17];
        this.contentPanel = (com.king.percent.support.PercentFrameLayout) bindings[1];
        this.imgDown = (android.widget.ImageView) bindings[34];
        this.imgTopLayout = (com.king.percent.support.PercentRelativeLayout) bindings[21];
        this.imgVIP = (com.facebook.drawee.view.SimpleDraweeView) bindings[28];
        this.line1 = (android.widget.ImageView) bindings[23];
        this.line2 = (android.widget.ImageView) bindings[29];
        this.mainBgTopCloud = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mRootLayout = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it, so calling bind on this root
        // a second time fails the tag check and throws.
        this.mRootLayout.setTag(null);
        this.recyclerView = (com.king.sysclearning.platform.app.ui.main.AppMainRecyclerView) bindings[3];
        this.rtlAct = (com.king.percent.support.PercentRelativeLayout) bindings[14];
        this.rtlAfterAchool = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.rtlWork = (com.king.percent.support.PercentRelativeLayout) bindings[11];
        this.sdvAct = (com.facebook.drawee.view.SimpleDraweeView) bindings[15];
        this.sdvAfterAchool = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.sdvWork = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        this.subject = (com.facebook.drawee.view.SimpleDraweeView) bindings[18];
        this.toastImgLayout = (com.king.percent.support.PercentFrameLayout) bindings[22];
        this.toastLayout = (com.king.percent.support.PercentRelativeLayout) bindings[19];
        this.toastLayout1 = (com.king.percent.support.PercentRelativeLayout) bindings[20];
        this.toastLayout2 = (com.king.percent.support.PercentRelativeLayout) bindings[26];
        this.toastLayout3 = (com.king.percent.support.PercentRelativeLayout) bindings[32];
        this.toastLayoutSubject = (com.king.percent.support.PercentRelativeLayout) bindings[33];
        this.topPanel = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.tvActMessage = (android.widget.TextView) bindings[16];
        this.tvAfterAchoolMessage = (android.widget.TextView) bindings[10];
        this.tvKnow = (android.widget.TextView) bindings[24];
        this.tvKnow1 = (android.widget.TextView) bindings[30];
        this.tvKnow2 = (android.widget.TextView) bindings[36];
        this.tvSkip = (android.widget.TextView) bindings[25];
        this.tvSkip1 = (android.widget.TextView) bindings[31];
        this.tvSkip2 = (android.widget.TextView) bindings[37];
        this.tvToast3 = (android.widget.TextView) bindings[35];
        this.tvWorkMessage = (android.widget.TextView) bindings[13];
        this.vipTopLayout = (com.king.percent.support.PercentRelativeLayout) bindings[27];
        // Links this binding to the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the scheduled
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind lets the base class schedule executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. With sIncludes null there are no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variable id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock clears the pending state. The copy in
        // dirtyFlags is not read again, because no view here takes a bound value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @NonNull
    public static AppActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag, then binds
        // the inflated root to this class.
        return android.databinding.DataBindingUtil.<AppActivityMainBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false returns the layout's root detached, and
        // its layout_ attributes are not turned into layout params.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainBinding bind(@NonNull android.view.View view) {
        // Uses the default component set on DataBindingUtil, which is null when none was set.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag ties the view to the app_activity_main layout. A root from any other
        // layout, or one already bound here, throws with its current tag in the message.
        if (!"layout/app_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainBinding(bindingComponent, view);
    }
}
