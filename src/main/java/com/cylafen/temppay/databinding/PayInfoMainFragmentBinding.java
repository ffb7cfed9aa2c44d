/*
 * Binds the pay_info_main_fragment layout to typed references for its root and 18 id-bearing
 * views, with no data variables. The bind paths and the inflater-only inflate build the object
 * directly through the constructor, which has mapBindings walk the view tree into a 19-slot array
 * indexed by sViewsWithIds and then casts each slot into a field. The parent-aware inflate hands
 * construction to DataBindingUtil instead. One dirty-flag word, guarded by synchronizing on this,
 * is set by invalidateAll and cleared by executeBindings, and that is the whole rebind cycle,
 * since no view content is written here.
 */
package com.cylafen.temppay.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalrino.english.tempay.pay.PayLinSpecListView;

public class PayInfoMainFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is absent because it
     * belongs to the root. The ids come from two different R classes, and every slot number here
     * must match the index cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cylafen.temppay.R.id.prl_act, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.banner_active, 2);
        sViewsWithIds.put(com.cylafen.temppay.R.id.space, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.payinfo_content, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_to_select_class, 5);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_to_select_img, 6);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_to_select, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.selected_class, 8);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yxspace_pace, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.lv_goods, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_clear_account, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.tips_account, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_account_money, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_to_account, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_pay_notice, 15);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yh_pay_notify_content, 16);
        sViewsWithIds.put(com.cylafen.temppay.R.id.xx, 17);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yh_change_content, 18);
    }
    // views
    @NonNull
    public final com.youth.banner.Banner bannerActive;
    /**
     * Slot 10, typed as PayLinSpecListView; if the layout puts another view class at that id, the
     * constructor's cast throws ClassCastException.
     */
    @NonNull
    public final PayLinSpecListView lvGoods;
    /**
     * Slot 0, kept private, so other code reaches the root only through getRoot() inherited from
     * ViewDataBinding.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout payinfoContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlAct;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlClearAccount;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPayNotice;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlToSelectClass;
    @NonNull
    public final android.widget.TextView selectedClass;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final android.widget.TextView tipsAccount;
    @NonNull
    public final android.widget.TextView tipsToSelect;
    @NonNull
    public final android.widget.ImageView tipsToSelectImg;
    @NonNull
    public final android.widget.TextView tvAccountMoney;
    @NonNull
    public final android.widget.TextView tvToAccount;
    @NonNull
    public final android.widget.ImageView xx;
    @NonNull
    public final android.widget.TextView yhChangeContent;
    @NonNull
    public final android.widget.TextView yhPayNotifyContent;
    @NonNull
    public final android.view.View yxspacePace;

    /**
     * Pending-work bits. Starting at -1L (every bit set) makes hasPendingBindings true from
     * construction; invalidateAll narrows it to 0x1L and executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root already inflated from this layout. The 0 passed to super is the count of
     * observed local fields, matching onFieldChange, which reacts to nothing.
     */
    public PayInfoMainFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 19 slots: the root at 0 plus the 18 registered ids at 1 through 18. A new view id needs
        // this count raised, a map entry and a cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bannerActive = (com.youth.banner.Banner) bindings[2];
        this.lvGoods = (PayLinSpecListView) bindings[10];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's tag after mapping, so passing this same view to bind again fails its
        // tag check and throws.
        this.rootLayout.setTag(null);
        this.payinfoContent = (com.king.percent.support.PercentRelativeLayout) bindings[4];
        this.prlAct = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.prlClearAccount = (com.king.percent.support.PercentRelativeLayout) bindings[11];
        this.prlPayNotice = (com.king.percent.support.PercentRelativeLayout) bindings[15];
        this.prlToSelectClass = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.selectedClass = (android.widget.TextView) bindings[8];
        this.space = (android.view.View) bindings[3];
        this.tipsAccount = (android.widget.TextView) bindings[12];
        this.tipsToSelect = (android.widget.TextView) bindings[7];
        this.tipsToSelectImg = (android.widget.ImageView) bindings[6];
        this.tvAccountMoney = (android.widget.TextView) bindings[13];
        this.tvToAccount = (android.widget.TextView) bindings[14];
        this.xx = (android.widget.ImageView) bindings[17];
        this.yhChangeContent = (android.widget.TextView) bindings[18];
        this.yhPayNotifyContent = (android.widget.TextView) bindings[16];
        this.yxspacePace = (android.view.View) bindings[9];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1L and the 0x1L from invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every id and value, stores nothing and reports success, since this binding
            // has no variable fields.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock; no view is touched, and
        // hasPendingBindings stays false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PayInfoMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource comes from com.king.sysclearning.R rather than this package's R.
        return android.databinding.DataBindingUtil.<PayInfoMainFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.pay_info_main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayInfoMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the layout's root gets no
        // parent-derived layout params, then goes through bind and its tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.pay_info_main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static PayInfoMainFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoMainFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string passes; a null tag also fails,
        // giving the message "view tag isn't correct on view:null".
        if (!"layout/pay_info_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayInfoMainFragmentBinding(bindingComponent, view);
    }
}
