/*
 * Holds the app configuration resource: feature flags, advert placement ids, store and points
 * settings, and nested sub-objects, each exposed through a getter. The class assigns almost none
 * of these fields itself, so an unset field keeps its Java default: false, 0 or null. A few
 * setters overwrite server values in place: VIP, no-ads, VIP trial, simple_fs and the VIP flow.
 * Some methods derive results instead of returning a field: getStoreBadgeDefault combines
 * isPiggyBoxAvailable with the points rewards lock, and isTasksEnabled and isReadyFabulaPhoto only
 * test whether a sub-object is present.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import ru.jaltanor.mobile._new.data.remote.model.responses.FabulaConfig;
import ru.jaltanor.mobile._new.data.remote.model.responses.VipFlow;
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.api.response.onboard.OnboardConfig;
import ru.jaltanor.mobile.api.response.tasks.TasksConfigProgress;
import ru.jaltanor.mobile.models.store.piggybox.PiggyBoxConfig;
import ru.jaltanor.mobile.models.store.piggybox.PiggyRewardsResponse;
import ru.jaltanor.mobile.models.superlike.Superlikes;

/**
 * The annotation binds this Resource subclass to the "webapp-config" resource type of the jsonapi
 * models.
 */
@Type("webapp-config")
public class WebAppConfig extends Resource {
    private boolean is_update_required;
    private boolean is_native_sign_up_enabled;
    private boolean meeting_hide_info_and_message_buttons;
    private boolean is_uxcam_enabled;
    private boolean is_meeting_photo_upload_popup_enabled;
    private AppVersions app_versions;
    private boolean is_public_chat_enabled;
    private boolean is_native_profile_enabled;
    private boolean is_meeting_gift_approve_needed;
    /**
     * Advert placement ids are boxed Integer, so a missing value is null rather than 0, and
     * callers must null-check before unboxing or an int assignment throws NullPointerException.
     */
    private Integer advert_place_id_meeting_feed;
    private Integer advert_place_id_bottom;
    private boolean new_profile_enabled;
    private Integer advert_place_id_profile_exit;
    private Integer advert_place_id_profile_banner;
    private Integer advert_place_id_profile_sticky;
    private Integer advert_place_id_meeting_bottom;
    private Integer advert_place_id_between_tabs;
    private Integer advert_place_id_rating_interval;
    private Integer advert_place_id_rating_interval_additional;
    private SalesInStore sales_in_store;
    private Integer advert_place_id_meeting_feed_additional;
    /**
     * The list forms sit beside the single banner and sticky ids and have separate getters, so
     * reading one never falls back to the other.
     */
    private List<Integer> advert_place_id_profile_banner_list;
    private List<Integer> advert_place_id_profile_sticky_list;
    private List<UserAbTest> ab_tests;
    private BanInfo ban_info;
    /**
     * Unlike most flags, is_vip can be changed after loading through setVipEnabled, and isIs_vip
     * then returns the new value.
     */
    private boolean is_vip;
    /**
     * No ads for the user: sent by the server, and set locally right after the user buys it.
     */
    private boolean no_adv_enabled;
    private Integer advert_place_anon_chat_open;
    private Integer advert_place_anon_chat_close;
    private Superlikes superlikes;
    private HideInfo hide_info;
    private Settings settings;
    private boolean yandex_push_enabled;
    private boolean show_app_rate;
    private boolean is_simple_fs;
    private Integer advert_place_id_points_box;
    private boolean is_vip_trial_available;
    private Integer advert_place_id_advent_calendar;
    private CustomTab custom_tab;
    /**
     * This field is public, so code can read it directly as well as through getChat_ad_config.
     */
    public ChatAdConfig chat_ad_config;
    private AutoGenMessages auto_gen_messages;
    private PiggyRewardsResponse points_rewards;
    private PiggyBoxConfig points_config;
    private boolean rustore_promo;
    /**
     * A primitive int, so a missing promo id reads as 0, not null.
     */
    private int rustore_promo_id;
    private String receipts_email;
    private OnboardConfig onboarding;
    /**
     * Presence alone drives isTasksEnabled; a non-null config with all-zero contents still counts
     * as enabled.
     */
    private TasksConfig tasks_config;
    /**
     * Presence alone drives isReadyFabulaPhoto, in the same way as tasks_config.
     */
    private FabulaConfig fabula_ready_order;
    private Integer user_country_id;

    private List<ActiveFeature> active_features;
    private VipFlow vip_flow;
    private UxCamConfig uxcam_config;
    /**
     * Held as a Set, so a topic that appears twice is kept once.
     */
    private Set<String> push_topics;
    private Integer advert_place_id_recommendations;
    private Integer advert_place_id_meeting_reward;
    private Integer advert_place_id_rating_bottom;

    public boolean isIs_update_required() {
        return is_update_required;
    }

    public boolean isIs_native_sign_up_enabled() {
        return is_native_sign_up_enabled;
    }

    public boolean isMeeting_hide_info_and_message_buttons() {
        return meeting_hide_info_and_message_buttons;
    }

    public boolean isIs_uxcam_enabled() {
        return is_uxcam_enabled;
    }

    public boolean isIs_meeting_photo_upload_popup_enabled() {
        return is_meeting_photo_upload_popup_enabled;
    }

    /**
     * Despite its name, this returns the public chat flag and nothing else.
     */
    public boolean isChats() {
        return is_public_chat_enabled;
    }

    public boolean isIs_native_profile_enabled() {
        return is_native_profile_enabled;
    }

    public boolean isIs_meeting_gift_approve_needed() {
        return is_meeting_gift_approve_needed;
    }

    public Integer getAdvert_place_id_meeting_feed() {
        return advert_place_id_meeting_feed;
    }

    public Integer getAdvert_place_id_meeting_feed_additional() {
        return advert_place_id_meeting_feed_additional;
    }

    public Integer getAdvert_place_id_meeting_reward() {
        return advert_place_id_meeting_reward;
    }

    public Integer getAdvert_place_id_profile_exit() {
        return advert_place_id_profile_exit;
    }

    public Integer getAdvert_place_id_profile_banner() {
        return advert_place_id_profile_banner;
    }

    public List<Integer> getAdvert_place_id_profile_banner_list() {
        return advert_place_id_profile_banner_list;
    }

    public Integer getAdvert_place_id_profile_sticky() {
        return advert_place_id_profile_sticky;
    }

    public List<Integer> getAdvert_place_id_profile_sticky_list() {
        return advert_place_id_profile_sticky_list;
    }

    public Integer getAdvert_place_id_bottom() {
        return advert_place_id_bottom;
    }

    public boolean isIs_simple_fs() {
        return is_simple_fs;
    }

    /**
     * Overwrites the loaded value in this instance; later calls to isIs_simple_fs return whatever
     * was set last.
     */
    public void setIs_simple_fs(boolean is_simple_fs) {
        this.is_simple_fs = is_simple_fs;
    }

    public boolean isShow_app_rate() {
        return show_app_rate;
    }

    public CustomTab getCustom_tab() {
        return custom_tab;
    }

    public boolean isNew_profile_enabled() {
        return new_profile_enabled;
    }

    public ChatAdConfig getChat_ad_config() {
        return chat_ad_config;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isNoAdEnabled() {
        return no_adv_enabled;
    }

    public void setNoAdvEnabled(boolean noAdvEnabled) {
        this.no_adv_enabled = noAdvEnabled;
    }

    /**
     * Writes is_vip directly, so the VIP state read through isIs_vip can differ from the value
     * that arrived with the config.
     */
    public void setVipEnabled(boolean isVipEnabled) {
        is_vip = isVipEnabled;
    }

    public Integer getAdvert_place_id_rating_bottom() {
        return advert_place_id_rating_bottom;
    }

    public Integer getAdvert_place_id_meeting_bottom() {
        return advert_place_id_meeting_bottom;
    }

    public Integer getAdvert_place_id_recommendations() {
        return advert_place_id_recommendations;
    }

    public Integer getAdvert_place_id_points_box() {
        return advert_place_id_points_box;
    }

    public AppVersions getApp_versions() {
        return app_versions;
    }

    public UxCamConfig getUxcam_config() {
        return uxcam_config;
    }

    public List<UserAbTest> getAb_tests() {
        return ab_tests;
    }

    public SalesInStore getSales_in_store() {
        return sales_in_store;
    }

    public Set<String> getPush_topics() {
        return push_topics;
    }

    public boolean isVipTrialAvailable() {
        return is_vip_trial_available;
    }

    /**
     * Lets the trial availability be cleared or set locally; isVipTrialAvailable reads the same
     * field.
     */
    public void setIsVipTrialAvailable(boolean isVipTrialAvailable) {
        is_vip_trial_available = isVipTrialAvailable;
    }

    /**
     * May return null when the config carries no superlikes object, so callers need a null check.
     */
    @Nullable
    public Superlikes getSuperlikes() {
        return superlikes;
    }

    public boolean isYandex_push_enabled() {
        return yandex_push_enabled;
    }

    public Settings getSettings() {
        return settings;
    }

    public PiggyRewardsResponse getPoints_rewards() {
        return points_rewards;
    }

    public PiggyBoxConfig getPoints_config() {
        return points_config;
    }


    /**
     * Returns 0 or 1. Because isPiggyBoxAvailable returns true, the outcome depends on
     * points_rewards: when it is null the result is 0, a lock TTL of 30 gives 0, and a TTL of 0 or
     * below gives 1.
     */
    public int getStoreBadgeDefault() {
        if (!isPiggyBoxAvailable() || points_rewards == null) {
            return 0;
        }

        // A positive lock TTL means the rewards are still locked, so no badge is shown.
        if (points_rewards.getLock_ttl() > 0) {
            return 0;
        }

        return 1;
    }

    public BanInfo getBan_info() {
        return ban_info;
    }

    public HideInfo getHideInfo() {
        return hide_info;
    }

    public Integer getAdvert_place_id_between_tabs() {
        return advert_place_id_between_tabs;
    }

    public Integer getAdvert_place_id_rating_interval() {
        return advert_place_id_rating_interval;
    }

    public Integer getAdvert_place_id_rating_interval_additional() {
        return advert_place_id_rating_interval_additional;
    }

    public Integer getAdvert_place_anon_chat_open() {
        return advert_place_anon_chat_open;
    }

    public Integer getAdvert_place_anon_chat_close() {
        return advert_place_anon_chat_close;
    }

    public Integer getAdvert_place_id_advent_calendar() {
        return advert_place_id_advent_calendar;
    }

    public AutoGenMessages getAuto_gen_messages() {
        return auto_gen_messages;
    }

    public String getReceiptsEmail() {
        return receipts_email;
    }

    public boolean isRustorePromo() {
        return rustore_promo;
    }

    public int getRustorePromoId() {
        return rustore_promo_id;
    }

    public OnboardConfig getOnboarding() {
        return onboarding;
    }

    public TasksConfig getTasksConfig() {
        return tasks_config;
    }

    /**
     * True whenever tasks_config is non-null; getTasksConfig then never returns null.
     */
    public boolean isTasksEnabled() {
        return tasks_config != null;
    }

    public FabulaConfig getFabulaConfig() {
        return fabula_ready_order;
    }

    /**
     * True whenever fabula_ready_order is non-null, which guarantees getFabulaConfig returns an
     * object.
     */
    public boolean isReadyFabulaPhoto() {
        return fabula_ready_order != null;
    }

    public VipFlow getVipFlow() {
        return vip_flow;
    }

    /**
     * Replaces the whole flow object; passing null makes getVipFlow return null.
     */
    public void setVipFlow(VipFlow vipFlow) {
        this.vip_flow = vipFlow;
    }

    public Integer getUserCountryId() {
        return user_country_id;
    }

    public List<ActiveFeature> getActiveFeatures() {
        return active_features;
    }

    /**
     * Returns true unconditionally, so the availability guard in getStoreBadgeDefault never
     * short-circuits on its own.
     */
    public boolean isPiggyBoxAvailable() {
        return true;
    }

    /**
     * A type and URL pair, referenced here only by the deprecated field in Settings.
     */
    public static class MeetingCornerGiftIcon {
        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        private String type;
        private String url;
    }

    /**
     * A feature id plus a free-form map; values are typed Object, so callers must cast each entry
     * to the type they expect.
     */
    public static class ActiveFeature {
        public String getId() {
            return id;
        }

        public HashMap<String, Object> getData() {
            return data;
        }

        private String id;
        private HashMap<String, Object> data;

    }

    /**
     * Three int update thresholds; each reads as 0 when not provided.
     */
    public static class AppVersions {
        private int forced_update;
        private int recommended_update;
        private int available_update;

        public int getForced_update() {
            return forced_update;
        }

        public int getRecommended_update() {
            return recommended_update;
        }

        public int getAvailable_update() {
            return available_update;
        }
    }

    public static class SalesInStore {
        private boolean has_discount;
        private boolean has_bonus;
        private boolean need_sales_popup;
        private boolean points_first_buy_discount;


        /**
         * True if either flag is set. For example, has_discount false and has_bonus true gives
         * true; need_sales_popup and points_first_buy_discount never affect this result.
         */
        public boolean isSales() {
            return has_discount || has_bonus;
        }

        public boolean isHas_bonus() {
            return has_bonus;
        }

        public boolean isHas_discount() {
            return has_discount;
        }

        public boolean isNeed_sales_popup() {
            return need_sales_popup;
        }

        public boolean isPointsFirstBuyDiscount() {
            return points_first_buy_discount;
        }
    }

    public static class UserAbTest {
        public int getTest_id() {
            return test_id;
        }

        public int getUser_group() {
            return user_group;
        }

        public String getTest_title() {
            return test_title;
        }

        public String getUser_group_name() {
            return user_group_name;
        }

        private int test_id;
        private int user_group;
        private String test_title;
        private String user_group_name;
    }

    /**
     * Locale, payment options and flags. terms_is_checked and pda_enabled are boxed Boolean, so
     * each can be true, false or null, while ny_activity_enabled is primitive and defaults to
     * false.
     */
    public static class Settings {
        private String locale;
        private Integer payment_method;
        private Boolean terms_is_checked;
        private boolean ny_activity_enabled;
        private Boolean pda_enabled;
        private List<Integer> payment_methods_list;
        @Deprecated
        private MeetingCornerGiftIcon meeting_corner_gift_icon;

        public String getLocale() {
            return locale;
        }

        /**
         * Boxed, so a missing payment method comes back as null.
         */
        public Integer getPaymentMethod() {
            return payment_method;
        }

        public List<Integer> getPaymentMethods() {
            return payment_methods_list;
        }

        public Boolean getTermsIsChecked() {
            return terms_is_checked;
        }

        public boolean isNyActivityEnabled() {
            return ny_activity_enabled;
        }

        /**
         * Returns a Boolean, not a boolean; testing a null result directly in a condition unboxes
         * it and throws NullPointerException.
         */
        public Boolean isPdaEnabled() {
            return pda_enabled;
        }

        @Deprecated
        public MeetingCornerGiftIcon getMeetingCornerGiftIcon() {
            return meeting_corner_gift_icon;
        }
    }

    /**
     * Pairs an enabled flag with a key string; enabled defaults to false when absent.
     */
    public static class UxCamConfig {
        private boolean enabled;
        private String key;

        public boolean isEnabled() {
            return enabled;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Unlike the rest of the class, these fields are camelCase. banEndTs is a boxed Long and may
     * be null, as may the reasons list.
     */
    public static class BanInfo {
        private String userName;
        private Long banEndTs;
        private List<String> reasons;

        public String getUserName() {
            return userName;
        }

        public Long getBanEndTs() {
            return banEndTs;
        }

        public List<String> getReasons() {
            return reasons;
        }
    }

    /**
     * Pairs a raw type string with an optional TTL; getType turns the string into the nested enum.
     */
    public static class HideInfo {
        public enum HideInfoType {
            HIDDEN,
            DELAYED_DELETED
        }

        private String type;
        private Long ttl;

        /**
         * Maps "delayed_deleted" to DELAYED_DELETED and "hidden" to HIDDEN, and returns null for
         * any other string. A null type makes the string switch throw NullPointerException before
         * any case is tested.
         */
        public HideInfoType getType() {
            switch (type) {
                case "delayed_deleted":
                    return HideInfoType.DELAYED_DELETED;
                case "hidden":
                    return HideInfoType.HIDDEN;
            }

            return null;
        }

        public Long getTtl() {
            return ttl;
        }
    }

    /**
     * Holds a list of text lines and a list of smile entries; either list may be null when absent.
     */
    public static class AutoGenMessages {
        private List<String> texts;
        private List<Smile> smiles;

        public List<String> getTexts() {
            return texts;
        }

        public List<Smile> getSmiles() {
            return smiles;
        }

        /**
         * A key with an int array; the array is returned as is, so changes a caller makes to it
         * show in later calls.
         */
        public static class Smile {
            public String getKey() {
                return key;
            }

            public int[] getList() {
                return list;
            }

            private String key;
            private int[] list;
        }
    }

    /**
     * Primitive fields, so when they are absent is_enabled is false, and message_interval and
     * place_id are 0.
     */
    public static class ChatAdConfig {

        private boolean is_enabled;
        private int message_interval;
        private int place_id;

        public boolean isIs_enabled() {
            return is_enabled;
        }

        public int getMessage_interval() {
            return message_interval;
        }

        public int getPlace_id() {
            return place_id;
        }
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing WebAppConfig.
     */
    public class CustomTab {
        private String url;
        private String ico_url;
        private String ico_url_active;
        /**
         * The initializer sets badge to 2, so getBadge returns 2 unless the field is assigned
         * after construction.
         */
        private int badge = 2;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getIco_url() {
            return ico_url;
        }

        public String getIco_url_active() {
            return ico_url_active;
        }

        public int getBadge() {
            return badge;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A lifetime day count, a number of rewards to receive, a group string and a progress object;
     * the ints default to 0 and the others to null.
     */
    public static class TasksConfig {
        private int user_lifetime_day;
        private int rewards_to_receive;
        private String tasks_group;
        private TasksConfigProgress progress;

        public int getUserLifetimeDay() {
            return user_lifetime_day;
        }

        public TasksConfigProgress getProgress() {
            return progress;
        }

        public int getRewardsToReceive() {
            return rewards_to_receive;
        }

        public String getTasksGroup() {
            return tasks_group;
        }
    }

}
