/*
 * Wrapper for the history response: Gson maps the JSON key "history" onto the item list. The list
 * stays null when that key is absent.
 */
package ru.jaltanor.mobile.models.store.history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreHistoryResponse {
    @SerializedName("history")
    private List<StoreHistoryItem> historyItems;

    public List<StoreHistoryItem> getHistoryItems() {
        return historyItems;
    }
}
