/*
 * Keeps the in-memory message list for one dialog and turns socket events from ChatNetwork into
 * list-change events that observers receive through a PublishSubject. The lifecycle drives it.
 * onResume subscribes to the network event stream on an IO scheduler and starts the network, and
 * onPause disposes that subscription and stops the opponent info timer. handleSocketEvent
 * dispatches each socket event, changes the shared synchronized items list through ChatTools, then
 * emits position-based events (inserted, updated, removed, range updated) so a list view can
 * refresh. Outgoing text and photo messages are appended at once in SENDING state and kept in
 * notDeliveredMessages by uuid until a message with the same uuid comes back from the socket.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.response.BaseResponse;
import ru.jaltanor.mobile.api.response.chat.Opponent;
import ru.jaltanor.mobile.api.response.chat.Photo;
import ru.jaltanor.mobile.api.response.chat.UploadResponse;
import ru.jaltanor.mobile.api.socket.chat.in.ChangeMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.MessageHistoryEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketErrorEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.in.UsersInfoEvent;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.chat.PhotoMessage;
import ru.jaltanor.mobile.models.chat.TextMessage;
import ru.jaltanor.mobile.models.chat.event.repository.ChatRepositoryEvent;
import ru.jaltanor.mobile.models.chat.event.repository.ConnectionStatusChanged;
import ru.jaltanor.mobile.models.chat.event.repository.EventType;
import ru.jaltanor.mobile.models.chat.event.repository.MessageInserted;
import ru.jaltanor.mobile.models.chat.event.repository.MessageListInserted;
import ru.jaltanor.mobile.models.chat.event.repository.MessageRangeUpdated;
import ru.jaltanor.mobile.models.chat.event.repository.MessageRemoved;
import ru.jaltanor.mobile.models.chat.event.repository.MessageUpdated;
import ru.jaltanor.mobile.models.chat.event.repository.NoMessages;
import ru.jaltanor.mobile.models.chat.event.repository.OpponentStatusChanged;
import ru.jaltanor.mobile.models.chat.event.repository.SocketError;
import ru.jaltanor.mobile.models.chat.event.repository.UploadImageStatusChanged;
import ru.jaltanor.mobile.models.constants.ChatItemType;
import ru.jaltanor.mobile.models.constants.MessageState;
import ru.jaltanor.mobile.models.constants.SocketEventType;
import ru.jaltanor.mobile.utils.DateTime;

import timber.log.Timber;

/**
 * Store all data, received from Chat Socket and handle all events
 */
public class ChatRepository {

    /**
     * Delay between opponent info requests in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final int FIVE_MINUTES = 5 * 60 * 1000;

    /**
     * Set by the members injector during the constructor's inject call; prepareMessageForSend
     * reads the sending label string from it.
     */
    @Inject
    Context context;

    /**
     * Shared with the view through getItems and holds real messages plus loading stub and date
     * delimiter items. History pages are inserted at index 0 and new messages at the end, so the
     * oldest items sit at the front. Every position sent on chatEventStream is an index into this
     * list.
     */
    private List<BaseChatMessage> items = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set from the boolean of each newer-message page in processNewMessages, and passed as the
     * stub flag when a single new message produces a list insert event.
     */
    private volatile boolean hasNext = false;
    /**
     * Set from the boolean of each history page in processNewMessages.
     */
    private volatile boolean hasPrev = true;

    /**
     * Paging cursors sent with history and newest requests. updateLatestEndNewestIds recomputes
     * both from the first and last real messages, and requestHistory(true) resets the history
     * cursor.
     */
    private String lastHistoryId = "";
    private String lastNewestId = "";

    private ChatNetwork chatNetwork;

    /**
     * False until the first CONNECTED event; every later CONNECTED event requests messages newer
     * than lastNewestId.
     */
    private boolean isFirstTimeConnected = false;

    /**
     * Every list and status change goes out here; updateEventStream swaps in a new subject only
     * after this one has terminated with an error.
     */
    private PublishSubject<ChatRepositoryEvent> chatEventStream = PublishSubject.create();
    private Disposable realtimeEventStreamDisposable = null;

    /**
     * Locally shown messages awaiting their socket echo, keyed by uuid. addNewOrUpdateSentMessage
     * takes an entry out when a message with the same uuid arrives and replaces the local item in
     * place.
     */
    private Map<String, BaseChatMessage> notDeliveredMessages = Collections.synchronizedMap(new HashMap<>());

    // profiling
    private ChatEventLogger measurementLogger = new ChatEventLogger();


    private Opponent opponent;

    /**
     * Dialog status from the latest history event as a string, or "0" when that event carried
     * none; it is sent with each photo upload.
     */
    private String dialogStatus = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the repository, and
     * the opponent info timer runs on that thread.
     */
    private Handler updateInfoHandler = new Handler();

    private volatile boolean stopped = false;

    /**
     * Injection runs before anything else so that context is set; the socket event subscription is
     * made only later, in onResume.
     */
    public ChatRepository(String dialogId) {
        Fotostrana.getAppComponent().inject(this);
        chatNetwork = new ChatNetwork(dialogId);
    }

    /**
     * An initial request clears the list and the history cursor so the answer is treated as a
     * fresh load; otherwise paging continues back from lastHistoryId.
     */
    public void requestHistory(boolean isInitial) {

        if (isInitial) {
            lastHistoryId = "";
            items.clear();
        }

        requestMessages(lastHistoryId, true);
    }

    public void requestNewest() {
        requestMessages(lastNewestId, false);
    }

    /**
     * This only sends the request; the answer arrives later as a HISTORY_MESSAGES socket event,
     * which handleHistoryLoaded processes.
     */
    private void requestMessages(String lastId, boolean isLoadHistory) {

        Timber.d("Messages requested! Is it history? %s", isLoadHistory);

        if (isLoadHistory) {
            measurementLogger.onHistoryRequested();
        }

        chatNetwork.sendLoadMoreMessagesRequest(lastId, isLoadHistory);
    }


    // Called from socket
    private void processNewMessages(Pair<List<BaseChatMessage>, Boolean> resultPair, boolean isLoadHistory) {

        // The pair's boolean says whether more messages exist in the loaded direction. It updates
        // hasPrev or hasNext and decides whether a loading stub stays at that end of the list.
        List<BaseChatMessage> newMessages = resultPair.first;

        Boolean stubFlag = resultPair.second;

        if (isLoadHistory) {
            hasPrev = stubFlag;
        }
        else {
            hasNext = stubFlag;
        }

        // An empty page still emits a zero-length insert so observers learn the stub flag.
        if (newMessages.isEmpty()) {
            chatEventStream.onNext(new MessageListInserted(0, 0, isLoadHistory, stubFlag));
            if (isLoadHistory) {
                measurementLogger.onHistoryReceived("error");
            }
        } else {

            // ChatTools inserts the page at the front for history or at the end otherwise, and
            // adds, keeps or removes the loading stub at that end. It returns the insert position
            // and whether a stub was removed.
            Pair<Integer, Boolean> result = ChatTools.updateMessages(newMessages, items, isLoadHistory, stubFlag);

            boolean isStubDeleted = result.second;
            int insertedPos = result.first;

            updateLatestEndNewestIds();

            // The removal is emitted first, at the same position as the coming insert, so
            // observers drop the stub row before adding the new range.
            if (isStubDeleted) {
                chatEventStream.onNext(new MessageRemoved(insertedPos));
            }

            // Flags are recomputed across the whole list because messages at the join may now
            // share a date with their new neighbours.
            ChatTools.updateDateDelimitersInList(items);

            // updateMessages may have added a LoadingStub to newMessages, so this count includes
            // that stub.
            chatEventStream.onNext(new MessageListInserted(insertedPos, newMessages.size(), isLoadHistory, stubFlag));

            if (isLoadHistory) {
                measurementLogger.onHistoryReceived("success");
            }

            sendReadEvent();
        }

    }

    /**
     * Editing or removing a message can add or drop the date header of its nearest non-removed
     * neighbours, so both are recomputed and reported as changed.
     */
    private void updatePrevAndNext(int editedMessagePos) {

        BaseChatMessage next = ChatTools.getNextNotRemovedMessage(editedMessagePos, items);

        BaseChatMessage prev = ChatTools.getPreviousNotRemovedMessage(editedMessagePos, items);

        if (next != null) {
            next.isNeedShowDate = ChatTools.isNeedShowDate(items.indexOf(next), items);
            notifyItemChanged(items.indexOf(next));
        }

        if (prev != null) {
            prev.isNeedShowDate = ChatTools.isNeedShowDate(items.indexOf(prev), items);
            notifyItemChanged(items.indexOf(prev));
        }

    }

    private void notifyItemChanged(int pos) {
        chatEventStream.onNext(new MessageUpdated(pos));
    }

    /**
     * Both ids skip stubs and delimiters at the ends. For example, items [stub, msg 10, delimiter,
     * msg 15] give lastHistoryId "10" and lastNewestId "15".
     */
    private void updateLatestEndNewestIds() {
        if (!items.isEmpty()) {
            lastHistoryId = String.valueOf(ChatTools.getBaseChatItemIgnoreStubsAndDelimiters(items, 0, false).messageId);
            lastNewestId = String.valueOf(ChatTools.getBaseChatItemIgnoreStubsAndDelimiters(items, items.size() - 1, true).messageId);
        }
    }

    /**
     * The current subject is kept unless it has terminated with an error, so a subscriber that
     * received an error should call this again to get a working stream.
     */
    public PublishSubject<ChatRepositoryEvent> updateEventStream() {
        if (chatEventStream == null || chatEventStream.hasThrowable()) {
            chatEventStream = PublishSubject.create();
        }
        return chatEventStream;
    }

    /**
     * Socket events are handled on an IO thread, so items changes off the main thread, which is
     * why the list is synchronized. On error the method calls itself to subscribe again and
     * overwrites the stored disposable.
     */
    private void subscribeToRealTimeEvent() {
        realtimeEventStreamDisposable = chatNetwork.updateEventStream()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSocketEvent,
                        error -> {
                            Timber.d(error);
                            subscribeToRealTimeEvent();
                        });
    }

    /**
     * Maps each socket event type to a list change or a status event; event types not listed here
     * are ignored.
     */
    private void handleSocketEvent(SocketEvent event) {
        switch (event.getType()) {
            case SocketEventType.NEW_MESSAGE:
                for (BaseChatMessage newMessage : ((NewMessageEvent) event).newMessages) {
                    addNewOrUpdateSentMessage(newMessage);
                }
                break;
            case SocketEventType.USER_WRITING:
                chatEventStream.onNext(new OpponentStatusChanged(EventType.OpponentStatus.WRITING));
                break;
            case SocketEventType.MESSAGE_READ:
                markAllMessagesAsRead();
                break;
            case SocketEventType.CHANGE_MESSAGE:
                handleChangeMessage((ChangeMessageEvent) event);
                break;
            case SocketEventType.HISTORY_MESSAGES:
                MessageHistoryEvent historyEvent = (MessageHistoryEvent) event;
                if (historyEvent.dialogStatus != null) {
                    dialogStatus = String.valueOf(historyEvent.dialogStatus);
                }
                else {
                    dialogStatus = "0";
                }
                handleHistoryLoaded(historyEvent.resultPair);
                break;
            case SocketEventType.CONNECTED:
                chatEventStream.onNext(new ConnectionStatusChanged(EventType.ConnectionStatus.CONNECTED));
                measurementLogger.onConnected("success");
                // The first CONNECTED only sets the flag; each later one asks for messages newer
                // than lastNewestId.
                if (isFirstTimeConnected) {
                    requestNewest();
                } else {
                    isFirstTimeConnected = true;
                }
                break;
            case SocketEventType.USERS_INFO:
                // The measurement is logged only for the first opponent info received.
                if (opponent == null) {
                    measurementLogger.onOpponentReceived("success");
                }
                opponent = (UsersInfoEvent) event;
                chatEventStream.onNext(new OpponentStatusChanged(EventType.OpponentStatus.INFO_UPDATED));
                break;
            case SocketEventType.CONNECTION_LOST:
                chatEventStream.onNext(new ConnectionStatusChanged(EventType.ConnectionStatus.DISCONNECTED));
                break;
            case SocketEventType.ERROR:
                chatEventStream.onNext(new SocketError(((SocketErrorEvent)event).getErrorCode()));
                break;
        }
    }

    private void handleChangeMessage(ChangeMessageEvent event) {
        changeMessage(event.changedMessage.messageId, event.text, event.isRemoved());
    }

    /**
     * Applies an edit or a removal to every list entry with this id. Removed items stay in the
     * list with a flag, so no positions shift, and only text messages take the new text.
     */
    private void changeMessage(long messageId, String text, boolean removed) {
        List<Integer> messagesIndexes = ChatTools.getChangedMessagesIndexesById(messageId, items);

        if (messagesIndexes.isEmpty()) {
            return;
        }

        for (Integer messageIndex : messagesIndexes) {

            BaseChatMessage chatMessage = items.get(messageIndex);

            chatMessage.isRemoved = removed;

            if (chatMessage instanceof TextMessage) {
                chatMessage.text = text;
            }

            notifyItemChanged(messageIndex);

            updatePrevAndNext(messageIndex);
        }


    }

    /**
     * An empty page on an empty list after the first connection yields NoMessages. Otherwise
     * ChatTools compares timestamps. A page inside the loaded range is only logged, not inserted,
     * and the second flag picks prepend or append. For example, with loaded 100..200, a page
     * 50..90 is prepended as history and a page 210..250 is appended. An empty page on a non-empty
     * list goes to processNewMessages as history.
     */
    private void handleHistoryLoaded(Pair<List<BaseChatMessage>, Boolean> resultPair) {
        if (resultPair.first.isEmpty() && items.isEmpty() && isFirstTimeConnected) {

            measurementLogger.onHistoryReceived("success");

            chatEventStream.onNext(new NoMessages());
        } else {
            Pair<Boolean, Boolean> isNeedAddNewItem = ChatTools.isNeedAddNewItemsAndWhere(resultPair.first, items);

            if (isNeedAddNewItem.first) {
                measurementLogger.onHistoryReceived("error");
            } else {
                processNewMessages(resultPair, isNeedAddNewItem.second);
            }
        }
    }

    /**
     * Walks from the newest item back, marking messages READ, and stops at the first one already
     * READ. The counter also counts stubs, delimiters and the item where the loop stops. With 5
     * items and index 2 READ, indexes 4 and 3 change and the event is (2, 3). If nothing was READ
     * the index ends at -1 and the event is (0, size).
     */
    private void markAllMessagesAsRead() {

        int updateStartIndex = items.size() - 1;
        int updatedCounter = 0;

        for (; updateStartIndex >= 0; updateStartIndex--) {

            BaseChatMessage message = items.get(updateStartIndex);

            updatedCounter++;

            // stubs and delimiters have no read state
            if (message.getItemType() != ChatItemType.LOADING_STUB && message.getItemType() != ChatItemType.DATE_DELIMITER) {

                if (message.state == MessageState.READ) {
                    break;
                }

                message.state = MessageState.READ;
            }
        }

        chatEventStream.onNext(new MessageRangeUpdated(Math.max(updateStartIndex, 0), updatedCounter));

    }

    /**
     * A message whose uuid matches a pending local send replaces that local item in place;
     * anything else is appended at the end. The affected position is returned.
     */
    private int addNewOrUpdateSentMessage(BaseChatMessage newMessage) {
        if (notDeliveredMessages.containsKey(newMessage.uuid)) {
            BaseChatMessage oldMessage = notDeliveredMessages.remove(newMessage.uuid);

            int pos = ChatTools.processUpdateMessage(oldMessage, newMessage, items);
            chatEventStream.onNext(new MessageUpdated(pos));
            return pos;
        } else {
            Pair<Integer, Integer> result = ChatTools.processNewMessage(newMessage, items);

            int posStart = result.first;
            int insertedCount = result.second;

            if (insertedCount > 1) {
                chatEventStream.onNext(new MessageListInserted(posStart, insertedCount, false, hasNext));
            } else {
                chatEventStream.onNext(new MessageInserted(posStart));
            }

            sendReadEvent();

            // Refreshes the cursors so the next requestNewest starts after the appended message.
            updateLatestEndNewestIds();
            return posStart;
        }
    }

    /**
     * The message must be appended before it goes into notDeliveredMessages. In the other order,
     * addNewOrUpdateSentMessage would find the uuid and try to replace an item that is not yet in
     * the list.
     */
    public void sendTextMessage(String text) {

        TextMessage message = new TextMessage();
        message.text = text;

        message = prepareMessageForSend(message, TextMessage.class);

        addNewOrUpdateSentMessage(message);

        notDeliveredMessages.put(message.uuid, message);

        chatNetwork.sendNewSocketTextMessage(message);
    }

    private void sendReadEvent() {
        chatNetwork.sendReadEventToSocket();
    }

    public void sendWritingEvent() {
        chatNetwork.sendWritingEventToSocket();
    }

    public void requestOpponentInfo() {
        chatNetwork.sendOpponentInfoRequestToSocket();
        startUpdateOpponentInfoTimer();
    }

    /**
     * Gives a local message SENDING state, the sending label as its time, a new uuid, the current
     * time in seconds with its date, and the id of the newest real message, or 0 when the list has
     * none.
     */
    private <T extends BaseChatMessage> T prepareMessageForSend(T message, Class<T> clazz) {
        message.state = MessageState.SENDING;
        message.time = context.getString(R.string.chat_sending);
        message.uuid = ChatMessageConverter.generateUuid();
        message.timestamp = System.currentTimeMillis() / 1000;
        message.date = DateTime.formatSecondsDateOnly(message.timestamp);

        BaseChatMessage lastMessage = ChatTools.getBaseChatItemIgnoreStubsAndDelimiters(items, items.size() - 1, true);
        message.messageId = Long.parseLong(lastMessage != null ? String.valueOf(lastMessage.messageId) : "0");

        return message;
    }

    /**
     * The photo shows at once, using the local file path as both preview and full URL, and is then
     * uploaded. After a successful upload it is sent over the socket as a text marker.
     */
    public void sendImage(File file, Context context, boolean needRemoveAfterSend) {

        PhotoMessage message = prepareMessageForSend(new PhotoMessage(), PhotoMessage.class);

        message.uploadStatus = EventType.UploadStatus.IN_PROGRESS;

        PhotoMessage.Photo photo = new PhotoMessage.Photo();

        photo.miniSizeUrl = file.getAbsolutePath();
        photo.fullSizeUrl = file.getAbsolutePath();

        message.photos.add(photo);

        addNewOrUpdateSentMessage(message);

        notDeliveredMessages.put(message.uuid, message);

        uploadImage(file, message, needRemoveAfterSend);
    }

    private void uploadImage(File image, PhotoMessage message, Boolean needRemoveAfterSend) {

        // Progress update
        message.uploadPercent = 0;
        // The position is looked up again inside the callback, because inserts can move the item
        // while the upload runs.
        int pos = items.indexOf(message);

        chatEventStream.onNext(new MessageUpdated(pos));

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), image);

        // The recipient id is null until opponent info has been received.
        Integer recipientId = opponent != null ? Integer.valueOf(opponent.id) : null;

        Fotostrana.getClient().uploadChatPhoto(recipientId, dialogStatus, requestBody).enqueue(new Callback<BaseResponse<UploadResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UploadResponse>> call, Response<BaseResponse<UploadResponse>> response) {
                // When requested, the file is deleted as soon as any HTTP response arrives,
                // whether or not the upload succeeded.
                if (needRemoveAfterSend) {
                    image.delete();
                }

                // Success needs a 2xx response whose body has a result with a true status and no
                // error flag.
                if (response.isSuccessful() && response.body() != null && response.body().result != null
                        && response.body().result.status && !response.body().isError()) {
                    message.uploadPercent = 100;
                    int messagePos = items.indexOf(message);
                    chatEventStream.onNext(new MessageUpdated(messagePos));

                    Photo uploadedPhoto = response.body().result.photo;

                    // The photo is referenced as [photo:<id>], or [photo:<id>:nsfw:<value>] when
                    // the server returned a non-empty nsfw value. The socket echo with the same
                    // uuid later replaces the local item.
                    if (TextUtils.isEmpty(uploadedPhoto.nsfw)) {
                        message.text = String.format("[photo:%s]", uploadedPhoto.id);
                    } else {
                        message.text = String.format("[photo:%s:nsfw:%s]", uploadedPhoto.id, uploadedPhoto.nsfw);
                    }

                    chatNetwork.sendNewSocketTextMessage(message);

                    message.uploadStatus = EventType.UploadStatus.COMPLETE;

                } else {
                    chatEventStream.onNext(new UploadImageStatusChanged(EventType.UploadStatus.ERROR));
                    message.uploadStatus = EventType.UploadStatus.ERROR;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UploadResponse>> call, Throwable t) {
                Timber.d("");
                message.uploadStatus = EventType.UploadStatus.ERROR;
                chatEventStream.onNext(new UploadImageStatusChanged(EventType.UploadStatus.ERROR));
            }
        });
    }

    /**
     * Returns the live synchronized list, not a copy; positions in emitted events index into it.
     */
    public List<BaseChatMessage> getItems() {
        return items;
    }

    public Opponent getOpponent() {
        return opponent;
    }


    public boolean isConnected() {
        return chatNetwork.isConnected();
    }

    public void removeChat() {
        chatNetwork.sendRemoveChatCommand();
    }

    /**
     * Each requestOpponentInfo call schedules the next one, so after the first call a request
     * repeats every five minutes until stopOpponentUpdateInfoTimer clears the handler.
     */
    private void startUpdateOpponentInfoTimer() {
        updateInfoHandler.postDelayed(() -> {
            requestOpponentInfo();
            Timber.d("Five minutes timer event!");
        }, FIVE_MINUTES);
    }

    /**
     * A null token removes every pending callback and message on this handler.
     */
    public void stopOpponentUpdateInfoTimer() {
        updateInfoHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The item is flagged removed locally, and its neighbours' date headers are refreshed, before
     * the removal is sent to the server.
     */
    public void removeMessage(BaseChatMessage item) {
        changeMessage(item.messageId, item.text, true);
        chatNetwork.sendRemoveMessageEvent(String.valueOf(item.messageId));
    }

    /**
     * Subscribing before chatNetwork.onResume lets handleSocketEvent receive events from the
     * moment the network starts.
     */
    public void onResume() {
        subscribeToRealTimeEvent();
        stopped = false;
        measurementLogger.onConnectionStarted();
        chatNetwork.onResume();
    }

    /**
     * The subscription is disposed here so that the next onResume can subscribe again without
     * adding a second handler.
     */
    public void onPause() {
        chatNetwork.onPause();
        if (realtimeEventStreamDisposable != null && !realtimeEventStreamDisposable.isDisposed()) {
            realtimeEventStreamDisposable.dispose();
        }
        stopped = true;
        stopOpponentUpdateInfoTimer();
    }

    /**
     * Only the measurement logger is released here; the network, the subscription and the timer
     * are stopped in onPause.
     */
    public void onDestroy() {
        measurementLogger.dispose();
    }
}
