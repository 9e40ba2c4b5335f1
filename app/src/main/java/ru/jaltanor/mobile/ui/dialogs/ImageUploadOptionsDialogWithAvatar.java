/*
 * Offers avatar, gallery or camera as the image source in a dialog and passes the choice to
 * SelectSourceCallback, with onCancel for a back press or an outside tap. show builds the dialog
 * from the avatar layout, wires the three buttons and the cancel listener, and shows it.
 * closeDialog dismisses the dialog once and clears the field.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ru.jaltanor.mobile.R;

public class ImageUploadOptionsDialogWithAvatar {

    private Dialog dialog;

    private Activity activity;

    private SelectSourceCallback callback;

    public ImageUploadOptionsDialogWithAvatar(Activity activity, SelectSourceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.fragment_image_upload_dialog_v2_with_avatart, null);

        new RxPermissions(activity);
        Button avatarButton = layout.findViewById(R.id.btnAvatar);
        Button galleryButton = layout.findViewById(R.id.btnGallery);
        Button cameraButton = layout.findViewById(R.id.btnCamera);

        // The avatar choice calls back before closing, while gallery and camera close first and
        // then call back, so the dialog is still showing only during the avatar callback.
        avatarButton.setOnClickListener(v -> {
                    callback.onSelectAvatar();
                    closeDialog();
                }
        );

        galleryButton.setOnClickListener(v -> {
                    closeDialog();
                    callback.onSelectGallery();
                }
        );

        cameraButton.setOnClickListener(v -> {
                    closeDialog();
                    callback.onSelectCamera();
                }
        );
        builder.setView(layout);

        dialog = builder.create();
        // Only cancel reaches this listener because closeDialog uses dismiss, so a chosen source
        // is never followed by onCancel.
        dialog.setOnCancelListener(
                dialog -> {
                    callback.onCancel();
                    closeDialog();
                }
        );
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface SelectSourceCallback {
        /**
         * Only this variant's callback has onSelectAvatar, so implementations of the other
         * dialogs' interfaces cannot be passed here.
         */
        void onSelectAvatar();

        void onSelectGallery();

        void onSelectCamera();

        void onCancel();
    }
}
