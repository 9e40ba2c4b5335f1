/*
 * An ad profile block tagged AdvNative. The id-only constructor leaves the place name null.
 */
package ru.jaltanor.mobile.models.profile;

public class AdvBlockNative extends AdvProfileBlock {

    public AdvBlockNative(int id, String placeName) {
        super(id, placeName, Type.AdvNative);
    }

    public AdvBlockNative(int id) {
        super(id, Type.AdvNative);
    }
}
