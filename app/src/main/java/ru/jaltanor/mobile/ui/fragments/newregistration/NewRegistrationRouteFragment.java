/*
 * Decides where a new registration starts, based on whether the launching intent carries
 * traffic-overflow data. Once the view exists, TrafficOverflowHelper checks the activity's intent.
 * If nothing is found, the host activity's registration screen opens. If data is found, its source
 * is reported and stored, and its token is sent to the auto-login endpoint. A successful login
 * saves the credentials through loginManager, reloads the config and opens MainActivity3 in a
 * fresh task, optionally with a deep link. An empty token, a server error or a network failure
 * falls back to the registration screen.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.AuthExternalResponse;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.models.OverflowData;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment;
import ru.jaltanor.mobile.utils.SharedPrefs;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;
import ru.jaltanor.mobile.utils.TrafficOverflowStorage;

public class NewRegistrationRouteFragment extends NewRegistrationBaseFragment {

    public static final String TAG = "NewRegistrationRouteFragment";

    private final boolean FB_EXPRESS_AUTH_ENABLED = false;

    @Inject
    ConfigManager configManager;

    @Inject
    TrafficOverflowHelper trafficOverflowHelper;

    @Inject
    OnboardLocalStepsManager onboardLocalStepsManager;

    private ProgressBar progressBar;
    private ImageView ivLogo;

    /**
     * Stays false unless the arguments carry the flag; it is passed on to the registration screen.
     */
    private boolean showGenderPick;

    public static NewRegistrationRouteFragment newInstance(String mode, boolean showGenderPick) {
        Bundle args = new Bundle();
        args.putBoolean("auth_show_gender_pick", showGenderPick);

        NewRegistrationRouteFragment fragment = new NewRegistrationRouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so trafficOverflowHelper and the other injected
        // fields are set before onViewCreated uses them.
        Fotostrana.getAppComponent().inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The containsKey check keeps the default false when the fragment was built without
        // newInstance.
        if (getArguments() != null && getArguments().containsKey("auth_show_gender_pick")) {
            showGenderPick = getArguments().getBoolean("auth_show_gender_pick");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_registration_route, container, false);
        progressBar = view.findViewById(R.id.progress);
        ivLogo = view.findViewById(R.id.logo);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an attached activity there is no intent to inspect, so neither path runs and
        // nothing is opened.
        if (getActivity() != null) {
            trafficOverflowHelper.checkTrafficOverflowDataV2(
                    getActivity(),
                    getActivity().getIntent(),
                    new TrafficOverflowHelper.CheckCallback() {
                        @Override
                        public void onNotDetected() {
                            checkFbAutologin();
                        }

                        @Override
                        public void onDetected(OverflowData data) {
                            // The overflow data supplies three values: the auto-login token, the
                            // deep-link path and the traffic source used in every report below.
                            tryAutoLogin(data.getToken(), data.getDl(), data.getSource());
                        }
                    });
        }
    }

    /**
     * The source is reported and stored before the token is checked, so even a token-less overflow
     * records where the user came from.
     */
    private void tryAutoLogin(String token, String dl, String source) {
        Fotostrana.getStatManager().metricaReportUserProperty("traffic_overflow_source", source);
        Fotostrana.getStatManager().metricaEventWithSubEvent("Traffic Overflow", "Open", source);
        TrafficOverflowStorage.setSource(source);

        // A null or empty token cannot be exchanged, so the flow goes straight to registration.
        if(TextUtils.isEmpty(token)) {
            checkFbAutologin();
            return;
        }

        // The token is sent as scode, together with the fixed client id and the persisted trackId,
        // asking for a token response.
        Map<String, String> params = new HashMap<>();
        params.put("clientId", String.valueOf(1573428));
        params.put("trackId", SharedPrefs.getPersistInstance().get("trackId"));
        params.put("responseType", "token");
        params.put("scode", token);

        Fotostrana.getClient().authAutologin(params).enqueue(new Callback<BaseResultResponse<AuthExternalResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<AuthExternalResponse>> call, Response<BaseResultResponse<AuthExternalResponse>> response) {
                // Success needs both a body and non-null result data; a missing body (an HTTP
                // error) or empty data is treated as a server error.
                if(response.body() != null && response.body().getResult().getData() != null) {
                    Fotostrana.getStatManager().metricaEventWithSubEvent("Auth", "AutoLogin", source);
                    Fotostrana.getStatManager().metricaEventWithSubEvent("Traffic Overflow", "Auth success", source);
                    saveToken(response.body().getResult().getData(), dl);
                } else {
                    reportAutoLoginError(source, response);
                    checkFbAutologin();
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<AuthExternalResponse>> call, Throwable t) {
                // Network failures are logged as errors and then fall back to the registration
                // screen, like server errors.
                Fotostrana.getStatManager().metricaError("Request: AutoLogin(network error)", t);
                checkFbAutologin();
            }
        });
    }

    private void reportAutoLoginError(String source, Response<BaseResultResponse<AuthExternalResponse>> response) {
        String message = "Source: " + source;
        Fotostrana.getStatManager().metricaError("Request: AutoLogin(server error)", response, message);
    }

    /**
     * Stores the session through loginManager, passing the numeric user id as a string and the
     * sign-up flag. It then reloads the config before leaving this screen.
     */
    private void saveToken(final AuthExternalResponse.AuthExternalData data, String dl) {
        String accessToken = data.getAccessToken();
        String userId = String.valueOf(data.getUserId());
        loginManager.signup(accessToken, userId, data.isSignUp());
        // The main screen opens whether the config loads or fails, so a config error never blocks
        // a completed login.
        configManager.loadConfig(new ConfigManager.Callback() {
            @Override
            public void onLoaded(@NonNull WebAppConfig config, @Nullable WebAppConfigResponse.Meta meta) {
                openMainScreen(dl);
            }

            @Override
            public void onError() {
                openMainScreen(dl);
            }
        });
    }

    private void openMainScreen(String dl) {
        // The sign-in is saved, so the main screen opens from the app's context even when the user
        // left this screen before the answer came; NEW_TASK lets it start from there.
        Intent intent = new Intent(Fotostrana.getAppContext(), MainActivity3.class);
        if(!TextUtils.isEmpty(dl)) {
            intent.setData(Uri.parse("fsapp://fotostrana.app" + dl));
        }
        // CLEAR_TASK together with NEW_TASK clears the current task, so Back from the main screen
        // does not return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        Fotostrana.getAppContext().startActivity(intent);
        // The host activity is finished only if this fragment is still attached to it.
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    private void checkFbAutologin() {
        // A screen left before the answer came has no registration screen to open.
        if (!isAdded()) return;
        openRegistration();
    }

    private void openFacebookReturn(String token) {
        getRegistrationActivity().openFacebookReturnScreen(token, ivLogo, null);
    }

    private void openRegistration() {
        // Hands the logo view and the gender-pick flag from the arguments to the host activity,
        // which opens the registration screen.
        getRegistrationActivity().openRegistrationScreen(true, ivLogo, showGenderPick);
    }
}
