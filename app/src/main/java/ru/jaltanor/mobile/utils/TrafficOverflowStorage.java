/*
 * Keeps the web traffic source in SharedPrefs; a stored non-null source marks the user as coming
 * from the web. needOpenVip is true only while setVipShown has not been called and such a source
 * exists.
 */
package ru.jaltanor.mobile.utils;

public class TrafficOverflowStorage {

    public static String getSource() {
        return SharedPrefs.getInstance().get("key_traffic_overflow_source", null);
    }

    public static void setSource(String source) {
        SharedPrefs.getInstance().set("key_traffic_overflow_source", source);
    }

    private static boolean isFromWeb() {
        return getSource() != null;
    }

    public static void setVipShown() {
        SharedPrefs.getInstance().set("key_traffic_overflow_need_open_vip", false);
    }

    public static boolean needOpenVip() {
        return SharedPrefs.getInstance().getBoolean("key_traffic_overflow_need_open_vip", true) && isFromWeb();
    }

}
