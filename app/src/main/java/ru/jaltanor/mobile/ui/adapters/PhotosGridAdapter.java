/*
 * Turns the owner's list of CommonPhoto into grid cells. Each bind loads the photo's url600 into
 * the cell's ImageView with Glide. A tap sends the cell's adapter position, read at tap time, to
 * the listener set through setOnClickListener.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;

/**
 * A user's photos in a grid, one cell a photo. The list is held by reference: the owner changes
 * it and calls the notify methods. A tap hands the cell's position to the click listener.
 */
public class PhotosGridAdapter extends RecyclerView.Adapter<PhotosGridAdapter.ViewHolder> {

    /**
     * This is a final reference to the owner's list, and nothing here copies or edits it. Size and
     * contents are therefore whatever the owner last put there.
     */
    private final List<CommonPhoto> photos;
    /**
     * It stays null until setOnClickListener is called, and the check in the holder drops any tap
     * made before then.
     */
    private OnListItemClick<CommonPhoto> onClickListener;

    public PhotosGridAdapter(List<CommonPhoto> photos) {
        this.photos = photos;
    }

    public void setOnClickListener(OnListItemClick<CommonPhoto> onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_photos_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonPhoto photo = photos.get(position);
        // Glide is tied to the cell's own view, so loading into a recycled cell replaces that
        // view's earlier request.
        Glide.with(holder.ivPhoto).load(photo.getUrl600()).into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            itemView.setOnClickListener(v -> {
                // Read at tap time, this is NO_POSITION when the row was removed or updates are
                // pending, and then the tap is ignored.
                int position = getBindingAdapterPosition();
                if (onClickListener != null && position != RecyclerView.NO_POSITION) {
                    onClickListener.onItemClicked(position);
                }
            });
        }
    }
}
