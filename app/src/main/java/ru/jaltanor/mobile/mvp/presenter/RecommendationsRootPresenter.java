/*
 * Decides what the recommendations screen shows by fetching the current user's info from the API.
 * loadUserInfo shows a loader and sends an asynchronous request with the session token. Its
 * callback hides the loader, then shows a fill-profile prompt, the recommendations or an error
 * message. Before showing recommendations it seeds the shared RecommendationFilterManager
 * singleton with default filters from the user's region, city, gender and age range. The injected
 * Context is used only to resolve error strings.
 */
package ru.jaltanor.mobile.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.recommendations.UserInfo;
import ru.jaltanor.mobile.api.response.recommendations.UserInfoResponse;
import ru.jaltanor.mobile.models.recommendations.RecommendationsFilter;
import ru.jaltanor.mobile.mvp.view.RecommendationsRootView;
import ru.jaltanor.mobile.utils.RecommendationFilterManager;

public class RecommendationsRootPresenter extends MvpPresenter<RecommendationsRootView> {
    @Inject
    Context context;
    private final String TAG = "Recommendations";

    public RecommendationsRootPresenter() {
        // Injection has to run here, before any request, because the callbacks read context to
        // build error messages.
        Fotostrana.getAppComponent().inject(this);
    }

    public void onViewResumed() {

    }

    public void onViewPaused() {

    }

    public void loadUserInfo() {
        getViewState().onShowLoader(true);
        Fotostrana.getClient()
                .recommendationsGetUserInfo(FsOapiSession.getInstance().getToken())
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        getViewState().onShowLoader(false);
                        // A missing body, result or data counts as a failed lookup and shows the
                        // user-info error, not the network one; an error HTTP status, which
                        // Retrofit returns with a null body, takes this path too.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getData() != null) {

                            UserInfo.Data data = response.body().getResult().getData();

                            // An incomplete profile stops here, so default filters stay unset and
                            // recommendations are not shown.
                            if (!profileFilled(data)) {
                                getViewState().onStateFillProfile();
                                return;
                            }

                            // profileFilled guarantees gender is at least 1, so 1 maps to WOMAN
                            // and 2 or any higher value maps to MAN.
                            RecommendationsFilter.Gender gender = data.getGender() == 1 ? RecommendationsFilter.Gender.WOMAN : RecommendationsFilter.Gender.MAN;
                            RecommendationFilterManager
                                    .getInstance()
                                    .setDefaultFilters(
                                            data.getRegion_id(),
                                            data.getCity(),
                                            gender,
                                            data.getAge_range().getFrom(),
                                            data.getAge_range().getTo()
                                    );
                            getViewState().onShowRecommendations();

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
     * Returns true only when the avatar has a real, moderated main photo and birth date, gender (1
     * or more) and region id are all present; the first failing check returns false.
     */
    private boolean profileFilled(UserInfo.Data data) {

        if (data.getAvatar() == null
                || !data.getAvatar().ishasMainPhoto()
                || !data.getAvatar().isMainPhotoReal()
                || !data.getAvatar().isMainPhotoModerated()) {
            return false;
        }

        if (TextUtils.isEmpty(data.getBirth_date())) {
            return false;
        }

        if (data.getGender() == null || data.getGender() < 1) {
            return false;
        }

        if (TextUtils.isEmpty(data.getRegion_id())) {
            return false;
        }

        return true;
    }
}
