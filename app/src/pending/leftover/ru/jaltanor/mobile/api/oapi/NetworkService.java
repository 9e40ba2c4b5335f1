package ru.jaltanor.mobile.api.oapi;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.jaltanor.mobile.api.response.pojo.Response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.pojo.Response.MyUserInfoResponse;

public interface NetworkService {

    /**
     * Version and fields are fixed in the path, so every call asks for the same two approval
     * flags.
     */
    @GET("/oapi/method/user.getMyInfo?v=2&fields=email_approved,phone_approved")
    Call<MyUserInfoResponse> getMyInfo();

    /**
     * Although this is a POST, email and source travel in the URL query rather than the body.
     */
    @POST("/oapi/method/user.changeEmail?v=1")
    Call<ResponseBody> changeEmail(@Query("email") String email, @Query("source") String source);

    /**
     * Only source is sent, in the query, with an empty POST body.
     */
    @POST("/oapi/method/user.hide?v=2")
    Call<ResponseBody> deleteProfile(@Query("source") String source);

    /**
     * The message text goes in the query string, where Retrofit URL-encodes it, instead of in a
     * body.
     */
    @POST("/oapi/method/messages.sendMessage?v=2")
    Call<ResponseBody> sendMessage(@Query("uid") String uid,
                                   @Query("text") String text);

    //Оплата

    @FormUrlEncoded
    @POST("/oapi/method/Billing.activateMobileTrial")
    Call<ResponseBody> activateTrial(@Field("sourceId") String sourceId);

    @FormUrlEncoded
    @POST("/oapi/method/Billing.MobileBuy?v=2")
    Call<ResponseBody> buyVip(@Query("access_token") String access_token, @FieldMap HashMap<String, String> params);

    //Стратистика, реклама

    @POST("/oapi/method/mobileChat.getGiftOffer?include=gift")
    Call<ResponseBody> getChatGiftOffer(@Query("access_token") String access_token, @Query("user_id") String user_id);

    /**
     * data is serialized as the request body by the Retrofit instance's converter, so its shape
     * depends on the object passed.
     */
    @POST("/oapi/method/statistic.event")
    Call<ResponseBody> statisticEvent(@Query("access_token") String access_token,
                                      @Query("event_id") String event_id,
                                      @Body Object data);

    /**
     * The User-Agent header replaces the default for this call; known_provider_ids is one string,
     * so several ids must be joined by the caller into that single value.
     */
    @GET("/oapi/method/mobileAdvert.getUnitsForPlacement")
    Call<ResponseBody> getAdverts(@Header("User-Agent") String userAgent,
                                  @Query("access_token") String access_token,
                                  @Query("placement_id") int placement_id,
                                  @Query("known_provider_ids") String known_provider_ids);

    /**
     * Takes no parameters and sends no token of its own.
     */
    @GET("/oapi/method/mobileAdvert.getUnits")
    Call<ResponseBody> getAdvertParams();

    /**
     * v=2 is fixed in the path, while version is a separate query parameter sent with it.
     */
    @GET("/oapi/method/webapp.getConfig?v=2")
    Call<ResponseBody> getConfig(@Query("track_id") String track_id,
                                  @Query("tracking_platform_id") String tracking_platform_id,
                                  @Query("adv_id") String adv_id,
                                  @Query("version") String version);

    /**
     * Overloaded with the next method: a single String argument selects this one, which posts the
     * field d to a path outside /oapi/method.
     */
    @POST("/fast/jstatsq/?v=2")
    @FormUrlEncoded
    Call<ResponseBody> postStat(@Field("d") String data);

    /**
     * Same Java name but a (String, int) signature; it posts the track and event ids as form
     * fields to a different endpoint.
     */
    @POST("/oapi/method/statistic.postEvent")
    @FormUrlEncoded
    Call<ResponseBody> postStat(@Field("track_id") String track_id, @Field("event_id") int event_id);

    /**
     * userId is sent under the query key id, with no token parameter.
     */
    @GET("/oapi/method/mobileMeeting.getUser")
    Call<ResponseBody> getUser(@Query("id") String userId);

    /**
     * Unlike getUser, this call passes the token explicitly.
     */
    @GET("/oapi/method/mobileMeeting.getCurrentUser")
    Call<ResponseBody> getUserMeInfo(@Query("access_token") String accessToken);

    /**
     * exclude_ids and first_user_id are single strings; include=photos in the path asks for photos
     * with each user.
     */
    @GET("/oapi/method/mobileMeeting.getUsers?include=photos")
    Call<ResponseBody> getMeetingUsers(@Query("access_token") String access_token,
                                       @Query("exclude_ids") String exclude_ids,
                                       @Query("first_user_id") String first_user_id);

    /**
     * photo_id goes in the query and the like payload in the body.
     */
    @POST("/oapi/method/mobileCommon.patchPhotoLike")
    Call<ResponseBody> likePhoto(@Query("access_token") String access_token,
                                 @Query("photo_id") String photo_id,
                                 @Body Object data);

    @POST("/oapi/method/mobileMeeting.patchFilter")
    Call<ResponseBody> patchFilter(@Query("access_token") String access_token,
                                   @Body Object patch);

    /**
     * fields[common-gift] is written literally in the path; only limit varies between calls.
     */
    @GET("/oapi/method/mobileMeeting.getGiftOffers?include=gift&fields[common-gift]=img_x300,img_x600")
    Call<ResponseBody> getGifts(@Query("limit") int limit);

    /**
     * recipient_gender is sent exactly as given, together with limit.
     */
    @GET("/oapi/method/mobileGift.getOffers?include=gift")
    Call<ResponseBody> getGiftroom(@Query("access_token") String access_token,
                                   @Query("recipient_gender") String recipient_gender,
                                   @Query("limit") int limit);

    /**
     * limit and offset page through results; as ints they are always sent.
     */
    @GET("/oapi/method/mobileMeeting.getMutualNotifications?include=meeting_user.photos")
    Call<ResponseBody> getMutualNotifications(@Query("access_token") String access_token,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset);

    /**
     * Same paging and include as getMutualNotifications, against the event list.
     */
    @GET("/oapi/method/mobileMeeting.getEventNotifications?include=meeting_user.photos")
    Call<ResponseBody> getEventNotifications(@Query("access_token") String access_token,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset);

    /**
     * user_id selects whose friends are listed; paging works as in the notification calls.
     */
    @GET("/oapi/method/mobileProfile.getFriends")
    Call<ResponseBody> getFriends(@Query("access_token") String access_token,
                                  @Query("user_id") String user_id,
                                  @Query("limit") int limit,
                                  @Query("offset") int offset);

    /**
     * One request includes the user, photos, friends and the gift offer with its gift.
     */
    @GET("/oapi/method/mobileProfile.getProfile?include=user,photos,friends,gift_offer.gift")
    Call<ResponseBody> getProfile(@Query("access_token") String access_token,
                                  @Query("user_id") String user_id);

    /**
     * Pages through one user's photos with limit and offset.
     */
    @GET("/oapi/method/mobileCommon.getPersonalPhotos")
    Call<ResponseBody> getProfilePhotos(@Query("access_token") String access_token,
                                        @Query("user_id") String user_id,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * user_id in the query names the target user, and the body carries the change.
     */
    @POST("/oapi/method/mobileProfile.patchBlacklist")
    Call<ResponseBody> addToBlacklist(@Query("access_token") String access_token,
                                      @Query("user_id") String user_id,
                                      @Body Object data);

    /**
     * Same shape as addToBlacklist: the target user in the query, the change in the body.
     */
    @POST("/oapi/method/mobileProfile.patchFriendshipStatus")
    Call<ResponseBody> addFriend(@Query("access_token") String access_token,
                                 @Query("user_id") String user_id,
                                 @Body Object data);

    /**
     * The body selects the notifications; marking them hidden uses the separate endpoint below
     * with the same parameters.
     */
    @POST("/oapi/method/mobileMeeting.patchNotificationsAsRead")
    Call<ResponseBody> readNotifications(@Query("access_token") String access_token,
                                         @Body Object data);

    @POST("/oapi/method/mobileMeeting.patchNotificationsAsHidden")
    Call<ResponseBody> hideNotifications(@Query("access_token") String access_token,
                                         @Body Object data);

    /**
     * Combines a per-call User-Agent header, the token in the query and a serialized body;
     * include=photos is fixed.
     */
    @POST("/oapi/method/mobileMeeting.postEvent?include=photos")
    Call<ResponseBody> postEvent(@Header("User-Agent") String userAgent,
                                 @Query("access_token") String access_token,
                                 @Body Object data);

    @Multipart
    @POST("/oapi/method/photo.upload")
    Call<FileUploadResponse> uploadPhoto(@Query("is_avatar") boolean is_avatar,
                                         @Part MultipartBody.Part image);
}
