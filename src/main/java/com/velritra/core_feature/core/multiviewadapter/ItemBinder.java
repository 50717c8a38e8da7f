package com.velritra.core_feature.core.multiviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Creates and binds the rows of one item type. The adapter picks the first registered binder whose
 * canBindData accepts the item.
 */
public abstract class ItemBinder<M, VH extends ItemViewHolder<M>> {

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH holder, M item);

    public abstract boolean canBindData(Object item);

    protected View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
