/*
 * Shows one profile info entry, with the title as plain text and the value passed through
 * StringTools.spannedEmojiHtml.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.InfoV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;
import ru.jaltanor.mobile.utils.StringTools;

public class InfoV3Holder extends BlockV3Holder {

    TextView tvTitle;
    TextView tvValue;

    public InfoV3Holder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvInfoHeader);
        tvValue = itemView.findViewById(R.id.tvInfoValue);
    }

    public void bind(InfoV3Block infoV3Block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        tvTitle.setText(infoV3Block.getTitle());
        // The value is converted by StringTools.spannedEmojiHtml instead of being set directly.
        // This row takes the callbacks argument but never uses it.
        tvValue.setText(StringTools.spannedEmojiHtml(infoV3Block.getValue()));
    }
}
