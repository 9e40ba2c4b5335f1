/*
 * Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration (see
 * FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
