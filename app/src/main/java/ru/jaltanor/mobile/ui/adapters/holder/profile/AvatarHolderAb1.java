/*
 * Binds an avatar block into a card. It loads the user's large avatar, fills up to six gift
 * thumbnails from the block's meta, and gives the card a stroke only for VIP profiles. It shows
 * the extra avatar button only when the user's flag is set. The constructor binds the view fields
 * once, and bind runs for each block. Every branch in bind sets the state both ways, so a recycled
 * holder keeps nothing from the row it showed before.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta;
import ru.jaltanor.mobile.models.profile.AvatarBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class AvatarHolderAb1 extends BlockHolder {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.ibFabula2)
    ImageButton ibFabula2;
    @BindView(R.id.cardView)
    MaterialCardView cardView;

    public AvatarHolderAb1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The caller supplies the stroke width. Both click handlers pass this same block to the
     * listener, so a tap reports whichever block was bound last.
     */
    public void bind(AvatarBlock block, int strokeWidth, ProfileBlocksAdapter.OnBlockClickListener clickListener) {

        Glide.with(itemView.getContext()).load(block.getProfile().getUser().getAvatar_url_x600()).into(ivAvatar);

        layoutAvatarGifts(block);

        itemView.setOnClickListener(view -> clickListener.onAvatarClick(block));

        // The non-VIP branch sets the stroke to zero instead of leaving it alone, because a holder
        // reused from a VIP row would otherwise keep its border.
        if (block.getProfile().isIs_vip()) {
            cardView.setStrokeWidth(strokeWidth);
        } else {
            cardView.setStrokeWidth(0);
        }

        if (block.getProfile().getUser().isAvatarFabula2Enhanced()) {

            ibFabula2.setVisibility(View.VISIBLE);
            ibFabula2.setOnClickListener(view -> clickListener.onAvatarFabula2Click(block));

        } else {
            // Hiding the button, rather than skipping the branch, also drops a button left visible
            // by an earlier binding.
            ibFabula2.setVisibility(View.GONE);
        }
    }

    /**
     * Maps loop index 0 to 5 onto ivGift1 to ivGift6, with the default case covering 0, and looks
     * each view up on every call. Slot i is shown only when the gift list has more than i entries.
     * For example, two gifts show ivGift1 and ivGift2 and hide the other four slots. Gifts past
     * the sixth are never drawn.
     */
    private void layoutAvatarGifts(AvatarBlock block) {

        for (int i = 0; i < 6; i++) {

            int id;
            switch (i) {
                case 1:
                    id = R.id.ivGift2;
                    break;
                case 2:
                    id = R.id.ivGift3;
                    break;
                case 3:
                    id = R.id.ivGift4;
                    break;
                case 4:
                    id = R.id.ivGift5;
                    break;
                case 5:
                    id = R.id.ivGift6;
                    break;
                default:
                    id = R.id.ivGift1;
                    break;
            }

            ImageView giftPhoto = itemView.findViewById(id);

            // A null meta or a null gift list hides all six slots.
            if (block.getMeta() != null && block.getMeta().getAvatar_gifts() != null && block.getMeta().getAvatar_gifts().size() > i) {

                giftPhoto.setVisibility(View.VISIBLE);

                ProfileMeta.Gift gift = block.getMeta().getAvatar_gifts().get(i);
                Glide.with(giftPhoto).load(gift.getImage_url_x256()).into(giftPhoto);

            } else {

                giftPhoto.setVisibility(View.GONE);
            }
        }
    }

}
