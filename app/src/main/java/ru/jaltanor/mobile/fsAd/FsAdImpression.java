/*
 * Pairs one ad impression with the network that reported it. Objects are built only through the
 * static factory, so the provider tag always matches the kind of data stored.
 */
package ru.jaltanor.mobile.fsAd;

import com.yandex.mobile.ads.common.ImpressionData;

/**
 * One impression report of a provider, with the network's own impression data.
 */
public class FsAdImpression {

    public enum Provider {
        YANDEX
    }

    private final Provider provider;
    /**
     * Holds whatever the factory was given, null included.
     */
    private final ImpressionData yandexData;

    private FsAdImpression(Provider provider, ImpressionData yandexData) {
        this.provider = provider;
        this.yandexData = yandexData;
    }

    public static FsAdImpression createYandexImpression(ImpressionData impressionData) {
        return new FsAdImpression(Provider.YANDEX, impressionData);
    }

    public Provider getProvider() {
        return provider;
    }

    public ImpressionData getYandexData() {
        return yandexData;
    }
}
