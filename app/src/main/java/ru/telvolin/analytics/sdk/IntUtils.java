package ru.telvolin.analytics.sdk;

public final class IntUtils {
    /**
     * Negative values pass through. Integer.MIN_VALUE wraps around to Integer.MAX_VALUE.
     */
    public static int decrement(int value) {
        // Zero is rejected with a NullPointerException
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
