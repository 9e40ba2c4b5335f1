/*
 * Connects a MeetingPhotoUploadLikeDialogFragment to its inflated view with ButterKnife. The
 * constructor fills the fragment's avatar image and text fields and routes the upload and cancel
 * buttons to onUploadClick and onCloseClick. The button views are kept so unbind can detach their
 * listeners, and unbind may run only once.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MeetingPhotoUploadLikeDialogFragment_ViewBinding implements Unbinder {
	private MeetingPhotoUploadLikeDialogFragment target;

	private View uploadBtnView;
	private View cancelBtnView;

	public MeetingPhotoUploadLikeDialogFragment_ViewBinding(final MeetingPhotoUploadLikeDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted string names the field in that error.
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
		target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvUploadBtn, "method 'onUploadClick'");
		uploadBtnView = view;
		// DebouncingOnClickListener drops extra clicks that arrive before the first one is
		// handled, so a quick double tap calls onUploadClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onUploadClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tvCancelBtn, "method 'onCloseClick'");
		cancelBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCloseClick();
			}
		});
	}

	@Override
	public void unbind() {
		MeetingPhotoUploadLikeDialogFragment target = this.target;
		// A second unbind finds target already null and throws before it touches the cleared
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivAvatar = null;
		target.tvText = null;

		uploadBtnView.setOnClickListener(null);
		uploadBtnView = null;
		cancelBtnView.setOnClickListener(null);
		cancelBtnView = null;
	}
}
