package com.applovin.sdk;

import android.content.Context;
import android.widget.Toast;

import standin.AdNetworks;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;
    private String userIdentifier;
    private String mediationProvider;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Initialises nothing remote: reports its configuration on the main thread. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        if (listener != null) {
            AdNetworks.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
        }
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** The stand-in has no mediation debugger: it says so. */
    public void showMediationDebugger() {
        Toast.makeText(context, "Mediation debugger: stand-in SDK", Toast.LENGTH_SHORT).show();
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
