package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * A row of the photos grid; each block type has its own holder that shows its block.
 */
public abstract class PhotosGridV2Holder extends RecyclerView.ViewHolder {

    public PhotosGridV2Holder(View itemView) {
        super(itemView);
    }

    public abstract void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener);
}
