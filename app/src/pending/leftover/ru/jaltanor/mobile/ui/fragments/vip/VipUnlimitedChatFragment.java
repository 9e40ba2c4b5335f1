/*
 * Shows a VIP screen for unlimited chat built from a single layout. A tap on the subscribe button
 * goes to the hosting context through ProceedDelegate. The close icon logs a statistics event and
 * then finishes the VIP activity. Both click handlers depend on onAttach having captured the
 * delegate first.
 */
package ru.jaltanor.mobile.ui.fragments.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate;

public class VipUnlimitedChatFragment extends VipBaseFragment {
    public static final java.lang.String TAG = "VipUnlimitedChatFragment";
    private ProceedDelegate listener;

    public VipUnlimitedChatFragment() {
    }

    /**
     * No arguments are set, so the fragment holds no state beyond what onAttach and onCreateView
     * assign.
     */
    public static VipUnlimitedChatFragment newInstance() {
        VipUnlimitedChatFragment fragment = new VipUnlimitedChatFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected members are already set when the
        // base class's attach logic runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // A context that does not implement ProceedDelegate leaves listener null.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_unlimited_chat, container, false);
        Button subscribeButton = view.findViewById(R.id.subscribeButton);
        Button advButton = view.findViewById(R.id.advButton);
        ImageView advantagesClose = view.findViewById(R.id.close);
        // Subscribing is left entirely to the host through onProceed; the fragment does nothing
        // else on this tap.
        subscribeButton.setOnClickListener(v -> listener.onProceed());
        advantagesClose.setOnClickListener(v -> {
            // The event is logged first; then the activity returned by getVipActivity is finished,
            // which removes this fragment with it.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
