/*
 * Holds a single title for a store history button, left null by the no-argument constructor.
 */
package ru.jaltanor.mobile.models.store;

public class StoreHistoryButtonItem {

    private String title;

    public StoreHistoryButtonItem() {
        // empty
    }

    public StoreHistoryButtonItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
