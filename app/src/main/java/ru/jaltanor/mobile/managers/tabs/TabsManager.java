/*
 * Builds the tab descriptors for two tab layouts and picks the drawable for a tab position.
 * getNewTabs returns a fixed four-tab set. getOldTabs returns five tabs whose fourth slot depends
 * on the custom tab in the ConfigManager config. getTabIcon reads flags from that same config and
 * passes them to a seasonal icon set. Tab ids are the int constants below, and titles are resolved
 * from string resources through the injected Context. Because the class is a singleton, one
 * instance serves every caller, and the config is read again on each call rather than captured.
 */
package ru.jaltanor.mobile.managers.tabs;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.utils.DateTime;

@Singleton
public class TabsManager {

    /**
     * Ids stored in TabItem.id; TAB_CUSTOM and TAB_STORE are only ever assigned to the fourth slot
     * of getOldTabs.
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


    private ConfigManager configManager;
    private Context context;


    @Inject
    public TabsManager(ConfigManager configManager, Context context) {
        this.configManager = configManager;
        this.context = context;
    }


    /**
     * Creates new TabItem objects on every call, so a caller mutating them does not affect later
     * results; image URLs are left null for all four tabs.
     */
    public TabItem[] getNewTabs() {
        TabItem[] items = new TabItem[4];

        items[0] = new TabItem();
        items[1] = new TabItem();
        items[2] = new TabItem();
        items[3] = new TabItem();

        items[0].setId(TAB_MEETING);
        items[1].setId(TAB_LIKES);
        items[2].setId(TAB_MESSENGER);
        items[3].setId(TAB_MY_PROFILE);

        items[0].setTitle(context.getString(R.string.tab_lenta));
        items[1].setTitle(context.getString(R.string.tab_likes));
        items[2].setTitle(context.getString(R.string.tab_contacts));
        items[3].setTitle(context.getString(R.string.tab_my_profile));

        return items;
    }

    public TabItem[] getOldTabs() {
        WebAppConfig config;
        // The config can be null, in which case custom_tab stays null and the fourth tab falls
        // back to news.
        if (configManager.getConfig() != null) {
            config = configManager.getConfig();
        } else {
            config = null;
        }
        WebAppConfig.CustomTab custom_tab = null;
        if (config != null) {
            custom_tab = config.getCustom_tab();
        }

        TabItem[] items = new TabItem[5];

        items[0] = new TabItem();
        items[1] = new TabItem();
        items[2] = new TabItem();
        items[3] = new TabItem();
        items[4] = new TabItem();

        items[0].setId(TAB_MEETING);
        items[1].setId(TAB_RATING);
        items[2].setId(TAB_MESSENGER);
        // The fourth slot is chosen three ways: a custom tab with url "new_store" gives TAB_STORE,
        // any other custom tab gives TAB_CUSTOM, and no custom tab gives TAB_NEWS; the title below
        // follows the same branches.
        items[3].setId(custom_tab != null
                ? (custom_tab.getUrl().equals("new_store") ? TAB_STORE : TAB_CUSTOM)
                : TAB_NEWS);
        items[4].setId(TAB_OTHER);

        items[0].setTitle(context.getString(R.string.tab_meeting));
        items[1].setTitle(context.getString(R.string.tab_rating));
        items[2].setTitle(context.getString(R.string.tab_messages));
        items[3].setTitle(custom_tab != null
                ? (custom_tab.getUrl().equals("new_store") ? context.getString(R.string.store_title)
                : custom_tab.getTitle())
                : context.getString(R.string.tab_news));
        items[4].setTitle(context.getString(R.string.tab_other));

        // Only a non-store custom tab gets remote icon URLs; the store and news variants keep both
        // image URLs null.
        if (custom_tab != null && !custom_tab.getUrl().equals("new_store")) {
            items[3].setImageUrl(custom_tab.getIco_url());
            items[3].setImageSelectedUrl(custom_tab.getIco_url_active());
        }

        return items;
    }

    /**
     * Each flag is false when the config is null, and isSales additionally needs a non-null
     * sales_in_store object; position is passed through unchanged to whichever icon set
     * DateTime.isNewYear selects on this call.
     */
    public int getTabIcon(int position) {
        boolean isSimpleFs = configManager.getConfig() != null && configManager.getConfig().isIs_simple_fs();
        boolean isVip = configManager.getConfig() != null && configManager.getConfig().isIs_vip();
        boolean isSales = configManager.getConfig() != null &&
                configManager.getConfig().getSales_in_store() != null &&
                configManager.getConfig().getSales_in_store().isSales();

        return (DateTime.isNewYear() ? new NewYearTabIcons() : new DefaultTabIcons())
                .getTabIcon(position, isSimpleFs, isVip, isSales);
    }

    /**
     * Mutable holder for one tab: id is one of the TAB_ constants, title is already-resolved text,
     * and the image URLs are set only for a custom tab.
     */
    public static class TabItem {
        private int id;

        private String title;

        private String imageUrl;
        private String imageSelectedUrl;

        public TabItem() {
        }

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
