/*
 * Shows outgoing like notifications in a RecyclerView, one row per MeetingNotification in the list
 * given to the constructor. onCreateViewHolder inflates a row and gives the holder two shared
 * click callbacks. The holder reports its adapter position through them, and the adapter turns
 * that position back into the item before calling the Listener with both. onBindViewHolder fills a
 * row from the item's meeting user; rows for unopened items show a buy button and hide the city
 * and age.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;

public class LikesOutgoingAdapter extends RecyclerView.Adapter<LikesOutgoingAdapter.ItemViewHolder> {

    /**
     * The caller's list is kept as given, so items, count and click lookups all read whatever that
     * list holds at the time.
     */
    private List<MeetingNotification> mItems;
    private Listener listener;

    public interface Listener {
        void onItemClick(MeetingNotification item, int position);
        void onBuyClick(MeetingNotification item, int position);
    }

    public LikesOutgoingAdapter(List<MeetingNotification> items) {
        this.mItems = items;
    }

    /**
     * A position of NO_POSITION means the holder is not currently tied to an adapter item, so such
     * clicks are dropped instead of indexing the list. setListener must have been called before
     * the first click reaches here.
     */
    private final OnListItemClick<Integer> itemClick = index -> {
        if (index != RecyclerView.NO_POSITION) listener.onItemClick(mItems.get(index), index);
    };

    private final OnListItemClick<Integer> buyClick = index -> {
        if (index != RecyclerView.NO_POSITION) listener.onBuyClick(mItems.get(index), index);
    };

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_like_outgoing, parent, false);
        return new ItemViewHolder(v, itemClick, buyClick);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    /**
     * Every row uses the same layout, so all positions share view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar) CircleImageView mIvAvatar;
        @BindView(R.id.ivNew) ImageView ivNew;
        @BindView(R.id.ivOnline) ImageView ivOnline;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvCityAge) TextView tvCityAge;
        @BindView(R.id.superlike) ImageView superlike;
        @BindView(R.id.btnBuy) Button btnBuy;

        public ItemViewHolder(View itemView, OnListItemClick<Integer> itemClick, OnListItemClick<Integer> buyClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read when the click happens, not captured at creation, so a reused
            // or moved holder reports its current item.
            itemView.setOnClickListener(view -> itemClick.onItemClicked(getBindingAdapterPosition()));
            btnBuy.setOnClickListener(v -> buyClick.onItemClicked(getBindingAdapterPosition()));
        }

        public void bind(MeetingNotification entry) {
            tvName.setText(Html.fromHtml(entry.getMeetingUser().getName()));
            ivOnline.setVisibility(entry.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);
            // An age of zero or less is treated as unknown. For example, age 25 in Tver gives "25,
            // Tver", while age 0 gives just "Tver".
            if (entry.getMeetingUser().getAge() > 0) {
                tvCityAge.setText(String.format("%d, %s", entry.getMeetingUser().getAge(), entry.getMeetingUser().getCity_name()));
            } else {
                tvCityAge.setText(entry.getMeetingUser().getCity_name());
            }
            // The image is requested again on every bind, so a recycled row gets the avatar of its
            // new item.
            ImageLoader.getInstance().displayImage(entry.getMeetingUser().getAvatar_url_x258(), mIvAvatar);
            // Both branches set the button, name, city-age and superlike visibility, so a recycled
            // holder keeps no state from its previous item. The superlike marker can appear only
            // on opened items.
            if (entry.isOpened()) {
                btnBuy.setVisibility(View.GONE);
                tvCityAge.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                superlike.setVisibility(entry.isSuperlike() ? View.VISIBLE : View.GONE);
            } else {
                btnBuy.setVisibility(View.VISIBLE);
                tvCityAge.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                superlike.setVisibility(View.GONE);
            }
        }
    }

}
