/*
 * Presents the second unlimited-chat VIP advantage from a single layout. Its button notifies the
 * host through ProceedDelegate. Its close icon logs a statistics event and then finishes the VIP
 * activity. The delegate is read from the context during onAttach, so the click handlers assume
 * attachment to a host implementing it.
 */
package ru.jaltanor.mobile.ui.fragments.vip.advantages;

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

public class VipUnlimitedChat2Fragment extends VipBaseFragment {
    public static final String TAG = "VipUnlimitedChat2Fragment";
    private ProceedDelegate listener;

    public VipUnlimitedChat2Fragment() {
    }

    /**
     * The instance carries no arguments; everything it needs is set in onAttach and onCreateView.
     */
    public static VipUnlimitedChat2Fragment newInstance() {
        VipUnlimitedChat2Fragment fragment = new VipUnlimitedChat2Fragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before the superclass attach, so the base class's attach logic can use
        // the injected members.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Contexts that do not implement ProceedDelegate leave listener null.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_unlimited_chat_2, container, false);
        Button button = view.findViewById(R.id.button);
        ImageView advantagesClose = view.findViewById(R.id.close);
        // Forwards the tap to the host via onProceed with no local handling.
        button.setOnClickListener(v -> listener.onProceed());
        advantagesClose.setOnClickListener(v -> {
            // The event is logged before the VIP activity is finished, and its payload is the same
            // constant used by the other VIP screens.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
