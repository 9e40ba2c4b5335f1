/*
 * Shows one titled info entry. The title is set as given, while the body text first goes through a
 * helper that builds spanned text. The click listener parameter is accepted but never called.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.InfoBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;
import ru.jaltanor.mobile.utils.StringTools;

public class InfoHolder extends BlockHolder {

    @BindView(R.id.tvProfileInfoTitle)
    TextView tvProfileInfoTitle;
    @BindView(R.id.tvProfileInfo)
    TextView tvProfileInfo;

    public InfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(InfoBlock block, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        tvProfileInfoTitle.setText(block.getTitle());
        // The converted result is set, not the raw info string.
        tvProfileInfo.setText(StringTools.spannedEmojiHtml(block.getInfo()));
    }
}
