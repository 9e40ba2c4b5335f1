/*
 * Declares a Retrofit GET that fetches the raw body from a full caller-supplied URL, adding the
 * FsApp header.
 */
package ru.jaltanor.mobile.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * Сервис капчи
 **/
public interface CaptchaService {

    @GET
    @Headers("FsApp: add_web_cookies=true")
    Call<ResponseBody> getCaptcha(@Url String url);
}
