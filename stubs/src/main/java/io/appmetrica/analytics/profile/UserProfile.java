/*
 * Stand-in for io.appmetrica.analytics.profile.UserProfile (AppMetrica SDK; see
 * io.appmetrica.analytics.AppMetrica): the custom attributes set on the profile.
 */
package io.appmetrica.analytics.profile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {

    private final Map<String, Object> attributes;

    private UserProfile(Map<String, Object> attributes) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(attributes);
        }
    }
}
