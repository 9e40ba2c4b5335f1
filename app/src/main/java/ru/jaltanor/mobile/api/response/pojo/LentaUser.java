/*
 * A user card in the lenta list with id, name, city, age, avatar, interest id and status flags.
 * getUserTitle builds display text from name and age. The two interest methods map interest id to
 * a string resource or a drawable. true_premium is the only field with a setter.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;

public class LentaUser implements Serializable {

    private int user_id;
    private String name;
    private String city;
    private int age;
    private int interest_id;
    private String avatar_url_x256;
    private boolean online;
    private boolean vip;
    private boolean premium;
    private boolean true_premium;

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getAge() {
        return age;
    }

    public int getInterest_id() {
        return interest_id;
    }

    public String getAvatar_url_x256() {
        return avatar_url_x256;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Unlike the other flags, this one can be changed after parsing.
     */
    public void setTrue_premium(boolean true_premium) {
        this.true_premium = true_premium;
    }

    public boolean isTrue_premium() {
        return true_premium;
    }

    /**
     * Appends ", " and the age when the age is positive, so name X with age 25 gives "X, 25". Age
     * 0 or below leaves only the name. A null name makes the result start with "null".
     */
    public String getUserTitle() {
        String title = getName();
        if (getAge() > 0) {
            title += ", " + getAge();
        }
        return title;
    }

    /**
     * Maps interest ids 2 to 6 to their titles through the application context, which must be
     * available when this is called. Any other id, 0 and 1 included, falls back to the chat title.
     * For example, id 4 gives the flirt title and id 7 gives chat.
     */
    public String getInterestTitle() {
        switch (getInterest_id()) {
            case 3:
                return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_meeting);
            case 2:
                return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_friendship);
            case 4:
                return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_flirt);
            case 5:
                return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_relationship);
            case 6:
                return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_family);
        }

        return Fotostrana.getAppContext().getString(R.string.lenta_list_interest_title_chat);
    }

    /**
     * Uses the same id cases as getInterestTitle, but returns drawables. Ids outside 2 to 6 use
     * lenta_interest_1, so both methods must change together when an interest id is added.
     */
    public int getInterestResourceId() {
        switch (getInterest_id()) {
            case 3:
                return R.drawable.lenta_interest_3;
            case 2:
                return R.drawable.lenta_interest_2;
            case 4:
                return R.drawable.lenta_interest_4;
            case 5:
                return R.drawable.lenta_interest_5;
            case 6:
                return R.drawable.lenta_interest_6;
        }

        return R.drawable.lenta_interest_1;
    }
}
