/*
 * Envelope for outgoing socket calls. A Builder sets controller, method and params on one
 * instance, and toJson serializes the whole object. controller defaults to webapp, and method and
 * params stay null until they are set.
 */
package ru.jaltanor.mobile.api.socket.out;

import com.google.gson.Gson;

public class SocketRequest<T> {

    public String controller = "webapp";
    public String method;
    public T params;

    private SocketRequest() {
    }

    /**
     * Gives for example {"controller":"webapp","method":"contacts","params":{...}}; a default Gson
     * drops null fields.
     */
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }

    public static class Builder<T> {

        private SocketRequest<T> request;

        public Builder() {
            request = new SocketRequest<>();
        }

        public Builder<T> withController(String controller) {
            request.controller = controller;
            return this;
        }

        public Builder<T> withMethod(String method) {
            request.method = method;
            return this;
        }

        public Builder<T> withParams(T params) {
            request.params = params;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so later builder calls still
         * change it.
         */
        public SocketRequest<T> build() {
            return request;
        }
    }
}
