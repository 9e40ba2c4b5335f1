/*
 * A profile block tagged Avatar that pairs a Profile with its ProfileMeta. Both are stored as
 * given and exposed through getters.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.Profile;
import ru.jaltanor.mobile.api.response.pojo.ProfileMeta;

public class AvatarBlock extends ProfileBlock {

    private Profile profile;
    private ProfileMeta meta;

    public AvatarBlock(Profile profile, ProfileMeta meta) {
        super(Type.Avatar);
        this.profile = profile;
        this.meta = meta;
    }

    public Profile getProfile() {
        return profile;
    }

    public ProfileMeta getMeta() {
        return meta;
    }
}
