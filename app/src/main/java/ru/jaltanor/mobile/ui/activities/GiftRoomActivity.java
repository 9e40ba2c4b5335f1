/*
 * Shows a grid of gift offers for one recipient and buys the chosen one through the billing
 * manager. onCreate reads the recipient id and gender from the extras that newIntent sets, binds
 * the views, and calls getGiftsData, whose callback fills GiftRoomAdapter and hides the preloader.
 * onItemClick toggles the adapter's selected position along with the buy button's state.
 * onBuyClick turns the selected offer's billing params into JSON and passes them to
 * FsBillingManager.buyWithAddPurchase. After a delivered purchase (goTo), or a matching activity
 * result, two stat events are logged and the chat with the recipient is opened.
 */
package ru.jaltanor.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonGiftOffer;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.adapters.GiftRoomAdapter;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StringTools;

import timber.log.Timber;

public class GiftRoomActivity extends BaseAppCompatActivity
        implements AdapterView.OnItemClickListener {
    /**
     * onActivityResult compares the incoming request code against this value before it handles a
     * purchase result.
     */
    private static final int REQUEST_CODE_BUY_GIFT = 305;

    @BindView(R.id.llGiftroomPreloader)
    LinearLayout mLlGiftroomPreloader;
    @BindView(R.id.gvGiftroomGifts)
    GridView mGvGiftroomGifts;
    @BindView(R.id.btnGiftroomBuy)
    Button mBtnGiftroomBuy;
    @BindView(R.id.tvGiftroomHeader)
    TextView mTvGiftroomHeader;
    @BindView(R.id.llGiftroomHeader)
    LinearLayout mLlGiftroomHeader;
    @Inject
    FsBillingManager fsBillingManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    ConfigManager configManager;
    private GiftRoomAdapter mGiftsOffersAdapter;
    /**
     * Recipient id: it is sent as recipient_id in the billing params and is the user whose chat
     * opens after a purchase.
     */
    private String mUserId;
    /**
     * Chooses the header text and background and the gender string sent in the gift room request.
     */
    private boolean mIsFemale;

    /**
     * The extra keys here have to match the ones onCreate reads, or the activity falls back to a
     * null user id and the female defaults.
     */
    public static Intent newIntent(Context context, String user_id, boolean is_female) {
        Timber.d("newIntent userId:" + user_id);
        Intent intent = new Intent(context, GiftRoomActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("is_female", is_female);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view work, so fsBillingManager is already set when onBuyClick
        // can fire.
        Fotostrana.getAppComponent().inject(this);

        setContentView(R.layout.activity_gift_room);
        // Binding has to come after setContentView, because ButterKnife looks the views up in that
        // layout; until then the @BindView fields are null.
        ButterKnife.bind(this);

        mUserId = getIntent().getStringExtra("user_id");
        // If the extra is missing, the value defaults to true, which gives the female header and
        // sends "female" in the request.
        mIsFemale = getIntent().getBooleanExtra("is_female", true);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_activity_giftroom);
        }

        // The preloader stays visible until a request callback hides it.
        mLlGiftroomPreloader.setVisibility(View.VISIBLE);
        mGiftsOffersAdapter = new GiftRoomAdapter(this);
        mGvGiftroomGifts.setAdapter(mGiftsOffersAdapter);
        mGvGiftroomGifts.setOnItemClickListener(this);
        mTvGiftroomHeader.setText((mIsFemale?R.string.giftroom_header_f:R.string.giftroom_header_m));
        mLlGiftroomHeader.setBackgroundResource((mIsFemale?R.drawable.giftroom_header_f:R.drawable.giftroom_header_m));

        getGiftsData();
        Fotostrana.getStatManager().metricaEvent("view", "{\"Gift Room\": \"Gift Room\"}");
    }

    public void getGiftsData() {
        String gender = mIsFemale ? "female" : "male";
        Timber.d("getGiftsData " + mUserId + " " + gender);

        // The access token comes from SharedPrefs, and the gender string comes from mIsFemale.
        Fotostrana.getClient()
                .getGiftroom(SharedPrefs.getInstance().get("accessToken"), gender, 24)
                .enqueue(new JSONApiCallback<ResponseBody>(CommonGiftOffer.class, CommonGift.class) {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiObject) {
                        // Here the preloader is hidden only in this branch, so an empty list
                        // leaves it showing.
                        if (jsonApiObject.getData() != null
                                && jsonApiObject.getData().size() > 0) {

                            List<CommonGiftOffer> giftsOffersList = new ArrayList<>();
                            for (int i = 0; i < jsonApiObject.getData().size(); i++) {
                                // Each data element is cast to CommonGiftOffer, so an element of
                                // another resource type would throw ClassCastException here.
                                giftsOffersList.add((CommonGiftOffer) jsonApiObject.getData().get(i));
                            }

                            // The adapter takes the whole list at once, and the preloader is
                            // hidden only after that.
                            mGiftsOffersAdapter.setData(giftsOffersList);
                            Timber.d("add gifts to adapter " + mGiftsOffersAdapter.getCount());
                            mLlGiftroomPreloader.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call<ResponseBody> call, Throwable t,
                                        Response<ResponseBody> response) {
                        Timber.d("getGiftsData onError");
                        // Both failure paths hide the preloader and show a toast, but network
                        // errors and server errors show different messages.
                        mLlGiftroomPreloader.setVisibility(View.GONE);
                        Toast.makeText(GiftRoomActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onServerError(BaseError error,
                                              Response<ResponseBody> response) {
                        Timber.d("getGiftsData onServerError");
                        mLlGiftroomPreloader.setVisibility(View.GONE);
                        Toast.makeText(GiftRoomActivity.this, R.string.myprofile_toast_server_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up-navigation closes the screen and still passes the item to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Gift Room\": \"Click Gift\"}");
        // Tapping the selected item again clears the selection. For example, tapping position 3
        // twice leaves the selection at -1 and the button disabled with the "select" text. Tapping
        // a different item moves the selection there and enables "send".
        if (mGiftsOffersAdapter.getSelectedPos() == position) {
            mGiftsOffersAdapter.setSelectedPosition(-1);
            mBtnGiftroomBuy.setEnabled(false);
            mBtnGiftroomBuy.setText(R.string.giftroom_select);
        } else {
            mGiftsOffersAdapter.setSelectedPosition(position);
            mBtnGiftroomBuy.setText(R.string.giftroom_send);
            mBtnGiftroomBuy.setEnabled(true);
        }
    }


    @OnClick(R.id.btnGiftroomBuy)
    public void onBuyClick(Button btnGiftroomBuy) {
        Fotostrana.getStatManager().metricaEvent("view", "{\"Gift Room\": \"Click Buy\"}");
        // A selection of -1 means nothing is chosen, so the click only logs the metric.
        if (mGiftsOffersAdapter.getSelectedPos() > -1) {
            CommonGiftOffer offer = mGiftsOffersAdapter.getItem(mGiftsOffersAdapter.getSelectedPos());
            if (offer != null) {
                Timber.d("Buy for " + mUserId);
                Map<String, String> map = new HashMap<>();
                List<NameValue> bpa = offer.getBilling_params();
                for (NameValue bp : bpa)
                    map.put(StringTools.get(bp.getKey(), "\\[", "]"), bp.getValue());
                // These fixed entries are written after the offer's params, so they replace any
                // param that produced the same key.
                map.put("transactionConfirm", "1");
                map.put("recipient_id", mUserId);
                map.put("from", "gift_source_mobile_profile_native");
                // serviceId is taken out of the map and passed on its own, so it never appears in
                // the JSON. It is null if no param produced that key.
                String serviceId = map.get("serviceId");
                map.remove("serviceId");
                // Gson writes the map as a flat JSON object of string values.
                String params = new Gson().toJson(map);
                fsBillingManager.buyWithAddPurchase(this, serviceId, params, new AddPurchaseCallback() {
                    @Override
                    public void onPending() {
                        Toast.makeText(GiftRoomActivity.this, R.string.store_error_buy_pending, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FsBillingError billingError) {
                        Toast.makeText(GiftRoomActivity.this, R.string.store_error_buy, Toast.LENGTH_SHORT).show();
                    }

                    // Runs after the purchase is delivered: it logs a sender event and a recipient
                    // event, then opens the chat with mUserId.
                    @Override
                    public void goTo(String afterDeliverAction) {
                        Fotostrana.getStatManager().addEvent("mblp_send_gift_choose", "MobileProfile", null, "6");
                        Fotostrana.getStatManager().addEvent(
                                "mblp_owner_get_gift_choose",
                                "MobileProfile",
                                mUserId,
                                "6"
                        );
                        startActivitySafely(GiftRoomActivity.this, ChatActivity.newIntent(GiftRoomActivity.this, mUserId, "gift_room_buy_success"));
                    }

                    @Override
                    public void onExternal() {
                        // Reports through the base activity's toast helper that the payment goes
                        // through an external flow.
                        GiftRoomActivity.this.toast(R.string.billing_external_toast);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Does the same as goTo, but the recipient id comes from the result extra "extra_id"
        // rather than mUserId.
        if (requestCode == REQUEST_CODE_BUY_GIFT && resultCode == 200) {
            String userId = data.getStringExtra("extra_id");
            Fotostrana.getStatManager().addEvent("mblp_send_gift_choose", "MobileProfile", null, "6");
            Fotostrana.getStatManager().addEvent("mblp_owner_get_gift_choose", "MobileProfile", userId, "6");
            startActivitySafely(this, ChatActivity.newIntent(this, userId, "gift_room_buy_success"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Fotostrana.getStatManager().metricaEvent("view", "{\"Gift Room\": \"Go Back\"}");

    }

    // Logs the call and starts the activity only for a non-null intent.
    public static void startActivitySafely(GiftRoomActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lru/jaltanor/mobile/ui/activities/GiftRoomActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
