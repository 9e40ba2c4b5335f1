/*
 * Result of a chat photo upload: a success flag, false by default, and a photo that starts as an
 * empty Photo.
 */
package ru.jaltanor.mobile.api.response.chat;

public class UploadResponse {
    public boolean status = false;
    public Photo photo = new Photo();
}
