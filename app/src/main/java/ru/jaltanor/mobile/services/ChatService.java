package ru.jaltanor.mobile.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.api.socket.chat.SocketService;

import timber.log.Timber;

/**
 * Keeps the chat socket open while the app is bound to it (Fotostrana.bindChatService after
 * sign-in): starts the socket when created, and closes it when the last client unbinds.
 */
public class ChatService extends Service {

    @Inject
    public SocketService socketService;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public ChatService getService() {
            return ChatService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fotostrana.getAppComponent().inject(this);
        Timber.d("ChatService: start socket");
        socketService.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Timber.d("ChatService: dispose socket");
        socketService.dispose();
        super.onDestroy();
    }
}
