/*
 * Shows the coins balance and the Fm balance of the profile and passes taps on either area to the
 * listener together with the block.
 */
package ru.jaltanor.mobile.ui.adapters.holder.profileV3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.profileV3.CoinsFmV3Block;
import ru.jaltanor.mobile.ui.adapters.ProfileV3BlocksAdapter;

public class CoinsFmV3Holder extends BlockV3Holder {

    TextView tvFinance;
    TextView tvCoins;
    ConstraintLayout clFinance;
    ConstraintLayout clCoins;

    public CoinsFmV3Holder(@NonNull View itemView) {
        super(itemView);
        tvFinance = itemView.findViewById(R.id.tvFinance);
        tvCoins = itemView.findViewById(R.id.tvCoins);
        clFinance = itemView.findViewById(R.id.clFinance);
        clCoins = itemView.findViewById(R.id.clCoins);
    }

    public void bind(CoinsFmV3Block block, ProfileV3BlocksAdapter.OnBlockClickListener callbacks) {
        if (block.getCoinsBalance() != null) {
            // The balance is shown as an integer through intValue, and a null balance falls back
            // to "0" instead of throwing.
            tvCoins.setText(String.valueOf(block.getCoinsBalance().intValue()));
        } else {
            tvCoins.setText(String.valueOf(0));
        }
        // The Fm balance goes unchanged into the myprofile_finance_format string resource, and
        // that format decides how it looks.
        tvFinance.setText(itemView.getContext().getString(R.string.myprofile_finance_format, block.getFmBalance()));

        clFinance.setOnClickListener((view)-> callbacks.onFinanceClick(block));
        // Both listeners are set again on each bind, so taps on a recycled row carry the block it
        // shows now.
        clCoins.setOnClickListener((view)-> callbacks.onCoinsClick(block));
    }
}
