/*
 * Bottom sheet that lists extra login choices and reports the tapped one to its host. onAttach
 * finds the listener, trying the activity first and the parent fragment second, and fails
 * attachment if neither implements OnSelectLoginClick. onCreate injects dependencies and sets the
 * dialog style. onCreateView inflates the layout and wires each item so that a tap closes the
 * sheet and then calls the matching callback.
 */
package ru.jaltanor.mobile.ui.dialogs.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.ui.widgets.MoreLoginItemView;

public class MoreLoginDialogFragment extends BottomSheetDialogFragment {

    private OnSelectLoginClick onSelectLoginClick;

    private ImageButton ibBack;
    private MoreLoginItemView loginFb;
    private MoreLoginItemView loginOk;
    private MoreLoginItemView loginVk;
    private MoreLoginItemView loginYa;

    public static MoreLoginDialogFragment newInstance() {
        return new MoreLoginDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment, so when both implement the
        // interface the activity receives the callbacks.
        if (context instanceof OnSelectLoginClick) {
            onSelectLoginClick = (OnSelectLoginClick) context;
        } else if (getParentFragment() != null && getParentFragment() instanceof OnSelectLoginClick) {
            onSelectLoginClick = (OnSelectLoginClick) getParentFragment();
        } else {
            throw new ClassCastException("Activity must implements OnSelectLoginClick");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // class does its own creation work.
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog window is built, which the base class does after
        // onCreate returns.
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_more_login, container, false);

        ibBack = root.findViewById(R.id.ibBack);
        loginFb = root.findViewById(R.id.loginFb);
        loginVk = root.findViewById(R.id.loginVk);
        loginOk = root.findViewById(R.id.loginOk);
        loginYa = root.findViewById(R.id.loginYa);

        ibBack.setOnClickListener(v -> dismiss());
        // loginFb and loginVk may be missing from dialog_more_login and are wired only when found.
        // ibBack, loginOk and loginYa get listeners without a check, so the layout must contain
        // them.
        if (loginFb != null) {
            loginFb.setOnClickListener(v -> {
                // dismiss() comes first so the sheet closes before the host reacts. The callback
                // still runs because onSelectLoginClick is held in a field.
                dismiss();
                onSelectLoginClick.onFacebook();
            });
        }
        if (loginVk != null) {
            loginVk.setOnClickListener(v -> {
                dismiss();
                onSelectLoginClick.onVk();
            });
        }
        loginOk.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onOk();
        });
        loginYa.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onYandex();
        });

        return root;
    }

    public interface OnSelectLoginClick {
        void onFacebook();

        void onOk();

        void onVk();

        void onYandex();
    }
}
