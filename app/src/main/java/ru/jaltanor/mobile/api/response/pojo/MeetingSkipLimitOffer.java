/*
 * Carries a price and a list of name-value billing parameters for a resource tagged
 * "meeting-skip-limit-offer"; both are read-only, since the class has no setters.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.List;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("meeting-skip-limit-offer")
public class MeetingSkipLimitOffer extends Resource {
    private int price;
    private List<NameValue> billing_params;

    public int getPrice() {
        return price;
    }

    public List<NameValue> getBilling_params() {
        return billing_params;
    }
}
