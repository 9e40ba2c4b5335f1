/*
 * Holds one meeting notification resource, tagged with the type string "meeting-notification",
 * with its creation time, event type, read and opened flags, superlike flag and the related
 * MeetingUser. Setters let local code change the read, opened, event, user and list-item state
 * after the object is built.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("meeting-notification")
public class MeetingNotification extends Resource implements Serializable {

    private long created_at;
    private String event_type;
    private boolean is_read;
    /**
     * Java serialization of this object also writes this field, so the runtime class of the
     * MeetingUser must be serializable too.
     */
    private MeetingUser meeting_user;
    private boolean superlike;
    private boolean opened;
    /**
     * Starts at 0 on every new instance until setListItemType assigns another value.
     */
    private int listItemType = 0;

    public long getCreated_at() {
        return created_at;
    }

    public String getEvent_type() {
        return event_type;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public MeetingUser getMeetingUser() {
        return meeting_user;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean isSuperlike() {
        return superlike;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public int getListItemType() {
        return listItemType;
    }

    public void setListItemType(int listItemType) {
        this.listItemType = listItemType;
    }

    public void setEventType(String event_type) {
        this.event_type = event_type;
    }

    public void setMeetingUser(MeetingUser meeting_user) {
        this.meeting_user = meeting_user;
    }

    public void setSuperlike(boolean superlike) {
        this.superlike = superlike;
    }
}
