package ru.telvolin.analytics.sdk;

public interface ResultStore {

    /**
     * Stores and looks up UploadResult values by a string key.
     */
    UploadResult storeResult(UploadRequest request, String key);

    UploadResult getResult(String key);

    void updateConfig(NetworkConfiguration configuration);

}
