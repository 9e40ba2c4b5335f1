/*
 * Integer codes for push notification types, plus TYPES, an array holding 22 of them. The codes
 * run in hex from 0x01 to 0x14 with 0x0D unused, then jump to 0x27 and to 0x38 through 0x3B.
 * TYPE_DEEPLINKS_START_ID is 1000.
 */
package ru.jaltanor.mobile.models.constants;

public class Push {

    public static final int TYPE_NEW_MESSAGE = 0x01;
    public static final int TYPE_FRIENDSHIP_REQUEST = 0x02;
    public static final int TYPE_FRIENDSHIP_ACCEPTED = 0x03;
    public static final int TYPE_CUSTOM = 0x04;
    public static final int TYPE_MEETING_WANNAMEET = 0x05;
    public static final int TYPE_MEETING_MUTUAL = 0x06;
    public static final int TYPE_MEETING_GIFT = 0x07;
    public static final int TYPE_GUESTS = 0x08;
    public static final int TYPE_FM_BONUS = 0x09;
    public static final int TYPE_FK_LIKE = 0x0A;
    public static final int TYPE_FK_VIEW = 0x0B;
    public static final int TYPE_FM_BONUS_NEXT = 0x0C;
    public static final int TYPE_RATING_MODERATION_YES = 0x0E;
    public static final int TYPE_RATING_MODERATION_NO = 0x0F;
    public static final int TYPE_RATING_FREE_VIEWS_ENDED = 0x10;
    public static final int TYPE_RATING_PAID_VIEWS_ENDED = 0x11;
    public static final int TYPE_RATING_TRIGGER = 0x12;
    public static final int TYPE_RATING_TOP100 = 0x13;
    public static final int TYPE_RATING_ENDING = 0x14;
    /**
     * TYPE_GIFTS_PROMO (56), TYPE_LENTA_PROMO (57) and TYPE_DO_YOU_LIKE (39) are declared but not
     * placed in TYPES, so a scan of that array does not find them.
     */
    public static final int TYPE_GIFTS_PROMO = 0x38;
    /**
     * Note the hex values here: TYPE_TRACK_REVENUE is 0x3A (58), one above TYPE_LENTA_PROMO on the
     * next line.
     */
    public static final int TYPE_TRACK_REVENUE = 0x3A;
    public static final int TYPE_LENTA_PROMO = 0x39;
    public static final int TYPE_DO_YOU_LIKE = 0x27;
    public static final int TYPE_APPMETRICA_STAT = 0x3B;
    public static final int TYPE_DEEPLINKS_START_ID = 1000;
    /**
     * In decimal the entries are 1 to 12, 14 to 20, then 58, 59 and 1000, so the array is sorted
     * in ascending order.
     */
    public static final int[] TYPES = new int[]{
            TYPE_NEW_MESSAGE, TYPE_FRIENDSHIP_REQUEST, TYPE_FRIENDSHIP_ACCEPTED, TYPE_CUSTOM,
            TYPE_MEETING_WANNAMEET, TYPE_MEETING_MUTUAL, TYPE_MEETING_GIFT, TYPE_GUESTS,
            TYPE_FM_BONUS, TYPE_FK_LIKE, TYPE_FK_VIEW, TYPE_FM_BONUS_NEXT,
            TYPE_RATING_MODERATION_YES, TYPE_RATING_MODERATION_NO, TYPE_RATING_FREE_VIEWS_ENDED,
            TYPE_RATING_PAID_VIEWS_ENDED, TYPE_RATING_TRIGGER, TYPE_RATING_TOP100, TYPE_RATING_ENDING,
            TYPE_TRACK_REVENUE, TYPE_APPMETRICA_STAT, TYPE_DEEPLINKS_START_ID};
}
