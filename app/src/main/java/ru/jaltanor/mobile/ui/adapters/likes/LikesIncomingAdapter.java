/*
 * Builds the grid of incoming likes, where each notification's list item type picks one of three
 * row kinds: a VIP upsell row, a promo row filled in by FrcPromoManager, or a like card. A like
 * card is shown in full when the like is opened or is a superlike. Otherwise its avatar is blurred
 * and a buy panel shows the price. Clicks travel from a holder as a position to the adapter's
 * lambdas, which look up the notification and call the Listener. The adapter keeps a reference to
 * the caller's list and does not copy it.
 */
package ru.jaltanor.mobile.ui.adapters.likes;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.databinding.ListItemLikeIncomingBinding;
import ru.jaltanor.mobile.databinding.ListItemLikePromoBinding;
import ru.jaltanor.mobile.databinding.ListItemLikeVipBinding;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.utils.ImageUtils;
import ru.jaltanor.mobile.utils.LayoutTools;

public class LikesIncomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeetingNotification> mItems;
    private Listener listener;
    /**
     * Shown as the buy button's text on locked cards; for example, a price of 150 renders as
     * "150".
     */
    private final int price;
    private Boolean enoughMoney = false;
    /**
     * Built once and shared by all locked cards; its post-processor blurs each loaded bitmap with
     * radius 40 before display.
     */
    private final DisplayImageOptions imageOptionsBlur;
    private final OnListItemClick<Integer> itemClick;
    private final OnListItemClick<Integer> buyClick;
    private final OnListItemClick<Integer> vipClick;
    // dependencies
    private final FrcPromoManager frcPromoManager;

    /**
     * Rebinds every row only when the value actually changes. With 3 items this calls
     * notifyItemRangeChanged(0, 3); with an empty list nothing is notified.
     */
    public void setEnoughMoney(boolean enoughMoney) {
        if (enoughMoney != this.enoughMoney) {
            this.enoughMoney = enoughMoney;
            if (getItemCount() > 0) {
                notifyItemRangeChanged(0, getItemCount());
            }
        }
    }

    public LikesIncomingAdapter(List<MeetingNotification> items, int price, FrcPromoManager frcPromoManager) {
        mItems = items;
        this.price = price;
        // Each click lambda ignores NO_POSITION, which a holder reports while its position is
        // unknown, such as during a pending update. It reads from the list passed in, which is the
        // same object mItems points to.
        itemClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(items.get(position), position);
        };
        buyClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onBuyClick(items.get(position), position);
        };
        this.frcPromoManager = frcPromoManager;
        // Takes no notification and has no NO_POSITION check, because onVipClick needs no item.
        vipClick = (int position) -> listener.onVipClick();


        DisplayImageOptions.Builder optionsBlur = new DisplayImageOptions.Builder();
        optionsBlur.postProcessor(bitmap -> ImageUtils.blur(bitmap, 40));
        imageOptionsBlur = optionsBlur.build();
    }

    @Override
    public int getItemViewType(int position) {
        // The type value is the notification's list item type, which onCreateViewHolder compares
        // with layout resource ids. A position past the end yields 0, and 0 falls through to the
        // like card layout.
        if (mItems.size() > position) {
            return mItems.get(position).getListItemType();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.list_item_like_vip) {
            ListItemLikeVipBinding binding = ListItemLikeVipBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new VipItemViewHolder(binding, vipClick);
        } else if (viewType == R.layout.list_item_like_promo) {
            ListItemLikePromoBinding binding = ListItemLikePromoBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new PromoItemViewHolder(binding);
        }
        // Any type other than the VIP and promo layouts, including 0, gets a like card.
        ListItemLikeIncomingBinding binding = ListItemLikeIncomingBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new ItemViewHolder(binding, itemClick, buyClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder belongs to exactly one of the three classes, so only one of these checks
        // matches.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(mItems.get(position));
        }
        if (holder instanceof VipItemViewHolder) {
            ((VipItemViewHolder) holder).bind(mItems.get(position));
        }
        if (holder instanceof PromoItemViewHolder) {
            ((PromoItemViewHolder) holder).bind(mItems.get(position).getEvent_type(), frcPromoManager);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ListItemLikeIncomingBinding binding;

        public ItemViewHolder(ListItemLikeIncomingBinding binding, OnListItemClick<Integer> itemClick, OnListItemClick<Integer> buyClick) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the whole card go to itemClick. Taps on the button and on its surrounding
            // panel both go to buyClick, so either part of the price area starts a purchase.
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));

            binding.btnBuy.setOnClickListener((View v) -> buyClick.onItemClicked(getBindingAdapterPosition()));
            binding.llBuy.setOnClickListener((View v) -> buyClick.onItemClicked(getBindingAdapterPosition()));
        }

        /**
         * Sets the identity details and the buy panel as opposites. Opened cards show the
         * gradient, name, age, superlike and online marker and hide the panel; locked cards do the
         * reverse. Afterwards bind refines age, online and superlike visibility for opened cards.
         */
        private void updateUiState(final boolean isOpened) {
            if (isOpened) {
                binding.nameGradient.setVisibility(View.VISIBLE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.tvAge.setVisibility(View.VISIBLE);
                binding.superlike.setVisibility(View.VISIBLE);
                binding.ivOnline.setVisibility(View.VISIBLE);
                binding.llBuy.setVisibility(View.GONE);
            } else {
                binding.nameGradient.setVisibility(View.GONE);
                binding.tvName.setVisibility(View.GONE);
                binding.tvAge.setVisibility(View.GONE);
                binding.superlike.setVisibility(View.GONE);
                binding.ivOnline.setVisibility(View.GONE);
                binding.llBuy.setVisibility(View.VISIBLE);
            }
        }

        public void bind(MeetingNotification meetingNotification) {
            MaterialCardView mCard = (MaterialCardView) itemView;

            // A superlike unlocks the card even when it was not opened; for example, isOpened
            // false with isSuperlike true still shows the profile.
            final boolean isOpened = (meetingNotification.isOpened() || meetingNotification.isSuperlike());

            updateUiState(isOpened);

            if (isOpened) {
                if (meetingNotification.getMeetingUser().isVip()) {
                    // VIP users get a 2 dp outline. The stroke is reset to 0 otherwise because a
                    // recycled card keeps the stroke from its previous bind.
                    mCard.setStrokeWidth(vipStroke);
                } else {
                    mCard.setStrokeWidth(0);
                }

                binding.tvName.setText(Html.fromHtml(meetingNotification.getMeetingUser().getName()));
                binding.ivOnline.setVisibility(meetingNotification.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);
                // An age of 0 or less is hidden.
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
                ImageLoader.getInstance().displayImage(meetingNotification.getMeetingUser().getAvatar_url_x258(), binding.ivAvatar);
            } else {
                // Locked cards never show the VIP outline, so a locked VIP card looks like any
                // other locked card.
                mCard.setStrokeWidth(0);
                binding.btnBuy.setText(String.valueOf(price));
                // Loads the same avatar URL, but through the shared radius-40 blur.
                ImageLoader.getInstance().displayImage(meetingNotification.getMeetingUser().getAvatar_url_x258(), binding.ivAvatar, imageOptionsBlur);
            }
        }
    }

    /**
     * Converted from 2 dp once per adapter. Field initializers run before the constructor body
     * wherever they appear in the class text.
     */
    private final int vipStroke = LayoutTools.convertDpToPixel(2);

    public static class VipItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemLikeVipBinding binding;

        public VipItemViewHolder(ListItemLikeVipBinding binding, OnListItemClick<Integer> itemClick) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));
        }

        public void bind(MeetingNotification meetingNotification) {
            binding.tvVip.setText(R.string.likes_incoming_vip_item_text);

            // Builds new options on every bind, with a radius of 80, a heavier blur than the one
            // used on locked like cards.
            DisplayImageOptions.Builder optionsBlur = new DisplayImageOptions.Builder();
            optionsBlur.postProcessor(bitmap -> ImageUtils.blur(bitmap, 80));

            ImageLoader.getInstance().displayImage(meetingNotification.getMeetingUser().getAvatar_url_x258(), binding.ivAvatar, optionsBlur.build());
        }
    }

    public static class PromoItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemLikePromoBinding binding;

        public PromoItemViewHolder(ListItemLikePromoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String eventType, FrcPromoManager frcPromoManager) {
            frcPromoManager.bindLikePromo(binding, eventType);
        }
    }

    /**
     * Must be called before any row is tapped, since every click lambda calls listener without
     * checking it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(MeetingNotification meetingNotification, int position);

        void onBuyClick(MeetingNotification meetingNotification, int position);

        void onVipClick();
    }
}
