/*
 * Gives typed access to a night chat filter row: a name text and a values text that are inflated
 * directly into a caller's parent. inflate adds both views to the parent and then binds it. bind
 * looks up both ids below the given view and throws a NullPointerException naming the first one it
 * cannot find.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

/**
 * Merge root view class generated for resource: R.layout.view_night_chat_filter. Access element views via
 * annotated field members.
 */
public final class ViewNightChatFilterBinding implements ViewBinding {
    /**
     * The parent or view passed to bind; it is not owned by this binding.
     */
    @NonNull
    private final View rootView;

    /** View element found with the id tvFilterName */
    @NonNull
    public final TextView tvFilterName;

    /** View element found with the id tvFilterValues */
    @NonNull
    public final TextView tvFilterValues;

    private ViewNightChatFilterBinding(@NonNull View rootView, @NonNull TextView tvFilterName,
            @NonNull TextView tvFilterValues) {
        this.rootView = rootView;
        this.tvFilterName = tvFilterName;
        this.tvFilterValues = tvFilterValues;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNightChatFilterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit null check, since the annotation alone does not prevent a null argument at
        // run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the filter views to parent as part of inflation, so the returned view is not
        // kept.
        inflater.inflate(R.layout.view_night_chat_filter, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewNightChatFilterBinding bind(@NonNull View rootView) {
        int id;
        // The name is checked before the values; if both are missing, only tvFilterName is
        // reported.
        missingId: {
            id = R.id.tvFilterName;
            TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterName == null) {
                break missingId;
            }

            id = R.id.tvFilterValues;
            TextView tvFilterValues = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterValues == null) {
                break missingId;
            }

            return new ViewNightChatFilterBinding(rootView, tvFilterName, tvFilterValues);
        }
        // Turns the missing numeric id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
