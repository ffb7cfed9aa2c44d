/*
 * Exposes eight views of the main activity layout, seven as public fields and the root as a
 * private one: a back button, three text views, two containers and an XyFunnydubViewPager. The
 * constructor fills them from one mapBindings pass and then schedules a first rebind. Inflate
 * overloads either inflate under a parent through DataBindingUtil or inflate detached and call
 * bind, which rejects a root lacking this layout's tag.
 */
package com.zalrino.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager;

public class XyfunnydubMainActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlVideolist;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rlFunnydubTopBar;
    @NonNull
    public final TextView tvMyRecord;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideoTitle;
    @NonNull
    public final XyFunnydubViewPager vpVideolist;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_funnydub_topBar takes slot 1 and vp_videolist slot 7; the other ids fill 2 to 6 in
        // listed order.
        sViewsWithIds.put(R.id.rl_funnydub_topBar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_my_record, 4);
        sViewsWithIds.put(R.id.tv_video_title, 5);
        sViewsWithIds.put(R.id.prl_videolist, 6);
        sViewsWithIds.put(R.id.vp_videolist, 7);
    }

    public XyfunnydubMainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover seven ids and the root; vpVideolist, for instance, is cast from slot 7
        // as the table set it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // With the tag removed, handing this root to bind again throws instead of building a
        // second binding.
        this.mboundView0.setTag(null);
        this.prlVideolist = (com.king.percent.support.PercentRelativeLayout) bindings[6];
        this.rlFunnydubTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvMyRecord = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.tvVideoTitle = (TextView) bindings[5];
        this.vpVideolist = (XyFunnydubViewPager) bindings[7];
        setRootTag(root);
        // Puts the binding into its pending state right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1; either is nonzero, so both count as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, such as 1 after invalidateAll, and false once
            // executeBindings has zeroed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every call: true comes back for any id, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a field change, so observed objects cannot trigger a rebind here.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes read-and-reset one step against invalidateAll; after it the binding
            // has no pending work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout from com.king.sysclearning.R through DataBindingUtil, under root and
        // attached only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<XyfunnydubMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent LayoutParams are built, then checks and binds
        // the root in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_main_activity, null, false), bindingComponent);
    }
    @NonNull
    public static XyfunnydubMainActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubMainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's string, including null, stops here with a
        // RuntimeException naming the found tag.
        if (!"layout/xyfunnydub_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubMainActivityBinding(bindingComponent, view);
    }
}
