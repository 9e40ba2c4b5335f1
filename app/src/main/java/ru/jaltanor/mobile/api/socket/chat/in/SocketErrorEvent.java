/*
 * Error event whose errorCode is read from the JSON key "errorCode". InEventParser uses it to
 * decide whether a response body is an error before it looks at the method.
 */
package ru.jaltanor.mobile.api.socket.chat.in;

import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.api.response.chat.ChatError;
import ru.jaltanor.mobile.models.constants.SocketEventType;

public class SocketErrorEvent extends ChatError implements SocketEvent {

    /**
     * When the JSON has no such key this stays 0, which the parser treats as no error.
     */
    @SerializedName("errorCode")
    private int errorCode;

    public SocketErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int getType() {
        return SocketEventType.ERROR;
    }

    @Override
    public String fromUserId() {
        return "-1";
    }

    @Override
    public String toUserId() {
        return "-2";
    }
}
