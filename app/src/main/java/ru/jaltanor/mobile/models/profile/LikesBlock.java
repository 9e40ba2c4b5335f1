/*
 * A profile block tagged Likes that carries one Profile, returned by getProfile.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.Profile;

public class LikesBlock extends ProfileBlock {

    private Profile profile;

    public LikesBlock(Profile profile) {
        super(Type.Likes);
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
