/*
 * Ad placement ids from a config reply, nested under result. Each of the five ids is a primitive
 * int that reads 0 when no value was set.
 */
package ru.jaltanor.mobile.api.response.pojo;

public class AdvertConfig {

    /**
     * Null until filled, so check it before reading any id.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * An inner class, so each instance is bound to an outer AdvertConfig.
     */
    public class Result {
        private int advert_place_id_meeting_feed;
        private int advert_place_id_profile_banner;
        private int advert_place_id_profile_exit;
        private int advert_place_id_profile_sticky;
        private int advert_place_id_bottom;

        public int getAdvert_place_id_meeting_feed() {
            return advert_place_id_meeting_feed;
        }

        public int getAdvert_place_id_profile_exit() {
            return advert_place_id_profile_exit;
        }

        public int getAdvert_place_id_profile_banner() {
            return advert_place_id_profile_banner;
        }

        public int getAdvert_place_id_profile_sticky() {
            return advert_place_id_profile_sticky;
        }

        public int getAdvert_place_id_bottom() {
            return advert_place_id_bottom;
        }
    }
}
