/*
 * Times three chat operations, connecting, loading the opponent and loading history, from request
 * to response and reports slow ones as metrics events. Each request stamps the current time and
 * posts a 25-second timeout runnable to a private background HandlerThread. A timely response
 * cancels that runnable, sorts the elapsed time into a delay bucket and sends an event unless it
 * took under five seconds; a later one sends nothing, since the timeout runnable reports an error
 * instead. Caller threads and the handler thread share the timestamps, hence the synchronized
 * methods.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.utils.NetworkUtils;

import timber.log.Timber;

public class ChatEventLogger {

    public static final String RESOLUTION_SUCCESS = "success";
    public static final String RESOLUTION_ERROR = "error";

    private static final String TYPE_CONNECT = "tryToConnect";
    private static final String TYPE_OPPONENT_REQUESTED = "opponent";
    private static final String TYPE_HISTORY_REQUESTED = "history";
    /**
     * Timeout window for every request type, 25000 ms.
     */
    private static final long MAX_DELAY = TimeUnit.SECONDS.toMillis(25);

    @Inject
    Context context;

    private Handler handler;
    /**
     * Started in the constructor before the Handler is built, because a HandlerThread has no
     * looper until it runs.
     */
    private HandlerThread loggingThread = new HandlerThread("chatLoggingThread");
    /**
     * Zero until the matching request arrives; a response with no earlier request then measures
     * from the epoch and is dropped by the MAX_DELAY check.
     */
    private long historyRequestedTimestamp = 0;
    private long opponentRequestedTimestamp = 0;
    private long connectionStartedTimestamp = 0;
    private Gson gson = new Gson();

    ChatEventLogger() {
        // Injection comes first so context is set before createNewEvent reads it.
        Fotostrana.getAppComponent().inject(this);
        loggingThread.start();
        handler = new Handler(loggingThread.getLooper());
    }

    public void onHistoryRequested() {
        somethingRequested(TYPE_HISTORY_REQUESTED);
    }

    public void onOpponentRequested() {
        somethingRequested(TYPE_OPPONENT_REQUESTED);
    }

    public void onConnectionStarted() {
        somethingRequested(TYPE_CONNECT);
    }

    public void onOpponentReceived(String resolution) {
        somethingReceived(TYPE_OPPONENT_REQUESTED, resolution);
    }

    public void onHistoryReceived(String resolution) {
        somethingReceived(TYPE_HISTORY_REQUESTED, resolution);
    }

    public void onConnected(String resolution) {
        somethingReceived(TYPE_CONNECT, resolution);
    }

    /**
     * Calling again before a response restarts both the timestamp and the 25-second window for
     * that type.
     */
    private synchronized void somethingRequested(String requestType) {
        //drop a pending max delay callback for this request type
        removeCallbacksByType(requestType);
        long now = System.currentTimeMillis();
        switch (requestType) {
            case TYPE_HISTORY_REQUESTED:
                historyRequestedTimestamp = now;
                handler.postDelayed(receiveHistoryRunnable, MAX_DELAY);
                break;
            case TYPE_OPPONENT_REQUESTED:
                opponentRequestedTimestamp = now;
                handler.postDelayed(receiveOpponentRunnable, MAX_DELAY);
                break;
            case TYPE_CONNECT:
                connectionStartedTimestamp = now;
                handler.postDelayed(receiveConnectedRunnable, MAX_DELAY);
                break;
        }
    }

    private synchronized void somethingReceived(String requestType, String resolution) {
        long diff = 0L;
        long now = System.currentTimeMillis();
        switch (requestType) {
            case TYPE_OPPONENT_REQUESTED:
                diff = now - opponentRequestedTimestamp;
                break;
            case TYPE_HISTORY_REQUESTED:
                diff = now - historyRequestedTimestamp;
                break;
            case TYPE_CONNECT:
                diff = now - connectionStartedTimestamp;
                break;
        }
        //if there was big delay sending event from max delay callback via handler
        if (diff >= MAX_DELAY) {
            Timber.d("Event delayType more than MAX_DELAY. Event must be sent via handler");
            return;
        }
        removeCallbacksByType(requestType);
        // Example: a 12000 ms diff yields more_than_ten_seconds, while 4999 ms yields
        // less_than_five_seconds with needLog false, so nothing is sent.
        ExecutionMeasurement measurement = ExecutionMeasurement.getByTimestampDelay(diff);
        if (!measurement.needLog)
            return;
        AppMetricaEvent event = createNewEvent(measurement, requestType, resolution);
        sendAppMetricaEvent(event);
    }

    private void removeCallbacksByType(String requestType) {
        switch (requestType) {
            case TYPE_HISTORY_REQUESTED:
                handler.removeCallbacks(receiveHistoryRunnable);
                break;
            case TYPE_OPPONENT_REQUESTED:
                handler.removeCallbacks(receiveOpponentRunnable);
                break;
            case TYPE_CONNECT:
                handler.removeCallbacks(receiveConnectedRunnable);
                break;
        }
    }


    /**
     * Field initializers run before the constructor body, so these are set before any request can
     * post them.
     */
    private Runnable receiveOpponentRunnable = () -> sendMaxDelayEvent(TYPE_OPPONENT_REQUESTED);
    private Runnable receiveHistoryRunnable = () -> sendMaxDelayEvent(TYPE_HISTORY_REQUESTED);
    private Runnable receiveConnectedRunnable = () -> sendMaxDelayEvent(TYPE_CONNECT);

    private synchronized void sendMaxDelayEvent(String requestType) {
        ExecutionMeasurement measurement = ExecutionMeasurement.getByTimestampDelay(MAX_DELAY);
        //resolution fails because something went wrong with processing event
        AppMetricaEvent event = createNewEvent(measurement, requestType, RESOLUTION_ERROR);
        sendAppMetricaEvent(event);
    }

    private void sendAppMetricaEvent(AppMetricaEvent appMetricaEvent) {
        String serializedEvent = gson.toJson(appMetricaEvent);
        // Wraps the serialized event under its bucket name, for example {"more_than_ten_seconds" :
        // {...}}, before passing it to the stat manager.
        String jsonEvent = String.format("{\"%s\" : %s}", appMetricaEvent.delayType, serializedEvent);
        Timber.d("Event for appmetrica: %s", serializedEvent);
        Fotostrana.getStatManager().metricaEvent("CHAT_ANDROID_MEASUREMENT", jsonEvent);
    }

    private AppMetricaEvent createNewEvent(ExecutionMeasurement measurement, String requestType, String resolution) {
        AppMetricaEvent appMetricaEvent = new AppMetricaEvent();
        appMetricaEvent.delayType = measurement.delayType;
        appMetricaEvent.requestType = requestType;
        appMetricaEvent.resolution = resolution;
        appMetricaEvent.userId = FsOapiSession.getInstance().getUserId();
        // Relies on the context injected in the constructor.
        appMetricaEvent.connectionType = NetworkUtils.getConnectionType(context);
        return appMetricaEvent;
    }

    /**
     * Clearing all pending callbacks first keeps timeout events from firing after disposal; call
     * this last, since a quit looper runs no further runnables.
     */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        loggingThread.quit();
        loggingThread.interrupt();
    }

    //auxiliary class to include in a serialized event
    private static class AppMetricaEvent {
        String delayType = "unknown";
        String userId = "unknown";
        String connectionType = "unknown";
        String requestType = "unknown";
        String resolution = RESOLUTION_SUCCESS;
    }

    //class used as an enum of delay buckets with a mutable needLog flag
    private static class ExecutionMeasurement {
        String delayType = DELAY_MORE_TWENTY_FIVE;
        boolean needLog = true;

        static final String DELAY_LESS_FIVE = "less_than_five_seconds";
        static final String DELAY_MORE_FIVE = "more_than_five_seconds";
        static final String DELAY_MORE_TEN = "more_than_ten_seconds";
        static final String DELAY_MORE_FIFTEEN = "more_than_fifteen_seconds";
        static final String DELAY_MORE_TWENTY_FIVE = "more_than_twenty_five_seconds";

        /**
         * Branches are checked from the slowest bucket down, so each delay lands in exactly one; a
         * negative delay, as after a clock change, counts as under five seconds and is not logged.
         */
        static ExecutionMeasurement getByTimestampDelay(long delay) {
            ExecutionMeasurement measurement = new ExecutionMeasurement();
            if (delay < TimeUnit.SECONDS.toMillis(5)) {
                measurement.delayType = DELAY_LESS_FIVE;
                measurement.needLog = false;
            } else if (delay > MAX_DELAY) {
                measurement.delayType = DELAY_MORE_TWENTY_FIVE;
            } else if (delay > TimeUnit.SECONDS.toMillis(15)) {
                measurement.delayType = DELAY_MORE_FIFTEEN;
            } else if (delay > TimeUnit.SECONDS.toMillis(10)) {
                measurement.delayType = DELAY_MORE_TEN;
            } else if (delay >= TimeUnit.SECONDS.toMillis(5)) {
                measurement.delayType = DELAY_MORE_FIVE;
            }
            return measurement;
        }
    }
}
