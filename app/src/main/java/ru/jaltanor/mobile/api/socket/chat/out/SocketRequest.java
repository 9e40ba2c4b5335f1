/*
 * Envelope for outgoing socket requests, holding the controller, the method name and typed params.
 * It is assembled through Builder and turned into JSON with a Gson instance that the caller
 * supplies.
 */
package ru.jaltanor.mobile.api.socket.chat.out;

import com.google.gson.Gson;

public class SocketRequest<T> {

    public String controller;
    public String method;
    public T params;

    /**
     * The controller defaults to "webapp"; withController overrides it.
     */
    private SocketRequest() {
        this.controller = "webapp";
    }

    public String toJson(Gson gson) {
        return gson.toJson(this);
    }

    public static class Builder<T> {

        private SocketRequest<T> request = new SocketRequest<>();

        public Builder<T> withController(String controller) {
            this.request.controller = controller;
            return this;
        }

        public Builder<T> withMethod(String method) {
            this.request.method = method;
            return this;
        }

        public Builder<T> withParams(T params) {
            this.request.params = params;
            return this;
        }

        /**
         * Returns the builder's single instance, so any with* call made after build changes the
         * request that build already returned.
         */
        public SocketRequest<T> build() {
            return request;
        }
    }
}
