/*
 * The advertising label, age restriction, domain and button text are fixed values here, unlike
 * myTarget's banners, which carry them from each served ad.
 */
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public class NativePromoBanner {
    private final String title;
    private final String description;
    private final ImageData icon;
    private final ImageData image;

    public NativePromoBanner(String title, String description, ImageData icon, ImageData image) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }

    public String getAdvertisingLabel() {
        return "Ad";
    }

    public String getAgeRestrictions() {
        return "18+";
    }

    public String getDomain() {
        return "example.org";
    }

    public String getCtaText() {
        return "Open";
    }
}
