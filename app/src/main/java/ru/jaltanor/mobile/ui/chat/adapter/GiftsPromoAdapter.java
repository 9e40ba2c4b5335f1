/*
 * Shows a list of gifts in a RecyclerView. resetData replaces the adapter's own list and redraws
 * every row. Each bound row loads the gift's img150 picture with Glide and shows its rounded price
 * in the chat_gifts_promo_price string. Its click listener passes that gift to the ClickListener
 * given to the constructor.
 */
package ru.jaltanor.mobile.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.chat.Gift;

/**
 * The row of gifts the chat offers under its promo text: each shows the gift's picture and price,
 * and a tap hands the gift to the click listener.
 */
public class GiftsPromoAdapter extends RecyclerView.Adapter<GiftsPromoAdapter.GiftHolder> {

    private final ClickListener<Gift> clickListener;
    /**
     * The adapter owns this list. resetData copies the elements in, so later changes to the
     * caller's list do not affect it.
     */
    private final List<Gift> gifts = new ArrayList<>();

    public GiftsPromoAdapter(ClickListener<Gift> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows the given gifts in place of the earlier ones; null shows none.
     */
    public void resetData(List<Gift> newGifts) {
        gifts.clear();
        if (newGifts != null) {
            gifts.addAll(newGifts);
        }
        // All rows are redrawn, because no per-item diff is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_gifts_promo, parent, false);
        return new GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        Gift gift = gifts.get(position);
        // Glide is given the ImageView, so loading into a recycled view replaces that view's
        // earlier request.
        Glide.with(holder.image).load(gift.img150).into(holder.image);
        // The price is rounded to a whole number. For example, 49.6 gives 50 and 49.4 gives 49.
        holder.price.setText(holder.itemView.getContext().getString(R.string.chat_gifts_promo_price, Math.round(gift.price)));
        // The listener is replaced on each bind, capturing this row's gift, so a recycled row
        // never reports an old gift.
        holder.itemView.setOnClickListener(view -> clickListener.onItemClicked(gift));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView price;

        GiftHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_chat_gifts_promo. Otherwise the fields are null and
            // onBindViewHolder fails.
            image = itemView.findViewById(R.id.ivGiftsPromoImage);
            price = itemView.findViewById(R.id.tvGiftsPromoPrice);
        }
    }
}
