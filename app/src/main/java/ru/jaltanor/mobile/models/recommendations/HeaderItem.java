/*
 * Data-less list row whose only role is to report the HEADER type tag.
 */
package ru.jaltanor.mobile.models.recommendations;

public class HeaderItem implements RecommendationsItem {

    @Override
    public int getType() {
        return HEADER;
    }
}
