/*
 * Shows mutual likes in a RecyclerView, one row per MeetingNotification from the list given at
 * construction. Each row shows the name, online dot, superlike badge, age and city line, unread
 * marker and avatar. Avatars are loaded without extra options, so they are never blurred. Row taps
 * go to an optional callback as the adapter position.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class LikesMutualAdapter extends RecyclerView.Adapter<LikesMutualAdapter.ItemViewHolder> {
    private OnListItemClick mOnProfileClicked;
    private List<MeetingNotification> mItems = null;

    public LikesMutualAdapter(List<MeetingNotification> items) {
        // Stores the caller's list reference, so the caller's later changes show up on the next
        // bind or count.
        this.mItems = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_like_mutual, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.mItems.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mItems.size();
    }

    public void setOnProfileClicked(OnListItemClick mOnProfileClicked) {
        this.mOnProfileClicked = mOnProfileClicked;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNew)
        ImageView ivNew;
        @BindView(R.id.ivOnline)
        ImageView ivOnline;
        @BindView(R.id.ivAvatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.superlike)
        ImageView superlike;
        @BindView(R.id.tvCityAge)
        TextView tvCityAge;
        @BindView(R.id.tvName)
        TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MeetingNotification notification) {
            // The listener is reattached on each bind and checks at tap time whether a callback
            // was set, so setOnProfileClicked can be called at any time.
            this.itemView.setOnClickListener(v -> {
                if (LikesMutualAdapter.this.mOnProfileClicked != null) {
                    LikesMutualAdapter.this.mOnProfileClicked.onItemClicked(getAdapterPosition());
                }
            });
            this.tvName.setText(Html.fromHtml(notification.getMeetingUser().getName()));
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.ivOnline.setVisibility(notification.getMeetingUser().isIs_online() ? 0 : 8);
            this.superlike.setVisibility(notification.isSuperlike() ? 0 : 8);
            // Age 30 with city "Kazan" gives "30, Kazan". An age of 0 or less leaves only the
            // city.
            if (notification.getMeetingUser().getAge() > 0) {
                this.tvCityAge.setText(String.format("%d, %s", Integer.valueOf(notification.getMeetingUser().getAge()), notification.getMeetingUser().getCity_name()));
            } else {
                this.tvCityAge.setText(notification.getMeetingUser().getCity_name());
            }
            // The "new" marker is shown only while the notification is unread.
            this.ivNew.setVisibility(!notification.isIs_read() ? 0 : 8);
            ImageLoader.getInstance().displayImage(notification.getMeetingUser().getAvatar_url_x258(), this.mIvAvatar);
        }
    }
}
