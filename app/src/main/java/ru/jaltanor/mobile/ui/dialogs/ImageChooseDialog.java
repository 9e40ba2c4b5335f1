/*
 * Shows a plain dialog that offers camera or gallery as the image source and reports the choice
 * through SelectSourceCallback. show builds and displays the dialog. Each choice closes the dialog
 * and then calls the matching callback method, while a back press or an outside tap calls
 * onCancel.
 */
package ru.jaltanor.mobile.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ru.jaltanor.mobile.R;

@Deprecated
public class ImageChooseDialog {

    private Dialog dialog;

    private Activity activity;

    private ImageChooseDialog.SelectSourceCallback callback;

    public ImageChooseDialog(Activity activity, ImageChooseDialog.SelectSourceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View layout = activity.getLayoutInflater().inflate(R.layout.fragment_image_upload_dialog, null);

        new RxPermissions(activity);

        TextView cameraTV = layout.findViewById(R.id.upload_camera);
        TextView galleryTV = layout.findViewById(R.id.upload_gallery);

        // The camera label is set from a string resource here rather than taken from the layout.
        cameraTV.setText(R.string.photo_send_camera);

        galleryTV.setOnClickListener(v -> {
                    closeDialog();
                    callback.onSelectGallery();
                }
        );

        cameraTV.setOnClickListener(v -> {
                    closeDialog();
                    callback.onSelectCamera();
                }
        );
        builder.setView(layout);

        dialog = builder.create();
        // Only cancelling reaches this listener; closeDialog uses dismiss, which skips it, so a
        // picked source is never followed by onCancel.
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
        // Clearing the field makes a second call do nothing; the cancel path calls this on a
        // dialog the framework is already dismissing.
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
