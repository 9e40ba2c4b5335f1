/*
 * Stand-in for com.yandex.metrica.YandexMetrica (the Yandex Metrica analytics SDK; its deferred
 * deep link parameters come from the store's install referrer through the SDK's servers, which
 * can't be had here). A request is answered on the calling thread with NO_REFERRER.
 */
package com.yandex.metrica;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener listener) {
        DeferredDeeplinkParametersListener.Error error = DeferredDeeplinkParametersListener.Error.NO_REFERRER;
        listener.onError(error, error.getDescription());
    }
}
