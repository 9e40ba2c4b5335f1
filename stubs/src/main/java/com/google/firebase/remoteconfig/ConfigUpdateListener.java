/*
 * Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
