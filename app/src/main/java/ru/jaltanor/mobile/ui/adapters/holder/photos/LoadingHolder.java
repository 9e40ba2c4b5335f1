package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;

import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * The cell shown while a photo uploads; it has nothing to bind.
 */
public class LoadingHolder extends PhotosGridV2Holder {

    public LoadingHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
    }
}
