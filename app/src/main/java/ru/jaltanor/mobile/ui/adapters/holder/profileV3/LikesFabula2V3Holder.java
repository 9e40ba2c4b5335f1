/*
 * Shows the profile's like count together with a Fabula button whose visibility follows the
 * block's isFabulaEnabled flag. A tap on the count calls onLikesClick, and a tap on the button
 * calls onFabula2Click.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.LikesFabula2V3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class LikesFabula2V3Holder extends BlockV3Holder {

    TextView tvLikes;
    MaterialButton btnFabula;

    public LikesFabula2V3Holder(@NonNull View itemView) {
        super(itemView);
        tvLikes = itemView.findViewById(R.id.tvLikes);
        btnFabula = itemView.findViewById(R.id.btnFabula);
    }

    public void bind(LikesFabula2V3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        // GONE frees the hidden button's layout space. Visibility is set on every bind because a
        // recycled row keeps the state from its last bind.
        btnFabula.setVisibility(block.isFabulaEnabled() ? View.VISIBLE : View.GONE);
        tvLikes.setText(String.valueOf(block.getLikes()));
        tvLikes.setOnClickListener((view)-> callbacks.onLikesClick());
        btnFabula.setOnClickListener((view)-> callbacks.onFabula2Click());
    }
}
