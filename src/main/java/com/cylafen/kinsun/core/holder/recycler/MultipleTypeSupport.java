package com.cylafen.kinsun.core.holder.recycler;

/**
 * Chooses the row layout of each item for a CommonRecycleAdapter with several row types.
 */
public interface MultipleTypeSupport<T> {
    int getLayoutId(T item);
}
