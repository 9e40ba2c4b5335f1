/*
 * Handles the SMS-code step of password recovery by phone. The phone number comes from the
 * arguments and is shown, formatted, in the title. Next is enabled only when six characters are
 * entered. checkSms sends the number and code, and on success opens password recovery with the
 * returned user hash and id. A 60-second countdown keeps the resend link disabled; each resend
 * restarts the countdown and asks the server to send a new code. Either request may get a captcha
 * error, which opens CaptchaDialogFragment with a request code. onCaptchaEntered then repeats the
 * matching request with the captcha.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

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
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery.PassRecoveryType;
import ru.jaltanor.mobile.ui.widgets.pinview.PinView;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class SmsCodeFragment extends NewRegistrationBaseFragment implements CaptchaDialogFragment.DialogListener {

    /**
     * Each request code tags the captcha dialog with the request it came from, so onCaptchaEntered
     * knows which call to repeat.
     */
    private final int REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN = 2001;
    private final int REQUEST_CODE_CAPTCHA_CHECK_SMS = 2002;

    private static String EXTRA_NUMBER = "extra_number";

    private ImageView back;
    private PinView pinView;
    private TextView title;
    private TextView resend;
    private Button btnNext;

    /**
     * Stays null if the fragment has no arguments; it is sent as both userLogin and userPhone.
     */
    private String number = null;

    private Timer timer;
    /**
     * Seconds left before resend is allowed. Ticks decrement it on the UI thread, and the disabled
     * resend label shows its value.
     */
    private int timerCount = 60;

    public static SmsCodeFragment newInstance(String number) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NUMBER, number);

        SmsCodeFragment fragment = new SmsCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_code, container, false);

        // The number is re-read from the arguments each time the view is created.
        if(getArguments() != null) {
            number = getArguments().getString(EXTRA_NUMBER, null);
        }

        back = view.findViewById(R.id.back);
        pinView = view.findViewById(R.id.pinView);
        title = view.findViewById(R.id.title);
        resend = view.findViewById(R.id.resend);
        btnNext = view.findViewById(R.id.btnNext);

        title.setText(getString(R.string.sms_code_title, PhoneNumberUtils.formatNumber(number, "RU")));

        // This event fires on every view creation, marking that a code was sent.
        Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Phone", "Sent");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showKeyBoardAndFocus(pinView);

        back.setOnClickListener(v -> getRegistrationActivity().onBackPressed());
        resend.setOnClickListener(v -> sendSms());
        btnNext.setOnClickListener(v -> checkSms());

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly six characters enable Next; any other length disables it.
                btnNext.setEnabled(charSequence.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Starting the countdown when the view is created keeps resend disabled at first.
        startTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from touching the views after they are gone.
        stopTimer();
    }

    private void enableResend(boolean enable) {
        // Ticks posted from the timer can arrive after detach; this guard skips them.
        if(!isAdded()) return;

        resend.setEnabled(enable);
        if(enable) {
            resend.setTextColor(ContextCompat.getColor(getRegistrationActivity(), R.color.fs_blue));
            resend.setText(R.string.sms_code_resend);
        } else {
            resend.setTextColor(ContextCompat.getColor(getRegistrationActivity(), R.color.text_recommendations_list_header));
            Resources resources = getResources();
            // While disabled, the label shows the remaining seconds with a plural form chosen by
            // timerCount, for example 59 seconds after the first tick.
            resend.setText(getString(R.string.sms_code_resend_timer, resources.getQuantityString(R.plurals.recommendations_lock_seconds, timerCount, timerCount)));
        }
    }

    /**
     * Cancels, purges and clears the timer, so repeated calls do nothing and startTimer can create
     * a fresh one.
     */
    private void stopTimer() {
        if(timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void startTimer() {
        // Any running countdown is stopped first, so a resend never leaves two timers ticking.
        stopTimer();

        timerCount = 60;

        timer = new Timer();
        // The first tick runs at delay 0, so the count drops to 59 at once. Tick 60 brings it to
        // 0, which enables resend and stops the timer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getRegistrationActivity() != null) {
                    // The decrement and the view updates run on the UI thread, so timerCount is
                    // changed on only one thread.
                    getRegistrationActivity().runOnUiThread(() -> {
                        timerCount--;
                        enableResend(timerCount <= 0);
                        if(timerCount <= 0) {
                            stopTimer();
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private void sendSms() {
        sendSms(null);
    }

    private void sendSms(String captchaCode) {
        // The countdown restarts before the request, so resend stays disabled for 60 seconds
        // whatever the outcome.
        startTimer();

        Map<String, String> map = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userLogin", number);
        }};

        // captchaCode is added only when the call repeats after the captcha dialog.
        if (captchaCode != null) {
            map.put("captchaCode", captchaCode);
        }

        Fotostrana.getClient().recoverLoginRaw(map).enqueue(new AuthRegRawCallback<AuthRecoverLoginResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthRecoverLoginResponse data) {

            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if(!isAdded()) return;

                showStyledToastError(R.string.sms_code_error);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError e) {
                if(!isAdded()) return;

                // A captcha error opens the dialog tagged for this request; its answer comes back
                // through onCaptchaEntered to sendSms.
                if(e instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment.newInstance(Integer.valueOf(REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN))
                            .show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Recover login from sms code");
                } else {
                    showStyledToastError(e.getTextRes());
                }
            }
        });
    }

    private void checkSms() {
        checkSms(null);
    }

    private void checkSms(String captchaCode) {
        // Every callback path below hides this loading state again after its isAdded check.
        showLoading();

        Map<String, String> map = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("userPhone", number);
            // The code is read from the pin view when the call is made, so a captcha retry sends
            // whatever is entered at that moment.
            put("userCode", pinView.getText().toString());
        }};

        if(captchaCode != null) {
            map.put("captchaCode", captchaCode);
        }

        Fotostrana.getClient().checkSmsRaw(map).enqueue(new AuthRegRawCallback<AuthRecoverSmsResponse>() {

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, AuthRecoverSmsResponse data) {
                if(!isAdded()) return;

                hideLoading();

                // A reply without data means the code was not accepted, so a wrong-code message is
                // shown.
                if(data.getData() != null) {
                    AuthRecoverSmsResponse.AuthRecoverSmsData authRecoverSmsData = data.getData();
                    Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "Forgot pass Phone", "Success Enter");
                    // The numeric user id is passed as a string, along with the user hash and the
                    // phone-recovery type.
                    getRegistrationActivity().openPassRecovery(number, authRecoverSmsData.getUserHash(), String.valueOf(authRecoverSmsData.getUserId()), PassRecoveryType.AuthForgotPassPhone, true);
                } else {
                    showStyledToastError(R.string.sms_code_error_code);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if(!isAdded()) return;

                hideLoading();
                showStyledToastError(R.string.network_error);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError e) {
                if(!isAdded()) return;

                hideLoading();

                if(e instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment.newInstance(Integer.valueOf(REQUEST_CODE_CAPTCHA_CHECK_SMS))
                            .show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Check sms");
                } else {
                    showStyledToastError(e.getTextRes());
                }
            }
        });
    }

    @Override
    public void onCaptchaEntered(String captcha, Integer requestCode) {
        // The Integer request code is unboxed for comparison; codes other than the two above are
        // ignored.
        if(requestCode == REQUEST_CODE_CAPTCHA_RECOVER_CHECK_LOGIN) {
            sendSms(captcha);
        } else if(requestCode == REQUEST_CODE_CAPTCHA_CHECK_SMS) {
            checkSms(captcha);
        }
    }
}
