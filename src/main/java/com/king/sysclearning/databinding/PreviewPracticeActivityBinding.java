/*
 * Holds typed references to the ten id-tagged views of a preview_practice_activity screen, among
 * them image buttons, a Button, several TextViews and a PreviewLinearListView, plus the private
 * root LinearLayout. A view enters the binding through inflate or bind, and every path reaches the
 * constructor, which asks mapBindings for an eleven-slot array and copies each slot into its
 * field. The slot for each id is fixed once in the static table and reused as the index in the
 * constructor, so both must change together. A rebind only clears the lock-guarded dirty flags, as
 * nothing is bound to data.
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
 * Binding for preview_practice_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PreviewPracticeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 10 in the order listed; slot 0 is reserved for the root that
        // mapBindings always places first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_btn_next, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_btn_next_module, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_listview, 3);
        // The index and question texts sit in slots 4 and 5, which the constructor reads back to
        // fill previewPracticeTxtIndex and previewPracticeTxtQuestion.
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_txt_index, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_txt_question, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_txt_watchvideo, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_txt_studysentences, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_next_left, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_next_right, 9);
        // The study-words text takes slot 10, the largest, so the array passed to mapBindings
        // needs at least eleven entries.
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_practice_txt_studywords, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView previewPracticeBtnNext;
    @NonNull
    public final android.widget.Button previewPracticeBtnNextModule;
    /**
     * Typed as the custom PreviewLinearListView, so the view with this id in the layout must be of
     * that class or the constructor's cast throws.
     */
    @NonNull
    public final com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView previewPracticeListview;
    @NonNull
    public final android.widget.ImageView previewPracticeNextLeft;
    @NonNull
    public final android.widget.ImageView previewPracticeNextRight;
    @NonNull
    public final android.widget.TextView previewPracticeTxtIndex;
    @NonNull
    public final android.widget.TextView previewPracticeTxtQuestion;
    @NonNull
    public final android.widget.TextView previewPracticeTxtStudysentences;
    @NonNull
    public final android.widget.TextView previewPracticeTxtStudywords;
    @NonNull
    public final android.widget.TextView previewPracticeTxtWatchvideo;

    public PreviewPracticeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots equal the root plus the ten registered ids; any new id needs both a new
        // table entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds previewPracticeBtnNext, an ImageView, while slot 2 holds the Button
        // previewPracticeBtnNextModule; the two share similar ids but have different types.
        this.previewPracticeBtnNext = (android.widget.ImageView) bindings[1];
        this.previewPracticeBtnNextModule = (android.widget.Button) bindings[2];
        this.previewPracticeListview = (com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView) bindings[3];
        // The arrow images are read from slots 8 and 9 and the watch-video text from slot 6,
        // matching their positions in the static table rather than the field order.
        this.previewPracticeNextLeft = (android.widget.ImageView) bindings[8];
        this.previewPracticeNextRight = (android.widget.ImageView) bindings[9];
        this.previewPracticeTxtIndex = (android.widget.TextView) bindings[4];
        this.previewPracticeTxtQuestion = (android.widget.TextView) bindings[5];
        this.previewPracticeTxtStudysentences = (android.widget.TextView) bindings[7];
        this.previewPracticeTxtStudywords = (android.widget.TextView) bindings[10];
        this.previewPracticeTxtWatchvideo = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty only after every field is set, so the scheduled rebind works on
        // a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value; hasPendingBindings returns true
                // while the word is non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id and value while storing nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The whole rebind is this atomic read-and-reset under the instance lock; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PreviewPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding of
        // the requested type.
        return DataBindingUtil.<PreviewPracticeActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.preview_practice_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PreviewPracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the inflated root comes back unattached, then
        // bind confirms its tag before wrapping it.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.preview_practice_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PreviewPracticeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewPracticeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the tag when the view carries no tag or a tag from
        // a different layout.
        if (!"layout/preview_practice_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewPracticeActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
