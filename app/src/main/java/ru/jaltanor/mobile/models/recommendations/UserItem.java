/*
 * Recommendation list row for one user. It is built either from a server UserRecommended or as
 * random sample data, and it maps the match percentage onto tiered text and colour resources. Both
 * factories fill the same fields, but only the server path sets id.
 */
package ru.jaltanor.mobile.models.recommendations;

import android.content.Context;

import java.util.Random;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.recommendations.UserRecommended;

public class UserItem implements RecommendationsItem {

    private Long id;
    private Float percent;
    private String name;
    private String avatar;
    private Integer age;
    private boolean available;

    /**
     * Builds a random sample row. Percent falls in [0, 100), age in 18..57 because nextInt(40)
     * yields 0..39, and the avatar is one of three fixed entries. The name is built from num, for
     * example "Name #4", and id stays null.
     */
    public static UserItem from(final int num, final boolean available) {
        final String[] avatars =
                {"https://images.example/gallery/avatar_1.jpg",
                        "https://images.example/gallery/avatar_2.jpg",
                        "https://images.example/gallery/avatar_3.jpg"};
        final UserItem userItem = new UserItem();
        userItem.percent = new Random().nextFloat() * 100;
        userItem.name = "Name #" + num;
        userItem.age = new Random().nextInt(40) + 18;
        userItem.avatar = avatars[new Random().nextInt(3)];
        userItem.available = available;
        return userItem;
    }

    /**
     * The percent keeps only its integer part, so 87.6 becomes 87.0. Availability is the inverse
     * of the user's expired flag.
     */
    public static UserItem from(final UserRecommended user) {
        final UserItem userItem = new UserItem();
        userItem.id = user.getUser_id();
        userItem.percent = (float) user.getPercent().intValue();
        userItem.name = user.getName();
        userItem.age = user.getAge();
        userItem.avatar = user.getAvatar().getUrl();
        userItem.available = !user.isExpired();
        return userItem;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public Float getPercent() {
        return percent;
    }

    /**
     * Appends ", age" only when age is set, giving "Anna, 25", or just "Anna" when age is null.
     */
    public String getNameAndAge() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(name);

        if (age != null) {
            stringBuilder.append(", ");
            stringBuilder.append(age);
        }
        return stringBuilder.toString();
    }

    /**
     * The tiers are checked from the top down, so 85 and above, 70 to 84.99, 50 to 69.99 and below
     * 50 each pick one string, with percent passed as the format argument. For example, 72.5
     * selects the 70 tier. percent must be non-null, because unboxing a null Float throws.
     */
    public String getMatchWithText(final Context context) {
        int resId;
        if (percent >= 85) {
            resId = R.string.recommendations_list_match_85;
        } else if (percent >= 70) {
            resId = R.string.recommendations_list_match_70;
        } else if (percent >= 50) {
            resId = R.string.recommendations_list_match_50;
        } else {
            resId = R.string.recommendations_list_match_0;
        }
        return context.getString(resId, percent);
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Uses the same thresholds as getMatchWithText, so text and colour always fall in the same
     * tier. It returns the colour resource id, which the caller still has to resolve.
     */
    public int getMatchColor() {
        final int resId ;
        if (percent >= 85) {
            resId = R.color.text_match_85;
        } else if (percent >= 70) {
            resId = R.color.text_match_70;
        } else if (percent >= 50) {
            resId = R.color.text_match_50;
        } else {
            resId = R.color.text_match_0;
        }
        return resId;
    }

    @Override
    public int getType() {
        return USER;
    }
}
