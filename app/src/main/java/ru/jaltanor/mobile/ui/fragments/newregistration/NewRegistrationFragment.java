/*
 * Builds the registration entry screen, which offers a gender choice, social and email/phone login
 * buttons, and a terms consent checkbox. onAttach injects dependencies and keeps the host as a
 * Delegate when it implements one; onCreate builds the Google/Huawei auth helper; onCreateView
 * binds views, wires click handlers and logs the opening. A gender tap logs analytics events and
 * then forwards to the Delegate. While the terms box is unchecked a blocking view stays visible,
 * and tapping it vibrates the device and shakes the terms row. The Google/Huawei sign-in result
 * comes back through onActivityResult into the helper, which calls onSuccessGoogleHuaweiAuth, and
 * that method passes the token to the base-class request.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.ChangeBounds;

import java.util.Objects;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.ui.FsSpannable;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsFlavor;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.managers.language.LocaleRoutes;
import ru.jaltanor.mobile.social.GoogleHuaweiAuth;
import ru.jaltanor.mobile.social.IGoogleHuaweiAuth;
import ru.jaltanor.mobile.ui.dialogs.WebViewDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment;
import ru.jaltanor.mobile.ui.widgets.AuthButtonGoogleHuaweiNew;
import ru.jaltanor.mobile.utils.IntentUtils;
import ru.jaltanor.mobile.utils.LayoutTools;

import timber.log.Timber;

/**
 * Receives picks from the "more logins" dialog through OnSelectLoginClick and the Google/Huawei
 * sign-in result through AuthListener.
 */
public class NewRegistrationFragment extends NewRegistrationBaseSocialFragment implements MoreLoginDialogFragment.OnSelectLoginClick, IGoogleHuaweiAuth.AuthListener {
    public static final String TAG = "NewRegistrationFragment";
    AppCompatCheckBox cbTerms;

    AppCompatButton genderFemale;
    TextView genderTitle;
    AppCompatButton genderMale;

    /**
     * Filled during onAttach. initTerms still null-checks it and each level of its config before
     * reading the PDA setting.
     */
    @Inject
    ConfigManager configManager;

    AppCompatImageView debugSettings;

    TextView loginMailPass;
    AuthButtonGoogleHuaweiNew loginGoogleHuawei;
    ImageButton loginMailRu;
    ImageButton loginVk;
    ImageButton loginMore;

    ImageView language;

    TextView tvTerms;
    LinearLayout llTerms;
    TextView tvTermsText;
    View termsBlock;

    private IGoogleHuaweiAuth googleHuaweiAuth;

    /**
     * Duration in milliseconds, shared by the vibration and the shake animation in
     * onBlockedStateClick so the two end together.
     */
    private final int BLOCK_DURATION = 250;

    /**
     * "auth_show_gender_pick" is read by updateGenderPickerCardsVisibility. The ChangeBounds
     * transitions animate the position and size of shared views when this fragment enters and when
     * it returns.
     */
    public static NewRegistrationFragment newInstance(String socialUrl, boolean isSocialNeedGenderPick) {
        Bundle args = new Bundle();
        args.putString("auth_social_url", socialUrl);
        args.putBoolean("auth_show_gender_pick", isSocialNeedGenderPick);
        NewRegistrationFragment fragment = new NewRegistrationFragment();
        fragment.setArguments(args);

        fragment.setSharedElementEnterTransition(new ChangeBounds());
        fragment.setSharedElementReturnTransition(new ChangeBounds());
        return fragment;
    }

    @Override
    protected String getQuickLoginType() {
        return "none";
    }

    public NewRegistrationFragment() { }

    public interface Delegate {
        void onGenderFemaleClick();
        void onGenderMaleClick();
    }

    /**
     * Set in onAttach only when the host context implements Delegate; the gender click handlers
     * call it without a check.
     */
    private Delegate listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after onAttach, so getActivity() already returns the host when the auth
        // helper is built.
        googleHuaweiAuth = new GoogleHuaweiAuth(getActivity(), this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so configManager and the base-class fields are set
        // before any later lifecycle code runs.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        if (context instanceof NewRegistrationFragment.Delegate) {
            this.listener = (NewRegistrationFragment.Delegate) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_new_registration, container, false);
        genderTitle = fragmentView.findViewById(R.id.genderTitle);
        genderFemale = fragmentView.findViewById(R.id.genderFemale);
        genderMale = fragmentView.findViewById(R.id.genderMale);

        loginVk = fragmentView.findViewById(R.id.vk);
        loginGoogleHuawei = fragmentView.findViewById(R.id.googleHuawei);
        loginMailRu = fragmentView.findViewById(R.id.mailRu);
        loginMore = fragmentView.findViewById(R.id.more);
        loginMailPass = fragmentView.findViewById(R.id.loginMailPass);

        llTerms = fragmentView.findViewById(R.id.terms);
        cbTerms = fragmentView.findViewById(R.id.cbTerms);
        tvTerms = fragmentView.findViewById(R.id.tvTerms);
        tvTermsText = fragmentView.findViewById(R.id.tvTermsText);
        termsBlock = fragmentView.findViewById(R.id.termsBlock);

        debugSettings = fragmentView.findViewById(R.id.debugSettings);

        language = fragmentView.findViewById(R.id.language);

        genderFemale.setOnClickListener(view -> onGenderFemaleClick());
        genderMale.setOnClickListener(view -> onGenderMaleClick());

        // Must run after the gender views above are looked up, because it changes their
        // visibility.
        updateGenderPickerCardsVisibility();

        if (!"release".toLowerCase().equals("release")) {
            debugSettings.setVisibility(View.VISIBLE);
            debugSettings.setOnClickListener(v -> showFlavourDialog());
        } else {
            debugSettings.setVisibility(View.GONE);
        }

        LocaleManager.initLocaleChanger(language);
        language.setOnClickListener(v -> showLanguageDialog());

        // Both helpers use views found above, so they have to run after the findViewById calls.
        initLoginButtons();
        initTerms();

        // These analytics events fire on every onCreateView call, so rebuilding the view, for
        // example when returning from the back stack, logs "Opened" again.
        Fotostrana.getStatManager().metricaEventWithSubEvent("view", "New Registration", "Opened");
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_Open");

        return fragmentView;
    }

    private void updateGenderPickerCardsVisibility() {
        // The cards are hidden only when the argument is present and false; missing arguments or a
        // missing key leave them visible. INVISIBLE keeps their layout space, so the rest of the
        // screen does not shift.
        if (getArguments() != null && getArguments().containsKey("auth_show_gender_pick")
                && !getArguments().getBoolean("auth_show_gender_pick")) {
            genderTitle.setVisibility(View.INVISIBLE);
            genderMale.setVisibility(View.INVISIBLE);
            genderFemale.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The auth helper sees the activity result before super.onActivityResult runs; this
        // completes the flow started by startAuth in initLoginButtons.
        if (googleHuaweiAuth != null) {
            googleHuaweiAuth.onActivityResult(this, requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initLoginButtons() {
        // Only the VK button is null-checked, so a layout without R.id.vk still works, while the
        // other buttons must exist in the layout.
        if (null != loginVk) {
            loginVk.setOnClickListener(v -> loginVk());
        }

        loginMailRu.setOnClickListener(v -> loginMailRu());
        loginMore.setOnClickListener(v -> showMoreLoginDialog());
        loginMailPass.setOnClickListener(v -> loginEmailPhone());
        loginGoogleHuawei.setOnClickListener(view -> googleHuaweiAuth.startAuth(this));
    }

    private void initTerms() {
        // Tapping the label toggles the box, which fires the checked-change listener below just as
        // a direct tap would.
        tvTerms.setOnClickListener(v -> cbTerms.toggle());
        cbTerms.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecked shows termsBlock, whose click handler plays the blocked-state feedback;
            // checked removes it with GONE.
            termsBlock.setVisibility(isChecked ? View.GONE : View.VISIBLE);

            if (isChecked) {
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login\": \"Check Rules\"}");
            } else {
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login\": \"Uncheck Rules\"}");
            }
        });

        termsBlock.setOnClickListener(view -> onBlockedStateClick());

        // Starts as true; only the Google flavor with a non-null isPdaEnabled value overrides it.
        // For example, isPdaEnabled = true gives false, so the box starts unchecked and the block
        // is shown.
        boolean isTermsChecked = true;

        if (FsFlavor.getCurrent() == FsFlavor.Google.INSTANCE) {
            if (configManager != null && configManager.getConfig() != null && configManager.getConfig().getSettings() != null && configManager.getConfig().getSettings().isPdaEnabled() != null) {
                isTermsChecked = !configManager.getConfig().getSettings().isPdaEnabled();
            }
        }

        // The listener is attached before this call. If the call changes the box state, the block
        // visibility and the matching analytics event update through that listener.
        cbTerms.setChecked(isTermsChecked);

        // parseToSpan turns the resource string into clickable spans and passes each tapped span's
        // number to this callback. Numbers 1–4 open a local terms page in WebViewDialogFragment, 5
        // and 6 open the privacy policy and user agreement in a browser, and any other number does
        // nothing. The callback returns null to meet its return type.
        SpannableString spannableString = FsSpannable.INSTANCE
                .parseToSpan(getString(R.string.new_registration_terms_fs_span), id -> {
                    switch (id) {
                        case 1:
                            WebViewDialogFragment.Companion.show(getChildFragmentManager(), LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL1));
                            break;
                        case 2:
                            WebViewDialogFragment.Companion.show(getChildFragmentManager(), LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL2));
                            break;
                        case 3:
                            WebViewDialogFragment.Companion.show(getChildFragmentManager(), LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL3));
                            break;
                        case 4:
                            WebViewDialogFragment.Companion.show(getChildFragmentManager(), LocaleRoutes.getWebViewPath(LocaleRoutes.Url.TERMS_LOCAL4));
                            break;
                        case 5:
                            final String linkPrivacy = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.PRIVACY);
                            // requireNonNull throws if the span is tapped while the fragment has
                            // no activity.
                            IntentUtils.INSTANCE.browseUrl(Objects.requireNonNull(getActivity()), linkPrivacy);
                            break;
                        case 6:
                            final String linkAgreement = LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.USER_AGREEMENT);
                            IntentUtils.INSTANCE.browseUrl(Objects.requireNonNull(getActivity()), linkAgreement);
                            break;
                    }
                    return null;
                });
        tvTermsText.setText(spannableString);
        // LinkMovementMethod is needed for clickable spans to receive taps. The transparent
        // highlight stops a colored box from flashing over a tapped link.
        tvTermsText.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsText.setHighlightColor(Color.TRANSPARENT);
    }

    private void onBlockedStateClick() {
        // Touch feedback
        try {
            // API 31+ gets the vibrator through VibratorManager, API 26–30 uses VibrationEffect,
            // and older versions use the plain millisecond call. The whole block catches
            // exceptions, so a failing vibrator never stops the shake below from running.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) getActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                Vibrator v = vibratorManager.getDefaultVibrator();
                v.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(BLOCK_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(BLOCK_DURATION);
                }
            }
        } catch (Exception ignored) {}

        // touch animation
        float startXValue = 0;
        float quarterXValue = LayoutTools.convertDpToPixel(12);
        float halfXValue = 0;
        float threeQuartersXValue = LayoutTools.convertDpToPixel(12);
        float endXValue = 0;
        // Keyframes 0 → 12dp → 0 → 12dp → 0 spread over 250 ms, so the row pushes right twice
        // about 62 ms apart and ends where it started.
        float[] animationKeyframes = new float[]{startXValue, quarterXValue, halfXValue, threeQuartersXValue, endXValue};

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(llTerms, View.TRANSLATION_X, animationKeyframes);
        xAnimator.setDuration(BLOCK_DURATION);
        xAnimator.start();
    }

    /**
     * The dialog is a child of this fragment. This fragment implements OnSelectLoginClick, whose
     * methods below turn each pick into a base-class login call.
     */
    public void showMoreLoginDialog() {
        MoreLoginDialogFragment dialogFragment = MoreLoginDialogFragment.newInstance();
        dialogFragment.show(getChildFragmentManager(), "moreLogin");
    }

    // Modal dialogs
    @Override
    public void onFacebook() {
        loginFacebook();
    }

    @Override
    public void onOk() {
        loginOk();
    }

    @Override
    public void onVk() {
        loginVk();
    }

    @Override
    public void onYandex() {
        loginYandex();
    }

    @Override
    public void onSuccessGoogleHuaweiAuth(String loginTokenOuth, String email, int authId) {
        // Passes the token, email and authId unchanged to the base-class sendRequestGoogleHuawei.
        sendRequestGoogleHuawei(loginTokenOuth, email, authId);
    }

    /**
     * Analytics are sent before the Delegate call, so they are logged even if the Delegate changes
     * screens.
     */
    public void onGenderFemaleClick() {
        Fotostrana.getStatManager().sendStat2(30);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Sex\": \"Select Female\"}");
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Sex\"}");
        Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Sex", "Select Female");
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered");

        listener.onGenderFemaleClick();
    }

    public void onGenderMaleClick() {
        Fotostrana.getStatManager().sendStat2(30);
        Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Sex\": \"Select Male\"}");
        Fotostrana.getStatManager().metricaEvent("registration", "{\"Step Complete\": \"Sex\"}");
        Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Sex", "Select Male");
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_SexEntered");

        listener.onGenderMaleClick();
    }

    /**
     * Sends every link a WebView tries to open to the external browser. Returning true stops the
     * WebView from loading the link itself, even when there is no activity to open it.
     */
    private class ExternalRouteClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (getActivity() != null) {
                IntentUtils.INSTANCE.browseUrl(getActivity(), url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (Fotostrana.getFsDomain().contains(".devserver.example") || Fotostrana.getFsDomain().contains("stage")) {
                handler.proceed();
            } else {
                Timber.d("SSL error: %s", error.toString());
                super.onReceivedSslError(view, handler, error);
            }
        }
    }
}
