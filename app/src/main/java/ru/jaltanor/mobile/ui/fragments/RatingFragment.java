/*
 * Shows the rating web page in a tab and mixes interstitial ads and coin rewards into it, driven
 * by the swipes the page reports. Each swipe increments a counter. Every fifth swipe preloads both
 * ad places and fetches the reward config if none is stored yet. The injected show rules then
 * decide whether to present the additional ad, the regular ad or nothing. The swipe-driven
 * additional-ad path either offers a double-coins dialog or opens a VIP offer. When an ad closes,
 * advCloseCustomRules reloads its place and, for an ad shown for doubled coins, asks the server
 * for the reward. All rules read the single stored config through getGarreraConfig.
 */
package ru.jaltanor.mobile.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponse;
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponseAdsData;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.PlaceName;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment;
import ru.jaltanor.mobile.utils.DialogUtils;

/**
 * Implements the dialog listener so that a tap on the double-coins button comes back here and
 * presents the additional ad with the coins flag set.
 */
public class RatingFragment extends WebViewTabFragment implements PiggyBoxCoinX2DialogFragment.Listener  {

    /**
     * Argument key that createBundle writes and onCreate reads.
     */
    private static final String EXTRA_BUNDLE_USERID = "bundle_user_id";
    /**
     * Ad-layer place names used for status, load and present. The FsAdManager PLACE_ constants
     * resolve the numeric ids that go with them.
     */
    private static final String ADV_INTERVAL = PlaceName.RatingInterval.getPlaceName();
    private static final String ADV_INTERVAL_ADDITIONAL = PlaceName.RatingIntervalAdditional.getPlaceName();
    /**
     * Passed to the regular ad rules as the card position, next to the swipe count.
     */
    private static final int AD_CARD_POS = 10;
    private static final int REQUEST_CODE_VIP = 8800555;
    private FsAdPlace place;
    private Bundle presentParams;

    /**
     * Kept only in this instance, so a recreated fragment starts counting from zero again.
     */
    private int swipesCounter = 0;
    private String userId;
    /**
     * Supplies the rule sets that decide when ads are shown or preloaded and which VIP offer
     * replaces the coins dialog.
     */
    @Inject
    ToxicShowRules toxicShowRules;
    @Inject
    ABTestManager abTestManager;

    /**
     * Stays null until the first config response arrives. getGarreraConfig substitutes zeros until
     * then.
     */
    private PiggyBoxGetConfigResponseAdsData garreraConfig = null;

    /**
     * RatingFragment's own runner, set up in onCreate with this fragment and a result listener,
     * and used to open VIP offers.
     */
    @Inject
    VipRunner vipRunner;

    /**
     * Source of the old API calls for the reward config and the doubled-coin reward.
     */
    @Inject
    RetrofitManager retrofitManager;

    /**
     * A null user id leaves the bundle empty, so onCreate keeps userId null and getStartUrl adds
     * no query.
     */
    public static Bundle createBundle(String userId) {
        Bundle args = new Bundle();
        if (userId != null) {
            args.putString(EXTRA_BUNDLE_USERID, userId);
        }
        return args;
    }

    public static RatingFragment newInstance(Bundle args) {
        RatingFragment fragment = new RatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreate, because onCreate already calls vipRunner.init.
        Fotostrana.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(EXTRA_BUNDLE_USERID)) {
            this.userId = getArguments().getString(EXTRA_BUNDLE_USERID);
        }
        // The purchase-success callback does nothing. When the VIP flow asks for an ad instead,
        // the additional ad is presented with the coins flag off, so closing it requests no
        // doubled reward.
        vipRunner.init(
                this,
                new VipRunner.VipResultListener() {
                    @Override
                    public void vipBuySuccess() {
                    }

                    @Override
                    public void vipBuyShowAdv() {
                        presentAdAdditional(false);
                    }
                }
        );
    }

    @Override
    public void onUserClickSameTab() {
        super.onUserClickSameTab();
    }

    @Override
    public String getStartUrl() {
        // For userId "42" this yields the base URL plus "/spa/rating/?user_id=42". A null or empty
        // id gives the bare path.
        String url = super.getStartUrl() + "/spa/rating/";
        if (!TextUtils.isEmpty(userId))
            url += "?user_id=" + userId;
        return url;
    }

    @Override
    protected void onCommandTrackRatingSwipe(Boolean isLeft) {
        super.onCommandTrackRatingSwipe(isLeft);

        // On swipes 5, 10, 15 and so on, both places are preloaded. The config is refetched only
        // while none is stored, because force is false here.
        swipesCounter++;
        if (swipesCounter % 5 == 0) {
            loadAd();
            loadAdAdditional();
            updateCoinsConfig(false);
        }

        // Until the config arrives, both values are zero and rewardsLeft is 0. With a limit of 3
        // and 1 used, it is 2.
        Integer rewardsLeft = getGarreraConfig().getRewardsLimit() - getGarreraConfig().getRewards();

        // The additional ad has priority. The regular ad is considered only when the additional
        // rules decline this swipe.
        if (this.toxicShowRules.getAdvAdditionalRules().needShow(swipesCounter, rewardsLeft)) {
            this.presentAdAdditional(swipesCounter);
        } else if (this.toxicShowRules.getAdvRules().needShow(swipesCounter, AD_CARD_POS)) {
            this.presentAd();
        }
    }

    /**
     * Starts loading a place unless it is already loading or loaded. The manager place name
     * resolves the id and the ad place name keys the status. An id of zero or less skips
     * everything.
     */
    private void loadAdBase(String managerPlaceName, String advPlaceName) {
        log("loadAdBase: " + managerPlaceName + " init");

        // load needs the activity, so nothing is started without a live one.
        if (getActivity() == null || getActivity().isDestroyed())
            return;

        int placeId = this.adManager.getPlaceId(managerPlaceName);
        if (placeId > 0) {
            FsAdPlace.PlaceStatus status = this.adManager.getAd().getPlaceStatus(advPlaceName);
            log("loadAdBase: " + managerPlaceName + " status= " + (status == null ? "null" : status.name()));

            // An OPENED place is posted back to VIRGIN. The status read above still says OPENED,
            // which passes the next check, so the place is loaded again.
            if (status == FsAdPlace.PlaceStatus.OPENED) {
                this.adManager.getAd().getPlace(advPlaceName).postStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true);
            }

            if (status != FsAdPlace.PlaceStatus.LOADING && status != FsAdPlace.PlaceStatus.LOADED) {
                log("loadAdBase: " + managerPlaceName + " :LOAD with status = " + (status == null ? "null" : status.name()));
                this.adManager.getAd().load(getActivity(), advPlaceName, placeId, advPlaceName + "-provider", "none");
            }
        }
    }

    private void loadAd() {
        loadAdBase(FsAdManager.PLACE_RATING_INTERVAL, ADV_INTERVAL);
    }

    private void loadAdAdditional() {
        loadAdAdditional(false);
    }

    /**
     * When isCoinsX2 is true, one more reward is counted as used, because the config is refreshed
     * only after the doubled-reward request answers. For example, a limit of 3 with 1 used gives 2
     * left, or 1 with the flag.
     */
    private void loadAdAdditional(Boolean isCoinsX2) {
        boolean needLoadBase = toxicShowRules.getAdvAdditionalRules().needLoadInRating(
                swipesCounter,
                getGarreraConfig().getRewardsLimit() - getGarreraConfig().getRewards() - (isCoinsX2 ? 1 : 0),
                isVip()
        );

        if (needLoadBase) {
            loadAdBase(FsAdManager.PLACE_RATING_INTERVAL_ADDITIONAL, ADV_INTERVAL_ADDITIONAL);
        }
    }

    /**
     * False when the config manager or its config is missing.
     */
    private boolean isVip() {
        return configManager != null && configManager.getConfig() != null && configManager.getConfig().isIs_vip();
    }

    /**
     * Records the intent, then shows the regular ad with an overlay timer. A FAILED place is
     * reloaded instead, so that swipe shows nothing; every other status, null included, goes on to
     * present.
     */
    private void presentAd() {
        int placeId = this.adManager.getPlaceId(FsAdManager.PLACE_RATING_INTERVAL);
        if (placeId > 0) {
            this.adManager.trackIntent(ADV_INTERVAL);

            FsAdPlace.PlaceStatus status = this.adManager.getAd().getPlaceStatus(ADV_INTERVAL);
            if (status == FsAdPlace.PlaceStatus.FAILED) {
                this.loadAd();
            } else {
                log("presentAd: " + ADV_INTERVAL + " status= " + (status == null ? "null" : status.name()));

                Bundle presentParams = new Bundle();
                presentParams.putBoolean("show_overlay_timer", true);
                // The cast requires the host activity to be an FsAdActivity, or it throws
                // ClassCastException.
                this.adManager.getAd().present(ADV_INTERVAL, (FsAdActivity) getActivity(), presentParams);
            }
        }
    }

    /**
     * @param swipesCount current swipe count, passed to the vip toxic rules
     */
    private void presentAdAdditional(int swipesCount) {
        // Swipe-driven path for the additional place. It records the intent and reloads a FAILED
        // place; otherwise it shows either the coins dialog or a VIP offer.
        int placeId = this.adManager.getPlaceId(FsAdManager.PLACE_RATING_INTERVAL_ADDITIONAL);
        if (placeId > 0) {

            this.adManager.trackIntent(ADV_INTERVAL_ADDITIONAL);

            FsAdPlace.PlaceStatus status = this.adManager.getAd().getPlaceStatus(ADV_INTERVAL_ADDITIONAL);
            if (status == FsAdPlace.PlaceStatus.FAILED) {
                loadAdAdditional();
            } else {

                Integer rewardsLeft = getGarreraConfig().getRewardsLimit() - getGarreraConfig().getRewards();

                // A null advantage means no VIP offer for this swipe and rewards count, so the
                // double-coins dialog is shown; otherwise the VIP offer takes its place.
                VipMorphAdvantage advantage = this.toxicShowRules.getVipToxicRules().getOnAdditionalVipAdvantage(swipesCount, rewardsLeft);

                if (advantage == null) {
                    PiggyBoxCoinX2DialogFragment coinDialog = PiggyBoxCoinX2DialogFragment.Companion.newInstance(0);
                    // Tagged coinsX2. Its button returns through onGetCoinsX2Click.
                    DialogUtils.showAllowingStateLoss(getChildFragmentManager(), coinDialog, "coinsX2");
                } else {
                    showVipAdditionalAdv(advantage, swipesCount);
                }


            }
        }
    }

    private void showVipAdditionalAdv(VipMorphAdvantage advantage, int swipesCount) {
        // VIP users get no offer at all, not even the coins dialog.
        if (isVip()) {
            return;
        }

        String advIntentPlace;

        // Maps the swipe count to the intent place sent with the offer. Counts 3, 15 and 45 get
        // their own names; every other count, 5 included, uses rating-garrera-adv.
        switch (swipesCount) {
            default:
            case 5:
                advIntentPlace = "rating-garrera-adv";
                break;
            case 15:
                advIntentPlace = "rating-garrera-adv_15";
                break;
            case 45:
                advIntentPlace = "rating-garrera-adv_45";
                break;
            case 3:
                advIntentPlace = "rating-garrera-adv_3";
                break;
        }

        vipRunner.openVip(
                advantage,
                advIntentPlace,
                false,
                true
        );
    }

    /**
     * @param isCoinsX2 whether closing this ad should request the doubled coin reward
     */
    private void presentAdAdditional(boolean isCoinsX2) {
        // Presents the additional place whatever its status, unlike the swipe path. is_coins_x2 is
        // attached as additional data so advCloseCustomRules can read it back on close.
        FsAdPlace.PlaceStatus status = this.adManager.getAd().getPlaceStatus(ADV_INTERVAL_ADDITIONAL);
        log("presentAdAdditional: " + ADV_INTERVAL_ADDITIONAL + " status= " + (status == null ? "null" : status.name()));

        Bundle presentParams = new Bundle();
        presentParams.putBoolean("show_overlay_timer", true);

        HashMap<String, Object> additionalData = new HashMap<>();
        additionalData.put("is_coins_x2", isCoinsX2);

        this.adManager.getAd().present(ADV_INTERVAL_ADDITIONAL, (FsAdActivity) getActivity(), presentParams, additionalData);
    }

    @Override
    protected boolean advLoadCustomRules(String placeName, int id, boolean isSingular, String advName, String type) {
        return true;
    }

    @Override
    protected boolean advShowCustomRules(FsAdPlace fsAdPlace, Bundle bundle) {
        return true;
    }

    @Override
    protected boolean advFailedCustomRules(FsAdPlace fsAdPlace, FsAdPlace.PlaceStatus placeStatus) {
        return true;
    }

    @Override
    protected boolean advCloseCustomRules(FsAdPlace fsAdPlace, FsAdPlace.PlaceStatus placeStatus) {
        // A detached fragment skips reloading and rewards but still returns true.
        if (!isAdded())
            return true;

        // Closed places are matched by numeric id. The regular place is simply reloaded. The
        // additional place first requests doubled coins if its flag is set, then decides whether
        // to preload again.
        if (fsAdPlace.getId() == adManager.getPlaceId(FsAdManager.PLACE_RATING_INTERVAL)) {
            loadAd();
        } else if (fsAdPlace.getId() == adManager.getPlaceId(FsAdManager.PLACE_RATING_INTERVAL_ADDITIONAL)) {
            // A missing flag counts as false.
            Object isCoinsX2Raw = fsAdPlace.getAdditionalData().get("is_coins_x2");
            if (isCoinsX2Raw != null && ((Boolean) isCoinsX2Raw)) {
                request2Coins();
            }

            // One reward is counted as used only when the doubled reward was requested.
            loadAdAdditional(isCoinsX2Raw != null && ((Boolean) isCoinsX2Raw));
        }
        return true;
    }

    private void request2Coins() {
        // Asks the server to grant the reward and shows a success or error toast. After any HTTP
        // answer it force-refreshes the config so rewardsLeft reflects the grant. A transport
        // failure shows the error toast without refreshing.
        retrofitManager.getOldApi().piggyBoxGiveGarreraReward().enqueue(new Callback<BaseResultResponse<SimpleResult>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<SimpleResult>> call, Response<BaseResultResponse<SimpleResult>> response) {
                if (!isAdded()) {
                    return;
                }

                // Success needs an HTTP success, a non-null body and result, and isSuccess on that
                // result.
                boolean isOk = response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getResult().isSuccess();

                if (isOk)
                    showStyledToast(getString(R.string.toast_coins_x2_success), null);
                else
                    showStyledToast(getString(R.string.toast_coins_x2_error), null);

                updateCoinsConfig();
            }

            @Override
            public void onFailure(Call<BaseResultResponse<SimpleResult>> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                showStyledToast(getString(R.string.toast_coins_x2_error), null);
            }
        });
    }

    /**
     * Inflates a custom layout and hides the title or subtitle view when its text is null or
     * empty. Passing null as the subtitle, as request2Coins does, shows only the title.
     */
    protected void showStyledToast(String header, String subtitle) {
        if (!isAdded())
            return;

        View layout = getLayoutInflater().inflate(
                R.layout.toast_styled,
                null
        );
        TextView textHeader = layout.findViewById(R.id.tvTitle);
        TextView textSubTitle = layout.findViewById(R.id.tvText);

        textHeader.setText(header);
        textSubTitle.setText(subtitle);

        textHeader.setVisibility(TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE);
        textSubTitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        Toast toast = new Toast(getActivity());
        // Spans the full width at the top of the screen.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Single-line variant using the error layout, with the line hidden when the text is empty.
     */
    protected void showStyledToastError(String text) {
        if (!isAdded())
            return;

        View layout = getLayoutInflater().inflate(
                R.layout.toast_styled_error,
                null
        );
        TextView textHeader = layout.findViewById(R.id.tvText);

        textHeader.setText(text);

        textHeader.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected boolean advTrackIntentCustomRules(String s) {
        return true;
    }

    private static void log(String data) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(null);
        // Forces a config fetch each time the view is created, then preloads both places. The
        // additional preload uses the zero config if the fetch has not answered yet.
        updateCoinsConfig();
        loadAd();
        loadAdAdditional();
    }

    @Override
    public void onGetCoinsX2Click(DialogFragment dialog, int id) {
        presentAdAdditional(true);
    }

    private PiggyBoxGetConfigResponseAdsData getGarreraConfig() {
        // Callers always get a non-null value. Before the first answer, limit minus used is 0 - 0
        // = 0.
        return garreraConfig == null ? new PiggyBoxGetConfigResponseAdsData(0, 0, 0, 0L) : garreraConfig;
    }

    private void updateCoinsConfig() {
        updateCoinsConfig(true);
    }

    /**
     * Without force, a stored config makes this a no-op. An answer missing its body, result or
     * garrera section leaves the stored config unchanged, and so does a failure.
     */
    private void updateCoinsConfig(Boolean force) {
        if (!force && garreraConfig != null) {
            return;
        }


        // Requests only the garrera section of the config.
        retrofitManager.getOldApi().piggyBoxGetConfig(Collections.singletonList("garrera")).enqueue(new Callback<BaseResultResponse<PiggyBoxGetConfigResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<PiggyBoxGetConfigResponse>> call, Response<BaseResultResponse<PiggyBoxGetConfigResponse>> response) {
                if (response.body() == null || response.body().getResult() == null || response.body().getResult().getGarrera() == null) {
                    return;
                }

                garreraConfig = response.body().getResult().getGarrera();
            }

            @Override
            public void onFailure(Call<BaseResultResponse<PiggyBoxGetConfigResponse>> call, Throwable t) {
            }
        });
    }
}
