/*
 * Sells VIP status using three panels: solo, which shows one advantage chosen by the intent; list,
 * which shows the buy button and conditions; and success. setState always leaves exactly one panel
 * visible. onCreate sends the user to the welcome screen when no config is loaded; otherwise it
 * picks the first panel and requests the VIP offer, whose meta holds the billing params and the
 * price for the conditions text. Buying launches the purchase screen, a 200 result switches to
 * success, and leaving success returns RESULT_OK. Back steps from list to solo when a solo panel
 * exists.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.api.response.pojo.VipPurchaseOffer;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;

public class VipActivity extends BaseActivity {

    /**
     * Solo and List are the panels the screen can open on, and Success follows a purchase;
     * onBackPressed decides what to do from the current value.
     */
    private enum State{
        Solo,
        List,
        Success
    }

    public static final int REQUEST_CODE_BUY_VIP = 1;

    public static final String SOURCE_MY_PROFILE = "my_profile";
    public static final String SOURCE_PROFILE_CHAT = "profile-chat";
    public static final String SOURCE_MEETING_FEED_CHAT = "meeting-feed-chat";
    public static final String SOURCE_MEETING_FEED_PROFILE = "meeting-feed-profile";
    public static final String SOURCE_INCOMING_LIKES = "incoming_likes";
    public static final String SOURCE_PROFILE = "profile";
    public static final String SOURCE_LENTA_SUBMIT = "lenta_submit";
    public static final String SOURCE_MEETING_PROMO_FIRST = "meeting-promo-first";
    public static final String SOURCE_MEETING_PROMO_SECOND = "meeting-promo-second";
    public static final String SOURCE_DEEPLINK = "deeplink";
    public static final String SOURCE_ADV = "adv";
    public static final String SOURCE_MEETING_PROMO_SMALL_TOP = "meeting-promo-small-top";
    public static final String SOURCE_GIFT_OR_VIP = "gift_or_vip";
    public static final String SOURCE_RECOMMENDATIONS = "recommendations";
    public static final String SOURCE_UNKNOWN = "unknown";

    /**
     * Values for the advantage extra; 0 or any other value opens the list panel with no solo
     * panel.
     */
    public static final int ADVANTAGE_INCOMING_LIKES = 1; // Входящие симпатии
    public static final int ADVANTAGE_PROFILE = 2; // Просмотр анкет
    public static final int ADVANTAGE_CHAT = 3;
    public static final int ADVANTAGE_NO_ADS = 4; // Отключение рекламы
    public static final int ADVANTAGE_RECOMMENDATIONS = 5;

    public static final String EXTRA_ADVANTAGE = "advantage";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_AVATAR_URL = "avatar_url";

    private String source;
    private VipPurchaseOffer vipPurchaseOffer;
    private State state;
    /**
     * Set to false when the intent named no known advantage, so back from the list closes the
     * screen instead of returning to a solo panel that was never shown.
     */
    private boolean hasSoloState = true;

    @Inject
    ConfigManager configManager;

    @BindView(R.id.rlStateSuccess) RelativeLayout rlStateSuccess;

    @BindView(R.id.ivSuccessBg) ImageView ivSuccessBg;

    @BindView(R.id.llListItemLenta) LinearLayout llListItemLenta;

    @BindView(R.id.rlStateSolo) RelativeLayout rlStateSolo;

    @BindView(R.id.rlAdvantageIncomingLikes) RelativeLayout rlAdvantageIncomingLikes;
    @BindView(R.id.ivSoloAdvantageIncomingLikes) ImageView ivSoloAdvantageIncomingLikes;

    @BindView(R.id.rlAdvantageProfile) RelativeLayout rlAdvantageProfile;
    @BindView(R.id.ivSoloAdvantageProfile) ImageView ivSoloAdvantageProfile;

    @BindView(R.id.rlAdvantageChat) RelativeLayout rlAdvantageChat;
    @BindView(R.id.ivSoloAdvantageChat) ImageView ivSoloAdvantageChat;

    @BindView(R.id.rlAdvantageNoAds) RelativeLayout rlAdvantageNoAds;
    @BindView(R.id.ivSoloAdvantageNoAds) ImageView ivSoloAdvantageNoAds;

    @BindView(R.id.rlAdvantageRecommendations) RelativeLayout rlAdvantageRecommendations;
    @BindView(R.id.ivSoloAdvantageRecommendations) ImageView ivSoloAdvantageRecommendations;

    @BindView(R.id.rlStateList) RelativeLayout rlStateList;
    @BindView(R.id.tvConditions) TextView tvConditions;

    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.ivMyAvatar) ImageView ivMyAvatar;

    public static Intent newIntent(Context context, String source, int advantage, String avatarUrl) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_ADVANTAGE, advantage);
        intent.putExtra(EXTRA_AVATAR_URL, avatarUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before configManager is read below.
        Fotostrana.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // With no config, the welcome screen starts in a new task that clears this one, and
        // onCreate returns before the layout is set.
        if (configManager.getConfig() == null) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);

        int advantage = getIntent().getIntExtra(EXTRA_ADVANTAGE, 0);

        // Each known advantage opens the solo panel, makes only its own row visible and sets its
        // image; for example, advantage 3 shows rlAdvantageChat. Any other value opens the list
        // panel directly.
        switch (advantage) {
            case ADVANTAGE_INCOMING_LIKES: {
                setState(State.Solo);
                rlAdvantageIncomingLikes.setVisibility(View.VISIBLE);
                ivSoloAdvantageIncomingLikes
                        .setImageDrawable(getResources().getDrawable(R.drawable.vip_advantage_incoming_likes));
                break;
            }
            case ADVANTAGE_PROFILE:
                setState(State.Solo);
                rlAdvantageProfile.setVisibility(View.VISIBLE);
                ivSoloAdvantageProfile.setImageDrawable(getResources().getDrawable(R.drawable.vip_advantage_profile));
                break;
            case ADVANTAGE_CHAT:
                setState(State.Solo);
                rlAdvantageChat.setVisibility(View.VISIBLE);
                ivSoloAdvantageChat.setImageDrawable(getResources().getDrawable(R.drawable.vip_advantage_chat));
                break;
            case ADVANTAGE_NO_ADS:
                setState(State.Solo);
                rlAdvantageNoAds.setVisibility(View.VISIBLE);
                ivSoloAdvantageNoAds.setImageDrawable(getResources().getDrawable(R.drawable.vip_advantage_no_ads));
                break;
            case ADVANTAGE_RECOMMENDATIONS:
                setState(State.Solo);
                rlAdvantageRecommendations.setVisibility(View.VISIBLE);
                ivSoloAdvantageRecommendations.setImageResource(R.drawable.vip_more_recommendations);
                break;
            default:
                hasSoloState = false;
                setState(State.List);
        }

        if (configManager.getConfig().isIs_simple_fs()) {

            llListItemLenta.setVisibility(View.GONE);

        }

        // A null avatar leaves ivAvatar with its layout image.
        String userAvatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
        if (null != userAvatarUrl) {
            Glide.with(ivAvatar)
                    .load(userAvatarUrl)
                    .into(ivAvatar);
        }

        source = getIntent().getStringExtra(EXTRA_SOURCE);
        if (null == source) {
            source = SOURCE_UNKNOWN;
        }

        // The request sends source, so source must be set first.
        fetchBillingOffer();

        // Example: a null source with advantage 0 logs Source "unknown" and Advantage 0.
        Fotostrana.getStatManager()
                .metricaEvent("view", String.format("{ \"Vip\": { \"Vip\": { \"Source\": \"%s\", \"Advantage\": %d } } }", source, advantage));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_BUY_VIP:
                // purchase screen reports a successful payment with 200
                if (200 == resultCode) {
                    // Success is shown only when the purchase screen returns 200; any other code
                    // leaves the current panel in place.
                    setState(State.Success);
                    Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Show Success\" }");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Trace: from success the caller gets RESULT_OK; from the list opened with an advantage
        // the screen returns to solo and stays open; from solo, or from a list with no solo panel,
        // it finishes with RESULT_CANCELED.
        if (state == State.Success) {
            setResult(RESULT_OK);
            finish();
        } else if (state == State.List && hasSoloState) {
            setState(State.Solo);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @OnClick(R.id.tvNext)
    void onClickNext() {
        // hasSoloState stays true here, so back from the list returns to solo.
        setState(State.List);
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Next\" }");
    }

    @OnClick(R.id.tvBuy)
    void onClickBuy() {
        // Buy does nothing until fetchBillingOffer has stored the offer.
        if (null == vipPurchaseOffer) {
            return;
        }

        // The offer's billing params go in first, so a billing param keyed
        // paymentOptions[transactionConfirm] is overwritten with "1".
        HashMap<String, String> body = new HashMap<>();
        for (NameValue param : vipPurchaseOffer.getBilling_params()) {
            body.put(param.getKey(), param.getValue());
        }
        body.put("paymentOptions[transactionConfirm]", "1");

        startActivityForResult(BuyActivity.newIntent(this, body), REQUEST_CODE_BUY_VIP);

        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Buy\" }");
    }

    @OnClick(R.id.tvComplete)
    void onComplete() {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Complete\" }");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.ivBack)
    void onBack() {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Back\" }");
        // The back and close icons both go through onBackPressed, so from a list with a solo panel
        // either one returns to solo instead of closing.
        onBackPressed();
    }

    @OnClick(R.id.ivClose)
    void onClose() {
        Fotostrana.getStatManager().metricaEvent("view", "{ \"Vip\": \"Click Close\" }");
        // Same as back: close from the list steps back to solo when a solo panel exists, and
        // finishes only from solo, success or a list with no solo panel.
        onBackPressed();
    }

    private void setState(State state) {
        // The state is stored before the panels change, and each branch sets all three panels, so
        // exactly one is visible whatever the previous state was.
        this.state = state;

        switch (this.state) {
            case Solo:
                rlStateSolo.setVisibility(View.VISIBLE);
                rlStateList.setVisibility(View.GONE);
                rlStateSuccess.setVisibility(View.GONE);
                break;
            case List:
                rlStateList.setVisibility(View.VISIBLE);
                rlStateSolo.setVisibility(View.GONE);
                rlStateSuccess.setVisibility(View.GONE);
                break;
            case Success:
                rlStateList.setVisibility(View.GONE);
                rlStateSolo.setVisibility(View.GONE);
                rlStateSuccess.setVisibility(View.VISIBLE);
                // The success background is loaded only when this panel is entered.
                ivSuccessBg.setImageDrawable(getResources().getDrawable(R.drawable.vip_bg));
                break;
        }
    }

    private void fetchBillingOffer() {
        // Sends the stored access token and source. The first data item of the response is the
        // current user, whose avatar fills ivMyAvatar; the offer itself sits in the meta object.
        Fotostrana.getClient()
                .getVipOffer(SharedPrefs.getInstance().get("accessToken"), source)
                .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        CommonUser user = (CommonUser) jsonApiObject.getData().get(0);
                        Glide.with(ivMyAvatar)
                                .load(user.getAvatar_url_x256())
                                .into(ivMyAvatar);

                        // The vip_purchase_offer meta object is serialized again and parsed as its
                        // own document with a second converter to obtain a VipPurchaseOffer.
                        String data = jsonApiObject.getMeta().optJSONObject("vip_purchase_offer").toString();
                        JSONApiConverter converter = new JSONApiConverter(VipPurchaseOffer.class);
                        JSONApiObject apiObject = converter.fromJson(data);

                        vipPurchaseOffer = (VipPurchaseOffer) apiObject.getData().get(0);
                        // %.0f prints the price with no decimals, so a price of 99.0 appears as
                        // "99"; the text contains an HTML anchor.
                        String vipConditions = String.format(
                                "Стоимость VIP-статуса %.0fФМ в неделю. Нажимая на кнопку \"Получить VIP-доступ\"" +
                                        " вы соглашаетесь с <a href=\"https://social-app.example/support/help/?page=payment&part=buy_vip\">Условиями</a>.",
                                vipPurchaseOffer.getPrice()
                        );
                        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod
                        // makes it respond to taps.
                        tvConditions.setText(Html.fromHtml(vipConditions));
                        tvConditions.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    // On error nothing is stored, so vipPurchaseOffer stays null and the buy
                    // button does nothing.
                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onServerError(BaseError baseError, Response<ResponseBody> response) {

                    }
                });
    }

}
