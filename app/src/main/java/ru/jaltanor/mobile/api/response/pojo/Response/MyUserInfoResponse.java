package ru.jaltanor.mobile.api.response.pojo.Response;

import ru.jaltanor.mobile.api.response.pojo.MyUser;

/**
 * Wraps a MyUser in the private result field, which only getResult exposes.
 */
public class MyUserInfoResponse {

    private MyUser result;

    public MyUser getResult() {
        return result;
    }

}
