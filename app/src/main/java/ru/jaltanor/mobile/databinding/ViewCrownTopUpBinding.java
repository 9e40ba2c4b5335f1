/*
 * Binds the view_crown_top_up layout to typed fields for its three buttons, a crown icon, a
 * progress indicator, a background view and seven text views, inflating the layout directly into a
 * caller's container. inflate places the content into parent and binds against parent, so the
 * caller's container becomes getRoot. bind looks up all thirteen required views in a fixed order.
 * It returns one immutable holder when every one is found, and otherwise throws a
 * NullPointerException naming the first absent view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.jaltanor.mobile.R;

public final class ViewCrownTopUpBinding implements ViewBinding {
    /**
     * The container passed to inflate, or the view given to bind. It is typed as plain View since
     * no cast of it is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton btnBuy;

    @NonNull
    public final MaterialButton btnMinus;

    @NonNull
    public final MaterialButton btnPlus;

    @NonNull
    public final ImageView ivTopCrownIcon;

    @NonNull
    public final LinearProgressIndicator lpiProgress;

    @NonNull
    public final MaterialTextView tvCoinsPrice;

    @NonNull
    public final TextView tvCounterTitle;

    @NonNull
    public final TextView tvCounterValue;

    @NonNull
    public final TextView tvDetailsInfo;

    @NonNull
    public final TextView tvDetailsTitle;

    @NonNull
    public final TextView tvTopInfo;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final View vBgTop;

    /**
     * Takes the views in the same order bind finds them. Argument order matters because several
     * share a type, so swapping two TextView arguments would compile yet bind the wrong views.
     */
    private ViewCrownTopUpBinding(@NonNull View rootView, @NonNull MaterialButton btnBuy,
            @NonNull MaterialButton btnMinus, @NonNull MaterialButton btnPlus,
            @NonNull ImageView ivTopCrownIcon, @NonNull LinearProgressIndicator lpiProgress,
            @NonNull MaterialTextView tvCoinsPrice, @NonNull TextView tvCounterTitle,
            @NonNull TextView tvCounterValue, @NonNull TextView tvDetailsInfo,
            @NonNull TextView tvDetailsTitle, @NonNull TextView tvTopInfo,
            @NonNull TextView tvTopTitle, @NonNull View vBgTop) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.ivTopCrownIcon = ivTopCrownIcon;
        this.lpiProgress = lpiProgress;
        this.tvCoinsPrice = tvCoinsPrice;
        this.tvCounterTitle = tvCounterTitle;
        this.tvCounterValue = tvCounterValue;
        this.tvDetailsInfo = tvDetailsInfo;
        this.tvDetailsTitle = tvDetailsTitle;
        this.tvTopInfo = tvTopInfo;
        this.tvTopTitle = tvTopTitle;
        this.vBgTop = vBgTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCrownTopUpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation. No overload
        // creates a standalone root for this layout.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, so bind then searches that
        // container for all thirteen ids.
        inflater.inflate(R.layout.view_crown_top_up, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCrownTopUpBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id;
        id = R.id.btnBuy;
        // Lookups run in the listed order, and id is set before each, so the message names the
        // first missing view. For example, it names R.id.tvCounterValue if the three buttons,
        // icon, indicator, price and counter title exist but the counter value does not.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnBuy);
        if (materialButton != null) {
            id = R.id.btnMinus;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnMinus);
            if (materialButton2 != null) {
                id = R.id.btnPlus;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnPlus);
                if (materialButton3 != null) {
                    id = R.id.ivTopCrownIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivTopCrownIcon);
                    if (imageView != null) {
                        id = R.id.lpiProgress;
                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.lpiProgress);
                        if (linearProgressIndicator != null) {
                            id = R.id.tvCoinsPrice;
                            // A view under this id that is not a MaterialTextView passes the null
                            // check's lookup but fails this cast with ClassCastException, so the
                            // layout must use that exact type or a subclass.
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvCoinsPrice);
                            if (materialTextView != null) {
                                id = R.id.tvCounterTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCounterTitle);
                                if (textView != null) {
                                    id = R.id.tvCounterValue;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCounterValue);
                                    if (textView2 != null) {
                                        id = R.id.tvDetailsInfo;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDetailsInfo);
                                        if (textView3 != null) {
                                            id = R.id.tvDetailsTitle;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDetailsTitle);
                                            if (textView4 != null) {
                                                id = R.id.tvTopInfo;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTopInfo);
                                                if (textView5 != null) {
                                                    id = R.id.tvTopTitle;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTopTitle);
                                                    if (textView6 != null) {
                                                        id = R.id.vBgTop;
                                                        // vBgTop is fetched as a plain View, so any view
                                                        // type under that id is accepted.
                                                        View view = ViewBindings.findChildViewById(rootView, R.id.vBgTop);
                                                        if (view != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The root is passed uncast, so any view type works
                                                            // as the root here.
                                                            return new ViewCrownTopUpBinding(rootView, materialButton, materialButton2, materialButton3, imageView, linearProgressIndicator, materialTextView, textView, textView2, textView3, textView4, textView5, textView6, view);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so
        // the message reads "Missing required view with ID:" followed by, for example, the
        // package-qualified name ending in id/vBgTop.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
