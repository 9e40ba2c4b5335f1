/*
 * Feeds a list view of profile photo thumbnails, each with a like count and a like toggle. setData
 * supplies the photo list and the profile's total photo count, and getCount and getItem read that
 * list rather than ArrayAdapter's own storage. When the total exceeds four, the cell at index 3
 * becomes a "more photos" overlay. A like tap sends the negated flag to the server and, on
 * success, updates the local item and redraws.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

public class ProfilePhotosAdapter extends ArrayAdapter<CommonPhoto> {

    private Context mContext;
    private List<CommonPhoto> mPhotos;
    /**
     * Total number of the profile's photos, which can be larger than mPhotos. It drives the
     * overlay and its count.
     */
    private int mPhotosTotalCount;

    public ProfilePhotosAdapter(Context context) {
        // Resource id 0 because getView inflates its own layout.
        super(context, 0);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;

        // The ViewHolder is kept in the view's tag, so a recycled row skips inflating and binding
        // views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_photo, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CommonPhoto photo = getItem(position);

        viewHolder.position = position;
        ImageLoader.getInstance().displayImage(photo.getUrl_360x640(), viewHolder.imageView);

        // Example: a total of 10 turns cell 3 into the overlay with 6 (10 - 4) more photos and
        // hides its info row. A total of 4 shows no overlay.
        if (mPhotosTotalCount > 4 && position == 3) {
            viewHolder.llPhotoInfo.setVisibility(View.GONE);
            viewHolder.llLastOverlay.setVisibility(View.VISIBLE);
            viewHolder.tvMorePhotos.setText(convertView.getContext().getString(R.string.profile_photos_more, mPhotosTotalCount - 4));
        } else {
            viewHolder.llPhotoInfo.setVisibility(View.VISIBLE);
            viewHolder.llLastOverlay.setVisibility(View.GONE);
        }

        viewHolder.tvLikes.setText(String.format("%d", photo.getLikes()));

        int drawableRes = photo.isLiked() ? R.drawable.ic_profile_liked : R.drawable.ic_profile_like;
        viewHolder.ivLikes.setImageResource(drawableRes);
        // The listener is replaced on each getView and captures this call's position and photo.
        viewHolder.ivLikes.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{\"Profile\": \"Click Like Photo\"}");
            Timber.d("Profile adapter onLikeClick " + position);
            HashMap<String, Object> params = new HashMap<>();
            // Sends the opposite of the current flag, and on success likePhoto applies the same
            // negation. Example: liked false sends is_liked true, then sets liked true and adds
            // one like. On failure nothing changes.
            params.put("is_liked", !photo.isLiked());
            Fotostrana.getClient().likePhoto(SharedPrefs.getInstance().get("accessToken"), photo.getId(), params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        likePhoto(position, !photo.isLiked());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        });

        return convertView;
    }

    /**
     * Updates the model in place, stores it back and redraws. If the list has shrunk so that
     * position is no longer below its size, getItem returns null and nothing happens.
     */
    private void likePhoto(int position, boolean isLiked) {
        CommonPhoto photo = getItem(position);
        if (photo != null) {
            photo.setLiked(isLiked);
            if (isLiked) {
                photo.incrLikes();
            } else {
                photo.decrLikes();
            }
            setItem(position, photo);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list by reference; count is kept separately because the list may hold fewer
     * photos than the total.
     */
    public void setData(List<CommonPhoto> photos, int count) {
        mPhotos = photos;
        mPhotosTotalCount = count;
        notifyDataSetChanged();
    }

    @Override
    public CommonPhoto getItem(int position) {
        // Returns null for any position not below the size. A negative position still reaches
        // List.get.
        return getCount() > position ? mPhotos.get(position) : null;
    }

    private void setItem(int position, CommonPhoto photo) {
        mPhotos.set(position, photo);
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the ids in the row view.
     */
    static class ViewHolder {
        public int position;

        @BindView(R.id.ivProfileItemPhoto)
        ImageView imageView;
        @BindView(R.id.ivProfileItemPhotoLikes)
        ImageView ivLikes;
        @BindView(R.id.tvProfileItemPhotoLikes)
        TextView tvLikes;
        @BindView(R.id.llProfileItemPhotoInfo)
        LinearLayout llPhotoInfo;
        @BindView(R.id.llProfileItemPhotoLastOverlay)
        LinearLayout llLastOverlay;
        @BindView(R.id.tvProfileItemPhotoMorePhotos)
        TextView tvMorePhotos;
        @BindView(R.id.llProfileItemPhotoContainer)
        LinearLayout llContainer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
