/*
 * Shows incoming likes in a RecyclerView, one row per MeetingNotification. Each row shows the
 * sender's name, online dot, superlike badge, unread marker and avatar. The avatar is loaded
 * through the shared image options that setVip builds, so it is blurred unless VIP is switched on.
 * Row taps go to an optional click callback as the row's adapter position. A DiffUtil callback
 * matches notifications by id and treats them as changed only when their read flag differs.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.utils.ImageUtils;

public class LikesIncomingAdapter extends RecyclerView.Adapter<LikesIncomingAdapter.ItemViewHolder> {
    private OnListItemClick mOnProfileClicked;
    /**
     * Holds the list reference passed to the constructor, so changes made to that list by the
     * caller show up on the next bind or count.
     */
    private List<MeetingNotification> mItems = null;
    /**
     * Rebuilt by setVip and read by every row at bind time, so all rows share one set of options.
     */
    DisplayImageOptions imageOptions;

    public LikesIncomingAdapter(List<MeetingNotification> items) {
        this.mItems = items;
        // Starts in non-VIP mode, so avatars are blurred until setVip(true) is called.
        setVip(false);
    }

    /**
     * Only replaces the options object and sends no change notification, so rows that are already
     * bound keep their old avatar until they are bound again. In VIP mode the builder gets no
     * post-processor and the avatar is shown unchanged.
     */
    public void setVip(boolean isVip) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (!isVip) {
            // Non-VIP users only see blurred avatars
            builder.postProcessor(new BitmapProcessor() {
                @Override // com.nostra13.universalimageloader.core.process.BitmapProcessor
                public Bitmap process(Bitmap bitmap) {
                    return ImageUtils.blur(bitmap, 20);
                }
            });
        }
        this.imageOptions = builder.build();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_like_incoming, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.mItems.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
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
        TextView ivNew;
        @BindView(R.id.ivOnline)
        ImageView ivOnline;
        @BindView(R.id.ivAvatar)
        RoundedImageView mIvAvatar;
        @BindView(R.id.superlike)
        ImageView superlike;
        @BindView(R.id.tvName)
        TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MeetingNotification notification) {
            // The listener is attached again on every bind and reads the callback and position
            // only when tapped, so a callback set later and a row's moved position both apply.
            this.itemView.setOnClickListener(v -> {
                if (LikesIncomingAdapter.this.mOnProfileClicked != null) {
                    LikesIncomingAdapter.this.mOnProfileClicked.onItemClicked(getAdapterPosition());
                }
            });
            this.tvName.setText(Html.fromHtml(notification.getMeetingUser().getName()));
            // 0 and 8 are View.VISIBLE and View.GONE.
            this.ivOnline.setVisibility(notification.getMeetingUser().isIs_online() ? 0 : 8);
            this.superlike.setVisibility(notification.isSuperlike() ? 0 : 8);
            // The "new" marker is shown only while the notification is unread.
            this.ivNew.setVisibility(!notification.isIs_read() ? 0 : 8);
            ImageLoader.getInstance().displayImage(notification.getMeetingUser().getAvatar_url_x258(), this.mIvAvatar, LikesIncomingAdapter.this.imageOptions);
        }
    }

    /**
     * Compares two notification lists for DiffUtil. Items are matched by id, and their contents
     * count as changed only when the read flag differs.
     */
    private class MeetingNotificationsDiffCallback extends DiffUtil.Callback {
        List<MeetingNotification> newList;
        List<MeetingNotification> oldList;

        public MeetingNotificationsDiffCallback(List<MeetingNotification> oldList, List<MeetingNotification> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            List<MeetingNotification> list = this.oldList;
            // A null list counts as empty.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            List<MeetingNotification> list = this.newList;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            List<MeetingNotification> newItems;
            List<MeetingNotification> oldItems = this.oldList;
            // When either list is null, no items are reported as the same.
            if (oldItems == null || (newItems = this.newList) == null) {
                return false;
            }
            MeetingNotification oldNotification = oldItems.get(oldItemPosition);
            MeetingNotification newNotification = newItems.get(newItemPosition);
            // Items are matched by id alone. An old item with id 42 and a new item with id 42 are
            // the same row, even if the name or other fields differ.
            return oldNotification.getId().equals(newNotification.getId());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            List<MeetingNotification> newItems;
            List<MeetingNotification> oldItems = this.oldList;
            // Only the read flag is compared. A notification whose read flag goes from false to
            // true is rebound, but one whose name or avatar changes is not.
            return oldItems != null && (newItems = this.newList) != null && oldItems.get(oldItemPosition).isIs_read() == newItems.get(newItemPosition).isIs_read();
        }
    }
}
