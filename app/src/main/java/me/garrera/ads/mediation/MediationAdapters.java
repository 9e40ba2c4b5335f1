package me.garrera.ads.mediation;

/**
 * Class names of the mediation adapters, in the form AdaptersFactory instantiates them; a network
 * whose adapter is not in the app is skipped there.
 */
public final class MediationAdapters {
    public static final String garrera = "me.garrera.ads.networks.garrera.GarreraAdapter";
    public static final String yandex = "me.garrera.ads.networks.yandex.YandexAdapter";
    public static final String ironsource = "me.garrera.ads.networks.ironsource.IronSourceAdapter";
    public static final String mintegral = "me.garrera.ads.networks.mintegral.MintegralAdapter";

    private MediationAdapters() {
    }
}
