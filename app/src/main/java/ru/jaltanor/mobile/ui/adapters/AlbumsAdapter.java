/*
 * Binds photo albums to a RecyclerView, inflating one album row per item and passing each album,
 * together with the shared grid listener, to the holder's bind method. A null album list is shown
 * as an empty list.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.PhotoAlbum;
import ru.jaltanor.mobile.ui.adapters.holder.photos.AlbumItemHolder;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumItemHolder> {

    private List<PhotoAlbum> photoAlbums;
    private PhotosGridV2Adapter.PhotosGridV2Listener listener;

    public AlbumsAdapter(List<PhotoAlbum> photoAlbums, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        this.photoAlbums = photoAlbums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AlbumItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AlbumItemHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_photo_v2_album_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumItemHolder holder, int position) {
        // The listener is handed over again on each bind, so a reused holder always has it along
        // with its new album.
        holder.bind(photoAlbums.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return photoAlbums == null ? 0 : photoAlbums.size();
    }
}
