/*
 * Holder for the profile block with a buy button. The button is looked up once in the constructor,
 * and bind sets its click to call onNoAdvBuyClick with the clicked view.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profile;

import android.view.View;
import android.widget.Button;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profile.NoAdvBlock;
import ru.jaltanor.mobile.ui.adapters.ProfileBlocksAdapter;

public class NoAdvHolder extends BlockHolder {

    Button btnBuy;

    public NoAdvHolder(View itemView) {
        super(itemView);
        btnBuy = itemView.findViewById(R.id.btnBuyNoAdv);
    }

    public void bind(NoAdvBlock block, ProfileBlocksAdapter.OnBlockClickListener clickListener) {
        // Setting the listener again on each bind replaces the one left by the previous block
        // bound to this holder.
        btnBuy.setOnClickListener(view -> clickListener.onNoAdvBuyClick(view));
    }
}
