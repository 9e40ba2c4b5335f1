/*
 * Decides whether a launch came from a web link and turns such a link into OverflowData. A link
 * counts only if its path is "/fromWeb"; its token, dl and source query values are copied out and
 * dl is also resolved with Deeplinks.getDeeplinkByPath. The check methods first look at the
 * launching Intent and, when it has no such link, fall back to an AppMetrica deferred deeplink or,
 * in V2 and only on the first launch, to the Play install referrer. Results go to CheckCallback,
 * either right away or later from a listener callback.
 */
package ru.jaltanor.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.DeferredDeeplinkListener;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.models.OverflowData;

import timber.log.Timber;

@Singleton
public class TrafficOverflowHelper {
    /**
     * Shared between initGoogle and its listener so the same connection is read and then closed;
     * each initGoogle call replaces it.
     */
    private InstallReferrerClient mReferrerClient;

    @Inject
    public TrafficOverflowHelper() {
    }

    public OverflowData parseTrafficOverflowData(Uri uri) {
        OverflowData overflowData = null;
        Timber.d("Parse uri: " + uri);
        if (uri != null && uri.getPath().equals("/fromWeb")) {
            String token = uri.getQueryParameter("token");
            String deeplink = uri.getQueryParameter("dl");
            String source = uri.getQueryParameter("source");

            overflowData = new OverflowData(token, source, deeplink, Deeplinks.getDeeplinkByPath(deeplink));
        }
        Timber.d("Parse uri: result=" + (overflowData == null ? "null" : overflowData.toString()));
        return overflowData;
    }

    public OverflowData parseTrafficOverflowData(String uri) {
        OverflowData data = null;
        // A null string yields null without parsing.
        if (uri != null) {
            data = parseTrafficOverflowData(Uri.parse(uri));
        }
        return data;
    }

    public OverflowData parseTrafficOverflowData(Intent intent) {
        OverflowData data = null;
        // No intent or no data URI means no overflow data.
        if (intent != null && intent.getData() != null) {
            data = parseTrafficOverflowData(intent.getData());
        }
        return data;
    }

    @Deprecated
    public void checkTrafficOverflowData(Intent intent, CheckCallback checkCallback) {
        OverflowData overflowData = parseTrafficOverflowData(intent);
        if (overflowData == null) {
            Timber.d("Can't get traffic data from intent");
            Timber.d("Start Yandex requestDeferredDeeplink");
            // The answer arrives later in this listener; the loaded string goes through the same
            // "/fromWeb" check, and errors count as not detected.
            AppMetrica.requestDeferredDeeplink(new DeferredDeeplinkListener() {
                @Override
                public void onDeeplinkLoaded(String s) {
                    Timber.d("Deeplink: yandex onDeeplinkLoaded " + s);
                    final OverflowData data = TrafficOverflowHelper.this.parseTrafficOverflowData(s);
                    if (data != null) {
                        Timber.d("Yandex trafficOverflow");
                        checkCallback.onDetected(data);
                    } else {
                        Timber.d("Yandex NOT trafficOverflow");
                        checkCallback.onNotDetected();
                    }
                }

                @Override
                public void onError(DeferredDeeplinkListener.Error error, String s) {
                    Timber.d("Deeplink: yandex Error " + error.getDescription());
                    checkCallback.onNotDetected();
                }
            });
        } else {
            Timber.d("TrafficOverflow data from intent");
            checkCallback.onDetected(overflowData);
        }
    }

    public void checkTrafficOverflowDataV2(Context context, Intent intent, CheckCallback checkCallback) {
        OverflowData overflowData = parseTrafficOverflowData(intent);
        if (overflowData == null) {
            // Later launches report not detected at once, so the install referrer is only queried
            // on the first launch.
            if (firstLaunch()) {
                Timber.d("First launch");
                // The flag is cleared before the query starts, so a failed or unanswered referrer
                // request is not retried on the next launch.
                setLaunch();
                initGoogle(context, checkCallback);
            } else {
                Timber.d("Not First launch");
                checkCallback.onNotDetected();
            }
        } else {
            Timber.d("TrafficOverflow data from intent");
            checkCallback.onDetected(overflowData);
        }
    }

    private void initGoogle(Context context, CheckCallback checkCallback) {
        try {
            // Exceptions while building or connecting the client are reported as not detected by
            // the catch below.
            this.mReferrerClient = InstallReferrerClient.newBuilder(context).build();
            this.mReferrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                            Timber.d("InstallReferrer not supported");
                            checkCallback.onNotDetected();
                            break;
                        }
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                            Timber.d("Unable to connect to the service");
                            checkCallback.onNotDetected();
                            break;
                        }
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                Timber.d("InstallReferrer connected");
                                // getInstallReferrer needs the connection that OK just reported;
                                // the result is parsed and reported before the connection is
                                // closed.
                                ReferrerDetails response = mReferrerClient.getInstallReferrer();
                                Timber.d(response.getInstallReferrer());
                                parseAndSaveParams(response.getInstallReferrer(), checkCallback);
                                mReferrerClient.endConnection();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                Timber.d("InstallReferrer catch exception: " + e.getLocalizedMessage());
                                checkCallback.onNotDetected();

                            }
                            break;
                        default:
                            Timber.d("responseCode not found.");
                            checkCallback.onNotDetected();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    Timber.d("onInstallReferrerServiceDisconnected");
                }
            });
        } catch (Exception e) {
            Timber.d(e);
            checkCallback.onNotDetected();
        }

    }

    private void parseAndSaveParams(String referrerUrl, CheckCallback checkCallback) {
        // The referrer is a bare query string such as "utm_source=x&appmetrica_deep_link=..."; the
        // "//stub?" prefix makes it a URI so getQueryParameter can read and decode it.
        referrerUrl = "//stub?" + referrerUrl;
        try {
            final Uri uri = Uri.parse(referrerUrl);
            OverflowData data = parseTrafficOverflowData(uri.getQueryParameter("appmetrica_deep_link"));
            if (data != null) {
                Timber.d("Google: trafficOverflow detected");
                checkCallback.onDetected(data);
            } else {
                Timber.d("Google: NOT trafficOverflow");
                checkCallback.onNotDetected();

            }
        } catch (Exception e) {
            Timber.d(e);
            checkCallback.onNotDetected();
        }
    }

    private boolean firstLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return SharedPrefs.getPersistInstance()
                .getBoolean("isFirstLaunch", true);
    }


    private void setLaunch() {
        SharedPrefs.getPersistInstance()
                .set("isFirstLaunch", false);
    }


    /**
     * Receives the outcome of a check, onDetected with the parsed link data or onNotDetected,
     * possibly after the check method has returned.
     */
    public interface CheckCallback {
        void onDetected(OverflowData data);

        void onNotDetected();
    }
}
