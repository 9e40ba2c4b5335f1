/*
 * Shows one VIP trial advantage screen with a subscribe button and a close icon. onAttach injects
 * dependencies and keeps the host as a ProceedDelegate when it implements that interface.
 * onCreateView inflates the layout, logs an AdvantageShow stat and wires the clicks. Subscribing
 * hands control back to the host through onProceed, while closing logs a close event and finishes
 * the VIP activity.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate;

public class VipTrialUnlimitedChatFragment extends VipBaseFragment {
    public static final String TAG = "VipTrialUnlimitedChatFragment";

    /**
     * Set in onAttach only when the host context implements ProceedDelegate; the subscribe click
     * calls it.
     */
    private ProceedDelegate listener;

    public static VipTrialUnlimitedChatFragment newInstance() {
        return new VipTrialUnlimitedChatFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if( context instanceof ProceedDelegate )
            listener = (ProceedDelegate) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_trial_unlimited_chat, container, false);
        // The stat fires on each view creation, so a rebuilt view logs it again.
        Fotostrana.getStatManager().metricaEventUniversal("VipTrial", "AdvantageShow");

        Button subscribeButton = view.findViewById(R.id.subscribeButton);
        Button advButton = view.findViewById(R.id.advButton);
        ImageView close = view.findViewById(R.id.close);

        subscribeButton.setOnClickListener(v -> listener.onProceed());
        close.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
