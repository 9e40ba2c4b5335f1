/*
 * Asks the server to recover an account from an e-mail address the user types, and shows a captcha
 * when the server demands one. A text watcher enables the next button only for input that matches
 * the e-mail pattern. Pressing the button sends the request without a code, and a captcha answer
 * from onCaptchaEntered resends the same request with that code. The reply picks the next step: a
 * password-feedback screen when an e-mail was sent, an SMS-code screen when an SMS was sent,
 * otherwise an error toast. Each callback returns early once the fragment is detached.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthRecoverLoginResponse;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class NewRegistrationChangeEmailFragment extends NewRegistrationBaseFragment implements CaptchaDialogFragment.DialogListener {

    /**
     * Kept as a field because recoverLogin reads the current address whenever a request is built,
     * including on a captcha retry.
     */
    private EditText etMail;

    public static NewRegistrationChangeEmailFragment newInstance() {
        return new NewRegistrationChangeEmailFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set while the
        // base class's attach logic runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_mail_new, container, false);

        etMail = view.findViewById(R.id.editTextTextEmailAddress);
        Button btnNext = view.findViewById(R.id.btnNext);
        TextInputLayout tilMail = view.findViewById(R.id.tilMail);

        ImageButton back = view.findViewById(R.id.ibBack);
        back.setOnClickListener(v -> getRegistrationActivity().onBackPressed());

        etMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mail = s.toString();
                boolean isValid = Patterns.EMAIL_ADDRESS.matcher(mail).matches() && !mail.isEmpty();
                btnNext.setEnabled(isValid);
                if (isValid) {
                    tilMail.setError(null);
                } else {
                    tilMail.setError(getString(R.string.new_registration_change_email_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnNext.setOnClickListener(v ->{
            recoverLogin();
        });

        return view;
    }

    private void recoverLogin() {
        recoverLogin(null);
    }

    /**
     * code is the captcha answer; it is null on the first attempt, and captchaCode is then left
     * out of the request.
     */
    private void recoverLogin(String code) {

        // Returns before showLoading when detached, so no loading indicator is left showing on a
        // removed fragment.
        if (!isAdded()) {
            return;
        }
        showLoading();

        // Captured once, so the callbacks pass the same address to the next screen even if the
        // field is edited while the request is in flight.
        final String data = etMail.getText().toString();

        Map<String, String> requestParams = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userLogin", data);
        }};

        if (code != null){
            requestParams.put("captchaCode", code);
        }

        Call<ResponseBody> call = Fotostrana.getClient().recoverLoginRaw(requestParams);
        call.enqueue(new AuthRegRawCallback<AuthRecoverLoginResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthRecoverLoginResponse data1) {
                // Checked before touching views or the activity, because the reply can arrive
                // after the fragment has been removed.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // The e-mail flag is tested first, so when both the e-mail and SMS flags are true
                // the password-feedback screen opens.
                if (data1.getData() != null){
                    if (data1.getData().getEmailSent()) {
                        getRegistrationActivity().openPassFeedback(data);
                    } else if (data1.getData().getSmsSent()) {
                        getRegistrationActivity().openSmsCode(data);
                    } else {
                        showStyledToastError(R.string.new_login_pass_mail_pass_error);
                    }
                } else {
                    showStyledToastError(R.string.new_login_pass_unknown_error);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showStyledToastError(R.string.new_login_pass_mail_pass_error);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError error) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();

                // A captcha error opens the dialog, and its answer comes back through
                // onCaptchaEntered to resend the request; any other server error shows that
                // error's own message text.
                if (error instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment.newInstance().show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Recover check login");
                } else {
                    showStyledToastError(error.getTextRes());
                }
            }
        });
    }

    @Override
    public void onCaptchaEntered(String captcha, Integer dialogId) {
        recoverLogin(captcha);
    }
}
