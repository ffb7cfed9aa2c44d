/*
 * Wraps an inflated oraltrain_details_item5_lay tree and hands out its six views as final fields.
 * Every factory ends in the constructor: the inflate overloads either go through
 * DataBindingUtil.inflate, or inflate with no parent and pass the view to bind, and bind accepts
 * only a root whose tag is the layout's marker string. The constructor maps the views once and
 * marks the binding dirty; executeBindings only clears that mark, because the layout has no
 * variables or observed fields.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

/**
 * Binds oraltrain_details_item5_lay: its root and the views found by id, with no variables and no includes.
 */
public class OraltrainDetailsItem5LayBinding extends ViewDataBinding {

    /**
     * Filled from slot 0 of the mapped array, which is the root view passed to the constructor.
     */
    public final PercentRelativeLayout oraltrainItem5Lay;
    public final TextView oraltrainItem5Question;
    public final TextView oraltrainItem5QuestionDescribe;
    public final TextView oraltrainItem5Text;
    public final SimpleDraweeView oraltrainItem5Img;
    public final TextView oraltrainItem5List;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending; it starts at -1 (all bits set), and the constructor's
     * call to invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {

        sViewsWithIds.put(R.id.oraltrain_item5_question, 1);
        sViewsWithIds.put(R.id.oraltrain_item5_question_describe, 2);
        sViewsWithIds.put(R.id.oraltrain_item5_text, 3);
        sViewsWithIds.put(R.id.oraltrain_item5_img, 4);
        sViewsWithIds.put(R.id.oraltrain_item5_list, 5);
    }

    public OraltrainDetailsItem5LayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        // The 6 slots hold the root at 0 and the views with ids at 1 to 5.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.oraltrainItem5Lay = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping, so a second bind on this same
        // view fails the tag check and throws.
        this.oraltrainItem5Lay.setTag(null);
        this.oraltrainItem5Question = (TextView) bindings[1];
        this.oraltrainItem5QuestionDescribe = (TextView) bindings[2];
        this.oraltrainItem5Text = (TextView) bindings[3];
        this.oraltrainItem5Img = (SimpleDraweeView) bindings[4];
        this.oraltrainItem5List = (TextView) bindings[5];
        // Records this binding on the root view so the view can be traced back to it later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks the base class to schedule executeBindings; hasPendingBindings stays true until
        // that run resets the flags to 0.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole job here: there are no variables whose values would
            // go into views, and hasPendingBindings now returns false.
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app's default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainDetailsItem5LayBinding) DataBindingUtil.inflate(inflater, com.zalrino.synstudy.english.R.layout.oraltrain_details_item5_lay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent; bind then checks its tag.
        return bind(inflater.inflate(com.zalrino.synstudy.english.R.layout.oraltrain_details_item5_lay, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsItem5LayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails equals, as does a root that was already bound once, since the
        // constructor cleared its tag.
        if ("layout/oraltrain_details_item5_lay_0".equals(view.getTag())) {
            return new OraltrainDetailsItem5LayBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        return variableSet;
    }
}
