/*
 * Folds a long into a running hash: it adds the long's hash, then multiplies by n.
 */
package ru.telvolin.analytics.sdk;

public final class HashUtils2 {
    public static int combineHash(long value, int previousHash, int n) {
        return (previousHash + Long.hashCode(value)) * n;
    }
}
