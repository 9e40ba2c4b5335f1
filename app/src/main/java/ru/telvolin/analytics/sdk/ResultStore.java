package ru.telvolin.analytics.sdk;

public interface ResultStore {

    /**
     * Sends a request under a string key, and fetches by a key; each call gives an UploadResult.
     */
    UploadResult sendRequest(UploadRequest request, String key);

    UploadResult fetchByKey(String key);

    void updateConfig(NetworkConfiguration configuration);

}
