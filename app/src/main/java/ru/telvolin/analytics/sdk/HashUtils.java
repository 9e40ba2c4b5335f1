/*
 * Adds a value to a running hash, then multiplies by the prime: combineHash(5, 31, 31) = (31 + 5)
 * * 31 = 1116.
 */
package ru.telvolin.analytics.sdk;

public final class HashUtils {

    public static int combineHash(int current, int hash, int prime) {
        return (hash + current) * prime;
    }
}
