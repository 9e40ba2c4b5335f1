/*
 * Immutable pair of a button caption and the kind of store action it triggers.
 */
package ru.jaltanor.mobile.models.store;

public class StoreButtonItem {
    private String title;
    private StoreButtonType buttonType;

    public StoreButtonItem(String title, StoreButtonType buttonType) {
        this.title = title;
        this.buttonType = buttonType;
    }

    public String getTitle() {
        return title;
    }

    public StoreButtonType getButtonType() {
        return buttonType;
    }
}
