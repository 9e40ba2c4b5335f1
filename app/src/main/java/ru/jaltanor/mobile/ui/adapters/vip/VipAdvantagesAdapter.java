/*
 * Keeps an in-memory list of VIP advantages and shows each one as a row with text, an icon and an
 * optional tooltip button. The add methods append to the list and report only the inserted range
 * to RecyclerView. Replacing reports the whole data set as changed unless the list was empty
 * before.
 */
package ru.jaltanor.mobile.ui.adapters.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.dialogs.TooltipDarkBlue;

public class VipAdvantagesAdapter extends RecyclerView.Adapter<VipAdvantagesAdapter.VipAdvantageViewHolder> {

    private ArrayList<VipAdvantage> items = new ArrayList<>();

    @NonNull
    @Override
    public VipAdvantageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipAdvantageViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip_advantage, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VipAdvantageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * The old size is the index of the new element; for example, adding to 3 items reports an
     * insertion at position 3.
     */
    public void addItem(VipAdvantage item) {
        int start = items.size();
        items.add(item);
        notifyItemInserted(start);
    }

    public void replaceItems(List<VipAdvantage> items) {
        // Filling an empty list is reported as an insertion. Otherwise the list is swapped for a
        // copy of the argument and the whole data set is reported as changed.
        if (this.items.size() == 0) {
            this.items.addAll(items);
            notifyItemRangeInserted(0, items.size());
        } else {
            this.items = new ArrayList<>(items);
            notifyDataSetChanged();
        }
    }

    /**
     * New rows are appended after the existing ones; with 3 items and 2 added, positions 3 and 4
     * are reported. An empty argument reports a range of length zero.
     */
    public void addItems(List<VipAdvantage> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Works the same as the list form: the array is wrapped by Arrays.asList, and its length gives
     * the inserted count.
     */
    public void addItems(VipAdvantage[] items) {
        int start = this.items.size();
        this.items.addAll(Arrays.asList(items));
        notifyItemRangeInserted(start, items.length);
    }

    public static class VipAdvantageViewHolder extends RecyclerView.ViewHolder {

        public VipAdvantageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(VipAdvantage item) {
            TextView text = itemView.findViewById(R.id.text);
            ImageView icon = itemView.findViewById(R.id.icon);
            ImageView tooltip = itemView.findViewById(R.id.tooltip);

            text.setText(item.getTextRes());
            icon.setImageResource(item.getIconRes());
            tooltip.setVisibility(item.isNeedTooltip() ? View.VISIBLE : View.GONE);
            // The tooltip text is fetched from the item with the row's context only when the icon
            // is tapped, and the tooltip is anchored to that tapped icon.
            tooltip.setOnClickListener(v -> {
                TooltipDarkBlue.showTooltipText(tooltip, item.getTooltipString(this.itemView.getContext()));
            });
        }
    }

}
