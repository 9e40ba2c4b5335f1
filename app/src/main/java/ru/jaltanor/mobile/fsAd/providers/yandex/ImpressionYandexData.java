/*
 * Holds one ad impression's revenue and ad details as strings, plus a nested Network record with
 * its own name and ad unit id. The class declares no constructor or setters that assign its
 * fields, so each getter returns whatever value was placed there, or null.
 */
package ru.jaltanor.mobile.fsAd.providers.yandex;

public class ImpressionYandexData {
    private String currency;
    private String revenueUSD;
    private String precision;
    private String revenue;
    private String requestId;
    private String blockId;
    private String adType;
    /**
     * The snake-case field name is exposed through getAdUnitId under a camel-case name; renaming
     * the field changes nothing the getters return, but anything that fills fields by name would
     * need to match.
     */
    private String ad_unit_id;
    private Network network;

    public String getCurrency() {
        return currency;
    }

    public String getRevenueUSD() {
        return revenueUSD;
    }

    public String getPrecision() {
        return precision;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return ad_unit_id;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Describes the ad network; its ad_unit_id is separate from the outer class's ad_unit_id.
     */
    public static class Network {
        private String name;
        private String ad_unit_id;

        public String getName() {
            return name;
        }

        public String getAdUnitId() {
            return ad_unit_id;
        }
    }
}
