/*
 * Callback interface that receives a parsed JSON object from an API request.
 */
package ru.jaltanor.mobile.api.oapi;

import com.google.gson.JsonObject;

import java.io.IOException;

public interface FsOapiCallback {
    void call(JsonObject usersJson) throws IOException;
}
