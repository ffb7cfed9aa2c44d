/*
 * Binds exercise53_player_activity, a LinearLayout root holding a title label, three text labels,
 * a seek bar, an image and a control image, and exposes them as public fields. A static id-to-slot
 * map drives mapBindings, and the constructor casts slots 1 to 7 to their widget types, so the
 * map, the slot count and the casts must agree. There are no variables or observable fields. State
 * changes only through invalidateAll and executeBindings, which set and clear a dirty bit under
 * the binding's lock.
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
 * Binding for exercise53_player_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class Exercise53PlayerActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts, not field order. For example,
        // exercise53_player_txt_progress is 1 and toolTitle is 7, and the constructor reads them
        // back by those numbers.
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_txt_progress, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_txt_allprogress, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_txt_dowork, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_seekbar, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_image, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.exercise53_player_player_control, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.toolTitle, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView exercise53PlayerImage;
    @NonNull
    public final android.widget.ImageView exercise53PlayerPlayerControl;
    @NonNull
    public final android.widget.SeekBar exercise53PlayerSeekbar;
    @NonNull
    public final android.widget.TextView exercise53PlayerTxtAllprogress;
    @NonNull
    public final android.widget.TextView exercise53PlayerTxtDowork;
    @NonNull
    public final android.widget.TextView exercise53PlayerTxtProgress;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView toolTitle;

    public Exercise53PlayerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 = the root in slot 0 plus the seven mapped ids in slots 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slots 5 and 6 are both cast to ImageView, so the layout must use ImageView or a subclass
        // for exercise53_player_image and exercise53_player_player_control.
        this.exercise53PlayerImage = (android.widget.ImageView) bindings[5];
        this.exercise53PlayerPlayerControl = (android.widget.ImageView) bindings[6];
        this.exercise53PlayerSeekbar = (android.widget.SeekBar) bindings[4];
        // Slots 1 to 3 and 7 are TextView casts. A Button also passes, since Button extends
        // TextView.
        this.exercise53PlayerTxtAllprogress = (android.widget.TextView) bindings[2];
        this.exercise53PlayerTxtDowork = (android.widget.TextView) bindings[3];
        this.exercise53PlayerTxtProgress = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker tag after mapping, so it is not left on the view.
        this.mboundView0.setTag(null);
        this.toolTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Runs after every field is assigned, so the queued rebind never sees a partly built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones value from the field initializer is replaced by the single bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses when it clears the flags, so the
            // answer reflects the latest completed write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the clearing has an effect. The layout has no expressions, so no view is
            // updated on a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static Exercise53PlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Exercise53PlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root before the binding is
        // returned.
        return DataBindingUtil.<Exercise53PlayerActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.exercise53_player_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Exercise53PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Exercise53PlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without parent layout parameters, then relies on bind for the tag
        // check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise53_player_activity, null, false), bindingComponent);
    }

    @NonNull
    public static Exercise53PlayerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Exercise53PlayerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root inflated from exercise_dialog_err_msg has tag
        // layout/exercise_dialog_err_msg_0, so passing it here throws with that tag in the
        // message.
        if (!"layout/exercise53_player_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Exercise53PlayerActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
