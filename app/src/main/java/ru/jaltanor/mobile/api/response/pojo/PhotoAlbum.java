/*
 * Describes one photo album with its id, owner id, name, cover url and photo count.
 */
package ru.jaltanor.mobile.api.response.pojo;

public class PhotoAlbum {

    private Long album_id;
    private String album_user_id;
    private String album_name;
    private int photo_count;
    private String main_image_url;

    public PhotoAlbum() {
    }

    public Long getAlbum_id() {
        return album_id;
    }

    public String getAlbum_user_id() {
        return album_user_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public String getMain_image_url() {
        return main_image_url;
    }

    /**
     * Lowers the stored count by one with no lower bound, so a count of 0 becomes -1.
     */
    public void decrementPhotosCount(){
        photo_count--;
    }
}
