/*
 * Presents the no-ads VIP advantage from one layout. The button hands off to the host context via
 * ProceedDelegate. The close icon logs a statistics event and finishes the VIP activity. The
 * delegate comes from onAttach, so both handlers expect the fragment to be attached to a host
 * implementing that interface.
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

public class VipNoAdvFragment extends VipBaseFragment {
    public static final String TAG = "VipNoAdvFragment";
    private ProceedDelegate listener;

    public VipNoAdvFragment() {
    }

    /**
     * No argument bundle is attached, so recreation restores nothing extra.
     */
    public static VipNoAdvFragment newInstance() {
        VipNoAdvFragment fragment = new VipNoAdvFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The app component injects this fragment before super.onAttach, so the base class's
        // attach logic already sees its members.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // listener is set only if the attaching context is a ProceedDelegate.
        if (context instanceof ProceedDelegate) {
            this.listener = (ProceedDelegate) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_noadv, container, false);
        Button button = view.findViewById(R.id.button);
        ImageView advantagesClose = view.findViewById(R.id.close);
        // The fragment only signals the host on this tap and takes no other action itself.
        button.setOnClickListener(v -> listener.onProceed());
        advantagesClose.setOnClickListener(v -> {
            // finish() is called on the activity from getVipActivity after the event is logged,
            // and this fragment closes with it.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });
        return view;
    }
}
