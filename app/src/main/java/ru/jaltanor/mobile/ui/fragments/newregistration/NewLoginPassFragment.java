/*
 * Signs a user in by password for the login (digits-only phone or email) passed in through the
 * fragment arguments, and offers recovery of access for that same login. The Next button posts the
 * login and password to the auth endpoint, and a successful response's token and user id go to the
 * login manager before the main screen opens. The forgot link posts the login to the recovery
 * endpoint and, depending on which channel the server reports, opens the email, SMS or call code
 * screen. When either request answers with a captcha error, a captcha dialog is shown with a
 * request code, and onCaptchaEntered uses that code to repeat the matching request with the answer
 * attached.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthLoginResponse;
import ru.jaltanor.mobile.api.response.AuthRecoverLoginResponse;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.IntentUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficOverflowStorage;

public class NewLoginPassFragment extends NewRegistrationBaseFragment
        implements CaptchaDialogFragment.DialogListener, ConfirmationDialogFragment.OnConfirmationButtonsClick {

    private static String EXTRA_EMAIL_NUMBER = "extra_email_number";
    /**
     * Request codes handed to the captcha dialog and echoed back in onCaptchaEntered; they must
     * differ, since the code alone decides whether login or recovery is retried.
     */
    private int REQUEST_CODE_CAPTCHA_LOGIN = 11001;
    private int REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN = 11002;

    private ImageView back;
    private TextView mail;
    private TextView forgot;
    private TextInputLayout tilPass;
    private EditText etPass;
    private Button btnNext;

    /**
     * Read from the arguments in onCreateView and used as userLogin in both requests and as the
     * argument to the recovery screens; stays null when no arguments were set.
     */
    private String emailNumber = null;

    @Inject
    FsAdManager adManager;
    @Inject
    CookieWrapperManager cookieWrapperManager;
    @Inject
    LoginManager loginManager;

    /**
     * Stores the login in the arguments bundle so it survives fragment re-creation; onCreateView
     * reads it back under the same key.
     */
    public static NewLoginPassFragment newInstance(final String emailNumber) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL_NUMBER, emailNumber);
        final NewLoginPassFragment fragment = new NewLoginPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on each creation, before the view exists and so before any login or recovery
        // request can be started from its buttons.
        cookieWrapperManager.clearCookies();
    }

    @Override
    public void onAttach(final Context context) {
        // Injection happens before super.onAttach so the managers are set by the time onCreate
        // uses cookieWrapperManager.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_login_pass_new, container, false);
        final Bundle arguments = getArguments();
        if (arguments != null)
            emailNumber = arguments.getString(EXTRA_EMAIL_NUMBER, null);

        back = v.findViewById(R.id.back);
        mail = v.findViewById(R.id.mail);
        forgot = v.findViewById(R.id.forgot);
        tilPass = v.findViewById(R.id.tilPass);
        etPass = v.findViewById(R.id.etPass);
        btnNext = v.findViewById(R.id.btnNext);
        mail.setText(emailNumber);

        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        back.setOnClickListener(v -> getRegistrationActivity().onBackPressed());
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Re-evaluated on every edit: Next is enabled only while the password field is
                // non-empty.
                btnNext.setEnabled(s.toString().length() > 0);
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        forgot.setOnClickListener(v -> recoverLogin());
        btnNext.setOnClickListener(v -> login());
    }

    private void login() {
        login(null);
    }

    /**
     * captchaCode is null on the first attempt and holds the user's answer when called from
     * onCaptchaEntered; all other parameters are rebuilt each time, so a retry sends whatever
     * password is in the field at that moment.
     */
    private void login(final @Nullable String captchaCode) {
        if (!isAdded())
            return;
        showLoading();

        final String subEvent;
        // The whole login must be digits for the Phone sub-event: "12345" counts as Phone, while
        // "12+34" or an email counts as Email. The same sub-event is reused for the Success event.
        if (emailNumber.matches("[0-9]+")) {
            subEvent = "Phone";
        } else {
            subEvent = "Email";
        }

        Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", subEvent, "Attempt");

        // The anonymous HashMap subclass fills itself in its initializer, reading emailNumber and
        // the password at construction time; trackId comes from persistent preferences.
        final Map<String, String> params = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("responseType", "token");
            put("userLogin", emailNumber);
            put("userPassword", etPass.getText().toString());
        }};
        if (captchaCode != null)
            params.put("captchaCode", captchaCode);

        // The overflow flag is added only when a traffic source has been stored.
        if (!TextUtils.isEmpty(TrafficOverflowStorage.getSource()))
            params.put("fsTrafficOverflow", "true");

        Fotostrana.getClient().authLoginRaw(params).enqueue(new AuthRegRawCallback<AuthLoginResponse>() {
            @Override
            public void onSuccess(final Call<ResponseBody> call, final Response<ResponseBody> response, final AuthLoginResponse body) {
                // Each callback first checks isAdded because the response can arrive after the
                // user has left this screen; a detached fragment gets no toast, dialog or
                // navigation.
                if (!isAdded())
                    return;
                hideLoading();

                Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", subEvent, "Success");

                // A successful response without a data section is still reported as a login
                // failure; with data, the numeric user id is turned into a string for saveToken.
                final AuthLoginResponse.AuthLoginData data = body.getData();
                if (data != null)
                    saveToken(data.getAccessToken(), String.valueOf(data.getUserId()));
                else
                    showStyledToastError(R.string.new_login_pass_login_error);
            }

            @Override
            public void onError(final Call<ResponseBody> call, final Throwable t) {
                if (!isAdded())
                    return;
                hideLoading();
                showStyledToastError(R.string.new_login_pass_login_error);
            }

            @Override
            public void onServerError(final Call<ResponseBody> call, final Response<ResponseBody> response, final AuthRegError error) {
                if (!isAdded())
                    return;
                hideLoading();
                // A captcha error opens the captcha dialog in the child fragment manager, which
                // brings the answer back to onCaptchaEntered with REQUEST_CODE_CAPTCHA_LOGIN; any
                // other server error shows that error's own text resource.
                if (error instanceof AuthRegError.Captcha) {
                    final CaptchaDialogFragment captchaDialog = CaptchaDialogFragment.newInstance(REQUEST_CODE_CAPTCHA_LOGIN);
                    captchaDialog.show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "LoginPass auth");
                } else {
                    showStyledToastError(error.getTextRes());
                }
            }
        });
    }

    private void recoverLogin() {
        recoverLogin(null);
    }

    /**
     * Same client id and track id as login(), but only the login is sent, plus the captcha answer
     * on a retry.
     */
    private void recoverLogin(final @Nullable String captcha) {
        if (!isAdded())
            return;
        showLoading();

        final Map<String, String> params = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userLogin", emailNumber);
        }};
        if (captcha != null)
            params.put("captchaCode", captcha);

        Fotostrana.getClient().recoverLoginRaw(params).enqueue(new AuthRegRawCallback<AuthRecoverLoginResponse>() {
            @Override
            public void onSuccess(final Call<ResponseBody> call, final Response<ResponseBody> response, final AuthRecoverLoginResponse body) {
                if (!isAdded())
                    return;
                hideLoading();

                if (body.getData() != null) {
                    final AuthRecoverLoginResponse.AuthRecoverLoginData data = body.getData();
                    // The flags are tested in the order email, SMS, call, and the first true one
                    // picks the next screen; if none is set an error toast is shown and the user
                    // stays here.
                    if (data.getEmailSent()) {
                        // переходим на фрагмент введения кода из письма
                        getRegistrationActivity().openPassFeedback(emailNumber);
                    } else if (data.getSmsSent()) {
                        // открываем фрагмент введения кода из звОнка и sms
                        getRegistrationActivity().openSmsCode(emailNumber);
                    } else if (data.getCallSent()) {
                        // открываем фрагмент введения кода из звОнка и sms
                        getRegistrationActivity().openCallCode(emailNumber);
                    } else {
                        showStyledToastError(R.string.new_login_pass_mail_pass_error);
                    }
                } else {
                    showStyledToastError(R.string.new_login_pass_unknown_error);
                }
            }

            @Override
            public void onError(final Call<ResponseBody> call, final Throwable t) {
                if (!isAdded())
                    return;
                hideLoading();
                showStyledToastError(R.string.new_login_pass_mail_pass_error);
            }

            @Override
            public void onServerError(final Call<ResponseBody> call, final Response<ResponseBody> response, final AuthRegError error) {
                if (!isAdded())
                    return;
                hideLoading();
                if (error instanceof AuthRegError.Captcha) {
                    final CaptchaDialogFragment captchaDialog = CaptchaDialogFragment.newInstance(REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN);
                    captchaDialog.show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Recover login");
                } else if (error instanceof AuthRegError.PhoneRecoveryUnavailable) {
                    showStyledToastError(error.getTextRes());
                    showDialogUnavailableCall();
                } else {
                    showStyledToastError(error.getTextRes());
                }
            }
        });
    }


    /**
     * The login manager receives the token and id with false as the third argument, and the main
     * screen is opened only after signup returns.
     */
    private void saveToken(final String authToken, final String id) {
        loginManager.signup(authToken, id, false);

        openMainScreenCheckProfile();
    }

    @Override
    public void onCaptchaEntered(final String code, final Integer requestCode) {
        if (requestCode == REQUEST_CODE_CAPTCHA_LOGIN)
            login(code);

        else if (requestCode == REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN)
            recoverLogin(code);
    }

    private void showDialogUnavailableCall() {
        final ConfirmationDialogFragment newDialog = ConfirmationDialogFragment.newInstance(
                getString(R.string.call_code_dialog_email_support_title),
                getString(R.string.call_code_dialog_email_support_text),
                getString(R.string.call_code_dialog_email_support_button_support),
                getString(R.string.call_code_dialog_email_support_button_email),
                false,
                1515
        );
        newDialog.show(getChildFragmentManager(), "errorDialog");
    }

    @Override
    public void onChange(final int requestCode) {
        // The email intent needs an activity, so nothing happens once the fragment has no host.
        if (getActivity() == null)
            return;
        final String subject = getString(R.string.call_code_support_email_subject);
        // The body is filled from the app name, a fixed build label and the login being recovered.
        final String text = getString(R.string.call_code_support_email_text,
                getString(R.string.app_name), "3.1.1403-rustore", emailNumber);
        IntentUtils.INSTANCE.sendEmail(getActivity(), "support@app.example", subject, text);
    }

    @Override
    public void onConfirm(final int requestCode) {
        getRegistrationActivity().onReglessBackClick();
    }
}
