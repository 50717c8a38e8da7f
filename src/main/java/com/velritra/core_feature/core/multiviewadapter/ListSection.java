package com.velritra.core_feature.core.multiviewadapter;

import com.velritra.core_feature.core.multiviewadapter.util.Mode;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown by a MultiViewAdapter, with a selection flag per item. set() clears every
 * selection.
 */
public class ListSection<M> {
    private final List<M> items = new ArrayList<>();
    private final List<Boolean> selections = new ArrayList<>();
    private MultiViewAdapter adapter;

    public void set(List<M> list) {
        items.clear();
        selections.clear();
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            selections.add(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the item at position. In SINGLE mode selecting an item clears the one selected
     * before. An out-of-range position, a section not yet added to an adapter, or mode NONE does
     * nothing.
     */
    public void toggleCurrentSelection(int position) {
        if (position < 0 || position >= items.size() || adapter == null
                || adapter.getSelectionMode() == Mode.NONE) {
            return;
        }
        boolean selected = !selections.get(position);
        if (selected && adapter.getSelectionMode() == Mode.SINGLE) {
            for (int i = 0; i < selections.size(); i++) {
                if (selections.get(i)) {
                    selections.set(i, false);
                    adapter.notifySectionItemChanged(this, i);
                }
            }
        }
        selections.set(position, selected);
        adapter.notifySectionItemChanged(this, position);
    }

    /**
     * The selected items in list order.
     */
    public List<M> getSelectedItems() {
        List<M> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selections.get(i)) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    boolean isItemSelected(int position) {
        return position >= 0 && position < selections.size() && selections.get(position);
    }

    int size() {
        return items.size();
    }

    M get(int position) {
        return items.get(position);
    }

    void setAdapter(MultiViewAdapter adapter) {
        this.adapter = adapter;
    }
}
