/*
 * Shows a vertical list of VIP advantages with a close button or, when the arguments ask for it, a
 * back button. newInstance stores that flag in the argument bundle. onAttach injects the A/B test
 * manager. onCreateView later inflates the layout, applies the flag and calls initViews, which
 * builds the list from that manager, so injection must happen before the view is created.
 */
package ru.jaltanor.mobile.ui.fragments.vip.trial.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.adapters.vip.VipAdvantagesAdapter;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;

public class VipTrialListSubscribedFragment extends VipBaseFragment {

    public static final String VIP_BACK_BUTTON = "vip_back_button";
    public static final String TAG = "VipListSubscribedFragment";

    private ImageView back;
    private ImageView close;
    private RecyclerView advantageList;

    @Inject
    ABTestManager abTestManager;

    public static VipTrialListSubscribedFragment newInstance(boolean withBackButton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(VIP_BACK_BUTTON, withBackButton);
        VipTrialListSubscribedFragment fragment = new VipTrialListSubscribedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so abTestManager is set before any later lifecycle
        // step, including initViews.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_list_subscribed, container, false);
        back = view.findViewById(R.id.back);
        close = view.findViewById(R.id.close);
        advantageList = view.findViewById(R.id.advantageList);
        // Missing arguments or a false flag keep the layout's own visibility for back and close;
        // only true shows back, hides close and routes back to the activity's back handling.
        if (getArguments() != null && getArguments().getBoolean(VIP_BACK_BUTTON, false)) {
            back.setVisibility(View.VISIBLE);
            close.setVisibility(View.GONE);
            back.setOnClickListener(v -> getVipActivity().onBackPressed());
        }
        initViews();
        return view;
    }

    private void initViews() {
        // This listener is set in both modes, but when close is hidden it cannot fire; on click it
        // logs a metrica event and finishes the host activity.
        close.setOnClickListener(v -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });

        VipAdvantagesAdapter advantagesAdapter = new VipAdvantagesAdapter();
        advantagesAdapter.addItems(VipAdvantage.getList(true, abTestManager, null));

        advantageList.setLayoutManager(new LinearLayoutManager(getVipActivity(), LinearLayoutManager.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);
    }
}
