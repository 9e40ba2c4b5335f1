/*
 * Dagger module with three @Singleton providers, for an ApiErrorResolver, a UserService and a
 * ChatService, each built with a no-argument constructor.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Provides;

import io.reactivex.annotations.NonNull;

import javax.inject.Singleton;

import ru.jaltanor.mobile.api.ApiErrorResolver;
import ru.jaltanor.mobile.api.ChatService;
import ru.jaltanor.mobile.api.UserService;

@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    @NonNull
    public ApiErrorResolver provideErrorChecker() {
        return new ApiErrorResolver();
    }

    @Provides
    @Singleton
    @NonNull
    public UserService provideUserService() {
        return new UserService();
    }


    @Provides
    @Singleton
    @NonNull
    public ChatService provideChatService() {
        return new ChatService();
    }

}
