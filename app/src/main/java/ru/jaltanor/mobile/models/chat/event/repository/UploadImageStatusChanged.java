/*
 * Event carrying an image upload status, typed UPLOAD_IMAGE_STATUS; the constructor always
 * overwrites the ERROR default with its argument.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public class UploadImageStatusChanged extends ChatRepositoryEvent {

    private EventType.UploadStatus status = EventType.UploadStatus.ERROR;

    public UploadImageStatusChanged(EventType.UploadStatus status) {
        this.status = status;
    }

    public EventType.UploadStatus getStatus() {
        return status;
    }

    @Override
    public EventType getType() {
        return EventType.UPLOAD_IMAGE_STATUS;
    }
}
