/*
 * Shows a transparent dialog that asks the user to upload a photo, and logs a tutorial analytics
 * event when it appears and again for each button press. Each button handler logs, tells the
 * optional ResultCallback which choice was made, then dismisses the dialog.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class MeetingPhotoUploadWelcomeDialogFragment extends DialogFragment {

	private ResultCallback callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_meeting_photo_upload_welcome, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// ButterKnife binding needs the created view, and it wires tvUploadBtn and tvCloseBtn to
		// the two click methods below.
		ButterKnife.bind(this, view);

		Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Welcome Photo Request\": \"Meeting Welcome Photo Request\"}");
	}

    @OnClick(R.id.tvUploadBtn)
    void onUploadClick() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Welcome Photo Request\": \"Click Upload\"}");
        if (callback != null)
            callback.onClickUpload();
        getDialog().dismiss();
    }

    @OnClick(R.id.tvCloseBtn)
    void onCloseClick() {
        Fotostrana.getStatManager().metricaEvent("tutorial", "{\"Meeting Welcome Photo Request\": \"Click Like\"}");
        if (callback != null)
            callback.onClickClose();
        getDialog().dismiss();
    }

    /**
     * The callback lives only in this field, not in the arguments or saved state, so a recreated
     * dialog has none until it is set again; the null checks in the click methods make that
     * harmless.
     */
    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_App_Dialog_Transparent;
    }

	public interface ResultCallback {
        void onClickUpload();

        void onClickClose();
    }
}
