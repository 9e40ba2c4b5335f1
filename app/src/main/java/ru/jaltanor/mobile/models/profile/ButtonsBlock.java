/*
 * A profile block tagged Buttons that stores a Profile given at construction.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.Profile;

public class ButtonsBlock extends ProfileBlock {

    private Profile profile;

    public ButtonsBlock(Profile profile) {
        super(Type.Buttons);
        this.profile = profile;
    }
}
