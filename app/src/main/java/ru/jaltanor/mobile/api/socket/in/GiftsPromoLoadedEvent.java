/*
 * Carries a gift promo response as a socket event; the response is set only in the constructor, as
 * the field has no setter.
 */
package ru.jaltanor.mobile.api.socket.in;

import ru.jaltanor.mobile.api.response.chat.ChatPromoResponse;
import ru.jaltanor.mobile.models.constants.SocketEventType;

/**
 * Wraps a promo response given at construction. InEventParser has no case that builds it.
 */
public class GiftsPromoLoadedEvent implements SocketEvent{

    private ChatPromoResponse promo;

    public GiftsPromoLoadedEvent(ChatPromoResponse promo) {
        // Stored as passed, without a null check.
        this.promo = promo;
    }

    public ChatPromoResponse getPromo() {
        return promo;
    }

    @Override
    public String fromUserId() {
        // Same fixed "-1"/"-2" pair as ConnectedEvent and StubEvent.
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }

    @Override
    public int getType() {
        return SocketEventType.PROMO_GIFTS_RECEIVED;
    }
}
