/*
 * Binds the views of the view_advent_calendar_card_unknown layout to typed fields, so callers can
 * reach the icon and three text views without looking them up. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each required child by id, checks that it
 * exists and builds a single immutable holder. bind can also be called directly on a tree inflated
 * elsewhere.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltanor.mobile.R;

public final class ViewAdventCalendarCardUnknownBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ShapeableImageView sivIcon;

    @NonNull
    public final TextView tvDebugDayTaskId;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    private ViewAdventCalendarCardUnknownBinding(@NonNull MaterialCardView rootView,
            @NonNull ShapeableImageView sivIcon, @NonNull TextView tvDebugDayTaskId,
            @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sivIcon = sivIcon;
        this.tvDebugDayTaskId = tvDebugDayTaskId;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdventCalendarCardUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdventCalendarCardUnknownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while still
        // returning the card itself rather than the parent. Attaching afterwards by hand keeps
        // that card as the binding's root. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_advent_calendar_card_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdventCalendarCardUnknownBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.sivIcon;
        // Lookups run in a fixed order and stop at the first miss, so the error names the first
        // missing view. For example, if tvInfo is absent, id holds R.id.tvInfo and the message
        // ends with its full resource name, of the form package:id/tvInfo.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.sivIcon);
        if (shapeableImageView != null) {
            id = R.id.tvDebugDayTaskId;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDebugDayTaskId);
            if (textView != null) {
                id = R.id.tvInfo;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInfo);
                if (textView2 != null) {
                    id = R.id.tvTitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (textView3 != null) {
                        // The cast requires the root to be a MaterialCardView; any other root type
                        // fails here with a ClassCastException even after all four lookups
                        // succeed.
                        return new ViewAdventCalendarCardUnknownBinding((MaterialCardView) rootView, shapeableImageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
