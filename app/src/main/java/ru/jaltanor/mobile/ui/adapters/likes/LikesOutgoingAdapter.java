/*
 * Builds the list of outgoing likes, with one profile card per notification and no other row
 * kinds. Every card shows the user's name, age, online marker, superlike badge and avatar. Only
 * the buy panel depends on state: it appears with the price when the notification is not opened.
 * Card taps go to onItemClick and taps on the buy button or panel go to onBuyClick, and the
 * adapter's lambdas turn each holder position into a notification.
 */
package ru.jaltanor.mobile.ui.adapters.likes;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.databinding.ListItemLikeOutgoingBinding;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.utils.LayoutTools;

public class LikesOutgoingAdapter extends RecyclerView.Adapter<LikesOutgoingAdapter.ItemViewHolder> {
    private List<MeetingNotification> mItems;
    private Listener listener;
    /**
     * Written as the buy button's text on unopened cards; for example, 150 becomes "150".
     */
    private final int price;
    private Boolean enoughMoney = false;

    private final OnListItemClick<Integer> itemClick;
    private final OnListItemClick<Integer> buyClick;

    /**
     * Rebinds all rows only when the value actually changes and the list is not empty; for
     * example, 5 items gives notifyItemRangeChanged(0, 5).
     */
    public void setEnoughMoney(boolean enoughMoney) {
        if (enoughMoney != this.enoughMoney) {
            this.enoughMoney = enoughMoney;
            if (getItemCount() > 0) {
                notifyItemRangeChanged(0, getItemCount());
            }
        }
    }

    public LikesOutgoingAdapter(List<MeetingNotification> items, int price) {
        mItems = items;
        this.price = price;
        // Both lambdas drop NO_POSITION, which a holder reports while its position is unknown.
        // They index the constructor's list, the same object as mItems.
        itemClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(items.get(position), position);
        };
        buyClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onBuyClick(items.get(position), position);
        };
    }


    @NonNull
    @Override
    public LikesOutgoingAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemLikeOutgoingBinding binding = ListItemLikeOutgoingBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding, itemClick, buyClick);
    }

    @Override
    public void onBindViewHolder(LikesOutgoingAdapter.ItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ListItemLikeOutgoingBinding binding;

        public ItemViewHolder(ListItemLikeOutgoingBinding binding, OnListItemClick<Integer> itemClick, OnListItemClick<Integer> buyClick) {
            super(binding.getRoot());
            this.binding = binding;
            // The card and the price controls route to different callbacks; both the button and
            // its panel trigger a purchase.
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));

            binding.btnBuy.setOnClickListener((View v) -> buyClick.onItemClicked(getBindingAdapterPosition()));
            binding.llBuy.setOnClickListener((View v) -> buyClick.onItemClicked(getBindingAdapterPosition()));
        }

        private void updateUiState(final boolean isOpened) {
            if (isOpened) {
                binding.llBuy.setVisibility(View.GONE);
            } else {
                binding.llBuy.setVisibility(View.VISIBLE);
            }
        }

        public void bind(MeetingNotification meetingNotification) {

            MaterialCardView mCard = (MaterialCardView) itemView;
            // Unlike in incoming likes, a superlike does not count as opened here, so a superliked
            // but unopened card still shows the buy panel.
            final boolean isOpened = meetingNotification.isOpened();

            updateUiState(isOpened);

            // The stroke is reset to 0 for non-VIP users because a recycled card keeps its
            // previous stroke.
            if (meetingNotification.getMeetingUser().isVip()) {
                mCard.setStrokeWidth(vipStroke);
            } else {
                mCard.setStrokeWidth(0);
            }

            binding.tvName.setText(Html.fromHtml(meetingNotification.getMeetingUser().getName()));
            binding.ivOnline.setVisibility(meetingNotification.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);
            if (meetingNotification.getMeetingUser().getAge() > 0) {
                binding.tvAge.setVisibility(View.VISIBLE);
                binding.tvAge.setText(String.valueOf(meetingNotification.getMeetingUser().getAge()));
            } else {
                binding.tvAge.setVisibility(View.GONE);
            }
            if (meetingNotification.isSuperlike()) {
                binding.superlike.setVisibility(View.VISIBLE);
            } else {
                binding.superlike.setVisibility(View.GONE);
            }
            // The avatar loads unblurred whether or not the card is opened.
            ImageLoader.getInstance().displayImage(meetingNotification.getMeetingUser().getAvatar_url_x258(), binding.ivAvatar);

            // The price is written only while the panel is visible. An opened card keeps whatever
            // text the recycled view held, and that text stays hidden.
            if (!isOpened) {
                binding.btnBuy.setText(String.valueOf(price));
            }
        }
    }

    /**
     * 2 dp in pixels, computed once per adapter.
     */
    private final int vipStroke = LayoutTools.convertDpToPixel(2);

    /**
     * Needed before any tap, since both click lambdas call listener directly.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(MeetingNotification meetingNotification, int position);

        void onBuyClick(MeetingNotification meetingNotification, int position);
    }
}
