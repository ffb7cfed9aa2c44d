/*
 * Holds one row of a CommonRecycleAdapter and caches the row's child views by id, so findViewById
 * runs once per id while that view is found. The setters fetch through getView, cast to the
 * expected widget and return the holder so calls can be chained. setImagePath hands the loading to
 * a HolderImageLoader that carries its own path.
 */
package com.cylafen.kinsun.core.holder.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row holder of CommonRecycleAdapter: finds the row's views by id once and sets them.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The id must name a TextView inside this row, or the cast fails.
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * Hands the row's SimpleDraweeView and the loader's path to the loader.
     */
    public CommonViewHolder setImagePath(int viewId, HolderImageLoader imageLoader) {
        // The path passed is the one the loader was built with, so each loader object serves one
        // image.
        imageLoader.loadImage((SimpleDraweeView) getView(viewId), imageLoader.getPath());
        return this;
    }

    /**
     * Loads an image path into a row's SimpleDraweeView the way the caller wants.
     */
    public abstract static class HolderImageLoader {
        private final String path;

        public HolderImageLoader(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public abstract void loadImage(SimpleDraweeView imageView, String path);
    }
}
