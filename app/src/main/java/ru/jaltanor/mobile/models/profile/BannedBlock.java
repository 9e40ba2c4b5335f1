/*
 * A profile block tagged Banned that carries one Profile, returned by getProfile.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.Profile;

public class BannedBlock extends ProfileBlock {

    private Profile profile;

    public BannedBlock(Profile profile) {
        super(Type.Banned);
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
