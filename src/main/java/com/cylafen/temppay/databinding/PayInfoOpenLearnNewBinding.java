/*
 * Binds the pay_info_open_learn_new layout to typed references for its root and 32 id-bearing
 * views, without data variables. The bind paths and the inflater-only inflate call the
 * constructor, which has mapBindings fill a 33-slot array from the view tree using the id-to-slot
 * table in sViewsWithIds and then casts each slot into a public field. The parent-aware inflate
 * hands construction to DataBindingUtil instead. Rebinding state is a single flag word shared
 * under this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without writing to any view.
 */
package com.cylafen.temppay.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PayInfoOpenLearnNewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. The root is always slot 0, so numbering starts at 1;
     * ids are drawn from both com.cylafen.temppay.R and com.king.sysclearning.R, and each slot
     * must agree with the index cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.cylafen.temppay.R.id.prl_op_bar, 1);
        sViewsWithIds.put(com.cylafen.temppay.R.id.selected_image, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_feedback_back, 3);
        sViewsWithIds.put(com.cylafen.temppay.R.id.selected_class_image, 4);
        sViewsWithIds.put(com.cylafen.temppay.R.id.ss, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.payinfo_content, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_to_select_class, 7);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_to_select_img, 8);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_to_select, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.selected_class, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_yxcontent, 11);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yxcontent, 12);
        sViewsWithIds.put(com.cylafen.temppay.R.id.prl_to_select_activation, 13);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_to_select_activation, 14);
        sViewsWithIds.put(com.cylafen.temppay.R.id.to_select_activation, 15);
        sViewsWithIds.put(com.cylafen.temppay.R.id.prl_paycontent, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.paycontent, 17);
        sViewsWithIds.put(com.king.sysclearning.R.id.usetime, 18);
        sViewsWithIds.put(com.king.sysclearning.R.id.usemoney, 19);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_freeprice, 20);
        sViewsWithIds.put(com.cylafen.temppay.R.id.prl_yhcontent, 21);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yhcontent, 22);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yh_tips_to_select_img, 23);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_pay_notice, 24);
        sViewsWithIds.put(com.cylafen.temppay.R.id.xx, 25);
        sViewsWithIds.put(com.cylafen.temppay.R.id.yh_change_content, 26);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_clear_account, 27);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tips_yh, 28);
        sViewsWithIds.put(com.cylafen.temppay.R.id.tv_already_yh, 29);
        sViewsWithIds.put(com.king.sysclearning.R.id.tips_account, 30);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_account_money, 31);
        // Slot 32 is the highest, which is why the constructor asks mapBindings for 33 slots.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_to_account, 32);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibFeedbackBack;
    /**
     * Slot 0, private; outside code gets the root through getRoot() from ViewDataBinding.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView paycontent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout payinfoContent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlClearAccount;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlOpBar;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPayNotice;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlPaycontent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlToSelectActivation;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlToSelectClass;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlYhcontent;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlYxcontent;
    @NonNull
    public final android.widget.TextView selectedClass;
    /**
     * Slot 4, typed as Fresco's SimpleDraweeView; the layout view at that id must be of that class
     * or the constructor's cast fails.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView selectedClassImage;
    @NonNull
    public final android.widget.ImageView selectedImage;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout ss;
    @NonNull
    public final android.widget.TextView tipsAccount;
    @NonNull
    public final android.widget.TextView tipsToSelect;
    /**
     * Slot 14, declared as ImageView, so the layout view at that id must be an ImageView for
     * construction to succeed.
     */
    @NonNull
    public final android.widget.ImageView tipsToSelectActivation;
    @NonNull
    public final android.widget.ImageView tipsToSelectImg;
    @NonNull
    public final android.widget.TextView tipsYh;
    @NonNull
    public final android.widget.TextView toSelectActivation;
    @NonNull
    public final android.widget.TextView tvAccountMoney;
    @NonNull
    public final android.widget.TextView tvAlreadyYh;
    @NonNull
    public final android.widget.TextView tvFreeprice;
    @NonNull
    public final android.widget.TextView tvToAccount;
    @NonNull
    public final android.widget.TextView usemoney;
    @NonNull
    public final android.widget.TextView usetime;
    @NonNull
    public final android.widget.ImageView xx;
    @NonNull
    public final android.widget.TextView yhChangeContent;
    @NonNull
    public final android.widget.ImageView yhTipsToSelectImg;
    @NonNull
    public final android.widget.TextView yhcontent;
    @NonNull
    public final android.widget.TextView yxcontent;

    /**
     * Starts with every bit set (-1L) so the binding reports pending work before any call;
     * invalidateAll later sets only 0x1L and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root must already be inflated from this layout. The 0 given to super means no observable
     * fields are tracked, consistent with onFieldChange returning false.
     */
    public PayInfoOpenLearnNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 33 = root slot 0 + the 32 ids mapped above. Adding a view id means raising this count,
        // adding a table entry and adding a cast with the same index.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.ibFeedbackBack = (android.widget.ImageButton) bindings[3];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the root's tag after mapping means a second bind on this view no longer sees
        // the marker string and throws.
        this.rootLayout.setTag(null);
        this.paycontent = (android.widget.TextView) bindings[17];
        this.payinfoContent = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.prlClearAccount = (com.king.percent.support.PercentRelativeLayout) bindings[27];
        this.prlOpBar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.prlPayNotice = (com.king.percent.support.PercentRelativeLayout) bindings[24];
        this.prlPaycontent = (com.king.percent.support.PercentRelativeLayout) bindings[16];
        this.prlToSelectActivation = (com.king.percent.support.PercentRelativeLayout) bindings[13];
        this.prlToSelectClass = (com.king.percent.support.PercentRelativeLayout) bindings[7];
        this.prlYhcontent = (com.king.percent.support.PercentRelativeLayout) bindings[21];
        this.prlYxcontent = (com.king.percent.support.PercentRelativeLayout) bindings[11];
        this.selectedClass = (android.widget.TextView) bindings[10];
        // Each assignment casts the slot whose number the table above gave that id; a mismatch
        // between index and view type would raise ClassCastException here.
        this.selectedClassImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.selectedImage = (android.widget.ImageView) bindings[2];
        this.ss = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.tipsAccount = (android.widget.TextView) bindings[30];
        this.tipsToSelect = (android.widget.TextView) bindings[9];
        this.tipsToSelectActivation = (android.widget.ImageView) bindings[14];
        this.tipsToSelectImg = (android.widget.ImageView) bindings[8];
        this.tipsYh = (android.widget.TextView) bindings[28];
        this.toSelectActivation = (android.widget.TextView) bindings[15];
        this.tvAccountMoney = (android.widget.TextView) bindings[31];
        this.tvAlreadyYh = (android.widget.TextView) bindings[29];
        this.tvFreeprice = (android.widget.TextView) bindings[20];
        this.tvToAccount = (android.widget.TextView) bindings[32];
        this.usemoney = (android.widget.TextView) bindings[19];
        this.usetime = (android.widget.TextView) bindings[18];
        this.xx = (android.widget.ImageView) bindings[25];
        this.yhChangeContent = (android.widget.TextView) bindings[26];
        this.yhTipsToSelectImg = (android.widget.ImageView) bindings[23];
        this.yhcontent = (android.widget.TextView) bindings[22];
        this.yxcontent = (android.widget.TextView) bindings[12];
        // Attaches this binding to the root view so it can be found from that view afterwards.
        setRootTag(root);
        // Leaves the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Updated under the same lock that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; true from construction on until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // There are no variables to hold, so every id is accepted, discarded and reported as
            // set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock and does nothing else; views keep whatever the
        // layout and callers gave them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the other two bindings, this layout resource comes from com.cylafen.temppay.R.
        return android.databinding.DataBindingUtil.<PayInfoOpenLearnNewBinding>inflate(inflater, com.cylafen.temppay.R.layout.pay_info_open_learn_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to supply layout params, and reuses bind so the tag
        // check still applies.
        return bind(inflater.inflate(com.cylafen.temppay.R.layout.pay_info_open_learn_new, null, false), bindingComponent);
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayInfoOpenLearnNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with a null tag, with a
        // RuntimeException naming the tag found.
        if (!"layout/pay_info_open_learn_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayInfoOpenLearnNewBinding(bindingComponent, view);
    }
}
