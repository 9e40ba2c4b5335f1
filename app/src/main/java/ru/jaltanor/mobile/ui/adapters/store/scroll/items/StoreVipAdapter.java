/*
 * Displays subscription items as cards in a RecyclerView list, inflating the same gold layout for
 * every row. The adapter gives each holder the shared click listener when the holder is created.
 * Binding fills the title from the item's state and sends button taps back to that listener with
 * the bound item.
 */
package ru.jaltanor.mobile.ui.adapters.store.scroll.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.SubscriptionItem;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.utils.recycler.BaseAdapter;

@Deprecated
public class StoreVipAdapter extends BaseAdapter<StoreVipAdapter.StoreVipViewHolder, SubscriptionItem> {
    private final ClickListener<SubscriptionItem> clickListener;

    public StoreVipAdapter(ClickListener<SubscriptionItem> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public StoreVipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_vip_gold, parent, false);
        return new StoreVipViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreVipViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public static class StoreVipViewHolder extends RecyclerView.ViewHolder {
        private final ClickListener<SubscriptionItem> clickListener;

        public StoreVipViewHolder(@NonNull View itemView, ClickListener<SubscriptionItem> clickListener) {
            super(itemView);
            this.clickListener = clickListener;
        }

        /**
         * The title follows a fixed order: an active subscription shows the active-info text,
         * otherwise an available trial shows the trial text, otherwise an advantages plural is
         * used. The advantages count both picks the plural form and fills its placeholder, so a
         * count of 5 renders the form chosen for 5 with the number 5 inserted.
         */
        public void bind(SubscriptionItem item) {
            TextView title = itemView.findViewById(R.id.title);
            Button button = itemView.findViewById(R.id.button);
            if (item.isActive()) {
                title.setText(itemView.getContext().getString(R.string.store_subscribes_vip_info_active));
            } else {
                if (item.getTrialAvailable()) {
                    title.setText(R.string.store_subscribes_vip_trial);
                } else {
                    title.setText(itemView.getResources().getQuantityString(R.plurals.vip_advantages, item.getAdvantagesCount(), item.getAdvantagesCount()));
                }
            }

            // Setting the listener on each bind replaces the one from the holder's previous item,
            // so a recycled row reports its current item.
            button.setOnClickListener(v -> clickListener.onItemClicked(item));
        }
    }
}
