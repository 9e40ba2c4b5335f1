/*
 * Shows a list of LentaUser rows, each with an avatar and online, VIP and premium markers, and
 * reports row taps through ClickListener. Until updateUsers is first called, users is null and the
 * adapter shows a fixed number of placeholder rows with a default avatar. Both updateUsers and
 * insertUser change data only through DiffUtil, which compares the old and new lists and sends
 * RecyclerView the needed inserts, removals and changes. The view holder reads the adapter's
 * current users list at bind time and again at tap time.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.LentaUser;

public class LentaSmallAdapter extends RecyclerView.Adapter {
    private List<LentaUser> users;
    private ClickListener clickListener;
    /**
     * Used both by getItemCount and by the diff callback's list sizes, so RecyclerView and
     * DiffUtil agree on how many placeholder rows exist.
     */
    private static int initialPlaceholdersCount = 5; // In case users is not initialized

    @Override
    public LentaUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LentaUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_lenta_small, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((LentaUserViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return users == null
                ? initialPlaceholdersCount
                : users.size();
    }

    /**
     * Update users
     * @param users
     */
    public void updateUsers(List<LentaUser> users) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff( new LentaUsersDiffCallback(this.users, users));

        // Assigned before dispatchUpdatesTo because the dispatched notifications make RecyclerView
        // call getItemCount and bind, which must already see the new list.
        this.users = users;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Inserts into a copy and drops the last element, so the row count stays the same. Example:
     * [A,B,C,D,E] with insertUser(1, X) becomes [A,X,B,C,D,E], then [A,X,B,C,D], dispatched as one
     * insertion at 1 and one removal of E. If position equals the size, the new user is appended
     * and at once removed, so nothing changes. users must be non-null and position must lie
     * between 0 and the size.
     */
    public void insertUser(int position, LentaUser newUser) {
        ArrayList<LentaUser> adapterUsers = new ArrayList<>(users);

        adapterUsers.add(position, newUser);
        // drop the user shifted past the last slot
        adapterUsers.remove(adapterUsers.size() - 1);

        updateUsers(adapterUsers);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class LentaUserViewHolder extends RecyclerView.ViewHolder {
        public LentaUserViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The click handler reads the current adapter position at tap time. A placeholder passes a null
         * user. clickListener must be set before any tap.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because DiffUtil moves can shift a row
                    // without rebinding it, which leaves the bound position stale; a tap on a row
                    // whose position cannot be determined is dropped.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.onClick(pos, users == null ? null : users.get(pos));
                }
            });

            RoundedImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
            View rlVip = itemView.findViewById(R.id.rlVipIco);
            View rvOnline = itemView.findViewById(R.id.rvOnline);
            View premiumBg = itemView.findViewById(R.id.premiumBg);

            // Real data is shown only when the list exists and covers this position; otherwise the
            // row is a placeholder with the default avatar and no online marker.
            if (users != null && position < users.size()) {
                LentaUser user = users.get(position);
                Glide.with(ivAvatar)
                        .load(user.getAvatar_url_x256())
                        .placeholder(R.drawable.account)
                        .into(ivAvatar);

                rvOnline.setVisibility(user.isOnline() ? View.VISIBLE : View.GONE);
                rlVip.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
                premiumBg.setVisibility(user.isTrue_premium() ? View.VISIBLE : View.GONE);
            } else {
                ivAvatar.setImageResource(R.drawable.account);
                rvOnline.setVisibility(View.GONE);
            }
        }
    }

    public static abstract class ClickListener {
        public abstract void onClick(final int position, LentaUser lentaUser);
    }

    private class LentaUsersDiffCallback extends DiffUtil.Callback {

        List<LentaUser> oldList;
        List<LentaUser> newList;

        public LentaUsersDiffCallback(List<LentaUser> oldList, List<LentaUser> newList) {
            super();
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null
                    ? initialPlaceholdersCount
                    : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null
                    ? initialPlaceholdersCount
                    : newList.size();
        }

        /**
         * While either list is null every pair is reported different, so going from placeholders
         * to real data is dispatched as removals plus insertions: null to a list of 12 users gives
         * 5 removals and 12 insertions.
         */
        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            if (oldList == null || newList == null) {
                return false;
            }
            LentaUser oldUser = oldList.get(oldPos);
            LentaUser newUser = newList.get(newPos);

            return oldUser.getUser_id() == newUser.getUser_id();
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            if (oldList == null || newList == null) {
                return false;
            }
            LentaUser oldUser = oldList.get(oldPos);
            LentaUser newUser = newList.get(newPos);

            // A matched row is rebound when any of these fields differs; TextUtils.equals treats
            // two null avatar URLs as equal.
            return
                    oldUser.isTrue_premium() == newUser.isTrue_premium()
                    && oldUser.getUser_id() == newUser.getUser_id()
                    && oldUser.isOnline() == newUser.isOnline()
                    && oldUser.getInterest_id() == newUser.getInterest_id()
                    && oldUser.isVip() == newUser.isVip()
                    && TextUtils.equals(oldUser.getAvatar_url_x256(), newUser.getAvatar_url_x256());
        }
    }
}
