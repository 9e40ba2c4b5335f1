/*
 * Lists the kinds of chat repository events that getType returns, plus nested enums for upload,
 * connection and opponent status values. It implements the empty RepositoryEvent marker interface.
 */
package ru.jaltanor.mobile.models.chat.event.repository;

public enum EventType implements RepositoryEvent {
    UPDATED,
    CONTACTS_INSERTED,
    CONTACTS_UPDATED,
    CONTACT_MOVED_TOP,
    CONTACT_READED,
    RANGE_UPDATED,
    NO_MESSAGES,
    INSERTED,
    INSERTED_LIST,
    REMOVED,
    OPPONENT_STATUS,
    CONNECTION_STATUS,
    UPLOAD_IMAGE_STATUS,
    SHOW_GIFTS_PROMO,
    SOCKET_ERROR;

    public enum UploadStatus {
        COMPLETE,
        IN_PROGRESS,
        ERROR
    }

    public enum ConnectionStatus {
        CONNECTED,
        DISCONNECTED
    }

    public enum OpponentStatus {
        INFO_UPDATED,
        WRITING,
        ONLINE,
        OFFLINE
    }

}
