/*
 * Reuses GiftOffer's members unchanged and only tags them with the resource type
 * "profile-gift-offer".
 */
package ru.jaltanor.mobile.api.response.pojo;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;

@Type("profile-gift-offer")
public class ProfileGiftOffer extends GiftOffer {
}
