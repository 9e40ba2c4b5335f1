/*
 * Gives typed access to the night chat connection block: an image, an info text and a title text
 * that are inflated straight into a caller's parent. inflate adds the views to the parent and then
 * binds that parent, so getRoot is the container. bind requires all three ids below the given
 * view. If any is missing, it throws a NullPointerException naming the first one missing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Merge root view class generated for resource: R.layout.view_night_chat_connection. Access element views via
 * annotated field members.
 */
public final class ViewNightChatConnectionBinding implements ViewBinding {
    /**
     * Holds the parent or the view passed to bind; the binding shares it with any other children
     * that view has.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id ivConnection */
    @NonNull
    public final ImageView ivConnection;

    /** View element found with the id tvConnectionInfo */
    @NonNull
    public final TextView tvConnectionInfo;

    /** View element found with the id tvConnectionTitle */
    @NonNull
    public final TextView tvConnectionTitle;

    private ViewNightChatConnectionBinding(@NonNull View rootView, @NonNull ImageView ivConnection,
            @NonNull TextView tvConnectionInfo, @NonNull TextView tvConnectionTitle) {
        this.rootView = rootView;
        this.ivConnection = ivConnection;
        this.tvConnectionInfo = tvConnectionInfo;
        this.tvConnectionTitle = tvConnectionTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNightChatConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this guards against a null parent before
        // inflating into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent without an attach flag attaches the content, so the three views become
        // parent's children.
        inflater.inflate(R.layout.view_night_chat_connection, parent);
        // The parent is bound because it is the only view that contains all three children.
        return bind(parent);
    }

    @NonNull
    public static ViewNightChatConnectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is image, info, title; the first that returns null ends the block with id
        // still set to it.
        missingId: {
            id = R.id.ivConnection;
            // findChildViewById returns null when no view below rootView carries this id.
            ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivConnection == null) {
                break missingId;
            }

            id = R.id.tvConnectionInfo;
            TextView tvConnectionInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionInfo == null) {
                break missingId;
            }

            id = R.id.tvConnectionTitle;
            TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so every field of the new binding is
            // non-null.
            return new ViewNightChatConnectionBinding(rootView, ivConnection, tvConnectionInfo,
                    tvConnectionTitle);
        }
        // Builds the message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
