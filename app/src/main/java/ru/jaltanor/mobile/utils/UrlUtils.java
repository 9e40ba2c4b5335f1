package ru.jaltanor.mobile.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query strings of the links the app is opened with.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * "a=1&b=x%20y" gives {a=1, b=x y}; a name without "=" gets an empty value.
     */
    public static Map<String, String> splitQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int index = pair.indexOf('=');
            String name = index >= 0 ? pair.substring(0, index) : pair;
            String value = index >= 0 ? pair.substring(index + 1) : "";
            params.put(urlDecode(name), urlDecode(value));
        }
        return params;
    }

    /**
     * The decoded form of a URL-encoded text; null stays null.
     */
    public static String urlDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
