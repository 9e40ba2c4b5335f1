/*
 * Orders dot-separated numeric version strings part by part so that version checks can compare
 * them; equals reuses that ordering.
 */
package me.garrera.ads.common.utils;

class GarreraVersion implements Comparable<GarreraVersion> {
    public final String version;

    public final String getVersion() {
        return this.version;
    }

    public GarreraVersion(String version) {
        this.version = version;
    }

    public int compareTo(GarreraVersion other) {
        // A null version on this side compares as equal to anything.
        if (this.getVersion() == null) {
            return 0;
        }
        if (other == null) {
            return 1;
        }
        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = other.getVersion().split("\\.");

        // Missing parts count as zero, so "1.2" equals "1.2.0". Comparison stops at the first
        // differing part; for example, "1.10" against "1.9" gives 1 because 10 > 9. Each part goes
        // through Integer.parseInt, so a part that is not a decimal integer throws
        // NumberFormatException.
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }

    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (that == null)
            return false;
        if (this.getClass() != that.getClass())
            return false;
        return this.compareTo((GarreraVersion) that) == 0;
    }
}
