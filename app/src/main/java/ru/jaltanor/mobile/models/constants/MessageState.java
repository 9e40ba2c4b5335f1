/*
 * Message delivery states whose values follow no order, so compare them only by equality.
 */
package ru.jaltanor.mobile.models.constants;

public class MessageState {

    public static final int SENDING = 476;
    public static final int DELIVERED = 899;
    public static final int READ =  56;
}
