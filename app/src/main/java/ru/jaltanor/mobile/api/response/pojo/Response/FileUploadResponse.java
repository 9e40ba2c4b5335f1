package ru.jaltanor.mobile.api.response.pojo.Response;

import java.util.HashMap;

/**
 * Holds the upload reply's result as a string-to-string map, which is null until filled.
 */
public class FileUploadResponse {
    private HashMap<String, String> result;

    public HashMap<String, String> getResult() {
        return result;
    }
}
