/*
 * A fixed-content row that inflates the login item layout and fills it with the Google label and
 * icon; every constructor runs the same init, and the class adds no click handling.
 */
package ru.jaltanor.mobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.jaltanor.mobile.R;

public class GoogleHuaweiDialogButton extends LinearLayout {

	private ImageView mIcon;
	private TextView mText;

	public GoogleHuaweiDialogButton(Context context) {
		super(context);
		init();
	}

	public GoogleHuaweiDialogButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GoogleHuaweiDialogButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Replaces the content of the inflated icon and text views with the Google string and drawable
	 * after inflation.
	 */
	private void init() {
		inflate(getContext(), R.layout.view_login_more_item, this);
		mIcon = findViewById(R.id.icon);
		mText = findViewById(R.id.text);
		mText.setText(R.string.new_registration_dialog_google);
		mIcon.setImageResource(R.drawable.ic_social_google);
	}
}
