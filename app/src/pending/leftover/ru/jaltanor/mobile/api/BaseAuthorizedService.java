/*
 * Base for API wrappers that build one Retrofit service of type T in the constructor. It uses Gson
 * for bodies, RxJava2 call adapters, the API base URL and an OkHttp client with fixed timeouts and
 * a chain of interceptors.
 */
package ru.jaltanor.mobile.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.jaltanor.mobile.Fotostrana;

abstract class BaseAuthorizedService<T> {

    final T service;

    /**
     * getApiUrl is called here through buildRetrofit, so a subclass override runs before that
     * subclass's own fields are initialized and must not depend on them.
     */
    BaseAuthorizedService(final Class<T> serviceClass) {
        service = buildRetrofit().create(serviceClass);
    }

    private Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(getApiUrl())
                .client(buildHttpClient())
                .build();
    }

    private static OkHttpClient buildHttpClient() {
        // Interceptors run in the order added. The token step sees the request after the params
        // and cookie steps, so its retry keeps their changes.
        return new OkHttpClient.Builder()
                .connectTimeout(7, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(LoggerInterceptor.createLogger())
                .addInterceptor(ParamsInterceptor.createInterceptor())
                .addInterceptor(CookieInterceptor.createInterceptor())
                .addInterceptor(TokenInterceptor.createInterceptor())
                .build();
    }

    // --- Properties

    protected String getApiUrl() {
        return Fotostrana.getFsDomainForApi() + "/oapi/method/";
    }


}
