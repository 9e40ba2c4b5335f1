/*
 * Wraps a single UserInfo under a result field.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class UserInfoResponse {
    private UserInfo result;


    public UserInfo getResult() {
        return result;
    }
}
