/*
 * Shows the profile's friend count and calls the listener with the block when the friends area is
 * tapped.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.FriendsV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class FriendsV3Holder extends BlockV3Holder {

    TextView tvFriends;
    ConstraintLayout clFriends;

    public FriendsV3Holder(@NonNull View itemView) {
        super(itemView);
        tvFriends = itemView.findViewById(R.id.tvFriends);
        clFriends = itemView.findViewById(R.id.clFriends);
    }

    public void bind(FriendsV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        tvFriends.setText(String.valueOf(block.getFriendsCount()));
        // The listener is set on every bind, so the tap carries the block shown now and not one
        // from an earlier bind of this recycled row.
        clFriends.setOnClickListener((view)-> callbacks.onFriendsClick(block));
    }
}
