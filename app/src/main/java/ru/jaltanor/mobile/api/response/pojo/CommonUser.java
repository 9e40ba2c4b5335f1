/*
 * Holds a user profile tagged with the JSON:API type "common-user": first and last name, age,
 * gender, city, three avatar URL sizes, online and VIP flags, the last-online time and the
 * avatar's Fabula2 status. Getters return each field as stored. The raw avatar status is turned
 * into a Fabula2PhotoStatus by Fabula2PhotoStatus.from, and isAvatarFabula2Enhanced compares that
 * result with Enhanced.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

@Type("common-user")
public class CommonUser extends Resource implements Serializable {

    /**
     * first_name and last_name are kept apart, and no method here joins them into one display
     * name.
     */
    private String first_name;
    private String last_name;
    private String avatar_url_x600;
    private String avatar_url_x256;
    private String avatar_url_x128;
    /**
     * age and gender are kept as strings exactly as received.
     */
    private String age;
    private String gender;
    private String city_name;
    /**
     * Both flags are primitive booleans, so each reads false when it was never set.
     */
    private boolean is_online;
    private boolean has_vip;
    /**
     * An int, so an unset timestamp reads 0.
     */
    private int last_online_timestamp;
    /**
     * Integer, so a missing status stays null on its way to Fabula2PhotoStatus.from.
     */
    private Integer avatar_fabula_status;

    public CommonUser() {
        // nop
    }

    public String getFirst_name() {
        return this.first_name;
    }

    public String getLast_name() {
        return this.last_name;
    }

    public String getAge() {
        return this.age;
    }

    public String getGender() {
        return this.gender;
    }

    public String getCity_name() {
        return this.city_name;
    }

    public boolean isIs_online() {
        return this.is_online;
    }

    public String getAvatar_url_x128() {
        return this.avatar_url_x128;
    }

    public String getAvatar_url_x256() {
        return this.avatar_url_x256;
    }

    public String getAvatar_url_x600() {
        return this.avatar_url_x600;
    }

    public boolean isHas_vip() {
        return has_vip;
    }

    /**
     * Only has_vip has a setter; the other fields are set only by deserialization.
     */
    public void setHasVip(boolean value) {
        this.has_vip = value;
    }

    public int getLastOnlineTimestamp() {
        return this.last_online_timestamp;
    }

    public Integer getAvatarFabula2ServerStatus() { return this.avatar_fabula_status; }

    /**
     * Hands the possibly null server value to Fabula2PhotoStatus.from, which decides what null or
     * an unknown number maps to.
     */
    public Fabula2PhotoStatus getAvatarFabula2Status() {
        return  Fabula2PhotoStatus.Companion.from(getAvatarFabula2ServerStatus());
    }

    /**
     * Compares by identity against the Enhanced constant, so the result is true only when from
     * returns exactly that value.
     */
    public boolean isAvatarFabula2Enhanced() {
        return getAvatarFabula2Status() == Fabula2PhotoStatus.Enhanced;
    }
}
