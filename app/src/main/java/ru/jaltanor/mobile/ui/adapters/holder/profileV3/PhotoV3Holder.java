/*
 * Shows a single profile photo. It loads the photo URL into ivPhoto with Glide, shows the
 * ibFabula2 marker only when the photo is flagged Fabula2-enhanced, and reports a tap anywhere on
 * the row to the listener together with the block.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.PhotoV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class PhotoV3Holder extends BlockV3Holder {

    RoundedImageView ivPhoto;
    ImageView ibFabula2;


    public PhotoV3Holder(@NonNull View itemView) {
        super(itemView);
        ivPhoto = itemView.findViewById(R.id.ivPhoto);
        ibFabula2 = itemView.findViewById(R.id.ibFabula2);
    }

    public void bind(PhotoV3Block photoV3Block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        Glide.with(itemView.getContext())
                .load(photoV3Block.getPhoto().getPhoto_url())
                .into(ivPhoto);

        // The whole item view is the tap target, and it is set again on each bind so it carries
        // the block shown now.
        itemView.setOnClickListener((view)-> callbacks.onPhotoClick(photoV3Block));
        // Both branches set visibility, so a recycled row never keeps the marker of the photo it
        // showed before.
        if(photoV3Block.getPhoto().isFabula2Enhanced()){
            ibFabula2.setVisibility(View.VISIBLE);
        }else {
            ibFabula2.setVisibility(View.GONE);
        }
    }
}
