/*
 * Gives typed access to the twenty id-bearing views of the newwordcard_activity_pinyin layout,
 * built from a fresh inflation or from an existing view tree. Every static inflate or bind path
 * ends in the constructor. The constructor has the base class collect the views into a 21-slot
 * array using the id-to-slot table, then casts each slot into a final field. The layout binds no
 * variables, so the dirty-flag cycle only marks a pending rebind and later clears it, and nothing
 * is pushed into the views.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.VideoView;

import com.zalrino.synstudy.primary.chinese.R;

public class NewwordcardActivityPinyinBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 through 20, and the constructor reads them back by the same
     * numbers. For example, newwordcard_pinyin_kj goes to slot 16 and becomes newwordcardPinyinKj.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.newwordcard_pinyin_toolbar, 1);
        sViewsWithIds.put(R.id.newwordcard_pinyin_nextbtn, 2);
        sViewsWithIds.put(R.id.newwordcard_pinyin_scroll, 3);
        sViewsWithIds.put(R.id.newwordcard_pinyin_imgvideo, 4);
        sViewsWithIds.put(R.id.newwordcard_pinyin_topvideo, 5);
        sViewsWithIds.put(R.id.newwordcard_pinyin_topvideoimg, 6);
        sViewsWithIds.put(R.id.newwordcard_pinyin_topbtn, 7);
        sViewsWithIds.put(R.id.newwordcard_pinyin_topprg, 8);
        sViewsWithIds.put(R.id.newwordcard_pinyin_lay, 9);
        sViewsWithIds.put(R.id.newwordcard_pinyin_video, 10);
        sViewsWithIds.put(R.id.newwordcard_pinyin_txt, 11);
        sViewsWithIds.put(R.id.newwordcard_pinyin_txtprg, 12);
        sViewsWithIds.put(R.id.newwordcard_pinyin_play, 13);
        sViewsWithIds.put(R.id.newwordcard_pinyin_detail, 14);
        sViewsWithIds.put(R.id.newwordcard_pinyin_kjrow, 15);
        sViewsWithIds.put(R.id.newwordcard_pinyin_kj, 16);
        sViewsWithIds.put(R.id.newwordcard_pinyin_sdrow, 17);
        sViewsWithIds.put(R.id.newwordcard_pinyin_sd, 18);
        sViewsWithIds.put(R.id.newwordcard_pinyin_pjrow, 19);
        sViewsWithIds.put(R.id.newwordcard_pinyin_pjlay, 20);
    }
    /**
     * -1L has all 64 bits set, so the binding counts as pending from the moment it exists.
     * invalidateAll then narrows this to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final TableLayout newwordcardPinyinDetail;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout newwordcardPinyinImgvideo;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView newwordcardPinyinKj;
    @NonNull
    public final TableRow newwordcardPinyinKjrow;
    @NonNull
    public final com.king.percent.support.PercentFrameLayout newwordcardPinyinLay;
    @NonNull
    public final Button newwordcardPinyinNextbtn;
    @NonNull
    public final LinearLayout newwordcardPinyinPjlay;
    @NonNull
    public final ImageView newwordcardPinyinPjrow;
    @NonNull
    public final ImageView newwordcardPinyinPlay;
    @NonNull
    public final ScrollView newwordcardPinyinScroll;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView newwordcardPinyinSd;
    @NonNull
    public final TableRow newwordcardPinyinSdrow;
    @Nullable
    public final android.view.View newwordcardPinyinToolbar;
    @NonNull
    public final ImageButton newwordcardPinyinTopbtn;
    @NonNull
    public final ImageView newwordcardPinyinTopprg;
    @NonNull
    public final VideoView newwordcardPinyinTopvideo;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView newwordcardPinyinTopvideoimg;
    @NonNull
    public final com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView newwordcardPinyinTxt;
    @NonNull
    public final ImageView newwordcardPinyinTxtprg;
    @NonNull
    public final VideoView newwordcardPinyinVideo;

    public NewwordcardActivityPinyinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count: the root at 0 plus the 20 ids registered in the static table. If
        // these numbers and the casts below drift apart, a field would get the wrong view or the
        // cast would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's layout marker tag once the views have been mapped.
        this.mboundView0.setTag(null);
        this.newwordcardPinyinDetail = (android.widget.TableLayout) bindings[14];
        this.newwordcardPinyinImgvideo = (com.king.percent.support.PercentFrameLayout) bindings[4];
        this.newwordcardPinyinKj = (com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView) bindings[16];
        this.newwordcardPinyinKjrow = (android.widget.TableRow) bindings[15];
        this.newwordcardPinyinLay = (com.king.percent.support.PercentFrameLayout) bindings[9];
        this.newwordcardPinyinNextbtn = (android.widget.Button) bindings[2];
        this.newwordcardPinyinPjlay = (LinearLayout) bindings[20];
        this.newwordcardPinyinPjrow = (android.widget.ImageView) bindings[19];
        this.newwordcardPinyinPlay = (android.widget.ImageView) bindings[13];
        this.newwordcardPinyinScroll = (android.widget.ScrollView) bindings[3];
        this.newwordcardPinyinSd = (com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView) bindings[18];
        this.newwordcardPinyinSdrow = (android.widget.TableRow) bindings[17];
        this.newwordcardPinyinToolbar = (android.view.View) bindings[1];
        this.newwordcardPinyinTopbtn = (android.widget.ImageButton) bindings[7];
        this.newwordcardPinyinTopprg = (android.widget.ImageView) bindings[8];
        this.newwordcardPinyinTopvideo = (VideoView) bindings[5];
        this.newwordcardPinyinTopvideoimg = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.newwordcardPinyinTxt = (com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView) bindings[11];
        this.newwordcardPinyinTxtprg = (android.widget.ImageView) bindings[12];
        this.newwordcardPinyinVideo = (VideoView) bindings[10];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock and then asks the base class to schedule
     * executeBindings. The lock keeps this write from interleaving with the read-and-clear in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between construction or invalidateAll and
     * the next executeBindings.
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
     * This layout declares no variables, so the value is not stored anywhere, yet the method
     * returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so the empty switch falls through and every change is
     * reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags under the lock, after which hasPendingBindings returns
     * false. The layout has no expressions, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates into an optional parent using the default binding component.
     */
    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource, attaches it to root only when attachToRoot is
        // true, and returns the typed binding.
        return android.databinding.DataBindingUtil.<NewwordcardActivityPinyinBinding>inflate(inflater, com.king.sysclearning.R.layout.newwordcard_activity_pinyin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag is
        // checked before construction.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.newwordcard_activity_pinyin, null, false), bindingComponent);
    }
    @NonNull
    public static NewwordcardActivityPinyinBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's marker string. Any other tag, null
     * included, throws RuntimeException with the tag in its message.
     */
    @NonNull
    public static NewwordcardActivityPinyinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newwordcard_activity_pinyin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewwordcardActivityPinyinBinding(bindingComponent, view);
    }
}
