package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

/**
 * A photo resource of type common-photo with two image addresses, like and comment counts, the
 * viewer's like state and a nullable status from the server. The like count and like flag can be
 * changed on the client, and the raw status is mapped through Fabula2PhotoStatus.
 */
@Type("common-photo")
public class CommonPhoto extends Resource implements Serializable {

    private String url_360x640;
    private String url_600x600;
    private boolean is_liked;
    private int like_count;
    private int comment_count;
    private Integer fabula_status;

    public CommonPhoto() {
        // nop
    }

    public String getUrl_360x640() {
        return url_360x640;
    }

    public String getUrl600() {
        return url_600x600;
    }

    public int getLikes() {
        return like_count;
    }

    /**
     * incrLikes and decrLikes change only the count, not is_liked, so a like toggle must update
     * both. There is no lower bound, so decrLikes at 0 gives -1.
     */
    public void incrLikes() {
        like_count++;
    }

    public void decrLikes() {
        like_count--;
    }

    public int getComments() {
        return comment_count;
    }

    public boolean isLiked() {
        return is_liked;
    }

    public void setLiked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Raw status as sent; null when the reply has no value.
     */
    public Integer getFabula2ServerStatus() {
        return fabula_status;
    }

    /**
     * Passes the raw status, which may be null, to Fabula2PhotoStatus.Companion.from.
     * isFabula2Enhanced compares this result with Enhanced.
     */
    public Fabula2PhotoStatus getFabula2Status() {
        return Fabula2PhotoStatus.Companion.from(getFabula2ServerStatus());
    }

    public boolean isFabula2Enhanced() {
        return getFabula2Status() == Fabula2PhotoStatus.Enhanced;
    }

}
