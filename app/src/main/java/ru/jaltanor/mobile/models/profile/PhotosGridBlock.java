/*
 * A profile block tagged PhotosGrid that holds a list of photos and an int start position stored
 * alongside it.
 */
package ru.jaltanor.mobile.models.profile;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.CommonPhoto;

public class PhotosGridBlock extends ProfileBlock {

    private int startPhotoPosition;
    private List<CommonPhoto> photos;

    /**
     * Both values are kept exactly as given. The start position is not checked against the list
     * size, and the list is not copied.
     */
    public PhotosGridBlock(int startPhotoPosition, List<CommonPhoto> photos) {
        super(Type.PhotosGrid);
        this.startPhotoPosition = startPhotoPosition;
        this.photos = photos;
    }

    public List<CommonPhoto> getPhotos() {
        return photos;
    }

    public int getStartPhotoPosition() {
        return startPhotoPosition;
    }
}
