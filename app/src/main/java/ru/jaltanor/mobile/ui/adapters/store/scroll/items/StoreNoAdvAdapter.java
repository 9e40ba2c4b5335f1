/*
 * Shows a list of SubscriptionItem records as cards inflated from item_store_noadv, with one of
 * three looks chosen per item: active with VIP, active, or not active. The adapter keeps the click
 * listener given at construction and passes it to every holder it creates. Each holder then calls
 * the listener only from the purchase button, which is shown and wired only for an item that is
 * not active.
 */
package ru.jaltanor.mobile.ui.adapters.store.scroll.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.SubscriptionItem;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.utils.recycler.BaseAdapter;

public class StoreNoAdvAdapter extends BaseAdapter<StoreNoAdvAdapter.StoreNoAdvViewHolder, SubscriptionItem> {

    private final ClickListener<SubscriptionItem> clickListener;

    public StoreNoAdvAdapter(ClickListener<SubscriptionItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public StoreNoAdvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's params resolve against the
        // RecyclerView without attaching the view, because RecyclerView attaches holder views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_noadv, parent, false);
        return new StoreNoAdvViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(StoreNoAdvViewHolder holder, int position) {
        // The item comes from the inherited items list at the adapter position, so the list must
        // hold at least position + 1 entries.
        holder.bind(items.get(position));
    }

    public static class StoreNoAdvViewHolder extends RecyclerView.ViewHolder {

        private final ClickListener<SubscriptionItem> clickListener;

        public StoreNoAdvViewHolder(View itemView, ClickListener<SubscriptionItem> clickListener) {
            super(itemView);
            this.clickListener = clickListener;
        }

        /**
         * Views are looked up on every bind rather than cached, and each branch sets every view it
         * shows, so a recycled holder never keeps another item's text or background. Example:
         * isActive() true and isVipActive() false skips the first test and takes the second
         * branch.
         */
        public void bind(SubscriptionItem item) {
            ImageView background = itemView.findViewById(R.id.background);
            TextView title = itemView.findViewById(R.id.title);
            TextView infoActive = itemView.findViewById(R.id.infoActive);
            Button button = itemView.findViewById(R.id.button);
            // The combined test must come before the plain isActive() test, or the VIP text would
            // never be reached. An item with isVipActive() true but isActive() false falls through
            // to the inactive branch.
            if (item.isActive() && item.isVipActive()) {
                background.setBackgroundResource(R.drawable.bg_noadv_active);
                title.setText(itemView.getContext().getString(R.string.store_subscribes_noadv_info_active));
                infoActive.setVisibility(View.VISIBLE);
                infoActive.setText(itemView.getContext().getString(R.string.store_subscribes_noadv_info2_active_vip));
                button.setVisibility(View.GONE);
            } else if (item.isActive()) {
                background.setBackgroundResource(R.drawable.bg_noadv_active);
                title.setText(itemView.getContext().getString(R.string.store_subscribes_noadv_info_active));
                infoActive.setVisibility(View.VISIBLE);
                infoActive.setText(itemView.getContext().getString(R.string.store_subscribes_noadv_info2_active));
                button.setVisibility(View.GONE);
            } else {
                background.setBackgroundResource(R.drawable.bg_noadv_profile);
                title.setText(itemView.getContext().getString(R.string.store_subscribes_noadv_info));
                infoActive.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(view -> clickListener.onItemClicked(item));
            }
        }
    }
}
