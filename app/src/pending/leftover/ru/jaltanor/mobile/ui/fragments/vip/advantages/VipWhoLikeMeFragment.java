/*
 * Presents the who-liked-me VIP advantage from one layout. The button forwards to the host through
 * ProceedDelegate. The close icon logs a statistics event and then finishes the VIP activity. The
 * delegate is taken in onAttach, so both handlers depend on the fragment being attached to a host
 * that implements it.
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

public class VipWhoLikeMeFragment extends VipBaseFragment {
    public static final String TAG = "VipWhoLikeMeFragment";
    private ProceedDelegate listener;

    public VipWhoLikeMeFragment() {
    }

    /**
     * Creates the fragment with no arguments; all of its state is set later in the lifecycle.
     */
    public static VipWhoLikeMeFragment newInstance() {
        VipWhoLikeMeFragment fragment = new VipWhoLikeMeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens ahead of super.onAttach, so the base class's attach logic can rely on
        // the injected members.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Only a host implementing ProceedDelegate becomes the listener; any other context leaves
        // it null.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_who_like_me, container, false);
        Button button = view.findViewById(R.id.button);
        ImageView advantagesClose = view.findViewById(R.id.close);
        // The host decides what proceeding means; this fragment just calls onProceed.
        button.setOnClickListener(v -> listener.onProceed());
        advantagesClose.setOnClickListener(v -> {
            // Logging comes first, then the VIP activity is finished along with this fragment.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
