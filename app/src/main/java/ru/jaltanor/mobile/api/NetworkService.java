/*
 * Declares the Retrofit client for the app's backend, with one method per HTTP endpoint, most of
 * them under /oapi/method/ with a version in the query. A caller gets a Call from one of these
 * methods and then runs it with execute or enqueue. The interface holds no state, and a Call
 * object can run only once, so a retry needs clone. The return type decides how the reply is read:
 * ResponseBody leaves it unparsed, while a named class, often wrapped in BaseResultResponse, is
 * decoded by the converter the Retrofit instance was built with. Arguments reach the server as
 * query parameters, form fields, multipart parts, headers or a serialized body, according to each
 * parameter's annotation.
 */
package ru.jaltanor.mobile.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import ru.jaltanor.mobile.api.response.AuthChangePassSmsResponse;
import ru.jaltanor.mobile.api.response.AuthExternalResponse;
import ru.jaltanor.mobile.api.response.AuthLoginResponse;
import ru.jaltanor.mobile.api.response.AuthRecoverLoginResponse;
import ru.jaltanor.mobile.api.response.AuthRecoverSmsResponse;
import ru.jaltanor.mobile.api.response.AuthRefreshResponse;
import ru.jaltanor.mobile.api.response.AuthSocialResponse;
import ru.jaltanor.mobile.api.response.BaseResponse;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.GetEditProfileInfoResponse;
import ru.jaltanor.mobile.api.response.GuestsResponse;
import ru.jaltanor.mobile.api.response.LentaSubmitOffersResponse;
import ru.jaltanor.mobile.api.response.LentaSubmitResponse;
import ru.jaltanor.mobile.api.response.LentaUsersResponse;
import ru.jaltanor.mobile.api.response.MobileBuyV3Response;
import ru.jaltanor.mobile.api.response.MyAlbumsResponse;
import ru.jaltanor.mobile.api.response.MyPhotosResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoResponse;
import ru.jaltanor.mobile.api.response.MyUserInfoV3Response;
import ru.jaltanor.mobile.api.response.PromosResponse;
import ru.jaltanor.mobile.api.response.SuccessErrorResponse;
import ru.jaltanor.mobile.api.response.WebAppConfigResponse;
import ru.jaltanor.mobile.api.response.chat.UploadResponse;
import ru.jaltanor.mobile.api.response.piggyBox.PiggyBoxGetConfigResponse;
import ru.jaltanor.mobile.api.response.pojo.AdvertConfig;
import ru.jaltanor.mobile.api.response.recommendations.CitiesResponse;
import ru.jaltanor.mobile.api.response.recommendations.QuestionsResponse;
import ru.jaltanor.mobile.api.response.recommendations.RecommendationsResponse;
import ru.jaltanor.mobile.api.response.recommendations.SetAnswerResponse;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;
import ru.jaltanor.mobile.api.response.recommendations.UserInfoResponse;
import ru.jaltanor.mobile.models.chat.WantToTalkUsersResponse;
import ru.jaltanor.mobile.models.store.piggybox.PointsLikeConfigResponse;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyBuyResponse;
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyRewardResponse;
import ru.jaltanor.mobile.models.superlike.Superlikes;

/**
 * Retrofit.create builds the implementation at runtime and checks each method's annotations when
 * that method is first used. An invalid mix, such as a form method with no field or a multipart
 * method with no part, therefore fails at run time rather than at compile time. Every path here
 * starts with a slash, so it replaces whatever path the base URL has and keeps only its scheme,
 * host and port.
 */
public interface NetworkService {

    /**
     * Same endpoint as getMyInfoV3, but with the field list fixed in the path.
     */
    @GET("/oapi/method/user.getMyInfo?v=3&fields=id,first_name,last_name,city,age,gender,birthday,email,email_approved,phone_approved,payable,can_change_age_gender,vip_level,vip_end,avatar,balance,friend_count,avatar_gifts,info,smoking,meeting_likes_count,points_box_balance")
    Call<MyUserInfoV3Response> getMyInfoV3WithFields();

    /**
     * The fields argument is appended after v=3. When it is null, no fields parameter is sent.
     */
    @GET("/oapi/method/user.getMyInfo?v=3")
    Call<MyUserInfoV3Response> getMyInfoV3(@Query("fields") String fields);

    /**
     * The version fixed in the path, v=2, goes with its own reply class, MyUserInfoResponse, while
     * the v=3 methods above parse into MyUserInfoV3Response. A null fields argument drops that
     * parameter, just as in getMyInfoV3.
     */
    @GET("/oapi/method/user.getMyInfo?v=2")
    Call<MyUserInfoResponse> getMyInfo(@Query("fields") String fields);

    /**
     * Takes no arguments, so the request carries only v=1 and nothing in this method names a user
     * or a token.
     */
    @GET("/oapi/method/user.getMyAlbums?v=1")
    Call<MyAlbumsResponse> getMyAlbums();

    @POST("/oapi/method/statistic.postEvent")
    @FormUrlEncoded
    Call<ResponseBody> postStat(@Field("track_id") String eventTrackId,
                                         @Field("event_id") int eventId);

    /**
     * This overload shares the name postStat with the one above but posts a single d field to
     * another path. Retrofit treats each signature as a separate method.
     */
    @POST("/fast/jstatsq/?v=2")
    @FormUrlEncoded
    Call<ResponseBody> postStat(@Field("d") String data);

    /**
     * Sends the same single d field as the second postStat but to a different path. The caller
     * chooses the endpoint only by which of the two methods it calls.
     */
    @POST("/fast/jstatSharedQueue.php?v=2")
    @FormUrlEncoded
    Call<ResponseBody> postStatLocal(@Field("d") String data);

    /**
     * An absolute url replaces the base URL entirely, while a relative one is resolved against it.
     * The Cookie header is sent exactly as given and skipped when null.
     */
    @POST
    @FormUrlEncoded
    Call<ResponseBody> postStatTest(@Url String url,
                                    @Header("Cookie") String cookie,
                                    @Field("d") String data);

    /**
     * Eight query parameters, any of which is dropped from the URL when null, so a caller can send
     * a partial set. Only the annotation strings reach the server, and the Java parameter names
     * play no part in the request.
     */
    @GET("/oapi/method/webapp.getConfig?v=2")
    Call<WebAppConfigResponse> getConfig(@Query("track_id") String trackId,
                                         @Query("tracking_platform_id") String tracking_platform_id,
                                         @Query("adv_id") String adv_id,
                                         @Query("version") String version,
                                         @Query("access_token") String accessToken,
                                         @Query("locale") String locale,
                                         @Query("rl_user_id") String rlUserId,
                                         @Query("rl_password") String rlPassword);

    /**
     * POST methods with no body still send one, because Retrofit supplies an empty request body.
     * All arguments here travel in the query string.
     */
    @POST("/oapi/method/user.changeEmail?v=1")
    Call<ResponseBody> changeEmail(@Query("email") String email,
                                   @Query("source") String source);

    /**
     * source is the only argument, and it travels in the query like the arguments of changeEmail.
     */
    @POST("/oapi/method/user.hide?v=2")
    Call<ResponseBody> deleteProfile(@Query("source") String source);

    @POST("/oapi/method/photo.upload")
    @Multipart
    Call<FileUploadResponse> uploadPhoto(@Query("is_avatar") boolean isAvatar,
                                         @Part MultipartBody.Part photo);

    /**
     * When albumId is null, album_id is omitted and the request is the same as uploadPhoto.
     */
    @POST("/oapi/method/photo.upload")
    @Multipart
    Call<FileUploadResponse> uploadPhotoToAlbum(@Query("is_avatar") boolean isAvatar,
                                                @Query("album_id") Long albumId,
                                                @Part MultipartBody.Part photo);

    /**
     * Calls the same setMain operation as setPhotoAvatar below, but asks for v=2 and gets a typed
     * BaseResultResponse around SuccessErrorResponse. setPhotoAvatar sends no version and returns
     * the raw body for the caller to read.
     */
    @POST("/oapi/method/photo.setMain?v=2")
    Call<BaseResultResponse<SuccessErrorResponse>> setPhotoAvatarV2(@Query("photo_id") String photoId);

    @POST("/oapi/method/photo.setMain")
    Call<ResponseBody> setPhotoAvatar(@Query("photo_id") String photoId);

    /**
     * photo_id is sent as text, and a null id removes the parameter rather than sending it empty.
     */
    @POST("/oapi/method/photo.remove")
    Call<ResponseBody> removePhoto(@Query("photo_id") String photoId);

    /**
     * The first argument is sent as uid. The text is URL-encoded into the query, so long messages
     * lengthen the URL.
     */
    @POST("/oapi/method/messages.sendMessage?v=2")
    Call<ResponseBody> sendMessage(@Query("uid") String photoId,
                                   @Query("text") String message);


    /**
     * The include list fixed in the path selects which related objects come back with the profile.
     * getProfileIncUserPhotos below asks only for user and photos and takes no access_token
     * argument.
     */
    @GET("/oapi/method/mobileProfile.getProfile?include=user,photos,friends,gift_offer.gift")
    Call<ResponseBody> getProfile(@Query("access_token") String accessToken,
                                  @Query("user_id") String userId);

    @GET("/oapi/method/mobileProfile.getProfile?include=user,photos")
    Call<ResponseBody> getProfileIncUserPhotos(@Query("user_id") String userId);

    @POST("/oapi/method/mobileProfile.patchBlacklist")
    Call<ResponseBody> addToBlacklist(@Query("access_token") String accessToken,
                                      @Query("user_id") String userId,
                                      @Body Object body);

    @POST("/oapi/method/mobileProfile.patchFriendshipStatus")
    Call<ResponseBody> addFriend(@Query("access_token") String accessToken,
                                 @Query("user_id") String userId,
                                 @Body Object body);

    @POST("/oapi/method/mobileCommon.patchPhotoLike")
    Call<ResponseBody> likePhoto(@Query("access_token") String accessToken,
                                 @Query("photo_id") String photoId,
                                 @Body Object body);


    /**
     * Offset paging: limit and offset are primitives and always sent. For example, limit 20 with
     * offset 40 asks for items 41 to 60.
     */
    @GET("/oapi/method/mobileCommon.getPersonalPhotos")
    Call<ResponseBody> getProfilePhotos(@Query("access_token") String accessToken,
                                        @Query("user_id") String userId,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * A null albumId omits the album_id parameter.
     */
    @GET("/oapi/method/user.getMyPhotos?v=1")
    Call<BaseResultResponse<MyPhotosResponse>> getMyPhotos(@Query("page") int page, @Query("limit") int limit, @Query("album_id") Long albumId);

    /**
     * Paged with limit and offset in the same way as getProfilePhotos, and for one user_id.
     */
    @GET("/oapi/method/mobileProfile.getFriends")
    Call<ResponseBody> getFriends(@Query("access_token") String accessToken,
                                  @Query("user_id") String userId,
                                  @Query("limit") int limit,
                                  @Query("offset") int offset);




    /**
     * exclude_ids is a single string, so ids already shown have to be joined into it before the
     * call. A null exclude_ids or first_user_id drops that parameter.
     */
    @GET("/oapi/method/mobileMeeting.getUsers?include=photos")
    Call<ResponseBody> getMeetingUsers(@Query("access_token") String accessToken,
                                       @Query("exclude_ids") String excludeIds,
                                       @Query("first_user_id") String firstUserId);

    /**
     * Fetches one meeting user by id and takes no access_token argument, unlike getMeetingUsers
     * above.
     */
    @GET("/oapi/method/mobileMeeting.getUser")
    Call<ResponseBody> getUser(@Query("id") String userId);

    /**
     * The mutual, event and click notification calls share the meeting_user.photos include and
     * limit/offset paging, and differ only in the method name in the path.
     */
    @GET("/oapi/method/mobileMeeting.getMutualNotifications?include=meeting_user.photos")
    Call<ResponseBody> getMutualNotifications(@Query("access_token") String accessToken,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset);

    @GET("/oapi/method/mobileMeeting.getEventNotifications?include=meeting_user.photos")
    Call<ResponseBody> getEventNotifications(@Query("access_token") String accessToken,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

    /**
     * The fields[common-gift] selector is fixed in the path, and only limit varies.
     */
    @GET("/oapi/method/mobileMeeting.getGiftOffers?include=gift&fields[common-gift]=img_x300,img_x600")
    Call<ResponseBody> getGifts(@Query("limit") int limit);

    /**
     * Requests mobileMeeting.getClickNotifications, paged with limit and offset like the two
     * notification calls above.
     */
    @GET("/oapi/method/mobileMeeting.getClickNotifications?include=meeting_user.photos")
    Call<ResponseBody> getOutgoingNotifications(@Query("access_token") String accessToken,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset);


    /**
     * The token is the only argument. The reply is parsed straight into GuestsResponse, while most
     * mobileMeeting calls here return raw bodies.
     */
    @GET("/oapi/method/mobileGuests.getGuests")
    Call<GuestsResponse> getGuests(@Query("access_token") String accessToken);

    /**
     * count is an int and so is always sent, even when it is zero.
     */
    @GET("/oapi/method/mobileMeeting.getLentaUsers")
    Call<LentaUsersResponse> getLentaUsers(@Query("access_token") String accessToken,
                                           @Query("count") int count);

    @GET("/oapi/method/mobileMeeting.lentaSubmitOffers")
    Call<LentaSubmitOffersResponse> getLentaSubmitOffers(@Query("access_token") String accessToken);

    /**
     * A POST whose values all travel in the query, so its body is empty. premium is written as
     * true or false.
     */
    @POST("/oapi/method/mobileMeeting.lentaSubmit")
    Call<LentaSubmitResponse> lentaSubmit(@Query("access_token") String accessToken,
                                          @Query("interest_id") int interestId,
                                          @Query("premium") boolean premium);

    /**
     * user_ids is a single query value, so a list of ids has to be joined into one string before
     * the call.
     */
    @GET("/oapi/method/mobileMeeting.getSuperLikeUsers?v=1")
    Call<BaseResultResponse<Map<String, Boolean>>> getSuperLikesMap(@Query("access_token") String accessToken,
                                                                    @Query("user_ids") String userIds);
    

    /**
     * Parsed through BaseResultResponse, the same generic wrapper used by the points box and auth
     * calls, with WantToTalkUsersResponse as its type argument.
     */
    @GET("/oapi/method/mobileChat.getWantCommunicationList?v=1")
    Call<BaseResultResponse<WantToTalkUsersResponse>> getWantToTalkUsers(@Query("access_token") String accessToken);

    /**
     * Declared as a POST, but its only arguments are query parameters, so the request body is
     * empty. The reply is left raw.
     */
    @POST("/oapi/method/mobileChat.getGiftOffer?include=gift")
    Call<ResponseBody> getChatGiftOffer(@Query("access_token") String accessToken,
                                        @Query("user_id") String userId);

    /**
     * The User-Agent argument is sent on this request only. A null value adds no header from this
     * argument.
     */
    @GET("/oapi/method/mobileAdvert.getUnitsForPlacement")
    Call<ResponseBody> getAdverts(@Header("User-Agent")  String userAgent,
                                  @Query("access_token") String accessToken,
                                  @Query("placement_id") int placementId,
                                  @Query("known_provider_ids") String knownProviderIds);

    /**
     * Sets a caller-chosen User-Agent the same way getAdverts does. The postEvent overload further
     * down sends only the body.
     */
    @POST("/oapi/method/mobileMeeting.postEvent?include=photos")
    Call<ResponseBody> postEvent(@Header("User-Agent") String userAgent,
                                 @Query("access_token") String accessToken,
                                 @Body Object body);
















    /**
     * A GET in which even the free-text message goes in the query. The text is URL-encoded, so a
     * long claim makes a long URL.
     */
    @GET("/oapi/method/support.sendClaim?v=2")
    Call<ResponseBody> sendClaimV2(@Query("access_token") String accessToken,
                                        @Query("uid") String userId,
                                        @Query("type") String claimType,
                                        @Query("message") String body,
                                        @Query("object_id") String objectId);


    /**
     * Each map entry becomes one form field, with its value written as text, so the product id
     * travels in the body. The GET overload below puts product_id in the query instead.
     */
    @FormUrlEncoded
    @POST("/oapi/method/pointsBox.buyProduct?v=1")
    Call<BaseResultResponse<StorePiggyBuyResponse>> piggyBoxBuyProductPost(
            @Query("access_token") String accessToken,
            @FieldMap Map<String, Object> json);

    /**
     * GET form of piggyBoxBuyProductPost. It uses the same path, but product_id is a query
     * parameter instead of a form field.
     */
    @GET("/oapi/method/pointsBox.buyProduct?v=1")
    Call<BaseResultResponse<StorePiggyBuyResponse>> piggyBoxBuyProduct(
            @Query("access_token") String accessToken,
            @Query("product_id") String productId);

    /**
     * Returns Superlikes inside BaseResultResponse, while getSuperLikesMap above returns a map
     * from id strings to booleans.
     */
    @GET("/oapi/method/mobileMeeting.getSuperLikes")
    Call<BaseResultResponse<Superlikes>> getSuperlikes(@Query("access_token") String accessToken);

    /**
     * Takes no arguments, not even an access token.
     */
    @GET("/oapi/method/mobileMeeting.getPointsConfig")
    Call<BaseResultResponse<PointsLikeConfigResponse>> getPointsConfig();


    /**
     * Both piggyBoxGetConfig overloads share this path. This one sends no fields parameter at all.
     */
    @GET("/oapi/method/pointsBox.getConfig?v=1")
    Call<BaseResultResponse<PiggyBoxGetConfigResponse>> piggyBoxGetConfig();

    /**
     * Each list element becomes a separate fields parameter. For example, a list of "a" and "b"
     * gives fields=a&fields=b.
     */
    @GET("/oapi/method/pointsBox.getConfig?v=1")
    Call<BaseResultResponse<PiggyBoxGetConfigResponse>> piggyBoxGetConfig(
            @Query("fields") List<String> fields);

    /**
     * Takes no arguments, and its reply is a SimpleResult inside the wrapper.
     */
    @GET("/oapi/method/pointsBox.giveGarreraReward?v=1")
    Call<BaseResultResponse<SimpleResult>> piggyBoxGiveGarreraReward();

    /**
     * The three reward calls that start here all return StorePiggyRewardResponse and take the
     * token as their only argument. They differ only in the method name in the path.
     */
    @GET("/oapi/method/pointsBox.rewardCompleted?v=1")
    Call<BaseResultResponse<StorePiggyRewardResponse>> piggyBoxRewardCompleted(
            @Query("access_token") String accessToken);

    @GET("/oapi/method/pointsBox.rewardGetData?v=1")
    Call<BaseResultResponse<StorePiggyRewardResponse>> piggyBoxRewardGetData(
            @Query("access_token") String accessToken);

    @GET("/oapi/method/pointsBox.rewardAdvShown?v=1")
    Call<BaseResultResponse<StorePiggyRewardResponse>> piggyBoxRewardAdvShown(
            @Query("access_token") String accessToken);


    /**
     * Same path and include as the postEvent above, but without the User-Agent header and the
     * access_token parameter.
     */
    @POST("/oapi/method/mobileMeeting.postEvent?include=photos")
    Call<ResponseBody> postEvent(@Body Object body);

    /**
     * Here event_id is a string in the query and the data goes as a converted body, while postStat
     * sends event_id as an int form field.
     */
    @POST("/oapi/method/statistic.event")
    Call<ResponseBody> statisticEvent(@Query("access_token") String accessToken,
                                      @Query("event_id") String eventId,
                                      @Body Object body);

    /**
     * The token goes in the query and the filter changes go in the body, written by the converter.
     */
    @POST("/oapi/method/mobileMeeting.patchFilter")
    Call<ResponseBody> patchFilter(@Query("access_token") String accessToken,
                                   @Body Object body);

    /**
     * Has the same token-and-body shape as patchFilter.
     */
    @POST("/oapi/method/mobileMeeting.patchNotificationsAsRead")
    Call<ResponseBody> readNotifications(@Query("access_token") String accessToken,
                                         @Body Object body);

    /**
     * stars is an int and is always sent. No token argument is passed.
     */
    @POST("/oapi/method/webapp.rate")
    Call<ResponseBody> rateApp(@Query("stars") int stars);

    /**
     * The raw and typed variants of each auth call share path, form encoding and headers and
     * differ only in how the reply is parsed. Keep each pair in step when editing one of them.
     * Every auth form post here carries the same FsApp header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.login")
    Call<ResponseBody> authLoginRaw(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.login")
    Call<BaseResultResponse<AuthLoginResponse>> authLogin(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.external")
    Call<ResponseBody> authExternalRaw(@FieldMap Map<String, String> hashMap,
                                       @Header("User-Agent") String userAgent,
                                       @Header("Cookie") String cookie);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.external")
    Call<BaseResultResponse<AuthExternalResponse>> authExternal(@FieldMap Map<String, String> hashMap,
                                                                @Header("User-Agent") String userAgent,
                                                                @Header("Cookie") String cookie);

    /**
     * Only a typed form exists for autologin, and it reuses AuthExternalResponse as its reply
     * class.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.autologin")
    Call<BaseResultResponse<AuthExternalResponse>> authAutologin(@FieldMap Map<String, String> hashMap);

    /**
     * Typed only, and the reply is read as AuthSocialResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.social")
    Call<BaseResultResponse<AuthSocialResponse>> social(@FieldMap Map<String, String> hashMap);

    /**
     * A null clientId or debugTokenExpirationTime is left out of the form.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.refresh")
    Call<BaseResultResponse<AuthRefreshResponse>> authRefresh(@Field("access_token") String accessToken,
                                                              @Field("user_id") String uid,
                                                              @Field("client_id") Integer clientId,
                                                              @Field("debug_token_expiration_time") Integer debugTokenExpirationTime);

    /**
     * The recoverCheckLogin pair lists the raw method first, while the recoverCheckSms pair lists
     * the typed one first. Declaration order has no effect on Retrofit.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverCheckLogin")
    Call<ResponseBody> recoverLoginRaw(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverCheckLogin")
    Call<BaseResultResponse<AuthRecoverLoginResponse>> recoverLogin(@FieldMap Map<String, String> hashMap);

    /**
     * Typed half of the recoverCheckSms pair, whose raw twin follows. The same rule on null map
     * entries applies.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverCheckSms")
    Call<BaseResultResponse<AuthRecoverSmsResponse>> checkSms(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverCheckSms")
    Call<ResponseBody> checkSmsRaw(@FieldMap Map<String, String> hashMap);

    /**
     * The boolean is written as the header value "true" or "false", so passing false still sends
     * the header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverChangePassword")
    Call<BaseResultResponse<AuthChangePassSmsResponse>> changePasswordSms(@FieldMap Map<String, String> hashMap,
                                                                          @Header("fsapp-ignore-set-cookie") boolean ignoreSetCookie);

    /**
     * Raw twin of changePasswordSms, taking the same header argument.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "FsApp: add_web_cookies=true"})
    @POST("/oapi/method/auth.recoverChangePassword")
    Call<ResponseBody> changePasswordSmsRaw(@FieldMap Map<String, String> hashMap,
                                            @Header("fsapp-ignore-set-cookie") boolean ignoreSetCookie);

    /**
     * Values are turned into text one entry at a time with toString by default. A nested object is
     * not expanded into separate fields.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/oapi/method/mobileProfile.updateProfile?v=1")
    Call<SimpleResult> updateProfileInfo(@FieldMap Map<String, Object> hashMap);

    /**
     * requestBody is sent unchanged, with its own media type.
     */
    @POST("/oapi/method/user.updateMyInfo?v=1")
    Call<SimpleResult> updateMyInfo(@Query("access_token") String accessToken,
                                             @Body RequestBody requestBody);



    /**
     * Retrofit writes this part header as form-data; name="<value>". The quote inside the name
     * closes it early, so the server reads name="photo"; filename="image.jpeg", followed by a
     * stray quote. Editing this string changes both the part name and the file name. clientId is
     * omitted when null.
     */
    @Multipart
    @POST("/oapi/method/messages.addPhoto")
    Call<BaseResponse<UploadResponse>> uploadChatPhoto(@Query("clientId") Integer clientId,
                                               @Query("dialogStatus") String dialogStatus,
                                               @Part("photo\"; filename=\"image.jpeg\" ") RequestBody photo);

    /**
     * The token is the only argument, and the reply is left raw.
     */
    @GET("/oapi/method/mobileMeeting.getCurrentUser")
    Call<ResponseBody> getUserMeInfo(@Query("access_token") String accessToken);

    /**
     * source is sent as given, and a null value drops it from the query.
     */
    @GET("/oapi/method/mobileCommon.getVipOffer")
    Call<ResponseBody> getVipOffer(@Query("access_token") String accessToken,
                                   @Query("source") String source);



    /**
     * Takes no arguments, unlike most of the typed calls around it that take a token.
     */
    @GET("/oapi/method/mobileProfile.getEditProfileInfo?v=1")
    Call<BaseResultResponse<GetEditProfileInfoResponse>> getEditProfileInfo();

    /**
     * Retrofit URL-encodes the name value, so spaces and non-Latin city names are escaped in the
     * query.
     */
    @GET("/oapi/method/geo.cityByName?v=1")
    Call<CitiesResponse> searchCities(@Query("access_token") String accessToken,
                                      @Query("name") String name);

    /**
     * Parsed straight into AdvertConfig, without the BaseResultResponse wrapper.
     */
    @GET("/oapi/method/webapp.getAdvConfig?v=1")
    Call<AdvertConfig> getAdvertConfig(@Query("access_token") String accessToken);

    /**
     * Takes no arguments, and the reply is left raw.
     */
    @GET("/oapi/method/mobileAdvert.getUnits")
    Call<ResponseBody> getAdvertParams();

    @GET("/oapi/method/webapp.getPromos")
    Call<PromosResponse> getPromos(@Query("access_token") String accessToken);

    /**
     * recipient_gender is a string here, while recommendationsGet takes gender as an Integer.
     * limit is always sent.
     */
    @GET("/oapi/method/mobileGift.getOffers?include=gift")
    Call<ResponseBody> getGiftroom(@Query("access_token") String accessToken,
                                   @Query("recipient_gender") String gender,
                                   @Query("limit") int limit);

    /**
     * Each map entry adds one query parameter to this GET.
     */
    @GET("/oapi/method/webapp.saveSettings?v=1")
    Call<ResponseBody> saveConfigSettings(@Query("access_token") String accessToken,
                                          @QueryMap Map<String, String> data);

    /**
     * A null region or age bound is dropped from the query.
     */
    @GET("/oapi/method/recommendation.getRecommendation?v=1")
    Call<RecommendationsResponse> recommendationsGet(@Query("access_token") String accessToken,
                                                     @Query("region_id") String region_id,
                                                     @Query("age_from") Integer age_from,
                                                     @Query("age_to") Integer age_to,
                                                     @Query("gender") Integer gender);

    /**
     * All the recommendation calls from here on request a recommendation.* method with v=1 and
     * take the token in the query.
     */
    @GET("/oapi/method/recommendation.getQuestionsBlock?v=1")
    Call<QuestionsResponse> recommendationsGetQuestions(@Query("access_token") String accessToken);

    @GET("/oapi/method/recommendation.getUserInfo?v=1")
    Call<UserInfoResponse> recommendationsGetUserInfo(@Query("access_token") String accessToken);

    /**
     * A POST with no body fields, so the body is empty. The reply is parsed directly as
     * SimpleResult.
     */
    @POST("/oapi/method/recommendation.giveReward?v=1")
    Call<SimpleResult> recommendationsGiveReward(@Query("access_token") String accessToken);

    /**
     * field is the only value besides the token, and a null field drops it.
     */
    @GET("/oapi/method/recommendation.incrementStat?v=1")
    Call<ResponseBody> recommendationsIncrementStat(@Query("access_token") String accessToken,
                                                    @Query("field") String field);

    /**
     * Same shape as recommendationsGiveReward: the token in the query, an empty body and a
     * SimpleResult reply.
     */
    @POST("/oapi/method/recommendation.rewardAdvShown?v=1")
    Call<SimpleResult> recommendationsRewardShown(@Query("access_token") String accessToken);

    /**
     * A null question or answer id omits that parameter.
     */
    @GET("/oapi/method/recommendation.setAnswer?v=1")
    Call<SetAnswerResponse> recommendationsSetAnswer(@Query("access_token") String accessToken,
                                                     @Query("question_id") Integer questionId,
                                                     @Query("answer_id") Integer answerId);

    /**
     * Each map entry becomes one form field of the purchase request. A null key or value makes
     * Retrofit throw before anything is sent, and an empty map still passes but posts an empty
     * form.
     */
    @FormUrlEncoded
    @POST("/oapi/method/billing.mobileBuy?v=3")
    Call<BaseResultResponse<MobileBuyV3Response>> mobileBuyV3(@FieldMap Map<String, String> fields);
}
