/*
 * Hosts the likes screen: a toolbar, four tab buttons (incoming, mutual, guests, outgoing) and a
 * coins balance, with one child fragment at a time placed in the container for the chosen tab.
 * Arguments from newInstance or createBundle pick the start tab and whether a back arrow is shown.
 * onViewCreated binds the views, wires the tab clicks, subscribes to badge counts and calls
 * loadPointsConfig. That method either skips the network for VIP users or fetches a points config,
 * stores it in config, updates the balance and then opens the start tab once. The show methods
 * read config to pass price, product id and balance to the incoming and outgoing tabs and record
 * coinCost for the coins store dialog; children and the dialog call back through the listener
 * methods to refresh the balance or reload the config.
 */
package ru.jaltanor.mobile.ui.fragments.likes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog;
import ru.jaltanor.mobile.ui.fragments.GuestsFragment;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.TabButtonView;
import ru.jaltanor.mobile.utils.DialogUtils;

import timber.log.Timber;

public class LikesFragment extends BaseFragment implements TabInterface, LikesPointsBaseFragment.Listener, LikesCoinsStoreDialog.Listener {

    /**
     * Argument keys shared by newInstance and createBundle; onCreate reads them back with
     * TAB_INCOMING and false as defaults.
     */
    private static String EXTRA_TAB = "extraTabLikes";
    private static String EXTRA_SHOW_BACK_BUTTON = "extraShowBackButton";

    /**
     * Values accepted as startTab. showStartTab sends any value other than TAB_MUTUAL or
     * TAB_OUTGOING to the incoming tab, so guests cannot be a start tab.
     */
    public static final int TAB_INCOMING = 1;
    public static final int TAB_MUTUAL = 2;
    public static final int TAB_OUTGOING = 3;

    /**
     * Last points config from a successful server response. It stays null until then and stays
     * null for VIP users, in which case the incoming and outgoing tabs are built without price or
     * balance.
     */
    private PointsLikeConfigResponse config;

    /**
     * Set in onAttach; its config decides whether the guests tab is visible and whether
     * loadPointsConfig goes to the network.
     */
    @Inject
    ConfigManager configManager;

    @BindView(R.id.tabLikesIncoming)
    TabButtonView tabLikesIncoming;

    @BindView(R.id.tabLikesMutual)
    TabButtonView tabLikesMutual;

    @BindView(R.id.tabGuests)
    TabButtonView tabGuests;

    @BindView(R.id.tabLikesOutgoing)
    TabButtonView tabLikesOutgoing;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.llCoins)
    LinearLayout llCoins;

    @Inject
    BadgeManager badgeManager;
    /**
     * Subscription to badge updates; it is replaced on each onViewCreated and disposed in
     * onDestroy.
     */
    private Disposable badgeManagerDisposable;

    private boolean createdOnce;

    /**
     * Read from the arguments in onCreate and used only while showStartTab finds no active child.
     */
    private int startTab = TAB_INCOMING;
    /**
     * Child currently in the container, set by showFragment. It serves both as the "start tab
     * already shown" flag and as the target of IConfigUpdater calls.
     */
    private Fragment activeFragment;

    private boolean showBackButton;
    /**
     * Price sent to the coins store dialog. -1 means no price: mutual and guests reset it to -1,
     * and incoming/outgoing set it from their product when the config has one.
     */
    private int coinCost = -1;

    /**
     * Puts the same two arguments that createBundle builds; for example, newInstance(TAB_OUTGOING,
     * true) opens on outgoing likes with an up arrow.
     */
    public static Fragment newInstance(int startTab, boolean showBack) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TAB, startTab);
        args.putBoolean(EXTRA_SHOW_BACK_BUTTON, showBack);
        Fragment fragment = new LikesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For callers that already hold a bundle, such as one from createBundle; a null or empty
     * bundle leaves the defaults of incoming tab and no back arrow.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new LikesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createBundle(int startTab, boolean showBack) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TAB, startTab);
        bundle.putBoolean(EXTRA_SHOW_BACK_BUTTON, showBack);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults remain: incoming tab and no back arrow.
        if (getArguments() != null) {
            startTab = getArguments().getInt(EXTRA_TAB, TAB_INCOMING);
            showBackButton = getArguments().getBoolean(EXTRA_SHOW_BACK_BUTTON, false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likes, container, false);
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

        // The guests tab is offered only when the app config flag isIs_simple_fs is set.
        if(!configManager.getConfig().isIs_simple_fs()) {
            tabGuests.setVisibility(View.GONE);
        }

        // Each tab click first logs a view event whose JSON records whether the tab currently
        // shows a badge counter, then swaps in the matching child.
        tabLikesIncoming.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String hasCounter = tabLikesIncoming.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format("{\"Incoming Likes\": { \"Click Tab\": %s } }", hasCounter));
                showIncoming();
            }
        });

        tabLikesMutual.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String hasCounter = tabLikesMutual.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format("{\"Mutual Likes\": { \"Click Tab\": %s } }", hasCounter));
                showMutualLikes();
            }
        });

        tabGuests.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String hasCounter = tabGuests.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format("{\"Guests\": { \"Click Tab\": %s } }", hasCounter));
                showGuests();
            }
        });

        tabLikesOutgoing.setTabButtonInterface(new TabButtonView.TabButtonInterface() {
            @Override
            public void onTabWithTitleClicked(String title) {
                String hasCounter = tabLikesOutgoing.hasCounter() ? "true" : "false";
                Fotostrana.getStatManager().metricaEvent("view", String.format("{\"Outgoing\": { \"Click Tab\": %s } }", hasCounter));
                showOutgoing();
            }
        });

        // Opens the coins store dialog with the current tab's price; coinCost is -1 on the mutual
        // and guests tabs.
        llCoins.setOnClickListener(view1 -> DialogUtils.showAllowingStateLoss(
                getChildFragmentManager(), LikesCoinsStoreDialog.Companion.newInstance("root_likes", coinCost), "buy"
        ));

        // onViewCreated can run again for a new view on the same instance, so the old subscription
        // is dropped to avoid duplicate counter updates.
        if (badgeManagerDisposable != null) {
            badgeManagerDisposable.dispose();
        }
        // Badge work is subscribed on the io scheduler and delivered on the main thread, because
        // handleBadgesUpdate changes views.
        badgeManagerDisposable = badgeManager.getBadgesStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleBadgesUpdate, this::handdleBadgesError);

        // First config load; it also opens the start tab once a response arrives or the VIP
        // shortcut applies.
        loadPointsConfig();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that configManager and badgeManager are set
        // before onCreate and onViewCreated use them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        if (badgeManagerDisposable != null) {
            badgeManagerDisposable.dispose();
        }
        super.onDestroy();
    }

    private void handdleBadgesError(Throwable throwable) {
        Timber.e(throwable, "Badges stream error");
    }

    /**
     * The map argument is not read; the counters come from badgeManager under category "likes".
     * The outgoing tab gets no counter.
     */
    private void handleBadgesUpdate(HashMap<String, BadgeManager.Category> categoryHashMap) {
        int likesIncomingCounter = badgeManager.getValue("likes", "likes_incoming");
        int likesMutualCounter = badgeManager.getValue("likes", "likes_mutual");
        int guestsCounter = badgeManager.getValue("likes", "guests");

        tabLikesIncoming.setCounterValue(likesIncomingCounter);
        tabLikesMutual.setCounterValue(likesMutualCounter);
        tabGuests.setCounterValue(guestsCounter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only after a config has already been stored, refreshing the balance and passing
        // it to the active child; the first load belongs to onViewCreated.
        if (config != null) {
            loadPointsConfig();
        }
    }

    /**
     * Builds the incoming tab with price, product id and balance from the signals_in product when
     * there is one. For example, a price of 10 sets coinCost to 10, so the coins dialog opens with
     * 10. Otherwise it builds a plain fragment, and coinCost keeps its previous value.
     */
    private void showIncoming() {
        Fragment fragment;

        if (config != null && config.getProducts() != null && config.getProducts().getSignals_in() != null) {
            StorePiggyPointResponse sp = config.getProducts().getSignals_in();
            coinCost = sp.getPrice();
            fragment = LikesIncomingFragment.newInstance(sp.getPrice(), sp.getId(), config.getBalance());
        } else {
            fragment = new LikesIncomingFragment();
        }
        showFragment(fragment);

        // The tab views can still be null when this runs before binding, and one of them is
        // checked for all four. Only the shown tab's button is left enabled.
        if (tabLikesIncoming != null) {
            tabLikesIncoming.setEnabled(true);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(false);
        }
    }


    /**
     * Mutual likes carry no product, so coinCost is reset to -1 and the coins dialog gets no
     * price.
     */
    private void showMutualLikes() {
        Fragment fragment = new LikesMutualFragment();
        coinCost = -1;
        showFragment(fragment);

        if (tabLikesIncoming != null) {
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(true);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(false);
        }
    }

    /**
     * Same as showMutualLikes, but with the guests list in the container.
     */
    private void showGuests() {
        Fragment fragment = new GuestsFragment();
        coinCost = -1;
        showFragment(fragment);

        if (tabLikesIncoming != null) {
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(true);
            tabLikesOutgoing.setEnabled(false);
        }
    }

    /**
     * Mirrors showIncoming using the signals_out product.
     */
    private void showOutgoing() {

        Fragment fragment;
        if (config != null && config.getProducts() != null && config.getProducts().getSignals_out() != null) {
            StorePiggyPointResponse sp = config.getProducts().getSignals_out();
            coinCost = sp.getPrice();
            fragment = LikesOutgoingFragment.newInstance(sp.getPrice(), sp.getId(), config.getBalance());
        } else {
            fragment = new LikesOutgoingFragment();
        }
        showFragment(fragment);

        if (tabLikesIncoming != null) {
            tabLikesIncoming.setEnabled(false);
            tabLikesMutual.setEnabled(false);
            tabGuests.setEnabled(false);
            tabLikesOutgoing.setEnabled(true);
        }
    }


    /**
     * Works only after the toolbar has been set as the support action bar.
     */
    private void showBackButton() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Does nothing once the fragment is detached. commitAllowingStateLoss lets this run from the
     * network callback after state is saved, and such a transaction can be lost if the state is
     * later restored.
     */
    private void showFragment(Fragment fragment) {
        if (!isAdded()) {
            return;
        }

        getChildFragmentManager().beginTransaction()
                .replace(R.id.likesContainer, fragment)
                .commitAllowingStateLoss();

        this.activeFragment = fragment;
    }


    /**
     * VIP users skip the request: the balance is hidden and the start tab opens at once, leaving
     * config as it was.
     */
    private void loadPointsConfig() {

        if (configManager != null && configManager.getConfig() != null && configManager.getConfig().isIs_vip()) {
            hideBalance();
            showStartTab();
        } else {
            Fotostrana.getClient().getPointsConfig().enqueue(new Callback<BaseResultResponse<PointsLikeConfigResponse>>() {
                @Override
                public void onResponse(Call<BaseResultResponse<PointsLikeConfigResponse>> call, Response<BaseResultResponse<PointsLikeConfigResponse>> response) {

                    // The callback can arrive after the fragment is detached, when touching views
                    // or the child manager would fail.
                    if (!isAdded()) {
                        return;
                    }

                    // Only a successful response with a body and a result replaces config;
                    // otherwise the previous config stays.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        config = response.body().getResult();
                        if (config.getBalance() != null) {
                            showBalance(String.valueOf(config.getBalance()));
                        } else {
                            hideBalance();
                        }
                        // On the first load activeFragment is still null, so this does nothing and
                        // showStartTab below builds the tab from the new config. On later loads it
                        // passes the balance to the existing child.
                        updateFragmentWithConfig();
                    }
                    // Runs even for an unsuccessful response, so the start tab still opens, only
                    // without product data.
                    showStartTab();
                }

                @Override
                public void onFailure(Call<BaseResultResponse<PointsLikeConfigResponse>> call, Throwable t) {

                    if (!isAdded()) {
                        return;
                    }
                    Timber.d("");
                    hideBalance();
                }
            });
        }
    }


    /**
     * Opens the tab named by the arguments only while no child is shown, so later config reloads
     * do not override a tab the user picked.
     */
    private void showStartTab() {
        if (activeFragment != null) {
            return; //не вносить изменения если таб уже залогрулили
        }
        switch (startTab) {
            case TAB_MUTUAL:
                showMutualLikes();
                break;
            case TAB_OUTGOING:
                showOutgoing();
                break;
            case TAB_INCOMING:
            default:
                showIncoming();
        }
    }

    @Override
    public void onUserClickSameTab() {
        showIncoming();
    }

    /**
     * Only children that implement IConfigUpdater get the new balance, and nothing is sent while
     * the balance is null.
     */
    private void updateFragmentWithConfig() {
        if (activeFragment instanceof IConfigUpdater) {
            if (config != null && config.getBalance() != null) {
                ((IConfigUpdater) activeFragment).onBalanceUpdated(config.getBalance());
            }
        }
    }

    /**
     * Network callbacks and child listeners can call this after detach, so it returns early
     * instead of touching the views.
     */
    private void hideBalance() {
        if (!isAdded()) {
            return;
        }
        llCoins.setVisibility(View.GONE);
    }

    private void showBalance(String balance) {
        if (!isAdded()) {
            return;
        }
        llCoins.setVisibility(View.VISIBLE);
        tvBalance.setText(String.valueOf(balance));
    }

    /**
     * Keeps config in step so that tabs built later get the new balance. The amount is shown even
     * if no config was ever loaded.
     */
    @Override
    public void balanceChanged(int balance) {
        if (!isAdded()) {
            return;
        }

        if (config != null) {
            config.setBalance(balance);
        }

        showBalance(String.valueOf(balance));
    }

    /**
     * Children and the coins dialog ask for a fresh config after changes such as purchases or
     * rewarded ads, and each request runs the same load.
     */
    @Override
    public void needUpdateConfig() {
        loadPointsConfig();
    }

    @Override
    public void onCoinsSuccessBuy() {
        loadPointsConfig();
    }

    @Override
    public void onCoinsAdvRewarded() {
        loadPointsConfig();
    }


    /**
     * Reloads the config, which hides the balance if the config manager now reports VIP, and
     * separately tells the active child about the purchase.
     */
    @Override
    public void onVipSuccessBuy() {
        loadPointsConfig();

        if (activeFragment instanceof IConfigUpdater) {
            ((IConfigUpdater) activeFragment).onVipSuccessBuyFromParent();
        }

    }

    @Override
    public void onCoinsExternal() {

    }

}
