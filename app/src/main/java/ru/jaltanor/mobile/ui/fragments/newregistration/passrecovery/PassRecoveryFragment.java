/*
 * Lets a user set a new password after a recovery or email-link flow. newInstance packs the user
 * id, hash, shown email or number and a PassRecoveryType into arguments, which onCreateView reads
 * before logging an opening event and warning if a different account is signed in. Each edit runs
 * validatePassword, which enables the button. The button, or a confirmed dialog, calls
 * changePasswordSms, which sends the hash and new password; on success, unless ignoreAuth is set,
 * it saves the returned token and opens the main screen. A captcha error shows a dialog, and when
 * it is answered the request is sent again with the flag kept in lastIgnoreAuth.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthChangePassSmsResponse;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.LayoutTools;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class PassRecoveryFragment extends NewRegistrationBaseFragment implements ConfirmationDialogFragment.OnConfirmationButtonsClick, CaptchaDialogFragment.DialogListener {

    /**
     * Request codes passed into ConfirmationDialogFragment so that onConfirm and onChange can tell
     * which dialog answered: AUTH is asked on the button press, ATTENTION when the screen opens.
     */
    private static final int AUTH_REQUEST_CODE = 354;
    private static final int ATTENTION_REQUEST_CODE = 490;

    /**
     * Bundle keys written by newInstance and read back in onCreateView, so both sides must use the
     * same names.
     */
    private static String EXTRA_EMAIL_NUMBER = "extra_email_number";
    private static String EXTRA_HASH = "extra_hash";
    private static String EXTRA_TYPE = "extra_type";
    private static String EXTRA_USER_ID = "extra_user_id";

    private TextView mail;
    private TextInputLayout tilPass;
    private EditText etPass;
    private Button btnNext;
    private TextView passError;
    private FrameLayout passErrorInfo;

    private String emailNumber = null;
    private String hash = null;
    private String userId = null;

    private PassRecoveryType type;
    /**
     * ignoreAuth of the most recent changePasswordSms call, so that a retry after a captcha keeps
     * the same sign-in choice.
     */
    private boolean lastIgnoreAuth;

    @Inject
    LoginManager loginManager;

    /**
     * Arguments sit in a Bundle so they survive the fragment being recreated, and type is stored
     * as Serializable. A null emailNumber is allowed and hides the email line.
     */
    public static PassRecoveryFragment newInstance(String emailNumber, String hash, String userId, PassRecoveryType type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL_NUMBER, emailNumber);
        args.putString(EXTRA_HASH, hash);
        args.putString(EXTRA_USER_ID, userId);
        args.putSerializable(EXTRA_TYPE, type);
        PassRecoveryFragment fragment = new PassRecoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Fills loginManager and the base class fields from the app's Dagger component before
        // super.onAttach runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_recovery, container, false);

        // The arguments are expected from newInstance, because the switch below needs a non-null
        // type.
        if (getArguments() != null) {
            emailNumber = getArguments().getString(EXTRA_EMAIL_NUMBER, null);
            hash = getArguments().getString(EXTRA_HASH, null);
            userId = getArguments().getString(EXTRA_USER_ID, null);
            type = (PassRecoveryType) getArguments().getSerializable(EXTRA_TYPE);
        }

        // Only three types log an opening event; AuthForgotPassPhone logs nothing here.
        switch (type) {
            case AuthForgotPassEmail:
                Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Email", "Returned in app");
                break;
            case LogoutCompleteReg:
                Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Email", "Confirmed");
                break;
            case LogoutChangePass:
                Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Change pass", "Returned in app");
                break;
        }

        mail = view.findViewById(R.id.mail);
        tilPass = view.findViewById(R.id.tilPass);
        etPass = view.findViewById(R.id.etPass);
        btnNext = view.findViewById(R.id.btnNext);
        passError = view.findViewById(R.id.passError);
        passErrorInfo = view.findViewById(R.id.passErrorInfo);

        // setText still runs when emailNumber is null, but the view is already hidden.
        if (emailNumber == null)
            mail.setVisibility(View.GONE);
        mail.setText(emailNumber);

        // If another account is signed in, the user is warned as soon as the screen opens.
        // Confirming with a valid password entered changes the password but skips sign-in
        // (ignoreAuth = true). The other button closes the whole task.
        if (FsOapiSession.getInstance().getUserId() != null && !FsOapiSession.getInstance().getUserId().equals(userId))
            showConfirmDialog(getString(R.string.pass_change_dialog_title), getString(R.string.pass_change_dialog_message_attention), getString(R.string.pass_change_dialog_no), getString(R.string.pass_change_dialog_yes), true, ATTENTION_REQUEST_CODE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button follows validity on every edit, so a button-triggered request always
                // carries a password that passed validatePassword.
                boolean valid = validatePassword(editable);
                btnNext.setEnabled(valid);
            }
        });

        // If another account is signed in, the AUTH dialog asks first, and confirming it sends
        // with ignoreAuth false, which signs in as this user. Otherwise the request is sent
        // straight away.
        btnNext.setOnClickListener(view1 -> {
            if (FsOapiSession.getInstance().getUserId() != null && !FsOapiSession.getInstance().getUserId().equals(userId))
                showConfirmDialog(getString(R.string.pass_change_dialog_title), getString(R.string.pass_change_dialog_message_auth), getString(R.string.pass_change_dialog_no), getString(R.string.pass_change_dialog_yes), true, AUTH_REQUEST_CODE);
            else
                changePasswordSms(false);
        });

        // Toggles the detail panel by its current visibility: it opens when hidden and closes when
        // shown.
        passError.setOnClickListener(view1 -> {
            openError(passErrorInfo.getVisibility() == View.GONE);
        });
    }

    private void showError(boolean isShow) {
        if (isShow) {
            passError.setVisibility(View.VISIBLE);
        } else {
            passError.setVisibility(View.GONE);
        }
    }

    /**
     * Opening shows the panel, gives the label 14dp horizontal and 8dp vertical padding converted
     * by LayoutTools, and marks it selected. Closing reverses all three.
     */
    private void openError(boolean open) {
        if (open) {
            passErrorInfo.setVisibility(View.VISIBLE);
            final int lPadding = LayoutTools.convertDpToPixel(14.0f);
            final int hPadding = LayoutTools.convertDpToPixel(8.0f);
            passError.setPadding(lPadding, hPadding, lPadding, hPadding);
            passError.setSelected(true);
        } else {
            passErrorInfo.setVisibility(View.GONE);
            passError.setPadding(0, 0, 0, 0);
            passError.setSelected(false);
        }
    }

    // 6-20 printable ASCII characters, not made of digits only
    private boolean validatePassword(Editable editable) {
        String pass = editable.toString();
        // For example, "abc123" passes both patterns. "123456" fails the second, which rejects
        // digits only. "abc 12" fails the first because a space is 0x20, below the range. "abcde"
        // is too short.
        return pass.matches("^[\\x21-\\x7E]{6,20}$") && pass.matches("(?!^\\d+$)^.+") && !pass.isEmpty();
    }

    /**
     * The password is read from the field at call time, so a captcha retry sends whatever the
     * field holds then. trackId comes from the persistent SharedPrefs.
     */
    private void changePasswordSms(boolean ignoreAuth) {
        lastIgnoreAuth = ignoreAuth;
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("responseType", "token");

            put("userId", userId);
            put("userHash", hash);
            put("userPassword", etPass.getText().toString());
        }};
        // Every callback returns early once the fragment is no longer added, so no view or child
        // fragment manager is touched after it detaches.
        Fotostrana.getClient().changePasswordSmsRaw(params, ignoreAuth).enqueue(new AuthRegRawCallback<AuthChangePassSmsResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthChangePassSmsResponse authChangePassSmsResponse) {
                if (!isAdded())
                    return;
                hideLoading();

                // A response without data counts as failure and shows the same toast and error
                // label as a network error.
                if (authChangePassSmsResponse.getData() != null) {
                    switch (type) {
                        case AuthForgotPassEmail:
                            Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Email", "Pass created. User authorized");
                            break;
                        case AuthForgotPassPhone:
                            Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Phone", "Pass created. User authorized");
                            break;
                        case LogoutChangePass:
                            Fotostrana.getStatManager().metricaEventWithSubEvent("Logout email link", "Change pass", "Changed pass");
                            break;
                    }

                    // With ignoreAuth the password is changed, but no token is saved and no
                    // navigation happens, so the screen stays open.
                    if (!ignoreAuth) {
                        AuthChangePassSmsResponse.AuthChangePassSmsData data = authChangePassSmsResponse.getData();
                        // String.valueOf turns a null userId into the text "null".
                        saveToken(data.getAccessToken(), String.valueOf(userId));
                    }
                } else {
                    showStyledToastError(R.string.new_login_pass_login_error);
                    showError(true);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded())
                    return;
                hideLoading();

                showStyledToastError(R.string.new_login_pass_login_error);
                showError(true);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError error) {
                if (!isAdded())
                    return;
                hideLoading();

                // A captcha error opens the captcha dialog, whose onCaptchaEntered callback
                // repeats the request. Any other error shows its own text resource.
                if (error instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment captchaDialog = CaptchaDialogFragment.newInstance();
                    captchaDialog.show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Change password");
                } else {
                    showStyledToastError(error.getTextRes());
                    showError(true);
                }
            }
        });
    }

    /**
     * Signs in with the new token through LoginManager, then shows the confirmation toast and
     * moves on to the main screen.
     */
    private void saveToken(String accessToken, String userId) {
        loginManager.signup(accessToken, userId, false);
        endChangePass();
    }

    private void endChangePass() {
        showToastChangePass();
        openMainScreenCheckProfile();
    }

    /**
     * Returns early when detached, because the toast needs the activity as its context. The custom
     * layout is stretched across the top of the screen.
     */
    private void showToastChangePass() {
        if (getActivity() == null)
            return;

        View view = getLayoutInflater().inflate(R.layout.toast_reg_change_pass, null);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Shown under the tag "confirmation". The answer comes back through onConfirm or onChange with
     * the given requestCode.
     */
    public void showConfirmDialog(String title, String subtitle, String no, String yes, boolean cancelable, int requestCode) {
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(title, subtitle, no, yes, cancelable, requestCode);
        dialog.show(getChildFragmentManager(), "confirmation");
    }

    @Override
    public void onConfirm(int requestCode) {
        switch (requestCode) {
            case AUTH_REQUEST_CODE:
                changePasswordSms(false);
                break;
            case ATTENTION_REQUEST_CODE:
                // Confirming the opening warning only sends when the field already holds a valid
                // password, so with an empty field the dialog just closes and the user stays here.
                if (validatePassword(etPass.getText()))
                    changePasswordSms(true);
                break;
        }
    }

    @Override
    public void onChange(int requestCode) {
        switch (requestCode) {
            case ATTENTION_REQUEST_CODE:
                getRegistrationActivity().finishAffinity();
                break;
        }
    }

    @Override
    public void onCaptchaEntered(String text, Integer requestCode) {
        // Repeats the last request with the same ignoreAuth flag.
        changePasswordSms(lastIgnoreAuth);
    }
}
