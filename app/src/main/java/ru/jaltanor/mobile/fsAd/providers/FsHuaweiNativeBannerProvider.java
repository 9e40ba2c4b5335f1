package ru.jaltanor.mobile.fsAd.providers;

/**
 * Huawei native banners. Screens pass their layout for them under LAYOUT_ID with the other native
 * banner layouts; FsAdPlace creates no Huawei provider, so no such banner loads.
 */
public class FsHuaweiNativeBannerProvider {
    public static String LAYOUT_ID = "huawei_layout_id";
}
