/*
 * One row of the purchase history list. It is either a section header, meaning a non-empty header
 * string, or an entry with title, description, timestamp, success flag and amount. Time formatting
 * is delegated to DateTime, and the text colour is derived from the success flag and the amount's
 * sign.
 */
package ru.jaltanor.mobile.models.store.history;

import android.content.Context;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.utils.DateTime;

public class StoreHistoryItem {

    private String header;
    private String title;
    private String description;
    private long time;
    private boolean isSuccess;
    private Double amount;

    /**
     * Leaves title, description and amount null and time at 0, but marks the row successful so
     * getColorRes does not return the failure colour.
     */
    public StoreHistoryItem() {
        this.header = null;
        this.isSuccess = true;
    }

    /**
     * Header row: only the header string is set. An empty string still makes isHeader false.
     */
    public StoreHistoryItem(String header) {
        this.header = header;
        this.title = null;
        this.description = null;
        this.time = 0;
        this.isSuccess = true;
        this.amount = null;
    }

    public StoreHistoryItem(String header, String title, String description, long time, boolean isSuccess, Double amount) {
        this.header = header;
        this.title = title;
        this.description = description;
        this.time = time;
        this.isSuccess = isSuccess;
        this.amount = amount;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public Double getAmount() {
        return amount;
    }

    public String getFormattedTime() {
        return DateTime.timestampToTime(getTime());
    }

    public String getFormattedDate(final Context context) {
        return DateTime.timestampToDate(context, getTime());
    }

    /**
     * A failure is always red. A success is green only when amount is present and positive; null,
     * zero or negative amounts use the dark text colour. For example, a successful row with amount
     * -50 is dark.
     */
    public int getColorRes() {
        if (isSuccess()) {
            if (amount == null || amount <= 0) {
                return R.color.text_dark;
            }
            return R.color.button_green_bg;
        }
        return R.color.button_red_bg;
    }

    /**
     * A row counts as a header only if header is non-null and non-empty, so entries built with the
     * default constructor are never headers.
     */
    public boolean isHeader() {
        return getHeader() != null && !getHeader().isEmpty();
    }
}
