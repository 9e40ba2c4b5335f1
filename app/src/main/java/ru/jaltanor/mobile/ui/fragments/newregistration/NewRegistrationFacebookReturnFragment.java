/*
 * Welcome-back screen for a user who last signed in through a social account. It greets the user
 * by name, offers that account's quick login, and puts the other sign-in options in a dialog. A
 * name passed in the arguments is used and saved to persistent prefs; without one, the saved name
 * is used. The dialog's OnSelectLoginClick callbacks each forward to a login method of the social
 * base fragment. The googleHuaweiAuth helper needs onActivityResult forwarded to it and reports
 * success back through onSuccessGoogleHuaweiAuth. A terms checkbox hides its notice block and
 * greys itself out once checked, and each toggle is logged.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.social.GoogleHuaweiAuth;
import ru.jaltanor.mobile.social.IGoogleHuaweiAuth;
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginFacebookDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;

public class NewRegistrationFacebookReturnFragment extends NewRegistrationBaseSocialFragment
        implements MoreLoginFacebookDialogFragment.OnSelectLoginClick, IGoogleHuaweiAuth.AuthListener {

    public static final String BUNDLE_USER_NAME = "bundle_user_name";
    public static final String TAG = "NewRegistrationReturn";

    @Inject
    LoginManager loginManager;

    TextView tvHelloName;
    TextView tvOtherActions;

    @Override
    protected String getQuickLoginType() {
        return "facebook";
    }

    ImageView ivLogo;
    ImageView language;

    LinearLayout llFacebook;

    AppCompatCheckBox terms;
    View termsBlock;

    private String userName;

    private IGoogleHuaweiAuth googleHuaweiAuth;
    /**
     * Both shared-element transitions use ChangeBounds, so shared views animate their bounds when
     * this screen enters and when it returns.
     */
    public static NewRegistrationFacebookReturnFragment newInstance(String userName, String authSocialUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_USER_NAME, userName);
        bundle.putString("auth_social_url", authSocialUrl);
        NewRegistrationFacebookReturnFragment ret = new NewRegistrationFacebookReturnFragment();
        ret.setArguments(bundle);
        ret.setSharedElementEnterTransition(new ChangeBounds());
        ret.setSharedElementReturnTransition(new ChangeBounds());

        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate with the host activity, so the helper exists before any click or
        // activity result can reach it.
        googleHuaweiAuth = new GoogleHuaweiAuth(getActivity(), this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach, so loginManager is already set while the base class
        // attaches.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_new_registration_return, container, false);
        if (getArguments() != null) {
            // A passed name overwrites the saved one, so a later launch without a name still
            // greets the same user; with no name passed, the last saved name is used, or the given
            // default if none was ever saved.
            String nameFromBundle = getArguments().getString(BUNDLE_USER_NAME, null);
            if (nameFromBundle != null) {
                userName = nameFromBundle;
                SharedPrefs.getPersistInstance().set("key_auth_fast_login_last_name", nameFromBundle);
            } else {
                userName = SharedPrefs.getPersistInstance().get("key_auth_fast_login_last_name", "");
            }
        }
        tvHelloName = ret.findViewById(R.id.tvHello);
        tvOtherActions = ret.findViewById(R.id.tvOtherActions);
        llFacebook = ret.findViewById(R.id.llFacebook);
        terms = ret.findViewById(R.id.terms);
        termsBlock = ret.findViewById(R.id.termsBlock);
        ivLogo = ret.findViewById(R.id.logo);
        language = ret.findViewById(R.id.language);

        tvHelloName.setText(getResources().getString(R.string.new_registration_return_hello, userName));
        LocaleManager.initLocaleChanger(language);
        language.setOnClickListener(v -> showLanguageDialog());

        initLoginButtons();

        initTerms();

        // Logged on each view creation, so coming back to this fragment from the back stack logs
        // the event again.
        Fotostrana.getStatManager().metricaEventWithSubEvent("view", "New Registration: Facebook", "Opened");
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the helper can finish a sign-in that it started with startAuth from this
        // fragment.
        if (googleHuaweiAuth != null) {
            googleHuaweiAuth.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void initLoginButtons() {
        llFacebook.setOnClickListener(v -> {
            loginFacebook();});
        tvOtherActions.setOnClickListener(v -> showMoreLoginDialog());
    }

    private void initTerms() {
        terms.setMovementMethod(LinkMovementMethod.getInstance());

        // Colours are resolved once here and captured by the listener, so toggling the box does no
        // resource lookups.
        final int colorLight = ContextCompat.getColor(requireActivity(), R.color.text_dark30);
        final int colorDark = ContextCompat.getColor(requireActivity(), R.color.text_dark);
        final ColorStateList csDark = ColorStateList.valueOf(colorDark);
        final ColorStateList csLight = ColorStateList.valueOf(colorLight);

        terms.setOnCheckedChangeListener((v, isChecked) -> {
            // Checked hides the notice block and switches text, links and tint to the light
            // colour; unchecked restores the dark colour and shows the block again.
            termsBlock.setVisibility(isChecked ? View.GONE : View.VISIBLE);

            terms.setTextColor(isChecked ? colorLight : colorDark);
            terms.setLinkTextColor(isChecked ? colorLight : colorDark);
            terms.setButtonTintList(isChecked ? csLight : csDark);

            if (isChecked){
                // The two event payloads differ only in the recorded rule state, check or uncheck.
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login: Facebook\": \"Check Rules\"}");
            } else {
                Fotostrana.getStatManager().metricaEvent("view", "{\"Registration Login: Facebook\": \"Uncheck Rules\"}");
            }
        });
    }

    public void showMoreLoginDialog() {
        MoreLoginFacebookDialogFragment.newInstance().show(getChildFragmentManager(), "moreLogin");
    }

    @Override
    public void onGoogleHuaweiClick() {
        googleHuaweiAuth.startAuth(this);
    }

    @Override
    public void onVkClick() {
        loginVk();
    }

    @Override
    public void onMailRuClick() {
        loginMailRu();
    }

    @Override
    public void onOkClick() {
        loginOk();
    }

    @Override
    public void onYandexClick() {
        loginYandex();
    }

    @Override
    public void onEmailPhoneClick() {
        loginEmailPhone();
    }

    @Override
    public void onMainScreenClick() {
        getRegistrationActivity().openRegistrationScreen(false, ivLogo, true);
    }

    @Override
    public void onSuccessGoogleHuaweiAuth(String tokenStr, String serverAuthCodeStr, int typeSocial) {
        sendRequestGoogleHuawei(tokenStr, serverAuthCodeStr, typeSocial);
    }
}
