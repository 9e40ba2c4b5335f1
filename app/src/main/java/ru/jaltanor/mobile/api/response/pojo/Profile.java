/*
 * Holds a user's profile as a "webapp-profile" resource: the nested CommonUser, availability and
 * block flags, friendship and meeting-like state, counts, photos, friends and about texts. Many
 * getters delegate to the CommonUser, so user must be set before they are called. Some getters
 * turn nulls into empty strings or lists, getBirthday formats a seconds timestamp according to
 * whether an age is known, and setters let meeting-like and friendship state change in place.
 */
package ru.jaltanor.mobile.api.response.pojo;

import android.text.format.DateUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;

@Type("webapp-profile")
public class Profile extends Resource implements Serializable {

    /**
     * Values for friendship_status; isFriend compares only against FRIEND_ACCEPT.
     */
    public static final int FRIEND_NOT = 0;
    public static final int FRIEND_REQUEST_ME = 1;
    public static final int FRIEND_REQUEST_TO = 2;
    public static final int FRIEND_ACCEPT = 4;

    private String id;
    private CommonUser user;

    private boolean is_available_to_chat;
    private boolean direct_chat_available;
    private boolean friendship_available;
    private boolean is_banned;
    private boolean is_hidden;
    private boolean is_blacklisted;
    private boolean is_vip;

    /**
     * Birth date in seconds; 0 means no date and makes getBirthday return an empty string.
     */
    private int birthday;
    private String zodiac_sign;
    private int friend_count;
    private int mutual_friend_count;
    private int photo_count;
    private boolean in_favorite;
    private int friendship_status;
    private int meeting_likes_count;
    private boolean meeting_i_like;
    private String meeting_user_id;
    private boolean superlike;
    private boolean meeting_i_super_like;

    private ProfileGiftOffer gift_offer;

    private List<CommonPhoto> photos;
    private List<CommonUser> friends;
    /**
     * Raw JSON objects are kept as is; getInfo returns them without conversion and may return
     * null.
     */
    private List<JSONObject> info;

    private String about;
    private String about_auto;
    private String about_aim;

    public Profile() {
    }

    public String getUserId() {
        return this.getUser().getId();
    }

    /**
     * Parses the user's age string: null gives 0, while a non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getAge() {
        return user.getAge() != null ? Integer.parseInt(user.getAge()) : 0;
    }

    public String getGender() {
        return user.getGender();
    }

    public String getName() {
        return user.getFirst_name();
    }

    public String getCity_name() {
        return user.getCity_name();
    }

    public boolean isOnline() {
        return user.isIs_online();
    }

    public boolean isInFavorite() {
        return in_favorite;
    }

    public String getAbout() {
        // The about, about_auto and about_aim getters all turn null into "", so callers can check
        // for emptiness without a null test.
        return about == null ? "" : about;
    }

    public String getAboutAuto() {
        return about_auto == null ? "" : about_auto;
    }

    public String getAboutAim() {
        return about_aim == null ? "" : about_aim;
    }

    /**
     * Returns the user's x128 avatar url.
     */
    public String getAvatar_url_x258() {
        return user.getAvatar_url_x128();
    }

    public String getAvatar600() {
        return user.getAvatar_url_x600();
    }

    public String getBirthday() {
        if (birthday == 0) return "";
        // Casts to long before multiplying so large second values cannot overflow int;
        // 1,000,000,000 seconds becomes 1,000,000,000,000 ms.
        Date date = new Date((long) birthday * 1000);
        final String birthday;
        // getAge parses the user's age again, so a missing age string selects the format without
        // the year.
        if (getAge() > 0) {
            // Есть возраст - показывать полную дату
            birthday = DateFormat.getDateInstance(DateFormat.LONG).format(date);
        } else {
            // Нет возраста - показывать дату без года
            birthday = DateUtils.formatDateTime(Fotostrana.getAppContext(), (long) this.birthday * 1000, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        }
        return birthday;
    }

    public String getZodiacSign() {
        return zodiac_sign;
    }

    public int getFriendsCount() {
        return friend_count;
    }

    public int getFriendsMutual() {
        return mutual_friend_count;
    }

    public int getPhotosCount() {
        return photo_count;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so items added through
     * the returned list stay on this profile.
     */
    public List<CommonPhoto> getPhotos() {
        if (photos == null)
            photos = new ArrayList<>();
        return photos;
    }

    /**
     * Same lazily created empty list as getPhotos, for friends.
     */
    public List<CommonUser> getFriends() {
        if (friends == null)
            friends = new ArrayList<>();
        return friends;
    }

    public ProfileGiftOffer getGiftOffer() {
        return gift_offer;
    }

    public int getFriendshipStatus() {
        return friendship_status;
    }

    /**
     * Accepts any int; nothing here checks it against the FRIEND_ constants.
     */
    public void setFriendshipStatus(int friendshipStatus) {
        this.friendship_status = friendshipStatus;
    }

    /**
     * Needs both the accepted status 4 and friendship_available; a pending request in either
     * direction, 1 or 2, gives false.
     */
    public boolean isFriend() {
        return friendship_status == FRIEND_ACCEPT && friendship_available;
    }

    /**
     * Compares the gender code with "w"; a null gender throws NullPointerException because equals
     * is called on it.
     */
    public boolean isFemale() {
        return this.getGender().equals("w");
    }

    public int getLastOnline() {
        return user.getLastOnlineTimestamp();
    }

    public CommonUser getUser() {
        return user;
    }

    public boolean isFriendshipAvailable() {
        return friendship_available;
    }

    public boolean isDirectChatAvailable() {
        return direct_chat_available;
    }

    public boolean isBanned() {
        return is_banned;
    }

    public boolean isHidden() {
        return is_hidden;
    }

    public boolean isBlacklisted() {
        return is_blacklisted;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public List<JSONObject> getInfo() {
        return info;
    }

    public int getMeeting_likes_count() {
        return meeting_likes_count;
    }

    public void setMeeting_likes_count(int meeting_likes_count) {
        this.meeting_likes_count = meeting_likes_count;
    }

    public boolean isMeeting_i_like() {
        return meeting_i_like;
    }

    public void setMeeting_i_like(boolean meeting_i_like) {
        this.meeting_i_like = meeting_i_like;
    }

    public String getMeeting_user_id() {
        return meeting_user_id;
    }

    public boolean isSuperlike() {
        return superlike;
    }

    public boolean isAvailableToChat() {
        return is_available_to_chat;
    }

    public boolean isMeetingISuperLike() {
        return meeting_i_super_like;
    }

    public void setMeetingISuperLike(boolean isSuperLike) {
        meeting_i_super_like = isSuperLike;
    }
}
