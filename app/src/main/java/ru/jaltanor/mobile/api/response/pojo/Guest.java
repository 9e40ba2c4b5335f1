package ru.jaltanor.mobile.api.response.pojo;

/**
 * One visitor of the user's profile.
 */
public class Guest {

    private CommonUser user;

    public CommonUser getUser() {
        return user;
    }
}
