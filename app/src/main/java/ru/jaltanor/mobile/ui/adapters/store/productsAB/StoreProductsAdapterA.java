/*
 * Binds store product items to rows inflated from item_store_product_a. The adapter only creates
 * holders and passes each position's item from the inherited items list to
 * StoreProductViewHolder.bind, which does all the view work. The needSber flag and click listener
 * are copied into every holder when it is created. Each bind sets the amount text, shows or hides
 * the bonus, struck-through price, badge and ivSpasibo views, and hooks the button click to the
 * item.
 */
package ru.jaltanor.mobile.ui.adapters.store.productsAB;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.StoreBadge;
import ru.jaltanor.mobile.models.store.StoreProductItem;
import ru.jaltanor.mobile.ui.adapters.ClickListener;

public class StoreProductsAdapterA extends StoreProductsAdapterAbTest<StoreProductsAdapterA.StoreProductViewHolder> {
    private final ClickListener<StoreProductItem> clickListener;
    /**
     * Fixed for the adapter's lifetime; decides whether every row shows the ivSpasibo image.
     */
    private final boolean needSber;

    public StoreProductsAdapterA(boolean needSber, ClickListener<StoreProductItem> clickListener) {
        this.clickListener = clickListener;
        this.needSber = needSber;
    }

    @Override
    public StoreProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_product_a, parent, false);
        return new StoreProductViewHolder(view, clickListener, needSber);
    }

    @Override
    public void onBindViewHolder(StoreProductViewHolder holder, int position) {
        // Holders are reused, so bind sets each view's visibility on every call instead of relying
        // on the inflated defaults.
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

        public void bind(final StoreProductItem item) {
            final TextView fmCountView = itemView.findViewById(R.id.fmCount);
            final TextView fmCountSaleView = itemView.findViewById(R.id.fmCountSale);
            final TextView fmPriceSaleView = itemView.findViewById(R.id.fmPriceSale);
            final TextView fmPriceView = itemView.findViewById(R.id.fmPrice);
            final ConstraintLayout buttonLayout = itemView.findViewById(R.id.button);
            final TextView badgeView = itemView.findViewById(R.id.badge);
            final ImageView sberView = itemView.findViewById(R.id.ivSpasibo);

            if (needSber) {
                sberView.setVisibility(View.VISIBLE);
            } else {
                sberView.setVisibility(View.GONE);
            }

            // The button listener is attached only when the item has a price.
            if (item.getPrice() != null) {
                fmPriceView.setText(item.getPrice());
                buttonLayout.setOnClickListener(v -> clickListener.onItemClicked(item));
            }

            // A null fmAmount counts as 0, and intValue drops any fraction before the number is
            // formatted into store_fm_value.
            fmCountView.setText(itemView.getContext().getString(R.string.store_fm_value,
                    String.valueOf(item.getFmAmount() == null ? 0 : item.getFmAmount().intValue())));

            // The bonus is the sale amount minus the regular amount: fmAmountSale 150 with
            // fmAmount 100 shows 50, and with fmAmount null the full 150 is shown.
            if (item.getFmAmountSale() != null) {
                fmCountSaleView.setVisibility(View.VISIBLE);
                fmCountSaleView.setText(itemView.getContext().getString(R.string.store_products_bonus,
                        String.valueOf(item.getFmAmountSale().intValue() - (item.getFmAmount() == null ? 0 : item.getFmAmount().intValue()))));
            } else {
                fmCountSaleView.setVisibility(View.GONE);
            }

            // On sale, the regular price moves to the struck-through view and the main price view
            // is overwritten with priceSale, replacing the text set above.
            if (item.getProductIdSale() != null && !item.getProductIdSale().isEmpty() && item.getPriceSale() != null) {
                fmPriceSaleView.setVisibility(View.VISIBLE);
                fmPriceSaleView.setText(item.getPrice());
                fmPriceSaleView.setPaintFlags(fmPriceSaleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                fmPriceView.setText(item.getPriceSale());
            } else {
                fmPriceSaleView.setVisibility(View.GONE);
            }

            // Only StoreBadge.Empty hides the badge; any other value shows its text resource.
            final StoreBadge badge = item.getBadge();
            if (!badge.equals(StoreBadge.Empty)) {
                badgeView.setText(badge.getTextRes());
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }
}
