/*
 * View binding for the bookread_activity_main layout. It exposes typed references to the page
 * widget, the bottom and right menus, the shade view, the top gallery and the content areas. It
 * also owns the binding of the toolbar included inside the content LinearLayout. The static block
 * tells mapBindings which of the nine slots come from view ids and which from the include. The
 * constructor then casts each slot to its field. No variables are declared, so a rebind only
 * clears its own flag and runs the toolbar binding.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.king.percent.support.PercentFrameLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadBottomMenu;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadPageWidget;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadRightMenu;

public class BookreadActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BookReadBottomMenu bookreadMainBottom;
    public final LinearLayout bookreadMainContent;
    public final BookReadPageWidget bookreadMainPageWidget;
    public final BookReadRightMenu bookreadMainRight;
    public final View bookreadMainShadeview;
    public final Gallery bookreadMainTop;
    public final PercentFrameLayout bookreadMainTopContent;
    private final PercentFrameLayout mboundView0;
    private final BookreadLayoutToolbarBinding mboundView1;
    private long mDirtyFlags;

    /**
     * Slot 0 is the root frame and slot 1 the content layout; both are located without ids, and
     * their tags are cleared afterwards. Slot 2 is the toolbar binding, and slots 3 to 8 come from
     * ids. mDirtyFlags starts at -1, but invalidateAll resets it to 1 at once and requests the
     * first rebind.
     */
    public BookreadActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bookreadMainBottom = (BookReadBottomMenu) bindings[5];
        this.bookreadMainContent = (LinearLayout) bindings[1];
        this.bookreadMainContent.setTag(null);
        this.bookreadMainPageWidget = (BookReadPageWidget) bindings[3];
        this.bookreadMainRight = (BookReadRightMenu) bindings[6];
        this.bookreadMainShadeview = (View) bindings[4];
        this.bookreadMainTop = (Gallery) bindings[8];
        this.bookreadMainTopContent = (PercentFrameLayout) bindings[7];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BookreadLayoutToolbarBinding) bindings[2];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks both this binding and the toolbar dirty before asking for a rebind, so the single
     * scheduled pass finds work in both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's flag or the toolbar's is set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        if (this.mboundView1.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner down, so the included toolbar binding uses the same lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then executes the toolbar binding. This binding
     * sets no view properties itself.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    /**
     * With a parent and an attach flag, inflation goes through DataBindingUtil.
     */
    @NonNull
    public static BookreadActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookreadActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((BookreadActivityMainBinding) (DataBindingUtil.<BookreadActivityMainBinding>inflate(inflater,
                com.king.sysclearning.R.layout.bookread_activity_main, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static BookreadActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then binds, so the tag check in bind applies.
     */
    @NonNull
    public static BookreadActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.bookread_activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static BookreadActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the layout marker string, e.g. a view inflated from
     * another layout. The RuntimeException names the tag it found.
     */
    @NonNull
    public static BookreadActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/bookread_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookreadActivityMainBinding(bindingComponent, view);
    }

    static {
        // Nine slots in all. The include inside slot 1's content layout fills slot 2 with a
        // bookread_layout_toolbar binding, and the ids below fill slots 3 to 8.
        IncludedLayouts includes = new IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"bookread_layout_toolbar"}, new int[]{2}, new int[]{com.zalrino.synstudy.primary.chinese.R.layout.bookread_layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bookread_main_pageWidget, 3);
        sViewsWithIds.put(R.id.bookread_main_shadeview, 4);
        sViewsWithIds.put(R.id.bookread_main_bottom, 5);
        sViewsWithIds.put(R.id.bookread_main_right, 6);
        sViewsWithIds.put(R.id.bookread_main_top_content, 7);
        sViewsWithIds.put(R.id.bookread_main_top, 8);
    }
}
