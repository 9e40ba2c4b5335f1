/*
 * Shows the profile's like count. The counter view is looked up on each bind instead of being
 * bound once.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.TextView;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.LikesBlock;

public class LikesHolder extends BlockHolder {
    public LikesHolder(View itemView) {
        super(itemView);
    }

    public void bind(LikesBlock block) {
        TextView tvCounter = itemView.findViewById(R.id.tvLikesCounter);
        // Converting to a String makes setText show the digits; an int passed straight to setText
        // is treated as a string resource ID.
        tvCounter.setText(String.valueOf(block.getProfile().getMeeting_likes_count()));
    }
}
