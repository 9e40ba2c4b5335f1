/*
 * Holds session timing limits and a row id as an immutable value, with equality over all four
 * fields. The mask constructor substitutes fixed defaults for chosen arguments and always sets id
 * to 0.
 */
package ru.telvolin.analytics.sdk;

public final class SessionConfiguration {

    public final int activeTimeout;
    public final int backgroundTimeout;
    public final long id ;
    public final int lifetime;

    public int getActiveTimeout() {
        return activeTimeout;
    }

    public int getBackgroundTimeout() {
        return backgroundTimeout;
    }

    public int getLifetime() {
        return lifetime;
    }

    /**
     * Computes activeTimeout * 31, folds in backgroundTimeout via HashUtils and id via
     * HashUtils2, then adds lifetime. equals checks the same four fields.
     */
    public int hashCode() {

        int result;
        result = (activeTimeout * 31);
        // Example: activeTimeout 1800 gives 55800, and folding in backgroundTimeout 1800 gives
        // (55800 + 1800) * 31 = 1785600.
        result = HashUtils.combineHash(backgroundTimeout, result, 31);
        result = HashUtils2.combineHash(id, result, 31);
        return lifetime + result;
    }

    /**
     * Bit 1 picks 1800 for activeTimeout, bit 2 picks 1800 for backgroundTimeout and bit 8 picks
     * 86400 for lifetime; bit 4 is not read. An int fourth argument binds to this constructor,
     * while a long binds to the id constructor. So new SessionConfiguration(1, 2, 3, 5) applies
     * mask 5 and gives (1800, 2, 3, id 0).
     */
    public SessionConfiguration(int activeTimeout, int backgroundTimeout, int lifetime, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 1800 : activeTimeout, (defaultsMask & 2) != 0 ? 1800 : backgroundTimeout, (defaultsMask & 8) != 0 ? 86400 : lifetime, 0L);
    }

    public SessionConfiguration(
            int activeTimeout,
            int backgroundTimeout,
            int lifetime,
            long id) {
        this.activeTimeout = activeTimeout;
        this.backgroundTimeout = backgroundTimeout;
        this.id = id;
        this.lifetime = lifetime;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfiguration)) {
            return false;
        }
        SessionConfiguration sessionConfig = (SessionConfiguration) other;
        if (activeTimeout != sessionConfig.activeTimeout) {
            return false;
        }
        if (backgroundTimeout != sessionConfig.backgroundTimeout) {
            return false;
        }
        if (id !=sessionConfig.id) {
            return false;
        }
        return lifetime == sessionConfig.lifetime;
    }

    public String toString() {
        return "SessionConfiguration(activeTimeout=" + activeTimeout + ", backgroundTimeout=" + backgroundTimeout + ", id=" + id + ", lifetime=" + lifetime + ")";
    }

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, giving (1800, 1800, 86400) with id 0.
     */
    public SessionConfiguration() {
        this(0, 0, 0, 15);
    }

}
