/*
 * Screen that sends a Lenta submission for a chosen interest. onCreate shows a loading overlay and
 * requests the offers; layoutData then fills the offers panel with free, premium and VIP options
 * according to the VIP flag and counters. Choosing the free option, a premium option or VIP swaps
 * the offers panel for the submit panel, where tapping one of the interest views sends the
 * submission. Success returns the avatar URL, interest id and premium flag as RESULT_OK and closes
 * the screen. A loading failure closes the screen, while a submission failure only shows a toast.
 */
package ru.jaltanor.mobile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.LentaSubmitOffersResponse;
import ru.jaltanor.mobile.api.response.LentaSubmitResponse;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback;
import ru.jaltanor.mobile.billing.core.FsBillingError;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.StringTools;

public class LentaSubmitActivity extends BaseActivity {
	//region EXTRAS
	public static String EXTRA_REGION_ID = "ru.jaltanor.m.EXTRA_REGION_ID";
	/**
	 * EXTRA_REGION_ID and EXTRA_FORCE_VIP are read from the starting intent. EXTRA_INTEREST_ID,
	 * EXTRA_PREMIUM and EXTRA_AVATAR_URL are written into the result intent on a successful
	 * submit.
	 */
	public static String EXTRA_FORCE_VIP = "ru.jaltanor.m.EXTRA_FORCE_VIP";
	public static String EXTRA_INTEREST_ID = "ru.jaltanor.m.EXTRA_INTEREST_ID";
	public static String EXTRA_PREMIUM = "ru.jaltanor.m.EXTRA_PERMIUM";
	public static String EXTRA_AVATAR_URL = "ru.jaltanor.m.EXTRA_AVATAR_URL";
	//endregion

	private static final int REQUEST_CODE_VIP = 1;
	/**
	 * onActivityResult reveals the submit panel only when this request code arrives together with
	 * result code 200.
	 */
	private static final int REQUEST_BUY_PREMIUM = 2;

	@BindView(R.id.llContainersWrapper) LinearLayout llContainersWrapper;
	@BindView(R.id.llContainerNotVip) LinearLayout llContainerNotVip;
	@BindView(R.id.llContainerIsVip) LinearLayout llContainerIsVip;
	@BindView(R.id.rlOffers) RelativeLayout rlOffers;
	@BindView(R.id.llFreeOfferWrapper) LinearLayout llFreeOfferWrapper;
	@BindView(R.id.llFreeSubmitsWrapper) FrameLayout llFreeSubmitsWrapper;
	@BindView(R.id.tvFreeOfferTarget) TextView tvFreeOfferTarget;
	@BindView(R.id.rlFreeOfferProgressbar) RelativeLayout rlFreeOfferProgressbar;
	@BindView(R.id.ivFreeOfferProgressbarFill) ImageView ivFreeOfferProgressbarFill;
	@BindView(R.id.llPremiumOfferHas) LinearLayout llPremiumOfferHas;
	@BindView(R.id.llPremiumOfferPaid) LinearLayout llPremiumOfferPaid;
	@BindView(R.id.tvPremiumOfferHasCounter) TextView tvPremiumOfferHasCounter;
	@BindView(R.id.tvPremiumOfferHasText) TextView tvPremiumOfferHasText;
	@BindView(R.id.btnPremiumOfferPaid) TextView btnPremiumOfferPaid;
	@BindView(R.id.llPremiumOfferVip) LinearLayout llPremiumOfferVip;
	@BindView(R.id.tvPremiumOfferVipCounter) TextView tvPremiumOfferVipCounter;
	@BindView(R.id.tvPremiumOfferVipText) TextView tvPremiumOfferVipText;
	@BindView(R.id.tvNotVipTitle1) TextView tvNotVipTitle1;
	@BindView(R.id.tvNotVipTitle2) TextView tvNotVipTitle2;
	@BindView(R.id.tvVipTitle1) TextView tvVipTitle1;
	@BindView(R.id.tvVipTitle2) TextView tvVipTitle2;
	@BindView(R.id.rlSubmit) RelativeLayout rlSubmit;
	@BindView(R.id.rlLoading) RelativeLayout rlLoading;
	@BindView(R.id.tutorialClick) ImageView tutorialClick;

	@Inject ABTestManager abTestManager;
	@Inject VipRunner vipRunner;

	/**
	 * Defaults to 0 when the intent lacks the extra; in this class it is used only inside
	 * statistics event payloads.
	 */
	private int regionId;
	private boolean forceVip;
	/**
	 * Offers from the server, set only by a successful getData response; layoutData and
	 * onPremiumSubmit read its counters, price and billing parameters.
	 */
	private LentaSubmitOffersResponse.Result data;
	/**
	 * Starts false. The free click sets it false and a premium click sets it true; it is sent with
	 * the submission and echoed in the result extras.
	 */
	private boolean isPremiumSubmitSeleted;

	/**
	 * Builds the launch intent with the two extras that onCreate reads.
	 */
	public static Intent newIntent(Context context, int regionId, boolean forceVip) {
		Intent intentLentaAssessActivity = new Intent(
				context,
				LentaSubmitActivity.class
		);
		intentLentaAssessActivity.putExtra(EXTRA_REGION_ID, regionId);
		intentLentaAssessActivity.putExtra(EXTRA_FORCE_VIP, forceVip);
		return intentLentaAssessActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before vipRunner.init so the injected fields are set. ButterKnife.bind
		// must follow setContentView so the bound views exist.
		Fotostrana.getAppComponent().inject(this);

		setContentView(R.layout.activity_lenta_submit);
		ButterKnife.bind(this);

		// After a VIP purchase succeeds, the offers are skipped and the submit panel is shown
		// directly.
		vipRunner.init(this, new VipRunner.VipResultListener() {
			@Override
			public void vipBuySuccess() {
				rlOffers.setVisibility(View.GONE);
				rlSubmit.setVisibility(View.VISIBLE);
			}
		});


		// Only the loading overlay is visible until getData's response arrives; layoutData then
		// reveals the offers panel.
		rlOffers.setVisibility(View.GONE);
		rlSubmit.setVisibility(View.GONE);
		rlLoading.setVisibility(View.VISIBLE);

		regionId = getIntent().getIntExtra(EXTRA_REGION_ID, 0);
		forceVip = getIntent().getBooleanExtra(EXTRA_FORCE_VIP, false);

		getData();
		Fotostrana.getStatManager().metricaEvent("view",
				"{\"Lenta Submit\": { \"Lenta Submit\": {\"Region Id\": " + regionId + "} }}");
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_BUY_PREMIUM && resultCode == 200) {
			rlOffers.setVisibility(View.GONE);
			rlSubmit.setVisibility(View.VISIBLE);
		}

	}

	private void getData() {
		// A response with a null body or result, or a network failure, shows a toast and closes
		// the screen.
		Fotostrana.getClient().getLentaSubmitOffers(FsOapiSession.getInstance().getToken()).enqueue(new Callback<LentaSubmitOffersResponse>() {
			@Override
			public void onResponse(Call<LentaSubmitOffersResponse> call, Response<LentaSubmitOffersResponse> response) {
				LentaSubmitOffersResponse body = response.body();
				if (body != null && body.getResult() != null) {
					data = body.getResult();
					layoutData();
				} else {
					Toast.makeText(Fotostrana.getAppContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onFailure(Call<LentaSubmitOffersResponse> call, Throwable t) {
				Toast.makeText(Fotostrana.getAppContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	private void layoutData() {
		rlOffers.setVisibility(View.VISIBLE);
		rlLoading.setVisibility(View.GONE);
		// forceVip gives a non-VIP user the VIP layout: the not-VIP container is moved to the end
		// of the wrapper (removed, then added back) and the second title variants are shown.
		if (!data.isVip() && !forceVip) {
			tvNotVipTitle1.setVisibility(View.VISIBLE);
			tvNotVipTitle2.setVisibility(View.GONE);
			tvVipTitle1.setVisibility(View.VISIBLE);
			tvVipTitle2.setVisibility(View.GONE);
		} else {
			llContainersWrapper.removeView(llContainerNotVip);
			llContainersWrapper.addView(llContainerNotVip);

			tvNotVipTitle1.setVisibility(View.GONE);
			tvNotVipTitle2.setVisibility(View.VISIBLE);
			tvVipTitle1.setVisibility(View.GONE);
			tvVipTitle2.setVisibility(View.VISIBLE);
		}

		// When free submits remain, the free option is shown as ready; otherwise the progress
		// toward earning one is shown.
		if (data.getFree_submit_counter() > 0) {
			llFreeOfferWrapper.setVisibility(View.GONE);
			llFreeSubmitsWrapper.setVisibility(View.VISIBLE);
		} else {
			llFreeOfferWrapper.setVisibility(View.VISIBLE);
			llFreeSubmitsWrapper.setVisibility(View.GONE);

			// Remaining swipes, floored at zero: a target of 10 with 7 swipes gives 3, and 12
			// swipes give 0.
			final int diff = Math.max(0, data.getTarget_swipes() - data.getSwipes_counter());
			String title = getResources().getQuantityString(R.plurals.users_count, diff, diff);
			title = String.format(getString(R.string.lenta_submit_target_title), title);
			tvFreeOfferTarget.setText(title);

			// Posted so the bar's width and height are read after layout has measured it. The fill
			// is the bar width times the swipe ratio, capped at full width: a 300 px bar with 3 of
			// 10 swipes gets 90 px, and 15 of 10 stays at 300.
			rlFreeOfferProgressbar.post(() -> {
				float f = (float) data.getSwipes_counter() / (float) data.getTarget_swipes();
				int width = rlFreeOfferProgressbar.getWidth();
				int height = rlFreeOfferProgressbar.getHeight();
				width = Math.min(width, (int) (width * f));
				RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
				ivFreeOfferProgressbarFill.setLayoutParams(rl);
			});
		}

		// When premium submits are in stock, their count is shown; otherwise the server's price
		// text goes on the buy button.
		if (data.getPremium_submit_counter() > 0) {
			llPremiumOfferHas.setVisibility(View.VISIBLE);
			llPremiumOfferPaid.setVisibility(View.GONE);
			tvPremiumOfferHasCounter.setText(String.valueOf(data.getPremium_submit_counter()));
			String title = getResources().getQuantityString(
					R.plurals.lenta_submit_count_premium,
					data.getPremium_submit_counter(),
					data.getPremium_submit_counter());
			tvPremiumOfferHasText.setText(
					String.format(getString(R.string.lenta_submit_counter_vip_title), title)
			);
		} else {
			llPremiumOfferHas.setVisibility(View.GONE);
			llPremiumOfferPaid.setVisibility(View.VISIBLE);

			btnPremiumOfferPaid.setText(data.getPremium_submit_price());
		}

		// Only non-VIP users see the VIP offer, with the number of free submits it adds.
		if (data.isVip()) {
			llPremiumOfferVip.setVisibility(View.GONE);
		} else {
			llPremiumOfferVip.setVisibility(View.VISIBLE);
			tvPremiumOfferVipCounter.setText(String.valueOf(data.getVip_free_submits_count()));
			String title = getResources().getQuantityString(R.plurals.lenta_submit_count, data.getVip_free_submits_count(), data.getVip_free_submits_count());
			tvPremiumOfferVipText.setText(String.format("+ %s", title));
		}
		// The tutorial appears only while the stored flag is unset, and showTutorial sets that
		// flag when it displays the tutorial.
		showTutorial(!SharedPrefs.getInstance().isLentaShown());
	}

	/**
	 * While the tutorial is visible the VIP container is hidden, and the reverse.
	 */
	private void showTutorial(boolean show) {
		if (show) {
			llContainerIsVip.setVisibility(View.GONE);
			tutorialClick.setVisibility(View.VISIBLE);
			SharedPrefs.getInstance().setLentaShown(true);
		} else {
			llContainerIsVip.setVisibility(View.VISIBLE);
			tutorialClick.setVisibility(View.GONE);
		}
	}

	@OnClick(2131362156)
	void onFreeSubmitClick() {
		isPremiumSubmitSeleted = false;
		rlOffers.setVisibility(View.GONE);
		rlSubmit.setVisibility(View.VISIBLE);
		Fotostrana.getStatManager().metricaEvent("view",
				"{\"Lenta Submit\": {\"Click Free\": {\"Region Id\": " + regionId + "} }}");
	}


	@OnClick({2131362155, 2131363157, 2131363158})
	void onClose() {
		finish();
	}

	@OnClick({2131362200, 2131362201})
	void onPremiumSubmit() {
		isPremiumSubmitSeleted = true;
		Fotostrana.getStatManager().metricaEvent("view",
				"{\"Lenta Submit\": {\"Click Premium\": {\"Has Submits\": " + (data.getPremium_submit_counter() > 0 ? "true" : "false") + ", \"Region Id\": " + regionId + "} }}");
		if (data.getPremium_submit_counter() > 0) {
			rlOffers.setVisibility(View.GONE);
			rlSubmit.setVisibility(View.VISIBLE);
		} else {
			// Billing parameters become a map: each key is passed through StringTools.get with
			// bracket delimiters, and a later duplicate key overwrites an earlier one. serviceId
			// is taken out to name the purchase, and the remaining entries are sent as a JSON
			// object.
			HashMap<String, String> params = new HashMap<>();
			for (NameValue nameValue : data.getBilling_params()) {
				params.put(
						StringTools.get(nameValue.getKey(), "\\[", "]"),
						nameValue.getValue()
				);
			}
			String serviceId = params.get("serviceId");
			params.remove("serviceId");
			String paramsJson = new Gson().toJson(params);
			fsBillingManager.buyWithAddPurchase(LentaSubmitActivity.this, serviceId, paramsJson, new AddPurchaseCallback() {
				@Override
				public void onPending() {
					showToast(R.string.store_error_buy_pending);
				}

				@Override
				public void onError(FsBillingError error) {
					showToast(R.string.store_error_buy);
				}

				// goTo ignores the url and just reveals the submit panel. The pending, error and
				// external outcomes leave the offers in place and show a toast.
				@Override
				public void goTo(String url) {
					rlOffers.setVisibility(View.GONE);
					rlSubmit.setVisibility(View.VISIBLE);
				}

				@Override
				public void onExternal() {
					showToast(R.string.billing_external_toast);
				}
			});
		}
	}

	@OnClick(2131362202)
	void onVipSubscribeClick() {
		Fotostrana.getStatManager().metricaEvent("view",
				"{\"Lenta Submit\": {\"Click Vip\": {\"Region Id\": " + regionId + "} }}");
		// On success, the listener registered in onCreate reveals the submit panel.
		vipRunner.openVip(VipMorphAdvantage.No, "lenta_submit");
	}

	@OnClick({2131363079, 2131363080, 2131363081, 2131363082, 2131363083, 2131363084})
	void onSelectInterest(View v) {
		// The overlay stays up until the request answers; both callbacks hide it.
		rlLoading.setVisibility(View.VISIBLE);

		int interest;
		// Maps the tapped view to interests 2 to 6; any other id yields 1.
		switch (v.getId()) {
			case R.id.interest_2:
				interest = 2;
				break;
			case R.id.interest_3:
				interest = 3;
				break;
			case R.id.interest_4:
				interest = 4;
				break;
			case R.id.interest_5:
				interest = 5;
				break;
			case R.id.interest_6:
				interest = 6;
				break;
			default:
				interest = 1;
				break;
		}

		final int interestId = interest;
		// Explicit activity reference for the toasts inside the callback, where this refers to the
		// Callback.
		LentaSubmitActivity that = LentaSubmitActivity.this;
		Fotostrana.getClient().lentaSubmit(FsOapiSession.getInstance().getToken(), interest, isPremiumSubmitSeleted).enqueue(new Callback<LentaSubmitResponse>() {
			@Override
			public void onResponse(Call<LentaSubmitResponse> call, Response<LentaSubmitResponse> response) {
				rlLoading.setVisibility(View.GONE);
				LentaSubmitResponse body = response.body();
				if (body != null && body.getResult() != null) {
					// Only STATUS_SUCCESS returns a result and closes the screen. Any other status
					// keeps the screen open and shows the server's error text, or the generic
					// error when that text is null.
					if (body.getResult().getStatus() == LentaSubmitResponse.STATUS_SUCCESS) {
						Intent intent = new Intent();
						intent.putExtra(EXTRA_AVATAR_URL, body.getResult().getMy_avatar_url_x256());
						intent.putExtra(EXTRA_INTEREST_ID, interestId);
						intent.putExtra(EXTRA_PREMIUM, isPremiumSubmitSeleted);
						setResult(Activity.RESULT_OK, intent);
						Fotostrana.getStatManager().metricaEvent("view",
								"{\"Lenta Submit\": {\"Submit Success\": {\"Interest\": " + interestId + ", \"Region Id\": " + regionId + "} }}");
						finish();
					} else {
						String error = body.getResult().getError();
						if (error == null) {
							error = getString(R.string.error);
						}
						Toast.makeText(that, error, Toast.LENGTH_SHORT).show();
					}
					return;
				}
				// Reached when the body or its result is null.
				Toast.makeText(that, getString(R.string.error), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(Call<LentaSubmitResponse> call, Throwable t) {
				Toast.makeText(that, R.string.error, Toast.LENGTH_SHORT).show();
				rlLoading.setVisibility(View.GONE);
			}
		});
		// Logged right after the request is queued, so it records the tap whether or not the
		// submission succeeds.
		Fotostrana.getStatManager().metricaEvent("view",
				"{\"Lenta Submit\": {\"Click Interest\": {\"Interest\": " + interestId + ", \"Region Id\": " + regionId + "} }}");
	}
}
