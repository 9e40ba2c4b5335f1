/*
 * Describes the current user as a result with a success flag, an error text and a nested Data
 * object. Data holds ids, age and gender, a VIP flag, birth date, city, avatar, question progress
 * counts, an age range and a rewards block, all read-only through getters. The two nested classes
 * AgeRange and Rewards group related numbers under Data.
 */
package ru.jaltanor.mobile.api.response.recommendations;

import ru.jaltanor.mobile.api.response.pojo.MyUserAvatar;

public class UserInfo {
    private boolean success;
    private String error;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so a Data can exist without an enclosing UserInfo.
     */
    public static class Data {
        private String user_id;
        private String region_id;
        /**
         * Boxed Integer, like gender below, so these can be null when absent, whereas the int
         * fields such as total_questions and city_id default to 0 and the boolean is_vip to false.
         */
        private Integer age;
        private Integer gender;
        private boolean is_vip;
        private AgeRange age_range;
        private String birth_date;
        /**
         * Total and answered counts together give question progress, e.g. 12 of 40 answered; both
         * stay 0 when never set.
         */
        private int total_questions;
        private int answered_questions;
        private Rewards rewards;
        private MyUserAvatar avatar;
        private String city;
        private int city_id;

        public String getUser_id() {
            return user_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public Integer getAge() {
            return age;
        }

        public Integer getGender() {
            return gender;
        }

        public AgeRange getAge_range() {
            return age_range;
        }

        public int getTotal_questions() {
            return total_questions;
        }

        public int getAnswered_questions() {
            return answered_questions;
        }

        public Rewards getRewards() {
            return rewards;
        }

        public String getCity() {
            return city;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public MyUserAvatar getAvatar() {
            return avatar;
        }

        public int getCity_id() {
            return city_id;
        }

        /**
         * Groups a reward count, an availability flag and an integer lock_ttl; all three default
         * to 0 or false when unset.
         */
        public static class Rewards {
            private int count;
            private boolean available;
            private int lock_ttl;

            public boolean isAvailable() {
                return available;
            }

            public int getCount() {
                return count;
            }

            public int getLock_ttl() {
                return lock_ttl;
            }
        }

        /**
         * Two int bounds of an age range; when unset both stay 0.
         */
        public static class AgeRange {
            private int from;
            private int to;

            public int getFrom() {
                return from;
            }

            public int getTo() {
                return to;
            }
        }
    }
}
