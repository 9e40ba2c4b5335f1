/*
 * Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
