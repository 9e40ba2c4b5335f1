/*
 * Meeting reactions, each carrying a lowercase string code.
 */
package ru.jaltanor.mobile.models;

public enum MeetingEventType {
    Like("like"),
    Dislike("dislike"),
    Superlike("superlike");

    private String type;

    MeetingEventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes the code on the enum constant itself, so every user of that constant sees the new
     * value for the rest of the process.
     */
    public MeetingEventType setType(String type) {
        this.type = type;
        return this;
    }
}
