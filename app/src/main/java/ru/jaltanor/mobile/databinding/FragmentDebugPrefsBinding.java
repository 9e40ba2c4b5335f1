/*
 * Binds the fragment_debug_prefs layout. Its RelativeLayout root holds seven buttons, two
 * AppCompatEditText fields, a LinearLayout container and two TextViews. inflate creates the tree
 * and passes its root to bind, which looks up the twelve views in declaration order. bind returns
 * a holder whose final fields reference each one, or throws a NullPointerException naming the
 * first view it could not find. getRoot hands back the root for attaching.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugPrefsBinding implements ViewBinding {
    /**
     * getRoot returns this typed as RelativeLayout; it is the exact view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnAdRevenueMinus;
    @NonNull
    public final Button btnAdRevenuePlus;
    @NonNull
    public final Button btnM1d;
    @NonNull
    public final Button btnM1h;
    @NonNull
    public final Button btnP1d;
    @NonNull
    public final Button btnP1h;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final AppCompatEditText etAdRevenueYandex;
    @NonNull
    public final AppCompatEditText etOpenTime;
    /**
     * Typed as LinearLayout, so children can be added or removed through this field. It is
     * required like the other views, and bind fails if it is absent.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvAdRevenueYandex;
    @NonNull
    public final TextView tvOpenTimeHelp;

    /**
     * Private, so instances come only from bind, with every argument already checked for null.
     */
    private FragmentDebugPrefsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAdRevenueMinus, @NonNull Button btnAdRevenuePlus,
            @NonNull Button btnM1d, @NonNull Button btnM1h, @NonNull Button btnP1d,
            @NonNull Button btnP1h, @NonNull Button btnSave,
            @NonNull AppCompatEditText etAdRevenueYandex, @NonNull AppCompatEditText etOpenTime,
            @NonNull LinearLayout llContainer, @NonNull TextView tvAdRevenueYandex,
            @NonNull TextView tvOpenTimeHelp) {
        this.rootView = rootView;
        this.btnAdRevenueMinus = btnAdRevenueMinus;
        this.btnAdRevenuePlus = btnAdRevenuePlus;
        this.btnM1d = btnM1d;
        this.btnM1h = btnM1h;
        this.btnP1d = btnP1d;
        this.btnP1h = btnP1h;
        this.btnSave = btnSave;
        this.etAdRevenueYandex = etAdRevenueYandex;
        this.etOpenTime = etOpenTime;
        this.llContainer = llContainer;
        this.tvAdRevenueYandex = tvAdRevenueYandex;
        this.tvOpenTimeHelp = tvOpenTimeHelp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugPrefsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is never delegated to the inflater
        // and happens in the branch below.
        View root = inflater.inflate(R.layout.fragment_debug_prefs, parent, false);
        // Requires a non-null parent when the flag is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugPrefsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one shared exit for all twelve lookups; id is set before each
        // search so the error path knows which one failed.
        missingId: {
            id = R.id.btnAdRevenueMinus;
            Button btnAdRevenueMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnAdRevenueMinus == null) {
                break missingId;
            }

            id = R.id.btnAdRevenuePlus;
            Button btnAdRevenuePlus = ViewBindings.findChildViewById(rootView, id);
            if (btnAdRevenuePlus == null) {
                break missingId;
            }

            id = R.id.btnM1d;
            Button btnM1d = ViewBindings.findChildViewById(rootView, id);
            if (btnM1d == null) {
                break missingId;
            }

            id = R.id.btnM1h;
            Button btnM1h = ViewBindings.findChildViewById(rootView, id);
            if (btnM1h == null) {
                break missingId;
            }

            id = R.id.btnP1d;
            Button btnP1d = ViewBindings.findChildViewById(rootView, id);
            if (btnP1d == null) {
                break missingId;
            }

            id = R.id.btnP1h;
            Button btnP1h = ViewBindings.findChildViewById(rootView, id);
            if (btnP1h == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etAdRevenueYandex;
            // As with the other fields, the generic lookup casts on assignment, so a view of the
            // wrong class under this id throws ClassCastException instead of reaching the
            // missing-view message.
            AppCompatEditText etAdRevenueYandex = ViewBindings.findChildViewById(rootView, id);
            if (etAdRevenueYandex == null) {
                break missingId;
            }

            id = R.id.etOpenTime;
            AppCompatEditText etOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (etOpenTime == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tvAdRevenueYandex;
            TextView tvAdRevenueYandex = ViewBindings.findChildViewById(rootView, id);
            if (tvAdRevenueYandex == null) {
                break missingId;
            }

            id = R.id.tvOpenTimeHelp;
            TextView tvOpenTimeHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTimeHelp == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentDebugPrefsBinding((RelativeLayout) rootView, btnAdRevenueMinus,
                    btnAdRevenuePlus, btnM1d, btnM1h, btnP1d, btnP1h, btnSave, etAdRevenueYandex,
                    etOpenTime, llContainer, tvAdRevenueYandex, tvOpenTimeHelp);
        }
        // Only the first absent view is named. With btnP1d and tvOpenTimeHelp both missing, the
        // break happens at btnP1d, so id holds R.id.btnP1d and getResourceName turns it into that
        // id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
