/*
 * Presents a single trial advantage page whose one button advances the VIP flow. After dependency
 * injection, onAttach captures the host context when it implements ProceedDelegate. onCreateView
 * then inflates the full-profile layout and records an AdvantageShow metric. It binds the button
 * to onProceed, and binds the close icon to a close metric followed by finishing the VIP activity.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial.advantages;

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

public class VipTrialFullProfileFragment extends VipBaseFragment {
    public static final String TAG = "VipTrialFullProfileFragment";

    private ProceedDelegate listener;

    public static VipTrialFullProfileFragment newInstance() {
        return new VipTrialFullProfileFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, in the same order as the sibling trial fragments.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if( context instanceof ProceedDelegate )
            listener = (ProceedDelegate) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_trial_full_profile, container, false);
        Fotostrana.getStatManager().metricaEventUniversal("VipTrial", "AdvantageShow");

        Button button = view.findViewById(R.id.button);
        ImageView close = view.findViewById(R.id.close);

        button.setOnClickListener(v -> listener.onProceed());
        // Closing leaves the whole VIP activity rather than returning to a previous page.
        close.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
