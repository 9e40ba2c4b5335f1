/*
 * Lays out the profile photo strip as four fixed slots, ll1 to ll4, and rebuilds each slot's
 * content from the block's photo list on every bind. A slot whose index has no photo gets an
 * add-photo button. Of the filled slots, the first three show a photo with its Fabula2 marker, and
 * the fourth becomes a show-all tile in place of a fourth photo. getContainerForPos maps a slot
 * index to its layout, and each tap goes to the matching listener method.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.models.profileV3.PhotosV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class PhotosV3Holder extends BlockV3Holder {

    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;

    public PhotosV3Holder(@NonNull View itemView) {
        super(itemView);
        ll1 = itemView.findViewById(R.id.ll1);
        ll2 = itemView.findViewById(R.id.ll2);
        ll3 = itemView.findViewById(R.id.ll3);
        ll4 = itemView.findViewById(R.id.ll4);
    }

    public void bind(PhotosV3Block photosV3Block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        // Example: with two photos, slots 0 and 1 show photos and slots 2 and 3 get add buttons.
        // With five photos, slots 0 to 2 show photos 0 to 2 and slot 3 is the show-all tile.
        for (int i = 0; i < 4; i++) {
            final LinearLayout linearLayout = getContainerForPos(i);
            // Each slot is emptied first because its views are inflated anew on every bind, and
            // without this a recycled row would stack old and new children.
            linearLayout.removeAllViews();

            // Any slot index at or above the photo count is empty, so with zero photos all four
            // slots show add buttons.
            if (photosV3Block.getPhotoUrls().size() <= i) {
                // The button is inflated with the slot as parent but not attached, so it gets
                // layout params from the slot before addView adds it.
                final ImageButton imageButton = (ImageButton) LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.list_item_profile_v3_photos_button, linearLayout, false);
                linearLayout.addView(imageButton);

                imageButton.setOnClickListener((view)-> callbacks.onAddPhotoClick());

            } else {
                // The fourth slot becomes the show-all tile whenever there are at least four
                // photos, so this holder never renders more than three photos.
                if (i == 3) {
                    final View viewHolder = LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.list_item_profile_v3_photos_all, linearLayout, false);
                    // The show-all tap passes the whole block, so the listener can reach every
                    // photo and not just the three on screen.
                    viewHolder.setOnClickListener((view)-> callbacks.onAllPhotosClick(photosV3Block));
                    linearLayout.addView(viewHolder);
                } else {
                    final FrameLayout frameLayout = (FrameLayout) LayoutInflater
                            .from(itemView.getContext())
                            .inflate(R.layout.list_item_profile_v3_photos_photo, linearLayout, false);
                    final ShapeableImageView iv = frameLayout.findViewById(R.id.ivPhoto);
                    final ImageView imageView = frameLayout.findViewById(R.id.ibFabula2);
                    final MyPhoto photo = photosV3Block.getPhotoUrls().get(i);
                    String url = photo.getPhoto_url();

                    Glide.with(iv)
                            .load(url)
                            .into(iv);
                    // The index is copied into an effectively final local because the lambda
                    // cannot capture the loop variable, which changes.
                    final int position = i;
                    // The slot index goes with the block, so the listener can tell which of the
                    // first three photos was tapped.
                    iv.setOnClickListener((view)-> callbacks.onPhotoClick(photosV3Block, position));
                    if(photo.isFabula2Enhanced()){
                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.GONE);
                    }

                    linearLayout.addView(frameLayout);
                }
            }
        }
    }

    /**
     * Any index outside 1 to 3 falls through to ll1 by the default branch, but bind passes only 0
     * to 3.
     */
    private LinearLayout getContainerForPos(int position) {
        switch (position) {
            case 1: return ll2;
            case 2: return ll3;
            case 3: return ll4;
            case 0:
            default:
                return ll1;
        }
    }
}
