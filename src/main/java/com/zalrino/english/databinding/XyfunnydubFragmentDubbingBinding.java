/*
 * Gives typed access to the views of the dubbing-screen layout. A static table tells mapBindings
 * which slot each view id goes to, and the constructor casts every slot into a field. Each inflate
 * and bind factory ends in that constructor, and bind checks the root's layout tag first. No
 * variables are declared, so the dirty-flag methods only record and clear a pending rebind.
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

public class XyfunnydubFragmentDubbingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 9 are taken and slot 0 stays
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final xl.kings.gif.ExtGifImageView egivRecordGif;
    @NonNull
    public final ImageButton ibRecord;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlBottom;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDialog;
    @NonNull
    public final TextView tvPreview;
    @NonNull
    public final TextView tvPreviewTitle;
    @NonNull
    public final TextView tvRemain;
    @NonNull
    public final TextView tvRemainTitle;
    @NonNull
    public final XyFunnydubViewPager vpDialog;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prl_dialog, 1);
        sViewsWithIds.put(R.id.vp_dialog, 2);
        sViewsWithIds.put(R.id.prl_bottom, 3);
        sViewsWithIds.put(R.id.egiv_record_gif, 4);
        sViewsWithIds.put(R.id.ib_record, 5);
        sViewsWithIds.put(R.id.tv_remain, 6);
        sViewsWithIds.put(R.id.tv_remain_title, 7);
        sViewsWithIds.put(R.id.tv_preview, 8);
        sViewsWithIds.put(R.id.tv_preview_title, 9);
    }

    public XyfunnydubFragmentDubbingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 10 slots, nine from sViewsWithIds plus the root in slot 0; the view
        // with R.id.ib_record, for example, lands in slot 5 and is read back as ibRecord. A view
        // of another type in that slot makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.egivRecordGif = (xl.kings.gif.ExtGifImageView) bindings[4];
        this.ibRecord = (ImageButton) bindings[5];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the root's layout tag means this root fails the tag check in bind afterwards,
        // so it cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.prlBottom = (com.king.percent.support.PercentRelativeLayout) bindings[3];
        this.prlDialog = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvPreview = (TextView) bindings[8];
        this.tvPreviewTitle = (TextView) bindings[9];
        this.tvRemain = (TextView) bindings[6];
        this.tvRemainTitle = (TextView) bindings[7];
        this.vpDialog = (XyFunnydubViewPager) bindings[2];
        setRootTag(root);
        // Runs after every field is set; it marks the binding dirty, so hasPendingBindings is true
        // until executeBindings runs.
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
            // Any set bit counts as pending; the flags only return to 0 inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted: neither variableId nor variable is read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps an invalidateAll from another
        // thread from being lost between the two; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.king.sysclearning.R under root, attaching
        // it only when attachToRoot is true, and returns its binding.
        return android.databinding.DataBindingUtil.<XyfunnydubFragmentDubbingBinding>inflate(inflater, com.king.sysclearning.R.layout.xyfunnydub_fragment_dubbing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then goes through bind, so the fresh root must
        // still pass the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyfunnydub_fragment_dubbing, null, false), bindingComponent);
    }
    @NonNull
    public static XyfunnydubFragmentDubbingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XyfunnydubFragmentDubbingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other layout's tag fails here and throws, with the found tag in the
        // message.
        if (!"layout/xyfunnydub_fragment_dubbing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyfunnydubFragmentDubbingBinding(bindingComponent, view);
    }
}
