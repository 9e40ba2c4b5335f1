/*
 * Shows the VIP screen inflated from fragment_vip_noadv: the button forwards to the host through
 * ProceedDelegate.onProceed, and the close icon logs a close metric and finishes the whole VIP
 * host activity.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.advantages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate;

public class VipNoAdvFragment extends VipBaseFragment {

    public static final String TAG = "VipNoAdvFragment";

    private ProceedDelegate listener;

    public static VipNoAdvFragment newInstance() {
        return new VipNoAdvFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before the base onAttach is called.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);

        // The listener is set only when the host implements ProceedDelegate; otherwise it remains
        // null.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_vip_noadv, container, false);

        final Button button = view.findViewById(R.id.button);
        final ImageView closeView = view.findViewById(R.id.close);

        button.setOnClickListener(v -> listener.onProceed());

        // Closing finishes the host activity obtained from VipBaseFragment, not only this screen,
        // after the metric is logged.
        closeView.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });

        return view;
    }
}
