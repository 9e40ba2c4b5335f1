/*
 * Profile of the other party in a chat, read by Gson, with identity, image addresses and int flags
 * for online, VIP, friend and blacklist state. Gender is private and read only through isMale and
 * getGender, which treat its stored values differently. spanName has no JSON key and holds an
 * Android styled form of the name.
 */
package ru.jaltanor.mobile.api.response.chat;

import android.text.Spanned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Opponent {

    @Expose
    @SerializedName("age")
    public int age;

    @Expose
    @SerializedName("always_online_status")
    public int alwaysOnlineStatus;


    @Expose
    @SerializedName("bigImage")
    public String bigImage;

    @Expose
    @SerializedName("blacklist")
    public int blacklist;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("email_approved")
    public int emailApproved;

    @Expose
    @SerializedName("folder")
    public int folder;

    /**
     * May hold either the character code of 'm' or the number 1 for a male user.
     */
    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("is_friend")
    public int isFriend;

    @Expose
    @SerializedName("is_me")
    public int isMe;

    @Expose
    @SerializedName("new")
    public int _new;

    @Expose
    @SerializedName("last_online_src")
    public int lastOnlineSrc;

    @Expose
    @SerializedName("lastname")
    public String lastname;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("online")
    public int online;

    @Expose
    @SerializedName("avatarUrl")
    public String smallImage;

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("time_out")
    public int timeOut;

    @Expose
    @SerializedName("unread")
    public int unread;

    @Expose
    @SerializedName("vip")
    public int vip;

    @Expose
    @SerializedName("weight")
    public String weight;

    public Spanned spanName;

    /**
     * Any positive online value counts as online.
     */
    public boolean isOnline() {
        return (this.online > 0);
    }

    /**
     * Compares only with the character code of 'm', so a stored gender of 1 gives false here even
     * though getGender maps 1 to 'm'.
     */
    public boolean isMale() {
        return (this.gender == 'm');
    }

    /**
     * Normalises gender to a character code: 'm' or 1 both give 'm', and every other value, 0
     * included, gives 'w'. For example, a stored 1 returns 109, the code of 'm'.
     */
    public int getGender() {
        return ((this.gender == 'm') || (this.gender == 1)) ? 'm' : 'w';
    }

    /**
     * Any positive vip value counts as VIP.
     */
    public boolean isVip() {
        return (this.vip > 0);
    }
}
