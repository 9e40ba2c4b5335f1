/*
 * Stand-in for com.facebook.FacebookException (Facebook Login; see AccessToken).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
