/*
 * Shows the VIP advantages to a user who already has a subscription. newInstance stores the
 * back-button flag, and onCreateView reads it to choose between the back arrow and the close icon
 * before initViews fills the advantages list. The info text stays visible only when the billing
 * manager reports in-app-only billing. Unlike the purchase screen, this screen does not initialise
 * billing, load prices or report results to the host.
 */
package ru.jaltanor.mobile.ui.fragments.vip.full.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.adapters.vip.VipAdvantagesAdapter;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;

// экран с преимуществами випки для уже подписанного пользователя
public class VipListSubscribedFragment extends VipBaseFragment {
    /**
     * Uses the same key string as VipListFragment.VIP_BACK_BUTTON.
     */
    public static final String VIP_BACK_BUTTON = "vip_back_button";
    public static final String TAG = "VipListSubscribedFragment";

    private ImageView back, close;
    private TextView tvInfo;
    private RecyclerView advantageList;

    @Inject
    ABTestManager abTestManager;

    @Inject
    FsBillingManager fsBillingManager;

    public static VipListSubscribedFragment newInstance(boolean hasBackButton) {
        Bundle args = new Bundle();
        args.putBoolean(VIP_BACK_BUTTON, hasBackButton);
        VipListSubscribedFragment fragment = new VipListSubscribedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so abTestManager and fsBillingManager are set
        // before initViews uses them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_vip_list_subscribed, container, false);
        back = view.findViewById(R.id.back);
        close = view.findViewById(R.id.close);
        advantageList = view.findViewById(R.id.advantageList);
        tvInfo = view.findViewById(R.id.info);

        if (getArguments() != null) {
            boolean hasBackButton = getArguments().getBoolean(VIP_BACK_BUTTON, false);
            // When true, the back arrow replaces the close icon and delegates to the activity's
            // back handling.
            if (hasBackButton) {
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setOnClickListener(v -> getVipActivity().onBackPressed());
            }
        }

        initViews();
        return view;
    }

    private void initViews() {
        /* настройка иконки закрытия */
        close.setOnClickListener(v -> {
            // Closing sends the same click metric as the purchase screen but no source-specific
            // events.
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });

        /* настройка плашки */
        VipAdvantagesAdapter advantagesAdapter = new VipAdvantagesAdapter();
        // Passes true and a null config, while the purchase screen passes false and the current
        // config, so the list is built for a subscribed user.
        advantagesAdapter.addItems(VipAdvantage.getList(true, abTestManager, null));
        advantageList.setLayoutManager(new LinearLayoutManager(getVipActivity(), RecyclerView.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);

        // The info text is hidden unless isOnlyInApp returns true.
        if (!fsBillingManager.isOnlyInApp()) {
            tvInfo.setVisibility(View.GONE);
        }
    }

}
