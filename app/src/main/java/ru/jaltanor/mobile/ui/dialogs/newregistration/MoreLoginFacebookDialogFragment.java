/*
 * Bottom sheet offering seven login choices, plus a back button that only closes it. onAttach
 * finds the host, trying the activity before the parent fragment, and fails with a
 * ClassCastException when neither implements this class's own OnSelectLoginClick. That interface
 * is separate from the one of the same name in MoreLoginDialogFragment. onCreate injects
 * dependencies and sets the style before the dialog is built. onCreateView binds each item to
 * dismiss the sheet and then call one callback.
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
import ru.jaltanor.mobile.ui.widgets.GoogleHuaweiDialogButton;
import ru.jaltanor.mobile.ui.widgets.MoreLoginItemView;

public class MoreLoginFacebookDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set once in onAttach and never cleared here, so every click lambda reads the same host
     * reference.
     */
    private OnSelectLoginClick onSelectLoginClick;

    private ImageButton ibBack;
    private GoogleHuaweiDialogButton loginGoogle;
    private MoreLoginItemView loginVk;
    private MoreLoginItemView loginMailru;
    private MoreLoginItemView loginOk;
    private MoreLoginItemView loginYa;
    private MoreLoginItemView loginEmailPhone;
    private MoreLoginItemView loginMainScreen;

    public static MoreLoginFacebookDialogFragment newInstance() {
        return new MoreLoginFacebookDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Called in onCreate because the style has to be set before the base class creates the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.DialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_more_login_fb, container, false);

        ibBack = root.findViewById(R.id.ibBack);
        // loginGoogle is a GoogleHuaweiDialogButton while the other choices are MoreLoginItemView.
        // All eight lookups feed listeners without null checks, so dialog_more_login_fb must
        // define every id.
        loginGoogle = root.findViewById(R.id.loginGoogle);
        loginVk = root.findViewById(R.id.loginVk);
        loginMailru = root.findViewById(R.id.loginMailru);
        loginOk = root.findViewById(R.id.loginOk);
        loginYa = root.findViewById(R.id.loginYa);
        loginEmailPhone = root.findViewById(R.id.loginEmailPhone);
        loginMainScreen = root.findViewById(R.id.loginMainScreen);

        ibBack.setOnClickListener(v -> dismiss());
        loginGoogle.setOnClickListener(v -> {
            // Every handler follows the same pattern: close the sheet, then notify the host.
            // Adding a choice needs a view id, a listener here and a method in OnSelectLoginClick.
            dismiss();
            onSelectLoginClick.onGoogleHuaweiClick();
        });
        loginVk.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onVkClick();
        });
        loginMailru.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onMailRuClick();
        });
        loginOk.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onOkClick();
        });
        loginYa.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onYandexClick();
        });
        loginEmailPhone.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onEmailPhoneClick();
        });
        loginMainScreen.setOnClickListener(v -> {
            dismiss();
            onSelectLoginClick.onMainScreenClick();
        });

        return root;
    }

    /**
     * Each method matches one item wired in onCreateView, and a host must implement all seven even
     * if it ignores some.
     */
    public interface OnSelectLoginClick {
        void onGoogleHuaweiClick();

        void onVkClick();

        void onMailRuClick();

        void onOkClick();

        void onYandexClick();

        void onEmailPhoneClick();

        void onMainScreenClick();
    }
}
