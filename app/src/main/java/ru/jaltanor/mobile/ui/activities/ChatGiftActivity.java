/*
 * Shows an offer to send a paid gift with a message to another user, after two chained requests
 * decide whether the screen appears at all. onCreate reads the user id and entry source, and then
 * calls loadUser. When that succeeds it calls getChatGiftOffer, which fills the offer and two
 * availability flags from the response meta. It then either redirects straight to chat or lets
 * setOfferData pick one of three layouts, and any request failure closes the screen. The gift
 * button passes the offer's billing parameters to the billing manager, while the message button
 * sends plain text and opens the chat.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.ChatGiftOffer;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.api.response.pojo.ProfileGiftOffer;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

public class ChatGiftActivity extends BaseActivity {

    /**
     * Matched in onActivityResult, where only result code 200 under this request code opens the
     * chat.
     */
    private static final int REQUEST_CODE_BUY_GIFT = 304;

    @BindView(R.id.ivChatGift)
    ImageView mIvChatGift;
    @BindView(R.id.ivChatGiftBg)
    ImageView mIvChatGiftBg;
    @BindView(R.id.ivChatGiftPopularAva)
    ImageView mIvChatGiftPopularAva;
    @BindView(R.id.tvChatGiftTitle)
    TextView mTvChatGiftTitle;
    @BindView(R.id.tvChatGiftSubtitle)
    TextView mTvChatGiftSubtitle;
    @BindView(R.id.tvChatGiftPrice)
    TextView mTvChatGiftPrice;
    @BindView(R.id.tvPrivacyBlockText)
    TextView mTvPrivacyBlockText;
    @BindView(R.id.tvChatGiftPopularText)
    TextView mTvChatGiftPopularText;
    @BindView(R.id.tvChatGiftPopularSendGiftText)
    TextView mTvChatGiftPopularSendGiftText;
    @BindView(R.id.etChatGiftText)
    EditText mEtChatGiftText;
    @BindView(R.id.btnChatGiftSendMsg)
    Button mBtnChatGiftSendMsg;
    @BindView(R.id.btnChatGiftSendGift)
    Button mBtnChatGiftSendGift;
    @BindView(R.id.llPrivacyBlock)
    LinearLayout mllPrivacyBlock;
    @BindView(R.id.llTitlesWrap)
    LinearLayout mLlTitlesWrap;
    @BindView(R.id.llChatGiftPopularBlock)
    LinearLayout mLlChatGiftPopularBlock;
    @BindView(R.id.llChatGiftPreloader)
    LinearLayout mLlChatGiftPreloader;


    @Inject
    ABTestManager abTestManager;
    @Inject
    ConfigManager configManager;
    @Inject
    FsBillingManager fsBillingManager;

    /**
     * Recipient id from the "user_id" extra; it is used for both requests, the billing
     * "recipient_id" parameter, sendMessage and the chat intents.
     */
    private String mUserId;
    /**
     * Set only in loadUser's success callback, before getChatGiftOffer runs, so setOfferData can
     * read its gender and first name.
     */
    private CommonUser mUser;

    /**
     * Stays null when the offer response has null or empty data; a null offer leads either to the
     * chat redirect or to closing the screen.
     */
    private ChatGiftOffer mChatGiftOffer;
    /**
     * Both flags come from the offer response meta and fall back to false when a key is missing or
     * cannot be read as a boolean.
     */
    private boolean mChattingAvailable;
    private boolean mGiftAvailable;
    /**
     * The initializer only holds until onCreate, which replaces it with the "extra_source" extra;
     * the value picks the source strings passed to ChatActivity and the statistics label.
     */
    private String mSource = "profile";

    /**
     * The two extra keys must match those read in onCreate; the source decides which chat source
     * strings are used later.
     */
    public static Intent newIntent(Context context, String id, String source) {
        Intent intent = new Intent(context, ChatGiftActivity.class);
        intent.putExtra("user_id", id);
        intent.putExtra("extra_source", source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any injected manager is touched, for example fsBillingManager in
        // onClick.
        Fotostrana.getAppComponent().inject(this);

        setContentView(R.layout.activity_chat_gift);

        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);

        mUserId = getIntent().getStringExtra("user_id");
        mSource = getIntent().getStringExtra("extra_source");

        // The preloader stays visible until setOfferData hides it or the screen finishes on a
        // failure.
        mLlChatGiftPreloader.setVisibility(View.VISIBLE);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts the request chain, which ends in setOfferData, a redirect to chat, or finish.
        loadUser();
    }

    /**
     * The offer request is sent only from onSuccess. An error here ends the chain and closes the
     * screen.
     */
    private void loadUser() {
        Fotostrana.getClient().getProfile(FsOapiSession.getInstance().getToken(), mUserId).enqueue(new JSONApiCallback<ResponseBody>(Profile.class, CommonPhoto.class, CommonUser.class, ProfileGiftOffer.class, CommonGift.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                // Takes the first data element as the Profile, so the response must put the
                // profile first.
                Profile profile = (Profile) jsonApiObject.getData().get(0);
                mUser = profile.getUser();
                getChatGiftOffer();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                finish();
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                finish();
            }
        });
    }

    private void getChatGiftOffer() {
        // Unlike loadUser, this request takes its token from SharedPrefs under "accessToken"
        // rather than from the session object.
        Fotostrana.getClient().getChatGiftOffer(SharedPrefs.getInstance().get("accessToken"), mUserId).enqueue(new JSONApiCallback<ResponseBody>(ChatGiftOffer.class, CommonGift.class) {
            @Override
            public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                // Only the first data element is used; further elements are ignored.
                if (jsonApiObject.getData() != null && jsonApiObject.getData().size() > 0) {
                    mChatGiftOffer = (ChatGiftOffer) jsonApiObject.getData().get(0);
                }

                JSONObject meta = jsonApiObject.getMeta();

                try {

                    // A flag is true only if meta exists, has the key, and the value reads as
                    // true. For example, meta {"is_chatting_available": true} with no gift key
                    // gives chatting true and gift false. A value that getBoolean cannot read
                    // throws, and the catch then resets both flags.
                    mChattingAvailable = meta != null && meta.has("is_chatting_available") && meta.getBoolean("is_chatting_available");

                    mGiftAvailable = meta != null && meta.has("is_gift_sending_available") && meta.getBoolean("is_gift_sending_available");

                } catch (JSONException e) {
                    mChattingAvailable = false;
                    mGiftAvailable = false;
                }

                // Chatting is allowed but no offer came back, so the screen skips itself. With
                // mSource "ready_to_chat" the chat opens with
                // "ready_to_chat_profile_gift_redirect"; any other source gives
                // "send_message_with_gift_redirect". Result 2001 is reported to the caller before
                // finishing.
                if (mChattingAvailable && mChatGiftOffer == null) {
                    String source = "";
                    if (mSource.equals("ready_to_chat")) {
                        source = "ready_to_chat_profile_gift_redirect";
                    } else {
                        source = "send_message_with_gift_redirect";
                    }
                    setResult(2001);
                    startActivitySafely(ChatGiftActivity.this, ChatActivity.newIntent(ChatGiftActivity.this, mUserId, source));
                    finish();
                } else {
                    setOfferData();
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response) {
                Timber.d("getChatGiftOffer onError " + t.getMessage());
                finish();
            }

            @Override
            public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                Timber.d("getChatGiftOffer onServerError");
                finish();
            }
        });
    }

    private void setOfferData() {
        // If gift sending is not available or there is no offer, the screen closes whatever the
        // chat flag says. The offer variants are checked in the order first message, popular
        // user, privacy, and only the first match is applied.
        if (mGiftAvailable && mChatGiftOffer != null) {


            // The gift image and price are shared by all three variants, so they are set before
            // the variant checks.
            Glide.with(mIvChatGift).load(mChatGiftOffer.getGift().getImg_x600()).into(mIvChatGift);

            mTvChatGiftPrice.setText(String.format(getString(R.string.chat_gift_price), mChatGiftOffer.getPrice()));

            if (mChatGiftOffer.isFirstMessage()) {
                mIvChatGiftBg.setImageResource(R.drawable.chat_gift_bg_yellow);
                // Gender "w" selects the _f strings; any other value selects the _m strings.
                if (mUser.getGender().equals("w")) {
                    mTvChatGiftSubtitle.setText(R.string.chat_gift_subtitle_f);
                } else {
                    mTvChatGiftSubtitle.setText(R.string.chat_gift_subtitle_m);
                }
                mBtnChatGiftSendGift.setText(R.string.send_with_gift);

                mllPrivacyBlock.setVisibility(View.GONE);

                mLlTitlesWrap.setVisibility(View.VISIBLE);

                mLlChatGiftPopularBlock.setVisibility(View.GONE);

                // The send-message button appears only in this variant, and only when the server
                // allowed chatting.
                mBtnChatGiftSendMsg.setVisibility(mChattingAvailable ? View.VISIBLE : View.GONE);

            }
            else if (mChatGiftOffer.isPopularUser()) {
                mIvChatGiftBg.setImageResource(R.drawable.chat_gift_bg_green);

                mBtnChatGiftSendMsg.setVisibility(View.GONE);

                mBtnChatGiftSendGift.setText(R.string.send_gift);

                mllPrivacyBlock.setVisibility(View.GONE);

                mTvChatGiftTitle.setVisibility(View.GONE);

                mLlTitlesWrap.setVisibility(View.GONE);

                mLlChatGiftPopularBlock.setVisibility(View.VISIBLE);

                if (mUser.getGender().equals("w")) {
                    mTvChatGiftPopularText.setText(String.format(getString(R.string.chat_gift_popular_f), mUser.getFirst_name()));
                    mTvChatGiftPopularSendGiftText.setText(R.string.chat_gift_popular_send_gift_f);
                    mEtChatGiftText.setHint(R.string.chat_gift_send_message_hint_f);
                } else {
                    mTvChatGiftPopularText.setText(String.format(getString(R.string.chat_gift_popular_m), mUser.getFirst_name()));
                    mTvChatGiftPopularSendGiftText.setText(R.string.chat_gift_popular_send_gift_m);
                    mEtChatGiftText.setHint(R.string.chat_gift_send_message_hint_m);
                }

                ImageLoader.getInstance().displayImage(mUser.getAvatar_url_x128(), mIvChatGiftPopularAva);
            }
            else if (mChatGiftOffer.isPrivacy()) {
                mIvChatGiftBg.setImageResource(R.drawable.chat_gift_bg_red);

                mBtnChatGiftSendMsg.setVisibility(View.GONE);

                mBtnChatGiftSendGift.setText(R.string.send_gift);

                mllPrivacyBlock.setVisibility(View.VISIBLE);

                mTvPrivacyBlockText.setText(String.format(getString(mUser.getGender().equals("w") ? R.string.chat_gift_privacy_f : R.string.chat_gift_privacy_m), mUser.getFirst_name()));

                mLlTitlesWrap.setVisibility(View.VISIBLE);

                mLlChatGiftPopularBlock.setVisibility(View.GONE);

            }

            // Runs even when none of the three variants matched. In that case only the image and
            // price were set, and the other views keep their layout defaults.
            mLlChatGiftPreloader.setVisibility(View.GONE);

        } else {
            finish();
        }
    }

    @OnClick({R.id.btnChatGiftSendGift, R.id.btnChatGiftSendMsg})
    public void onClick(Button btn) {

        switch (btn.getId()) {
            case R.id.btnChatGiftSendGift:

                // Without an offer or billing parameters, a tap on the gift button does nothing.
                if (mChatGiftOffer != null && mChatGiftOffer.getBilling_params() != null) {

                    HashMap<String, String> extraParams = new HashMap<>();

                    for (NameValue nv : mChatGiftOffer.getBilling_params()) {
                        // Each key is put through StringTools.get with the bracket delimiters;
                        // when two parameters yield the same key, the later value replaces the
                        // earlier one.
                        extraParams.put(StringTools.get(nv.getKey(), "\\[", "]"), nv.getValue());
                    }

                    // The message text is included only when the field is non-empty.
                    if (mEtChatGiftText.getText().length() > 0) {
                        extraParams.put("text", mEtChatGiftText.getText().toString());
                    }

                    // These fixed entries are put after the billing parameters, so they override
                    // any billing parameter with the same key.
                    extraParams.put("transactionConfirm", "1");

                    extraParams.put("recipient_id", mUserId);

                    extraParams.put("from","gift_source_mobile_native_on_message");

                    // "serviceId" becomes the offer id passed separately and is removed so it does
                    // not appear in the JSON; if no parameter produced that key, offerId is null.
                    String offerId = extraParams.get("serviceId");
                    extraParams.remove("serviceId");

                    Gson gson = new Gson();

                    // Serializes the map into one flat JSON object of string values, which
                    // buyWithAddPurchase receives as a single string.
                    String extraParamsJson = gson.toJson(extraParams);

                    fsBillingManager.buyWithAddPurchase(ChatGiftActivity.this, offerId, extraParamsJson, mSource, new AddPurchaseCallback() {
                        @Override
                        public void onPending() {
                            Toast.makeText(ChatGiftActivity.this, R.string.store_error_buy_pending, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(FsBillingError error) {
                            Toast.makeText(ChatGiftActivity.this, R.string.store_error_buy, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void goTo(String url) {

                            String source = "";
                            switch (mSource) {
                                case "ready_to_chat":
                                    source = "ready_to_chat_profile_gift_bought";
                                    break;
                                default:
                                    source = "send_message_with_gift_bought";
                                    break;
                            }

                            startActivitySafely(ChatGiftActivity.this, ChatActivity.newIntent(ChatGiftActivity.this, mUserId, source));
                        }

                        @Override
                        public void onExternal() {
                            showToast(R.string.billing_external_toast);
                        }
                    });
                }

                break;
            case R.id.btnChatGiftSendMsg:
                sendMessage();
                break;
        }
    }

    /**
     * With empty text no request is sent and nothing changes on screen.
     */
    private void sendMessage() {
        if (mEtChatGiftText.getText().length() > 0) {
            String text = mEtChatGiftText.getText().toString();
            Fotostrana.getClient().sendMessage(mUserId, text).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    String source = "";
                    if (mSource.equals("ready_to_chat")) {
                        source = "ready_to_chat_profile_gift_not_bought";
                    } else {
                        source = "send_message_with_gift_not_bought";
                    }

                    setResult(2001);
                    startActivitySafely(ChatGiftActivity.this, ChatActivity.newIntent(ChatGiftActivity.this, mUserId, source));

                    // Every case logs the same pair of events, a sender event without a user id
                    // and a recipient event with mUserId, labelled with the value of mSource. For
                    // example, "likes" gives the label "likes".
                    switch (mSource) {
                        case "likes":
                            Fotostrana.getStatManager().addEvent("mblp_send_message", "MobileProfile", null, "likes");
                            Fotostrana.getStatManager().addEvent("mblp_owner_receive_message", "MobileProfile", mUserId, "likes");
                            break;
                        case "profile":
                            Fotostrana.getStatManager().addEvent("mblp_send_message", "MobileProfile", null, "profile");
                            Fotostrana.getStatManager().addEvent("mblp_owner_receive_message", "MobileProfile", mUserId, "profile");
                            break;
                        default:
                            Fotostrana.getStatManager().addEvent("mblp_send_message", "MobileProfile", null, mSource);
                            Fotostrana.getStatManager().addEvent("mblp_owner_receive_message", "MobileProfile", mUserId, mSource);
                            break;
                    }

                    finish();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_BUY_GIFT:

                // On result 200 the chat opens for the id in the returned "extra_id" extra, not
                // for mUserId, and result 2001 is passed on to this screen's caller.
                if (resultCode == 200) {
                    String userId = data.getStringExtra("extra_id");

                    String source = "";
                    switch (mSource) {
                        case "ready_to_chat":
                            source = "ready_to_chat_profile_gift_bought";
                            break;
                        default:
                            source = "send_message_with_gift_bought";
                            break;
                    }

                    setResult(2001);
                    startActivitySafely(ChatGiftActivity.this, ChatActivity.newIntent(ChatGiftActivity.this, userId, source));
                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and the item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the call and starts the given intent; a null intent is ignored.
     */
    public static void startActivitySafely(ChatGiftActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/ChatGiftActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
