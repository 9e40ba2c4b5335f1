/* Stand-in for com.android.billingclient.api.SkuDetailsParams (Google Play Billing): only the members the app and the stand-in call. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private final List<String> skus;
    private final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skus = new ArrayList<>();
        private String type;

        private Builder() {
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Unlike the library, which throws IllegalArgumentException, this builds with no type or
         * SKU list set.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
