package ru.jaltanor.mobile.managers;

import ru.jaltanor.mobile.models.User;

/**
 * Gives the signed-in user (one instance, from UserManagerModule), built from what
 * UserInfoManager last stored.
 */
public class UserManager {

    public User getMe() {
        return new User(UserInfoManager.getInstance().getGender().getServerInt());
    }
}
