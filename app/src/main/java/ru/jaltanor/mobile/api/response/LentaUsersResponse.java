/*
 * Feed reply model: "result" holds the list of LentaUser entries plus a separate premium_user,
 * submit and swipe counters, the avatar URL, a refresh interval, a submit permission flag and a
 * region id.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.LentaUser;

public class LentaUsersResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        /**
         * lenta_users and premium_user are references and stay null when the reply omits them, so
         * a caller iterating the list must handle null.
         */
        private List<LentaUser> lenta_users;
        private int lenta_submit_counter;
        private int lenta_target_swipes;
        private int lenta_swipes_counter;
        private String my_avatar_url_x256;
        /**
         * The code gives the refresh interval no unit; it reads 0 when the key is absent.
         */
        private int lenta_refresh_interval;
        /**
         * Reads false when the key is absent, which looks the same as an explicit denial.
         */
        private boolean lenta_submit_permitted;
        private int lenta_region_id;
        private LentaUser premium_user;

        /**
         * Declared apart from the other counters but filled the same way from its own key and read
         * through getLenta_premium_submit_counter.
         */
        private int lenta_premium_submit_counter;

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

        public String getMy_avatar_url_x256() {
            return my_avatar_url_x256;
        }

        public int getLenta_refresh_interval() {
            return lenta_refresh_interval;
        }

        public boolean isLenta_submit_permitted() {
            return lenta_submit_permitted;
        }

        public int getLenta_region_id() {
            return lenta_region_id;
        }

        public LentaUser getPremium_user() {
            return premium_user;
        }
    }
}
