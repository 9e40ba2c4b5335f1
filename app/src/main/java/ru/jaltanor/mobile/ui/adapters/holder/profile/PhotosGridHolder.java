/*
 * Lays out a profile's photos in one of four prebuilt grids with two, three, four or five cells.
 * The grid is chosen by list size, and each cell's image is loaded with Glide. bind stores the
 * listener and block in fields that the click handler reads later, so a tap reports the most
 * recent binding. All four grids are hidden first and exactly one is then shown.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.models.profile.PhotosGridBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class PhotosGridHolder extends BlockHolder {

    /**
     * Covers all fourteen image views. Each needs a tag whose string form parses as an int. A
     * non-numeric tag throws NumberFormatException, and a missing tag fails on toString. The
     * parsed number goes to onGridPhotoClick with the stored block.
     */
    @OnClick({R.id.ivPhoto_2_1, R.id.ivPhoto_2_2, R.id.ivPhoto_3_1, R.id.ivPhoto_3_2, R.id.ivPhoto_3_3,
            R.id.ivPhoto_4_1, R.id.ivPhoto_4_2, R.id.ivPhoto_4_3, R.id.ivPhoto_4_4,
            R.id.ivPhoto_5_1, R.id.ivPhoto_5_2, R.id.ivPhoto_5_3, R.id.ivPhoto_5_4, R.id.ivPhoto_5_5})
    void onPhotoClick(View view) {
        clickListener.onGridPhotoClick(block, Integer.parseInt(view.getTag().toString()));
    }

    @BindView(R.id.clTwoPhotos)
    ConstraintLayout clTwoPhotos;
    @BindView(R.id.clThreePhotos)
    ConstraintLayout clThreePhotos;
    @BindView(R.id.clFourPhotos)
    ConstraintLayout clFourPhotos;
    @BindView(R.id.clFivePhotos)
    ConstraintLayout clFivePhotos;

    @BindView(R.id.ivPhoto_2_1)
    ImageView ivPhoto_2_1;
    @BindView(R.id.ivPhoto_2_2)
    ImageView ivPhoto_2_2;
    @BindView(R.id.ivPhoto_3_1)
    ImageView ivPhoto_3_1;
    @BindView(R.id.ivPhoto_3_2)
    ImageView ivPhoto_3_2;
    @BindView(R.id.ivPhoto_3_3)
    ImageView ivPhoto_3_3;
    @BindView(R.id.ivPhoto_4_1)
    ImageView ivPhoto_4_1;
    @BindView(R.id.ivPhoto_4_2)
    ImageView ivPhoto_4_2;
    @BindView(R.id.ivPhoto_4_3)
    ImageView ivPhoto_4_3;
    @BindView(R.id.ivPhoto_4_4)
    ImageView ivPhoto_4_4;
    @BindView(R.id.ivPhoto_5_1)
    ImageView ivPhoto_5_1;
    @BindView(R.id.ivPhoto_5_2)
    ImageView ivPhoto_5_2;
    @BindView(R.id.ivPhoto_5_3)
    ImageView ivPhoto_5_3;
    @BindView(R.id.ivPhoto_5_4)
    ImageView ivPhoto_5_4;
    @BindView(R.id.ivPhoto_5_5)
    ImageView ivPhoto_5_5;

    /**
     * These are null until the first bind, and each bind replaces them.
     */
    private ProfileBlocksAdapter.OnBlockClickListener clickListener;
    private PhotosGridBlock block;

    public PhotosGridHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(PhotosGridBlock item, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        this.clickListener = clickListener;
        this.block = item;

        // Hiding every grid before choosing one keeps a reused holder from showing two grids at
        // once.
        clTwoPhotos.setVisibility(View.GONE);
        clThreePhotos.setVisibility(View.GONE);
        clFourPhotos.setVisibility(View.GONE);
        clFivePhotos.setVisibility(View.GONE);

        // The list must be non-null, since its size is read right away.
        List<CommonPhoto> photos = item.getPhotos();
        // Any size above four uses the five-cell grid and shows only the first five photos. For
        // example, seven photos fill cells 5_1 to 5_5, and the last two are not drawn.
        if (photos.size() > 4) {
            clFivePhotos.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(photos.get(0).getUrl_360x640()).into(ivPhoto_5_1);
            Glide.with(itemView.getContext()).load(photos.get(1).getUrl_360x640()).into(ivPhoto_5_2);
            Glide.with(itemView.getContext()).load(photos.get(2).getUrl_360x640()).into(ivPhoto_5_3);
            Glide.with(itemView.getContext()).load(photos.get(3).getUrl_360x640()).into(ivPhoto_5_4);
            Glide.with(itemView.getContext()).load(photos.get(4).getUrl_360x640()).into(ivPhoto_5_5);
        } else if (photos.size() == 4) {

            clFourPhotos.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(photos.get(0).getUrl_360x640()).into(ivPhoto_4_1);
            Glide.with(itemView.getContext()).load(photos.get(1).getUrl_360x640()).into(ivPhoto_4_2);
            Glide.with(itemView.getContext()).load(photos.get(2).getUrl_360x640()).into(ivPhoto_4_3);
            Glide.with(itemView.getContext()).load(photos.get(3).getUrl_360x640()).into(ivPhoto_4_4);

        } else if (photos.size() == 3) {

            clThreePhotos.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(photos.get(0).getUrl_360x640()).into(ivPhoto_3_1);
            Glide.with(itemView.getContext()).load(photos.get(1).getUrl_360x640()).into(ivPhoto_3_2);
            Glide.with(itemView.getContext()).load(photos.get(2).getUrl_360x640()).into(ivPhoto_3_3);

        } else {

            // This branch takes every size below three. It reads indices 0 and 1, so the list
            // needs at least two photos here, or get throws IndexOutOfBoundsException.
            clTwoPhotos.setVisibility(View.VISIBLE);

            Glide.with(itemView.getContext()).load(photos.get(0).getUrl_360x640()).into(ivPhoto_2_1);
            Glide.with(itemView.getContext()).load(photos.get(1).getUrl_360x640()).into(ivPhoto_2_2);
        }

    }


}
