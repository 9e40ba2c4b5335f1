/*
 * Stand-in for com.facebook.AccessToken (Facebook Login; sign-in services are not rebuilt here):
 * nobody is signed in, so there is no current token.
 */
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public final class AccessToken {

    private final String token;
    private final Date expires;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, Date expires, String userId, Set<String> permissions) {
        this.token = token;
        this.expires = expires;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(permissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
