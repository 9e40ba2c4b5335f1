/*
 * A grid entry that holds a list of photo albums. It is tagged ALBUMS and has a span count of 3,
 * the same as HeaderBlock.
 */
package ru.jaltanor.mobile.models.photos;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.PhotoAlbum;

public class AlbumsBlock extends BasePhotoGridBlock {

    private List<PhotoAlbum> photoAlbums;

    public AlbumsBlock(List<PhotoAlbum> photoAlbums) {
        super(Type.ALBUMS);
        // The list reference is stored as given, without a copy.
        this.photoAlbums = photoAlbums;
    }

    public List<PhotoAlbum> getPhotoAlbums() {
        return photoAlbums;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }
}
