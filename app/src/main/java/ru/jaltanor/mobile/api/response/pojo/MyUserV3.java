/*
 * Holds a user's profile: identity, location ids, avatar, gifts, VIP state, balances and counters,
 * plus nested Info and Gift entries. Getters mostly return fields as stored, but the name getters
 * replace null with an empty string and isVip derives a flag from the VIP level.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.List;

public class MyUserV3 {

    private Integer id;
    private String first_name;
    private String last_name;
    private String city;
    private Integer age;
    private Integer gender;
    private String birthday;
    private MyUserAvatar avatar;
    private List<Gift> avatar_gifts;
    private Integer vip_level;
    private Long vip_end;
    private Float balance;
    private Integer friend_count;
    private Integer meeting_likes_count;
    private Float points_box_balance;
    private Long registered_time;
    private List<Info> info;
    private String country;
    private Long country_id;
    private Long region_id;
    private Long city_id;
    private Integer pay_group;

    public MyUserV3() {
    }

    public Integer getId() {
        return id;
    }

    public String getFirst_name() {
        return nonNullString(first_name);
    }

    public String getLast_name() {
        return nonNullString(last_name);
    }

    public String getCity() {
        return city;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public MyUserAvatar getAvatar() {
        return avatar;
    }

    public Integer getVip_level() {
        return vip_level;
    }

    /**
     * Unboxes vip_level, so a null level throws NullPointerException; a level of 2 gives true,
     * while 0 or any negative level gives false.
     */
    public boolean isVip() {
        return vip_level > 0;
    }

    public Long getVip_end() {
        return vip_end;
    }

    public Float getBalance() {
        return balance;
    }

    public Float getPoints_box_balance() {
        return points_box_balance;
    }

    public Integer getFriend_count() {
        return friend_count;
    }

    public Integer getMeeting_likes_count() {
        return meeting_likes_count;
    }

    public List<Gift> getAvatar_gifts() {
        return avatar_gifts;
    }

    public List<Info> getInfo() {
        return info;
    }

    public Long getRegistered_time() {
        return registered_time;
    }

    public String getCountry() {
        return country;
    }

    public Long getCountryId() {
        return country_id;
    }

    public Long getRegionId() {
        return region_id;
    }

    public Long getCityId() {
        return city_id;
    }

    public Integer getPayGroup() {
        return pay_group;
    }

    /**
     * Shared by getFirst_name and getLast_name: null becomes "", and any other string, including
     * an empty one, is returned as is.
     */
    private String nonNullString(String string) {
        return string == null ? "" : string;
    }

    /**
     * Pairs a title with a value; both fields are public, so callers may read them directly or
     * through the getters.
     */
    public static class Info {
        public String title;
        public String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds a single gift image url; it has the same shape as ProfileMeta.Gift but is a separate,
     * non-serializable type.
     */
    public static class Gift {
        public String image_url_x256;

        public String getImage_url_x256() {
            return image_url_x256;
        }
    }
}
