/*
 * Renders a photo screen as a mixed list of BasePhotoGridBlock items: header, albums, photos,
 * buttons, avatar and a loading row. Each block's type maps to an int view type, that int picks
 * the layout and holder class, and binding hands the block and the shared PhotosGridV2Listener to
 * the holder. The list given to the constructor is used directly, so replace writes into the
 * caller's list.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.photos.BasePhotoGridBlock;
import ru.jaltanor.mobile.ui.adapters.holder.photos.AlbumsHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.ButtonHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.HeaderHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.LoadingHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.PhotoAvatarHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.PhotoHolder;
import ru.jaltanor.mobile.ui.adapters.holder.photos.PhotosGridV2Holder;

public class PhotosGridV2Adapter extends RecyclerView.Adapter<PhotosGridV2Holder> {
    /**
     * These view type ids are returned by getItemViewType and matched in onCreateViewHolder; the
     * two switches must stay in step or holder creation throws.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_ALBUM = 2;
    private final int TYPE_PHOTO = 3;
    private final int TYPE_BUTTON = 4;
    private final int TYPE_AVATAR = 5;
    private final int TYPE_LOADING = 6;

    private OnListItemClick onClickListener;
    private List<BasePhotoGridBlock> items;
    private PhotosGridV2Listener listener;

    public PhotosGridV2Adapter(List<BasePhotoGridBlock> items, PhotosGridV2Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A block type with no case here throws, so a new block type needs its own view type,
        // layout and holder.
        switch (items.get(position).getType()) {
            case HEADER:
                return TYPE_HEADER;
            case ALBUMS:
                return TYPE_ALBUM;
            case PHOTO:
                return TYPE_PHOTO;
            case BUTTON:
                return TYPE_BUTTON;
            case AVATAR:
                return TYPE_AVATAR;
            case LOADING:
                return TYPE_LOADING;
            default:
                throw new IllegalArgumentException("Unknown type");
        }
    }

    @Override
    public PhotosGridV2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_header, parent, false)
                );
            case TYPE_ALBUM:
                return new AlbumsHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_album, parent, false)
                );
            case TYPE_PHOTO:
                return new PhotoHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_photo, parent, false)
                );
            case TYPE_BUTTON:
                return new ButtonHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_button, parent, false)
                );
            case TYPE_AVATAR:
                return new PhotoAvatarHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_photo_avatar, parent, false)
                );
            case TYPE_LOADING:
                return new LoadingHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.list_item_photo_v2_loading, parent, false)
                );
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(PhotosGridV2Holder holder, int position) {
        // The same listener instance is passed to every holder on each bind.
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Positions at or past the end are ignored, so replace(10, block) on a 10-item list changes
     * nothing; a valid position overwrites the block and rebinds only that row.
     */
    public void replace(int position, BasePhotoGridBlock photo) {
        if (position >= items.size()) return;
        items.set(position, photo);
        notifyItemChanged(position);
    }

    /**
     * Album, photo and add-photo callbacks, shared by all rows through onBindViewHolder.
     */
    public interface PhotosGridV2Listener {
        void onAlbumClick(Long albumId, String title);

        void onPhotoClick(Long id);

        void onAddPhotoClick();
    }
}
