/*
 * Shows LentaUser entries as rows with a Glide-loaded avatar, name, city, interest icon and title,
 * an online marker and either a VIP or a premium badge. updateUsers compares the old and new lists
 * with DiffUtil and dispatches only the inserts, removals, moves and changes, so unaffected rows
 * are not rebound. Taps go to the ClickListener set by setClickListener, with the user at the
 * row's current position.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.LentaUser;

public class LentaFullAdapter extends RecyclerView.Adapter {
    private ClickListener<LentaUser> clickListener;
    private List<LentaUser> users;

    @Override
    public LentaUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_lenta_full, viewGroup, false);
        return new LentaUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LentaUserViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void updateUsers(List<LentaUser> users) {
        // Order matters: the diff is computed from both lists first, then the field is swapped,
        // then updates are dispatched, so getItemCount already returns the new size when
        // RecyclerView applies them.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LentaUsersDiffCallback(this.users, users));
        this.users = users;
        diffResult.dispatchUpdatesTo(this);
    }

    class LentaUserViewHolder extends RecyclerView.ViewHolder {
        public LentaUserViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * clickListener must be set before any row is tapped. The user is looked up by the
         * holder's current adapter position at click time.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row moved by DiffUtil without content changes is not rebound, so the bind
                    // argument can be stale; reading the position at tap time avoids that, and
                    // NO_POSITION, for a row being removed, drops the tap.
                    int currentPosition = getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        clickListener.onItemClicked(users.get(currentPosition));
                    }
                }
            });

            RoundedImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ImageView ivInterest = itemView.findViewById(R.id.ivInterest);

            TextView tvName = itemView.findViewById(R.id.tvName);
            TextView tvCity = itemView.findViewById(R.id.tvCity);
            TextView tvInterest = itemView.findViewById(R.id.tvInterest);

            View onlineView = itemView.findViewById(R.id.rvOnline);
            View vipView = itemView.findViewById(R.id.rlVip);
            View premiumView = itemView.findViewById(R.id.rlWasPremium);

            LentaUser user = users.get(position);

            Glide.with(ivAvatar)
                    .load(user.getAvatar_url_x256())
                    .placeholder(R.drawable.account)
                    .into(ivAvatar);
            tvName.setText(user.getUserTitle());
            tvCity.setText(user.getCity());
            ivInterest.setImageResource(user.getInterestResourceId());
            tvInterest.setText(user.getInterestTitle());
            onlineView.setVisibility(user.isOnline() ? View.VISIBLE : View.GONE);

            // Both badges are hidden first so a recycled row loses the previous user's badge; VIP
            // takes priority, e.g. a user who is both VIP and premium shows only the VIP badge.
            vipView.setVisibility(View.GONE);
            premiumView.setVisibility(View.GONE);
            if(user.isVip()){
                vipView.setVisibility(View.VISIBLE);
            }else if(user.isPremium()){
                premiumView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rows match by user id; contents count as equal when user id, online flag and interest id
     * match, so changes to name, city or avatar alone do not rebind a row.
     */
    private class LentaUsersDiffCallback extends DiffUtil.Callback {
        List<LentaUser> oldList;
        List<LentaUser> newList;

        public LentaUsersDiffCallback(List<LentaUser> oldList, List<LentaUser> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // A null list on either side counts as different items.
            if (oldList == null || newList == null) {
                return false;
            }
            LentaUser oldItem = oldList.get(oldItemPosition);
            LentaUser newItem = newList.get(newItemPosition);
            return oldItem.getUser_id() == newItem.getUser_id();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldList == null || newList == null) {
                return false;
            }
            LentaUser oldItem = oldList.get(oldItemPosition);
            LentaUser newItem = newList.get(newItemPosition);
            return oldItem.getUser_id() == newItem.getUser_id()
                    && oldItem.isOnline() == newItem.isOnline()
                    && oldItem.getInterest_id() == newItem.getInterest_id();
        }
    }

    /**
     * Replaces the listener for all rows, including ones already bound, because the click handlers
     * read this field when a row is tapped.
     */
    public void setClickListener(ClickListener<LentaUser> clickListener) {
        this.clickListener = clickListener;
    }
}
