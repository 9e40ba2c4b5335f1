/*
 * Shows a dark blue tooltip with the given text in a focusable PopupWindow placed just above a
 * view; the popup's close icon dismisses it.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Objects;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.LayoutTools;

public class TooltipDarkBlue {
	
	public static void showTooltipText(View view, String text) {
		LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		@SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.tooltip_dark_blue, null, false);
		ImageView close = layout.findViewById(R.id.close);
		TextView textView = layout.findViewById(R.id.text);
		textView.setText(text);
		
		final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		close.setOnClickListener(v -> popupWindow.dismiss());
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		int[] location = {0, 0};
		view.getLocationOnScreen(location);
		// With BOTTOM|RIGHT gravity the offsets count from the right and bottom screen edges, so
		// the y offset puts the popup's bottom at the view's top. For a 1080-wide screen and a
		// view at x 900 with width 100, the x offset is 130 minus 9 dp, which puts the popup's
		// right edge 9 dp right of the view's center.
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, LayoutTools.getScreenWidth() - location[0] - view.getWidth() / 2 - LayoutTools.convertDpToPixel(9), LayoutTools.getFullScreenSize(view.getContext()).y - location[1]);
	}
}
