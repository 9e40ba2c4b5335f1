/*
 * Sets up the message and gifts buttons to call the listener, then restyles the gifts button. The
 * styling depends on two flags that are fixed when the holder is constructed. The surrounding
 * frame clips the button to its outline whenever either style is applied.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.ButtonsBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class ButtonsHolder extends BlockHolder {

    @BindView(R.id.btnMessage)
    Button btnMessage;
    @BindView(R.id.btnGifts)
    Button btnGifts;
    @BindView(R.id.flGiftsClip)
    FrameLayout flGiftsClip;

    /**
     * These are set only in the constructor, so every bind of this holder applies the same
     * styling.
     */
    private boolean isNyMode;
    private boolean isTasksEnabled;

    public ButtonsHolder(View itemView, boolean isNyMode, boolean isTasksEnabled) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isNyMode = isNyMode;
        this.isTasksEnabled = isTasksEnabled;
    }

    public void bind(ButtonsBlock block, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        btnMessage.setOnClickListener(view -> clickListener.onButtonMessagesClick(block));
        btnGifts.setOnClickListener(view -> clickListener.onButtonGiftsClick(block));

        // The patterned background is applied here, and the tasks branch below can overwrite it.
        if (isNyMode) {
            flGiftsClip.setClipToOutline(true);
            btnGifts.setBackgroundResource(R.drawable.bg_ny_profile_gift_button_pattern);
        }

        // This block runs after the one above. When both flags are true, the mint color background
        // replaces the patterned drawable, so the tasks look wins and gains the start-side icon.
        if (isTasksEnabled) {
            flGiftsClip.setClipToOutline(true);
            btnGifts.setBackgroundColor(ContextCompat.getColor(btnGifts.getContext(), R.color.tasks_mint));
            btnGifts.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tasks_profile_button, 0, 0, 0);
        }
    }
}
