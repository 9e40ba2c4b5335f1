/*
 * Shows a single profile photo block. It loads the photo's 360x640 URL into a rounded image with
 * Glide and forwards taps on the item to the block listener. A separate button appears only for
 * photos flagged as Fabula2-enhanced.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.SinglePhotoBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class SinglePhotoHolder extends BlockHolder {

    @BindView(R.id.ivPhoto)
    RoundedImageView ivPhoto;
    @BindView(R.id.ibFabula2)
    ImageButton ibFabula2;

    public SinglePhotoHolder(View view) {
        super(view);
        // Fills ivPhoto and ibFabula2 from the item view. bind relies on this.
        ButterKnife.bind(this, view);
    }

    /**
     * Holders are reused, so the button's visibility is set on every call. This keeps an earlier
     * enhanced photo's state from carrying over to a plain one.
     */
    public void bind(SinglePhotoBlock block, ProfileBlocksAdapter.OnBlockClickListener listener) {
        Glide.with(itemView.getContext())
                .load(block.getPhoto().getUrl_360x640())
                .into(ivPhoto);
        itemView.setOnClickListener(view -> listener.onSinglePhotoClick(block));

        if (block.getPhoto().isFabula2Enhanced()) {
            ibFabula2.setVisibility(View.VISIBLE);
            ibFabula2.setOnClickListener(view -> listener.onSingleFabula2Click(block));
        } else {
            // When the button is hidden, its old click listener stays attached, but a GONE view
            // cannot be tapped.
            ibFabula2.setVisibility(View.GONE);
        }
    }
}
