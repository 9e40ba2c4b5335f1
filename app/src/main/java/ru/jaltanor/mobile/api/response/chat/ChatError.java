/*
 * Holds a chat reply's error code and result text for Gson, defaulting to the no-error code and an
 * empty string.
 */
package ru.jaltanor.mobile.api.response.chat;

import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.api.response.BaseError;

public class ChatError {

    @SerializedName("error")
    int error = BaseError.NO_ERROR_CODE;

    @SerializedName("result")
    String result = "";

}
