package ru.jaltanor.mobile.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.jaltanor.mobile.ui.activities.AuthMainActivity;

/**
 * Base for the auth button screens. It forwards clicks to the host AuthMainActivity, but only from
 * 300 ms after each onResume.
 */
public class AuthButtonsFragmentAbstract extends Fragment implements View.OnClickListener {
	private AuthMainActivity authMainActivity;

	// флаг, указывающий, обрабатывать ли нажатия
	private boolean canHandleClicks = false;

	// хендлер, запускающий через 300 мс "canHandleClicksRunnable"
	private Handler canHandleClicksHandler = null;

	// задача, разрешающая обрабатывать нажатия
	private Runnable canHandleClicksRunnable;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Attaching to any other activity throws, so these fragments can only live in
		// AuthMainActivity.
		if (activity instanceof AuthMainActivity) {
			authMainActivity = (AuthMainActivity) activity;
			// Reset so each attach starts with clicks blocked.
			canHandleClicks = false;
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		canHandleClicksRunnable = new Runnable() {
			@Override
			public void run() {
				canHandleClicks = true;
			}
		};
		// The Handler is bound to the current thread's looper, so the runnable sets the flag on
		// the same thread that reads it in onClick.
		canHandleClicksHandler = new Handler();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		authMainActivity = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// На onResume запускаем таймер на 300 мс, после которого устанавливаем флаг обработки нажатий.
		// Если обработчик нажатия вызовется раньше этого, мы его проигнорируем.
		canHandleClicksHandler.postDelayed(canHandleClicksRunnable, 300);
	}

	@Override
	public void onPause() {
		super.onPause();

		// очищаем хендлер
		canHandleClicksHandler.removeCallbacksAndMessages(null);
		// запрещаем нажатия
		canHandleClicks = false;
	}

	@Override
	public void onClick(View v) {
		// передаем нажатие в активити, только если обработка нажатий уже разрешена
		if (authMainActivity != null && canHandleClicks) {
			authMainActivity.onClick(v);
		}
	}
}
