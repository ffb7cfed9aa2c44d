/*
 * Builds a RecyclerView holder from a data-bound layout: the layout is inflated unattached to
 * root, and its binding root becomes itemView. Unless isAutoInject returns false, the subclass's
 * view fields are then filled by HelperUtil.injectView from that binding.
 */
package com.cylafen.kinsun.core.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylafen.zalrino.core.R;

/*****
 *
 * 通用视图支撑类
 * 1.RecyclerView 的 ViewHolder
 * 2.注解 + 反射 实现 findViewById 的自动注入 *****
 **/
public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(ViewGroup root, Class<?> cls,int res){
        this(DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), res, root, false), root,cls,res);
    }

    /**
     * super must run first so that itemView is set before injection. isAutoInject is called during
     * construction, before subclass field initializers run.
     */
    public ViewHolder(ViewDataBinding viewDataBinding, ViewGroup root,Class<?> cls,int res) {
        super(viewDataBinding.getRoot());
        if (isAutoInject()){
            HelperUtil.injectView(this,cls, DataBindingUtil.bind(viewDataBinding.getRoot()));
        }
    }

    public boolean isAutoInject(){
        return true;
    }

    public <T extends View> T findViewById(int id) {
        return findViewById(itemView, id);
    }

    /**
     * Same cache and tag key as FrameHolder.findViewById, so both read one SparseArray on a given
     * view. A miss caches null, and that id is searched again on the next call.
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
