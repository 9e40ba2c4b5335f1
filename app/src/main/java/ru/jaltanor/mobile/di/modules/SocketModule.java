/*
 * Dagger module whose provideCookieService method creates a SocketService, marked @Singleton so
 * the component keeps one.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.api.socket.chat.SocketService;

@dagger.Module
public class SocketModule {

    @Provides
    @Singleton
    @NonNull
    SocketService provideCookieService() {
        return new SocketService();
    }
}
