package ru.jaltanor.mobile.models.navigation;

/**
 * One tab of the main screen's bottom bar: its title and icon, and the icon urls that replace the
 * icon when given.
 */
public class BottomBarItem {

    private String title;
    private int resourceId;
    private String imageUrl;
    private String imageSelectedUrl;

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageSelectedUrl() {
        return imageSelectedUrl;
    }
}
