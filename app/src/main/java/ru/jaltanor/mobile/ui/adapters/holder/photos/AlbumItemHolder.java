/*
 * Looks up its three views once in the constructor and fills them on each bind. Glide loads the
 * cover center-cropped, the name is set as text, and the count is shown as a decimal string.
 */
package ru.jaltanor.mobile.ui.adapters.holder.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.PhotoAlbum;
import ru.jaltanor.mobile.ui.adapters.PhotosGridV2Adapter;

/**
 * One album of the albums row: its cover, name and photo count; a tap opens the album.
 */
public class AlbumItemHolder extends RecyclerView.ViewHolder {

    private final ImageView cover;
    private final TextView name;
    private final TextView count;

    public AlbumItemHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.ivAlbumCover);
        name = itemView.findViewById(R.id.tvAlbumName);
        count = itemView.findViewById(R.id.tvAlbumCount);
    }

    public void bind(PhotoAlbum album, PhotosGridV2Adapter.PhotosGridV2Listener listener) {
        Glide.with(cover).load(album.getMain_image_url()).centerCrop().into(cover);
        name.setText(album.getAlbum_name());
        count.setText(String.valueOf(album.getPhoto_count()));
        // The click listener is replaced on every bind, so a reused holder reports the album it
        // shows now.
        itemView.setOnClickListener(view -> listener.onAlbumClick(album.getAlbum_id(), album.getAlbum_name()));
    }
}
