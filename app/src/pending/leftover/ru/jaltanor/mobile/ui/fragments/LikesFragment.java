/*
 * Hosts the likes screen: a toolbar, a points balance, and four tabs (incoming, mutual, guests,
 * outgoing) whose content is a child fragment swapped into likesContainer. onCreate reads the
 * start tab and the back-button flag from the arguments that newInstance stores. onViewCreated
 * binds the views, wires the tab clicks, subscribes to badge counters and starts loading the
 * points config. The first tab is opened only after that request answers, fails or is skipped, so
 * the incoming and outgoing fragments can be built with the product price, id and balance. The
 * config kept in a field is also what later balance changes update.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.models.store.piggybox.PointsLikeConfigResponse;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyPointResponse;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.TabButtonView;

import timber.log.Timber;

public class LikesFragment extends BaseFragment implements TabInterface, LikesPointsBaseFragment.BalanceUpdateListener {

    /**
     * Tab ids accepted by newInstance. showStartTab opens the incoming tab for any other value.
     */
    public static final int TAB_INCOMING = 1;
    public static final int TAB_MUTUAL = 2;
    public static final int TAB_OUTGOING = 3;

    private static String EXTRA_TAB = "extraTabLikes";
    private static String EXTRA_SHOW_BACK_BUTTON = "extraShowBackButton";

    @BindView(R.id.tabLikesIncoming) TabButtonView tabLikesIncoming;
    @BindView(R.id.tabLikesMutual) TabButtonView tabLikesMutual;
    @BindView(R.id.tabGuests) TabButtonView tabGuests;
    @BindView(R.id.tabLikesOutgoing) TabButtonView tabLikesOutgoing;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvBalance) TextView tvBalance;

    @Inject BadgeManager badgeManager;
    @Inject ConfigManager configManager;
    private Fragment activeFragment;
    /**
     * Defaults used when the fragment was created without arguments.
     */
    private int startTab = TAB_INCOMING;
    private boolean showBackButton;
    private boolean createdOnce;
    private Disposable badgeManagerDisposable;
    /**
     * Stays null until a points config request succeeds. While it is null, showIncoming and
     * showOutgoing build their fragments without price, id or balance.
     */
    private PointsLikeConfigResponse config;

    /**
     * The values go into the arguments Bundle, so they are still read by onCreate when the system
     * recreates the fragment through its no-argument constructor.
     */
    public static Fragment newInstance(int currentTab, boolean showBackButton) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TAB, currentTab);
        args.putBoolean(EXTRA_SHOW_BACK_BUTTON, showBackButton);
        LikesFragment fragment = new LikesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startTab = getArguments().getInt(EXTRA_TAB, TAB_INCOMING);
            showBackButton = getArguments().getBoolean(EXTRA_SHOW_BACK_BUTTON, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so badgeManager and configManager are set before
        // onViewCreated reads them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likes, container, false);
    }

    @Override
    public void onDestroy() {
        // Ends the badge subscription when the fragment itself is destroyed.
        if (badgeManagerDisposable != null) {
            badgeManagerDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Selecting this tab again in the host always switches back to incoming likes, whichever tab
     * is showing.
     */
    @Override
    public void onUserClickSameTab() {
        showIncoming();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(null);
        createdOnce = true;
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (showBackButton) {
            showBackButton();
        }

        tabLikesIncoming.setTitle(getString(R.string.likes_tab_incoming));
        tabLikesMutual.setTitle(getString(R.string.likes_tab_mutual));
        tabGuests.setTitle(getString(R.string.likes_tab_guests));
        tabLikesOutgoing.setTitle(getString(R.string.likes_tab_outgoing));

        // The guests tab stays visible only when the config's simple flag is set.
        // handleBadgesUpdate still sets its counter either way.
        if (!configManager.getConfig().isIs_simple_fs()) {
            tabGuests.setVisibility(View.GONE);
        }

        // listeners
        tabLikesIncoming.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                // The event records whether the tab had a counter at click time. For example,
                // incoming with a counter sends {"Incoming Likes": { "Click Tab": true } }, and
                // the incoming fragment is then rebuilt even if it was already showing.
                String choice = tabLikesIncoming.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format(
                        "{\"Incoming Likes\": { \"Click Tab\": %s } }", choice));
                showIncoming();
            }
        });
        tabLikesMutual.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String choice = tabLikesMutual.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format(
                        "{\"Mutual Likes\": { \"Click Tab\": %s } }", choice));
                showMutualLikes();
            }
        });
        tabGuests.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String choice = tabGuests.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format(
                        "{\"Guests\": { \"Click Tab\": %s } }", choice));
                showGuests();
            }
        });
        tabLikesOutgoing.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String choice = tabLikesOutgoing.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format(
                        "{\"Outgoing\": { \"Click Tab\": %s } }", choice));
                showOutgoing();
            }
        });

        // A recreated view calls this again on the same fragment, so the earlier subscription is
        // disposed first to avoid two subscribers updating the tabs.
        if (badgeManagerDisposable != null) {
            badgeManagerDisposable.dispose();
        }
        // The stream is subscribed on an io thread and observed on the main thread, so the tab
        // counters are changed only on the UI thread.
        badgeManagerDisposable = badgeManager.getBadgesStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleBadgesUpdate, this::handdleBadgesError);

        // No tab is shown until this load finishes; every path through loadPointsConfig ends in
        // showStartTab.
        loadPointsConfig();
    }

    /**
     * Counts are read from badgeManager rather than from the passed map. Incoming and mutual come
     * from the "likes" category when the simple flag is set and from "meeting" otherwise; guests
     * always come from "likes". The outgoing tab's counter is not set here.
     */
    private void handleBadgesUpdate(HashMap<String, BadgeManager.Category> categories) {
        int incomingLikesCount;
        int mutualLikesCount;
        int guestsCount;
        String likeCategoryTag;
        if (configManager.getConfig().isIs_simple_fs()) {
            likeCategoryTag = "likes";
        } else {
            likeCategoryTag = "meeting";
        }
        incomingLikesCount = badgeManager.getValue(likeCategoryTag, "likes_incoming");
        mutualLikesCount = badgeManager.getValue(likeCategoryTag, "likes_mutual");
        guestsCount = badgeManager.getValue("likes", "guests");
        tabLikesIncoming.setCounterValue(incomingLikesCount);
        tabLikesMutual.setCounterValue(mutualLikesCount);
        tabGuests.setCounterValue(guestsCount);
    }

    private void handdleBadgesError(Throwable throwable) {
        Timber.e(throwable, "Badges stream failed");
    }

    private void updateFragmentWithConfig(){
    }

    /**
     * The signals_in product supplies the price and id, and the config supplies the balance. If
     * the config, its products or that product is null, a LikesIncomingFragment is built without
     * them.
     */
    private void showIncoming() {
        Fragment fragment;
        if (config != null && config.getProducts() != null && config.getProducts().getSignals_in() != null) {
            StorePiggyPointResponse product = config.getProducts().getSignals_in();
            fragment = LikesIncomingFragment.newInstance(product.getPrice(), product.getId(), config.getBalance());
        } else {
            fragment = new LikesIncomingFragment();
        }
        // Each call builds a new child fragment, so switching tabs replaces the previous one and
        // its state.
        showFragment(fragment);
        // The tab fields are null when the views are not bound. All four are bound together, so
        // checking one covers the rest, and exactly one tab ends up enabled.
        if(tabLikesIncoming!=null){
            tabLikesIncoming.setEnabled(true);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(false);
        }

    }

    private void showMutualLikes() {
        showFragment(new LikesMutualFragment());
        if(tabLikesIncoming!=null){
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(true);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(false);
        }
    }

    private void showGuests() {
        showFragment(new GuestsFragment());
        if(tabLikesIncoming!=null){
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(true);
            tabLikesOutgoing.setEnabled(false);
        }
    }

    /**
     * Works the same way as showIncoming, but uses the signals_out product for the price and id.
     */
    private void showOutgoing() {
        Fragment fragment;
        if (config != null && config.getProducts() != null && config.getProducts().getSignals_out() != null) {
            StorePiggyPointResponse product = config.getProducts().getSignals_out();
            fragment = LikesOutgoingFragment.newInstance(product.getPrice(), product.getId(), config.getBalance());
        } else {
            fragment = new LikesOutgoingFragment();
        }
        showFragment(fragment);
        if(tabLikesIncoming!=null){
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(true);
        }
    }

    private void showBackButton() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * This does nothing when the fragment is not added, since the child fragment manager is
     * unusable then. commitAllowingStateLoss lets a tab switch triggered from the network callback
     * go through even after state was saved, at the cost of that switch not being restored.
     */
    private void showFragment(Fragment fragment) {
        if (!isAdded()) return;

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.likesContainer, fragment)
                .commitAllowingStateLoss();
        activeFragment = fragment;

    }

    /**
     * The request is skipped only when a config exists and marks the user as VIP. A missing
     * manager or config still triggers it.
     */
    private void loadPointsConfig() {
        if (configManager == null
                || configManager.getConfig() == null
                || !configManager.getConfig().isIs_vip()) {
            Fotostrana.getClient().getPointsConfig().enqueue(new Callback<BaseResultResponse<PointsLikeConfigResponse>>() {
                @Override
                public void onResponse(Call<BaseResultResponse<PointsLikeConfigResponse>> call, Response<BaseResultResponse<PointsLikeConfigResponse>> response) {
                    // The callback can arrive after the fragment has left its activity. Returning
                    // early avoids touching the views and the child fragment manager.
                    if (!isAdded()) return;

                    // On an unsuccessful response or an empty body or result, config and the
                    // balance view are left as they were, and the start tab still opens.
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().getResult() != null
                    ) {
                        config = response.body().getResult();
                        showBalance(String.valueOf(response.body().getResult().getBalance()));
                        updateFragmentWithConfig();
                    }
                    showStartTab();
                }
                @Override
                public void onFailure(Call<BaseResultResponse<PointsLikeConfigResponse>> call, Throwable t) {
                    // On a network failure the balance is hidden, but the start tab still opens
                    // with argument-less fragments if no config was stored before.
                    if (!isAdded()) return;

                    Timber.d("");
                    hideBalance();
                    showStartTab();
                }
            });
        } else {
            hideBalance();
            showStartTab();
        }
    }

    /**
     * The start tab from the arguments is used on every config load, not only the first, so a
     * recreated view returns to it rather than to the last tab clicked.
     */
    private void showStartTab() {
        switch (startTab) {
            case TAB_MUTUAL: {
                showMutualLikes();
                break;
            }
            case TAB_OUTGOING: {
                showOutgoing();
                break;
            }
            case TAB_INCOMING: {
                showIncoming();
                break;
            }
            default: {
                showIncoming();
                break;
            }
        }
    }

    /**
     * Checks isAdded because this can run from the network callback path.
     */
    private void hideBalance() {
        if (!isAdded()) return;

        tvBalance.setVisibility(View.GONE);
    }

    private void showBalance(String balance) {
        if (!isAdded()) return;

        tvBalance.setVisibility(View.VISIBLE);
        tvBalance.setText(String.valueOf(balance));
    }

    /**
     * Called through BalanceUpdateListener. Storing the value in config means fragments built
     * later by showIncoming or showOutgoing get the new balance, and the balance text is updated
     * even when no config was loaded.
     */
    @Override
    public void balanceChanged(int newBalance) {
        if (!isAdded()) return;

        if (config != null) {
            config.setBalance(newBalance);
        }
        showBalance(String.valueOf(newBalance));
    }

}
