/*
 * Static helpers: two version checks built on GarreraVersion ordering, and a formatter that turns
 * a Class into its bare name.
 */
package me.garrera.ads.common.utils;

public class GarreraAdsUtils {
    /**
     * True only when version is strictly greater by numeric parts; for example, "2.1" against
     * "2.0.9" gives true, while "2.1" against "2.1.0" gives false.
     */
    public static boolean isDeprecatedVersion(String version, String calledVersion) {
        GarreraVersion moduleVersion = new GarreraVersion(version);
        GarreraVersion calledAdapter = new GarreraVersion(calledVersion);
        return moduleVersion.compareTo(calledAdapter) > 0;
    }

    public static boolean isNewVersionAvailable(String version, String calledVersion) {
        GarreraVersion moduleVersion = new GarreraVersion(version);
        GarreraVersion calledAdapter = new GarreraVersion(calledVersion);
        return moduleVersion.compareTo(calledAdapter) > 0;
    }

    public static String getFormattedClassName(Class cls) {
        String clsName = "" + cls;
        return clsName.replace("class ", "");

    }
}
