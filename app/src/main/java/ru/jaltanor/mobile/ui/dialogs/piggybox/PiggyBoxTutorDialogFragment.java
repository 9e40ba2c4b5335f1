/*
 * Transparent tutorial popup for the piggy box with a close icon and a try button. Showing it logs
 * a Popup Show event. The try button logs TryClick and clears the stored flag that requests this
 * popup. It then dismisses the dialog and calls the host's onPiggyTutorTry. The close icon only
 * logs Close and dismisses, so the flag stays set.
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

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class PiggyBoxTutorDialogFragment extends TransparentDialogFragment {

	private ImageView close;
	private Button button;
	private OnPiggyTutorListener onPiggyTutorListener;

	public static PiggyBoxTutorDialogFragment newInstance() {
		return new PiggyBoxTutorDialogFragment();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The activity is checked before the parent fragment; if neither implements
		// OnPiggyTutorListener, attaching fails with ClassCastException.
		if (context instanceof OnPiggyTutorListener) {
			onPiggyTutorListener = (OnPiggyTutorListener)context;
		} else if (getParentFragment() != null && getParentFragment() instanceof OnPiggyTutorListener) {
			onPiggyTutorListener = (OnPiggyTutorListener)getParentFragment();
		} else {
			throw new ClassCastException("Activity must implements OnPiggyTutorListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fotostrana.getAppComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_piggy_box_tutor, container, false);
		close = v.findViewById(R.id.close);
		button = v.findViewById(R.id.button);
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		// Logged once per view creation, so a recreated view logs Show again.
		Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","Popup", "Show");
	}

	private void initViews() {
		close.setOnClickListener(v -> {
			Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","Popup", "Close");
			dismissAllowingStateLoss();
		});
		button.setOnClickListener(v -> {
			Fotostrana.getStatManager().metricaEventUniversal("PiggyBox","Popup", "TryClick");
			// Clearing the flag first means the popup is not requested again even if the listener
			// call below fails.
			SharedPrefs.getInstance().setNeedShowPiggyBoxPopup(false);
			dismissAllowingStateLoss();
			onPiggyTutorListener.onPiggyTutorTry();
		});
	}

	public interface OnPiggyTutorListener {
		void onPiggyTutorTry();
	}

}
