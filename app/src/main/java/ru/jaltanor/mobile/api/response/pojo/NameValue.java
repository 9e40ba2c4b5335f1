package ru.jaltanor.mobile.api.response.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One name/value pair of an offer's billing_params, passed on as a request parameter.
 */
public class NameValue implements Serializable {

    @SerializedName("name")
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
