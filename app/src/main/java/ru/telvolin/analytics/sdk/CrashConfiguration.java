/*
 * Holds five immutable crash-file limits, with equality over all five. The mask constructor
 * chooses, bit by bit, between a fixed default and zero (or the passed stacktrace length).
 * getKeepFilesPeriod turns the day count into milliseconds.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.TimeUnit;

public final class CrashConfiguration {

    public final int filesBatchSize;
    public final int amountOfFiles;
    public final int nonRemovableExpiredFiles;
    public final int keepFilesPeriodDays;
    public final int stacktraceLength;

    public CrashConfiguration(
            int filesBatchSize,
            int amountOfFiles,
            int nonRemovableExpiredFiles,
            int keepFilesPeriodDays,
            int stacktraceLength
    ) {
        this.filesBatchSize = filesBatchSize;
        this.amountOfFiles = amountOfFiles;
        this.nonRemovableExpiredFiles = nonRemovableExpiredFiles;
        this.keepFilesPeriodDays = keepFilesPeriodDays;
        this.stacktraceLength = stacktraceLength;
    }

    public int getAmountOfFiles() {
        return amountOfFiles;
    }

    public int getNonRemovableExpiredFiles() {
        return nonRemovableExpiredFiles;
    }

    public int getStacktraceLength() {
        return stacktraceLength;
    }

    /**
     * Example: the default of 30 days gives 2,592,000,000 ms, which is too large for an int but
     * fits the long result.
     */
    public long getKeepFilesPeriod() {
        return TimeUnit.DAYS.toMillis(keepFilesPeriodDays);
    }

    /**
     * Uses a 31-multiplier chain over the same five fields that equals compares. Int overflow
     * simply wraps.
     */
    public int hashCode() {
        int result = (filesBatchSize * 31) + amountOfFiles;
        result = (result * 31) + nonRemovableExpiredFiles;
        result = (result * 31) + keepFilesPeriodDays;
        return (result * 31) + stacktraceLength;
    }

    /**
     * Bits 1, 2, 4 and 8 select 20, 100, 10 and 30 for the first four fields, or 0 when the bit is
     * clear. Bit 16 selects 5000 instead of the passed stacktraceLength. Example: mask 3 with
     * length 800 gives (20, 100, 0, 0, 800).
     */
    public CrashConfiguration(int stacktraceLength, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 20 : 0, (defaultsMask & 2) != 0 ? 100 : 0, (defaultsMask & 4) != 0 ? 10 : 0, (defaultsMask & 8) != 0 ? 30 : 0, (defaultsMask & 16) != 0 ? 5000 : stacktraceLength);
    }

    /**
     * Mask 31 sets every bit, giving (20, 100, 10, 30, 5000).
     */
    public CrashConfiguration() {
        this(0, 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashConfiguration)) {
            return false;
        }
        CrashConfiguration crashConfig = (CrashConfiguration) other;
        if (filesBatchSize != crashConfig.filesBatchSize) {
            return false;
        }
        if (amountOfFiles != crashConfig.amountOfFiles) {
            return false;
        }
        if (nonRemovableExpiredFiles != crashConfig.nonRemovableExpiredFiles) {
            return false;
        }
        if (keepFilesPeriodDays != crashConfig.keepFilesPeriodDays) {
            return false;
        }
        return stacktraceLength == crashConfig.stacktraceLength;
    }

    public String toString() {
        return "CrashConfiguration(filesBatchSize=" + filesBatchSize + ", amountOfFiles=" + amountOfFiles + ", nonRemovableExpiredFiles=" + nonRemovableExpiredFiles + ", keepFilesPeriodDays=" + keepFilesPeriodDays + ", stacktraceLength=" + stacktraceLength + ")";
    }
}
