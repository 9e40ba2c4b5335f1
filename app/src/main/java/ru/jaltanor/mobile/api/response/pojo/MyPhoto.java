/*
 * Describes one of the user's own photos with its album, likes and comments, and keeps its like
 * state and Fabula2 status changeable in place. The Fabula2 getters turn the raw integer into a
 * Fabula2PhotoStatus through its companion from().
 */
package ru.jaltanor.mobile.api.response.pojo;

import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

public class MyPhoto {

    private Long album_id;
    private Integer comments;
    private Integer likes;
    private Long photo_id;
    private String photo_url;
    /**
     * @see Fabula2PhotoStatus
     * @see Fabula2PhotoStatus#Enhanced
     */
    private Integer fabula_status;
    private boolean can_be_avatar;
    /**
     * Stored as an int where 1 means liked; isLiked() tests for exactly 1.
     */
    private int isLiked;

    public MyPhoto() {
    }

    public void setPhoto_id(Long photo_id) {
        this.photo_id = photo_id;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public Long getAlbum_id() {
        return album_id;
    }

    public Integer getComments() {
        return comments;
    }

    public Integer getLikes() {
        return likes;
    }

    public Long getPhoto_id() {
        return photo_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public boolean isCan_be_avatar() {
        return can_be_avatar;
    }

    public boolean isLiked() {
        return isLiked == 1;
    }

    /**
     * Any value other than 0 counts as liked here, so isLiked 1 with likes 5 becomes 0 and 4.
     * likes is unboxed, so it must be non-null before this is called.
     */
    public void likeToggle() {
        if (isLiked == 0) {
            isLiked = 1;
            likes++;
        } else {
            isLiked = 0;
            likes--;
        }
    }

    // region Fabula2
    public Integer getFabula2ServerStatus() {
        return fabula_status;
    }

    public Fabula2PhotoStatus getFabula2Status() {
        return Fabula2PhotoStatus.Companion.from(getFabula2ServerStatus());
    }

    public boolean isFabula2Enhanced() {
        return getFabula2Status() == Fabula2PhotoStatus.Enhanced;
    }

    /**
     * Overwrites the raw status with InProcess's server value.
     */
    public void enhance() {
        fabula_status = Fabula2PhotoStatus.InProcess.getServerStatus();
    }

    // endregion
}
