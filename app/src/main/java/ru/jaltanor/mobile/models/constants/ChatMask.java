/*
 * Builds integer bit masks from named flags, with one set each for user, group, misc and info.
 * Each nested class keeps its flags private and exposes only compile(), which ORs the chosen flags
 * into one int.
 */
package ru.jaltanor.mobile.models.constants;

public class ChatMask {

    public static class Usermask {
        private static final int ID = 0x01;
        private static final int NAME = 0x02;
        private static final int LASTNAME = 0x04;
        private static final int SMALL_IMAGE = 0x08;
        private static final int ONLINE = 0x10;
        private static final int TIME_OUT = 0x20;
        private static final int GENDER = 0x40;
        private static final int AGE = 0x80;
        private static final int CITY = 0x100;
        private static final int ALWAYS_ONLINE_STATUS = 0x40000;
        private static final int BIG_IMAGE = 0x100000;
        private static final int VIP = 0x800000;
        private static final int EMAIL_APPROVED = 0x2000000;
        private static final int LAST_ONLINE_SRC = 0x4000000;

        /**
         * Each of the fourteen flags above is a distinct single bit, so the OR equals their sum.
         * The nine low bits give 0x1FF and the five high ones add 0x6940000, for a result of
         * 0x69401FF.
         */
        public static int compile() {
            int mask = ID | NAME | SMALL_IMAGE | CITY |
                    AGE | GENDER | LASTNAME | BIG_IMAGE | VIP |
                    EMAIL_APPROVED | LAST_ONLINE_SRC |
                    ONLINE | ALWAYS_ONLINE_STATUS | TIME_OUT;
            return mask;
        }

    }

    public static class Groupmask {
        private static final int FIRST_MESSAGE = 1;

        public static int compile() {
            int mask = FIRST_MESSAGE;
            return mask;
        }

    }

    public static class Miscmask {
        private static final int IS_FRIEND = 0x01;
        private static final int FOLDER = 0x02;
        private static final int BLACKLIST = 0x04;
        private static final int MESSAGE = 0x08;
        private static final int STATUS = 0x10;

        public static int compile() {
            // All five flags are one bit each, giving 0x1F (31).
            int mask = FOLDER | IS_FRIEND | BLACKLIST | MESSAGE | STATUS;
            return mask;
        }

    }

    public static class Infomask {

        public static int compile() {
            // No info flags are selected, so the mask is 0.
            int mask = 0x00;
            return mask;
        }

    }
}
