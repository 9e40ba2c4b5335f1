/*
 * Binds the fragment_debug_env layout: a LinearLayout root holding a save button, two
 * AppCompatEditText fields and ten radio buttons. inflate produces the view tree and forwards its
 * root to bind. bind resolves all thirteen views by id in declaration order and either returns a
 * holder with every field set or throws a NullPointerException naming the first absent view. The
 * holder keeps references only; text and checked state are read from the views themselves.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugEnvBinding implements ViewBinding {
    /**
     * This is the same view bind received, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final AppCompatEditText etStageNumber;
    @NonNull
    public final AppCompatEditText etStageToken;
    @NonNull
    public final RadioButton rbConfig;
    @NonNull
    public final RadioButton rbFull;
    @NonNull
    public final RadioButton rbIpCaptcha;
    @NonNull
    public final RadioButton rbIpDefault;
    @NonNull
    public final RadioButton rbIpInt;
    @NonNull
    public final RadioButton rbIpRu;
    @NonNull
    public final RadioButton rbLocal;
    @NonNull
    public final RadioButton rbProd;
    @NonNull
    public final RadioButton rbSimple;
    @NonNull
    public final RadioButton rbStage;

    /**
     * Takes fourteen arguments: the root plus the thirteen views, in the order bind found them.
     */
    private FragmentDebugEnvBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull AppCompatEditText etStageNumber, @NonNull AppCompatEditText etStageToken,
            @NonNull RadioButton rbConfig, @NonNull RadioButton rbFull,
            @NonNull RadioButton rbIpCaptcha, @NonNull RadioButton rbIpDefault,
            @NonNull RadioButton rbIpInt, @NonNull RadioButton rbIpRu, @NonNull RadioButton rbLocal,
            @NonNull RadioButton rbProd, @NonNull RadioButton rbSimple,
            @NonNull RadioButton rbStage) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etStageNumber = etStageNumber;
        this.etStageToken = etStageToken;
        this.rbConfig = rbConfig;
        this.rbFull = rbFull;
        this.rbIpCaptcha = rbIpCaptcha;
        this.rbIpDefault = rbIpDefault;
        this.rbIpInt = rbIpInt;
        this.rbIpRu = rbIpRu;
        this.rbLocal = rbLocal;
        this.rbProd = rbProd;
        this.rbSimple = rbSimple;
        this.rbStage = rbStage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugEnvBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller decides where getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugEnvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; the root comes back detached and is
        // attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_debug_env, parent, false);
        // This path needs a non-null parent; a null one with true throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugEnvBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below either succeeds or breaks out of this block, with id left on the id
        // that failed.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // findChildViewById is generic, so the result is cast to AppCompatEditText at this
            // assignment. A view of another class under this id fails there with
            // ClassCastException, not with the missing-view error.
            id = R.id.etStageNumber;
            AppCompatEditText etStageNumber = ViewBindings.findChildViewById(rootView, id);
            if (etStageNumber == null) {
                break missingId;
            }

            id = R.id.etStageToken;
            AppCompatEditText etStageToken = ViewBindings.findChildViewById(rootView, id);
            if (etStageToken == null) {
                break missingId;
            }

            id = R.id.rbConfig;
            RadioButton rbConfig = ViewBindings.findChildViewById(rootView, id);
            if (rbConfig == null) {
                break missingId;
            }

            id = R.id.rbFull;
            RadioButton rbFull = ViewBindings.findChildViewById(rootView, id);
            if (rbFull == null) {
                break missingId;
            }

            id = R.id.rbIpCaptcha;
            RadioButton rbIpCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (rbIpCaptcha == null) {
                break missingId;
            }

            id = R.id.rbIpDefault;
            RadioButton rbIpDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbIpDefault == null) {
                break missingId;
            }

            id = R.id.rbIpInt;
            RadioButton rbIpInt = ViewBindings.findChildViewById(rootView, id);
            if (rbIpInt == null) {
                break missingId;
            }

            id = R.id.rbIpRu;
            RadioButton rbIpRu = ViewBindings.findChildViewById(rootView, id);
            if (rbIpRu == null) {
                break missingId;
            }

            id = R.id.rbLocal;
            RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
            if (rbLocal == null) {
                break missingId;
            }

            id = R.id.rbProd;
            RadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
            if (rbProd == null) {
                break missingId;
            }

            id = R.id.rbSimple;
            RadioButton rbSimple = ViewBindings.findChildViewById(rootView, id);
            if (rbSimple == null) {
                break missingId;
            }

            id = R.id.rbStage;
            RadioButton rbStage = ViewBindings.findChildViewById(rootView, id);
            if (rbStage == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded; the root must be a LinearLayout
            // for the cast to pass.
            return new FragmentDebugEnvBinding((LinearLayout) rootView, btnSave, etStageNumber,
                    etStageToken, rbConfig, rbFull, rbIpCaptcha, rbIpDefault, rbIpInt, rbIpRu,
                    rbLocal, rbProd, rbSimple, rbStage);
        }
        // If both etStageToken and rbStage were absent, the block stops at etStageToken, so id
        // holds R.id.etStageToken and only that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
