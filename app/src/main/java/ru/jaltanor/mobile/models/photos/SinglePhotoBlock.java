/*
 * Wraps one MyPhoto as a PHOTO grid entry with span 1. The same data tagged AVATAR is held by
 * SinglePhotoAvatarBlock.
 */
package ru.jaltanor.mobile.models.photos;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

public class SinglePhotoBlock extends BasePhotoGridBlock {

    private MyPhoto myPhoto;

    public SinglePhotoBlock(MyPhoto myPhoto) {
        super(Type.PHOTO);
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
