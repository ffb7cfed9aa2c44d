/*
 * Gives typed access to the eleven views of the picturebook_introduce_activity layout: the root,
 * two image views, a cover image and seven text views. Every static inflate and bind method ends
 * in the constructor. The constructor fills an 11-slot array from the view tree and copies each
 * slot into a field. The binding keeps no variables, and its rebind cycle only moves mDirtyFlags
 * between nonzero and zero.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class PicturebookIntroduceActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding reports pending work from the moment it is built; invalidateAll
     * later sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView picturebookIntroduceBack;
    @NonNull
    public final SimpleDraweeView picturebookIntroduceImg;
    @NonNull
    public final TextView picturebookIntroduceImgContent;
    @NonNull
    public final TextView picturebookIntroduceImgTitle;
    @NonNull
    public final TextView picturebookIntroduceLesson;
    @NonNull
    public final ImageView picturebookIntroduceShare;
    @NonNull
    public final TextView picturebookIntroduceSign;
    @NonNull
    public final TextView picturebookIntroduceStudyBegin;
    @NonNull
    public final TextView picturebookIntroduceStudyNumber;
    @NonNull
    public final TextView picturebookIntroduceStudyTime;
    @NonNull
    private final PercentRelativeLayout mboundView0;

    static {
        // Slot numbers run from 1 to 10 after the root's slot 0; for example,
        // picturebook_introduce_study_begin gets 10, which is why the array below has 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picturebook_introduce_back, 1);
        sViewsWithIds.put(R.id.picturebook_introduce_share, 2);
        sViewsWithIds.put(R.id.picturebook_introduce_img, 3);
        sViewsWithIds.put(R.id.picturebook_introduce_img_title, 4);
        sViewsWithIds.put(R.id.picturebook_introduce_img_content, 5);
        sViewsWithIds.put(R.id.picturebook_introduce_sign, 6);
        sViewsWithIds.put(R.id.picturebook_introduce_lesson, 7);
        sViewsWithIds.put(R.id.picturebook_introduce_study_time, 8);
        sViewsWithIds.put(R.id.picturebook_introduce_study_number, 9);
        sViewsWithIds.put(R.id.picturebook_introduce_study_begin, 10);
    }

    public PicturebookIntroduceActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 11 covers slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The root is read from slot 0 and cast to PercentRelativeLayout, so the layout's root
        // must be of that type or the cast throws.
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Drops the layout tag from the root now that mapping has consumed it.
        this.mboundView0.setTag(null);
        this.picturebookIntroduceBack = (ImageView) bindings[1];
        this.picturebookIntroduceImg = (SimpleDraweeView) bindings[3];
        this.picturebookIntroduceImgContent = (TextView) bindings[5];
        this.picturebookIntroduceImgTitle = (TextView) bindings[4];
        this.picturebookIntroduceLesson = (TextView) bindings[7];
        this.picturebookIntroduceShare = (ImageView) bindings[2];
        this.picturebookIntroduceSign = (TextView) bindings[6];
        // Slots are read by number, not in field order, and each cast must match the view at that
        // id; for example, bindings[10] must be a TextView.
        this.picturebookIntroduceStudyBegin = (TextView) bindings[10];
        this.picturebookIntroduceStudyNumber = (TextView) bindings[9];
        this.picturebookIntroduceStudyTime = (TextView) bindings[8];
        // Links this binding to the root view so it can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag while holding the lock, then requests the rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports true for -1 or 1 and false only after executeBindings has stored 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The only work a rebind does is zeroing the flag, because no view takes bound values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, which is then cast to this
        // class.
        return (PicturebookIntroduceActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.picturebook_introduce_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then wraps the view through bind, so the same tag check
        // runs as for an existing view.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.picturebook_introduce_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicturebookIntroduceActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; a null or different tag goes to the
        // exception.
        if ("layout/picturebook_introduce_activity_0".equals(view.getTag())) {
            return new PicturebookIntroduceActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns false because no observable fields are tracked, so a field change never causes a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
