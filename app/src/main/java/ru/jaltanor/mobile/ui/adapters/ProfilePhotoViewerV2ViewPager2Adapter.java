/*
 * Displays a pager of profile photos, one page per MyPhoto, with the image in a zoomable view plus
 * like and comment counts, a like button, and a fabula2 enhance button or badge. Glide loads each
 * image, and the RequestListener places the result into the views itself. Each Holder reports
 * clicks as a binding adapter position to a HolderListener built in onCreateViewHolder, which
 * checks that position against the current list and forwards the MyPhoto to the outer
 * PhotoViewerListener. The mode flags and price are read only at bind time, and only setItems
 * triggers a rebind.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

public class ProfilePhotoViewerV2ViewPager2Adapter extends RecyclerView.Adapter<ProfilePhotoViewerV2ViewPager2Adapter.Holder> {

    /**
     * Held by reference, not copied. It may be null, in which case getItemCount reports zero and
     * every click callback is dropped.
     */
    private List<MyPhoto> photos;

    private final PhotoViewerListener photoViewerListener;
    /**
     * Used only when isSimple is false: it hides the info row, like button and enhance button, and
     * shows the badge only for Enhanced photos.
     */
    private boolean fullscreen;
    /**
     * Checked before fullscreen. Simple mode hides the info row and like button but still runs
     * changeFabula2Status, so the enhance button can appear.
     */
    private boolean isSimple = false;
    /**
     * Price shown on the enhance button for Origin photos. The default of 0, or any value below 1,
     * shows the plain buy text instead.
     */
    private int fabula2Price;

    public ProfilePhotoViewerV2ViewPager2Adapter(List<MyPhoto> photos, PhotoViewerListener photoViewerListener) {
        this.photos = photos;
        this.photoViewerListener = photoViewerListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own listener that turns a position into a MyPhoto. The checks
        // matter because getBindingAdapterPosition returns NO_POSITION (-1) for a holder that is
        // not currently bound, and the list may have been replaced since the view was bound.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_photo_viewer_v2, parent, false), new HolderListener() {

            @Override
            public void onPhotoClick(int position) {
                if (position >= 0)
                    if (photos != null && position < photos.size())
                        photoViewerListener.onPhotoClick(photos.get(position));
            }

            @Override
            public void onCommentsClick(int position) {
                if (position >= 0)
                    if (photos != null && position < photos.size())
                        photoViewerListener.onCommentsClick(photos.get(position));
            }

            @Override
            public void onLikesClick(int position) {
                if (position >= 0)
                    if (photos != null && position < photos.size())
                        photoViewerListener.onLikesClick(photos.get(position));
            }

            @Override
            public void onLikeButtonClick(int position) {
                if (position >= 0)
                    if (photos != null && position < photos.size())
                        photoViewerListener.onLikeButtonClick(photos.get(position));
            }

            @Override
            public void onEnhanceButtonClick(int position) {
                if (position >= 0)
                    if (photos != null && position < photos.size())
                        photoViewerListener.onEnhanceButtonClick(photos.get(position));
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(photos.get(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setSimpleFs(boolean simpl) {
        this.isSimple = simpl;
    }

    public void setFabula2Price(int fabula2Price) {
        this.fabula2Price = fabula2Price;
    }

    /**
     * Only setItems notifies, so call it after setFullscreen, setSimpleFs or setFabula2Price to
     * make pages that are already shown pick up the new values.
     */
    public void setItems(List<MyPhoto> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up and click listeners installed once per holder. Each listener reads
     * getBindingAdapterPosition at click time, so a recycled holder reports the item it shows now.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TouchImageView mIvPhoto;
        private TouchImageView mIvHack;
        private ViewGroup root;
        private LinearLayout llInfo;
        private TextView tvLikes;
        private TextView tvComments;
        //fabula2
        private ImageView ivFabula2;
        private MaterialButton btnFabula2Enhance;

        private ImageButton ibLike;

        public Holder(@NonNull View itemView, HolderListener listener) {
            super(itemView);

            mIvPhoto = itemView.findViewById(R.id.ivProfileItemPhotoViewer);
            mIvHack = itemView.findViewById(R.id.ivHack);
            root = itemView.findViewById(R.id.root);
            llInfo = itemView.findViewById(R.id.llInfo);
            tvLikes = itemView.findViewById(R.id.tvLikes);
            tvComments = itemView.findViewById(R.id.tvComments);
            ivFabula2 = itemView.findViewById(R.id.ivFabula2);
            btnFabula2Enhance = itemView.findViewById(R.id.btnFabula2Enhance);
            ibLike = itemView.findViewById(R.id.ibLike);

            // Taps are ignored while the photo is zoomed, so panning or pinching a zoomed photo
            // does not fire the photo action.
            mIvPhoto.setOnClickListener(v -> {
                if (!mIvPhoto.isZoomed())
                    listener.onPhotoClick(getBindingAdapterPosition());
            });

            tvLikes.setOnClickListener(v -> {
                listener.onLikesClick(getBindingAdapterPosition());
            });

            tvComments.setOnClickListener(v -> {
                listener.onCommentsClick(getBindingAdapterPosition());
            });

            btnFabula2Enhance.setOnClickListener(v -> {
                listener.onEnhanceButtonClick(getBindingAdapterPosition());
            });

            ibLike.setOnClickListener(v -> {
                listener.onLikeButtonClick(getBindingAdapterPosition());
            });

            // Keep the parent from intercepting touches while the photo is zoomed in
            mIvPhoto.setOnTouchListener((v, event) -> {
                // A zoom of 1f is unzoomed. Above it, the pager parent is told not to intercept,
                // so horizontal drags pan the image instead of changing pages. Returning false
                // still lets TouchImageView handle the event itself.
                if (mIvPhoto.getCurrentZoom() > 1f) {
                    mIvPhoto.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    mIvPhoto.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });
        }

        /**
         * Sets the counts and starts a delayed transition on root so the visibility changes below
         * animate. It then picks the mode, sets the like icon, clears the old image and zoom, and
         * starts the Glide load.
         */
        public void bind(MyPhoto photo) {
            tvLikes.setText(String.valueOf(photo.getLikes()));
            tvComments.setText(String.valueOf(photo.getComments()));
            TransitionManager.beginDelayedTransition(root);

            // dontAnimate skips Glide's fade-in, and a black placeholder fills the view while the
            // image loads.
            RequestOptions options = new RequestOptions().dontAnimate().placeholder(new ColorDrawable(Color.BLACK));
            if (isSimple) {
                llInfo.setVisibility(View.GONE);
                ibLike.setVisibility(View.GONE);
                changeFabula2Status(photo.getFabula2Status());
            } else if (fullscreen) {
                llInfo.setVisibility(View.GONE);
                ibLike.setVisibility(View.GONE);
                btnFabula2Enhance.setVisibility(View.GONE);
                ivFabula2.setVisibility(photo.getFabula2Status() == Fabula2PhotoStatus.Enhanced ? View.VISIBLE : View.GONE);
            } else {
                llInfo.setVisibility(View.VISIBLE);
                ibLike.setVisibility(View.VISIBLE);
                changeFabula2Status(photo.getFabula2Status());
            }

            int drawableRes = photo.isLiked() ? R.drawable.ic_photos_liked : R.drawable.ic_photo_viewer_like;
            ibLike.setImageResource(drawableRes);

            // Clear the previously shown images before loading the new one
            mIvHack.setImageDrawable(null);
            mIvPhoto.setImageDrawable(null);
            // A recycled holder may still carry the zoom level from the photo it showed before.
            mIvPhoto.resetZoom();

            Glide.with(itemView.getContext())
                    .load(photo.getPhoto_url())
                    .apply(options)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failed load on the target as
                            // it normally would.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mIvHack.setImageDrawable(resource);
                            mIvHack.setVisibility(View.INVISIBLE);
                            mIvPhoto.setImageDrawable(resource);

                            if (fullscreen || isSimple) {
                                llInfo.setVisibility(View.INVISIBLE);
                            } else {
                                llInfo.setVisibility(View.VISIBLE);
                            }
                            return true;
                        }
                    })
                    .into(mIvPhoto);
        }

        /**
         * The status must be non-null, since a switch on a null enum throws NullPointerException.
         * Example: Origin with price 30 formats fabula2_photo_viewer_enhance with 30 and puts the
         * coin icon after the text, while price 0 shows the buy string. InProcess shows a disabled
         * button with no icon. Enhanced shows only the badge. EnhancedOrigin and Disabled hide
         * both.
         */
        private void changeFabula2Status(Fabula2PhotoStatus status) {
            switch (status) {
                case Origin:
                    btnFabula2Enhance.setVisibility(View.VISIBLE);
                    btnFabula2Enhance.setIcon(ContextCompat.getDrawable(btnFabula2Enhance.getContext(), R.drawable.ic_piggy_coin_17));
                    btnFabula2Enhance.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END);

                    if (fabula2Price > 0) {
                        btnFabula2Enhance.setText(
                                btnFabula2Enhance.getContext().getString(R.string.fabula2_photo_viewer_enhance, fabula2Price));
                    } else {
                        btnFabula2Enhance.setText(R.string.fabula2_profile_photo_enhance_buy);
                    }

                    // Re-enabled because a recycled holder may have been disabled by an earlier
                    // InProcess bind.
                    btnFabula2Enhance.setEnabled(true);

                    ivFabula2.setVisibility(View.GONE);
                    break;
                case Enhanced:
                    btnFabula2Enhance.setVisibility(View.GONE);

                    ivFabula2.setVisibility(View.VISIBLE);
                    break;
                case EnhancedOrigin:
                case Disabled:
                    btnFabula2Enhance.setVisibility(View.GONE);
                    ivFabula2.setVisibility(View.GONE);
                    break;
                case InProcess:
                    btnFabula2Enhance.setVisibility(View.VISIBLE);
                    btnFabula2Enhance.setText(R.string.fabula2_photo_viewer_in_progress);
                    btnFabula2Enhance.setEnabled(false);

                    ivFabula2.setVisibility(View.GONE);
                    // Removes the coin icon that an earlier Origin bind may have left on this
                    // reused button.
                    btnFabula2Enhance.setIcon(null);
                    break;
            }
        }
    }

    /**
     * Outer callbacks that receive the photo itself, called only for positions that fall inside
     * the current list.
     */
    public interface PhotoViewerListener {
        void onPhotoClick(MyPhoto photo);

        void onCommentsClick(MyPhoto photo);

        void onLikesClick(MyPhoto photo);

        void onLikeButtonClick(MyPhoto photo);

        void onEnhanceButtonClick(MyPhoto photo);
    }

    /**
     * Position-based callbacks from a Holder. Positions may be -1 or out of range, and the
     * adapter's implementation filters them.
     */
    public interface HolderListener {
        void onPhotoClick(int position);

        void onCommentsClick(int position);

        void onLikesClick(int position);

        void onLikeButtonClick(int position);

        void onEnhanceButtonClick(int position);
    }
}
