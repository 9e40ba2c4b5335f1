/*
 * Builds the tab descriptions for two navigation layouts and picks a drawable for each tab id.
 * getNewTabs returns a fixed four-tab set, while getOldTabs returns six tabs whose fifth slot
 * depends on the custom tab in the current ConfigManager config. getTabIcon maps the ids those
 * builders assign to drawables, switching some icons by config flags. Titles come from the
 * injected Context's string resources, and each builder call returns a newly built array.
 */
package ru.jaltanor.mobile.managers;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;

/**
 * Tabs manager for old or new navigation tabs.
 */
@Singleton
public class TabsManager {

    /**
     * Tab ids shared by getNewTabs, getOldTabs and getTabIcon; getTabIcon throws for any value
     * outside 1 to 10.
     */
    public static final int TAB_MEETING = 1;
    public static final int TAB_RATING = 2;
    public static final int TAB_LIKES = 3;
    public static final int TAB_MESSENGER = 4;
    public static final int TAB_NEWS = 5;
    public static final int TAB_OTHER = 6;
    public static final int TAB_MY_PROFILE = 7;
    public static final int TAB_CUSTOM = 8;
    public static final int TAB_RECOMMENDATIONS = 9;
    public static final int TAB_STORE = 10;

    /**
     * Read on each getOldTabs and getTabIcon call; getConfig may return null, and every use here
     * checks for that.
     */
    private ConfigManager configManager;
    /**
     * Used only to resolve tab title strings.
     */
    private Context context;

    @Inject
    public TabsManager(ConfigManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }

    /**
     * Returns 4 tab items for new navigation
     */
    public TabItem[] getNewTabs() {
        // The index-based id and title setters below must stay in step with this slot order.
        TabItem[] tabs = new TabItem[]{
                new TabItem(),
                new TabItem(),
                new TabItem(),
                new TabItem()
        };

        tabs[0].setId(TAB_MEETING);
        tabs[1].setId(TAB_LIKES);
        tabs[2].setId(TAB_MESSENGER);
        tabs[3].setId(TAB_MY_PROFILE);

        tabs[0].setTitle(context.getString(R.string.tab_lenta));
        tabs[1].setTitle(context.getString(R.string.tab_likes));
        tabs[2].setTitle(context.getString(R.string.tab_contacts));
        tabs[3].setTitle(context.getString(R.string.tab_my_profile));

        return tabs;
    }

    /**
     * Returns 6 tab items for old navigation
     */
    public TabItem[] getOldTabs() {
        // Stays null when there is no config, which makes slot 4 the news tab.
        WebAppConfig.CustomTab customTab = null;
        if (configManager.getConfig() != null) {
            customTab = configManager.getConfig().getCustom_tab();
        }

        TabItem[] tabs = new TabItem[]{
                new TabItem(),
                new TabItem(),
                new TabItem(),
                new TabItem(),
                new TabItem(),
                new TabItem()
        };

        tabs[0].setId(TAB_MEETING);
        tabs[1].setId(TAB_RATING);
        tabs[2].setId(TAB_MESSENGER);
        tabs[3].setId(TAB_RECOMMENDATIONS);
        // Slot 4 example: no custom tab gives TAB_NEWS, a custom tab whose url is "new_store"
        // gives TAB_STORE, and any other url gives TAB_CUSTOM; the title and icon steps below
        // repeat this same three-way choice.
        tabs[4].setId(customTab == null ? TAB_NEWS : customTab.getUrl().equals("new_store") ? TAB_STORE : TAB_CUSTOM);
        tabs[5].setId(TAB_OTHER);

        tabs[0].setTitle(context.getString(R.string.tab_meeting));
        tabs[1].setTitle(context.getString(R.string.tab_rating));
        tabs[2].setTitle(context.getString(R.string.tab_messages));
        tabs[3].setTitle(context.getString(R.string.tab_recommendations));
        tabs[4].setTitle(customTab == null ?
                context.getString(R.string.tab_news) :
                customTab.getUrl().equals("new_store") ?
                        context.getString(R.string.store_title) : customTab.getTitle());
        tabs[5].setTitle(context.getString(R.string.tab_other));

        // Only a true custom tab gets remote icon URLs; the news and store tabs keep null URLs and
        // have drawables in getTabIcon.
        if (customTab != null && !customTab.getUrl().equals("new_store")) {
            tabs[4].setImageUrl(customTab.getIco_url());
            tabs[4].setImageSelectedUrl(customTab.getIco_url_active());
        }

        return tabs;
    }

    /**
     * Returns resId for correct icon in current navigation and tabId
     */
    public int getTabIcon(int tabId) {
        // Each flag is false when the config is null, so without a config every tab gets its plain
        // icon.
        boolean isFs = configManager.getConfig() != null && configManager.getConfig().isIs_simple_fs();
        boolean isVip = configManager.getConfig() != null && configManager.getConfig().isIs_vip();
        boolean sales = configManager.getConfig() != null
                && configManager.getConfig().getSales_in_store() != null
                && configManager.getConfig().getSales_in_store().isSales();

        // Example: fs on and vip off gives ic_tab_fs for meeting, but plain likes, messenger and
        // profile icons, since those need both flags.
        switch (tabId) {
            case TAB_MEETING:
                return isFs ? (isVip ? R.drawable.ic_tab_fs_vip : R.drawable.ic_tab_fs) : R.drawable.ic_tab_meeting;
            case TAB_RATING:
                return R.drawable.ic_tab_rating;
            case TAB_LIKES:
                return (isFs && isVip) ? R.drawable.ic_tab_likes_vip : R.drawable.ic_tab_likes;
            case TAB_MESSENGER:
                return (isFs && isVip) ? R.drawable.ic_tab_messenger_vip : R.drawable.ic_tab_messenger;
            case TAB_NEWS:
                return R.drawable.ic_tab_news;
            case TAB_OTHER:
                return R.drawable.ic_tab_other;
            case TAB_MY_PROFILE:
                return (isFs && isVip) ? R.drawable.ic_tab_profile_vip : R.drawable.ic_tab_profile;
            case TAB_CUSTOM:
                // 0 means no drawable; this tab's icons come from the image URLs set in
                // getOldTabs.
                return 0;
            case TAB_RECOMMENDATIONS:
                return R.drawable.ic_tab_recommendations;
            case TAB_STORE:
                return sales ? R.drawable.ic_tab_store_sale : R.drawable.ic_tab_store;
            default:
                throw new IllegalArgumentException("Unknown Tab Id");
        }
    }

    /**
     * Holder for one tab; fields start as 0 or null, and the two image URLs are set only for a
     * custom tab.
     */
    public static class TabItem {

        private int id;
        private String title;
        private String imageUrl;
        private String imageSelectedUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageSelectedUrl() {
            return imageSelectedUrl;
        }

        public void setImageSelectedUrl(String imageSelectedUrl) {
            this.imageSelectedUrl = imageSelectedUrl;
        }
    }
}
