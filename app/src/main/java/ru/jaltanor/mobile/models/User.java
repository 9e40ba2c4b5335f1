package ru.jaltanor.mobile.models;

/**
 * The signed-in user, as the managers and screens read it (see UserManager#getMe).
 */
public class User {

    /**
     * The server's gender code: 1 (or 'm') for a man, 2 (or 'w') for a woman.
     */
    public int gender;

    public User(int gender) {
        this.gender = gender;
    }

    /**
     * 'm' or 'w', the same form as Opponent#getGender.
     */
    public int getGender() {
        return ((this.gender == 'm') || (this.gender == 1)) ? 'm' : 'w';
    }
}
