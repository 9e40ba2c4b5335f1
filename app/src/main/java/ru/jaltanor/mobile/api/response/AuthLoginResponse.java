/*
 * Maps the auth.login reply. Callers reach the token and user id through getData(), which is null
 * if the reply has no data object.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth.login: the new session.
 */
public class AuthLoginResponse {

    private AuthLoginData data;

    public AuthLoginData getData() {
        return data;
    }

    public static class AuthLoginData {
        @SerializedName("access_token")
        private String accessToken;
        /**
         * Defaults to 0 when user_id is absent.
         */
        @SerializedName("user_id")
        private long userId;

        public String getAccessToken() {
            return accessToken;
        }

        public long getUserId() {
            return userId;
        }
    }
}
