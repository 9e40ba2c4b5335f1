/*
 * Stand-in for io.appmetrica.analytics.profile.Attribute (AppMetrica SDK; see
 * io.appmetrica.analytics.AppMetrica): custom profile attributes.
 */
package io.appmetrica.analytics.profile;

public final class Attribute {

    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute(key);
    }

    public static BooleanAttribute customBoolean(String key) {
        return new BooleanAttribute(key);
    }

    public static final class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }

    public static final class NumberAttribute {
        private final String key;

        NumberAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(double value) {
            return new UserProfileUpdate(key, value);
        }
    }

    public static final class BooleanAttribute {
        private final String key;

        BooleanAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(boolean value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
