/*
 * Carries a deleted photo's id and album id between Android components as a Parcelable. from
 * builds it from a MyPhoto, and the Parcel constructor with CREATOR rebuilds it on the receiving
 * side.
 */
package ru.jaltanor.mobile.api.response.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo the user deleted in the photo viewer, handed back to the caller by its id and album.
 */
public class DeletedPhoto implements Parcelable {

    /**
     * Boxed Long, so either id may be null; writeValue and readValue carry null through the
     * parcel.
     */
    private final Long photoId;
    private final Long albumId;

    private DeletedPhoto(Long photoId, Long albumId) {
        this.photoId = photoId;
        this.albumId = albumId;
    }

    public static DeletedPhoto from(MyPhoto photo) {
        return new DeletedPhoto(photo.getPhoto_id(), photo.getAlbum_id());
    }

    protected DeletedPhoto(Parcel in) {
        // Read in the order writeToParcel writes, photoId then albumId; swapping either side swaps
        // the ids.
        photoId = (Long) in.readValue(Long.class.getClassLoader());
        albumId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(photoId);
        dest.writeValue(albumId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeletedPhoto> CREATOR = new Creator<DeletedPhoto>() {
        @Override
        public DeletedPhoto createFromParcel(Parcel in) {
            return new DeletedPhoto(in);
        }

        @Override
        public DeletedPhoto[] newArray(int size) {
            return new DeletedPhoto[size];
        }
    };
}
