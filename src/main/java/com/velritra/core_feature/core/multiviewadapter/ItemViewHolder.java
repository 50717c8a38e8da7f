package com.velritra.core_feature.core.multiviewadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * Holds one row of a ListSection. The row view is its own container, so LayoutContainer lookups
 * search the row's children. Item and selection state are those of the position last bound.
 */
public class ItemViewHolder<M> extends RecyclerView.ViewHolder implements LayoutContainer {
    private M item;
    private ListSection<M> section;
    private int sectionPosition = RecyclerView.NO_POSITION;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Nullable
    @Override
    public View getContainerView() {
        return itemView;
    }

    public M getItem() {
        return item;
    }

    public boolean isItemSelected() {
        return section != null && section.isItemSelected(sectionPosition);
    }

    /**
     * Toggles this row's item in its section, under the adapter's selection mode.
     */
    public void toggleItemSelection() {
        if (section != null) {
            section.toggleCurrentSelection(sectionPosition);
        }
    }

    void bind(ListSection<M> section, int sectionPosition, M item) {
        this.section = section;
        this.sectionPosition = sectionPosition;
        this.item = item;
    }
}
