/*
 * Connects one chat screen, fixed to a single opponent id, to the shared socket. While resumed, it
 * subscribes to the socket message stream on the io scheduler and keeps only events for this
 * dialog or for the connection. It converts their payloads into models with ChatMessageConverter
 * and re-emits them on a PublishSubject that callers get from updateEventStream. Outgoing actions
 * are built by OutEventConstructor and sent through the socket service, and a history event
 * updates the secret hash of both the converter and the constructor. onResume and onPause must be
 * paired to start and stop the subscription.
 */
package ru.jaltanor.mobile.mvp.model.chat;

import android.util.Pair;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.BaseResponse;
import ru.jaltanor.mobile.api.response.chat.ChatPromoResponse;
import ru.jaltanor.mobile.api.socket.chat.SocketService;
import ru.jaltanor.mobile.api.socket.chat.in.ChangeMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.ContactsEvent;
import ru.jaltanor.mobile.api.socket.chat.in.GiftsPromoLoadedEvent;
import ru.jaltanor.mobile.api.socket.chat.in.MessageHistoryEvent;
import ru.jaltanor.mobile.api.socket.chat.in.NewMessageEvent;
import ru.jaltanor.mobile.api.socket.chat.in.SocketEvent;
import ru.jaltanor.mobile.api.socket.chat.out.SocketRequest;
import ru.jaltanor.mobile.api.socket.chat.parser.OutEventConstructor;
import ru.jaltanor.mobile.models.chat.BaseChatMessage;
import ru.jaltanor.mobile.models.constants.SocketEventType;

import timber.log.Timber;

public class ChatNetwork {
    @Inject
    SocketService socketService;

    @Inject
    ApiErrorResolver errorResolver;


    private OutEventConstructor constructor;
    private ChatMessageConverter converter;
    private PublishSubject<SocketEvent> socketEventStream;
    private Disposable socketDisposable;
    /**
     * Read and written under this object's lock; stopSocketListening clears it so the error
     * handler does not resubscribe after a pause.
     */
    private boolean listening;

    /**
     * Page size and starting offset for history requests.
     */
    private final int LIMIT = 100;
    private final int OFFSET = 0;

    private String opponentId = "";


    /**
     * The subject is created before injection so the stream exists before the first resume.
     */
    ChatNetwork(String opponentId){
        socketEventStream = PublishSubject.create();


        Fotostrana.getAppComponent().inject(this);

        this.opponentId = opponentId;

        constructor = new OutEventConstructor(opponentId);

        converter = new ChatMessageConverter();
    }

    void onResume() {
        startSocketListening();
    }

    void onPause() {
        stopSocketListening();
    }

    /**
     * On a stream error, the error goes to the resolver, and a new subscription replaces the ended
     * one if listening is still set. The flag is read under the same lock that stopSocketListening
     * takes.
     */
    private synchronized void startSocketListening(){
        listening = true;
        socketDisposable = socketService.getMessageStream()
                .filter(this::filterEvent)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSocketEvent, throwable -> {
                    errorResolver.checkThrowable(throwable);
                    synchronized (this) {
                        if (listening) startSocketListening();
                    }
                });
    }

    /**
     * Each event is enriched with converted models on the io thread and then forwarded on
     * socketEventStream. The one exception is a history event without available messages, which
     * returns early and is not forwarded.
     */
    private void handleSocketEvent(SocketEvent event) {
        if (event.getType() == SocketEventType.NEW_MESSAGE) { //Convert messages
            NewMessageEvent messageEvent = (NewMessageEvent) event;
            List<BaseChatMessage> newMessages = converter.convertSingleMessage(messageEvent);
            messageEvent.newMessages = newMessages;
        }
        else if (event.getType() == SocketEventType.CHANGE_MESSAGE){
            ChangeMessageEvent changeEvent = (ChangeMessageEvent) event;
            changeEvent.changedMessage = converter.convertChangeEvent(changeEvent);
        }
        else if (event.getType() == SocketEventType.HISTORY_MESSAGES){ //Convert messages and set secret
            MessageHistoryEvent historyEvent = (MessageHistoryEvent) event;
            if (!historyEvent.isMessageAvailable()) return;
            converter.setSecretHash(historyEvent.sh);
            constructor.setSecretHash(historyEvent.sh);
            constructor.setNct(String.valueOf(historyEvent.nct));
            // The pair holds the converted messages, with avatars filled from the event's users
            // map, and whether older messages exist.
            historyEvent.resultPair = new Pair<>(converter.convertMessages(historyEvent.message.messages, historyEvent.message.users), historyEvent.message.getHasPrev());
        }
        else if (event.getType() == SocketEventType.CONTACTS){
            ContactsEvent contactsEvent = (ContactsEvent) event;
            contactsEvent.parsedContacts = converter.convertContacts(contactsEvent.contacts);
        }

        socketEventStream.onNext(event);
    }

    /**
     * The flag is cleared before disposal so an error arriving meanwhile does not resubscribe.
     */
    private synchronized void stopSocketListening(){
        listening = false;
        if (socketDisposable != null && !socketDisposable.isDisposed()){
            socketDisposable.dispose();
            socketDisposable = null;
        }
    }

    /**
     * Passes the connection-level events (error, connection lost, connected, contacts) and typing
     * and user-info events from the opponent. It also passes any event sent between the current
     * user and the opponent in either direction, and a history event with empty sender, recipient
     * and message list.
     */
    private boolean filterEvent(SocketEvent event){
        String fromUserId = event.fromUserId();
        String toUserId = event.toUserId();

        return event.getType() == SocketEventType.ERROR || event.getType() == SocketEventType.CONNECTION_LOST || event.getType() == SocketEventType.CONNECTED || event.getType() == SocketEventType.CONTACTS
                || (event.getType() == SocketEventType.USER_WRITING && fromUserId.equals(opponentId))
                || (fromUserId.equals(FsOapiSession.getInstance().getUserId()) && toUserId.equals(opponentId))
                || (fromUserId.equals(opponentId) && toUserId.equals(FsOapiSession.getInstance().getUserId()))
                || (event.getType() == SocketEventType.USERS_INFO && event.fromUserId().equals(opponentId))
                || (event.getType() == SocketEventType.HISTORY_MESSAGES && fromUserId.isEmpty() && toUserId.isEmpty() && ((MessageHistoryEvent)event).message.messages.isEmpty());
    }




    //Interaction

    void sendNewSocketTextMessage(BaseChatMessage message){
        socketService.sendEvent(constructor.createNewMessageSocketRequest(message));
    }

    void sendReadEventToSocket(){
        socketService.sendEvent(constructor.createReadEventRequest(opponentId));
    }

    void sendWritingEventToSocket(){
        socketService.sendEvent(constructor.createWritingEventRequest(opponentId));
    }

    void sendOpponentInfoRequestToSocket(){
        socketService.sendEvent(constructor.createOpponentInfoRequest(opponentId));
    }

    void sendRemoveChatCommand(){
        socketService.sendEvent(constructor.createRemoveChatRequest(opponentId));
    }

    void sendRemoveMessageEvent(String messageId){
        socketService.sendEvent(constructor.createRemoveMessageRequest(messageId, opponentId));
    }

    /**
     * true with an empty id asks for history from offset 0 with limit 100. true with an id asks
     * for the 100 messages before it, and false asks for those after it; for example, ("", true)
     * gives a history request.
     */
    void sendLoadMoreMessagesRequest(String lastMessageId, boolean lastMessageFromMe){
        SocketRequest request;

        if (lastMessageFromMe) {
            if (lastMessageId.isEmpty()) {
                request = constructor.createGetHistoryRequest(OFFSET, LIMIT);
            }
            else {
                request = constructor.createGetBeforeRequest(lastMessageId, LIMIT);
            }
        }
        else {
            request = constructor.createGetAfterRequest(lastMessageId, LIMIT);
        }

        socketService.sendEvent(request);
    }


    //Getters / Setters

    PublishSubject<SocketEvent> updateEventStream(){
        // A subject that has terminated with an error cannot emit again, so a fresh one is created
        // and handleSocketEvent emits to it from then on. Subscribers must fetch it again to see
        // new events.
        if (socketEventStream == null || socketEventStream.hasThrowable()){
            socketEventStream = PublishSubject.create();
        }

        return socketEventStream;
    }





    /**
     * Logs the error of a failed gifts response; on success it emits a GiftsPromoLoadedEvent with
     * the result on the same stream as socket events.
     */
    private void handleGiftsResponse(BaseResponse<ChatPromoResponse> response){
        if (response.isError()){
            Timber.d(response.error.toString());
        }
        else {
            socketEventStream.onNext(new GiftsPromoLoadedEvent(response.result));
        }
    }

    private void handleGiftsError(Throwable throwable){
        Timber.d(throwable);
    }

    public boolean isConnected() {
        return socketService.isSocketConnected();
    }
}
