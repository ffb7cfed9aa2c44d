/*
 * Gives typed, final fields for every view in the personal page layout, so callers never search
 * the tree for them. The static inflate and bind factories all end in the constructor, which walks
 * the view tree once through mapBindings and casts each slot to its field. No variables or
 * expressions are declared, so the binding cycle only moves a long dirty mask: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it. The fields never change after
 * construction.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

public class PersonFragmentPersonalBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts that need their own binding, so mapBindings
     * gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentPanel, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.ib_personal_center_back, 2);
        sViewsWithIds.put(R.id.rl_message, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.iv_point, 5);
        sViewsWithIds.put(R.id.iv_personal_center_head, 6);
        sViewsWithIds.put(R.id.personal_nickname_layout, 7);
        sViewsWithIds.put(R.id.tv_personal_center_name, 8);
        sViewsWithIds.put(R.id.iv_personal_edit, 9);
        sViewsWithIds.put(R.id.pll_english_invite, 10);
        sViewsWithIds.put(R.id.tv_personal_invite_num, 11);
        sViewsWithIds.put(R.id.layout_personal_invite, 12);
        sViewsWithIds.put(R.id.personal_invite_word, 13);
        sViewsWithIds.put(R.id.personal_invite_word_add, 14);
        sViewsWithIds.put(R.id.lv_personal_center_content, 15);
        sViewsWithIds.put(R.id.guide_layout, 16);
        sViewsWithIds.put(R.id.mask_top, 17);
        sViewsWithIds.put(R.id.guide_btn, 18);
        sViewsWithIds.put(R.id.icon_point, 19);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout contentPanel;
    @NonNull
    public final TextView guideBtn;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout guideLayout;
    @NonNull
    public final ImageButton ibPersonalCenterBack;
    @NonNull
    public final ImageView iconPoint;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterHead;
    @NonNull
    public final ImageView ivPersonalEdit;
    @NonNull
    public final ImageView ivPoint;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout layoutPersonalInvite;
    @NonNull
    public final android.support.v7.widget.RecyclerView lvPersonalCenterContent;
    @NonNull
    public final View maskTop;
    @NonNull
    public final TextView personalInviteWord;
    @NonNull
    public final ImageView personalInviteWordAdd;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout personalNicknameLayout;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout pllEnglishInvite;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final TextView tvPersonalCenterName;
    @NonNull
    public final TextView tvPersonalInviteNum;

    /**
     * The layout's root, taken from slot 0; it is private because callers reach the root through
     * getRoot().
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The size 20 passed to mapBindings is the 19 mapped ids plus the root in slot 0. Each cast
     * must match the view class the layout declares for that id, or construction fails with a
     * ClassCastException.
     */
    public PersonFragmentPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting -1 sets all 64 bits, so the binding counts as pending even before invalidateAll
        // narrows the mask to bit 0.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.contentPanel = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.guideBtn = (TextView) bindings[18];
        this.guideLayout = (com.king.percent.support.PercentRelativeLayout) bindings[16];
        this.ibPersonalCenterBack = (ImageButton) bindings[2];
        this.iconPoint = (ImageView) bindings[19];
        this.ivMessage = (ImageView) bindings[4];
        this.ivPersonalCenterHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.ivPersonalEdit = (ImageView) bindings[9];
        this.ivPoint = (ImageView) bindings[5];
        this.layoutPersonalInvite = (com.king.percent.support.PercentLinearLayout) bindings[12];
        this.lvPersonalCenterContent = (android.support.v7.widget.RecyclerView) bindings[15];
        this.maskTop = (View) bindings[17];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag after bind has checked it. Passing the same view to bind
        // again then fails that check.
        this.mboundView0.setTag(null);
        this.personalInviteWord = (TextView) bindings[13];
        this.personalInviteWordAdd = (ImageView) bindings[14];
        this.personalNicknameLayout = (com.king.percent.support.PercentLinearLayout) bindings[7];
        this.pllEnglishInvite = (com.king.percent.support.PercentLinearLayout) bindings[10];
        this.rlMessage = (RelativeLayout) bindings[3];
        this.tvPersonalCenterName = (TextView) bindings[8];
        this.tvPersonalInviteNum = (TextView) bindings[11];
        // Stores this binding on the root view, so the binding can be found from the view later.
        setRootTag(root);
        // Marks the binding pending and schedules the first pass of executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock, because the mask can be touched from the thread that calls
     * this and from the one that runs executeBindings. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. For example, the mask is 1 right after construction and
     * true is returned; after executeBindings it is 0 and false is returned.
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
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the mask under the lock. With no expressions to apply, its only effect is
     * to clear the pending state that hasPendingBindings reports.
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
    public static PersonFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation and the tag check happen inside DataBindingUtil.inflate. When attachToRoot is
     * true, the new view is added to root.
     */
    @NonNull
    public static PersonFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalBinding)DataBindingUtil.<PersonFragmentPersonalBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
     * against a parent. The result then goes through bind and its tag check.
     */
    @NonNull
    public static PersonFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_personal, null, false), bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view other than an unbound root of this layout throws a RuntimeException whose message
     * carries the tag found. An already bound root has a null tag and is refused the same way.
     */
    @NonNull
    public static PersonFragmentPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonFragmentPersonalBinding(bindingComponent, view);
    }
}
