/*
 * Bottom sheet that lets the user buy one piggy-box store item and reports the result to its host.
 * The item travels as Gson JSON in the arguments and is rebuilt in onCreate. The buy button sends
 * a purchase request with the stored access token. A successful reply swaps the buy group for the
 * bought group and shows the new balance. When the sheet is dismissed, a visible bought group is
 * the signal that makes it call the host's onPiggyItemBought. Every analytics event carries a
 * label built from the optional source, plus the item title and id.
 */
package ru.jaltanor.mobile.ui.dialogs.piggybox;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class PiggyBoxBuyBottomDialogFragment extends BottomSheetDialogFragment {

	private final static String ARGUMENT_PIGGY_ITEM = "argument_piggy_item";
	private final static String ARGUMENT_SOURCE = "argument_source";

	private StorePiggyItem item;
	private OnPiggyPointBuyListener confirmationButtonsClick;
	private TextView buttonBuyText, amountLeft, buyInfo;
	private LinearLayout buttonBuy;
	private Button buttonBought;
	private ImageView buyIcon;
	private Group buyGroup, boughtGroup;
	private RelativeLayout spinner;
	private ImageView close;
	private String piggyBoxStatEvent;

	public static PiggyBoxBuyBottomDialogFragment newInstance(StorePiggyItem item) {
		return newInstance(item, null);
	}

	/**
	 * The item is stored as JSON so it survives fragment recreation. A null source leaves no key
	 * in the arguments, which onCreate reads as "no suffix".
	 */
	public static PiggyBoxBuyBottomDialogFragment newInstance(StorePiggyItem item, String source) {
		Bundle args = new Bundle();
		args.putString(ARGUMENT_PIGGY_ITEM, new Gson().toJson(item));
		if (source != null) {
			args.putString(ARGUMENT_SOURCE, source);
		}
		PiggyBoxBuyBottomDialogFragment fragment = new PiggyBoxBuyBottomDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The listener is taken from the host activity first, then from the parent fragment. If
		// neither implements it, attaching throws, so every host must implement
		// OnPiggyPointBuyListener.
		if (context instanceof PiggyBoxBuyBottomDialogFragment.OnPiggyPointBuyListener) {
			confirmationButtonsClick = (PiggyBoxBuyBottomDialogFragment.OnPiggyPointBuyListener)context;
		} else if (getParentFragment() != null && getParentFragment() instanceof OnPiggyPointBuyListener) {
			confirmationButtonsClick = (PiggyBoxBuyBottomDialogFragment.OnPiggyPointBuyListener)getParentFragment();
		} else {
			throw new ClassCastException("Activity must implements OnPiggyPointBuyListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		Fotostrana.getAppComponent().inject(this);
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogAppTheme);
		// The label starts as "PiggyBox" and gets the source appended, e.g. source "store" gives
		// "PiggyBox: store"; a null or empty source keeps plain "PiggyBox".
		piggyBoxStatEvent = "PiggyBox";
		if (getArguments() != null){
			String itemJson = getArguments().getString(ARGUMENT_PIGGY_ITEM, null);
			// A missing JSON key leaves item null, and buy() then handles that case.
			item = itemJson == null ? null : new Gson().fromJson(itemJson, StorePiggyItem.class);
			String source = getArguments().getString(ARGUMENT_SOURCE, null);
			if (!TextUtils.isEmpty(source)) {
				piggyBoxStatEvent += ": " + source;
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_piggy_box_buy, container, false);

		spinner = v.findViewById(R.id.spinner_base);
		close = v.findViewById(R.id.close);

		buyGroup = v.findViewById(R.id.buyGroup);
		boughtGroup = v.findViewById(R.id.boughtGroup);

		buttonBuy = v.findViewById(R.id.buttonBuy);
		buttonBuyText = v.findViewById(R.id.buttonBuyText);
		buttonBought = v.findViewById(R.id.buttonBought);
		buyIcon = v.findViewById(R.id.buyIcon);
		buyInfo = v.findViewById(R.id.buyInfo);
		amountLeft = v.findViewById(R.id.amountLeft);
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		// onCancel runs only for back-press or an outside tap, not for dismissAllowingStateLoss,
		// so the close button and a cancel each log "Close" once.
		Fotostrana.getStatManager().metricaEventUniversal(piggyBoxStatEvent, "Goods", "Close", item.getTitle() + " " + item.getId());
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Bought-group visibility is the only record of a completed purchase. Any dismissal after
		// success (button, close icon, cancel) notifies the host; dismissing before success does
		// not.
		if (boughtGroup.getVisibility() == View.VISIBLE) {
			confirmationButtonsClick.onPiggyItemBought();
		}
	}

	/**
	 * Called only from a successful response. It hides the buy controls, shows the server-supplied
	 * balance text and logs BuySuccess.
	 */
	private void toBought(String balance) {
		buyGroup.setVisibility(View.GONE);
		boughtGroup.setVisibility(View.VISIBLE);
		amountLeft.setText(balance);
		Fotostrana.getStatManager().metricaEventUniversal(piggyBoxStatEvent, "Goods", "BuySuccess", item.getTitle() + " " + item.getId());
	}

	private void initViews() {
		close.setOnClickListener(v -> {
			Fotostrana.getStatManager().metricaEventUniversal(piggyBoxStatEvent, "Goods", "Close", item.getTitle() + " " + item.getId());
			dismissAllowingStateLoss();
		});
		Glide.with(requireContext()).load(item.getIcon()).into(buyIcon);
		buyInfo.setText(item.getTitle());
		// The final price is turned into a string and formatted into the button's resource text.
		buttonBuyText.setText(getString(R.string.piggy_box_buy_dialog, String.valueOf(item.getFinalPrice())));
		buttonBuy.setOnClickListener(v -> buy());
		buttonBought.setOnClickListener(v -> dismissAllowingStateLoss());
	}

	/**
	 * The spinner is shown before the null check, so both branches must hide it again.
	 */
	private void buy() {
		showLoading();
		if (item != null) {
			Fotostrana.getClient()
					.piggyBoxBuyProduct(SharedPrefs.getInstance().get("accessToken"), String.valueOf(item.getId()))
					.enqueue(new Callback<BaseResultResponse<StorePiggyBuyResponse>>() {
						@Override
						public void onResponse(@NonNull Call<BaseResultResponse<StorePiggyBuyResponse>> call, @NonNull Response<BaseResultResponse<StorePiggyBuyResponse>> response) {
							hideLoading();
							// Success needs a non-null body whose result reports success. Any
							// other reply, like a network failure, leaves the dialog open with a
							// retry toast so the user can press buy again.
							if (response.body() != null && response.body().getResult().isSuccess()) {
								toBought(response.body().getResult().getBalance());
							} else {
								showToast(R.string.piggy_box_buy_error_retry);
							}
						}

						@Override
						public void onFailure(@NonNull Call<BaseResultResponse<StorePiggyBuyResponse>> call, @NonNull Throwable t) {
							hideLoading();
							showToast(R.string.piggy_box_buy_error_retry);
						}
					});
		} else {
			// With no item nothing can be bought, so the sheet shows the error and closes itself.
			hideLoading();
			showToast(R.string.piggy_box_buy_error);
			dismissAllowingStateLoss();
		}
	}

	/**
	 * The network callback can arrive after the fragment has left its host, when getString and
	 * getActivity are unusable; the isAdded guard turns such calls into no-ops.
	 */
	protected void showToast(int resMessage) {
		if (!isAdded()) {
			return;
		}
		showToast(getString(resMessage));
	}

	protected void showToast(String message) {
		if (!isAdded()) {
			return;
		}
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Both spinner helpers return early when the fragment is not added, for the same late-callback
	 * reason as showToast.
	 */
	private void showLoading() {
		if (!isAdded()) return;
		spinner.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		if (!isAdded()) return;
		spinner.setVisibility(View.GONE);
	}

	public interface OnPiggyPointBuyListener {
		void onPiggyItemBought();
	}

}
