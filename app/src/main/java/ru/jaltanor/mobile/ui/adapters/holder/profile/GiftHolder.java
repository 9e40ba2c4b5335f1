/*
 * Shows a gift offer on a profile: the gift image, a title chosen by the profile's gender, a buy
 * button whose label carries the offer price, and a button that opens all gifts. Both buttons
 * report the bound block to the listener.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.models.profile.GiftBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class GiftHolder extends BlockHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.btnGifts)
    Button btnGifts;
    @BindView(R.id.btnBuy)
    Button btnBuy;

    public GiftHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(GiftBlock item, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        Profile profile = item.getProfile();

        // The profile's gift offer and its gift must be non-null, because both are dereferenced
        // here and again for the price.
        Glide.with(itemView.getContext()).load(profile.getGiftOffer().getGift().getImg_x150()).into(ivGift);

        // isFemale selects between two string resources for the title.
        tvTitle.setText(profile.isFemale() ? R.string.profile_gift_title_f : R.string.profile_gift_title_m);

        // The price is formatted into the resource string's placeholder using the default locale.
        btnBuy.setText(String.format(itemView.getContext().getString(R.string.profile_send_gift_price), profile.getGiftOffer().getPrice()));
        btnBuy.setOnClickListener(view -> clickListener.onBuyGiftClicked(item));

        btnGifts.setOnClickListener(view -> clickListener.onAllGiftsClicked(item));
    }

}
