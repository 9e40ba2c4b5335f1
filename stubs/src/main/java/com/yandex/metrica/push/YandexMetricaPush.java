/*
 * Stand-in for com.yandex.metrica.push.YandexMetricaPush (AppMetrica Push SDK; not served here).
 * It has no push provider behind it: after init it keeps one token per provider that it hands out
 * through getTokens; before init there are none.
 */
package com.yandex.metrica.push;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class YandexMetricaPush {

    private static Map<String, String> tokens;

    private YandexMetricaPush() {
    }

    public static synchronized void init(Context context) {
        if (tokens == null) {
            Map<String, String> made = new HashMap<>();
            made.put("firebase", UUID.randomUUID().toString().replace("-", ""));
            tokens = Collections.unmodifiableMap(made);
        }
    }

    public static synchronized Map<String, String> getTokens() {
        return tokens;
    }
}
