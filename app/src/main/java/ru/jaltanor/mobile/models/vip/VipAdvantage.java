/*
 * Lists the VIP benefits shown to a user, each constant carrying an icon, a text resource and an
 * optional tooltip. getList walks the constants in display order and configures each one through
 * chained setters before adding it, so the list reflects the subscription flag and the server
 * config. Enum constants are single shared instances, so that configuration is written onto the
 * constants themselves and stays until a later call changes it. getSize predicts the same length
 * from the config alone, and getTooltipString turns a configured tooltip into text.
 */
package ru.jaltanor.mobile.models.vip;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ab.ABTestManager;

/**
 * Constants built with two arguments keep tooltipRes at 0; only SuperLikes and PiggyBox get a
 * tooltip resource from their constructor.
 */
public enum VipAdvantage {

    //            ICON                    TEXT
    NoAdv               (R.drawable.ic_advantage_noadv, R.string.vip_advantage_noadv),
    SuperLikes          (R.drawable.ic_advantage_superlikes, R.string.vip_advantage_superlikes, R.string.vip_advantage_superlikes_tooltip),
    PiggyBox            (R.drawable.ic_advantage_piggy_box, R.string.vip_advantage_piggy_box, R.string.vip_advantage_piggy_box_tooltip),
    WhoLikeMe           (R.drawable.ic_advantage_who_like, R.string.vip_advantage_who_like),
    OutgoingLikes       (R.drawable.ic_advantage_outgoing_likes, R.string.vip_advantage_outgoing_likes),
    UnlimitedChat       (R.drawable.ic_advantage_unlimited_chat, R.string.vip_advantage_unlimited_chat),
    FullProfile         (R.drawable.ic_advantage_full_profile, R.string.vip_advantage_full_profile),
    PremiumLenta        (R.drawable.ic_advantage_premium_lenta, R.string.vip_advantage_premium_lenta),
    MoreRecommendations (R.drawable.ic_advantage_more_recommendations, R.string.vip_advantage_more_recommendations);


    private int iconRes;
    private int textRes;
    private boolean enabled;
    private boolean needTooltip;
    private int tooltipRes;
    /**
     * Null until setTooltipParams is called; getTooltipString hands it over as the format
     * arguments.
     */
    private String[] tooltipParams;


    /**
     * Returns a new list on each call, but the constants inside are shared, so a constant obtained
     * earlier shows the settings of the latest call.
     */
    public static List<VipAdvantage> getList(boolean isSubscribed, ABTestManager abTestManager, WebAppConfig config) {

        return new ArrayList<VipAdvantage>() {{
            // NoAdv is enabled for everyone, so its text always becomes the enabled variant.
            add(NoAdv.setEnabled(true));
            // Only the tooltip flag is set here; SuperLikes keeps its base text whatever its
            // enabled flag is.
            add(SuperLikes.enableTooltip(true));
            // PiggyBox is the only conditional row and the one getSize accounts for.
            if (config != null && config.isPiggyBoxAvailable()) {
                if (config.getPoints_config() != null) {
                    // The four values fill the params resource in this order: maximum points,
                    // maximum VIP points, VIP reward, reward.
                    add(PiggyBox.enableTooltip(true)
                            .setTooltipRes(R.string.vip_advantage_piggy_box_tooltip_params)
                            .setTooltipParams(
                                    String.valueOf(config.getPoints_config().getMax_points()),
                                    String.valueOf(config.getPoints_config().getMax_points_vip()),
                                    String.valueOf(config.getPoints_config().getReward_points_vip()),
                                    String.valueOf(config.getPoints_config().getReward_points())
                            ));
                } else {
                    // tooltipRes and tooltipParams are left untouched here, so they keep what an
                    // earlier call set, or the constructor's resource with null params if none
                    // did.
                    add(PiggyBox.enableTooltip(true));
                }
            }
            // These five rows follow the subscription, each switching between its plain and
            // enabled text.
            add(WhoLikeMe.setEnabled(isSubscribed));
            add(OutgoingLikes.setEnabled(isSubscribed));
            add(UnlimitedChat.setEnabled(isSubscribed));
            add(FullProfile.setEnabled(isSubscribed));
            add(PremiumLenta.setEnabled(isSubscribed));
        }};
    }

    /**
     * Counts the entries getList would yield, without changing the state of any constant.
     */
    public static int getSize(ABTestManager abTestManager, WebAppConfig config) {
        // NoAdv, SuperLikes and the five subscription rows make 7; an available piggy box adds the
        // eighth.
        return (config != null && config.isPiggyBoxAvailable()) ? 8 : 7;
    }

    VipAdvantage(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.enabled = false;
        this.needTooltip = false;
    }


    VipAdvantage(int iconRes, int textRes, int tooltipRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.enabled = false;
        this.needTooltip = false;
        this.tooltipRes = tooltipRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNeedTooltip() {
        return needTooltip;
    }

    public int getTooltipRes() {
        return tooltipRes;
    }

    public VipAdvantage setTooltipRes(int tooltipRes) {
        this.tooltipRes = tooltipRes;
        return this;
    }

    public String[] getTooltipParams() {
        return tooltipParams;
    }

    public VipAdvantage setTooltipParams(String ... tooltipParams) {
        this.tooltipParams = tooltipParams;
        return this;
    }

    /**
     * The cast passes the array as the varargs list itself, so each param fills one placeholder in
     * order instead of the whole array filling the first.
     */
    public String getTooltipString(Context context) {
        return context.getString(tooltipRes, (Object[]) getTooltipParams());
    }

    /**
     * Returns this so calls can be chained; SuperLikes gets its base text whatever the flag, and
     * PiggyBox, which has no case, keeps its current text.
     */
    public VipAdvantage setEnabled(boolean enabled) {
        this.enabled = enabled;
        switch (this) {
            case WhoLikeMe:
                if (enabled)
                    setTextRes(R.string.vip_advantage_who_like_enabled);
                else
                    setTextRes(R.string.vip_advantage_who_like);
                break;
            case OutgoingLikes:
                if (enabled)
                    setTextRes(R.string.vip_advantage_outgoing_likes_enabled);
                else
                    setTextRes(R.string.vip_advantage_outgoing_likes);
                break;
            case UnlimitedChat:
                if (enabled)
                    setTextRes(R.string.vip_advantage_unlimited_chat_enabled);
                else
                    setTextRes(R.string.vip_advantage_unlimited_chat);
                break;
            case NoAdv:
                if (enabled)
                    setTextRes(R.string.vip_advantage_noadv_enabled);
                else
                    setTextRes(R.string.vip_advantage_noadv);
                break;
            case FullProfile:
                if (enabled)
                    setTextRes(R.string.vip_advantage_full_profile_enabled);
                else
                    setTextRes(R.string.vip_advantage_full_profile);
                break;
            case PremiumLenta:
                if (enabled)
                    setTextRes(R.string.vip_advantage_premium_lenta_enabled);
                else
                    setTextRes(R.string.vip_advantage_premium_lenta);
                break;
            case MoreRecommendations:
                if (enabled)
                    setTextRes(R.string.vip_advantage_more_recommendations_enabled);
                else
                    setTextRes(R.string.vip_advantage_more_recommendations);
                break;
            case SuperLikes:
                setTextRes(R.string.vip_advantage_superlikes);
                break;
            // Only PiggyBox reaches here, since every other constant has a case above.
            default:
                break;
        }
        return this;
    }

    /**
     * Only sets the flag read by isNeedTooltip; nothing in getList sets it back to false.
     */
    public VipAdvantage enableTooltip(boolean enableTooltip) {
        this.needTooltip = enableTooltip;
        return this;
    }
}
