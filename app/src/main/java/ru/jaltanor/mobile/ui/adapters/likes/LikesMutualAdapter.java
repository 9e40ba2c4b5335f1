/*
 * Builds the list of mutual likes with two row kinds, chosen by each notification's list item
 * type: a VIP upsell row and a profile card. Profile cards always show the user's name, age,
 * online marker, superlike badge and unblurred avatar, with a 2 dp outline for VIP users. The VIP
 * row instead shows a heavily blurred avatar taken from the notification one position above it.
 * Taps pass a position from the holder to the adapter's lambdas, which look up the notification
 * and call the Listener.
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
import ru.jaltanor.mobile.databinding.ListItemLikeMutualBinding;
import ru.jaltanor.mobile.databinding.ListItemLikeVipBinding;
import ru.jaltanor.mobile.ui.adapters.OnListItemClick;
import ru.jaltanor.mobile.utils.ImageUtils;
import ru.jaltanor.mobile.utils.LayoutTools;

public class LikesMutualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeetingNotification> mItems;
    private Listener listener;

    private final OnListItemClick<Integer> itemClick;
    private final OnListItemClick<Integer> vipClick;

    public LikesMutualAdapter(List<MeetingNotification> items) {
        this.mItems = items;
        // Skips NO_POSITION, which a tapped holder reports while its position is unknown. Reads
        // from the constructor's list, the same object as mItems.
        itemClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(position), position);
            }
        };
        // Forwards any tap on the VIP row without looking up an item.
        vipClick = (int position) -> listener.onVipClick();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are layout resource ids from getListItemType. A position past the end returns 0
        // and so gets a profile card.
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
        }
        // Every type other than the VIP layout falls back to a profile card.
        ListItemLikeMutualBinding binding = ListItemLikeMutualBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding, itemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(mItems.get(position));
        }
        if (holder instanceof VipItemViewHolder) {
            // The VIP row shows the avatar of the preceding notification, not its own; for
            // example, a VIP row at position 4 shows the user at position 3.
            final MeetingNotification meetingNotification = mItems.get(position - 1);
            ((VipItemViewHolder) holder).bind(meetingNotification);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ListItemLikeMutualBinding binding;

        public ItemViewHolder(ListItemLikeMutualBinding binding, OnListItemClick<Integer> itemClick) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));
        }

        public void bind(MeetingNotification meetingNotification) {
            MaterialCardView mCard = (MaterialCardView) itemView;
            if (meetingNotification.getMeetingUser().isVip()) {
                // Reset to 0 for non-VIP users because a recycled card keeps the stroke from its
                // previous bind.
                mCard.setStrokeWidth(vipStroke);
            } else {
                mCard.setStrokeWidth(0);
            }

            binding.tvName.setText(Html.fromHtml(meetingNotification.getMeetingUser().getName()));
            binding.ivOnline.setVisibility(meetingNotification.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);
            // An age of 0 or below is hidden.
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
        }
    }

    /**
     * 2 dp converted to pixels once per adapter instance, before the constructor body runs.
     */
    private final int vipStroke = LayoutTools.convertDpToPixel(2);

    public class VipItemViewHolder extends RecyclerView.ViewHolder {
        private ListItemLikeVipBinding binding;

        public VipItemViewHolder(ListItemLikeVipBinding binding, OnListItemClick<Integer> itemClick) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));
        }

        public void bind(MeetingNotification meetingNotification) {
            binding.tvVip.setText(R.string.likes_mutual_vip_item_text);

            // Builds new options on every bind; radius 80 gives a heavy blur that hides the face.
            DisplayImageOptions.Builder optionsBlur = new DisplayImageOptions.Builder();
            optionsBlur.postProcessor(bitmap -> ImageUtils.blur(bitmap, 80));

            ImageLoader.getInstance().displayImage(meetingNotification.getMeetingUser().getAvatar_url_x258(), binding.ivAvatar, optionsBlur.build());
        }
    }

    /**
     * Must be set before any tap, as both click lambdas call listener without a null check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(MeetingNotification meetingNotification, int position);

        void onVipClick();
    }
}
