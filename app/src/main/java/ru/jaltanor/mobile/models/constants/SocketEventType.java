/*
 * Integer codes for socket event kinds, numbered consecutively from 0 to 14. UNKNOWN_EVENT is 0,
 * which is also Java's default for an unset int field, so an event type that was never assigned
 * reads as unknown.
 */
package ru.jaltanor.mobile.models.constants;

public class SocketEventType {

    public static final int UNKNOWN_EVENT = 0;
    public static final int NEW_MESSAGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_READ_MYSELF = 3;
    public static final int USER_WRITING = 4;
    public static final int CONNECTION_LOST = 5;
    public static final int USER_ONLINE = 6;
    public static final int USER_OFFLINE = 7;
    public static final int CONNECTED = 8;
    public static final int HISTORY_MESSAGES = 9;
    public static final int USERS_INFO = 10;
    public static final int ERROR = 11;
    public static final int PROMO_GIFTS_RECEIVED = 12;
    public static final int CHANGE_MESSAGE = 13;
    public static final int CONTACTS = 14;
}
