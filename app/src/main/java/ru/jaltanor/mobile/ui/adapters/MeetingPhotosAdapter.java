/*
 * Feeds a ViewPager with one page per Photo: gift entries get a gift offer card with price and buy
 * button, and ordinary photos get a full image with an optional HTML description. Each page is
 * inflated in instantiateItem, added to the container and returned as its own key object, which
 * isViewFromObject and destroyItem then cast back to LinearLayout. Buy taps and page taps go to
 * the callbacks set through the two setters.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.GiftOffer;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class MeetingPhotosAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private List<Photo> mImages;
    private boolean showTutorial;
    private OnItemClick<GiftOffer> onBuyClicked;
    private OnItemClick onPhotoClicked;

    /**
     * A null list is replaced by an empty one so getCount and instantiateItem never see null.
     */
    public MeetingPhotosAdapter(Context context, List<Photo> images) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mImages = images;

        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    /**
     * Both page layouts need a LinearLayout root, since this cast and the one in destroyItem apply
     * to every page.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View itemView;
        final Photo photo = this.mImages.get(position);


        if (photo.isGift()) {
            itemView = mLayoutInflater.inflate(R.layout.pager_item_gift, container, false);

            ImageView imageView = itemView.findViewById(R.id.ivImage);
            TextView tvCost = itemView.findViewById(R.id.tvCost);
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            LinearLayout llBuy = itemView.findViewById(R.id.llBuy);

            // The image URL serves as the view's shared-element transition name.
            ViewCompat.setTransitionName(imageView, photo.getUrl_360x640());
            tvCost.setText(String.format(mContext.getString(R.string.meeting_gift_card_price), photo.getGiftOffer().getPrice()));
            ImageLoader.getInstance().displayImage(photo.getUrl_360x640(), imageView);

            // A stored gender other than "m" selects meeting_gift_card_title_male; "m" or no
            // stored value selects meeting_gift_card_title_female.
            String gender = SharedPrefs.getInstance().get("key_gender");
            if (gender != null && !gender.equalsIgnoreCase("m")) {
                tvTitle.setText(R.string.meeting_gift_card_title_male);
            } else {
                tvTitle.setText(R.string.meeting_gift_card_title_female);
            }

            // The buy listener is attached only if setOnBuyClicked ran before this page was
            // created. The GiftOffer travels as JSON in the view tag, so each tap hands the
            // listener a freshly parsed copy rather than the object held by the Photo.
            if (onBuyClicked != null) {
                llBuy.setTag(new Gson().toJson(photo.getGiftOffer()));
                llBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBuyClicked.onItemClick(new Gson().fromJson(v.getTag().toString(), GiftOffer.class));
                    }
                });
            }
        } else {
            itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            ImageView imageView = itemView.findViewById(R.id.ivImage);
            LinearLayout llAbout = itemView.findViewById(R.id.llAbout);
            TextView tvAbout = itemView.findViewById(R.id.tvAbout);

            // if photo has description
            if(!TextUtils.isEmpty(photo.getAboutInfo())){
                llAbout.setVisibility(View.VISIBLE);
                tvAbout.setText(Html.fromHtml(photo.getAboutInfo()));
            } else {
                llAbout.setVisibility(View.GONE);
            }

            ViewCompat.setTransitionName(imageView, photo.getUrl_360x640());
            Glide.with(imageView)
                    .load(photo.getUrl_360x640())
                    .into(imageView);
        }

        // Every page, gift or photo, reports its pager position on tap, so onPhotoClicked must be
        // set before any page is tapped.
        itemView.setOnClickListener(v -> onPhotoClicked.onItemClick(position));

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

    public void setOnBuyClicked(OnItemClick<GiftOffer> onBuyClicked) {
        this.onBuyClicked = onBuyClicked;
    }

    public void setOnPhotoClicked(OnItemClick onPhotoClicked) {
        this.onPhotoClicked = onPhotoClicked;
    }
}
