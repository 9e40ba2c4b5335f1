/*
 * Wraps the fragment_debug_adv_settings layout. inflate builds the view tree and hands its root to
 * bind. bind looks up five buttons and six check boxes by id and packs them, with the root, into
 * one immutable holder. Callers reach the views through the public final fields and place the tree
 * in a hierarchy via getRoot. Binding is all or nothing: the first required view that cannot be
 * found aborts bind with a NullPointerException naming that view's resource, so no half-filled
 * instance exists.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugAdvSettingsBinding implements ViewBinding {
    /**
     * Holds the same object bind received; getRoot returns it typed as ConstraintLayout, so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each view field is final and set once in the constructor, so it keeps pointing at the view
     * found during bind for the life of this instance.
     */
    @NonNull
    public final Button btnAdmobMM;
    @NonNull
    public final Button btnAmCacheClear;
    @NonNull
    public final Button btnMaxMM;
    @NonNull
    public final Button btnReloadConfig;
    @NonNull
    public final Button btnYandexMM;
    @NonNull
    public final CheckBox cbAmRequestBeta;
    @NonNull
    public final CheckBox cbAmRequestBroke;
    @NonNull
    public final CheckBox cbDisableCache;
    @NonNull
    public final CheckBox cbShowButton;
    @NonNull
    public final CheckBox cbShowHelper;
    @NonNull
    public final CheckBox cbShowProfile;

    /**
     * Private, so bind is the only way to get an instance, and it passes only views it has already
     * checked for null.
     */
    private FragmentDebugAdvSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAdmobMM, @NonNull Button btnAmCacheClear, @NonNull Button btnMaxMM,
            @NonNull Button btnReloadConfig, @NonNull Button btnYandexMM,
            @NonNull CheckBox cbAmRequestBeta, @NonNull CheckBox cbAmRequestBroke,
            @NonNull CheckBox cbDisableCache, @NonNull CheckBox cbShowButton,
            @NonNull CheckBox cbShowHelper, @NonNull CheckBox cbShowProfile) {
        this.rootView = rootView;
        this.btnAdmobMM = btnAdmobMM;
        this.btnAmCacheClear = btnAmCacheClear;
        this.btnMaxMM = btnMaxMM;
        this.btnReloadConfig = btnReloadConfig;
        this.btnYandexMM = btnYandexMM;
        this.cbAmRequestBeta = cbAmRequestBeta;
        this.cbAmRequestBroke = cbAmRequestBroke;
        this.cbDisableCache = cbDisableCache;
        this.cbShowButton = cbShowButton;
        this.cbShowHelper = cbShowHelper;
        this.cbShowProfile = cbShowProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugAdvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither given layout params from a container nor attached;
        // the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugAdvSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root;
        // the false keeps the root detached so that attaching happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_debug_adv_settings, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugAdvSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path after it; id
        // is reassigned before each lookup, so at a break it names the view that was not found.
        missingId: {
            id = R.id.btnAdmobMM;
            Button btnAdmobMM = ViewBindings.findChildViewById(rootView, id);
            if (btnAdmobMM == null) {
                break missingId;
            }

            id = R.id.btnAmCacheClear;
            Button btnAmCacheClear = ViewBindings.findChildViewById(rootView, id);
            if (btnAmCacheClear == null) {
                break missingId;
            }

            id = R.id.btnMaxMM;
            Button btnMaxMM = ViewBindings.findChildViewById(rootView, id);
            if (btnMaxMM == null) {
                break missingId;
            }

            id = R.id.btnReloadConfig;
            Button btnReloadConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnReloadConfig == null) {
                break missingId;
            }

            id = R.id.btnYandexMM;
            Button btnYandexMM = ViewBindings.findChildViewById(rootView, id);
            if (btnYandexMM == null) {
                break missingId;
            }

            id = R.id.cbAmRequestBeta;
            CheckBox cbAmRequestBeta = ViewBindings.findChildViewById(rootView, id);
            if (cbAmRequestBeta == null) {
                break missingId;
            }

            id = R.id.cbAmRequestBroke;
            CheckBox cbAmRequestBroke = ViewBindings.findChildViewById(rootView, id);
            if (cbAmRequestBroke == null) {
                break missingId;
            }

            id = R.id.cbDisableCache;
            CheckBox cbDisableCache = ViewBindings.findChildViewById(rootView, id);
            if (cbDisableCache == null) {
                break missingId;
            }

            id = R.id.cbShowButton;
            CheckBox cbShowButton = ViewBindings.findChildViewById(rootView, id);
            if (cbShowButton == null) {
                break missingId;
            }

            id = R.id.cbShowHelper;
            CheckBox cbShowHelper = ViewBindings.findChildViewById(rootView, id);
            if (cbShowHelper == null) {
                break missingId;
            }

            id = R.id.cbShowProfile;
            CheckBox cbShowProfile = ViewBindings.findChildViewById(rootView, id);
            if (cbShowProfile == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new FragmentDebugAdvSettingsBinding((ConstraintLayout) rootView, btnAdmobMM,
                    btnAmCacheClear, btnMaxMM, btnReloadConfig, btnYandexMM, cbAmRequestBeta,
                    cbAmRequestBroke, cbDisableCache, cbShowButton, cbShowHelper, cbShowProfile);
        }
        // Lookups run in field order, so only the first missing view is reported. If btnMaxMM and
        // cbShowProfile were both absent, id still holds R.id.btnMaxMM here, and the message ends
        // with that id's name in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
