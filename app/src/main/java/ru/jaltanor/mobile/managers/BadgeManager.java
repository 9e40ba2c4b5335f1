/*
 * Keeps badge counters keyed by category and sub-category, and publishes the whole map on an Rx
 * stream after each public update. A write that names only a category goes to the "root"
 * sub-category, and reading a category without a sub-category sums all of its sub-categories.
 * updateBadgesFromMeetingMeta writes several counters without notifying in between, then emits
 * once. Each emission carries the same live map object rather than a copy, so subscribers holding
 * it see later changes too.
 */
package ru.jaltanor.mobile.managers;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.jaltanor.mobile.api.response.pojo.MeetingMeta;

@Singleton
public class BadgeManager {

    public static final String CAT_MY_PROFILE = "profile";
    @Deprecated
    public static final String CAT_MEETING = "meeting";
    public static final String CAT_MESSENGER = "messenger";
    public static final String CAT_RATING = "rating";
    public static final String CAT_TASKS = "tasks";
    public static final String CAT_STORE = "store";
    public static final String CAT_CUSTOM_TAB = "custom_tab";
    public static final String CAT_LIKES = "likes";
    public static final String CAT_INCOMING_LIKES_BY_TYPE = "likes_by_type";
    public static final String CAT_OTHER = "other";
    public static final String CAT_NEWS = "news";

    public static final String SUBCAT_LIKES_INCOMING = "likes_incoming";
    public static final String SUBCAT_LIKES_MUTUAL = "likes_mutual";
    public static final String SUBCAT_GUESTS = "guests";
    public static final String SUBCAT_INCOMING_LIKE = "incoming_like";
    public static final String SUBCAT_INCOMING_SUPERLIKE = "incoming_superlike";
    public static final String SUBCAT_ROOT = "root";



    /**
     * A PublishSubject replays nothing, so a subscriber sees only updates made after it
     * subscribes, and the first value arrives on the next write.
     */
    private PublishSubject<HashMap<String, Category>> stream = PublishSubject.create();
    private HashMap<String, Category> categories = new HashMap<>();

    @Inject
    public BadgeManager() { }

    /**
     * Writes the root sub-category; for example, setValue("messenger", 3) followed by
     * getValue("messenger") returns 3 when messenger has no other sub-categories.
     */
    public void setValue(String category, int value) {
        setValue(category, SUBCAT_ROOT, value);
    }
    public void setValue(String category, String subCategory, int value) {
        setValueBase(category, subCategory, value);
        log("setValue: " + category + " = " + value);
        streamNotify();
    }

    /**
     * Creates the Category on first use and does not notify, so that batch updates can emit a
     * single event at the end.
     */
    private void setValueBase(String category, String subCategory, int value) {
        if (categories.containsKey(category) == false) {
            categories.put(category, new Category());
        }
        categories.get(category).setValue(subCategory, value);
    }


    private void streamNotify() {
        stream.onNext(categories);
    }

    /**
     * An unknown category reads as 0 rather than failing.
     */
    public int getValue(String category) {
        if (categories.containsKey(category)) return categories.get(category).getTotal();
        return 0;
    }
    public int getValue(String category, String subCategory) {
        if (categories.containsKey(category)) return categories.get(category).getValue(subCategory);
        return 0;
    }
    public PublishSubject<HashMap<String, Category>> getBadgesStream() {
        return stream;
    }

    public static class Category {
        private HashMap<String, Integer> subcategories = new HashMap<>();

        /**
         * Sums every sub-category: with incoming 2, mutual 1 and guests 4, the total is 7. A very
         * large sum wraps around as int arithmetic does.
         */
        public int getTotal() {
            int r = 0;
            Set<Map.Entry<String, Integer>> set = subcategories.entrySet();
            Iterator<Map.Entry<String, Integer>> iterator = set.iterator();
            while(iterator.hasNext()) r += iterator.next().getValue();
            return r;
        }
        /**
         * A missing sub-category reads as 0.
         */
        public int getValue(String subcategory) {
            if (subcategories.containsKey(subcategory)) return subcategories.get(subcategory);
            return 0;
        }

        public void setValue(String subcategory, int value) {
            subcategories.put(subcategory, value);
        }

        @Override
        public String toString() {
            return subcategories.toString();
        }
    }


    private void log(String msg) {
    }


    /**
     * meta must carry non-null counters, event and mutual objects, or this throws before anything
     * is written. A null config counts as not simple, and in that case the guests counter is left
     * at its previous value instead of being reset.
     */
    public void updateBadgesFromMeetingMeta(MeetingMeta meta, ConfigManager configManager) {
        log("updateBadgesFromMeetingMeta");
        MeetingMeta.Event eventCounters = meta.getCounters().getEvent();
        boolean isSimple = configManager.getConfig() != null && configManager.getConfig().isIs_simple_fs();

        int likesCount = eventCounters.getNewEvents();
        int mutualCount = meta.getCounters().getMutual().getNewMutual();
        HashMap<String, Integer> incomingTypes = new HashMap<>();

        setValueBase(CAT_LIKES, SUBCAT_LIKES_INCOMING, likesCount);
        setValueBase(CAT_LIKES, SUBCAT_LIKES_MUTUAL, mutualCount);

        if (isSimple) {
            // In simple mode getNew_guests_counter must be non-null.
            setValueBase(CAT_LIKES, SUBCAT_GUESTS, meta.getNew_guests_counter().getCount());
        }

        // When the per-type breakdown is absent, the like and superlike counters keep their
        // earlier values.
        if (eventCounters.getNewByType() != null) {
            int typeLike = eventCounters.getNewByType().getLike();
            int typeSuperlike = eventCounters.getNewByType().getSuperlike();

            setValueBase(CAT_INCOMING_LIKES_BY_TYPE, SUBCAT_INCOMING_LIKE, typeLike);
            setValueBase(CAT_INCOMING_LIKES_BY_TYPE, SUBCAT_INCOMING_SUPERLIKE, typeSuperlike);
        }

        // One notification covers every counter written above.
        streamNotify();
    }

}
