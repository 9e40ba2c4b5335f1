/*
 * Binds the fragment_debug_billing layout, whose LinearLayout root must contain one button and two
 * check boxes. inflate creates the tree, and bind resolves the three views into an immutable
 * holder or throws if any is absent.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugBillingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final CheckBox chbFakePay;
    @NonNull
    public final CheckBox chbYookassaDev;

    /**
     * Private and reached only from bind, after all three views were found.
     */
    private FragmentDebugBillingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull CheckBox chbFakePay, @NonNull CheckBox chbYookassaDev) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.chbFakePay = chbFakePay;
        this.chbYookassaDev = chbYookassaDev;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so placing getRoot in a hierarchy is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attachToParent is true, then adds the root by hand; a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_debug_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugBillingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it pointing at the view that was
        // missing.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chbFakePay;
            CheckBox chbFakePay = ViewBindings.findChildViewById(rootView, id);
            if (chbFakePay == null) {
                break missingId;
            }

            id = R.id.chbYookassaDev;
            CheckBox chbYookassaDev = ViewBindings.findChildViewById(rootView, id);
            if (chbYookassaDev == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; anything else throws
            // ClassCastException.
            return new FragmentDebugBillingBinding((LinearLayout) rootView, btnSave, chbFakePay,
                    chbYookassaDev);
        }
        // The local string missingId does not clash with the block label of the same name, because
        // Java keeps labels and variables in separate namespaces. For example, a missing
        // chbFakePay yields a message ending in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
