/*
 * Sale state for the store: an optional percentage discount and an optional bonus multiplier, each
 * with its own time-to-live. isDiscount and isBonus only test whether the matching object is
 * present.
 */
package ru.jaltanor.mobile.models.store;

import java.util.concurrent.TimeUnit;

public class StoreSales {

    private Discount discount;
    private Bonus bonus;

    public Discount getDiscount() {
        return discount;
    }

    public boolean isDiscount() {
        return discount != null;
    }

    public Bonus getBonus() {
        return bonus;
    }

    public boolean isBonus() {
        return bonus != null;
    }

    public static class Discount {
        private int percent;
        private long ttl;

        public int getPercent() {
            return percent;
        }

        public long getTtl() {
            return ttl;
        }

        /**
         * ttl is read as seconds. Integer division gives the whole hours, so a ttl of 5430 gives
         * 1.
         */
        public long getDiscountHours(){
            return (getTtl() / TimeUnit.HOURS.toSeconds(1));
        }

        /**
         * Takes the seconds left over after whole hours and divides by 60, so a ttl of 5430 gives
         * 1830 / 60 = 30. The two results combine to display "1 h 30 min". A negative ttl yields
         * negative parts.
         */
        public long getDiscountMinutes(){
            return (getTtl() % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1));
        }

    }

    public static class Bonus {
        private double multiplier;
        private long ttl;

        public double getMultiplier() {
            return multiplier;
        }

        public long getTtl() {
            return ttl;
        }

        /**
         * Same arithmetic as Discount: whole hours of a ttl counted in seconds.
         */
        public long getDiscountHours(){
            return (getTtl() / TimeUnit.HOURS.toSeconds(1));
        }

        /**
         * Remaining minutes within the last partial hour, for example 30 when ttl is 5430.
         */
        public long getDiscountMinutes(){
            return (getTtl() % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1));
        }
    }
}
