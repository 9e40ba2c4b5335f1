/*
 * Presents the more-recommendations VIP advantage from a single layout. Its button hands control
 * to the host through ProceedDelegate. Its close icon records a statistics event and then finishes
 * the VIP activity. The delegate is captured when the fragment attaches, so both click handlers
 * assume attachment to a host that implements it.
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

public class VipMoreRecommendationsFragment extends VipBaseFragment {
    public static final String TAG = "VipMoreRecommendationsFragment";
    private ProceedDelegate listener;

    public VipMoreRecommendationsFragment() {
    }

    /**
     * Creates a bare fragment with no arguments bundle; its state comes only from onAttach and
     * onCreateView.
     */
    public static VipMoreRecommendationsFragment newInstance() {
        VipMoreRecommendationsFragment fragment = new VipMoreRecommendationsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach, so the base class's attach logic can already use the
        // injected members.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // The host is kept as a delegate only when it implements ProceedDelegate; otherwise
        // listener remains null.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_more_recommendations, container, false);
        Button button = view.findViewById(R.id.button);
        ImageView advantagesClose = view.findViewById(R.id.close);
        // A tap here only calls onProceed; what follows is up to the host.
        button.setOnClickListener(v -> listener.onProceed());
        advantagesClose.setOnClickListener(v -> {
            // The same fixed JSON payload is logged as on the other VIP screens, so the close
            // event does not say which screen was closed.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
