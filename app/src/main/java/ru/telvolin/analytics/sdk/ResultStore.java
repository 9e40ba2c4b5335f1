package ru.telvolin.analytics.sdk;

public interface ResultStore {

    /**
     * Sends a request under a flowId, and fetches by a key; each call gives an UploadResult.
     */
    UploadResult sendRequest(UploadRequest request, String flowId);

    UploadResult fetchByKey(String key);

    void updateConfig(NetworkConfiguration configuration);

}
