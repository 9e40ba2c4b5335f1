/*
 * Maps four certificate labels to the raw resource ids of bundled files. Kotlin's mapOf builds the
 * map and keeps the listed entry order for iteration.
 */
package ru.telvolin.analytics.sdk;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CertificateResources {

    public static final Map<String, Integer> CERTIFICATE_RESOURCES = MapsKt.mapOf(
        kotlin.TuplesKt.to("winCA", Integer.valueOf(R.raw.winca)),
        kotlin.TuplesKt.to("mtsRoot", Integer.valueOf(R.raw.class2root)),
        kotlin.TuplesKt.to("gosu", Integer.valueOf(R.raw.gosu)),
        kotlin.TuplesKt.to("tls", Integer.valueOf(R.raw.tls_external))
    );
}
