/*
 * Wraps one MyPhoto as an AVATAR grid entry with span 1. It matches SinglePhotoBlock in every way
 * except this type tag.
 */
package ru.jaltanor.mobile.models.photos;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

public class SinglePhotoAvatarBlock extends BasePhotoGridBlock {

    private MyPhoto myPhoto;

    public SinglePhotoAvatarBlock(MyPhoto myPhoto) {
        super(Type.AVATAR);
        this.myPhoto = myPhoto;
    }

    public MyPhoto getMyPhoto() {
        return myPhoto;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
