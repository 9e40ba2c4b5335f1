/*
 * A profile block tagged SinglePhoto that holds one CommonPhoto and an int position. Both are set
 * once in the constructor and read through getters.
 */
package ru.jaltanor.mobile.models.profile;

import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;

public class SinglePhotoBlock extends ProfileBlock {

    private CommonPhoto photo;
    private int position;

    public SinglePhotoBlock(CommonPhoto photo, int position) {
        super(Type.SinglePhoto);
        this.photo = photo;
        this.position = position;
    }

    public CommonPhoto getPhoto() {
        return photo;
    }

    public int getPosition() {
        return position;
    }
}
