/*
 * Maps the user's avatar block, read through Gson annotations, into an id, several url sizes,
 * main-photo flags and an optional Fabula2 status. Every field carries @Expose, so each is kept
 * even when Gson is set to skip fields without it. The Fabula2 methods derive both an enum status
 * and an enabled flag from the same nullable integer.
 */
package ru.jaltanor.mobile.api.response.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus;

public class MyUserAvatar {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("url_s")
    private String urlS;
    @Expose
    @SerializedName("url_ss")
    private String urlSs;
    @Expose
    @SerializedName("url_xs")
    private String urlXs;
    @Expose
    @SerializedName("url_l")
    private String urlL;
    @Expose
    @SerializedName("has_main_photo")
    private boolean hasMainPhoto;
    @Expose
    @SerializedName("is_main_photo_real")
    private boolean isMainPhotoReal;
    @Expose
    @SerializedName("is_main_photo_moderated")
    private boolean isMainPhotoModerated;

    /**
     * @see Fabula2PhotoStatus
     * @see Fabula2PhotoStatus#Enhanced
     * Статус фабулы для главного фото при получении инфы о пользователе.
     * Работает так же как и фабула статус из фото, НО если фича Фабулы отключена, то это поле отсутствует,
     * поэтому приходится неявно использовать Integer с возможностью установить null
     */
    @Expose
    @SerializedName("fabula_status")
    private Integer avatarFabulaStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlS() {
        return urlS;
    }

    public void setUrlS(String urlS) {
        this.urlS = urlS;
    }

    public String getUrlSs() {
        return urlSs;
    }

    public void setUrlSs(String urlSs) {
        this.urlSs = urlSs;
    }

    public String getUrlXs() {
        return urlXs;
    }

    public void setUrlXs(String urlXs) {
        this.urlXs = urlXs;
    }

    public String getUrlL() {
        return urlL;
    }

    public void setUrlL(String urlL) {
        this.urlL = urlL;
    }

    public boolean ishasMainPhoto() {
        return hasMainPhoto;
    }

    public void sethasMainPhoto(boolean hasMainPhoto) {
        this.hasMainPhoto = hasMainPhoto;
    }

    public boolean isMainPhotoReal() {
        return isMainPhotoReal;
    }

    public boolean isMainPhotoModerated() {
        return isMainPhotoModerated;
    }

    // region Fabula2
    public Integer getAvatarFabula2ServerStatus() {
        return avatarFabulaStatus;
    }

    /**
     * Converts the raw integer through Fabula2PhotoStatus.Companion.from, the same path MyPhoto
     * and Photo use.
     */
    public Fabula2PhotoStatus getAvatarFabula2Status() {
        return Fabula2PhotoStatus.Companion.from(getAvatarFabula2ServerStatus());
    }

    /**
     * True only when the converted status is the Enhanced constant; comparing with == holds for
     * enum constants.
     */
    public boolean isAvatarFabula2Enhanced() {
        return getAvatarFabula2Status() == Fabula2PhotoStatus.Enhanced;
    }

    /**
     * Reports whether a Fabula2 status is present at all: null gives false, while any number,
     * including 0, gives true.
     */
    public boolean isFabula2Enabled() {
        return avatarFabulaStatus != null;
    }
    // endregion
}
