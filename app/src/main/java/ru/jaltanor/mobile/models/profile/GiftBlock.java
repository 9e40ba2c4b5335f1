/*
 * A profile block tagged Gift that carries one Profile, returned by getProfile.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.Profile;

public class GiftBlock extends ProfileBlock {

    private Profile profile;

    public GiftBlock(Profile profile) {
        super(Type.Gift);
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
