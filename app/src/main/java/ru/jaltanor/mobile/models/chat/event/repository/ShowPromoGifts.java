/*
 * Event, typed SHOW_GIFTS_PROMO, carrying a description and a list of Gift items. The constructor
 * replaces the empty defaults with its arguments and keeps the caller's list reference, so later
 * changes to that list show through getGifts.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.api.response.chat.Gift;

public class ShowPromoGifts extends ChatRepositoryEvent {
    private String description = "";
    private List<Gift> gifts = new ArrayList<>();

    public ShowPromoGifts(String description, List<Gift> gifts) {
        this.description = description;
        this.gifts = gifts;
    }

    @Override
    public EventType getType() {
        return EventType.SHOW_GIFTS_PROMO;
    }

    public String getDescription() {
        return description;
    }

    public List<Gift> getGifts() {
        return gifts;
    }
}
