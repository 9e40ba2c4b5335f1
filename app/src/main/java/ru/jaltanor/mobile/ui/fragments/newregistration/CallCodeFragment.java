/*
 * Runs a screen where the user types a four-digit code delivered by a phone call, as part of
 * password recovery by phone. The phone number comes from the fragment arguments. onViewCreated
 * wires the buttons and starts a 60-second countdown that keeps the recall link disabled until it
 * reaches zero. Recalling sends recoverLoginRaw and restarts the countdown, while submitting sends
 * checkSmsRaw and opens the password recovery screen when the response carries data. A captcha
 * server error opens a captcha dialog, and the request code it hands back decides which of the two
 * requests is re-sent with the captcha; the support dialog leads either to an email draft or to
 * the email login screen.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthRecoverLoginResponse;
import ru.jaltanor.mobile.api.response.AuthRecoverSmsResponse;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.ConfirmationDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryType;
import ru.jaltanor.mobile.ui.widgets.pinview.PinView;
import ru.jaltanor.mobile.utils.IntentUtils;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class CallCodeFragment extends NewRegistrationBaseFragment implements
        CaptchaDialogFragment.DialogListener,
        ConfirmationDialogFragment.OnConfirmationButtonsClick {

    /**
     * Key under which newInstance stores the phone number and onCreateView reads it back.
     */
    private static String EXTRA_NUMBER = "extra_number";

    /**
     * Request codes given to CaptchaDialogFragment; onCaptchaEntered compares against them to
     * choose between re-sending callAgain and checkCode.
     */
    private final int REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN = 2001;
    private final int REQUEST_CODE_CAPTCHA_CHECK_SMS = 2002;

    /**
     * Passing the number through arguments rather than a field means it is restored when the
     * system recreates the fragment.
     */
    public static CallCodeFragment newInstance(@NonNull String number) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NUMBER, number);
        CallCodeFragment fragment = new CallCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Countdown length and tick interval in seconds; startTimer converts both to milliseconds for
     * CountDownTimer.
     */
    private final long timerDelaySec = 60;
    private final long timerTickSec = 1;

    /**
     * Null whenever no countdown is running; startTimer always calls stopTimer first, so at most
     * one timer is alive at a time.
     */
    @Nullable
    private CountDownTimer countDownTimer;

    private ImageView back;
    private PinView pinView;
    private TextView tvText;
    private Button btnNext;
    private TextView tvRecall;
    private TextView tvSupport;
    private TextView tvError;
    /**
     * Stays null if the fragment has no arguments; otherwise it is shown in the text and sent as
     * userLogin or userPhone.
     */
    private String number = null;

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_call_code, container, false);

        if (getArguments() != null) {
            number = getArguments().getString(EXTRA_NUMBER, null);
        }

        back = rootView.findViewById(R.id.back);
        pinView = rootView.findViewById(R.id.pinView);
        tvText = rootView.findViewById(R.id.tvCallText);
        btnNext = rootView.findViewById(R.id.btnNext);
        tvRecall = rootView.findViewById(R.id.tvRecall);
        tvSupport = rootView.findViewById(R.id.tvSupport);
        tvError = rootView.findViewById(R.id.tvError);

        // The number is formatted with the RU region before it is inserted into the explanatory
        // text.
        tvText.setText(getString(R.string.call_code_text, PhoneNumberUtils.formatNumber(number, "RU")));
        // The analytics event fires on every view creation, including recreation after a
        // configuration change.
        Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Phone: Call", "Sent");

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The code field gets focus and the keyboard opens as soon as the view exists.
        showKeyBoardAndFocus(pinView);

        back.setOnClickListener(view1 -> getRegistrationActivity().onBackPressed());
        // Every action first hides any inline error left by a previous attempt.
        tvRecall.setOnClickListener(v -> {
            hideError();
            callAgain();
        });
        btnNext.setOnClickListener(v -> {
            hideError();
            checkCode();
        });
        tvSupport.setOnClickListener(v -> {
            hideError();
            onSupportClick();
        });

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button is enabled only at exactly four characters; any edit also clears
                // the inline wrong-code error.
                boolean isEnabled = s.length() == 4;
                btnNext.setEnabled(isEnabled);
                hideError();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The countdown restarts with each new view, so the recall link is disabled for the first
        // 60 seconds after the screen appears.
        startTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops later ticks from updating views that no longer belong to a live
        // view hierarchy.
        stopTimer();
    }

    @Override
    public void onCaptchaEntered(String captchaCode, Integer requestCode) {
        // Request codes other than the two known ones are ignored.
        if (requestCode == REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN) {
            callAgain(captchaCode);
        } else if (requestCode == REQUEST_CODE_CAPTCHA_CHECK_SMS) {
            checkCode(captchaCode);
        }
    }

    /**
     * Skips the update when the fragment is detached. Zero re-enables the link at full opacity
     * with its plain label; any other value disables it at half opacity and shows the remaining
     * seconds.
     */
    private void updateReCallButton(int downLeftSec) {
        if (isAdded() && getRegistrationActivity() != null) {
            if (downLeftSec == 0) {
                tvRecall.setEnabled(true);
                tvRecall.setAlpha(1f);
                tvRecall.setText(R.string.call_code_button_recall);
            } else {
                tvRecall.setEnabled(false);
                tvRecall.setAlpha(0.5f);
                tvRecall.setText(getString(R.string.call_code_button_recall_timer, downLeftSec));
            }
        }
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startTimer() {
        stopTimer();
        countDownTimer = new CountDownTimer(
                TimeUnit.SECONDS.toMillis(timerDelaySec),
                TimeUnit.SECONDS.toMillis(timerTickSec)
        ) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Conversion truncates, so 59,400 ms left is shown as 59 seconds.
                int downLeftSec = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                updateReCallButton(downLeftSec);
            }

            @Override
            public void onFinish() {
                // onFinish passes 0, which puts the recall link back into its enabled state.
                updateReCallButton(0);
            }
        };
        countDownTimer.start();
    }

    private void callAgain() {
        callAgain(null);
    }

    /**
     * Asks the server to place a new call to the number. captchaCode is null on the first try and
     * set only when onCaptchaEntered retries after a captcha error.
     */
    private void callAgain(@Nullable String captchaCode) {
        showLoading();
        // trackId is read from persistent preferences on each request, so it must already be
        // stored by an earlier registration step.
        Map<String, String> params = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userLogin", number);
        }};

        if (captchaCode != null) {
            params.put("captchaCode", captchaCode);
        }
        Call<ResponseBody> call = Fotostrana.getClient().recoverLoginRaw(params);
        call.enqueue(new AuthRegRawCallback<AuthRecoverLoginResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthRecoverLoginResponse body) {
                // Each callback returns early if the fragment is no longer added, so no views are
                // touched after it leaves its activity.
                if (!isAdded()) return;
                hideLoading();
                // A new call means a new code, so the old entry is cleared and the countdown
                // restarts.
                pinView.setText("");
                startTimer();
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                hideLoading();
                showStyledToastError(R.string.call_code_request_error);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, @NonNull AuthRegError error) {
                if (!isAdded()) return;
                hideLoading();
                // A captcha error opens the dialog with the recover request code. Unavailable
                // phone recovery shows a toast and then the support dialog. Any other error only
                // shows its own text.
                if (error instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment dialog = CaptchaDialogFragment.newInstance(REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN);
                    dialog.show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Recover login from call");
                } else if (error instanceof AuthRegError.PhoneRecoveryUnavailable) {
                    showStyledToastError(error.getTextRes());
                    onSupportClick();
                } else {
                    showStyledToastError(error.getTextRes());
                }
            }
        });
    }

    private void checkCode() {
        checkCode(null);
    }

    /**
     * Checks the entered code, sent as userCode together with the number as userPhone; the captcha
     * handling mirrors callAgain.
     */
    private void checkCode(@Nullable String captchaCode) {
        showLoading();
        Map<String, String> params = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userPhone", number);
            put("userCode", pinView.getText().toString());
        }};

        if (captchaCode != null) {
            params.put("captchaCode", captchaCode);
        }
        Call<ResponseBody> call = Fotostrana.getClient().checkSmsRaw(params);
        call.enqueue(new AuthRegRawCallback<AuthRecoverSmsResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthRecoverSmsResponse body) {
                if (!isAdded()) return;
                hideLoading();
                // Non-null data supplies the user hash and id passed to openPassRecovery; a
                // success response without data is treated as a wrong code.
                if (body.getData() != null) {
                    AuthRecoverSmsResponse.AuthRecoverSmsData data = body.getData();
                    Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Phone: Call", "Success Enter");
                    getRegistrationActivity().openPassRecovery(number, data.getUserHash(), String.valueOf(data.getUserId()), PassRecoveryType.AuthForgotPassPhone, true);
                } else {
                    showStyledToastError(R.string.call_code_error);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                hideLoading();
                // Network failures here use a general network message, unlike callAgain, which
                // shows its own request-error text.
                showStyledToastError(R.string.network_error);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, @NonNull AuthRegError error) {
                if (!isAdded()) return;
                hideLoading();
                if (error instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment dialog = CaptchaDialogFragment.newInstance(REQUEST_CODE_CAPTCHA_CHECK_SMS);
                    dialog.show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Check call code");
                } else if (error instanceof AuthRegError.WrongSmsCode ||
                        error instanceof AuthRegError.WrongFlashCallCode) {
                    showError(getString(R.string.call_code_error));
                } else {
                    showStyledToastError(error.getTextRes());
                }
            }
        });
    }

    /**
     * Inline error shown under the code field; the text watcher and each button press hide it
     * again.
     */
    private void showError(String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    private void hideError() {
        tvError.setVisibility(View.GONE);
    }

    /**
     * Offers support when the call route fails, either from the support link or after
     * PhoneRecoveryUnavailable; its two buttons lead to onChange and onConfirm.
     */
    private void onSupportClick() {
        ConfirmationDialogFragment fragment = ConfirmationDialogFragment.newInstance(
                getString(R.string.call_code_dialog_email_support_title),
                getString(R.string.call_code_dialog_email_support_text),
                getString(R.string.call_code_dialog_email_support_button_support),
                getString(R.string.call_code_dialog_email_support_button_email),
                false,
                1515
        );
        fragment.show(getChildFragmentManager(), "errorDialog");
    }

    @Override
    public void onChange(int i) {
        if (getActivity() != null) {
            String subject = getString(R.string.call_code_support_email_subject);
            String body = getString(R.string.call_code_support_email_text, getString(R.string.app_name), "3.1.1403-rustore", number);
            IntentUtils.INSTANCE.sendEmail(getActivity(), "support@service.example", subject, body);
        }
    }

    @Override
    public void onConfirm(int requestCode) {
        getRegistrationActivity().openNewLoginMail(true);
    }
}
