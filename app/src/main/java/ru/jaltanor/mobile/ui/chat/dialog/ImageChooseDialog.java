/*
 * Shows a dialog offering the gallery or the camera as the image source for a chat, then starts
 * the matching system activity for a result. Clicks on each option go through RxPermissions, which
 * asks for the needed permissions at that moment; a grant closes the dialog and launches the
 * intent, and a denial shows a toast. The camera path writes its capture to the file given to the
 * constructor, so the caller reads that file when the camera result arrives.
 */
package ru.jaltanor.mobile.ui.chat.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.ImageUtils;

import timber.log.Timber;

public class ImageChooseDialog
{
    private Activity activity;
    private Dialog dialog;

    /**
     * Destination for the camera capture, handed to the camera app as EXTRA_OUTPUT.
     */
    private File targetFileForPhoto;
    /**
     * Request codes that let the activity's onActivityResult tell a gallery pick from a camera
     * shot.
     */
    public static final int REQUEST_CHAT_PHOTO_GALLERY = 215;
    public static final int REQUEST_CHAT_PHOTO_CAMERA = 975;

    public ImageChooseDialog(Activity activity, File targetFileForPhoto) {
        this.activity = activity;
        this.targetFileForPhoto = targetFileForPhoto;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The view is inflated with no parent because the dialog has none yet, so that lint
        // warning is suppressed.
        @SuppressLint("InflateParams")
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.fragment_image_upload_dialog, null);

        final RxPermissions rxPermissions = new RxPermissions(activity);

        TextView uploadFromCameraTextView = (TextView) dialogLayout.findViewById(R.id.upload_camera);
        TextView uploadFromGalleryTextView = (TextView) dialogLayout.findViewById(R.id.upload_gallery);

        uploadFromCameraTextView.setText(R.string.photo_send_camera);

        RxView.clicks(uploadFromGalleryTextView).compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    if (granted) {
                        closeDialog();
                        openSystemImageChooser();
                    } else {
                        Toast.makeText(activity, R.string.permission_gallery_denied, Toast.LENGTH_SHORT).show();
                    }
                }, Timber::e);

        // ensure emits true only when every listed permission is granted, so the camera needs both
        // storage and camera access.
        RxView.clicks(uploadFromCameraTextView).compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA))
                .subscribe(granted -> {
                    if (granted) {
                        closeDialog();
                        openSystemCamera();
                    } else  {
                        Toast.makeText(activity, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
                    }
                }, Timber::e);

        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.setOnCancelListener(dialogInterface -> closeDialog());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void closeDialog()
    {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void openSystemImageChooser() {
        Intent photoPickerIntent = ImageUtils.getPictureChooserIntent();
        activity.startActivityForResult(Intent.createChooser(photoPickerIntent, activity.getResources()
                .getString(R.string.file_chooser_title)), REQUEST_CHAT_PHOTO_GALLERY);
    }

    private void openSystemCamera()
    {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles ACTION_IMAGE_CAPTURE, nothing is launched even though the dialog has
        // already closed.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // From API 24, passing a file URI to another app throws FileUriExposedException, so
            // those versions use a FileProvider content URI whose authority is the package name
            // plus a fixed suffix.
            Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fotostrana" +
                    ".fileprovider", targetFileForPhoto) : Uri.fromFile(targetFileForPhoto);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(cameraIntent, REQUEST_CHAT_PHOTO_CAMERA);
        }
    }
}
