/*
 * Integer tags for the kinds of chat list entries. All values are distinct, and each incoming and
 * outgoing pair sits one apart, as in 560 and 561.
 */
package ru.jaltanor.mobile.models.constants;

public class ChatItemType {

    public static final int DATE_DELIMITER = 724;
    public static final int TEXT_MESSAGE_IN = 560;
    public static final int TEXT_MESSAGE_OUT = 561;
    public static final int LOADING_STUB = 744;
    public static final int PHOTO_IN = 764;
    public static final int PHOTO_OUT = 765;
    public static final int GIFT_IN = 786;
    public static final int GIFT_OUT = 787;
    public static final int REMOVED_MESSAGE = 795;
    public static final int LINK = 666;
}
