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
 * Binding for preview_studyword_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PreviewStudywordActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_btn_next_module, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_btn_next, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_imgview_playsound, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_image, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_txt_index, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_txt_word, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_image_example, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_main_next_right, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_view_top, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_view_left, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_view_bottom, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_view_right, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_main_next_left, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_studyword_view_word_text, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_watchvideo, 15);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_studysentences, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.preview_txt_studywords, 17);
        sViewsWithIds.put(com.king.sysclearning.R.id.toolTitle, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button previewBtnNextModule;
    @NonNull
    public final android.widget.ImageView previewMainNextLeft;
    @NonNull
    public final android.widget.ImageView previewMainNextRight;
    @NonNull
    public final android.widget.ImageView previewStudywordBtnNext;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView previewStudywordImage;
    @NonNull
    public final android.widget.ImageView previewStudywordImageExample;
    @NonNull
    public final android.widget.ImageView previewStudywordImgviewPlaysound;
    @NonNull
    public final android.widget.TextView previewStudywordTxtIndex;
    @NonNull
    public final android.widget.TextView previewStudywordTxtWord;
    @NonNull
    public final android.widget.ImageView previewStudywordViewBottom;
    @NonNull
    public final android.widget.ImageView previewStudywordViewLeft;
    @NonNull
    public final android.widget.ImageView previewStudywordViewRight;
    @NonNull
    public final android.widget.ImageView previewStudywordViewTop;
    @NonNull
    public final android.widget.TextView previewStudywordViewWordText;
    @NonNull
    public final android.widget.TextView previewTxtStudysentences;
    @NonNull
    public final android.widget.TextView previewTxtStudywords;
    @NonNull
    public final android.widget.TextView previewTxtWatchvideo;
    @NonNull
    public final android.widget.TextView toolTitle;

    public PreviewStudywordActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewBtnNextModule = (android.widget.Button) bindings[1];
        this.previewMainNextLeft = (android.widget.ImageView) bindings[13];
        this.previewMainNextRight = (android.widget.ImageView) bindings[8];
        this.previewStudywordBtnNext = (android.widget.ImageView) bindings[2];
        this.previewStudywordImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.previewStudywordImageExample = (android.widget.ImageView) bindings[7];
        this.previewStudywordImgviewPlaysound = (android.widget.ImageView) bindings[3];
        this.previewStudywordTxtIndex = (android.widget.TextView) bindings[5];
        this.previewStudywordTxtWord = (android.widget.TextView) bindings[6];
        this.previewStudywordViewBottom = (android.widget.ImageView) bindings[11];
        this.previewStudywordViewLeft = (android.widget.ImageView) bindings[10];
        this.previewStudywordViewRight = (android.widget.ImageView) bindings[12];
        this.previewStudywordViewTop = (android.widget.ImageView) bindings[9];
        this.previewStudywordViewWordText = (android.widget.TextView) bindings[14];
        this.previewTxtStudysentences = (android.widget.TextView) bindings[16];
        this.previewTxtStudywords = (android.widget.TextView) bindings[17];
        this.previewTxtWatchvideo = (android.widget.TextView) bindings[15];
        this.toolTitle = (android.widget.TextView) bindings[18];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PreviewStudywordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewStudywordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PreviewStudywordActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.preview_studyword_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PreviewStudywordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewStudywordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.preview_studyword_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PreviewStudywordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewStudywordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/preview_studyword_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewStudywordActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
