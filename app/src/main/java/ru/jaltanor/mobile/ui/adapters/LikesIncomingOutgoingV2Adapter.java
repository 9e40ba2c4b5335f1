/*
 * Lists likes as rows that are either opened or locked behind a buy button. Both click handlers
 * are built once in the constructor and passed to each holder when it is created. A handler
 * resolves the row's position at click time and forwards the notification and position to the
 * listener. setEnoughMoney enables or disables every buy button by rebinding all rows. Locked rows
 * can show a blurred avatar, using options built once.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification;
import ru.jaltanor.mobile.utils.ImageUtils;

public class LikesIncomingOutgoingV2Adapter extends RecyclerView.Adapter<LikesIncomingOutgoingV2Adapter.ItemViewHolder> {
    /**
     * Typed as LikesOutgoingAdapter's listener interface, not the one declared in this class. It
     * must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    private LikesOutgoingAdapter.Listener listener;
    private Boolean enoughMoney = false;

    private List<MeetingNotification> mItems = null;
    private final OnListItemClick<Integer> itemClick;
    private final OnListItemClick<Integer> buyClick;
    private String buyText;
    private Boolean withPhotoBlur;
    private final DisplayImageOptions imageOptionsBlur;

    public LikesIncomingOutgoingV2Adapter(List<MeetingNotification> items, String buyText, Boolean withPhotoBlur) {
        this.mItems = items;
        // The handler looks up the notification in the constructor's list, not in the field. It
        // skips a tap whose row no longer has an adapter position (NO_POSITION, -1).
        itemClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onItemClick(items.get(position), position);
        };
        buyClick = (int position) -> {
            if (position != RecyclerView.NO_POSITION) listener.onBuyClick(items.get(position), position);
        };
        this.buyText = buyText;
        this.withPhotoBlur = withPhotoBlur;
        // The blur options are built once and used only for locked rows when withPhotoBlur is
        // true.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return ImageUtils.blur(bitmap, 20);
            }
        });
        imageOptionsBlur = builder.build();
    }

    /**
     * @param enoughMoney Может ли участник позволить себе оплатить просмотр
     */
    public void setEnoughMoney(boolean enoughMoney) {
        // Rows are rebound only when the value actually changes. Calling it with true twice sends
        // a single notification.
        if (enoughMoney != this.enoughMoney) {
            this.enoughMoney = enoughMoney;
            if (getItemCount() > 0) {
                // Rebinding the whole range lets each locked row's buy button pick up the new
                // enabled state and alpha.
                notifyItemRangeChanged(0, getItemCount());
            }
        }
    }

    @Override
    public LikesIncomingOutgoingV2Adapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikesIncomingOutgoingV2Adapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_like_outgoing, parent, false), itemClick, buyClick);
    }

    @Override
    public void onBindViewHolder(LikesIncomingOutgoingV2Adapter.ItemViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setListener(LikesOutgoingAdapter.Listener listener) {
        this.listener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.ivNew)
        ImageView ivNew;
        @BindView(R.id.ivOnline)
        ImageView ivOnline;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCityAge)
        TextView tvCityAge;
        @BindView(R.id.superlike)
        ImageView superlike;
        @BindView(R.id.btnBuy)
        Button btnBuy;

        public ItemViewHolder(View itemView, OnListItemClick<Integer> itemClick, OnListItemClick<Integer> buyClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listeners are attached once per holder. The position is read when the row is
            // tapped, so the listeners stay right as the holder is reused for other rows.
            itemView.setOnClickListener(v -> itemClick.onItemClicked(getBindingAdapterPosition()));
            btnBuy.setOnClickListener(v -> buyClick.onItemClicked(getBindingAdapterPosition()));
        }

        public void bind(MeetingNotification notification) {
            tvName.setText(Html.fromHtml(notification.getMeetingUser().getName()));

            ivOnline.setVisibility(notification.getMeetingUser().isIs_online() ? View.VISIBLE : View.GONE);
            // Age 25 with city "Omsk" is shown as "25, Omsk". An age of 0 or less shows the city
            // alone.
            if (notification.getMeetingUser().getAge() > 0) {
                tvCityAge.setText(String.format("%d, %s", notification.getMeetingUser().getAge(), notification.getMeetingUser().getCity_name()));
            } else {
                tvCityAge.setText(notification.getMeetingUser().getCity_name());
            }
            // An opened row hides the buy button and shows the city and age, the superlike badge
            // and the unblurred avatar.
            if (notification.isOpened()) {
                btnBuy.setVisibility(View.GONE);
                tvCityAge.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                superlike.setVisibility(notification.isSuperlike() ? View.VISIBLE : View.GONE);
                ImageLoader.getInstance().displayImage(notification.getMeetingUser().getAvatar_url_x258(), mIvAvatar);
            } else {
                btnBuy.setText(buyText);
                btnBuy.setEnabled(enoughMoney);
                // While the member cannot afford to open the row, the buy button is disabled and
                // drawn at half opacity.
                btnBuy.setAlpha(enoughMoney ? 1.0f : 0.5f);
                btnBuy.setVisibility(View.VISIBLE);
                tvCityAge.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                superlike.setVisibility(View.GONE);
                // withPhotoBlur is unboxed here, so it must not be null.
                if (withPhotoBlur) {
                    ImageLoader.getInstance().displayImage(notification.getMeetingUser().getAvatar_url_x258(), mIvAvatar, imageOptionsBlur);
                } else {
                    ImageLoader.getInstance().displayImage(notification.getMeetingUser().getAvatar_url_x258(), mIvAvatar);
                }
            }
        }
    }

    /**
     * Callbacks for a row tap and a buy-button tap, each given the tapped notification and its
     * position.
     */
    public interface Listener {

        void onItemClick(MeetingNotification notification, int position);

        void onBuyClick(MeetingNotification notification, int position);

    }
}
