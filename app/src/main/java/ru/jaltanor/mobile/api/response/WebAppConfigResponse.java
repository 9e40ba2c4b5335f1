package ru.jaltanor.mobile.api.response;

import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;

/**
 * Reply of webapp.getConfig: the config as the attributes of "data", and "meta" with the track id
 * the app keeps.
 */
public class WebAppConfigResponse {

    private Data data;
    private Meta meta;

    public Data getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Data {
        private WebAppConfig attributes;

        public WebAppConfig getAttributes() {
            return attributes;
        }
    }

    public static class Meta {
        private String track_id;

        public String getTrack_id() {
            return track_id;
        }
    }
}
