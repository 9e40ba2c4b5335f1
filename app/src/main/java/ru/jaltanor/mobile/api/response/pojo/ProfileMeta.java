/*
 * Carries extra profile data: gift-room url, avatar gifts, VIP flag, ad cooldown, messaging
 * permissions and a photo moderation status, with isPhotoModerationStatusAlright deriving a
 * yes-or-no answer from that status.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfileMeta implements Serializable {

    public static final int MODERATION_STATUS_EMPTY = -1;
    public static final int MODERATION_STATUS_OK = 0;
    public static final int MODERATION_STATUS_BAD = 3;
    
    private String gift_room_url;
    private Gift avatar_vip_gift;

    private List<Gift> avatar_gifts;
    private boolean has_vip;
    private int ad_cooldown;

    private boolean send_message_allowed;
    private boolean send_message_with_gift_or_vip;

    /**
     * Defaults to 0, MODERATION_STATUS_OK, when never assigned.
     */
    private int photo_moderation_status;

    public ProfileMeta() {
    }

    public int getAd_cooldown() {
        return ad_cooldown;
    }

    public boolean isHas_vip() {
        return has_vip;
    }

    public List<Gift> getAvatar_gifts() {
        return avatar_gifts;
    }

    public Gift getAvatar_vip_gift() {
        return avatar_vip_gift;
    }

    public String getGift_room_url() {
        return gift_room_url;
    }

    /**
     * Implements Serializable so the avatar gift fields can be written along with the outer
     * object.
     */
    public static class Gift implements Serializable {
        public String image_url_x256;

        public String getImage_url_x256() {
            return image_url_x256;
        }
    }

    public boolean isSend_message_allowed() {
        return send_message_allowed;
    }

    public boolean isSend_message_with_gift_or_vip() {
        return send_message_with_gift_or_vip;
    }

    public int getPhoto_moderation_status() {
        return photo_moderation_status;
    }

    /**
     * Rejects only the EMPTY (-1) and BAD (3) codes, so 0 gives true and an unnamed code such as 1
     * also gives true.
     */
    public boolean isPhotoModerationStatusAlright(){
        return getPhoto_moderation_status() != ProfileMeta.MODERATION_STATUS_EMPTY &&
                getPhoto_moderation_status() != ProfileMeta.MODERATION_STATUS_BAD;
    }

}
