/*
 * Variant B of the store product list: each row shows the product amount, an optional bonus
 * amount, the price on a buy button, an optional sale price with the regular price struck through,
 * and an optional badge. The two constructor values are handed to every view holder. The needSber
 * flag shows or hides the same image on all rows. The click listener receives the bound item when
 * its button is pressed. The row data `items` comes from the StoreProductsAdapterAbTest base
 * class.
 */
package ru.jaltanor.mobile.ui.adapters.store.productsAB;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.StoreBadge;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.ui.adapters.ClickListener;

public class StoreProductsAdapterB extends StoreProductsAdapterAbTest<StoreProductsAdapterB.StoreProductViewHolder> {

    private final ClickListener<StoreProductItem> clickListener;
    private final boolean needSber;

    public StoreProductsAdapterB(boolean needSber, ClickListener<StoreProductItem> clickListener) {
        this.clickListener = clickListener;
        this.needSber = needSber;
    }

    @NonNull
    @Override
    public StoreProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_product_b, parent, false);

        // Each holder keeps its own references to the listener and flag, so binding needs only the
        // item.
        return new StoreProductViewHolder(view, clickListener, needSber);
    }

    @Override
    public void onBindViewHolder(StoreProductViewHolder holder, int position) {
        // All row content is set in bind, including every visibility toggle, so a recycled holder
        // never keeps state from its previous item.
        holder.bind(items.get(position));
    }

    public static class StoreProductViewHolder extends RecyclerView.ViewHolder {

        private final ClickListener<StoreProductItem> clickListener;
        private final boolean needSber;

        public StoreProductViewHolder(View itemView, ClickListener<StoreProductItem> clickListener, boolean needSber) {
            super(itemView);
            this.clickListener = clickListener;
            this.needSber = needSber;
        }

        public void bind(StoreProductItem item) {
            TextView fmCount = itemView.findViewById(R.id.fmCount);
            TextView fmCountSale = itemView.findViewById(R.id.fmCountSale);
            TextView fmPriceSale = itemView.findViewById(R.id.fmPriceSale);
            AppCompatButton button = itemView.findViewById(R.id.button);
            TextView badge = itemView.findViewById(R.id.badge);
            ImageView ivSpasibo = itemView.findViewById(R.id.ivSpasibo);

            // needSber is fixed per adapter, so this image is either on every row or on none.
            if (this.needSber) {
                ivSpasibo.setVisibility(View.VISIBLE);
            } else {
                ivSpasibo.setVisibility(View.GONE);
            }

            // The regular price is written first and is replaced further down when a sale applies.
            button.setText(item.getPrice());
            // The lambda captures the item of this bind, so a recycled holder reports its current
            // product, not an earlier one.
            button.setOnClickListener(v -> clickListener.onItemClicked(item));

            fmCount.setText(String.valueOf(item.getItemAmount()));

            if (item.getItemAmountSale() != null) {
                fmCountSale.setVisibility(View.VISIBLE);
                // The bonus shown is the sale amount minus the base amount. For example, an amount
                // of 100 with a sale amount of 120 displays "20" through store_products_bonus.
                fmCountSale.setText(itemView.getContext().getString(R.string.store_products_bonus,
                        String.valueOf(item.getItemAmountSale().intValue() - item.getItemAmount())));
            } else {
                fmCountSale.setVisibility(View.GONE);
            }

            // A sale applies only when the sale product id is non-empty and a sale price exists.
            // The button then shows the sale price, while fmPriceSale shows the regular price with
            // a strike-through.
            if (item.getProductIdSale() != null && !item.getProductIdSale().isEmpty() && item.getPriceSale() != null) {
                fmPriceSale.setVisibility(View.VISIBLE);

                button.setText(item.getPriceSale());
                fmPriceSale.setText(item.getPrice());
                fmPriceSale.setPaintFlags(fmPriceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                fmPriceSale.setVisibility(View.GONE);
            }

            final StoreBadge productBadge = item.getBadge();
            // equals is called on the badge itself, so getBadge must not return null.
            // StoreBadge.Empty hides the badge view.
            if (!productBadge.equals(StoreBadge.Empty)) {
                badge.setText(productBadge.getTextRes());
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }
}
