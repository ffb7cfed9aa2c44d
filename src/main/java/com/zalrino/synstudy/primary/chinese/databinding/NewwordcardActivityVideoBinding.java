/*
 * Gives typed access to seven id-bearing views of the newwordcard_activity_video layout. These are
 * a toolbar, an image container, a voice button, a detail container and two text views. Every
 * inflate or bind overload funnels into the constructor, which maps views into an 8-slot array and
 * casts each slot into a field. No variables or expressions are bound, so the dirty flag only
 * records that a rebind is pending.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.chinese.R;

public class NewwordcardActivityVideoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 by view id, with slot 0 reserved for the root. For example,
     * newwordcard_zc_zuoci lands in slot 6 and is read into newwordcardZcZuoci.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.newwordcard_detail_toolbar, 1);
        sViewsWithIds.put(R.id.newwordcard_detail_contentlay, 2);
        sViewsWithIds.put(R.id.newwordcard_detail_content_img, 3);
        sViewsWithIds.put(R.id.newwordcard_detail_voicebtn, 4);
        sViewsWithIds.put(R.id.newwordcard_detail_detailLay, 5);
        sViewsWithIds.put(R.id.newwordcard_zc_zuoci, 6);
        sViewsWithIds.put(R.id.newwordcard_zc_zaoju, 7);
    }
    /**
     * Starts with all bits set so a rebind counts as pending; it becomes 1 after invalidateAll and
     * 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView newwordcardDetailContentImg;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout newwordcardDetailContentlay;
    @NonNull
    public final LinearLayout newwordcardDetailDetailLay;
    @Nullable
    public final android.view.View newwordcardDetailToolbar;
    @NonNull
    public final ImageButton newwordcardDetailVoicebtn;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView newwordcardZcZaoju;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView newwordcardZcZuoci;

    public NewwordcardActivityVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven ids in the table above. The casts below rely on this
        // exact numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removes the root's layout marker tag after mapping.
        this.mboundView0.setTag(null);
        this.newwordcardDetailContentImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.newwordcardDetailContentlay = (com.king.percent.support.PercentFrameLayout) bindings[2];
        this.newwordcardDetailDetailLay = (LinearLayout) bindings[5];
        this.newwordcardDetailToolbar = (android.view.View) bindings[1];
        this.newwordcardDetailVoicebtn = (ImageButton) bindings[4];
        this.newwordcardZcZaoju = (com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView) bindings[7];
        this.newwordcardZcZuoci = (com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView) bindings[6];
        // Ties this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty bit is written under the instance lock so it cannot interleave with the
     * read-and-clear in executeBindings, then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings resets the flags.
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
     * The layout has no variables, so nothing is stored, yet every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The empty switch tracks no observable fields, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only consumes the dirty flags, which makes hasPendingBindings false, because there are no
     * view expressions to apply.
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
    public static NewwordcardActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only informs layout parameters and the view is not
        // added to it.
        return android.databinding.DataBindingUtil.<NewwordcardActivityVideoBinding>inflate(inflater, com.king.sysclearning.R.layout.newwordcard_activity_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the tag through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.newwordcard_activity_video, null, false), bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityVideoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view's tag is exactly this layout's marker string, which
     * rejects views from other layouts and untagged views.
     */
    @NonNull
    public static NewwordcardActivityVideoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newwordcard_activity_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewwordcardActivityVideoBinding(bindingComponent, view);
    }
}
