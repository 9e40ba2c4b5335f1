/*
 * A row with no bound data: the constructor makes the whole item call the listener's
 * onFabula2Click, so the click stays set across recycling without any bind.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;

import androidx.annotation.NonNull;

import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class Fabula2V3Holder extends BlockV3Holder {

    public Fabula2V3Holder(@NonNull View itemView, ProfileV3BlocksAdapter.OnBlockClickListener clickListener) {
        super(itemView);
        itemView.setOnClickListener((view)-> clickListener.onFabula2Click());
    }
}
