/*
 * Drives the recommendations screen by chaining server calls and turning their answers into view
 * commands. getRecommendations first fetches the user's info. If the profile lacks a real,
 * moderated main photo, a birth date, a gender or a city, the view is shown the fill-profile
 * state; otherwise default filters are stored in RecommendationFilterManager and recommendations
 * are fetched with them. The resulting list gets a header before the first unavailable user and,
 * for non-VIP users, a VIP promo, while the load-more state comes from the user's rewards. Photo
 * upload, location update and ad reward each end by reloading through getRecommendations. isVip is
 * written in the user-info step and read when the list is built, so that step must come first.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.recommendations.RecommendationsListStats;
import ru.jaltanor.mobile.api.response.recommendations.RecommendationsResponse;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;
import ru.jaltanor.mobile.api.response.recommendations.UserInfo;
import ru.jaltanor.mobile.api.response.recommendations.UserInfoResponse;
import ru.jaltanor.mobile.models.recommendations.HeaderItem;
import ru.jaltanor.mobile.models.recommendations.RecommendationsFilter;
import ru.jaltanor.mobile.models.recommendations.RecommendationsItem;
import ru.jaltanor.mobile.models.recommendations.UserItem;
import ru.jaltanor.mobile.models.recommendations.VipItem;
import ru.jaltanor.mobile.mvp.view.RecommendationsListView;
import ru.jaltanor.mobile.utils.RecommendationFilterManager;

@InjectViewState
public class RecommendationsListPresenter extends MvpPresenter<RecommendationsListView> {

    /**
     * Set by the injector during the constructor and used only to look up error message strings.
     */
    @Inject
    Context context;

    /**
     * Key of the one-field JSON value that sendMetricaStat reports.
     */
    private final String TAG = "Recommendations";
    /**
     * Written only when the user info shows a filled profile, and read when the list is built to
     * decide whether to add a VipItem.
     */
    private boolean isVip;

    private boolean afterReward = false;

    /**
     * Injects through the app-wide component at construction, so context is ready before any
     * request method runs.
     */
    public RecommendationsListPresenter() {
        Fotostrana.getAppComponent().inject(this);
    }

    /**
     * Normal reload, reported in stats as a plain receive rather than one after an ad.
     */
    public void getRecommendations() {
        loadUserInfo(false);
    }

    /**
     * Called with true after an ad reward, so sendStat picks the after-ad wording for its metric.
     */
    public void getRecommendations(boolean afterReward) {
        loadUserInfo(afterReward);
    }

    /**
     * Asks the server, with the session token, for the current user's profile and quota data. The
     * result decides between the profile form and loadRecommendations.
     */
    private void loadUserInfo(boolean afterReward) {
        getViewState().onShowLoader(true);
        Fotostrana.getClient()
                .recommendationsGetUserInfo(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        getViewState().onShowLoader(false);
                        // The body, the result and the data must all be present. Anything else,
                        // including an error reply with no body, shows the get-user error.
                        if (response.body() != null && response.body().getResult() != null
                                && response.body().getResult().getData() != null) {
                            UserInfo.Data data = response.body().getResult().getData();
                            // The flags tell the view which parts are missing. A city id of 0
                            // means no city, and each photo flag is false when there is no avatar.
                            if (!profileFilled(data)) {
                                getViewState().onStateFillProfile(
                                        data.getGender(),
                                        data.getBirth_date(),
                                        data.getCity(),
                                        data.getCity_id() == 0,
                                        data.getAvatar() != null && data.getAvatar().ishasMainPhoto(),
                                        data.getAvatar() != null && data.getAvatar().isMainPhotoReal(),
                                        data.getAvatar() != null && data.getAvatar().isMainPhotoModerated()
                                );
                            } else {
                                // Stored here for the list callback, which runs after this
                                // callback has returned.
                                isVip = data.isIs_vip();

                                // Gender code 1 maps to WOMAN and any other code to MAN.
                                // profileFilled has already ruled out null and values below 1, so
                                // 2, for example, gives MAN.
                                RecommendationsFilter.Gender gender = data.getGender() == 1 ? RecommendationsFilter.Gender.WOMAN : RecommendationsFilter.Gender.MAN;
                                // The defaults come from the user's own region, city, gender and
                                // age range and are stored before the list request, because
                                // loadRecommendations reads its filter from this same manager.
                                RecommendationFilterManager.getInstance().setDefaultFilters(
                                        data.getRegion_id(),
                                        data.getCity(),
                                        gender,
                                        data.getAge_range().getFrom(),
                                        data.getAge_range().getTo());

                                // The top banner shows while some questions are unanswered, for
                                // example 7 of 10. At 10 of 10 it is hidden, and the empty-list
                                // case below shows the search state.
                                getViewState().onShowTopNeedInfo(data.getTotal_questions() > data.getAnswered_questions());
                                loadRecommendations(data.getAnswered_questions() == data.getTotal_questions(), data.getRewards(), afterReward);
                            }

                        } else {
                            getViewState().onShowError(context.getString(R.string.recommendations_error_get_user));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        getViewState().onShowLoader(false);
                        getViewState().onShowError(context.getString(R.string.recommendations_error_network));
                    }
                });
    }

    /**
     * Fetches recommendations with the manager's current filter and builds the item list for the
     * view. answeredAllQuestions is used only when the list comes back empty, and rewards only
     * when it does not.
     */
    private void loadRecommendations(boolean answeredAllQuestions, UserInfo.Data.Rewards rewards, boolean afterReward) {
        getViewState().onShowLoader(true);
        if (RecommendationFilterManager.getInstance().getFilter() != null) {
            RecommendationsFilter filter = RecommendationFilterManager.getInstance().getFilter();
            Fotostrana.getClient()
                    .recommendationsGet(
                            FsOapiSession.getInstance().getToken(),
                            filter.getRegionId(),
                            filter.getAgeFrom(),
                            filter.getAgeTo(),
                            filter.getGender().toServerValue())
                    .enqueue(new Callback<RecommendationsResponse>() {
                        @Override
                        public void onResponse(Call<RecommendationsResponse> call, Response<RecommendationsResponse> response) {
                            getViewState().onShowLoader(false);
                            // Unlike the user-info call, this one also needs a successful status
                            // before the body is read.
                            if (response.isSuccessful() && response.body() != null && response.body().getResult() != null
                                    && response.body().getResult().getData() != null) {
                                // Stats are sent before the list is built, even when the list
                                // turns out empty.
                                sendStat(response.body().getResult().getStats(), afterReward);

                                // Each server record becomes a UserItem, in server order and
                                // without sorting.
                                List<RecommendationsItem> list = new ArrayList<>();
                                for (int i = 0; i < response.body().getResult().getData().size(); i++) {
                                    list.add(UserItem.from(response.body().getResult().getData().get(i)));
                                }

                                // Inserts one HeaderItem before the first unavailable user, then
                                // stops. Without the break, the insert would shift that user to
                                // the next index and the loop would meet it again. Users A, B
                                // (unavailable) and C become A, Header, B, C.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i) instanceof UserItem && !((UserItem) list.get(i)).isAvailable()) {
                                        list.add(i, new HeaderItem());
                                        break;
                                    }
                                }

                                // Empty only when the server sent no users, since a header is
                                // added only before an existing user.
                                if (list.isEmpty()) {
                                    if (answeredAllQuestions) {
                                        getViewState().onStateSearch();
                                    } else {
                                        getViewState().onStateNeedInfo();
                                    }
                                } else {
                                    // Available rewards take priority. Otherwise a positive count
                                    // means more users exist but are locked for lock_ttl;
                                    // otherwise nothing more is offered.
                                    if (rewards.isAvailable()) {
                                        getViewState().onLoadMoreAvailable();
                                    } else if (rewards.getCount() > 0) {
                                        getViewState().onLoadMoreLocked(rewards.getLock_ttl());
                                    } else {
                                        getViewState().onLoadMoreNotAvailable();
                                    }

                                    // Non-VIP users get a VipItem at index 3, after the first
                                    // three items, which may include the header; shorter lists get
                                    // it at the end. For example, 5 items put the promo fourth of
                                    // 6, and 2 items put it third of 3.
                                    if (!isVip) {
                                        if (list.size() > 3) {
                                            list.add(3, new VipItem());
                                        } else {
                                            list.add(new VipItem());
                                        }
                                    }
                                    getViewState().onShowRecommendationsList(list);
                                }
                            } else {
                                getViewState().onShowError(context.getString(R.string.recommendations_error_get_recommendations));
                            }
                        }

                        @Override
                        public void onFailure(Call<RecommendationsResponse> call, Throwable t) {
                            getViewState().onShowLoader(false);
                            getViewState().onShowError(context.getString(R.string.recommendations_error_network));
                        }
                    });
        }
    }

    /**
     * Reports one metric per list load, but only when the server expected at least one profile;
     * missing stats or an expected count of 0 send nothing. With expected 5, receiving 5 gives the
     * maximum message, 0 gives the none message, and 2 gives the partial message.
     */
    private void sendStat(RecommendationsListStats stats, boolean afterReward) {
        if (stats != null && stats.getExpected() > 0) {
            if (stats.getReceived() == 0) {
                sendMetricaStat(afterReward ? "Receiving after ad: no new profiles" : "Receiving: no new profiles");
            } else if (stats.getExpected() == stats.getReceived()) {
                sendMetricaStat(afterReward ? "Receiving after ad: maximum new profiles" : "Receiving: maximum new profiles");
            } else {
                sendMetricaStat(afterReward ? "Receiving after ad: partially new profiles" : "Receiving: partially new profiles");
            }
        }
    }

    @Deprecated
    private List<RecommendationsItem> getTestList() {
        List<RecommendationsItem> arrayList = new ArrayList<>();
        List<RecommendationsItem> userItems = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            userItems.add(UserItem.from(i, true));
        }

        Collections.sort(userItems, new Comparator<RecommendationsItem>() {
            @Override
            public int compare(RecommendationsItem item1, RecommendationsItem item2) {
                return (int) (((UserItem) item2).getPercent() - ((UserItem) item1).getPercent());
            }
        });

        arrayList.addAll(userItems);

        return arrayList;
    }

    /**
     * Increments a named counter on the server and ignores both outcomes, so a failed call goes
     * unnoticed.
     */
    public void sendFsStat(String statName) {
        Fotostrana.getClient()
                .recommendationsIncrementStat(FsOapiSession.getInstance().getToken(), statName)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    /**
     * Sends a "view" event whose value is a one-key JSON text, for example { "Recommendations":
     * "Receiving: no new profiles" }.
     */
    public void sendMetricaStat(String action) {
        Fotostrana.getStatManager()
                .metricaEvent("view", String.format("{ \"%s\": \"%s\" }", TAG, action));
    }

    /**
     * True only when all of these hold: an avatar exists with a main photo that is real and
     * moderated, the birth date is not empty, the gender is at least 1, and the city id is not 0.
     * The avatar null check comes first, so the photo getters are never called on a null avatar.
     */
    private boolean profileFilled(UserInfo.Data data) {
        return data.getAvatar() != null
                && data.getAvatar().ishasMainPhoto()
                && data.getAvatar().isMainPhotoReal()
                && data.getAvatar().isMainPhotoModerated()
                && !TextUtils.isEmpty(data.getBirth_date())
                && data.getGender() != null && data.getGender() >= 1
                && data.getCity_id() != 0;
    }

    /**
     * Sends the file as a multipart part named file, with a JPEG type and a fixed file name. Any
     * server reply, success or not, triggers a full reload, and only a transport failure shows the
     * upload error.
     */
    public void uploadPhoto(File avatar) {
        getViewState().onShowLoader(true);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), avatar);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", "image.jpg", requestBody);
        Fotostrana.getClient()
                .uploadPhoto(true, imagePart)
                .enqueue(new Callback<FileUploadResponse>() {
                    @Override
                    public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                        getViewState().onShowLoader(false);
                        getRecommendations();
                    }

                    @Override
                    public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                        getViewState().onShowLoader(false);
                        getViewState().onShowError(context.getString(R.string.recommendations_error_upload_photo));
                    }
                });
    }

    /**
     * Posts the country and city ids as form fields with the session token. As with uploadPhoto,
     * any reply reloads, and only a transport failure shows the save-location error.
     */
    public void updateUserLocation(String countryId, String cityId) {
        getViewState().onShowLoader(true);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("country_id", countryId)
                .addFormDataPart("city_id", cityId)
                .build();

        Fotostrana.getClient()
                .updateMyInfo(FsOapiSession.getInstance().getToken(), body)
                .enqueue(new Callback<SimpleResult>() {
                    @Override
                    public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {
                        getViewState().onShowLoader(false);
                        getRecommendations();
                    }

                    @Override
                    public void onFailure(Call<SimpleResult> call, Throwable t) {
                        getViewState().onShowLoader(false);
                        getViewState().onShowError(context.getString(R.string.recommendations_error_save_location_request));
                    }
                });
    }

    /**
     * Tells the server that an ad was shown; the outcome is ignored.
     */
    public void advOpened() {
        Fotostrana.getClient()
                .recommendationsRewardShown(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<SimpleResult>() {
                    @Override
                    public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {

                    }

                    @Override
                    public void onFailure(Call<SimpleResult> call, Throwable t) {

                    }
                });
    }

    /**
     * On any server reply, reloads with afterReward true so the stats use the after-ad wording. A
     * failed call does nothing and leaves the current list as it is.
     */
    public void advRewarded() {
        Fotostrana.getClient()
                .recommendationsGiveReward(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<SimpleResult>() {
                    @Override
                    public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {
                        getRecommendations(true);
                    }

                    @Override
                    public void onFailure(Call<SimpleResult> call, Throwable t) {

                    }
                });
    }

    public void onViewResumed() {
    }

    public void onViewPaused() {
    }
}
