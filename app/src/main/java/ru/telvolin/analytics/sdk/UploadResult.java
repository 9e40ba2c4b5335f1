/*
 * Pairs a numeric status code with a flag saying whether the upload was sent.
 */
package ru.telvolin.analytics.sdk;

public final class UploadResult {

    public final int code;
    public final boolean sent;

    public UploadResult(int code, boolean sent) {
        this.code = code;
        this.sent = sent;
    }

    public boolean sent() {
        return sent;
    }
}
