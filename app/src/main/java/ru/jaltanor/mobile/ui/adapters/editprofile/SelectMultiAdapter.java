/*
 * Binds each string to a platform multiple-choice row. The check marks live in one list of
 * positions, shared by onBindViewHolder and every holder's click handler. A tap edits that list
 * and asks for the row to be rebound, which redraws its mark. Positions are not tied to strings,
 * so when submitList reorders items the marks stay on the same indexes.
 */
package ru.jaltanor.mobile.ui.adapters.editprofile;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Strings with a check mark each; a tap toggles the row. The selection is kept as positions,
 * starting from the given ones (null starts with none), and getSelected returns them in
 * ascending order.
 */
public class SelectMultiAdapter extends ListAdapter<String, SelectMultiAdapter.ViewHolder> {

    private final List<Integer> selected = new ArrayList<>();

    public SelectMultiAdapter(@Nullable List<Integer> selectedPos) {
        // Strings are compared with equals both for identity and for contents, so two equal
        // strings count as one item.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        });
        if (selectedPos != null) {
            selected.addAll(selectedPos);
        }
    }

    public List<Integer> getSelected() {
        List<Integer> result = new ArrayList<>(selected);
        // Sorting a copy leaves the internal list in tap order. For example, taps on 3 and then 1
        // return [1, 3].
        Collections.sort(result);
        return result;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView view = (CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(getItem(position));
        holder.text.setChecked(selected.contains(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ViewHolder(CheckedTextView view) {
            super(view);
            text = view;
            view.setOnClickListener(v -> {
                // The Integer box matters: remove(Object) deletes the value, while remove(int)
                // would delete by index. NO_POSITION comes back when the row has no adapter
                // position, and such taps are dropped.
                Integer position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                notifyItemChanged(position);
            });
        }
    }
}
