/*
 * Runs a two-step sign-up inside a child fragment back stack: a name step, then a birthday step,
 * then a network registration request. The name step is pushed when the first view is created, and
 * each step reports back through its Delegate callback, which stores the value and either pushes
 * the next step or calls register. Every push or pop of the child back stack redraws the step
 * header from the stack depth. The back button pops steps until only the first one is left, then
 * hands control to the host's Delegate. A successful request saves the credentials and loads
 * config before leaving the flow, and a captcha error shows a dialog whose answer re-sends the
 * same request with the code.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.identification.DeviceId;
import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.api.oapi.AuthRegRawCallback;
import ru.jaltanor.mobile.api.oapi.error.AuthRegError;
import ru.jaltanor.mobile.api.response.AuthExternalResponse;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.language.LocaleManager;
import ru.jaltanor.mobile.ui.dialogs.CaptchaDialogFragment;
import ru.jaltanor.mobile.ui.fragments.FragmentBackInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficOverflowStorage;

/**
 * Acts as the delegate of both step fragments, as the back handler, as the child back stack
 * listener and as the listener of the captcha dialog it shows, so every step result and user
 * action comes back to this class.
 */
public class NewRegistrationNavFragment extends NewRegistrationBaseFragment implements NewRegistrationNameFragment.Delegate,
        NewRegistrationBirthdayFragment.Delegate, FragmentBackInterface,
        FragmentManager.OnBackStackChangedListener, CaptchaDialogFragment.DialogListener {

    public static final String TAG = "NewRegistrationNavFragment";
    /**
     * Bundle key that newInstance writes and onCreate reads back; the gender read here is later
     * sent as userSex.
     */
    private static String ARG_GENDER = "gender";

    /**
     * Filled by onNameComplete and read by register; it stays null until the name step completes.
     */
    private String name;
    private String gender;

    /**
     * The three birthday parts are set together by onBirthdayComplete just before register runs,
     * and are sent as separate fields.
     */
    private String birthDay;
    private String birthMonth;
    private String birthYear;

    /**
     * Gender travels in the arguments bundle rather than a field, because Android restores
     * arguments when it re-creates the fragment.
     */
    public static NewRegistrationNavFragment newInstance(String gender) {

        Bundle args = new Bundle();
        args.putString(ARG_GENDER, gender);

        NewRegistrationNavFragment fragment = new NewRegistrationNavFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must be implemented by the host activity, which onAttach enforces; it is called when back is
     * pressed on the first step.
     */
    public interface Delegate {
        void onReglessBackClick();
    }

    @Inject
    LoginManager loginManager;
    @Inject
    FsAdManager adManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    ConfigManager configManager;
    @Inject
    InstallRefUtil installRefUtil;

    private ImageView step1, step2;
    private TextView stepTitle;
    private NewRegistrationNameFragment nameFragment;
    private NewRegistrationBirthdayFragment bdayFragment;
    private Delegate listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that every step transaction and every pop leads to updateHeader.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        if (getArguments() != null) gender = getArguments().getString(ARG_GENDER);

        // A new name fragment is created on each onCreate, but onCreateView adds it only when the
        // back stack is empty, so a restored stack keeps its own fragments.
        nameFragment = new NewRegistrationNameFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Fills the @Inject fields from the app component before any lifecycle method or register
        // can read them.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
        // Attaching to a host without Delegate fails right away, instead of failing later when
        // back is pressed on the first step.
        if (!(context instanceof Delegate))
            throw new ClassCastException("Activity must implements NewRegistrationNavFragment.Delegate");
        listener = (Delegate) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_registration_nav_new, container, false);
        ImageButton ibBack = view.findViewById(R.id.ibBack);
        step1 = view.findViewById(R.id.step1);
        step2 = view.findViewById(R.id.step2);
        stepTitle = view.findViewById(R.id.stepTitle);

        ibBack.setOnClickListener(v -> {
            // onBackClick returns false on the first step, so the back press then leaves the flow
            // through the host's Delegate.
            if (!onBackClick()) listener.onReglessBackClick();
        });
        // An empty stack means a fresh start, so the name step is pushed. Otherwise the view is
        // being re-created over existing steps, and no back stack change will fire, so the header
        // is redrawn directly.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) addFragment(nameFragment);
        else updateHeader();
        return view;
    }

    @Override
    public void onBackStackChanged() {
        updateHeader();
    }

    @Override
    public boolean onBackPressed() {
        return onBackClick();
    }

    @Override
    public void onNameComplete(String name) {
        this.name = name;
        Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Name", "Entered");
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_NameEntered");
        // The birthday step gets the entered name. Pushing it raises the depth to 2, and
        // onBackStackChanged then shows the step-2 header.
        addFragment(bdayFragment = NewRegistrationBirthdayFragment.newInstance(name));

    }

    @Override
    public void onBirthdayComplete(String birthDay, String birthMonth, String birthYear) {
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
        Fotostrana.getStatManager().metricaEventWithSubEvent("Regless", "Birthday", "Entered");
        Fotostrana.getStatManager().metricaTrafficEvent("Reg_BirthdayEntered");
        // All of name, gender and birth date are now set, so a first attempt is sent without a
        // captcha code.
        register();
    }

    /**
     * Returns true only when it consumed the press. At depth 2 it pops back to the name step and
     * returns true; at depth 1 or 0 it returns false.
     */
    private boolean onBackClick() {

        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            // popBackStack is asynchronous; the header changes later, when onBackStackChanged
            // fires.
            getChildFragmentManager().popBackStack();
            return true;
        }

        return false;
    }

    private void updateHeader() {
        // Depth 1 shows step 1 filled and step 2 empty. Every other depth, including 0 and 2,
        // shows both steps filled with the step-2 title.
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            step1.setImageResource(R.drawable.reg_step_fill);
            step2.setImageResource(R.drawable.reg_step_empty);
            stepTitle.setText(R.string.new_registration_step_1);
        } else {
            step1.setImageResource(R.drawable.reg_step_fill);
            step2.setImageResource(R.drawable.reg_step_fill);
            stepTitle.setText(R.string.new_registration_step_2);
        }
    }

    /**
     * Replaces the container's content so that only one step view is present. The first two
     * animations play when going forward and the last two when the entry is popped.
     */
    private void addFragment(BaseFragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slideinleft, R.anim.slideoutleft, R.anim.slideinright, R.anim.slideoutright);
        ft.replace(R.id.regNavContainer, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        // The commit runs asynchronously, so the back stack count does not include this step until
        // it is applied.
        ft.commit();
    }

    private void register() {
        // A null captcha code means the captchaCode field is left out of the request.
        register((String) null);
    }

    private void register(String captchaCode) {
        showLoading();
        // The double-brace initializer builds an anonymous HashMap subclass that holds a reference
        // to this fragment. Any of these values may be null, for example trackId when nothing is
        // stored under that key.
        Map<String, String> fields = new HashMap<String, String>() {{
            put("clientId", String.valueOf(1573428));
            put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
            put("responseType", "token");
            put("type", "9");
            put("rlUserId", DeviceId.INSTANCE.getId());
            put("userName", name);
            put("userSex", gender);
            put("userBirthDay", birthDay);
            put("userBirthMonth", birthMonth);
            put("userBirthYear", birthYear);
            put("locale", LocaleManager.getLocalePrefs());
        }};

        String utmSource = installRefUtil.getUtmSource();
        // utmSource is added only when the install referrer gave a non-empty value.
        if (!TextUtils.isEmpty(utmSource)) fields.put("utmSource", utmSource);

        // Only a flag is sent whenever a traffic overflow source is stored; the source value
        // itself is not sent.
        if (!TextUtils.isEmpty(TrafficOverflowStorage.getSource())) {
            fields.put("fsTrafficOverflow", "true");
        }
        if (captchaCode != null) {
            fields.put("captchaCode", captchaCode);
        }

        // The request runs asynchronously. Each callback first checks isAdded, because the
        // fragment may have been detached by the time the response arrives, and it must not touch
        // the UI then.
        Fotostrana.getClient().authExternalRaw(fields, Fotostrana.getUserAgentDeviceInfo(), null).enqueue(new AuthRegRawCallback<AuthExternalResponse>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, @Nullable AuthExternalResponse body) {
                if (!isAdded()) return;
                hideLoading();
                // A success response with no body or no data counts as a failed registration: it
                // shows the error toast and logs a server error.
                if (body != null && body.getData() != null) {
                    saveToken(body.getData());
                } else {
                    showStyledToastError(R.string.new_registration_error_reg);
                    Fotostrana.getStatManager().metricaError("Request: Registration(server error)", response);
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                hideLoading();
                showStyledToastError(R.string.new_registration_error_reg);
                Fotostrana.getStatManager().metricaError("Request: Registration(network error)", t);
            }

            @Override
            public void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, AuthRegError error) {
                if (!isAdded()) return;
                hideLoading();
                // A captcha error opens a dialog in the child fragment manager. The code the user
                // enters returns through onCaptchaEntered, which re-sends the request with the
                // same fields plus captchaCode.
                if (error instanceof AuthRegError.Captcha) {
                    CaptchaDialogFragment.newInstance()
                            .show(getChildFragmentManager(), "captcha");
                    Fotostrana.getStatManager().metricaEventUniversal("Captcha", "Regless auth");
                } else {
                    showToast(error.getTextRes());
                }
            }
        });
    }

    /**
     * Signs up with the returned token and user id, stores the rl credentials in prefs, and only
     * then loads config to choose the next screen.
     */
    private void saveToken(AuthExternalResponse.AuthExternalData data) {
        String accessToken = data.getAccessToken();
        String userId = String.valueOf(data.getUserId());
        loginManager.signup(accessToken, userId, true);

        String rlUserId = data.getRlUserId();
        String rlPassword = data.getRlPassword();
        SharedPrefs.getInstance().set("rl_user_id", rlUserId);
        SharedPrefs.getInstance().set("rl_password", rlPassword);

        // Loading is shown again because onSuccess hid it before calling this method.
        showLoading();
        configManager.loadConfig(new ConfigManager.Callback() {
            @Override
            public void onLoaded(WebAppConfig webAppConfig, WebAppConfigResponse.Meta meta) {
                if (!isAdded()) return;
                hideLoading();

                getRegistrationActivity().openAddAvatarScreen();
            }

            @Override
            public void onError() {
                if (!isAdded()) return;
                hideLoading();
                // If config fails to load, the user has still signed up, so the flow goes to the
                // main screen instead of the avatar screen.
                openMainScreenCheckProfile();
            }
        });
    }

    @Override
    public void onCaptchaEntered(String code, Integer captchaId) {
        register(code);
    }

}
