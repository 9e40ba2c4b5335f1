/*
 * An ad profile block tagged AdvBanner. The id-only constructor leaves the place name null.
 */
package ru.jaltanor.mobile.models.profile;

public class AdvBlockBanner extends AdvProfileBlock {

    public AdvBlockBanner(int id, String placeName) {
        super(id, placeName, Type.AdvBanner);
    }

    public AdvBlockBanner(int id) {
        super(id, Type.AdvBanner);
    }
}
