/*
 * Plain holder for a data-bound layout that is not tied to RecyclerView. It inflates the layout
 * without attaching it to root and keeps the binding root as itemView. Unless isAutoInject is
 * overridden to return false, it fills the subclass's view fields through HelperUtil.injectView.
 * Subclasses override onBindViewHolder to show an item at a position.
 */
package com.cylafen.kinsun.core.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylafen.zalrino.core.R;

public  abstract class FrameHolder {
    public FrameHolder(ViewGroup root, Class<?> cls,int res){
        this(DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), res, root, false), root,cls,res);
    }

    /**
     * isAutoInject runs here during construction, before subclass field initializers, so an
     * override must not depend on subclass fields.
     */
    public FrameHolder(ViewDataBinding viewDataBinding, ViewGroup root,Class<?> cls,int res) {
        itemView = viewDataBinding.getRoot();
        if (isAutoInject()){
            HelperUtil.injectView(this,cls, DataBindingUtil.bind(viewDataBinding.getRoot()));
        }
    }

    public boolean isAutoInject(){
        return true;
    }

    public void onBindViewHolder(Object data,int position){

    }

    public final View itemView;

    public <T extends View> T findViewById(int id) {
        return findViewById(itemView, id);
    }

    public View getItemView(){
        return itemView;
    }

    /**
     * Uses a keyed tag rather than the plain tag, so it does not clash with BaseViewHolder's cache
     * or a layout's own tag. A miss caches null, and that id is searched again on the next call.
     */
    public static <T extends View> T findViewById(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag(R.id.cylafen_core_specail_cache_tag);
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(R.id.cylafen_core_specail_cache_tag, viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
