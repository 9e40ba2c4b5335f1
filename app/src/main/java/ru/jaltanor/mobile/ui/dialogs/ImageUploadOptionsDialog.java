/*
 * Shows a two-button dialog for choosing gallery or camera as the image source and passes the
 * choice to its SelectSourceCallback. show inflates the layout, wires each button and a cancel
 * listener, and displays the dialog; closeDialog dismisses the dialog and drops the reference.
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

public class ImageUploadOptionsDialog {

    private Dialog dialog;

    private Activity activity;

    private SelectSourceCallback callback;

    public ImageUploadOptionsDialog(Activity activity, SelectSourceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View layout = LayoutInflater.from(activity).inflate(R.layout.fragment_image_upload_dialog_v2, null);

        new RxPermissions(activity);

        Button galleryButton = layout.findViewById(R.id.btnGallery);
        Button cameraButton = layout.findViewById(R.id.btnCamera);

        // Unlike ImageChooseDialog, the callback runs before the dialog closes, so the callback's
        // code runs while the dialog is still on screen.
        galleryButton.setOnClickListener(v -> {
                    callback.onSelectGallery();
                    closeDialog();
                }
        );

        cameraButton.setOnClickListener(v -> {
                    callback.onSelectCamera();
                    closeDialog();
                }
        );
        builder.setView(layout);

        dialog = builder.create();
        // A back press or an outside tap reports onCancel; the dismiss after a button tap does not
        // pass through this listener, so a chosen source is not followed by onCancel.
        dialog.setOnCancelListener(
                dialog -> {
                    callback.onCancel();
                    closeDialog();
                }
        );
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Nulling the field makes a later call skip dismiss; a new dialog appears only if show is
     * called again.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface SelectSourceCallback {
        void onSelectGallery();

        void onSelectCamera();

        void onCancel();
    }
}
