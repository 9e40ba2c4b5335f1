/*
 * Transparent piggy-box tutorial popup that runs in one of two modes, chosen by the needShowVip
 * argument. In VIP mode, showing the popup clears the full-popup flag and the button opens the VIP
 * purchase flow. In the other mode, the button clears the ordinary VIP-popup flag. Both modes log
 * Show, Close and TryClick under PopupVip. After the button dismisses the dialog, the host
 * receives onPiggyTutorVipTry with the mode.
 */
package ru.jaltanor.mobile.ui.dialogs.piggybox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class PiggyBoxTutorVipDialogFragment extends TransparentDialogFragment {

	/**
	 * Argument key holding the mode flag; newInstance always writes it.
	 */
	public static final String ARGS_NEED_SHOW_VIP = "args_need_show_vip";

	private ImageView close;
	private Button button;
	private boolean needShowVip;
	private OnPiggyTutorVipListener onPiggyTutorVipListener;

	/**
	 * Field injected by Fotostrana.getAppComponent().inject(this) in onCreate; it is null until
	 * then.
	 */
	@Inject
	VipRunner vipRunner;

	public static PiggyBoxTutorVipDialogFragment newInstance(boolean needShowVip) {
		PiggyBoxTutorVipDialogFragment fragment = new PiggyBoxTutorVipDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARGS_NEED_SHOW_VIP, needShowVip);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof OnPiggyTutorVipListener) {
			onPiggyTutorVipListener = (OnPiggyTutorVipListener)context;
		} else if (getParentFragment() != null && getParentFragment() instanceof OnPiggyTutorVipListener) {
			onPiggyTutorVipListener = (OnPiggyTutorVipListener)getParentFragment();
		} else {
			throw new ClassCastException("Activity must implements OnPiggyTutorVipListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fotostrana.getAppComponent().inject(this);
		// Without arguments needShowVip keeps its default false, which selects the non-VIP mode.
		if (getArguments() != null) {
			needShowVip = getArguments().getBoolean(ARGS_NEED_SHOW_VIP);
		}
		// The runner is initialised here, after injection and before any view exists, so it is
		// ready when the button later calls openVip. The success callback does nothing.
		vipRunner.init(this, new VipRunner.VipResultListener() {
			@Override
			public void vipBuySuccess() {

			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_piggy_box_tutor_vip, container, false);
		close = v.findViewById(R.id.close);
		button = v.findViewById(R.id.button);
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		// In VIP mode the full-popup flag is cleared as soon as the popup is shown, whether or not
		// the user taps anything.
		if (needShowVip) {
			SharedPrefs.getInstance().setNeedShowPiggyBoxFullPopupVip(false);
		}
		Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","PopupVip", "Show");
	}

	private void initViews() {
		close.setOnClickListener(v -> {
			Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","PopupVip", "Close");
			dismissAllowingStateLoss();
		});
		button.setOnClickListener(v -> {
			Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","PopupVip", "TryClick");
			dismissAllowingStateLoss();
			// The VIP flow opens with VipMorphAdvantage.No and a fixed source tag. The non-VIP
			// flag is cleared only in the other mode, and only on this button; the close icon
			// leaves it set.
			if (needShowVip) {
				vipRunner.openVip(VipMorphAdvantage.No, "source_piggy_box_upgrade");
			} else {
				SharedPrefs.getInstance().setNeedShowPiggyBoxPopupVip(false);
			}
			// The host gets the same mode flag, telling it whether a VIP purchase was started.
			onPiggyTutorVipListener.onPiggyTutorVipTry(needShowVip);
		});
	}

	public interface OnPiggyTutorVipListener {
		void onPiggyTutorVipTry(boolean buyVip);
	}

}
