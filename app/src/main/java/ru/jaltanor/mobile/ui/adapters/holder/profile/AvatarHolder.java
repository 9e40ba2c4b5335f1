/*
 * Binds a profile's avatar block: Glide loads avatar_url_x600 into the rounded image, and taps on
 * the item and on the like, dislike and fabula2 buttons go to the click listener with the block.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.AvatarBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

/**
 * Holder for the avatar block of another user's profile: the avatar, a VIP stroke on the card,
 * like and dislike buttons (hidden when the profile hides them) and an optional fabula2 button.
 */
public class AvatarHolder extends BlockHolder {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ibLike)
    ImageButton ibLike;
    @BindView(R.id.ibDislike)
    ImageButton ibDislike;
    @BindView(R.id.ibFabula2)
    ImageButton ibFabula2;
    @BindView(R.id.cardView)
    MaterialCardView cardView;
    @BindView(R.id.view)
    View viewLikeBg;

    public AvatarHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the @BindView fields from itemView here, so bind must not run before
        // this.
        ButterKnife.bind(this, itemView);
    }

    public void bind(AvatarBlock block, int strokeWidth, ProfileBlocksAdapter.OnBlockClickListener clickListener, boolean hideLike) {
        Glide.with(itemView.getContext()).load(block.getProfile().getUser().getAvatar_url_x600()).into(ivAvatar);

        itemView.setOnClickListener(view -> clickListener.onAvatarClick(block));

        // The stroke width comes from the caller; non-VIP profiles get 0 so a reused card loses a
        // previous VIP stroke.
        cardView.setStrokeWidth(block.getProfile().isIs_vip() ? strokeWidth : 0);

        // One value drives like, dislike and their background view, which are hidden together;
        // their listeners are set either way.
        int likeVisibility = hideLike ? View.GONE : View.VISIBLE;
        ibLike.setVisibility(likeVisibility);
        ibDislike.setVisibility(likeVisibility);
        viewLikeBg.setVisibility(likeVisibility);
        ibLike.setOnClickListener(view -> clickListener.onAvatarLikeClicked(block));
        ibDislike.setOnClickListener(view -> clickListener.onAvatarDislikeClicked(block));

        if (block.getProfile().getUser().isAvatarFabula2Enhanced()) {
            ibFabula2.setVisibility(View.VISIBLE);
            ibFabula2.setOnClickListener(view -> clickListener.onAvatarFabula2Click(block));
        } else {
            // Hidden in this branch so a holder reused from an enhanced avatar stops showing the
            // button; its old listener stays attached.
            ibFabula2.setVisibility(View.GONE);
        }
    }
}
