/*
 * Maps the signed-in user's reply fields and exposes them through camel-case getters over
 * snake_case fields.
 */
package ru.jaltanor.mobile.api.response.pojo;

/**
 * The signed-in user as user.getMyInfo returns it (v1/v2 fields).
 */
public class MyUser {

    private String first_name;
    private String last_name;
    /**
     * Boxed, unlike the flags, so a missing age or balance stays null and callers must check
     * before unboxing.
     */
    private Integer age;
    private String city;
    private Float balance;
    private MyUserAvatar avatar;
    /**
     * The primitive flags read as false when their keys are absent.
     */
    private boolean is_vip;
    /**
     * Null when the reply has no admin_url.
     */
    private String admin_url;
    private boolean email_approved;
    private boolean phone_approved;

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public Integer getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public Float getBalance() {
        return balance;
    }

    public MyUserAvatar getAvatar() {
        return avatar;
    }

    public boolean isVip() {
        return is_vip;
    }

    public String getAdminUrl() {
        return admin_url;
    }

    public boolean getEmailApproved() {
        return email_approved;
    }

    public boolean getPhoneApproved() {
        return phone_approved;
    }
}
