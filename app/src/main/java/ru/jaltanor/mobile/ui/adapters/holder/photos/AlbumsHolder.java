/*
 * Sets a horizontal LinearLayoutManager once, in the constructor. Each bind gives the inner list a
 * new AlbumsAdapter built from the block's albums and the grid's listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.photos.AlbumsBlock;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.ui.adapters.AlbumsAdapter;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * The photos grid's row of albums, scrolled sideways.
 */
public class AlbumsHolder extends PhotosGridV2Holder {

    private final RecyclerView albums;

    public AlbumsHolder(View itemView) {
        super(itemView);
        albums = itemView.findViewById(R.id.rvPhotoGridAlbums);
        albums.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bind(BasePhotoGridBlock block, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        // The block must be an AlbumsBlock, or the cast fails. A new adapter on each bind drops
        // the previous album list.
        albums.setAdapter(new AlbumsAdapter(((AlbumsBlock) block).getPhotoAlbums(), listener));
    }
}
