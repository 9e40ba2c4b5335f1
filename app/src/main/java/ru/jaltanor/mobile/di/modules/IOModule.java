package ru.jaltanor.mobile.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.network.ServerStorage;
import ru.jaltanor.mobile.api.interceptors.AddHeadersInterceptor;
import ru.jaltanor.mobile.api.interceptors.NewSetCookiesInterceptor;
import ru.jaltanor.mobile.api.interceptors.ServerDateInterceptor;

/**
 * The network stack: one OkHttpClient for every REST call, and the Retrofit manager over it.
 */
@Module
public class IOModule {

    /**
     * Requests carry the stored cookies and the app's headers; responses hand their cookies and
     * the server date back to the app.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new AddHeadersInterceptor())
                .addInterceptor(new NewSetCookiesInterceptor())
                .addInterceptor(new ServerDateInterceptor())
                .build();
    }

    @Provides
    @Singleton
    RetrofitManager provideRetrofitManager(OkHttpClient okHttpClient, ServerStorage serverStorage) {
        return new RetrofitManager(okHttpClient, serverStorage);
    }
}
