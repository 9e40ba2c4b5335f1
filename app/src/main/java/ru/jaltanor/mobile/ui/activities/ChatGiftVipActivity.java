/*
 * Offers the user a choice, before chatting with another user, between sending them a paid gift
 * with an optional message and buying VIP status. onCreate reads the recipient's id, avatar and
 * name from the intent, shows the loading panel and requests the gift offer. When the offer
 * arrives, setOfferData fills in the avatar, gift image and price and swaps to the content panel.
 * Both buttons launch a screen for a result; on success, onActivityResult finishes this screen
 * with RESULT_OK and opens the chat with that user. Analytics events are sent on view, on each
 * click and on each purchase.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.ChatGiftOffer;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;

public class ChatGiftVipActivity extends BaseActivity {

    /**
     * These tags are not read in this file; callers may pass one as the source extra, which
     * appears here only as the Source value of the view event.
     */
    public static final String SOURCE_PROFILE_CHAT = "profile-chat";
    public static final String SOURCE_MEETING_FEED_CHAT = "meeting-feed-chat";
    public static final String SOURCE_PROFILE_FRIEND = "profile-friend";

    /**
     * These codes tell onActivityResult which launched screen is answering.
     */
    private static final int REQUEST_CODE_BUY_GIFT = 1;
    private static final int REQUEST_CODE_VIP = 2;

    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_USER_AVATAR = "user_avatar";
    private static final String EXTRA_USER_NAME = "user_name";
    private static final String EXTRA_SOURCE = "source";

    @BindView(R.id.rlLoading)       RelativeLayout rlLoading;

    @BindView(R.id.rlContent)       RelativeLayout rlContent;
    @BindView(R.id.ivAvatar)        ImageView      ivAvatar;
    @BindView(R.id.tvUserTitle)     TextView       tvUserTitle;

    @BindView(R.id.ivGift)          ImageView      ivGift;
    @BindView(R.id.tvGiftPrice)     TextView       tvGiftPrice;

    @BindView(R.id.etGiftMessage)   EditText       etGiftMessage;

    /**
     * Set when the offer request returns at least one data item; setOfferData and onSendClick read
     * it.
     */
    private ChatGiftOffer mChatGiftOffer;

    /**
     * Kept so onDestroy can cancel the request if it is still pending.
     */
    private Call<ResponseBody> mOfferCall;

    private String userId;
    private String userAvatarUrl;
    private String userName;

    /**
     * Every argument goes into an extra that onCreate reads back; a null source is reported as
     * "unknown" in the view event.
     */
    public static Intent newIntent(Context context, String userId, String userAvatarUrl, String userName, String source) {
        Intent intent = new Intent(context, ChatGiftVipActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_AVATAR, userAvatarUrl);
        intent.putExtra(EXTRA_USER_NAME, userName);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_gift_vip);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        userAvatarUrl = getIntent().getStringExtra(EXTRA_USER_AVATAR);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);

        // Content stays hidden until setOfferData runs, so the gift and price are never shown
        // without an offer.
        rlLoading.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);

        // The request sends userId, so it must come after the extras are read.
        getChatGiftOffer();

        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        if (null == source) {
            source = "unknown";
        }

        Fotostrana.getStatManager()
                .metricaEvent("view",
                        String.format("{ \"Gift Or Vip\": { \"Gift Or Vip\": {\"Source\": \"%s\"} }}", source));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_BUY_GIFT:
                // purchase screen reports a successful payment with 200
                if (200 == resultCode) {
                    // The result is set before finishing so the caller receives RESULT_OK; the
                    // chat is then started with a tag saying the message follows a gift purchase.
                    setResult(RESULT_OK);
                    finish();
                    startActivity(ChatActivity.newIntent(this, userId, "send_message_with_gift_or_vip_bought_gift"));

                    Fotostrana.getStatManager().metricaEvent("view", "{ \"Gift Or Vip\": \"Gift Bought\"}");
                }
                break;
            case REQUEST_CODE_VIP:
                // The VIP screen reports success with the standard RESULT_OK, not the 200 used by
                // the purchase screen.
                if (RESULT_OK == resultCode) {
                    setResult(RESULT_OK);
                    finish();
                    startActivity(ChatActivity.newIntent(this, userId, "send_message_with_gift_or_vip_bought_vip"));

                    Fotostrana.getStatManager().metricaEvent("view", "{ \"Gift Or Vip\": \"Vip Bought\"}");
                }
                break;
        }
    }

    private void getChatGiftOffer() {
        mOfferCall = Fotostrana.getClient()
                .getChatGiftOffer(SharedPrefs.getInstance().get("accessToken"), userId);
        // The callback parses ChatGiftOffer and CommonGift types and only the first data item is
        // used; an empty or missing data list, or an error, which is only logged, leaves the
        // loading panel showing.
        mOfferCall.enqueue(new JSONApiCallback<ResponseBody>(ChatGiftOffer.class, CommonGift.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        if (null != jsonApiObject.getData() && jsonApiObject.getData().size() > 0) {
                            mChatGiftOffer = (ChatGiftOffer) jsonApiObject.getData().get(0);
                            setOfferData();
                        }
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                        Timber.d(t.getLocalizedMessage());
                    }

                    @Override
                    public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                        Timber.d(baseError.toString());
                    }
                });
    }

    /**
     * Combines the intent's avatar and name with the offer's gift image and price, then hides the
     * loading panel.
     */
    private void setOfferData() {
        Glide.with(ivAvatar)
                .load(userAvatarUrl)
                .into(ivAvatar);

        Glide.with(ivGift)
                .load(mChatGiftOffer.getGift().getImg_x150())
                .into(ivGift);

        tvUserTitle.setText(String.format(getString(R.string.chat_gift_vip_toolbar_title), userName));
        tvGiftPrice.setText(String.format(getString(R.string.chat_gift_vip_price), mChatGiftOffer.getPrice()));

        rlLoading.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivClose)
    void onClose() {
        // Close reports RESULT_CANCELED, the same result as the back button.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.btnSendGift)
    void onSendClick() {
        // The offer's billing params go in first and the fixed paymentOptions keys after, so a
        // billing param with the same key is overwritten. Example: the message "Hi" adds
        // paymentOptions[text]=Hi and logs Has Text true; an empty field omits the key and logs
        // false.
        HashMap<String, String> body = new HashMap<>();

        for (NameValue billingParam : mChatGiftOffer.getBilling_params()) {
            body.put(billingParam.getKey(), billingParam.getValue());
        }

        boolean hasText = false;
        if (etGiftMessage.getText().length() > 0) {
            hasText = true;
            body.put("paymentOptions[text]", etGiftMessage.getText().toString());
        }
        body.put("paymentOptions[transactionConfirm]", "1");
        body.put("paymentOptions[recipient_id]", userId);
        body.put("paymentOptions[from]", "gift_source_mobile_native_on_message");

        // The answer arrives in onActivityResult under REQUEST_CODE_BUY_GIFT.
        startActivityForResult(BuyActivity.newIntent(this, body), REQUEST_CODE_BUY_GIFT);

        Fotostrana.getStatManager()
                .metricaEvent("view",
                        String.format("{ \"Gift Or Vip\": { \"Click Send Gift\": { \"Has Text\": %s } }}", (hasText ? "true" : "false")));
    }

    @OnClick(R.id.btnGetVip)
    void onGetVipClick() {
        // Advantage 0 matches none of VipActivity's advantage cases, so that screen opens directly
        // on its list; the avatar passed is the recipient's.
        startActivityForResult(VipActivity.newIntent(this, VipActivity.SOURCE_GIFT_OR_VIP, 0, userAvatarUrl), REQUEST_CODE_VIP);

        Fotostrana.getStatManager().metricaEvent("view", "{ \"Gift Or Vip\": \"Click Vip\"}");
    }

    @Override
    protected void onDestroy() {
        // Cancels the offer request if it is still pending when the activity is destroyed.
        if (null != mOfferCall) {
            mOfferCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }


}
