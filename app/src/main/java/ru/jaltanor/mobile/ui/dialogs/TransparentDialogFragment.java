/*
 * Abstract base for dialogs with a transparent, title-less window that spans the screen width and
 * wraps its content's height. Its toast helpers do nothing once the fragment is detached.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import ru.jaltanor.mobile.R;

public abstract class TransparentDialogFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.DialogTransparent);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		setting(dialog);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null)
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setting(Dialog dialog) {
		Window window = dialog.getWindow();
		if (window == null) return;
		// The title feature must be removed before any content is set, which is why this runs from
		// onCreateDialog, before the fragment adds its view.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	protected void showToast(String msg) {
		if (isAdded()) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
		}
	}

	protected void showToast(int resourceId) {
		// getString needs an attached context, so the id is resolved only after the isAdded check.
		if (isAdded()) {
			showToast(getString(resourceId));
		}
	}
}
