package ru.jaltanor.mobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.seismic.ShakeDetector;

import javax.inject.Inject;

import ru.jaltanor.mobile.BuildConfig;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.activities.base.BaseAppCompatActivity;
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity;
import ru.jaltanor.mobile.ui.activities.main.MainActivity3;
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity;
import ru.jaltanor.mobile.ui.activities.onboard.OnboardActivity;
import ru.jaltanor.mobile.ui.activities.registration.BanActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.DefrostingActivity;
import ru.jaltanor.mobile.ui.activities.settings.accountDeleting.RecoveryActivity;
import ru.jaltanor.mobile.utils.DebugShake;
import ru.jaltanor.mobile.utils.TrafficOverflowHelper;

/**
 * The launcher and splash. Every restart, logout and notification path opens it. It loads the
 * remote and server configs, then opens the main screen for a signed-in user (with the push extras
 * and deep link it was given), else the onboarding or the sign-in screen.
 */
public class WelcomeActivity extends BaseAppCompatActivity implements ShakeDetector.Listener {

    @Inject
    LoginManager loginManager;
    @Inject
    FsAdManager adManager;
    @Inject
    ABTestManager abTestManager;
    @Inject
    ConfigManager configManager;
    @Inject
    PushManager pushManager;
    @Inject
    TrafficOverflowHelper trafficOverflowHelper;
    @Inject
    AuthRefreshManager authRefreshManager;
    @Inject
    DebugShake debugShake;
    @Inject
    OnboardLocalStepsManager onboardLocalStepsManager;
    @Inject
    OnboardConfigStepsManager onboardConfigStepsManager;
    @Inject
    RemoteConfig remoteConfig;
    @Inject
    UserInfoFetcher userInfoFetcher;

    private View progress;
    private View errorBlock;
    /** Whether a 401 on the config has already sent the session through the refresh. */
    private boolean sessionRefreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Fotostrana.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        progress = findViewById(R.id.progress);
        errorBlock = findViewById(R.id.llError);
        findViewById(R.id.btnRetry).setOnClickListener(v -> loadConfig());

        remoteConfig.init(success -> {
            loadConfig();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        debugShake.resume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        debugShake.pause();
    }

    /**
     * In dev builds a shake opens the debug settings, e.g. to point the app at another server
     * before the config loads.
     */
    @Override
    public void hearShake() {
        if (BuildConfig.DEV_BUILD) {
            startActivity(new Intent(this, DebugSettingsNewActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification tapped while the splash is on top carries its extras in the new intent.
        setIntent(intent);
    }

    private void loadConfig() {
        progress.setVisibility(View.VISIBLE);
        errorBlock.setVisibility(View.GONE);
        configManager.loadConfig(new ConfigManager.Callback() {
            @Override
            public void onLoaded(WebAppConfig config, WebAppConfigResponse.Meta meta) {
                if (isFinishing()) return;
                if (loginManager.isLoggedIn()) {
                    authRefreshManager.refreshAuth(WelcomeActivity.this, "splash", () -> {
                        // A refresh may have ended the session (logout on error 103).
                        if (loginManager.isLoggedIn()) openMain(config);
                        else openSignIn();
                    });
                } else {
                    openSignIn();
                }
            }

            @Override
            public void onError() {
                if (isFinishing()) return;
                progress.setVisibility(View.GONE);
                errorBlock.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUnauthorized() {
                if (isFinishing()) return;
                // A session the server has ended goes through the session refresh, as after a
                // loaded config: its 401 opens RefreshAuthActivity (restore, or sign out), a
                // renewed token loads the config again. A second 401 signs out (sign-in).
                if (!loginManager.isLoggedIn()) {
                    onError();
                    return;
                }
                if (sessionRefreshed) {
                    loginManager.logout();
                    loadConfig();
                    return;
                }
                sessionRefreshed = true;
                authRefreshManager.refreshAuth(WelcomeActivity.this, "splash", () -> {
                    if (!isFinishing()) loadConfig();
                });
            }
        });
    }

    private void openMain(WebAppConfig config) {
        // The config of a banned, frozen or deleted account names its state: its own screen opens.
        WebAppConfig.BanInfo ban = config.getBan_info();
        WebAppConfig.HideInfo hide = config.getHideInfo();
        if (ban != null) {
            String reason = ban.getReasons() == null || ban.getReasons().isEmpty() ? null : TextUtils.join("\n", ban.getReasons());
            startAndFinish(BanActivity.Companion.newInstance(this, ban.getUserName(), ban.getBanEndTs(), reason));
            return;
        }
        if (hide != null && hide.getType() == WebAppConfig.HideInfo.HideInfoType.DELAYED_DELETED) {
            startAndFinish(RecoveryActivity.Companion.intent(this, hide.getTtl() == null ? 0 : hide.getTtl()));
            return;
        }
        if (hide != null && hide.getType() == WebAppConfig.HideInfo.HideInfoType.HIDDEN) {
            startAndFinish(DefrostingActivity.Companion.intent(this));
            return;
        }
        Intent intent = new Intent(this, MainActivity3.class);
        // Push extras (notifyType, notifyData, notifyUrl...) and a deep link go on to the main
        // screen, which routes them.
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        intent.setData(getIntent().getData());
        startAndFinish(intent);
    }

    private void openSignIn() {
        if (onboardConfigStepsManager.shouldShowOnboarding()) {
            startAndFinish(OnboardActivity.newIntent(this));
        } else {
            // The launch intent's data (a traffic-overflow link) is read by the sign-in route screen.
            Intent intent = new Intent(this, NewRegistrationActivity.class);
            intent.setData(getIntent().getData());
            startAndFinish(intent);
        }
    }

    private void startAndFinish(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
