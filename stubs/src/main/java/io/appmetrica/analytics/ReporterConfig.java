/*
 * Stand-in for io.appmetrica.analytics.ReporterConfig (AppMetrica SDK; see AppMetrica).
 */
package io.appmetrica.analytics;

public final class ReporterConfig {

    final String apiKey;

    private ReporterConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey);
        }
    }
}
