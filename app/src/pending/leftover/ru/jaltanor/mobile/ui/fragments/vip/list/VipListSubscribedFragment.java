/*
 * Shows the advantages list to a user who already has VIP, with every item marked enabled and no
 * purchase controls. onAttach injects abTestManager, onCreateView reads the back-button flag and
 * then initViews builds the list, so injection has to come first. The same DisabledAdv test as on
 * the purchase screen decides whether the no-ads item appears.
 */
package ru.jaltanor.mobile.ui.fragments.vip.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.ABTestManager;
import ru.jaltanor.mobile.models.vip.VipAdvantage;
import ru.jaltanor.mobile.ui.adapters.vip.VipAdvantagesAdapter;
import ru.jaltanor.mobile.ui.fragments.vip.VipBaseFragment;

public class VipListSubscribedFragment extends VipBaseFragment {

    public static final String TAG = "VipListSubscribedFragment";

    /**
     * Same key string as VipListFragment.VIP_BACK_BUTTON; only this flag is passed, since this
     * screen tracks no source.
     */
    public static final String VIP_BACK_BUTTON = "vip_back_button";

    @Inject
    ABTestManager abTestManager;

    private ImageView back;
    private ImageView close;

    private RecyclerView advantageList;

    public static VipListSubscribedFragment newInstance(boolean showBackButton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(VIP_BACK_BUTTON, showBackButton);

        VipListSubscribedFragment fragment = new VipListSubscribedFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vip_list_subscribed, container, false);

        back = rootView.findViewById(R.id.back);
        close = rootView.findViewById(R.id.close);

        advantageList = rootView.findViewById(R.id.advantageList);

        // With the flag set, the back arrow replaces close and acts as a back press; without it
        // the visibility from the layout stays.
        if (getArguments() != null) {
            boolean showBackButton = getArguments().getBoolean(VIP_BACK_BUTTON, false);
            if (showBackButton) {
                back.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                back.setOnClickListener(v -> getVipActivity().onBackPressed());
            }
        }

        initViews();

        return rootView;
    }

    /**
     * Инициализируем вьюхи и прочее
     */
    private void initViews() {
        // Close logs the same metrica event as the purchase screen but has no start paywall
        // branch.
        close.setOnClickListener(view -> {
            Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
            getVipActivity().finish();
        });

        // Each advantage goes through setEnabled(true) before it is added, unlike the purchase
        // screen, which adds them as they are; NoAdv appears for DisabledAdv groups Group1 and
        // Group3 or when the user is outside that test.
        VipAdvantagesAdapter advantagesAdapter = new VipAdvantagesAdapter();
        advantagesAdapter.addItems(new ArrayList<VipAdvantage>() {{
            add(VipAdvantage.WhoLikeMe.setEnabled(true));
            add(VipAdvantage.UnlimitedChat.setEnabled(true));
            if (abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group1) ||
                    abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv, ABTestManager.AbTest.Group.Group3) ||
                    !abTestManager.checkIfInAbTest(ABTestManager.AbTest.DisabledAdv)) {
                add(VipAdvantage.NoAdv.setEnabled(true));
            }
            add(VipAdvantage.FullProfile.setEnabled(true));
            add(VipAdvantage.PremiumLenta.setEnabled(true));
            add(VipAdvantage.MoreRecommendations.setEnabled(true));
        }});

        advantageList.setLayoutManager(new LinearLayoutManager(getVipActivity(), RecyclerView.VERTICAL, false));
        advantageList.setAdapter(advantagesAdapter);
    }
}
