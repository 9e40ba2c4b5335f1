/*
 * Binds the view_card_selector layout, a FrameLayout root holding a LinearLayout and five text
 * views, to typed fields. inflate builds the view tree and hands its root to bind. bind checks six
 * required children in a fixed order and returns one immutable holder, or throws on the first
 * missing view. bind also works on a tree inflated elsewhere.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class ViewCardSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bottomBadge;

    /**
     * A child found by id under the root, unlike the root itself, which is exposed only through
     * getRoot.
     */
    @NonNull
    public final LinearLayout card;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceStroke;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView topBadge;

    private ViewCardSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomBadge,
            @NonNull LinearLayout card, @NonNull TextView price, @NonNull TextView priceStroke,
            @NonNull TextView title, @NonNull TextView topBadge) {
        this.rootView = rootView;
        this.bottomBadge = bottomBadge;
        this.card = card;
        this.price = price;
        this.priceStroke = priceStroke;
        this.title = title;
        this.topBadge = topBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the FrameLayout itself rather than
        // parent, which bind needs for its cast. Attaching afterwards with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.view_card_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardSelectorBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.bottomBadge;
        // Each id is recorded before its lookup, so the message names the first missing view. For
        // example, with price and title both absent, the chain stops at price and reports only
        // that id.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottomBadge);
        if (textView != null) {
            id = R.id.card;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card);
            if (linearLayout != null) {
                id = R.id.price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
                if (textView2 != null) {
                    id = R.id.priceStroke;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceStroke);
                    if (textView3 != null) {
                        id = R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (textView4 != null) {
                            id = R.id.topBadge;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.topBadge);
                            if (textView5 != null) {
                                // The root must be a FrameLayout; any other type fails the cast
                                // with ClassCastException even though all six children were found.
                                return new ViewCardSelectorBinding((FrameLayout) rootView, textView, linearLayout, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
