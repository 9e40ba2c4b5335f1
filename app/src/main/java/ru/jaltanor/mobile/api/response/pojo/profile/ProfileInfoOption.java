/*
 * Holds one profile option: a string id and its text, each read through a getter.
 */
package ru.jaltanor.mobile.api.response.pojo.profile;

public class ProfileInfoOption {

    private String id;
    private String text;

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
