/*
 * Maps the auth.external and auth.autologin reply. The outer object only wraps data, which holds
 * the session token, the user id, the sign-up flag and the remote-login pair.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth.external / auth.autologin: the new session and the remote-login pair to keep.
 */
public class AuthExternalResponse {

    private AuthExternalData data;

    public AuthExternalData getData() {
        return data;
    }

    public static class AuthExternalData {
        @SerializedName("access_token")
        private String accessToken;
        /**
         * A primitive, so a reply without user_id leaves 0 rather than null.
         */
        @SerializedName("user_id")
        private long userId;
        /**
         * Key is_sign_up; false when the key is missing.
         */
        @SerializedName("is_sign_up")
        private boolean signUp;
        /**
         * Read together with rl_password as one pair.
         */
        @SerializedName("rl_user_id")
        private String rlUserId;
        @SerializedName("rl_password")
        private String rlPassword;

        public String getAccessToken() {
            return accessToken;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isSignUp() {
            return signUp;
        }

        public String getRlUserId() {
            return rlUserId;
        }

        public String getRlPassword() {
            return rlPassword;
        }
    }
}
