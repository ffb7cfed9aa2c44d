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
 * Binding for newwordcard_activity_pinyin. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class NewwordcardActivityPinyinBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_txtprg, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_video, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_play, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_txt, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_lay, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_kjrow, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_pjrow, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_imgvideo, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_topprg, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_topvideo, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_topbtn, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_kj, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_sdrow, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_sd, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_pjlay, 15);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_nextbtn, 16);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_scroll, 17);
        sViewsWithIds.put(com.king.sysclearning.R.id.newwordcard_pinyin_topvideoimg, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout newwordcardPinyinImgvideo;
    @NonNull
    public final android.widget.TextView newwordcardPinyinKj;
    @NonNull
    public final android.widget.TableRow newwordcardPinyinKjrow;
    @NonNull
    public final android.widget.FrameLayout newwordcardPinyinLay;
    @NonNull
    public final android.widget.Button newwordcardPinyinNextbtn;
    @NonNull
    public final android.widget.LinearLayout newwordcardPinyinPjlay;
    @NonNull
    public final android.widget.ImageView newwordcardPinyinPjrow;
    @NonNull
    public final android.widget.ImageView newwordcardPinyinPlay;
    @NonNull
    public final android.widget.ScrollView newwordcardPinyinScroll;
    @NonNull
    public final android.widget.TextView newwordcardPinyinSd;
    @NonNull
    public final android.widget.TableRow newwordcardPinyinSdrow;
    @NonNull
    public final android.widget.ImageButton newwordcardPinyinTopbtn;
    @NonNull
    public final android.widget.ImageView newwordcardPinyinTopprg;
    @NonNull
    public final android.widget.VideoView newwordcardPinyinTopvideo;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView newwordcardPinyinTopvideoimg;
    @NonNull
    public final android.widget.TextView newwordcardPinyinTxt;
    @NonNull
    public final android.widget.ImageView newwordcardPinyinTxtprg;
    @NonNull
    public final android.widget.VideoView newwordcardPinyinVideo;

    public NewwordcardActivityPinyinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newwordcardPinyinImgvideo = (android.widget.FrameLayout) bindings[8];
        this.newwordcardPinyinKj = (android.widget.TextView) bindings[12];
        this.newwordcardPinyinKjrow = (android.widget.TableRow) bindings[6];
        this.newwordcardPinyinLay = (android.widget.FrameLayout) bindings[5];
        this.newwordcardPinyinNextbtn = (android.widget.Button) bindings[16];
        this.newwordcardPinyinPjlay = (android.widget.LinearLayout) bindings[15];
        this.newwordcardPinyinPjrow = (android.widget.ImageView) bindings[7];
        this.newwordcardPinyinPlay = (android.widget.ImageView) bindings[3];
        this.newwordcardPinyinScroll = (android.widget.ScrollView) bindings[17];
        this.newwordcardPinyinSd = (android.widget.TextView) bindings[14];
        this.newwordcardPinyinSdrow = (android.widget.TableRow) bindings[13];
        this.newwordcardPinyinTopbtn = (android.widget.ImageButton) bindings[11];
        this.newwordcardPinyinTopprg = (android.widget.ImageView) bindings[9];
        this.newwordcardPinyinTopvideo = (android.widget.VideoView) bindings[10];
        this.newwordcardPinyinTopvideoimg = (com.facebook.drawee.view.SimpleDraweeView) bindings[18];
        this.newwordcardPinyinTxt = (android.widget.TextView) bindings[4];
        this.newwordcardPinyinTxtprg = (android.widget.ImageView) bindings[1];
        this.newwordcardPinyinVideo = (android.widget.VideoView) bindings[2];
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
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewwordcardActivityPinyinBinding>inflate(inflater, com.king.sysclearning.R.layout.newwordcard_activity_pinyin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewwordcardActivityPinyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.newwordcard_activity_pinyin, null, false), bindingComponent);
    }

    @NonNull
    public static NewwordcardActivityPinyinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewwordcardActivityPinyinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/newwordcard_activity_pinyin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewwordcardActivityPinyinBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
