/*
 * Follows the same steps as the avatar cell, but for a SinglePhotoBlock and its own layout. The
 * binding is made once; each bind loads the photo center-cropped and resets the card's click
 * listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;

import com.bumptech.glide.Glide;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;
import ru.jaltanor.mobile.databinding.ListItemPhotoV2PhotoBinding;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.models.photos.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * One photo of the grid; a tap opens it by its id.
 */
public class PhotoHolder extends PhotosGridV2Holder {

    private final ListItemPhotoV2PhotoBinding binding;

    public PhotoHolder(View itemView) {
        super(itemView);
        binding = ListItemPhotoV2PhotoBinding.bind(itemView);
    }

    @Override
    public void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        // The block must be a SinglePhotoBlock, or the cast throws ClassCastException.
        MyPhoto photo = ((SinglePhotoBlock) block).getMyPhoto();
        Glide.with(binding.ivImage).load(photo.getPhoto_url()).centerCrop().into(binding.ivImage);
        binding.mcvPhoto.setOnClickListener(view -> listener.onPhotoClick(photo.getPhoto_id()));
    }
}
