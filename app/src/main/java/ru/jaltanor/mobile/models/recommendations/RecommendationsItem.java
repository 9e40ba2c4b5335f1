/*
 * Shared contract for recommendation list rows: each row reports one of three integer type tags.
 */
package ru.jaltanor.mobile.models.recommendations;

public interface RecommendationsItem {

    /**
     * The tags are distinct, so a list adapter can switch on getType() to pick a row layout.
     */
    int USER = 1;
    int HEADER = 2;
    int VIP = 3;

    int getType();
}
