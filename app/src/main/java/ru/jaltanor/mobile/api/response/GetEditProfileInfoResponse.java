/*
 * Holds the profile fields that the edit screen fills in, read-only through getters named after
 * the snake_case fields. The info list carries the extra profile blocks.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.profile.ProfileInfoBlock;

/**
 * Reply of user.getEditProfileInfo: the editable profile fields. gender is 1 or 2, birthday as the
 * server writes dates.
 */
public class GetEditProfileInfoResponse {

    private String first_name;
    private String last_name;
    private String birthday;
    /**
     * A primitive int, so an absent gender reads as 0, which is neither of the two expected
     * values.
     */
    private int gender;
    private String city;
    private long city_id;
    private String country;
    private long country_id;
    /**
     * False when the key is missing, which reads the same as the server refusing the change.
     */
    private boolean can_change_age_gender;
    /**
     * Stays null unless the reply sets it, so callers check before iterating.
     */
    private List<ProfileInfoBlock> info;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public long getCity_id() {
        return city_id;
    }

    public String getCountry() {
        return country;
    }

    public long getCountry_id() {
        return country_id;
    }

    public boolean isCan_change_age_gender() {
        return can_change_age_gender;
    }

    public List<ProfileInfoBlock> getInfo() {
        return info;
    }
}
