/*
 * Binds the fragment_debug_user layout, whose LinearLayout root must hold two buttons and an
 * EditText. bind resolves them into an immutable holder or throws a NullPointerException naming
 * the first one missing.
 */
package ru.jaltanor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltanor.mobile.R;

public final class FragmentDebugUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnChat;
    @NonNull
    public final Button btnProfile;
    @NonNull
    public final EditText etUserId;

    /**
     * Private, so bind is the only creator, and it passes only non-null views.
     */
    private FragmentDebugUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnChat,
            @NonNull Button btnProfile, @NonNull EditText etUserId) {
        this.rootView = rootView;
        this.btnChat = btnChat;
        this.btnProfile = btnProfile;
        this.etUserId = etUserId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDebugUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand only if the flag is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_debug_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebugUserBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it naming the missing view.
        missingId: {
            id = R.id.btnChat;
            Button btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnProfile;
            Button btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.etUserId;
            // Declared as plain EditText, so an AppCompatEditText or any other EditText subclass
            // under this id also binds.
            EditText etUserId = ViewBindings.findChildViewById(rootView, id);
            if (etUserId == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentDebugUserBinding((LinearLayout) rootView, btnChat, btnProfile,
                    etUserId);
        }
        // With btnProfile missing, id holds R.id.btnProfile here, so the message ends in that id's
        // resource name even if etUserId is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
