/*
 * Decides when a paginated list should load more items at either end. PaginateAdapter passes each
 * bound position to the two check methods, and the Observer is told once each time a bound
 * position enters the zone within threshold of the oldest or newest end while more items exist
 * there. Instances come only from Builder, which requires an observer.
 */
package ru.jaltanor.mobile.ui.adapters;

public class PaginateHelper {
    private PaginateAdapter adapter;

    /**
     * Threshold events
     */
    private int threshold = 5;
    private Observer observer;

    /**
     * If threshold is crossed and request is in progress (or some else behavior) we don't need to
     * request new page
     */
    private boolean isHistoryThresholdSent = false;
    private boolean isNewestThresholdSent = false;

    /**
     * If history is available
     */
    private boolean isMoreHistoryAvailable = false;
    /**
     * Both availability flags start false, so nothing is requested until setMoreHistoryAvailable
     * or setMoreNewestAvailable sets them, as PaginateAdapter does when it reports inserted items.
     */
    private boolean isMoreNewestAvailable = false;

    /**
     * If layout was reversed
     */
    private boolean isReverseLayout = false;

    private PaginateHelper() {
    }

    void setAdapter(PaginateAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMoreHistoryAvailable(boolean moreHistoryAvailable) {
        isMoreHistoryAvailable = moreHistoryAvailable;
    }

    public void setMoreNewestAvailable(boolean moreNewestAvailable) {
        isMoreNewestAvailable = moreNewestAvailable;
    }


    /**
     * The sent flag makes the callback fire once per entry into the zone: with threshold 5,
     * binding position 3 fires it, binding 2 or 4 afterwards does not, and binding 6 clears the
     * flag so a later return fires again.
     */
    void checkHistoryThresholdPassed(int itemCount, int position) {
        boolean isThresholdCrossed = checkThresholdCrossed(itemCount, position, true);

        if (isThresholdCrossed && !isHistoryThresholdSent && isMoreHistoryAvailable) {
            isHistoryThresholdSent = true;
            observer.onHistoryThresholdCrossed();

        } else if (!isThresholdCrossed) {
            isHistoryThresholdSent = false;
        }
    }

    void checkNewThresholdPassed(int itemCount, int position) {
        boolean isThresholdCrossed = checkThresholdCrossed(itemCount, position, false);

        if (isThresholdCrossed && !isNewestThresholdSent && isMoreNewestAvailable) {
            isNewestThresholdSent = true;
            observer.onNewThresholdCrossed();

        } else if (!isThresholdCrossed) {
            isNewestThresholdSent = false;
        }
    }

    /**
     * The history zone is positions 0 to threshold inclusive; the newest zone is the last
     * threshold positions, so 40 items with threshold 5 gives positions 35 to 39.
     */
    private boolean checkThresholdCrossed(int itemCount, int position, boolean isHistory) {
        if (isHistory) {
            return position <= threshold;
        } else {
            return position >= (itemCount - threshold);
        }
    }

    public interface Observer {
        void onHistoryThresholdCrossed();

        void onNewThresholdCrossed();
    }

    public static class Builder {
        private PaginateHelper helper = new PaginateHelper();

        public Builder withThreshold(int threshold) {
            helper.threshold = threshold;
            return this;
        }

        public Builder withObserver(Observer observer) {
            helper.observer = observer;
            return this;
        }

        public Builder withEnabledReverse(boolean isReverseLayout) {
            helper.isReverseLayout = isReverseLayout;
            return this;
        }

        public PaginateHelper build() {
            if (helper.observer == null) {
                throw new RuntimeException("Observer must not be null!");
            }
            return helper;
        }
    }
}
