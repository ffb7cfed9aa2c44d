/*
 * Binds the main reading fragment layout: a RecyclerView of content above a bottom bar of three
 * percent-based panels for class production, start read and skill guide, each holding a button and
 * a label. The inflate and bind factories yield a tagged root, and the constructor fills twelve
 * slots through mapBindings and casts each into its field. With no includes and no variables, the
 * binding's only state is its dirty flag, which invalidateAll sets, hasPendingBindings tests and
 * executeBindings clears.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteReadMainFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibClassProduction;
    @NonNull
    public final ImageButton ibSkillGuide;
    @NonNull
    public final ImageButton ibStartRead;
    /**
     * Slot 0; kept private, with the child views reached through the public fields.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Bottom bar in slot 1, which contains the three panels at slots 2, 5 and 8.
     */
    @NonNull
    public final PercentLinearLayout pllBottom;
    @NonNull
    public final PercentRelativeLayout prlClassProduction;
    @NonNull
    public final PercentRelativeLayout prlSkillGuide;
    @NonNull
    public final PercentRelativeLayout prlStartRead;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvClassProduction;
    @NonNull
    public final TextView tvReadNums;
    @NonNull
    public final TextView tvSkillGuide;
    /**
     * Pending-rebind flag, shared across threads only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReadreciteReadMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 11 come from sViewsWithIds; with no includes, every
        // other slot is a plain view.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ibClassProduction = (ImageButton)bindings[3];
        this.ibSkillGuide = (ImageButton)bindings[9];
        this.ibStartRead = (ImageButton)bindings[6];
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // After mapping, the root's marker tag is cleared so that setRootTag can attach this
        // binding.
        this.rootLayout.setTag(null);
        this.pllBottom = (PercentLinearLayout)bindings[1];
        this.prlClassProduction = (PercentRelativeLayout)bindings[2];
        this.prlSkillGuide = (PercentRelativeLayout)bindings[8];
        this.prlStartRead = (PercentRelativeLayout)bindings[5];
        this.rvContent = (RecyclerView)bindings[11];
        this.tvClassProduction = (TextView)bindings[4];
        this.tvReadNums = (TextView)bindings[7];
        this.tvSkillGuide = (TextView)bindings[10];
        this.setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        // Only schedules the rebind; executeBindings runs later.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // There is no child binding, so a zero flag means nothing is pending.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true and nothing is stored, because the layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flag under the lock is all this pass does; no view values are
        // set here.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil; for a fragment, pass the container with attachToRoot
        // false and let the fragment manager attach the view.
        return (ReadreciteReadMainFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_read_main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflation followed by bind, so the root's tag must still match.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_read_main_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of readrecite_read_main_fragment passes; for example, a view from
        // readrecite_read_activity fails and throws.
        if (!"layout/readrecite_read_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteReadMainFragmentBinding(bindingComponent, view);
        }
    }

    static {
        // The fragment layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the layout: the bottom bar is 1, each panel is followed by its button
        // and label, and rv_content is last at 11.
        sViewsWithIds.put(R.id.pll_bottom, 1);
        sViewsWithIds.put(R.id.prl_class_production, 2);
        sViewsWithIds.put(R.id.ib_class_production, 3);
        sViewsWithIds.put(R.id.tv_class_production, 4);
        // The start-read panel pairs its button with tv_read_nums (slot 7) instead of a caption
        // label.
        sViewsWithIds.put(R.id.prl_start_read, 5);
        sViewsWithIds.put(R.id.ib_start_read, 6);
        sViewsWithIds.put(R.id.tv_read_nums, 7);
        sViewsWithIds.put(R.id.prl_skill_guide, 8);
        sViewsWithIds.put(R.id.ib_skill_guide, 9);
        sViewsWithIds.put(R.id.tv_skill_guide, 10);
        sViewsWithIds.put(R.id.rv_content, 11);
    }
}
