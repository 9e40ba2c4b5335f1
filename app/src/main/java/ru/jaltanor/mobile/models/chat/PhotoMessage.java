package ru.jaltanor.mobile.models.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.jaltanor.mobile.models.chat.event.repository.EventType;

/**
 * A chat message of one or more photos, with the upload state while the user's own photo goes up.
 */
public class PhotoMessage extends BaseChatMessage {

    public ArrayList<Photo> photos = new ArrayList<>();
    public EventType.UploadStatus uploadStatus;
    public int uploadPercent = 0;

    @Override
    public int getType() {
        // Type depends on direction; isFromMe defaults to true.
        if (isFromMe)
            return 764;
        else
            return 765;
    }

    /**
     * One photo: the small and full image urls (or the local file while uploading), its id and its
     * nsfw mark (above 0 when the photo is marked).
     */
    public static class Photo implements Parcelable {
        public String miniSizeUrl = "";
        public String fullSizeUrl = "";
        public Double photoId;
        public Double nsfw;

        public Photo() {
        }

        protected Photo(Parcel in) {
            miniSizeUrl = in.readString();
            fullSizeUrl = in.readString();
            photoId = (Double) in.readValue(Double.class.getClassLoader());
            nsfw = (Double) in.readValue(Double.class.getClassLoader());
        }

        public boolean isNsfw() {
            return nsfw != null && nsfw > 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(miniSizeUrl);
            dest.writeString(fullSizeUrl);
            dest.writeValue(photoId);
            dest.writeValue(nsfw);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel in) {
                return new Photo(in);
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
    }
}
