/*
 * Shows only the large avatar of a banned profile's user; this holder attaches no click handling.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.BannedBlock;

public class BannedHolder extends BlockHolder {

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    public BannedHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The block's profile and user must be non-null, because the load chain dereferences both.
     */
    public void bind(BannedBlock item) {
        Glide.with(itemView.getContext()).load(item.getProfile().getUser().getAvatar_url_x600()).into(ivAvatar);
    }

}
