/*
 * Abstract base for dialogs in a transparent, title-less window sized to the display minus given
 * margins. onCreateDialog calls setMargins with zeros, so by default the window fills the whole
 * display from its top-left corner.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.LayoutTools;

public abstract class TransparentFullscreenDialogFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.DialogTransparent);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		setMargins(dialog, 0, 0, 0, 0);
		return dialog;
	}

	public void setMargins(Dialog dialog, int left, int top, int right, int bottom) {
		Window window = dialog.getWindow();
		if (window == null) return;

		Context context = dialog.getContext();
		RelativeLayout relativeLayout = new RelativeLayout(context);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(param);

		// requestWindowFeature has to come before setContentView, because Android rejects feature
		// requests once content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(relativeLayout);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// TOP|LEFT gravity makes the x and y below act as offsets from the top-left corner of the
		// display.
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.x = left;
		windowParams.y = top;
		window.setAttributes(windowParams);
		Point display = LayoutTools.getDisplayDimensions(context);
		// Example: on a 1080x1920 display with margins 10, 20, 30 and 40, the window sits at x 10,
		// y 20 and measures 1040x1860.
		window.setLayout(display.x - left - right, display.y - top - bottom);
	}
}
