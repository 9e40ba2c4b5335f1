/*
 * Error part of a response, filled from "code" and "description"; code keeps NO_ERROR_CODE when
 * the JSON omits it, which marks the error as empty.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

public class BaseError {

    public static final int ERROR_CODE_LIMIT = 15;

    public static final int NO_ERROR_CODE = -999;

    @SerializedName("code")
    int code = NO_ERROR_CODE;

    @SerializedName("description")
    String description = "";

    /**
     * transient keeps meta out of Gson reading and writing, so it is set only through setMeta.
     */
    private transient String meta;

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public BaseError() {
    }

    /**
     * True only while code still holds -999, the value it starts with.
     */
    public boolean isEmptyError() {
        return code == NO_ERROR_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return String.format("Error with description %s and code %s", description, code);
    }

    public String getMeta() {
        return meta;
    }
}
