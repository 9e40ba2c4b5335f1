/*
 * Metadata for the meeting screen: the age filter, event and mutual counters, photo moderation
 * status, lenta feed settings and counters, messaging permissions, a guest counter and piggy box
 * progress. The moderation helpers compare the status with the constants at the top. Nested
 * classes model the counter tree: Counters holds Event and Mutual, and Event holds NewByType.
 * Everything is Serializable.
 */
package ru.jaltanor.mobile.api.response.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.jaltanor.mobile.models.store.piggybox.PiggyBoxProgress;

public class MeetingMeta implements Serializable {

    /**
     * Values of photo_moderation_status. OK, the two progress states and BAD are 0 to 3, and -1
     * marks an empty status.
     */
    public static final int MODERATION_STATUS_OK = 0;
    public static final int MODERATION_STATUS_PROGRESS = 1;
    public static final int MODERATION_STATUS_PROGRESS_ONCHANGE = 2;
    public static final int MODERATION_STATUS_BAD = 3;
    public static final int MODERATION_STATUS_EMPTY = -1;

    /**
     * The object fields may be null when the reply omits them, but the new guest counter starts
     * filled.
     */
    private Filter filter;
    private Counters counters;
    private int photo_moderation_status;
    private boolean show_inline_banner;
    private List<LentaUser> lenta_users;
    private boolean lenta_enabled;
    private int lenta_submit_counter;
    private int lenta_premium_submit_counter;
    private int lenta_target_swipes;
    private int lenta_swipes_counter;
    private int lenta_refresh_interval;
    private String my_avatar_url_x256;
    private boolean lenta_submit_permitted;
    private int lenta_region_id;
    private long registration_timestamp;
    private int ad_card_pos;
    private int free_open_profile_count;
    private boolean send_message_allowed;
    private boolean send_message_with_gift_or_vip;
    /**
     * Created up front, so when the key is absent getNew_guests_counter returns a counter reading
     * 0 instead of null.
     */
    private GuestCounter new_guests_counter = new GuestCounter();
    private PiggyBoxProgress points_box_progress;

    public Counters getCounters() {
        return this.counters;
    }

    /**
     * Counters and the moderation status can be overwritten after parsing, so later readers see
     * the replaced values.
     */
    public void setCounters(Counters counters) {
        this.counters = counters;
    }

    public void setPhoto_moderation_status(int photo_moderation_status) {
        this.photo_moderation_status = photo_moderation_status;
    }

    public int getAd_card_pos() {
        return this.ad_card_pos;
    }

    public int getPhoto_moderation_status() {
        return this.photo_moderation_status;
    }

    /**
     * True only for status 0. Both progress states count as not alright here, unlike
     * isPhotoModerationStatusUploaded.
     */
    public boolean isPhotoModerationStatusAlright() {
        return getPhoto_moderation_status() == MODERATION_STATUS_OK;
    }

    /**
     * True for 0, 1 or 2. BAD (3), EMPTY (-1) and any other number give false. For example, status
     * 2 passes here but fails isPhotoModerationStatusAlright.
     */
    public boolean isPhotoModerationStatusUploaded() {
        return getPhoto_moderation_status() == MODERATION_STATUS_OK ||
                getPhoto_moderation_status() == MODERATION_STATUS_PROGRESS ||
                getPhoto_moderation_status() == MODERATION_STATUS_PROGRESS_ONCHANGE;
    }

    public Filter getFilter() {
        return this.filter;
    }

    public void setShow_inline_banner(boolean show_inline_banner) {
        this.show_inline_banner = show_inline_banner;
    }

    /**
     * Its setter lets client code hide or show the inline banner without a new reply.
     */
    public boolean getShow_inline_banner() {
        return show_inline_banner;
    }

    public boolean isLenta_enabled() {
        return lenta_enabled;
    }

    public List<LentaUser> getLenta_users() {
        return lenta_users;
    }

    public int getLenta_submit_counter() {
        return lenta_submit_counter;
    }

    public int getLenta_premium_submit_counter() {
        return lenta_premium_submit_counter;
    }

    public int getLenta_target_swipes() {
        return lenta_target_swipes;
    }

    public int getLenta_swipes_counter() {
        return lenta_swipes_counter;
    }

    public int getLenta_refresh_interval() {
        return lenta_refresh_interval;
    }

    public String getMy_avatar_url_x256() {
        return my_avatar_url_x256;
    }

    public boolean isLenta_submit_permitted() {
        return lenta_submit_permitted;
    }

    public int getLenta_region_id() {
        return lenta_region_id;
    }

    public long getRegistration_timestamp() {
        return registration_timestamp;
    }

    public int getFree_open_profile_count() {
        return free_open_profile_count;
    }

    public boolean isSend_message_allowed() {
        return send_message_allowed;
    }

    public boolean isSend_message_with_gift_or_vip() {
        return send_message_with_gift_or_vip;
    }

    public GuestCounter getNew_guests_counter() {
        return new_guests_counter;
    }

    public PiggyBoxProgress getPointsBoxProgress() {
        return points_box_progress;
    }

    /**
     * Static, unlike the other nested classes, so the field initializer above can create it
     * without an outer instance. count reads 0 until set.
     */
    public static class GuestCounter implements Serializable {

        private int count;

        public int getCount() {
            return count;
        }
    }

    /**
     * An inner class holding the age range of the filter; both bounds read 0 when no value was
     * set.
     */
    public class Filter implements Serializable {

        private int age_from;
        private int age_to;

        public int getAge_from() {
            return age_from;
        }

        public int getAge_to() {
            return age_to;
        }

    }

    /**
     * An inner class grouping the event and mutual counters; either may be null.
     */
    public class Counters implements Serializable {

        private Event event;
        private Mutual mutual;

        public Event getEvent() {
            return this.event;
        }

        public Mutual getMutual() {
            return this.mutual;
        }
    }

    /**
     * The JSON keys new and total are renamed because new is a Java keyword. newByType splits new
     * events into likes and superlikes and may be null.
     */
    public class Event implements Serializable {

        @SerializedName("new")
        private int newEvents;
        @SerializedName("total")
        private int totalEvents;
        @SerializedName("new_by_type")
        private NewByType newByType;

        public int getNewEvents() {
            return this.newEvents;
        }

        public int getTotalEvents() {
            return this.totalEvents;
        }

        public NewByType getNewByType() {
            return this.newByType;
        }
    }

    /**
     * New and total mutual counts, with the JSON keys renamed as in Event.
     */
    public class Mutual implements Serializable {

        @SerializedName("new")
        private int newMutual;
        @SerializedName("total")
        private int totalMutual;

        public int getNewMutual() {
            return this.newMutual;
        }

        public int getTotalMutual() {
            return this.totalMutual;
        }
    }

    /**
     * New events split by kind into likes and superlikes.
     */
    public class NewByType implements Serializable {

        private int like;
        private int superlike;

        public int getLike() {
            return this.like;
        }

        public int getSuperlike() {
            return this.superlike;
        }

    }

}
