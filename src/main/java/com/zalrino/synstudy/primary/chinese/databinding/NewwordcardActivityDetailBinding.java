/*
 * Binds the newwordcard_activity_detail layout: a PercentRelativeLayout root holding a toolbar, a
 * next button and a scrolling content area with a VideoView, a play image and text views, none of
 * which receive bound values. sViewsWithIds turns each view ID into a slot in the array that
 * mapBindings fills. The constructor casts each slot into a public final field, so callers reach
 * the views without lookups. The inflate and bind entry points lead into the constructor, which
 * ends by marking the single dirty flag and requesting a rebind; executeBindings then only clears
 * the flags.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView;

public class NewwordcardActivityDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the index the constructor casts below; changing one without
        // the other casts the wrong view.
        sViewsWithIds.put(R.id.newwordcard_detail_toolbar, 1);
        sViewsWithIds.put(R.id.newwordcard_detail_nextBtn, 2);
        sViewsWithIds.put(R.id.newwordcard_detail_scroll, 3);
        sViewsWithIds.put(R.id.newwordcard_detail_contentlay, 4);
        sViewsWithIds.put(R.id.newwordcard_detail_centerlay, 5);
        sViewsWithIds.put(R.id.newwordcard_detail_pylay, 6);
        sViewsWithIds.put(R.id.newwordcard_detail_contral, 7);
        sViewsWithIds.put(R.id.newwordcard_detail_wz, 8);
        sViewsWithIds.put(R.id.newwordcard_detail_wz_txt, 9);
        sViewsWithIds.put(R.id.newwordcard_detail_progress, 10);
        sViewsWithIds.put(R.id.newwordcard_detail_wz_play, 11);
        sViewsWithIds.put(R.id.newwordcard_detail_bh, 12);
        sViewsWithIds.put(R.id.newwordcard_detail_detailLay, 13);
        sViewsWithIds.put(R.id.newwordcard_detail_bushou, 14);
        sViewsWithIds.put(R.id.newwordcard_detail_jiegou, 15);
        sViewsWithIds.put(R.id.newwordcard_detail_zuoci, 16);
        sViewsWithIds.put(R.id.newwordcard_detail_zaoju, 17);
    }

    public final TextView newwordcardDetailBh;

    public final TextView newwordcardDetailBushou;

    public final PercentRelativeLayout newwordcardDetailCenterlay;

    public final PercentLinearLayout newwordcardDetailContentlay;

    public final PercentFrameLayout newwordcardDetailContral;

    public final LinearLayout newwordcardDetailDetailLay;

    public final PcfuncTextView newwordcardDetailJiegou;

    public final Button newwordcardDetailNextBtn;

    public final ImageView newwordcardDetailProgress;

    public final LinearLayout newwordcardDetailPylay;

    public final ScrollView newwordcardDetailScroll;

    /**
     * Declared nullable and typed only as View, so callers should check for null and cast before
     * using it as a toolbar.
     */
    @Nullable
    public final View newwordcardDetailToolbar;

    public final VideoView newwordcardDetailWz;

    public final ImageView newwordcardDetailWzPlay;

    public final PcfuncTextView newwordcardDetailWzTxt;

    public final PcfuncTextView newwordcardDetailZaoju;

    public final PcfuncTextView newwordcardDetailZuoci;

    @NonNull
    private final PercentRelativeLayout mboundView0;

    /**
     * All bits are set at creation, so hasPendingBindings is true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewwordcardActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots cover the root plus the 17 mapped IDs; for example, newwordcard_detail_wz was
        // given slot 8, so bindings[8] is read back as the VideoView.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        this.mboundView0 = ((PercentRelativeLayout)bindings[0]);
        // Clears the layout tag that bind checked, once the root is captured.
        this.mboundView0.setTag(null);
        this.newwordcardDetailBh = ((TextView)bindings[12]);
        this.newwordcardDetailBushou = ((TextView)bindings[14]);
        this.newwordcardDetailCenterlay = ((PercentRelativeLayout)bindings[5]);
        this.newwordcardDetailContentlay = ((PercentLinearLayout)bindings[4]);
        this.newwordcardDetailContral = ((PercentFrameLayout)bindings[7]);
        this.newwordcardDetailDetailLay = ((LinearLayout)bindings[13]);
        this.newwordcardDetailJiegou = ((PcfuncTextView)bindings[15]);
        this.newwordcardDetailNextBtn = ((Button)bindings[2]);
        this.newwordcardDetailProgress = ((ImageView)bindings[10]);
        this.newwordcardDetailPylay = ((LinearLayout)bindings[6]);
        this.newwordcardDetailScroll = ((ScrollView)bindings[3]);
        // Only cast to View, so any view type carrying this ID fits here.
        this.newwordcardDetailToolbar = (View) bindings[1];
        this.newwordcardDetailWz = ((VideoView)bindings[8]);
        this.newwordcardDetailWzPlay = ((ImageView)bindings[11]);
        this.newwordcardDetailWzTxt = ((PcfuncTextView)bindings[9]);
        this.newwordcardDetailZaoju = ((PcfuncTextView)bindings[17]);
        this.newwordcardDetailZuoci = ((PcfuncTextView)bindings[16]);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 0x1, replacing the initial all-ones value; requestRebind is called
            // after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables exist, so each id falls through and true is still returned.
        switch(variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so false is returned and a change never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means an invalidateAll that overlaps this call either lands
            // before the clear or leaves its flag set for the next pass; the copy itself goes
            // unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate entry points

    @NonNull
    public static NewwordcardActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root
        // before building this binding.
        return (NewwordcardActivityDetailBinding)DataBindingUtil.<NewwordcardActivityDetailBinding>inflate(inflater, com.king.sysclearning.R.layout.newwordcard_activity_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attach is false, so no parent layout params are applied; the view
        // then passes through the tag check in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.newwordcard_activity_detail, null, false), bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise a RuntimeException reports
        // the tag found, which may be null.
        if (!"layout/newwordcard_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewwordcardActivityDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
