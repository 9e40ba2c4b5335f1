/*
 * Shows superlike store packs as cards, one layout per row, and each row's look is driven by a
 * type that the item derives from its position. The adapter passes its click listener and two
 * flags to each holder when the holder is created: whether it sits in the dialog store and whether
 * the needSber marker is shown. Binding then sets the icon, margins, text bias, counts, prices and
 * badge from the item and its type. Taps on the buy button go to the listener with the bound item,
 * and getType reports the store section this adapter fills.
 */
package ru.jaltanor.mobile.ui.adapters.superlike;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.store.StoreBadge;
import ru.jaltanor.mobile.models.store.SuperlikeItem;
import ru.jaltanor.mobile.ui.adapters.ClickListener;
import ru.jaltanor.mobile.ui.adapters.store.BaseStoreAdapter;
import ru.jaltanor.mobile.utils.LayoutTools;

public class SuperlikeAdapter extends BaseStoreAdapter<SuperlikeAdapter.SuperlikeViewHolder, SuperlikeItem> {
    private final ClickListener<SuperlikeItem> clickListener;
    private final boolean isDialogStore;
    private final boolean needSber;

    /**
     * The two-argument form is for the regular store: isDialogStore is fixed to false, so bind
     * never swaps the card background.
     */
    public SuperlikeAdapter(boolean needSber, ClickListener<SuperlikeItem> clickListener) {
        this.clickListener = clickListener;
        isDialogStore = false;
        this.needSber = needSber;
    }

    public SuperlikeAdapter(boolean needSber, ClickListener<SuperlikeItem> clickListener, boolean isDialogStore) {
        this.clickListener = clickListener;
        this.isDialogStore = isDialogStore;
        this.needSber = needSber;
    }

    @Override
    public Type getType() {
        return Type.StoreSuperLikes;
    }

    @NonNull
    @Override
    public SuperlikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_superlike, parent, false);
        return new SuperlikeViewHolder(view, clickListener, isDialogStore, needSber);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperlikeViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public static class SuperlikeViewHolder extends RecyclerView.ViewHolder {
        private final ClickListener<SuperlikeItem> clickListener;
        private final boolean isDialogStore;
        private final boolean needSber;

        public SuperlikeViewHolder(@NonNull View itemView, ClickListener<SuperlikeItem> clickListener,
                                   boolean isDialogStore, boolean needSber) {
            super(itemView);
            this.clickListener = clickListener;
            this.isDialogStore = isDialogStore;
            this.needSber = needSber;
        }

        public void bind(SuperlikeItem item, int position) {
            CardView cardView = itemView.findViewById(R.id.cardView);
            ConstraintLayout container = itemView.findViewById(R.id.container);
            TextView count = itemView.findViewById(R.id.count);
            ImageView fire = itemView.findViewById(R.id.fire);
            TextView countSale = itemView.findViewById(R.id.countSale);
            TextView priceSale = itemView.findViewById(R.id.priceSale);
            AppCompatButton button = itemView.findViewById(R.id.button);
            TextView badge = itemView.findViewById(R.id.badge);
            // The type comes from the item together with the position, so the same item may look
            // different at a different index. It supplies the icon, outer margins and text bias
            // used below.
            SuperlikeItem.Type type = item.getType(position);
            ImageView ivSpasibo = itemView.findViewById(R.id.ivSpasibo);

            if (needSber) {
                ivSpasibo.setVisibility(View.VISIBLE);
            } else {
                ivSpasibo.setVisibility(View.GONE);
            }

            // ставим особый фон
            if (isDialogStore) {
                // In the dialog store, One and Three get a light yellow background with an extra
                // top margin, while Two gets a white background.
                switch (type) {
                    case One:
                    case Three:
                        LayoutTools.setMargin(cardView, 0, 16, 0, 8);
                        container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_yellow_light));
                        break;
                    case Two:
                        container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_white));
                        break;
                }
            }
            fire.setImageResource(type.getIcon());
            LayoutTools.setMargin(fire, 0, type.getOuterTopMargin(), 0, type.getOuterBottomMargin());
            LayoutTools.setConstraintBias(count, false, type.getInnerTextBias());

            // The button shows the regular price first. The sale branch below may overwrite this
            // text, so the order of these two blocks matters.
            if (item.getPrice() != null) {
                button.setText(item.getPrice());
                button.setOnClickListener(v -> clickListener.onItemClicked(item));
            }

            count.setText(String.valueOf(item.getItemAmount()));
            // The bonus label shows the sale amount minus the base amount; for example, 10 base
            // and 15 sale passes "5" into the bonus string.
            if (item.getItemAmountSale() != null) {
                countSale.setVisibility(View.VISIBLE);
                countSale.setText(itemView.getContext().getString(R.string.store_products_bonus, String.valueOf(item.getItemAmountSale() - item.getItemAmount())));
            } else {
                countSale.setVisibility(View.GONE);
            }

            // A sale needs both a non-empty sale product id and a sale price. When both are
            // present, the button carries the sale price and the regular price is shown beside it
            // with a strike-through.
            if (item.getProductIdSale() != null && !item.getProductIdSale().isEmpty()
                    && item.getPriceSale() != null) {
                priceSale.setVisibility(View.VISIBLE);
                button.setText(item.getPriceSale());
                priceSale.setText(item.getPrice());
                priceSale.setPaintFlags(priceSale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                priceSale.setVisibility(View.GONE);
            }

            // Any badge other than Empty shows its text resource; Empty hides the label.
            if (!item.getBadge().equals(StoreBadge.Empty)) {

                badge.setText(item.getBadge().getTextRes());
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }

        }
    }
}
