/*
 * Holds direct references to the views of the pointread_main_activity layout, so callers reach
 * them as fields instead of searching by id. Every static inflate and bind overload ends in the
 * constructor, either directly or through DataBindingUtil, and the root view must carry this
 * layout's tag. The constructor walks the view tree once with mapBindings, using the id-to-slot
 * table built in the static block, then casts each slot into its field. The dirty-flag methods
 * keep the ViewDataBinding rebind cycle running, but the layout binds no expressions, so a rebind
 * only clears mDirtyFlags.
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
 * Binding for pointread_main_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PointreadMainActivityBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts to create bindings for.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 37 must stay distinct and below the array size of 38 passed to mapBindings.
        // Adding an id means giving it slot 38 and raising that size to 39.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_diandu_translate, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.mode_layout, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.catalogue_list, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.catalogue_img, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_title, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_btn, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_back, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.rvp_reading_page, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.view_list, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.view_list1, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.gallery, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.ltview, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_close, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_notic, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_px, 15);
        sViewsWithIds.put(com.king.sysclearning.R.id.sb_detail_play_progress, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_1, 17);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_2, 18);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_3, 19);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgview_dj, 20);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgview_dy, 21);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgview_fd, 22);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgview_zc, 23);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_yun, 24);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_fanyi, 25);
        sViewsWithIds.put(com.king.sysclearning.R.id.mTogBtn, 26);
        sViewsWithIds.put(com.king.sysclearning.R.id.view_bg, 27);
        sViewsWithIds.put(com.king.sysclearning.R.id.body_layout, 28);
        sViewsWithIds.put(com.king.sysclearning.R.id.layout_sudu, 29);
        sViewsWithIds.put(com.king.sysclearning.R.id.layout_fanyi, 30);
        sViewsWithIds.put(com.king.sysclearning.R.id.layout_h, 31);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_yd, 32);
        sViewsWithIds.put(com.king.sysclearning.R.id.fd_notic_layout, 33);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_notic, 34);
        sViewsWithIds.put(com.king.sysclearning.R.id.img_pz, 35);
        sViewsWithIds.put(com.king.sysclearning.R.id.gif_after, 36);
        sViewsWithIds.put(com.king.sysclearning.R.id.gif_before, 37);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout bodyLayout;
    @NonNull
    public final android.widget.Button btnNotic;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout catalogueImg;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout catalogueList;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout fdNoticLayout;
    @NonNull
    public final android.widget.Gallery gallery;
    @NonNull
    public final xl.kings.gif.ExtGifImageView gifAfter;
    @NonNull
    public final xl.kings.gif.ExtGifImageView gifBefore;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageButton imgBtn;
    @NonNull
    public final android.widget.ImageView imgPx;
    @NonNull
    public final android.widget.ImageView imgPz;
    @NonNull
    public final android.widget.ImageView imgYd;
    @NonNull
    public final android.widget.ImageView imgYun;
    @NonNull
    public final android.widget.ImageView imgviewDj;
    @NonNull
    public final android.widget.ImageView imgviewDy;
    @NonNull
    public final android.widget.ImageView imgviewFd;
    @NonNull
    public final android.widget.ImageView imgviewZc;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout layoutFanyi;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout layoutH;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout layoutSudu;
    @NonNull
    public final android.widget.ExpandableListView ltview;
    @NonNull
    public final android.widget.ToggleButton mTogBtn;
    /**
     * The root view sits in slot 0 because of its layout tag, not because of an id, and callers
     * reach it through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout modeLayout;
    @NonNull
    public final com.zalrino.synstudy.english.function.pointread.PointreadPageWidget rvpReadingPage;
    @NonNull
    public final android.widget.SeekBar sbDetailPlayProgress;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvDianduTranslate;
    @NonNull
    public final android.widget.TextView tvFanyi;
    @NonNull
    public final android.widget.TextView tvNotic;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewBg;
    @NonNull
    public final android.widget.Button viewList;
    @NonNull
    public final android.widget.Button viewList1;

    /**
     * The root must already carry this layout's tag. The 0 passed to super means no observable
     * fields are tracked, which is why onFieldChange has nothing to react to.
     */
    public PointreadMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root and its descendants once and fills 38 slots: slot 0 gets the root, and slots
        // 1 to 37 get the views whose ids appear in sViewsWithIds. A slot whose id is not found in
        // the layout stays null, and the @NonNull field read from it would then hold null.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Each cast relies on the layout declaring that view with this class or a subclass. A
        // mismatch throws ClassCastException while the binding is being built.
        this.bodyLayout = (com.king.percent.support.PercentRelativeLayout) bindings[28];
        this.btnNotic = (android.widget.Button) bindings[14];
        this.catalogueImg = (com.king.percent.support.PercentRelativeLayout) bindings[4];
        this.catalogueList = (com.king.percent.support.PercentRelativeLayout) bindings[3];
        this.fdNoticLayout = (com.king.percent.support.PercentRelativeLayout) bindings[33];
        this.gallery = (android.widget.Gallery) bindings[11];
        this.gifAfter = (xl.kings.gif.ExtGifImageView) bindings[36];
        this.gifBefore = (xl.kings.gif.ExtGifImageView) bindings[37];
        this.ibBack = (android.widget.ImageButton) bindings[7];
        this.imgBtn = (android.widget.ImageButton) bindings[6];
        this.imgPx = (android.widget.ImageView) bindings[15];
        this.imgPz = (android.widget.ImageView) bindings[35];
        this.imgYd = (android.widget.ImageView) bindings[32];
        this.imgYun = (android.widget.ImageView) bindings[24];
        this.imgviewDj = (android.widget.ImageView) bindings[20];
        this.imgviewDy = (android.widget.ImageView) bindings[21];
        this.imgviewFd = (android.widget.ImageView) bindings[22];
        this.imgviewZc = (android.widget.ImageView) bindings[23];
        this.layoutFanyi = (com.king.percent.support.PercentRelativeLayout) bindings[30];
        this.layoutH = (com.king.percent.support.PercentRelativeLayout) bindings[31];
        this.layoutSudu = (com.king.percent.support.PercentRelativeLayout) bindings[29];
        this.ltview = (android.widget.ExpandableListView) bindings[12];
        this.mTogBtn = (android.widget.ToggleButton) bindings[26];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root. After this, the root no longer passes the tag check
        // in bind, so calling this class's bind a second time on the same view throws.
        this.mboundView0.setTag(null);
        this.modeLayout = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.rvpReadingPage = (com.zalrino.synstudy.english.function.pointread.PointreadPageWidget) bindings[8];
        this.sbDetailPlayProgress = (android.widget.SeekBar) bindings[16];
        this.tv1 = (android.widget.TextView) bindings[17];
        this.tv2 = (android.widget.TextView) bindings[18];
        this.tv3 = (android.widget.TextView) bindings[19];
        this.tvClose = (android.widget.TextView) bindings[13];
        this.tvDianduTranslate = (android.widget.TextView) bindings[1];
        this.tvFanyi = (android.widget.TextView) bindings[25];
        this.tvNotic = (android.widget.TextView) bindings[34];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.viewBg = (android.view.View) bindings[27];
        this.viewList = (android.widget.Button) bindings[9];
        this.viewList1 = (android.widget.Button) bindings[10];
        // Stores this binding on the root view so it can later be looked up from that view, for
        // example by DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled. It also replaces
        // the all-ones starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, 0x1, under the same lock that executeBindings takes. It then asks
     * the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has zeroed the flags. For example,
     * right after the constructor mDirtyFlags is 0x1, so this returns true until the scheduled
     * rebind runs.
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
     * The layout declares no variables, so nothing is stored. Any variableId with any value, null
     * included, gets true back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because super was given a count of 0 observable fields and none are ever
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags as one step under the lock, so an invalidateAll racing with this
     * call cannot be half applied. With no expressions, no view is updated afterwards.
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
     * Supplies DataBindingUtil's default component. Passing a parent lets the inflated root take
     * its layout params from that parent.
     */
    @NonNull
    public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, looks up the binding for its resource id and builds
     * this class. It adds the root to root only when attachToRoot is true.
     */
    @NonNull
    public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PointreadMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.pointread_main_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the parentless overload below, with the default component.
     */
    @NonNull
    public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is not attached and gets no
     * layout params from a parent. It then goes through the tag check in bind.
     */
    @NonNull
    public static PointreadMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.pointread_main_activity, null, false), bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static PointreadMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout name with the _0 suffix, which is the tag on
     * this layout's root. Any other view, an untagged view or a root that is already bound gets a
     * RuntimeException that shows the tag it found.
     */
    @NonNull
    public static PointreadMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/pointread_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PointreadMainActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
