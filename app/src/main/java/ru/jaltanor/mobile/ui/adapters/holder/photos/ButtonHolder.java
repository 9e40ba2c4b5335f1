/*
 * Binds its layout through view binding once, in the constructor. Each bind sets the add button's
 * click listener so a tap reports to the grid listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;

import ru.jaltanor.mobile.databinding.ListItemPhotoV2ButtonBinding;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * The grid's add-a-photo button.
 */
public class ButtonHolder extends PhotosGridV2Holder {

    private final ListItemPhotoV2ButtonBinding binding;

    public ButtonHolder(View itemView) {
        super(itemView);
        binding = ListItemPhotoV2ButtonBinding.bind(itemView);
    }

    @Override
    public void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        // The block is not used here; only the listener matters.
        binding.ibAdd.setOnClickListener(view -> listener.onAddPhotoClick());
    }
}
