/*
 * Event that wraps a loaded gifts promo response; the response is passed in at construction and
 * exposed only through a getter. Like the other non-user events here, it returns the fixed ids
 * "-1" and "-2".
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import ru.jaltanor.mobile.api.response.chat.ChatPromoResponse;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class GiftsPromoLoadedEvent implements SocketEvent {

    private ChatPromoResponse promo;

    public GiftsPromoLoadedEvent(ChatPromoResponse promo) {
        this.promo = promo;
    }

    public ChatPromoResponse getPromo() {
        return promo;
    }

    @Override
    public int getType() {
        return SocketEventType.PROMO_GIFTS_RECEIVED;
    }

    @Override
    public String fromUserId() {
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }
}
