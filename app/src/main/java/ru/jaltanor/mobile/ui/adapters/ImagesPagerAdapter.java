/*
 * Pages through a list of Photo items in a ViewPager, inflating one of two layouts per page: a
 * gift page with price, a gender-dependent caption and a buy button, or a photo page with optional
 * HTML about text. Each image's 360x640 URL is also its transition name. The buy and touch
 * listeners are read when a page is created, so setOnBuyClicked and setOnPhotoTouchListener must
 * be called before the pager instantiates pages; pages already built keep whatever was set at that
 * time.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.os.Build;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import glimpse.glide.GlimpseTransformation;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.GiftOffer;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class ImagesPagerAdapter extends PagerAdapter {
    private boolean showTutorial;

    /**
     * Receives a GiftOffer rebuilt from JSON; if it is null when a page is created, that page's
     * buy button gets no click listener.
     */
    private OnItemClick onBuyClicked;

    /**
     * Attached to every page root, gift and photo alike; if null, pages get no touch listener.
     */
    private View.OnTouchListener onPhotoTouchListener;

    Context mContext;
    LayoutInflater mLayoutInflater;

    /**
     * Held by reference, not copied; a null list is replaced by an empty one so getCount returns
     * 0.
     */
    private List<Photo> mImages = null;

    public ImagesPagerAdapter(Context context, List<Photo> images) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mImages = images;
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their inflated roots, so both page layouts must have a LinearLayout
        // root or this cast and the one in destroyItem throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;
        if (mImages.get(position).isGift()) {
            itemView = mLayoutInflater.inflate(R.layout.pager_item_gift, container, false);

            ImageView ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            TextView tvCost = (TextView) itemView.findViewById(R.id.tvCost);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            LinearLayout llBuy = (LinearLayout) itemView.findViewById(R.id.llBuy);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Naming the view after its image URL lets a shared-element transition match this
                // image by URL.
                ViewCompat.setTransitionName(ivImage, mImages.get(position).getUrl_360x640());
            }

            // Formats the price with one decimal in the default locale, e.g. 50 becomes 50.0, or
            // 50,0 under a Russian locale.
            tvCost.setText(String.format("за %.01f ФМ", Double.valueOf(mImages.get(position).getGiftOffer().getPrice())));

            ImageLoader.getInstance().displayImage(mImages.get(position).getUrl_360x640(), ivImage);

            String sex = SharedPrefs.getInstance().get("key_gender");
            // Any stored gender other than m, compared case-insensitively, selects the first
            // caption; a missing value or m selects the second.
            if (sex != null && !sex.equalsIgnoreCase("m")) {
                tvTitle.setText("Порадуйте его подарком");
            } else {
                tvTitle.setText("Порадуйте её подарком");
            }

            if (onBuyClicked != null) {
                // The offer travels as a JSON string in the view tag, so the click handler gets a
                // freshly deserialized GiftOffer rather than the list's instance.
                llBuy.setTag(new Gson().toJson(mImages.get(position).getGiftOffer()));
                llBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onBuyClicked.onItemClick(new Gson().fromJson(v.getTag().toString(),
                                GiftOffer.class));
                    }
                });
            }
        } else {
            itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            ImageView ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            LinearLayout llAbout = (LinearLayout) itemView.findViewById(R.id.llAbout);
            TextView tvAbout = (TextView) itemView.findViewById(R.id.tvAbout);

            if (!TextUtils.isEmpty(mImages.get(position).getAboutInfo())) {
                llAbout.setVisibility(View.VISIBLE);
                tvAbout.setText(Html.fromHtml(mImages.get(position).getAboutInfo()));
            } else {
                llAbout.setVisibility(View.GONE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewCompat.setTransitionName(ivImage, mImages.get(position).getUrl_360x640());
            }


            // Photo pages load through Glide with GlimpseTransformation, while gift pages above
            // use Universal Image Loader with no transformation.
            Glide.with(ivImage).load(mImages.get(position).getUrl_360x640())
                    .apply(
                            new RequestOptions()
                                    .transform(new GlimpseTransformation())
                    )
                    .into(ivImage);
        }

        itemView.setOnTouchListener(onPhotoTouchListener);

        // PagerAdapter expects instantiateItem to add the view itself; the returned view is the
        // key that isViewFromObject and destroyItem receive.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }


    public void setOnBuyClicked(OnItemClick onBuyClicked) {
        this.onBuyClicked = onBuyClicked;
    }

    public void setOnPhotoTouchListener(View.OnTouchListener onPhotoTouchListener) {
        this.onPhotoTouchListener = onPhotoTouchListener;
    }
}
