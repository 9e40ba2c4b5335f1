/*
 * One product in the piggy points store. It has a raw integer type with a nullable enum view, a
 * base price with an optional sale price, flags for affordability and photo requirement, and badge
 * strings. price_sale and not_in_rating are not set by the constructor, so they keep null and
 * false unless filled by reflection.
 */
package ru.jaltanor.mobile.models.store.piggybox;

import java.util.List;

import javax.annotation.Nullable;

import ru.jaltanor.mobile.utils.ListUtils;

public class StorePiggyPointResponse {

    private int id;
    private int type;
    private String name;
    private String icon;
    private int price;
    private boolean enough_money;
    private boolean need_photo;
    /**
     * Boxed so a missing item count stays null rather than 0.
     */
    private Integer items;
    private boolean not_in_rating;

    private List<String> badges;
    private Integer price_sale;

    public StorePiggyPointResponse(int id, int type, String name, String icon, int price, boolean enough_money, boolean need_photo, Integer items, List<String> badges) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.price = price;
        this.enough_money = enough_money;
        this.need_photo = need_photo;
        this.items = items;
        this.badges = badges;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public StorePiggyPointResponse.Type getParsedType(){
        return StorePiggyPointResponse.Type.from(type);
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public boolean isEnough_money() {
        return enough_money;
    }

    public boolean isNeed_photo() {
        return need_photo;
    }

    @Nullable
    public Integer getItems() {
        return items;
    }

    public List<String> getBadges() {
        return badges;
    }

    public boolean isNot_in_rating() {
        return not_in_rating;
    }

    public Integer getPriceSale() {
        return price_sale;
    }

    /**
     * The sale price wins whenever it is present, even if it is higher. A price of 100 with
     * price_sale 70 gives 70, and with price_sale null gives 100.
     */
    public int getFinalPrice(){
        if (price_sale != null){
            return price_sale;
        }
        return price;
    }

    /**
     * Server values are all distinct, so at most one constant matches a given type. The
     * declaration order does not follow the numeric order.
     */
    public enum Type {
        Vip(3),
        SuperLike(2),
        CrownMeetingViews(8),
        PhotoContestViews(1),
        Sympathy(5);

        private final int serverValue;

        Type(int serverValue) {
            this.serverValue = serverValue;
        }

        public int getServerValue() {
            return serverValue;
        }

        @Nullable
        public static Type from(int type) {
            // Searches values() for the constant whose server value equals type. For example, 8
            // gives CrownMeetingViews and 3 gives Vip.
            return ListUtils.find(values(), (value) -> value.getServerValue() == type);
        }
    };
}
