/*
 * Shows the recommendations screen as the view half of an MVP pair. The presenter decides whether
 * the search panel, the need-info panel, the fill-profile form or the grid is visible, and this
 * fragment only toggles views and opens screens and dialogs. A load-more bar either offers a
 * rewarded ad or shows a lock with a live countdown, driven by one CountDownTimer that reloads
 * when it ends. Status events from the injected ad manager are filtered to the recommendations
 * place and forwarded to the presenter. Injection happens in onAttach, the ad listener lives from
 * onViewCreated to onDestroyView, and results from other screens trigger a reload.
 */
package ru.jaltanor.mobile.ui.fragments.recommendations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.models.recommendations.RecommendationsItem;
import ru.jaltanor.mobile.models.recommendations.UserItem;
import ru.jaltanor.mobile.models.recommendations.VipItem;
import ru.jaltanor.mobile.mvp.presenter.RecommendationsListPresenter;
import ru.jaltanor.mobile.mvp.view.RecommendationsListView;
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity;
import ru.jaltanor.mobile.ui.activities.RecommendationsFilterActivity;
import ru.jaltanor.mobile.ui.activities.RecommendationsQuestionsActivity;
import ru.jaltanor.mobile.ui.activities.WelcomeActivity;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.RecommendationsGridAdapter;
import ru.jaltanor.mobile.ui.dialogs.BottomInfoDialog;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.fragments.TabInterface;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.ui.widgets.ProfileAttributeRow;

import timber.log.Timber;

@Deprecated
public class RecommendationsListFragment extends BaseFragment implements TabInterface,
        RecommendationsListView,
        RecommendationsGridAdapter.RecommendationGridListener,
        RecommendationsCitiesDialog.RecommendationsCitiesDialogListener,
        GenderDialogFragment.OnGenderSelected,
        BirthdayDialogFragment.OnBirthdaySelected,
        FsAdManager.FsAdPlaceStatusChangeListener {

    /**
     * Bundle key for the entry point; newInstance writes it and onViewCreated reads it, falling
     * back to SOURCE_UNKNOWN.
     */
    private static final String ARG_SOURCE = "arg_source";
    public static final int SOURCE_FROM_MAIN_TAB = 1;
    public static final int SOURCE_UNKNOWN = 0;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * by these values.
     */
    private final int REQUEST_CODE_FILTERS = 1101;
    private final int REQUEST_CODE_QUESTIONS = 1102;
    private final int REQUEST_CODE_VIP = 1103;
    private final int REQUEST_CODE_NO_ADV = 1104;

    /**
     * Ad source name shared by loadAd and presentAd, so a load and a later status check or present
     * refer to the same ad slot.
     */
    private static final String ADV_NAME_RECOMMENDATIONS = "recommendations-reward";

    /**
     * Filled by the MVP library through the presenter binder, which reads this package-visible
     * field and therefore needs it non-private.
     */
    @InjectPresenter
    RecommendationsListPresenter presenter;

    ConstraintLayout groupNeedInfo;
    ConstraintLayout groupSearch;
    Group groupTopNeedInfo;
    ImageButton ibFilters;
    ImageButton ibHelp;
    RecyclerView rvRec;
    RelativeLayout rlLoading;
    Button btnNeedInfoTop;
    ConstraintLayout clLock;
    TextView tvLockTime;
    ConstraintLayout clAds;
    Button btnNeedInfo;
    FrameLayout flToastRoot;
    LinearLayout llFillProfile;
    ProfileAttributeRow parGender;
    ProfileAttributeRow parBirthday;
    ProfileAttributeRow parPhoto;
    ProfileAttributeRow parLocation;

    @Inject
    FsAdManager adManager;
    @Inject
    ConfigManager configManager;

    /**
     * At most one countdown runs at a time; every path that starts one or leaves the locked state
     * cancels and clears the old timer first.
     */
    private CountDownTimer countDownTimer;

    public RecommendationsListFragment() {
    }

    public static RecommendationsListFragment newInstance(int fromTab) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SOURCE, fromTab);
        RecommendationsListFragment recommendationsListFragment = new RecommendationsListFragment();
        recommendationsListFragment.setArguments(bundle);
        return recommendationsListFragment;
    }

    public static RecommendationsListFragment newInstance() {
        return newInstance(SOURCE_UNKNOWN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up by hand here, so the ButterKnife.bind call in onViewCreated is
        // not what fills these fields.
        View rootView = inflater.inflate(R.layout.fragment_recommendations_list, container, false);

        groupNeedInfo = rootView.findViewById(R.id.groupNeedInfo);
        groupSearch = rootView.findViewById(R.id.groupSearch);
        groupTopNeedInfo = rootView.findViewById(R.id.groupTopNeedInfo);
        ibFilters = rootView.findViewById(R.id.ibFilters);
        ibHelp = rootView.findViewById(R.id.ibHelp);
        rvRec = rootView.findViewById(R.id.rvRecommendations);
        rlLoading = rootView.findViewById(R.id.rlLoading);
        btnNeedInfoTop = rootView.findViewById(R.id.btnNeedInfoTop);
        clLock = rootView.findViewById(R.id.clLock);
        tvLockTime = rootView.findViewById(R.id.tvLockTime);
        clAds = rootView.findViewById(R.id.clAdsGet5);
        btnNeedInfo = rootView.findViewById(R.id.btnNeedInfo);
        flToastRoot = rootView.findViewById(R.id.flToastRoot);
        llFillProfile = rootView.findViewById(R.id.llFillProfile);
        parGender = rootView.findViewById(R.id.parGender);
        parBirthday = rootView.findViewById(R.id.parBirthday);
        parPhoto = rootView.findViewById(R.id.parPhoto);
        parLocation = rootView.findViewById(R.id.parLocation);

        ibFilters.setOnClickListener(v -> onFiltersClick());
        ibHelp.setOnClickListener(v -> onHelpClick());
        btnNeedInfoTop.setOnClickListener(v -> onNeedInfoClick());
        clAds.setOnClickListener(v -> onAdsGetMoreClick());
        // An empty listener still makes the lock panel clickable, so it consumes taps instead of
        // letting them pass to views behind it.
        clLock.setOnClickListener(v -> {});
        btnNeedInfo.setOnClickListener(v -> onNeedInfoClick());
        parGender.setOnActionClickListener(v -> onGenderClick());
        parBirthday.setOnActionClickListener(v -> onBirthdayClick());
        parPhoto.setOnActionClickListener(v -> onPhotoClick());
        parLocation.setOnActionClickListener(v -> onLocationClick());

        // Both load-more panels start hidden; one of the onLoadMore* callbacks from the presenter
        // decides which one appears.
        clAds.setVisibility(View.GONE);
        clLock.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration is paired with removal in onDestroyView, so a destroyed view never receives
        // ad status callbacks.
        adManager.addPlaceStatusChangeListener(this);
        presenter.getRecommendations();

        // Only an explicit SOURCE_FROM_MAIN_TAB is reported; missing arguments or SOURCE_UNKNOWN
        // send no event.
        int readSource = getArguments() != null ? getArguments().getInt(ARG_SOURCE, SOURCE_UNKNOWN) : SOURCE_UNKNOWN;
        if (readSource == SOURCE_FROM_MAIN_TAB) {
            presenter.sendMetricaStat("Opening: from main tabs");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adManager.removePlaceStatusChangeListener(this);
        // Cancelling here stops onTick from writing to tvLockTime, and onFinish from reloading,
        // after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so adManager and configManager are set before
        // onViewCreated uses adManager.
        Fotostrana.getAppComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onViewPaused();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters and the no-ads flow act only on RESULT_OK. A cancelled filter screen shows no
        // toast and does not reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTERS:
                    showToastFilters();
                    presenter.getRecommendations();
                    break;
                case REQUEST_CODE_NO_ADV:
                    Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                    // CLEAR_TASK with NEW_TASK discards the whole current task, so the user lands
                    // on the welcome screen with nothing behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
            }
        }
        // This second switch ignores the result code, so returning from questions or VIP reloads
        // even when the user cancelled.
        switch (requestCode) {
            case REQUEST_CODE_QUESTIONS:
            case REQUEST_CODE_VIP:
                presenter.getRecommendations();
                break;
        }
    }

    @Override
    public void onUserClickSameTab() {
        // Guarded because the tab host may call this before the MVP library has bound the
        // presenter.
        if (presenter != null) {
            presenter.getRecommendations();
        }
    }

    @Override
    public void onStateSearch() {
        // Each state callback returns early when the fragment is detached, because the presenter
        // may report after the view is gone.
        if (!isAdded()) return;
        groupSearch.setVisibility(View.VISIBLE);
        llFillProfile.setVisibility(View.GONE);
        groupNeedInfo.setVisibility(View.GONE);
    }

    @Override
    public void onStateNeedInfo() {
        if (!isAdded()) return;
        groupNeedInfo.setVisibility(View.VISIBLE);
        llFillProfile.setVisibility(View.GONE);
        groupSearch.setVisibility(View.GONE);
    }

    @Override
    public void onStateFillProfile(int gender, String birthday,
                                   String location, boolean locationHidden,
                                   boolean photoUploaded, boolean photoApproved, boolean photoChecked) {
        if (!isAdded()) return;
        llFillProfile.setVisibility(View.VISIBLE);
        groupNeedInfo.setVisibility(View.GONE);
        groupSearch.setVisibility(View.GONE);

        // Only codes 1 and 2 map to a label; any other value leaves the gender row as it was.
        if (gender == 1) {
            parGender.setValue(getString(R.string.recommendations_profile_gender_value_m));
        } else if (gender == 2) {
            parGender.setValue(getString(R.string.recommendations_profile_gender_value_w));
        }
        parBirthday.setValue(birthday);
        // A hidden location is never written, so the row keeps its previous text rather than
        // showing the value.
        if (!locationHidden) {
            parLocation.setValue(location);
        }
        // When no photo is uploaded the row is left untouched. Otherwise an unchecked photo shows
        // as under moderation, a checked but unapproved one as an error, and a checked, approved
        // one as uploaded.
        if (photoUploaded) {
            if (!photoChecked) {
                parPhoto.setWaiting(getString(R.string.recommendations_profile_photo_value_moderation),
                        getString(R.string.recommendations_profile_photo_value_moderation_time));
            } else if (!photoApproved) {
                parPhoto.setError(getString(R.string.recommendations_profile_photo_value_error));
            } else {
                parPhoto.setValue(getString(R.string.recommendations_profile_photo_value_uploaded));
            }

        }
    }

    @Override
    public void onShowTopNeedInfo(boolean needShow) {
        if (!isAdded()) return;
        groupTopNeedInfo.setVisibility(needShow ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onLoadMoreAvailable() {
        if (!isAdded()) return;
        clAds.setVisibility(View.VISIBLE);
        clLock.setVisibility(View.GONE);
        // The impression stat is sent each time the bar is shown. loadAd then prefetches the ad so
        // a tap can present it without waiting.
        presenter.sendFsStat("rewards_btn_show");
        loadAd();
    }

    @Override
    public void onLoadMoreNotAvailable() {
        // The timer must stop here, or its next tick would overwrite the "tomorrow" text with a
        // countdown, and its finish would trigger a reload.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        clAds.setVisibility(View.GONE);
        clLock.setVisibility(View.VISIBLE);
        tvLockTime.setText(R.string.recommendations_lock_tomorrow);
    }

    @Override
    public void onLoadMoreLocked(int secondsToWait) {
        if (!isAdded()) return;
        clAds.setVisibility(View.GONE);
        clLock.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The duration is the wait in milliseconds with a tick each second; for example,
        // secondsToWait 90 gives 90000 ms, and the first ticks show "1 minute 29 seconds" and so
        // on.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(secondsToWait), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String lockText = getLockText(millisUntilFinished);
                tvLockTime.setText(getString(R.string.recommendations_list_lock_time, lockText));
            }

            @Override
            public void onFinish() {
                // When the wait ends the list is fetched again, so the presenter can switch the
                // bar back to the ad offer.
                presenter.getRecommendations();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onShowRecommendationsList(List<RecommendationsItem> recommendationsItems) {
        if (!isAdded()) return;
        groupSearch.setVisibility(View.GONE);
        groupNeedInfo.setVisibility(View.GONE);
        llFillProfile.setVisibility(View.GONE);
        // A new two-column layout manager and adapter are built on every call, replacing any
        // previous ones, so the grid always reflects exactly this list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rvRec.setLayoutManager(layoutManager);

        // The lookup captures this call's list, so it stays consistent with the adapter created
        // below from the same list.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // items of type 2 take the full row
                if (recommendationsItems.get(i).getType() == 2) {
                    return 2;
                }
                return 1;
            }
        });

        RecommendationsGridAdapter recommendationsGridAdapter = new RecommendationsGridAdapter(recommendationsItems, this);
        rvRec.setAdapter(recommendationsGridAdapter);
    }

    @Override
    public void onShowLoader(boolean show) {
        Timber.d("onShowLoader: " + show);
        if (!isAdded()) return;
        rlLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowError(String msg) {
        showToast(msg);
    }

    @Override
    public void onUserClick(UserItem userItem) {
        // Items that are not available ignore taps; only available ones open a profile and send
        // both stats.
        if (userItem.isAvailable()) {
            startActivity(ProfileNewActivity.newIntent(getActivity(), String.valueOf(userItem.getId()),
                    "recommendations"));
            presenter.sendFsStat("goto_profile_form_recommend");
            presenter.sendMetricaStat("Click: open profile");
        }
    }

    @Override
    public void onVipClick(VipItem vipItem) {
    }

    @Override
    public void onVipUser() {
    }

    @Override
    public void onCitySelected(String city, String region, String cid, String countryCode) {
        // The toast shows the city name, but only the city id and country code go to the
        // presenter.
        showToast(city);
        presenter.updateUserLocation(cid, countryCode);
    }

    @Override
    public void selectedBirthday(String birthday) {
        // The chosen value is not used here; reloading lets the presenter pick up the updated
        // profile.
        presenter.getRecommendations();
    }

    @Override
    public void selectedGender(Boolean isMale, String genderName) {
        presenter.getRecommendations();
    }

    private void onFiltersClick() {
        Intent filterIntent = new Intent(getActivity(), RecommendationsFilterActivity.class);
        startActivityForResult(filterIntent, REQUEST_CODE_FILTERS);
    }

    private void onHelpClick() {
        BottomInfoDialog.show(getActivity(),
                getString(R.string.recommendations_info_dialog_title),
                getString(R.string.recommendations_info_dialog_text));
    }

    private void onAdsGetMoreClick() {
        presentAd();
        presenter.sendFsStat("rewards_btn_click");
        presenter.sendMetricaStat("Click: reward");
    }

    private void onNeedInfoClick() {
        Intent quetionsIntent = new Intent(getActivity(), RecommendationsQuestionsActivity.class);
        startActivityForResult(quetionsIntent, REQUEST_CODE_QUESTIONS);
        presenter.sendMetricaStat("Click: open questions");
    }

    private void onLocationClick() {
        showCitiesDialog();
    }

    private void onPhotoClick() {
        showPhotoUploader();
    }

    private void onBirthdayClick() {
        showBirthdayDialog();
    }

    private void onGenderClick() {
        showGenderDialog();
    }

    @Override
    public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status) {
        // Events for other ad places are ignored; only the recommendations place drives this
        // screen.
        if (place.getId() == adManager.getPlaceId(FsAdManager.PLACE_RECOMMENDATIONS)) {
            switch (status) {
                case LOADING:
                    presenter.sendMetricaStat("Ad: loading");
                    break;
                case LOADED:
                    presenter.sendMetricaStat("Ad: loaded");
                    break;
                case OPENED:
                    presenter.advOpened();
                    presenter.sendMetricaStat("Ad: opened");
                    break;
                case CLOSED:
                // After a close or a failure a new ad is requested at once, so the next tap on the
                // bar has one ready.
                case FAILED:
                    loadAd();
                    break;
                case REWARDED:
                    // The reward is reported to the presenter, which decides how many more
                    // recommendations to unlock.
                    presenter.advRewarded();
                    presenter.sendMetricaStat("Ad: rewarded");
                    break;
            }
        }
    }

    private void showToastFilters() {
        LayoutInflater inflater = getLayoutInflater();
        // The toast uses a custom layout stretched across the top of the screen instead of the
        // default text toast.
        View layout = inflater.inflate(R.layout.toast_recommendations, null);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    private void showCitiesDialog() {
        RecommendationsCitiesDialog.newInstance(null, null)
                .show(getChildFragmentManager(), "cities");
    }

    private void showPhotoUploader() {
        // Only the single-file callback acts; multiple files, cancel and errors are ignored.
        BaseActivity.FileChooserCallback uploaderCallback = new BaseActivity.FileChooserCallback() {

            @Override
            public void onFileSelected(File file) {
                presenter.uploadPhoto(file);
            }

            @Override
            public void onFilesSelected(File[] files) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        };
        ((BaseActivity) getActivity()).chooseImageV2(uploaderCallback);
        ((BaseActivity) getActivity()).uploadAvatar = true;
    }

    private void loadAd() {
        String providerName = "recommendations-reward-provider";
        String advertId = "none";
        int placeId = adManager.getPlaceId(FsAdManager.PLACE_RECOMMENDATIONS);
        // The ad is requested under the shared source name with a fixed provider name and the
        // advert id "none", for the place id the manager maps to recommendations.
        adManager.getAd().load(getActivity(), ADV_NAME_RECOMMENDATIONS, placeId, false, providerName, advertId);
    }

    private void presentAd() {
        int placeId = adManager.getPlaceId(FsAdManager.PLACE_RECOMMENDATIONS);
        String sourceName = ADV_NAME_RECOMMENDATIONS;
        // The user's intent is tracked before the status check, so a tap counts even when the ad
        // cannot be shown.
        adManager.trackIntent(sourceName);
        // If the last load failed, the user gets an error toast and a fresh load starts instead of
        // a present. Otherwise the ad is presented in the host, which must be an FsAdActivity,
        // with the overlay timer flag set.
        if (adManager.getAd().getPlaceStatus(sourceName) == FsAdPlace.PlaceStatus.FAILED) {
            showToast(R.string.recommendations_error_load_adv);
            loadAd();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_overlay_timer", true);
            adManager.getAd().present(sourceName, (FsAdActivity) getActivity(), bundle);
        }
    }

    private void showBirthdayDialog() {
        BirthdayDialogFragment.newInstance()
                .show(getChildFragmentManager(), "birthday");
    }

    private void showGenderDialog() {
        GenderDialogFragment.newInstance()
                .show(getChildFragmentManager(), "gender");
    }

    private String getLockText(long millisUntilFinished) {
        // Splits the remaining time into minutes and leftover seconds. For example, 125000 ms
        // gives secondsLeft 125, minutes 2, and seconds 125 − 120 = 5.
        long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        int seconds = (int) (secondsLeft - TimeUnit.MINUTES.toSeconds(minutes));
        String minutesStr = null;
        // Under a minute the minutes part is dropped and only seconds appear; for example, 45000
        // ms becomes just the 45-seconds plural.
        if (minutes > 0) {
            minutesStr = getResources().getQuantityString(R.plurals.recommendations_lock_minutes, minutes, minutes);
        }
        // Seconds are always included, even when zero, so a whole number of minutes still ends
        // with a seconds part.
        String secondsStr = getResources().getQuantityString(R.plurals.recommendations_lock_seconds, seconds, seconds);
        StringBuilder stringBuilder = new StringBuilder();
        if (minutesStr != null) {
            stringBuilder.append(minutesStr)
                    .append(" ");
        }
        stringBuilder.append(secondsStr);
        return stringBuilder.toString();
    }
}
