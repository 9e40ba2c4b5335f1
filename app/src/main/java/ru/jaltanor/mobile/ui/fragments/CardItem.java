/*
 * Holds what one card shows: photo URLs, name, city and a status flag, plus an isLast marker that
 * is set after construction.
 */
package ru.jaltanor.mobile.ui.fragments;

import java.util.List;

public class CardItem {
    private List<String> photosUrl;
    private String name;
    private String city;
    private boolean status;
    private boolean isLast;

    /**
     * The photo list is stored as the given reference, and isLast starts false until setLast is
     * called.
     */
    public CardItem(List<String> photosUrl, String name, String city, boolean status) {
        this.photosUrl = photosUrl;
        this.name = name;
        this.city = city;
        this.status = status;
    }

    public List<String> getPhotosUrl() {
        return photosUrl;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
