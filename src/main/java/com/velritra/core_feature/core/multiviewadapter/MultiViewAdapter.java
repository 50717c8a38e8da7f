/*
 * Flattens its sections into one RecyclerView list. A position is mapped to a section and an index
 * inside it by walking the sections in order and subtracting each size. Because the view type is a
 * binder index, creating and binding a row reach the same binder that getItemViewType picked.
 * Selection changes come back from a section through notifySectionItemChanged, which maps the
 * section index back to an adapter position.
 */
package com.velritra.core_feature.core.multiviewadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.core_feature.core.multiviewadapter.util.Mode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the items of its sections one after another. Each item's view type is the index of the
 * first registered binder that can bind it; the selection mode applies to every section.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultiViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    // The index is the view type, so reordering binders once holders exist would send them to the
    // wrong binder.
    private final List<ItemBinder> binders = new ArrayList<>();
    private final List<ListSection> sections = new ArrayList<>();
    private Mode selectionMode = Mode.NONE;

    public void registerItemBinders(ItemBinder... binders) {
        this.binders.addAll(Arrays.asList(binders));
    }

    // Links the section first, so its later set() and toggles notify this adapter.
    public void addSection(ListSection section) {
        section.setAdapter(this);
        sections.add(section);
        notifyDataSetChanged();
    }

    public Mode getSelectionMode() {
        return selectionMode;
    }

    // Read only when a toggle happens; changing it neither clears existing selections nor
    // refreshes rows.
    public void setSelectionMode(Mode selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ListSection section : sections) {
            count += section.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).canBindData(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No ItemBinder registered for " + item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // With sections of sizes 3 and 2, position 4 passes the first (offset becomes 3) and binds
        // index 1 of the second.
        int offset = 0;
        for (ListSection section : sections) {
            if (position < offset + section.size()) {
                Object item = section.get(position - offset);
                // Bound before the binder runs, so the binder can already ask the holder about
                // selection.
                holder.bind(section, position - offset, item);
                binders.get(holder.getItemViewType()).bindViewHolder(holder, item);
                return;
            }
            offset += section.size();
        }
    }

    void notifySectionItemChanged(ListSection section, int sectionPosition) {
        int offset = 0;
        for (ListSection s : sections) {
            if (s == section) {
                notifyItemChanged(offset + sectionPosition);
                return;
            }
            offset += s.size();
        }
    }

    private Object getItem(int position) {
        int offset = 0;
        for (ListSection section : sections) {
            if (position < offset + section.size()) {
                return section.get(position - offset);
            }
            offset += section.size();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
