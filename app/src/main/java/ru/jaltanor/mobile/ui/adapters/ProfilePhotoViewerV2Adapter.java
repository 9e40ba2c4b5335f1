/*
 * Fills a ViewPager with zoomable pages of the user's own photos, each showing its like and
 * comment counts. Each page's Glide listener takes over display: it puts the loaded drawable into
 * both TouchImageViews and then shows or hides the info bar from the fullscreen flag. Taps go to
 * the PhotoViewerListener supplied by the caller. The fullscreen flag is read only when a page's
 * image finishes loading.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.TransitionManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

@Deprecated
public class ProfilePhotoViewerV2Adapter extends PagerAdapter {

    private Context mContext;
    /**
     * The list is held by reference; getCount and instantiateItem read it directly, so changes
     * need a notify call on the adapter.
     */
    public List<MyPhoto> mPhotos;
    /**
     * Read inside each load callback, so a value set by setFullscreen affects only images that
     * finish loading later.
     */
    private boolean fullscreen;
    private PhotoViewerListener photoViewerListener;

    public ProfilePhotoViewerV2Adapter(Context context, List<MyPhoto> photos, PhotoViewerListener listener) {
        mContext = context;
        mPhotos = photos;
        photoViewerListener = listener;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View imageLayout = inflater.inflate(R.layout.item_profile_photo_viewer_v2, collection, false);

        final MyPhoto photo = mPhotos.get(position);
        final TouchImageView mIvPhoto = (TouchImageView) imageLayout.findViewById(R.id.ivProfileItemPhotoViewer);
        final TouchImageView mIvHack = (TouchImageView) imageLayout.findViewById(R.id.ivHack);
        final ViewGroup root = (ViewGroup) imageLayout.findViewById(R.id.root);
        final LinearLayout llInfo = (LinearLayout) imageLayout.findViewById(R.id.llInfo);
        final TextView tvLikes = (TextView) imageLayout.findViewById(R.id.tvLikes);
        final TextView tvComments = (TextView) imageLayout.findViewById(R.id.tvComments);

        // Counts are written before the image request starts, so they are visible even while the
        // photo loads or if it fails.
        tvLikes.setText(String.valueOf(photo.getLikes()));
        tvComments.setText(String.valueOf(photo.getComments()));

        // Layout changes under root before the next frame are animated instead of applied at once.
        TransitionManager.beginDelayedTransition(root);

        RequestOptions options = new RequestOptions().dontAnimate().placeholder(new ColorDrawable(Color.BLACK));

        Glide.with(mContext)
                .load(photo.getPhoto_url())
                .apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        mIvHack.setImageDrawable(resource);
                        mIvPhoto.setImageDrawable(resource);
                        // The info bar with likes and comments is hidden in fullscreen and shown
                        // otherwise, at the moment the image arrives.
                        if (fullscreen)
                            llInfo.setVisibility(View.GONE);
                        else
                            llInfo.setVisibility(View.VISIBLE);
                        return true;
                    }
                })
                .into(mIvPhoto);
        // The listener passed to the constructor is called without a null check, so it must not be
        // null.
        mIvPhoto.setOnClickListener(view -> photoViewerListener.onPhotoClick());

        collection.addView(imageLayout);
        return imageLayout;
    }


    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * No notify call follows, so pages already loaded keep their info bar state; only later loads
     * see the new value.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Implemented by the screen hosting the pager so it can react to taps on a photo.
     */
    public interface PhotoViewerListener {
        void onPhotoClick();
    }
}
