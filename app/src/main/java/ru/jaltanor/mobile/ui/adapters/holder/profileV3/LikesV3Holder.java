/*
 * Shows the profile's like count as text only; unlike LikesFabula2V3Holder it sets no click
 * listener and never uses the callbacks argument.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.LikesV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class LikesV3Holder extends BlockV3Holder {

    TextView tvLikes;

    public LikesV3Holder(@NonNull View itemView) {
        super(itemView);
        tvLikes = itemView.findViewById(R.id.tvLikes);
    }

    public void bind(LikesV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        tvLikes.setText(String.valueOf(block.getLikes()));
    }
}
