/*
 * Holder for the V3 profile block with a buy button. The button is found once when the holder is
 * built, and bind routes its click to the listener's onNoAdvClick along with the clicked view.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.Button;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.NoAdvV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class NoAdvV3Holder extends BlockV3Holder {

    Button btnBuy;

    public NoAdvV3Holder(View itemView) {
        super(itemView);
        btnBuy = itemView.findViewById(R.id.btnBuyNoAdv);
    }

    public void bind(NoAdvV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener clickListener) {
        // The listener is set on every bind, so a recycled holder always calls the most recently
        // given listener.
        btnBuy.setOnClickListener(view -> clickListener.onNoAdvClick(view));
    }
}
