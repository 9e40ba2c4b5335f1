/*
 * GiftOffer subtype bound to the common-gift-offer resource type, adding no fields of its own.
 */
package ru.jaltanor.mobile.api.response.pojo;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;

@Type("common-gift-offer")
public class CommonGiftOffer extends GiftOffer {

    public CommonGiftOffer() {
        // nop
    }

}
