/*
 * Represents a photo resource tagged "meeting-photo", combining the 360x640 url and Fabula2 status
 * with gift fields: a gift flag, the offer, its cost and an about text. The gift fields are set
 * through setters, while the Fabula2 methods convert the raw integer status through
 * Fabula2PhotoStatus.Companion.from.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

@Type("meeting-photo")
public class Photo extends Resource implements Serializable {
    private String url_360x640;
    /**
     * @see Fabula2PhotoStatus
     */
    private Integer fabula_status;
    /**
     * The gift fields and aboutInfo each have setters, so code outside the class can attach an
     * offer, a cost and a text to a photo.
     */
    private boolean isGift;
    /**
     * Serializing a Photo also writes this offer, so GiftOffer must be serializable as well.
     */
    private GiftOffer mGiftOffer;
    private double giftCost;
    private String aboutInfo;

    public Photo() {
    }

    public String getUrl_360x640() {
        return url_360x640;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public GiftOffer getGiftOffer() {
        return mGiftOffer;
    }

    public void setGiftOffer(GiftOffer offer) {
        mGiftOffer = offer;
    }

    public void setUrl_360x640(String url_360x640) {
        this.url_360x640 = url_360x640;
    }

    public void setGiftCost(double giftCost) {
        this.giftCost = giftCost;
    }

    public double getGiftCost() {
        return giftCost;
    }

    public String getAboutInfo() {
        return aboutInfo;
    }

    public void setAboutInfo(String aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    // region Fabula2
    public Integer getFabula2ServerStatus() {
        return fabula_status;
    }

    public Fabula2PhotoStatus getFabula2Status() {
        return Fabula2PhotoStatus.Companion.from(getFabula2ServerStatus());
    }

    public boolean isFabula2Enhanced() {
        return getFabula2Status() == Fabula2PhotoStatus.Enhanced;
    }

    // endregion
}
