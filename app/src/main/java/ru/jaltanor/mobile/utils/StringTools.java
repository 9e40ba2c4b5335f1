/*
 * String helpers: a 32-character random id from a UUID without dashes, regex extraction between
 * two markers, HTML to Spanned, UTF-8 URL encoding and decoding, and the text after a marker.
 */
package ru.jaltanor.mobile.utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class StringTools {

    public static String randomString() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static String get(String source, String after, String before) {
        // after and before go into the pattern unescaped, so they are read as regex; the lazy
        // group takes the shortest span, e.g. get("a[1]b", "\\[", "\\]") gives "1", and no match
        // returns source unchanged.
        final Pattern pattern = Pattern.compile("(?<=" + after + ")(.*?)(?=" + before + ")");
        final Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return source.substring(matcher.start(), matcher.end());
        }
        return source;
    }


    public static Spanned spannedFromHtml(String text) {
        Spanned spanned = new SpannableString("");
        // If fromHtml throws, the empty SpannableString set above is returned.
        try {
            spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(text);
        } catch (Exception e) {
            Timber.d(e);
        }
        return spanned;
    }

    public static Spanned spannedEmojiHtml(String text) {
        return spannedFromHtml(decodeEmoji(text));
    }

    public static String encodeEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = text;
        try {
            // Null or empty input gives ""; spaces become '+', and on failure the text comes back
            // unchanged.
            result = URLEncoder.encode(text, "UTF-8");
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String decodeEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = text;
        try {
            // '+' decodes to a space; a malformed percent sequence throws and the original text is
            // returned.
            result = URLDecoder.decode(text, "UTF-8");
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String substringAfter(String source, String after) {
        int pos = source.indexOf(after);

        if (pos == -1) {
            return "";
        }

        // Skip past the first match of the marker, e.g. ("key=val", "=") gives "val"; an empty
        // marker returns the whole source.
        pos += after.length();

        return source.substring(pos);
    }
}
