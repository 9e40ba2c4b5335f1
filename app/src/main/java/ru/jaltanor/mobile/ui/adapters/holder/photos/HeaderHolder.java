/*
 * Finds the title view once in the constructor and, on each bind, shows the text the block
 * carries.
 */
package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;
import android.widget.TextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.models.photos.HeaderBlock;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * A section title of the photos grid, with the section's count in it.
 */
public class HeaderHolder extends PhotosGridV2Holder {

    private final TextView title;

    public HeaderHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tvPhotoGridHeader);
    }

    @Override
    public void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        // The block must be a HeaderBlock, or the cast throws ClassCastException.
        title.setText(((HeaderBlock) block).getText());
    }
}
