/*
 * RecyclerView adapter for guests, where each row is filled through a view binding with the name,
 * an online marker, the age and the avatar. A row click reports the adapter position, not the
 * Guest, to the listener given to setOnProfileClicked. Holders read that field at click time, so
 * the listener can be set or replaced after rows exist.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.Guest;
import ru.jaltanor.mobile.databinding.ListItemGuestBinding;

public class GuestsAdapter extends RecyclerView.Adapter<GuestsAdapter.ItemViewHolder> {

    private List<Guest> mItems;
    private OnListItemClick mOnProfileClicked;


    public GuestsAdapter(List<Guest> items) {
        mItems = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemGuestBinding binding = ListItemGuestBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is returned.
        return 0;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnProfileClicked(OnListItemClick onProfileClicked) {
        mOnProfileClicked = onProfileClicked;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ListItemGuestBinding binding;

        public ItemViewHolder(ListItemGuestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A null listener means taps are ignored. The position can be RecyclerView.NO_POSITION
            // (-1) while a row is being removed, and it is passed on unchanged.
            itemView.setOnClickListener(view -> {
                if (mOnProfileClicked != null) {
                    mOnProfileClicked.onItemClicked(getAbsoluteAdapterPosition());
                }
            });
        }

        public void bind(Guest guest) {
            // The first name is parsed as HTML, so markup and entities in it are rendered rather
            // than shown literally.
            binding.tvName.setText(Html.fromHtml(guest.getUser().getFirst_name()));
            binding.ivOnline.setVisibility(guest.getUser().isIs_online() ? View.VISIBLE : View.GONE);
            // Age is text; TextUtils.isEmpty treats null and "" alike, and both hide the view
            // instead of leaving a blank gap.
            if (!TextUtils.isEmpty(guest.getUser().getAge())) {
                binding.tvAge.setVisibility(View.VISIBLE);
                binding.tvAge.setText(guest.getUser().getAge());
            } else {
                binding.tvAge.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(guest.getUser().getAvatar_url_x256(), binding.ivAvatar);
        }
    }
}
