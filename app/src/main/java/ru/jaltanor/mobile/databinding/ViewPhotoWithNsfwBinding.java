/*
 * Gives typed access to a photo view that can show an NSFW cover. It has a main image, an NSFW
 * icon, a LinearLayout holding NSFW title and info texts, and an upload progress bar, all inflated
 * straight into a caller's parent. inflate adds the views to the parent and binds the parent, so
 * getRoot is that container. bind checks all six ids in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.jaltanor.mobile.R;

/**
 * Merge root view class generated for resource: R.layout.view_photo_with_nsfw. Access element views via
 * annotated field members.
 */
public final class ViewPhotoWithNsfwBinding implements ViewBinding {
    /**
     * Parent or view passed to bind; the binding holds it and may share it with other children.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id image */
    @NonNull
    public final ImageView image;

    /** View element found with the id ivNsfw */
    @NonNull
    public final ImageView ivNsfw;

    /** View element found with the id llNsfw */
    @NonNull
    public final LinearLayout llNsfw;

    /** View element found with the id tvNsfwInfo */
    @NonNull
    public final TextView tvNsfwInfo;

    /** View element found with the id tvNsfwTitle */
    @NonNull
    public final TextView tvNsfwTitle;

    /** View element found with the id uploadProgress */
    @NonNull
    public final MaterialProgressBar uploadProgress;

    private ViewPhotoWithNsfwBinding(@NonNull View rootView, @NonNull ImageView image,
            @NonNull ImageView ivNsfw, @NonNull LinearLayout llNsfw, @NonNull TextView tvNsfwInfo,
            @NonNull TextView tvNsfwTitle, @NonNull MaterialProgressBar uploadProgress) {
        this.rootView = rootView;
        this.image = image;
        this.ivNsfw = ivNsfw;
        this.llNsfw = llNsfw;
        this.tvNsfwInfo = tvNsfwInfo;
        this.tvNsfwTitle = tvNsfwTitle;
        this.uploadProgress = uploadProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoWithNsfwBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards at run time, since @NonNull does not reject null; the views need a parent to be
        // inflated into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The content is attached to parent during inflation, so the six views become its
        // descendants before bind runs.
        inflater.inflate(R.layout.view_photo_with_nsfw, parent);
        // Binding the parent works only because the views were just added to it above.
        return bind(parent);
    }

    @NonNull
    public static ViewPhotoWithNsfwBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups in order image, ivNsfw, llNsfw, tvNsfwInfo, tvNsfwTitle, uploadProgress;
        // e.g. if only the two texts are absent, id is tvNsfwInfo at the break.
        missingId: {
            id = R.id.image;
            // findChildViewById returns null when nothing below rootView has this id, and its
            // generic result is cast to ImageView on assignment.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivNsfw;
            ImageView ivNsfw = ViewBindings.findChildViewById(rootView, id);
            if (ivNsfw == null) {
                break missingId;
            }

            id = R.id.llNsfw;
            LinearLayout llNsfw = ViewBindings.findChildViewById(rootView, id);
            if (llNsfw == null) {
                break missingId;
            }

            id = R.id.tvNsfwInfo;
            TextView tvNsfwInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNsfwInfo == null) {
                break missingId;
            }

            id = R.id.tvNsfwTitle;
            TextView tvNsfwTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNsfwTitle == null) {
                break missingId;
            }

            id = R.id.uploadProgress;
            // A view with this id that is not a MaterialProgressBar fails here with
            // ClassCastException, not with the missing-id message.
            MaterialProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgress == null) {
                break missingId;
            }

            // Reached only when all six views were found, so every field of the binding is
            // non-null.
            return new ViewPhotoWithNsfwBinding(rootView, image, ivNsfw, llNsfw, tvNsfwInfo,
                    tvNsfwTitle, uploadProgress);
        }
        // Converts the id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
