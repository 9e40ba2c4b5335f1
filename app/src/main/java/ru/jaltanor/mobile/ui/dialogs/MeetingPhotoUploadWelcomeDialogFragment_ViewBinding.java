/*
 * Binds the upload and close buttons of MeetingPhotoUploadWelcomeDialogFragment to its
 * onUploadClick and onCloseClick through ButterKnife; there are no view fields to fill. The button
 * views are held so unbind can remove both listeners, and a second unbind throws because target is
 * already null.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingPhotoUploadWelcomeDialogFragment_ViewBinding implements Unbinder {
	private MeetingPhotoUploadWelcomeDialogFragment target;

	private View uploadBtnView;
	private View closeBtnView;

	public MeetingPhotoUploadWelcomeDialogFragment_ViewBinding(final MeetingPhotoUploadWelcomeDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if tvUploadBtn is absent from the layout, naming the bound
		// method in the message.
		view = Utils.findRequiredView(source, R.id.tvUploadBtn, "method 'onUploadClick'");
		uploadBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUploadClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCloseBtn, "method 'onCloseClick'");
		closeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		uploadBtnView.setOnClickListener(null);
		uploadBtnView = null;
		closeBtnView.setOnClickListener(null);
		closeBtnView = null;
	}
}
