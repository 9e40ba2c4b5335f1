/*
 * Declares a Retrofit GET call to the SDK ad rotation endpoint that returns an
 * AdmediatorRotationResponse for one placement.
 */
package ru.jaltanor.mobile.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.jaltanor.mobile.api.response.pojo.AdmediatorRotationResponse;

/**
 * Сервис ротации для SDK рекламных сетей
 **/
public interface AdNetworkService {

    /**
     * Each argument becomes a query pair. Retrofit leaves out a query whose value is null, so a
     * null timestamp drops no_cache, while the int placementId is always sent.
     */
    @GET("api/v1/sdk/rotation/")
    Call<AdmediatorRotationResponse> getAdRotation(
            @Query("token") String token,
            @Query("app_id") String appId,
            @Query("placement_id") int placementId,
            @Query("user_id") String userId,
            @Query("version_app") String versionApp,
            @Query("no_cache") Integer timestamp,
            @Query("build_type") String buildType
    );
}
