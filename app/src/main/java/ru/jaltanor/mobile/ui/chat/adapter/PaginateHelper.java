/*
 * Decides when list positions near the start (history) or end (newest) should trigger the observer
 * to load more. A Builder sets the threshold, observer and layout flag, and build rejects a
 * missing observer. The adapter passes each bound position to the two check methods. A callback
 * fires once each time a position enters a zone, and only while that direction's "more available"
 * flag is true. A position outside the zone re-arms that direction.
 */
package ru.jaltanor.mobile.ui.chat.adapter;

import androidx.annotation.NonNull;

public class PaginateHelper {

    public static class Builder {
        /**
         * The builder mutates one helper instance, and build returns that same object.
         */
        private PaginateHelper helper = new PaginateHelper();

        public Builder withThreshold(int threshold) {
            helper.threshold = threshold;
            return this;
        }

        public Builder withObserver(@NonNull Observer observer) {
            helper.observer = observer;
            return this;
        }

        public Builder withEnabledReverse(boolean isReverse) {
            helper.isReverseLayout = isReverse;
            return this;
        }

        public PaginateHelper build() {
            if (helper.observer == null) {
                throw new RuntimeException("Observer must not be null!");
            }

            return helper;
        }
    }

    public interface Observer {
        void onHistoryThresholdCrossed();

        void onNewThresholdCrossed();
    }

    /**
     * Used when withThreshold is not called.
     */
    private int threshold = 5;
    private PaginateHelper.Observer observer;
    private PaginateAdapter adapter;

    /**
     * These flags stop a second callback while binds stay inside the same zone; they reset once a
     * position outside the zone is checked.
     */
    private boolean isHistoryThresholdSent = false;
    private boolean isNewestThresholdSent = false;

    /**
     * These start false, so no callback fires until the adapter reports through a notify method
     * that more pages exist.
     */
    private boolean isMoreHistoryAvailable = false;
    private boolean isMoreNewestAvailable = false;

    private boolean isReverseLayout = false;


    private PaginateHelper() {
    }

    void setAdapter(PaginateAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMoreHistoryAvailable(boolean hasNext) {
        isMoreHistoryAvailable = hasNext;
    }

    public void setMoreNewestAvailable(boolean hasNext) {
        isMoreNewestAvailable = hasNext;
    }

    /**
     * With threshold 5, binding position 3 enters the zone: if no request is pending and more
     * history exists, the flag is set and the observer is called once. Binding position 10 later
     * clears the flag.
     */
    void checkHistoryThresholdPassed(int itemCount, int position) {
        boolean isThresholdPassed = checkThresholdCrossed(itemCount, position, true);
        if (isThresholdPassed) {
            if (!isHistoryThresholdSent && isMoreHistoryAvailable) {
                isHistoryThresholdSent = true;
                observer.onHistoryThresholdCrossed();
            }
        } else {
            isHistoryThresholdSent = false;
        }
    }

    /**
     * With 50 items and threshold 5, positions 45 to 49 are in the newest zone.
     */
    void checkNewThresholdPassed(int itemCount, int position) {
        boolean isThresholdPassed = checkThresholdCrossed(itemCount, position, false);
        if (isThresholdPassed) {
            if (!isNewestThresholdSent && isMoreNewestAvailable) {
                isNewestThresholdSent = true;
                observer.onNewThresholdCrossed();
            }
        } else {
            isNewestThresholdSent = false;
        }
    }

    /**
     * The history zone covers positions 0 through threshold inclusive, which is six positions for
     * threshold 5. The newest zone covers the last threshold positions.
     */
    private boolean checkThresholdCrossed(int itemCount, int position, boolean checkHistory) {
        if (checkHistory) {
            return position <= threshold;
        }

        return position >= itemCount - threshold;
    }
}
