/*
 * Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase installations;
 * its served build needs an initialised FirebaseApp): one auth token for this install, made here.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private InstallationTokenResult token;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = new InstallationTokenResult(UUID.randomUUID().toString());
        }
        return Tasks.forResult(token);
    }
}
