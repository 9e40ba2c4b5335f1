/*
 * Data-less list row whose only role is to report the VIP type tag.
 */
package ru.jaltanor.mobile.models.recommendations;

public class VipItem implements RecommendationsItem {

    @Override
    public int getType() {
        return VIP;
    }
}
