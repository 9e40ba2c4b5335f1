/*
 * Binds the avatar block of the profile list. It loads the avatar with Glide, shows or hides the
 * ibFabula2 marker from the block's flag, and fills up to six gift image slots from the block's
 * gift URLs. Camera and avatar taps go to the listener together with the block.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.AvatarV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class AvatarV3Holder extends BlockV3Holder {

    ShapeableImageView ivAvatar;
    ImageButton ibCamera;
    ImageView ibFabula2;

    public AvatarV3Holder(@NonNull View itemView) {
        super(itemView);
        this.ivAvatar = itemView.findViewById(R.id.ivAvatar);
        this.ibCamera = itemView.findViewById(R.id.ibCamera);
        this.ibFabula2 = itemView.findViewById(R.id.ibFabula2);
    }

    public void bind(AvatarV3Block avatarV3Block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        // The listeners are set again on each bind, so a recycled row reports the block it shows
        // now rather than an earlier one.
        ibCamera.setOnClickListener((view)-> callbacks.onCameraClick(avatarV3Block));

        ivAvatar.setOnClickListener((view)-> callbacks.onAvatarClick(avatarV3Block));
        Glide.with(itemView.getContext())
                .load(avatarV3Block.getAvatarUrl())
                .into(ivAvatar);
        if(avatarV3Block.isAvatarFabula2Enhanced()){
            ibFabula2.setVisibility(View.VISIBLE);
        }else {
            ibFabula2.setVisibility(View.GONE);
        }

        // The loop index is mapped to slots ivGift1 to ivGift6. With three gift URLs, slots 0 to 2
        // show images and slots 3 to 5 are hidden. URLs after the sixth are never shown.
        for (int i = 0; i < 6; i++) {
            int id = R.id.ivGift1;
            // Index 0 matches no case and keeps the ivGift1 default set above.
            switch (i) {
                case 1: id = R.id.ivGift2; break;
                case 2: id = R.id.ivGift3; break;
                case 3: id = R.id.ivGift4; break;
                case 4: id = R.id.ivGift5; break;
                case 5: id = R.id.ivGift6; break;
            }

            final ImageView iv = itemView.findViewById(id);

            // Unused slots are hidden on every bind because a recycled row may still show gifts
            // from a previous block.
            if (avatarV3Block.getGiftUrls().size() <= i) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                final String url = avatarV3Block.getGiftUrls().get(i);
                Glide.with(iv)
                    .load(url)
                    .into(iv);
            }
        }
    }
}
