package ru.jaltanor.mobile.api.response.pojo;

/**
 * One visitor of the user's profile: the visitor's id and user, and whether the visit is new.
 */
public class Guest {

    private long id;
    private boolean is_new;
    private CommonUser user;

    public long getId() {
        return id;
    }

    public void setNew(boolean isNew) {
        this.is_new = isNew;
    }

    public CommonUser getUser() {
        return user;
    }
}
