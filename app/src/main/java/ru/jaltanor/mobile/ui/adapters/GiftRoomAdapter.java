/*
 * Adapter for gift offers where at most one offer is selected at a time. Each cell shows the gift
 * image, loaded by Universal Image Loader, and the price. The selection lives in
 * mSelectedPosition, and setSelectedPosition redraws the whole list so every cell restyles at
 * once. With no selection all cells look normal; with one, the chosen cell gets the highlight
 * background and tick while the others are dimmed.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonGiftOffer;

public class GiftRoomAdapter extends BaseAdapter {

    private List<CommonGiftOffer> mOffers;
    private Context mContext;
    /**
     * -1 means nothing is selected; any value above -1 dims every cell whose position does not
     * match.
     */
    private int mSelectedPosition = -1;

    public GiftRoomAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CommonGiftOffer> mOffers) {
        this.mOffers = mOffers;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_giftroom, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommonGiftOffer offer = getItem(position);
        holder.position = position;

        ImageLoader.getInstance().displayImage(offer.getGift().getImg_x300(), holder.imageView);
        // The price is formatted into the chat_gift_price string resource.
        holder.tvPrice.setText(convertView.getContext().getString(R.string.chat_gift_price, offer.getPrice()));

        // Example: with selection 2, cell 2 is fully opaque with tick and background, and the
        // other cells get image alpha 127 and text alpha 0.5; with -1, all cells are fully opaque.
        // Each branch sets all four properties, so a recycled cell never keeps another cell's
        // style.
        if (getSelectedPos() == position) {
            holder.imageView.setImageAlpha(255);
            holder.tvPrice.setAlpha(1f);
            holder.wrapper.setBackgroundResource(R.drawable.shape_giftroom_selected);
            holder.tick.setVisibility(View.VISIBLE);
        } else if(getSelectedPos() > -1){
            holder.imageView.setImageAlpha(127);
            holder.tvPrice.setAlpha(0.5f);
            holder.wrapper.setBackground(null);
            holder.tick.setVisibility(View.GONE);
        }else{
            holder.imageView.setImageAlpha(255);
            holder.tvPrice.setAlpha(1f);
            holder.wrapper.setBackground(null);
            holder.tick.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public CommonGiftOffer getItem(int position) {
        // A position at or past the count yields null instead of throwing.
        return getCount() > position ? mOffers.get(position) : null;
    }

    @Override
    public int getCount() {
        return mOffers == null ? 0 : mOffers.size();
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return mSelectedPosition;
    }

    /**
     * The id is just the position, so an offer's id changes if the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        public int position;

        @BindView(R.id.ivGiftroomItem)
        ImageView imageView;
        @BindView(R.id.tvGiftroomItemPrice)
        TextView tvPrice;
        @BindView(R.id.rlGiftroomItem)
        RelativeLayout wrapper;
        @BindView(R.id.ivGiftroomSelectedTick)
        ImageView tick;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
