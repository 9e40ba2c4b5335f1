/*
 * Describes a single gift tagged with the JSON:API type "common-gift": a name, a description and
 * image URLs. ChatGiftOffer and GiftOffer both hold one, and this class exposes its fields through
 * getters only.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

/**
 * Image fields come in five sizes, x60 to x600; every field is a String and null when absent.
 */
@Type("common-gift")
public class CommonGift extends Resource implements Serializable {

    private String img_x150;
    private String img_x100;
    private String img_x60;
    private String img_x600;
    private String img_x300;
    private String name;
    private String description;

    public CommonGift() {
        // nop
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Each image getter returns its own field unchanged and never falls back to another size, so a
     * caller needing an image must pick a non-null size itself.
     */
    public String getImg_x150() {
        return this.img_x150;
    }

    public String getImg_x100() {
        return this.img_x100;
    }

    public String getImg_x60() {
        return this.img_x60;
    }

    public String getImg_x600() {
        return img_x600;
    }

    public String getImg_x300() {
        return img_x300;
    }
}
