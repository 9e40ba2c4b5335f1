/*
 * Error reply read from a socket body. Gson maps the errorCode key onto the private field, and the
 * parser returns this event only when that code is neither 0 nor NO_ERROR_CODE. The sender and
 * recipient ids are fixed values.
 */
package ru.jaltanor.mobile.api.socket.in;

import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.chat.ChatError;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class SocketErrorEvent extends ChatError implements SocketEvent{

    /**
     * With no no-argument constructor, Gson builds this class without running the initializer, so
     * a body lacking errorCode reads as 0.
     */
    @SerializedName("errorCode")
    private int errorCode = BaseError.NO_ERROR_CODE;

    public SocketErrorEvent(int errCode) {
        errorCode = errCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String fromUserId() {
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }

    @Override
    public int getType() {
        return SocketEventType.ERROR;
    }

}
