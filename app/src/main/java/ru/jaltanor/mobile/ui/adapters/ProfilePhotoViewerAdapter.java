/*
 * Supplies one full-page photo view per CommonPhoto to a ViewPager. Each page is inflated, filled
 * by Glide with the 600px image over a black placeholder, and added to the pager. Tapping a photo
 * calls back into the hosting ProfilePhotoViewerActivity. Because getItemPosition always returns
 * POSITION_NONE, any data-set change, including setFullscreen, rebuilds every page.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerActivity;

public class ProfilePhotoViewerAdapter extends PagerAdapter {

    private Context mContext;
    public List<CommonPhoto> mPhotos;
    private boolean mFullscreenState = false;
    private String userId;

    public ProfilePhotoViewerAdapter(Context context, List<CommonPhoto> photos, String userId) {
        mContext = context;
        mPhotos = photos;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View imageLayout = inflater.inflate(R.layout.item_profile_photo_viewer, collection, false);

        final CommonPhoto photo = mPhotos.get(position);
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.ivProfileItemPhotoViewer);

        // Animation is turned off and a black placeholder is used, so a page shows plain black
        // until its image arrives.
        RequestOptions options = new RequestOptions().dontAnimate().placeholder(new ColorDrawable(Color.BLACK));

        Glide.with(mContext)
                .load(photo.getUrl600())
                .apply(options)
                .into(imageView);
        // The context must be a ProfilePhotoViewerActivity, or the cast throws when the photo is
        // tapped.
        imageView.setOnClickListener(view -> ((ProfilePhotoViewerActivity) mContext).onPhotoClick());

        collection.addView(imageLayout);
        return imageLayout;
    }

    /**
     * Sets the liked flag, moves the like count up or down by one, and writes the photo back at
     * the same index; e.g. liking a photo with 3 likes leaves it at 4.
     */
    private void likePhoto(int position, boolean isLiked) {
        CommonPhoto photo = mPhotos.get(position);
        if (photo != null) {
            photo.setLiked(isLiked);
            if (isLiked) {
                photo.incrLikes();
            } else {
                photo.decrLikes();
            }
            mPhotos.set(position, photo);
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the page's root view itself, so identity
        // comparison is enough.
        return view.equals(object);
    }

    /**
     * The notify call rebuilds all pages, because getItemPosition marks every page as changed.
     */
    public void setFullscreen(boolean fullscreenState) {
        mFullscreenState = fullscreenState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
