/*
 * Stand-in for io.appmetrica.analytics.profile.UserProfileUpdate (AppMetrica SDK; see
 * io.appmetrica.analytics.AppMetrica): one attribute value.
 */
package io.appmetrica.analytics.profile;

public final class UserProfileUpdate {
    final String key;
    final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
