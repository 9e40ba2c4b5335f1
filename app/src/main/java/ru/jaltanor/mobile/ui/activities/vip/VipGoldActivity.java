/*
 * Shows a VIP subscription screen whose first fragment depends on three things: whether the user
 * already has VIP, whether a trial is offered, and which advantage the caller asked for. onCreate
 * reads the intent extras into fields and logs open statistics, then goes through onNewIntent to
 * isHasVip. isHasVip checks the cached config or asks the server and passes the answer to
 * routeScreen. Fragments report purchase outcomes back through the delegate interfaces: success
 * swaps in a success fragment, while other outcomes are only stored in resultActivity and applied
 * as the activity result when the user backs out.
 */
package ru.jaltanor.mobile.ui.activities.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.VipPromoManager;
import ru.jaltanor.mobile.models.billing.AndroidBuy;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.fragments.FragmentBackInterface;
import ru.jaltanor.mobile.ui.fragments.vip.VipSubscribeSuccessFragment;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate;
import ru.jaltanor.mobile.ui.fragments.vip.delegates.SubscribeDelegate;
import ru.jaltanor.mobile.ui.fragments.vip.full.VipUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipOutgoingLikesFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.advantages.VipWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.full.list.VipListSubscribedFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.VipTrialUnlimitedChatFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialFullProfileFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialMoreRecommendationsFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialNoAdvFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.advantages.VipTrialWhoLikeMeFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListFragment;
import ru.jaltanor.mobile.ui.fragments.vip.trial.list.VipTrialListSubscribedFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

@kotlin.Deprecated(message = "Заменено на VipMorphActivity")
public class VipGoldActivity extends BaseActivity implements SubscribeDelegate, VipSubscribeSuccessFragment.Delegate, ProceedDelegate {
    /**
     * Intent extra keys. newIntent writes only the source, the advantage and the after-ad flag, so
     * a caller wanting the after-swipes flag must put it on the intent itself.
     */
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_AVATAR_URL = "avatar_url";
    public static final String EXTRA_ADVANTAGE = "advantage";
    public static final String EXTRA_AUTO_OPEN_AFTER_ADV = "autoOpen";
    public static final String EXTRA_AUTO_OPEN_AFTER_SWIPES = "autoOpenSwipes";

    /**
     * Purchase outcome stored by the subscribe callbacks (-2 error, -1 pending, 0 cancel). Null
     * means no outcome yet, in which case onBackPressed leaves the activity result untouched.
     */
    private Integer resultActivity     = null;
    private RelativeLayout spinner;
    private String         source;
    private boolean        autoOpenAfterAdv;
    private boolean        autoOpenAfterSwipes;

    /**
     * Kept as No when the intent carries no advantage extra; routeScreen sends No through its
     * default branches to the general list screen.
     */
    private VipMorphAdvantage advantage = VipMorphAdvantage.No;
    /**
     * Set by the members injector during the inject call at the start of onCreate. These fields
     * must stay non-private so that the injector can assign them directly.
     */
    @Inject
    AdvDisableManager advDisableManager;
    @Inject
    ConfigManager     configManager;

    public static Intent newIntent(Context context, String source, VipMorphAdvantage advantage) {
        return newIntent(context, source, advantage, false);
    }

    /**
     * The serializable advantage and the auto-open flag travel as extras; onCreate reads them back
     * with the same keys.
     */
    public static Intent newIntent(Context context, String source, VipMorphAdvantage advantage, boolean autoOpen) {
        Intent result = new Intent(context, VipGoldActivity.class);
        result.putExtra(EXTRA_SOURCE, source);
        result.putExtra(EXTRA_ADVANTAGE, advantage);
        result.putExtra(EXTRA_AUTO_OPEN_AFTER_ADV, autoOpen);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both injected managers are already set when the
        // base class and the rest of this method run.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        this.spinner = findViewById(R.id.spinner_base);

        this.source = getIntent().getStringExtra(EXTRA_SOURCE);
        // A missing source becomes "unknown", so the later equals calls and the string switch in
        // subscribeSuccess never receive null.
        if (this.source == null) {
            this.source = "unknown";
        }
        this.autoOpenAfterAdv = getIntent().getBooleanExtra(EXTRA_AUTO_OPEN_AFTER_ADV, false);
        this.autoOpenAfterSwipes = getIntent().getBooleanExtra(EXTRA_AUTO_OPEN_AFTER_SWIPES, false);
        if(getIntent().hasExtra(EXTRA_ADVANTAGE)) {
            advantage = (VipMorphAdvantage) getIntent().getSerializableExtra(EXTRA_ADVANTAGE);
        }

        // The start paywall counts as finishing the initial flow: its show is logged, and the
        // meeting time and the swipe tutorial flag are saved.
        if (this.source.equals("start_paywall")) {
            Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Show");
            Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_show");
            SharedPrefs.getInstance().setCompletedMeetingTime();
            SharedPrefs.getInstance().setTutorSwipeShown(true);
        }

        if(autoOpenAfterAdv) {
            VipPromoManager.getInstance().calculateNextStartValue();
        }

        // Runs once per creation before routing, so each open is counted once; onNewIntent does
        // not repeat it.
        saveVipOpenToPrefsAndStatOpen(autoOpenAfterAdv, autoOpenAfterSwipes);

        // Routing lives in onNewIntent so a fresh launch and a reused instance share it. On reuse
        // only the VIP check reruns, using the source and advantage read here, because a new
        // intent's extras are not read again.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        isHasVip();
    }

    private void saveVipOpenToPrefsAndStatOpen(boolean showAfterAdv, boolean autoOpenAfterSwipes){
        // Opens caused by neither an ad nor swipes go to the user counter; either flag sends the
        // open to the second counter. For example, the first user open reads 0, stores 1 and
        // reports "1".
        if(showAfterAdv == false  && autoOpenAfterSwipes == false){
            int openByUserCount = SharedPrefs.getInstance().getInt("open_vip_user", 0);
            ++openByUserCount;
            SharedPrefs.getInstance().set("open_vip_user", openByUserCount);
            Fotostrana.getStatManager()
                    .metricaEventUniversal(
                            "view",
                            "Vip",
                            "Open",
                            "Opened by User",
                            String.valueOf(openByUserCount));
        } else {
            int openByMorphCount = SharedPrefs.getInstance().getInt("open_vip_toxic", 0);
            ++openByMorphCount;
            SharedPrefs.getInstance().set("open_vip_toxic", openByMorphCount);
            Fotostrana.getStatManager()
                    .metricaEventUniversal(
                            "view",
                            "Vip",
                            "Open",
                            "Opened by FS",
                            String.valueOf(openByMorphCount));
        }
    }

    /**
     * A cached config that says VIP routes at once without a request. Otherwise a Retrofit call
     * for the is_vip field decides, and its callback reaches routeScreen on the main thread. In
     * both paths the spinner is hidden before routeScreen is called.
     */
    private void isHasVip() {
        showLoading();
        if(configManager.getConfig() != null && configManager.getConfig().isIs_vip()) {
            hideLoading();
            routeScreen(true);
        } else {
            Call<MyUserInfoResponse> call =
                    Fotostrana.getClient().getMyInfo("is_vip");
            call.enqueue(new Callback<MyUserInfoResponse>() {
                @Override
                public void onResponse(Call<MyUserInfoResponse> call, Response<MyUserInfoResponse> response) {
                    hideLoading();
                    // An empty body or missing result is treated as no VIP, the same as a network
                    // failure below, so the user still gets a purchase screen.
                    if(response.body() == null || response.body().getResult() == null) {
                        routeScreen(false);
                    } else {
                        routeScreen(response.body().getResult().isVip());
                    }
                }

                @Override
                public void onFailure(Call<MyUserInfoResponse> call, Throwable t) {
                    hideLoading();
                    routeScreen(false);
                }
            });
        }
    }

    /**
     * Picks the first fragment from one of two tables: the trial table when the config offers a
     * trial, otherwise the full table; a null config counts as no trial. hasVip matters only for
     * the list screens. For example, advantage No with hasVip false and no trial falls to default
     * and opens VipListFragment, passing true as its third argument if either auto-open flag was
     * set.
     */
    private void routeScreen(boolean hasVip) {


        // Logs every routed open, embedding the source and the advantage name in a JSON string.
        Fotostrana.getStatManager().metricaEvent("view", String.format("{ \"Vip\": { \"Vip\": { \"Source\": \"%s\", \"Advantage\": \"%s\" } } }", source, advantage.name()));

        if(configManager.getConfig() != null && configManager.getConfig().isVipTrialAvailable()) {
            switch (advantage) {
                case IncomingLikes:
                    openFirstScreen(VipTrialWhoLikeMeFragment.newInstance(), "VipTrialWhoLikeMeFragment");
                    break;
                case Profile:
                    openFirstScreen(VipTrialFullProfileFragment.newInstance(), "VipTrialFullProfileFragment");
                    break;
                case Chat:
                    openFirstScreen(VipTrialUnlimitedChatFragment.newInstance(), "VipTrialUnlimitedChatFragment");
                    break;
                case NoAds:
                    openFirstScreen(VipTrialNoAdvFragment.newInstance(), "VipTrialNoAdvFragment");
                    break;
                case RecommendationsDeleted:
                    openFirstScreen(VipTrialMoreRecommendationsFragment.newInstance(), "VipTrialMoreRecommendationsFragment");
                    break;
                // The trial table has no OutgoingLikes or AdvList case, so those advantages land
                // here and show a trial list screen.
                default:
                    if (hasVip) {
                        // This tag is the same one the non-trial subscribed screen uses, so a
                        // lookup by tag cannot tell the two apart.
                        openFirstScreen(VipTrialListSubscribedFragment.newInstance(true), "VipListSubscribedFragment");
                    } else {
                        openFirstScreen(VipTrialListFragment.newInstance(source, false), "VipTrialListFragment");
                    }
                    break;
            }
        } else {
            switch (advantage) {
                case IncomingLikes:
                    openFirstScreen(VipWhoLikeMeFragment.newInstance(), "VipWhoLikeMeFragment");
                    break;
                case Profile:
                    openFirstScreen(VipFullProfileFragment.newInstance(), "VipFullProfileFragment");
                    break;
                case Chat:
                    openFirstScreen(VipUnlimitedChatFragment.newInstance(), "VipUnlimitedChatFragment");
                    break;
                case NoAds:
                    openFirstScreen(VipNoAdvFragment.newInstance(), "VipNoAdvFragment");
                    break;
                case RecommendationsDeleted:
                    openFirstScreen(VipMoreRecommendationsFragment.newInstance(), "VipMoreRecommendationsFragment");
                    break;
                case OutgoingLikes:
                    openFirstScreen(VipOutgoingLikesFragment.newInstance(), "VipOutgoingLikesFragment");
                    break;
                // AdvList always opens a list screen, and onBackPressed refuses to leave while
                // this advantage is set.
                case AdvList:
                    if (hasVip) {
                        openFirstScreen(VipListSubscribedFragment.newInstance(true), "VipListSubscribedFragment");
                    } else {
                        openFirstScreen(VipListAdvFragment.newInstance(this.source, false, autoOpenAfterSwipes || autoOpenAfterAdv), "VipListAdvFragment");
                    }
                    break;
                default:
                    if (hasVip) {
                        openFirstScreen(VipListSubscribedFragment.newInstance(true), "VipListSubscribedFragment");
                    } else {
                        openFirstScreen(VipListFragment.newInstance(this.source, false, autoOpenAfterSwipes || autoOpenAfterAdv), "VipListFragment");
                    }
                    break;
            }
        }
    }

    /**
     * Logs a source-specific event, with no event for unlisted sources. It then marks ads
     * disabled, sets the config as VIP when one exists, tells the promo manager, and replaces the
     * screen.
     */
    @Override
    public void subscribeSuccess(AndroidBuy purchase) {
        switch (source) {
            case "store":
                Fotostrana.getStatManager().metricaEventUniversal("Store", "Vip", "Success subscription");
                Fotostrana.getStatManager().sendEvent("AndroidStore", "store_vip_buy");
                break;
            case "piggy_box_popup":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipFullBoxPopup", "SubscribeSuccess");
                break;
            case "source_piggy_box_upgrade":
                Fotostrana.getStatManager().metricaEventUniversal("PiggyBox", "VipUpgrade", "SubscribeSuccess");
                break;
            case "start_paywall":
                Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Success buy");
                Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_buy");
                break;
        }

        if(configManager.getConfig() != null && configManager.getConfig().isVipTrialAvailable()) {
            Fotostrana.getStatManager().metricaEventUniversal("VipTrial", "SubscribeSuccess");
        }

        if(advDisableManager != null) {
            advDisableManager.advDisabled();
        }
        if(configManager.getConfig() != null) {
            configManager.getConfig().setVipEnabled(true);
        }
        VipPromoManager.getInstance().buySuccess();
        // Replaced without a back stack entry, so back from the success screen closes the activity
        // instead of returning to the purchase list.
        replaceScreen(VipSubscribeSuccessFragment.newInstance(), "VipSubscribeSuccessFragment");
        Fotostrana.getStatManager().metricaReportUserProperty("fs_user_is_vip", true);
    }

    /**
     * These three only record the outcome and show nothing; the code reaches the caller only
     * through onBackPressed. Note that 0 is the value of RESULT_CANCELED.
     */
    @Override
    public void subscribeError() {
        resultActivity = -2;
    }

    @Override
    public void subscribePending() {
        resultActivity = -1;
    }

    @Override
    public void subscribeCancel() {
        resultActivity = 0;
    }

    /**
     * Finishes with RESULT_OK directly, so any stored resultActivity is not applied because
     * onBackPressed is not involved.
     */
    @Override
    public void onComplete() {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Complete\" }");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Moves from an advantage screen to the list, passing true as its second argument.
     * openNextScreen adds a back stack entry, so back returns to the advantage screen.
     */
    @Override
    public void onProceed() {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Next\" }");

        if(configManager.getConfig() != null && configManager.getConfig().isVipTrialAvailable()) {
            openNextScreen(VipTrialListFragment.newInstance(this.source, true), "VipTrialListFragment");
        } else {
            openNextScreen(VipListFragment.newInstance(this.source, true, autoOpenAfterAdv || autoOpenAfterSwipes), "VipListFragment");
        }
    }

    /**
     * Finishes with result code 68 for the caller to interpret; nothing is logged.
     */
    @Override
    public void onAdv() {
        setResult(68);
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * The AdvList lock comes first, then the top fragment may consume the press, then back or
     * close is logged depending on the back stack. Last, the stored purchase outcome becomes the
     * result before the default handling pops the stack or finishes.
     */
    @Override
    public void onBackPressed() {
        if(advantage == VipMorphAdvantage.AdvList) {
            return; //Нельзя закрыть список баннеров
        }
        List<Fragment> fragList = getSupportFragmentManager().getFragments();
        if (!fragList.isEmpty()) {
            // The last fragment in the manager's list is treated as the current screen; it
            // consumes the press by returning true from its own onBackPressed.
            Fragment currentFragment = fragList.get(fragList.size() - 1);
            if (currentFragment instanceof FragmentBackInterface) {
                if (((FragmentBackInterface) currentFragment).onBackPressed()) {
                    return;
                }
            }
            // With a back stack entry the press only returns to the advantage screen. Without one
            // it closes the activity, which logs the close event and, for the start paywall, its
            // close statistics.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Back\" }");
            } else {
                Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");

                if (this.source.equals("start_paywall")) {
                    Fotostrana.getStatManager().metricaEventUniversal("StartPaywall", "Close");
                    Fotostrana.getStatManager().sendEvent("StartPaywall", "start_paywall_close");
                }
            }
        }

        // Also reached when the fragment list is empty, in which case no event was logged. A
        // stored outcome becomes the result even when super only pops the back stack.
        if (resultActivity != null) {
            setResult(resultActivity);
        }
        super.onBackPressed();
    }

    /**
     * Replaces the container without animation or back stack entry. commitAllowingStateLoss lets
     * the commit go through even when it comes from the network callback after the state has been
     * saved.
     */
    private void openFirstScreen(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The same replace with slide animations, still without a back stack entry; it is used for the
     * success screen.
     */
    private void replaceScreen(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft, R.anim.slideinright, R.anim.slideoutright);
        ft.replace(R.id.fragmentContainer, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The only helper that adds a back stack entry, named by the fragment's tag, which makes
     * onBackPressed treat back as a return rather than a close.
     */
    private void openNextScreen(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft, R.anim.slideinright, R.anim.slideoutright);
        ft.replace(R.id.fragmentContainer, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * spinner is looked up in onCreate after setContentView, so these two methods must not run
     * before that.
     */
    public void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        spinner.setVisibility(View.GONE);
    }
}
