/*
 * An uploaded chat photo with an id, a type and image addresses. phototype starts at 7, type at
 * "photo", and nsfw at null.
 */
package ru.jaltanor.mobile.api.response.chat;

public class Photo {

    public long id = 0;
    public int phototype = 7;
    public String type = "photo";
    public String url = "";
    public String url_m = "";
    public String nsfw = null;
    public String url_max = "";

}
