/*
 * Stand-in for com.appsflyer.attribution.AppsFlyerRequestListener (see com.appsflyer.AppsFlyerLib).
 */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
