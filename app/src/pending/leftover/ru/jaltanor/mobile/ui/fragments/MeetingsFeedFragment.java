/*
 * Drives a swipe-card feed of meeting candidates, sending each like or dislike to the server and
 * opening follow-up screens from the replies. onViewCreated builds the card stack and requests
 * gift offers; every outcome of that request then loads the first page of users, so gifts can be
 * mixed into the cards. The list meetingUserList is the same instance the adapter renders, and the
 * layout manager's top position indexes into it, so most handlers read the current card as
 * meetingUserList.get(manager.getTopPosition()). Each swipe goes through onCardSwiped to
 * postEvent, whose reply can open a match screen or a photo uploader and, near the end of the
 * stack, fetch the next page with recently shown ids excluded. Results from purchase, profile,
 * filter and photo screens come back through onActivityResult, which usually reloads the feed;
 * mIncludeId asks the next successful load to include one chosen user.
 */
package ru.jaltanor.mobile.ui.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yandex.metrica.YandexMetrica;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.GiftOffer;
import ru.jaltanor.mobile.api.response.pojo.MeetingMeta;
import ru.jaltanor.mobile.api.response.pojo.MeetingSkipLimitOffer;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.api.response.pojo.Response.FileUploadResponse;
import ru.jaltanor.mobile.api.response.pojo.VipPurchaseOffer;
import ru.jaltanor.mobile.api.response.pojo.VipTrialOffer;
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.UserManager;
import ru.jaltanor.mobile.ui.activities.BuyActivity;
import ru.jaltanor.mobile.ui.activities.ChatActivity;
import ru.jaltanor.mobile.ui.activities.LikesActivity;
import ru.jaltanor.mobile.ui.activities.MainActivity;
import ru.jaltanor.mobile.ui.activities.MatchActivity;
import ru.jaltanor.mobile.ui.activities.MeetingsFilterActivity;
import ru.jaltanor.mobile.ui.activities.PhotoActivity;
import ru.jaltanor.mobile.ui.activities.ProfileActivity;
import ru.jaltanor.mobile.ui.activities.registration.ProgressDialogFragment;
import ru.jaltanor.mobile.ui.adapters.MeetingsFeedAdapter;
import ru.jaltanor.mobile.ui.adapters.OnItemClick;
import ru.jaltanor.mobile.ui.components.VipTrialView;
import ru.jaltanor.mobile.ui.components.VipView;
import ru.jaltanor.mobile.utils.SharedPrefs;

import timber.log.Timber;

/**
 * Registers itself with FsAdManager in onViewCreated and unregisters in onDestroyView, so ad
 * status callbacks arrive only while the view exists.
 */
public class MeetingsFeedFragment extends BaseFragment implements FsAdManager.FsAdPlaceStatusChangeListener {
  //region Consts
  public static final int REQUEST_CODE_PROFILE = 111;
  private static final int REQUEST_CODE_FILTER = 112;
  private static final int REQUEST_CODE_LIKES = 113;
  private static final int REQUEST_CODE_PHOTO_UPLOADER = 114;
  private static final int REQUEST_CODE_BUY_VIP = 300;
  private static final int REQUEST_CODE_BUY_GIFT = 301;
  /**
   * Page size of one users request; a reply with fewer users than this is taken as the end of the
   * feed and gets a terminating "single" card appended.
   */
  private static final int USERS_IN_REQUEST = 8;
  /**
   * Photo moderation statuses -1 and 3 both make postEvent show the upload-photo popup and stop
   * onCardDisappeared from showing the counter popup.
   */
  private static final int MODERATION_FAIL_REASON_1 = -1;
  private static final int MODERATION_FAIL_REASON_2 = 3;
  private static final String TAG = "MEETINGS_DEBUG";

  /**
   * postEvent fetches the next page once the top card sits exactly this many positions before the
   * adapter's end, giving the request time to return before the stack runs out.
   */
  private static int MAX_LEFT_COUNT = 4;
  //endregion

  //region Views
  @BindView(R.id.btnAccept) Button btnAccept;
  /**
   * Bound to R.id.llTutorialLike, yet used as the container for the dislike-confirmation tutorial,
   * which btnAccept and tvCancel close.
   */
  @BindView(R.id.llTutorialLike) LinearLayout mLlTutorialDislike;
  @BindView(R.id.cardStackView) CardStackView cardStackView;
  @BindView(R.id.cvPopup) CardView cvPopup;
  @BindView(R.id.cvGreetings) CardView cvGreetings;
  @BindView(R.id.tvPopupText) TextView tvPopupText;
  @BindView(R.id.llCounter) LinearLayout mLlCounter;
  @BindView(R.id.tvCounter) TextView mTvCounter;
  @BindView(R.id.vipView) VipView mVipView;
  @BindView(R.id.vipTrialView) VipTrialView mVipTrialView;

  //===============================================
  // My photo uploader
  //===============================================
  @BindView(R.id.llToolbarPhotoUploader) LinearLayout mLlToolbarPhotoUploader;
  @BindView(R.id.rlLikes) RelativeLayout mRlLikes;
  @BindView(R.id.llPhotoPopup) LinearLayout mLlPhotoPopup;
  @BindView(R.id.ivClosePhotoPopup) ImageView mIvClosePhotoPopup;
  @BindView(R.id.btnUploadPhoto) Button mBtnUploadPhoto;
  @BindView(R.id.tvPhotoPopupTitle) TextView mTvPhotoPopupTitle;
  //===============================================

  @BindView(R.id.tvTutorialTitle) TextView mTvTutorialTitle;
  @BindView(R.id.tvTutorialDescription) TextView mTvTutorialDescription;
  @BindView(R.id.tvCancel) TextView mTvCancel;
  @Inject UserManager userManager;
  @Inject FsAdManager adManager;
  private View mView;
  Unbinder unbinder;
  //endregion

  private ProgressDialogFragment progressDialogFragment;
  /**
   * Shows at most one progress dialog: while the field holds a dialog, further calls do nothing.
   * Any failure while showing, such as a detached activity, is swallowed.
   */
  public void showLoader() {
    try {
      if (progressDialogFragment == null) {
        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), "loader");
      }
    } catch (Throwable t) {

    }
  }

  /**
   * Clears the field after dismissing, so the next showLoader creates a fresh dialog instead of
   * reusing a dismissed one.
   */
  public void dismissLoader() {
    try {
      if (progressDialogFragment != null) {
        progressDialogFragment.dismiss();
        progressDialogFragment = null;
      }
    } catch (Throwable t) {
      dismissLoader();
    }
  }

  //region Vars
  private MeetingsFeedAdapter meetingsFeedAdapter;
  private CardStackLayoutManager manager;
  /**
   * Created once in onCreate and handed to the adapter, so every add or clear here must be
   * followed by a notify call on meetingUserList's adapter to keep the cards in sync.
   */
  private List<MeetingUser> meetingUserList;
  /**
   * Id of a user the next getUsers request asks the server to include; the success handler sets it
   * back to null, so it applies to one load only.
   */
  private String mIncludeId;

  private List<GiftOffer> mGiftOffers;
  private VipPurchaseOffer mVipPurchaseOffer;
  private MeetingSkipLimitOffer mMeetingSkipLimitOffer;
  private VipTrialOffer mVipTrialOffer;

  /**
   * Countdown of cards left before the daily goal, seeded by initStartViews and decremented on
   * each card that leaves the screen.
   */
  private int popupCounter = 0;
  /**
   * Counts cards that left the screen; every 10th presents an ad, and every 5th that is not a 10th
   * reloads a failed ad.
   */
  private int adCounter = 0;
  private CommonUser mCommonUser;
  /**
   * Swipes since the photo uploader screen was last opened; postEvent opens it again after 18 or
   * more.
   */
  private int photoUploaderCounter = 0;
  private String mFilePath;

  /**
   * Starts as an empty object rather than null, so getUserData can merge counters into it before
   * the first getUsers reply replaces it.
   */
  private MeetingMeta mMeetingMeta = new MeetingMeta();
  //endregion

  public static MeetingsFeedFragment newInstance(String metUserId) {
    // The id is stored under "extra_include_id" and read back in onAttach into mIncludeId, so the
    // first page of the feed contains that user.
    Bundle bundle = new Bundle();
    bundle.putString("extra_include_id", metUserId);
    MeetingsFeedFragment profileFragment = new MeetingsFeedFragment();
    profileFragment.setArguments(bundle);
    return profileFragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Arguments are read in onAttach, which runs before onViewCreated starts the first users
    // request that sends mIncludeId.
    if (getArguments() != null) {
      mIncludeId = getArguments().getString("extra_include_id");
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the ButterKnife binding and the ad listener added in onViewCreated; later callbacks
    // that touch bound views would otherwise hit a destroyed view.
    unbinder.unbind();
    adManager.removePlaceStatusChangeListener(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The list and adapter outlive view recreation, because onCreate runs once per fragment
    // instance while onCreateView and onViewCreated can run again.
    meetingUserList = new ArrayList<>();
    meetingsFeedAdapter = new MeetingsFeedAdapter(getActivity(), meetingUserList);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes user data on every resume, so badge counters and VIP state reflect purchases or
    // activity made on other screens.
    getUserData();
  }

  @SuppressLint("CheckResult")
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_meetings_feed, container, false);
    unbinder = ButterKnife.bind(this, mView);

    // Each click on the toolbar uploader asks for storage and camera permissions; the
    // camera/gallery choice opens only when all are granted, and a refusal is only logged as a
    // stat event.
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    RxView.clicks(mLlToolbarPhotoUploader)
        .compose(rxPermissions.ensure(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            CAMERA
        ))
        .subscribe(
            granted -> {
              if (granted) {
                Fotostrana.getStatManager().sendUxCamEvent("встречи_запрос_разрешений_галерея_камера_получен_доступ");

                showCameraGalleryPicker();
              } else {
                Fotostrana.getStatManager().sendUxCamEvent("встречи_запрос_разрешений_галерея_камера_получен_отказ");
              }
            },
            error -> Timber.d(error));
    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showLoader();
    Fotostrana.getStatManager().addEvent("mblm_dau", "MobileMeeting");
    Fotostrana.getStatManager().sendUxCamEvent("встречи_главная");
    // Users flagged as natively registered get a like marker and stat 37 on opening the feed.
    if (SharedPrefs.getInstance().getBoolean("key_native_reg")) {
      SharedPrefs.getInstance().setLike();
      Fotostrana.getStatManager().sendStat2(37);
    }

    // Injection must run before anything below uses adManager or userManager, including the
    // listener registration and loadAd.
    Fotostrana.getAppComponent().inject(this);

    // The swipe threshold of 0.1 means a drag beyond a tenth of the card's travel counts as a
    // swipe; vertical swipes are off, so only Left and Right reach onCardSwiped.
    manager = new CardStackLayoutManager(getActivity(), cardStackListener);
    manager.setCanScrollVertical(false);
    manager.setMaxDegree(30.0f);
    manager.setSwipeThreshold(0.1f);
    cardStackView.setLayoutManager(manager);

    // The layout manager must be set on cardStackView before initAdapter attaches the adapter,
    // because the listeners rely on manager positions.
    initAdapter();

    RewindAnimationSetting rewindAnimationSetting;
    // A rewind slides the card back in from the left in 200 ms; onCancelDislikeClicked uses it to
    // restore a disliked card.
    rewindAnimationSetting = new RewindAnimationSetting.Builder()
        .setDirection(Direction.Left)
        .setDuration(200)
        .setInterpolator(new DecelerateInterpolator())
        .build();
    manager.setRewindAnimationSetting(rewindAnimationSetting);

    initVipView();
    initStartViews();
    // Users are not requested here directly: getGifts calls getUsers(null) on success, error and
    // server error alike, so the feed loads even without gifts.
    getGifts();

    // Registers before loading so the CLOSED status that follows a shown ad reaches
    // adPlaceStatusDidChange and preloads the next one.
    adManager.addPlaceStatusChangeListener(this);
    loadAd();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The profile screen returns the user's decision in "extra_like", defaulting to like; the
    // chosen direction is applied as a programmatic swipe, which then runs onCardSwiped and posts
    // the event as if the user had swiped.
    if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
      boolean isLike = data.getBooleanExtra("extra_like", true);

      if (isLike) {
        Fotostrana.getStatManager().addEvent("mblm_profile_yes_click", "MobileMeeting");

        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(400)
            .setInterpolator(new AccelerateInterpolator())
            .build();
        manager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
      } else {
        Fotostrana.getStatManager().addEvent("mblm_profile_no_click", "MobileMeeting");

        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(400)
            .setInterpolator(new AccelerateInterpolator())
            .build();
        manager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
      }
    }

    // A saved filter makes the current stack stale, so the feed is reloaded from scratch.
    if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
      getUsers(null);
    }

    // A result code of 200 from a purchase marks success. The current top card's user is kept at
    // the front of the reloaded feed through mIncludeId, so the user does not lose the card they
    // were looking at; skip-limit purchases also return here.
    if (requestCode == REQUEST_CODE_BUY_VIP && resultCode == 200) {
      mVipView.showActivated();
      MeetingUser meetingUser = meetingUserList.get(manager.getTopPosition());
      mIncludeId = meetingUser.getId();
      getUsers(null);
    }

    // A successful gift purchase opens a chat with the recipient when the purchase screen returned
    // its id.
    if (requestCode == REQUEST_CODE_BUY_GIFT && resultCode == 200) {
      String userId = data.getStringExtra("extra_id");
      if (!TextUtils.isEmpty(userId)) {
        startActivity(ChatActivity.newIntent(getActivity(), userId));
      }
    }

    // Result code 302 from the profile or likes screens asks the host MainActivity to show a full
    // profile; the cast assumes the fragment lives in MainActivity.
    if ((requestCode == REQUEST_CODE_PROFILE || requestCode == REQUEST_CODE_LIKES) && resultCode == 302) {
      String userId = data.getStringExtra("extra_user_id");
      String source = data.getStringExtra("extra_source");
      ((MainActivity) getActivity()).showFullProfile(userId, source);
    }

    // Result code 301 from the profile screen reloads the feed while keeping the current top user
    // first, the same way a VIP purchase does.
    if (requestCode == REQUEST_CODE_PROFILE && resultCode == 301) {
      MeetingUser meetingUser = meetingUserList.get(manager.getTopPosition());
      mIncludeId = meetingUser.getId();
      getUsers(null);
    }

    // A finished upload from the photo uploader swaps the uploader button back to the likes button
    // and reloads both the user data and the feed.
    if (requestCode == REQUEST_CODE_PHOTO_UPLOADER && resultCode == Activity.RESULT_OK) {
      mLlToolbarPhotoUploader.setVisibility(View.GONE);
      mLlPhotoPopup.setVisibility(View.GONE);
      mRlLikes.setVisibility(View.VISIBLE);
      getUserData();
      getUsers(null);
    }

    // EasyImage only reacts to results of its own camera request; for other request codes the
    // callback is not invoked, so this can run for every result.
    EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
      @Override
      public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
        mFilePath = imageFile.getPath();
        if (!TextUtils.isEmpty(mFilePath)) uploadPhoto();
      }
    });

    // result of the photo picked through FilePickerBuilder
    if ((requestCode == 233) && resultCode == Activity.RESULT_OK && data != null) {
      ArrayList<String> photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");

      // The picker was limited to one photo, so only the first selected path is used.
      mFilePath = photoPaths.get(0);
      if (!TextUtils.isEmpty(mFilePath)) uploadPhoto();
    }
  }

  /**
   * Sends the picked file as multipart field "file" with an image/png media type. Retrofit calls
   * onResponse for every HTTP reply, including error statuses, so the popup is hidden and the
   * tutorial flag set even when the server rejects the upload; only transport failures go to
   * onFailure.
   */
  private void uploadPhoto() {
    showLoader();
    File file = new File(mFilePath);
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    Fotostrana.getClient().uploadPhoto(true, body).enqueue(new Callback<FileUploadResponse>() {
      @Override
      public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
        mLlPhotoPopup.setVisibility(View.GONE);
        mLlToolbarPhotoUploader.setVisibility(View.GONE);
        mRlLikes.setVisibility(View.VISIBLE);
        dismissLoader();
        // Marks the swipe tutorial as done after an upload attempt that reached the server.
        SharedPrefs.getInstance().set("key_swipe_tutorial", true);

        if (SharedPrefs.getInstance().getBoolean("key_native_reg")) {
          Fotostrana.getStatManager().sendStat2(40);
        }
      }

      @Override
      public void onFailure(Call<FileUploadResponse> call, Throwable t) {
        dismissLoader();
      }
    });
  }

  @OnClick(R.id.btnAccept)
  void onAcceptDislikeClicked() {
    // By the time this button shows, the card stack has already advanced past the disliked card,
    // so the card is found one position behind the top; the dislike event held back by the
    // tutorial is sent now.
    postEvent(false, meetingUserList.get(manager.getTopPosition() - 1).getId());
    mLlTutorialDislike.setVisibility(View.GONE);
  }

  @OnClick(R.id.tvCancel)
  void onCancelDislikeClicked() {
    // Cancelling brings the swiped card back with the left rewind animation and sends no event.
    cardStackView.rewind();
    mLlTutorialDislike.setVisibility(View.GONE);
  }

  /**
   * Ties card movements to events, popups, ads and feed paging; the library calls onCardSwiped
   * after the top position has already moved to the next card.
   */
  private CardStackListener cardStackListener = new CardStackListener() {
    @Override
    public void onCardDragging(Direction direction, float ratio) {
      // Any manual drag ends the tutorial wobble so the card follows the finger.
      stopCardAnimation();
    }

    @Override
    public void onCardSwiped(Direction direction) {
      // Counts every swipe, including ones later cancelled through the dislike tutorial.
      photoUploaderCounter++;
      // Horizontal swiping is turned off when the new top card is the adapter's last item, such as
      // the "single" or skip-limit card. With 9 items, reaching top 8 gives 8 == 9 - 1, so swiping
      // stops.
      manager.setCanScrollHorizontal(manager.getTopPosition() != meetingsFeedAdapter.getItemCount() - 1);
      // The first right swipe of a natively registered user is reported once, to stats and
      // AppMetrica; key_first_event blocks repeats.
      if (direction == Direction.Right && !SharedPrefs.getInstance().getBoolean("key_first_event") && SharedPrefs.getInstance().getBoolean("key_native_reg")) {
        Fotostrana.getStatManager().sendStat2(41);
        SharedPrefs.getInstance().set("key_first_event", true);
        YandexMetrica.reportEvent("METRICA_EVENT_SWIPE_RIGHT", "METRICA_EVENT_SWIPE_RIGHT");
      }

      // A left swipe made while the dislike flag is unset opens the confirmation tutorial instead
      // of posting, and the dislike is sent only from btnAccept. All other swipes post at once for
      // the card just swiped away, at topPosition - 1.
      if (!SharedPrefs.getInstance().isDislikeSended() && direction == Direction.Left) {
        prepareAndShowDislikeTutorial();
      } else {
        postEvent(direction == Direction.Right, meetingUserList.get(manager.getTopPosition() - 1).getId());
      }
    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {
      if (meetingUserList == null || (meetingUserList != null && meetingUserList.size() < 0)) {
        return;
      }
      // When the feed holds a single entry, the upload-photo popup is hidden so it does not cover
      // that card.
      if (meetingUserList.size() == 1) {
        mLlPhotoPopup.setVisibility(View.GONE);
      }
    }

    @Override
    public void onCardDisappeared(View view, int position) {
      Log.d("", "");
      // The popup shows only when popupCounter is a positive multiple of 10 and the user's photo
      // is not in a failed moderation state. Starting from 50, the first card to leave shows the
      // popup with 50, then the count falls to 49; later popups appear at 40, 30, 20 and 10.
      if (popupCounter % 10 == 0 && popupCounter > 0 && mMeetingMeta.getPhoto_moderation_status() != MODERATION_FAIL_REASON_1 && mMeetingMeta.getPhoto_moderation_status() != MODERATION_FAIL_REASON_2) {
        showCounterPopup();
      }
      // Decremented after the check, so the popup text shows the count before this card is
      // subtracted.
      popupCounter--;

      // With cards 1 to 20, an ad is presented on the 10th and 20th, and the 5th and 15th only
      // reload a failed placement.
      adCounter++;
      if (adCounter % 10 == 0) {
        presentAd();
      } else if (adCounter % 5 == 0) {
        loadAdIfFailed();
      }
    }
  };

  private void showCounterPopup() {
    // Slides the popup in; when that animation ends, a slide-out starts after a 3-second delay and
    // hides the view once done.
    Animation animationSlideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in);

    animationSlideDown.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation arg0) {
      }

      @Override
      public void onAnimationRepeat(Animation arg0) {
      }

      @Override
      public void onAnimationEnd(Animation arg0) {

        Animation animationSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_out);
        // The offset keeps the popup readable for three seconds before it slides away.
        animationSlideUp.setStartOffset(3000);
        animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation arg0) {
          }

          @Override
          public void onAnimationRepeat(Animation arg0) {
          }

          @Override
          public void onAnimationEnd(Animation arg0) {
            cvPopup.setVisibility(View.GONE);
          }
        });

        cvPopup.startAnimation(animationSlideUp);
      }
    });

    cvPopup.startAnimation(animationSlideDown);
    cvPopup.setVisibility(View.VISIBLE);

    // 50 is the start value given on the first day, so that case shows the goal message and any
    // other value shows the remaining count.
    if (popupCounter == 50) {
      tvPopupText.setText(String.format("Смахните вправо %d карточек, чтобы найти пару!", popupCounter));
    } else {
      tvPopupText.setText(String.format("Отлично! Осталось %d карточек", popupCounter));
    }

    // A touch anywhere on the popup starts the slide-out and hides the view at once, skipping the
    // delayed one.
    cvPopup.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View arg0, MotionEvent arg1) {

        Animation animationSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_out);
        cvPopup.startAnimation(animationSlideUp);

        cvPopup.setVisibility(View.GONE);
        return true;
      }
    });


  }

  @OnClick(R.id.btnAgree)
  public void onAgreeClicked() {
    // Closing the greeting card reports the tutorial, marks the wobble as running and starts it.
    cvGreetings.setVisibility(View.GONE);
    if (SharedPrefs.getInstance().getBoolean("key_native_reg")) {
      Fotostrana.getStatManager().sendStat2(38);
    }

    Fotostrana.getStatManager().sendUxCamEvent("встречи_туториал");

    // Set before starting the wobble so stopCardAnimation, called on drag, like, dislike or
    // filter, knows there is an animation to stop.
    isTutorialShowed = true;
    try {
      // The wobble needs a top view and at least two cards, and the fragment must be added and
      // visible; any exception while starting it is swallowed.
      if (cardStackView != null && cardStackView.getLayoutManager() != null && meetingUserList != null && meetingUserList.size() > 1 && MeetingsFeedFragment.this.isAdded() && MeetingsFeedFragment.this.isVisible()) {
        animateTutorial(true);
      }
    } catch (Throwable t) {

    }
  }

  /**
   * True while the tutorial wobble may be running; stopCardAnimation clears it so the stop is
   * applied once.
   */
  private boolean isTutorialShowed = false;

  /**
   * Rocks the top card 10 degrees one way after a one-second pause, returns it to upright, then
   * calls itself with the opposite direction, so the card keeps swinging until stopCardAnimation
   * removes the listener that chains the next swing.
   */
  private void animateTutorial(boolean reverse) {
    // A hardware layer keeps the repeated rotation smooth.
    manager.getTopView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Pivoting at the bottom centre makes the card tilt like a swipe about to start, rather than
    // spin around its middle.
    manager.getTopView().setPivotX(manager.getTopView().getWidth() / 2);
    manager.getTopView().setPivotY(manager.getTopView().getHeight());

    // ViewPropertyAnimator keeps a listener set on a view for later animations of that view, which
    // is why stopCardAnimation must set it to null to break this chain.
    manager.getTopView().animate().setDuration(600).setInterpolator(new AccelerateInterpolator()).rotation(reverse ? 10 : -10).setStartDelay(1000).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (cardStackView != null && cardStackView.getLayoutManager() != null) {
          cardStackView.getLayoutManager().findViewByPosition(manager.getTopPosition());
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        manager.getTopView().animate().setDuration(600).setInterpolator(new AccelerateInterpolator()).rotation(0).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            try {
              // Errors from a card view that has since gone away are swallowed, which ends the
              // loop quietly.
              animateTutorial(!reverse);
            } catch (Throwable t) {

            }
          }
        }).start();
      }
    }).start();
  }

  private void stopCardAnimation() {
    // Does nothing unless the wobble was started, so frequent calls from dragging cost little.
    if (!isTutorialShowed) return;
    isTutorialShowed = false;

    // Replaces the running animation with a quick return to upright and full opacity, and drops
    // the listener so the wobble loop stops. A ViewPropertyAnimator starts on its own without
    // start().
    manager.getTopView().animate().alpha(1).setDuration(100).rotation(0).setListener(null);
  }

  @OnClick(R.id.llFilter)
  void onFilterClicked() {
    stopCardAnimation();
    // Before user data and meta load, the filter opens with defaults of ages 18 to 35 and gender
    // "m"; afterwards it uses the saved age range and the user's gender, still falling back to "m"
    // when that is empty.
    if (mMeetingMeta == null) return;
    if (mMeetingMeta.getFilter() == null || mCommonUser == null) {
      getActivity().startActivityForResult(MeetingsFilterActivity.newIntent(getActivity(), 18, 35, "m"), REQUEST_CODE_FILTER);
    } else {
      getActivity().startActivityForResult(MeetingsFilterActivity.newIntent(getActivity(), mMeetingMeta.getFilter().getAge_from(), mMeetingMeta.getFilter().getAge_to(), TextUtils.isEmpty(mCommonUser.getGender()) ? "m" : mCommonUser.getGender()), REQUEST_CODE_FILTER);
    }
  }

  @OnClick(R.id.rlLikes)
  void onLikesClicked() {
    // The likes screen opens only once both the user data and the meeting meta are present.
    if (mMeetingMeta == null || mCommonUser == null) return;

    getActivity().startActivityForResult(LikesActivity.newIntent(getActivity(), 0), REQUEST_CODE_LIKES);
  }

  /**
   * Returns the ids of the last four list entries joined with commas, which getUsers sends so the
   * next page does not repeat them. With 8 entries, indices 4 to 7 are used, giving something like
   * "id4,id5,id6,id7". The list must hold at least four entries, or the start index goes negative.
   */
  private String getExcludeIds() {
    List<String> excludeIds = new ArrayList<>();
    for (int i = meetingUserList.size() - 4; i < meetingUserList.size(); i++) {
      excludeIds.add(meetingUserList.get(i).getId());
    }
    // Debug log of the top card's id at the time the exclude list is built.
    Log.d(TAG, "top card on getExcludeIds:\n" + meetingUserList.get(manager.getTopPosition()).getId());
    return TextUtils.join(",", excludeIds);
  }

  /**
   * Wires every card callback to this fragment's handlers, then attaches the adapter; getUsers
   * calls it again on each full reload to reattach the cleared list.
   */
  private void initAdapter() {
    meetingsFeedAdapter.setOnLikeClicked(onLikeClicked);
    meetingsFeedAdapter.setOnDislikeClicked(onDislikeClicked);
    meetingsFeedAdapter.setOnProfileClicked(onProfileClicked);
    meetingsFeedAdapter.setOnBuyGiftClicked(onBuyGiftClicked);
    meetingsFeedAdapter.setOnBuyNewUsersClicked(onBuyNewUsersClicked);
    meetingsFeedAdapter.setOnNewUsersUpdateCallback(onUsersUpdateCallback);
    meetingsFeedAdapter.setOnFilterClicked(onFilterClicked);
    meetingsFeedAdapter.setOnSendMessageClicked(onSendMessageClicked);

    cardStackView.setAdapter(meetingsFeedAdapter);
  }

  //region OnItemClick
  private OnItemClick onFilterClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      MeetingsFeedFragment.this.onFilterClicked();
    }
  };

  private OnItemClick onSendMessageClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      Fotostrana.getStatManager().addEvent("mblm_profile_write_message_click", "MobileMeeting");
      // Only VIP users can write from the feed, to the top card's user by decrypted id; others get
      // the trial promo when a trial offer exists, else the VIP promo in message mode.
      if (mCommonUser.isHas_vip()) {
        startActivity(ChatActivity.newIntent(getActivity(), meetingUserList.get(manager.getTopPosition()).getDecrypted_id()));
      } else {
        if (mVipTrialOffer != null) {
          Fotostrana.getStatManager().addEvent("show_promo_vip_trial_have_card", "MobileVip");
          mVipTrialView.setVisibility(View.VISIBLE);
        } else {
          Fotostrana.getStatManager().addEvent("show_promo_vip", "MobileVip");
          mVipView.initWithType(VipView.VIP_DIALOG_TYPE.TYPE_MESSAGE);
          mVipView.setVisibility(View.VISIBLE);
        }

      }
    }
  };

  private OnItemClick onBuyNewUsersClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      HashMap<String, String> params = new HashMap<>();
      // The billing parameters come from the skip-limit offer parsed in getUsers' code-15 branch,
      // so this handler assumes that offer has arrived. The result is delivered under the VIP
      // request code, which keeps the top user and reloads the feed.
      for (NameValue nv : mMeetingSkipLimitOffer.getBilling_params()) {
        params.put(nv.getKey(), nv.getValue());
      }
      // Every purchase built in this class adds the transactionConfirm flag next to the offer's
      // own parameters.
      params.put("paymentOptions[transactionConfirm]", "1");

      getActivity().startActivityForResult(BuyActivity.newIntent(getActivity(), params), REQUEST_CODE_BUY_VIP);
    }
  };

  private OnItemClick onUsersUpdateCallback = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      getUsers(null);
    }
  };

  private OnItemClick onBuyGiftClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      // The web app config is read from stored JSON; when it is absent or gift approval is off,
      // the purchase starts at once, otherwise a confirmation dialog naming the recipient comes
      // first.
      WebAppConfig webAppConfig = new Gson().fromJson(SharedPrefs.getInstance().get("key_web_app_config"), WebAppConfig.class);
      if (webAppConfig == null || !webAppConfig.isIs_meeting_gift_approve_needed()) {
        HashMap<String, String> params = new HashMap<>();
        for (NameValue nv : ((GiftOffer) data).getBilling_params()) {
          params.put(nv.getKey(), nv.getValue());
        }
        params.put("paymentOptions[transactionConfirm]", "1");
        // The recipient is the top card's user; gift cards only show on the current card, so top
        // position matches the card clicked.
        params.put("paymentOptions[recipient_id]", meetingUserList.get(manager.getTopPosition()).getId());
        params.put("paymentOptions[from]", "gift_source_mobile_meeting_native");

        getActivity().startActivityForResult(BuyActivity.newIntent(getActivity(), params), REQUEST_CODE_BUY_GIFT);
      } else {
        // The dialog rebuilds the same parameters at confirm time, so the recipient is read again
        // from the top card when "Отправить" is pressed.
        new AlertDialog.Builder(getActivity())
            .setTitle(String.format("%s получит Ваш подарок", meetingUserList.get(manager.getTopPosition()).getName()))
            .setPositiveButton("Отправить", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                HashMap<String, String> params = new HashMap<>();
                for (NameValue nv : ((GiftOffer) data).getBilling_params()) {
                  params.put(nv.getKey(), nv.getValue());
                }
                params.put("paymentOptions[transactionConfirm]", "1");
                params.put("paymentOptions[recipient_id]", meetingUserList.get(manager.getTopPosition()).getId());
                params.put("paymentOptions[from]", "gift_source_mobile_meeting_native");

                getActivity().startActivityForResult(BuyActivity.newIntent(getActivity(), params), REQUEST_CODE_BUY_GIFT);
              }
            })
            .setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .show();
      }
    }
  };

  private OnItemClick onLikeClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      stopCardAnimation();

      SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
          .setDirection(Direction.Right)
          .setDuration(400)
          .setInterpolator(new AccelerateInterpolator())
          .build();
      manager.setSwipeAnimationSetting(setting);
      cardStackView.swipe();
    }
  };

  private OnItemClick onDislikeClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      stopCardAnimation();

      SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
          .setDirection(Direction.Left)
          .setDuration(400)
          .setInterpolator(new AccelerateInterpolator())
          .build();
      manager.setSwipeAnimationSetting(setting);
      cardStackView.swipe();
    }
  };

  private OnItemClick onProfileClicked = new OnItemClick() {
    @Override
    public void onItemClick(Object data) {
      // A null payload marks a profile the user cannot open without VIP, so a promo shows;
      // otherwise the payload is the user id and the profile opens with source "meeting".
      if (data == null) {
        if (mVipTrialOffer != null) {
          Fotostrana.getStatManager().addEvent("show_promo_vip_trial_have_card", "MobileVip");
          mVipTrialView.setVisibility(View.VISIBLE);

        } else {
          Fotostrana.getStatManager().addEvent("show_promo_vip", "MobileVip");
          mVipView.initWithType((VipView.VIP_DIALOG_TYPE.TYPE_PROFILE));
          mVipView.setVisibility(View.VISIBLE);

        }
      } else {
        String userId = (String) data;
        startActivity(ProfileActivity.newIntent(getContext(), userId, "meeting"));
      }
    }
  };
  //endregion

  //region Initializers
  private void initStartViews() {
    // Seeds the daily card countdown. A stored timestamp whose day-of-month equals today's
    // restores the saved count, a different day starts at 0, and no stored timestamp at all starts
    // at 50, the first-day goal. The current time is then saved for the next check.
    if (SharedPrefs.getInstance().get("key_popup_daily") != null) {
      String time = SharedPrefs.getInstance().get("key_popup_daily");

      // The stored value is a millisecond timestamp written as a string at the end of this method.
      Date saveDate = new Date(Long.valueOf(time));
      Date todayDate = new Date();

      // Date.getDate returns only the day of the month, so the month and year are not part of this
      // comparison.
      if (saveDate.getDate() == todayDate.getDate()) {
        popupCounter = Integer.valueOf(SharedPrefs.getInstance().getInt("key_popup_views_count"));
      } else {
        popupCounter = 0;
      }
    } else {
      popupCounter = 50;
    }

    SharedPrefs.getInstance().set("key_popup_daily", String.valueOf(new Date().getTime()));
  }

  private void initGifts(MeetingUser meetingUser) {
    // Gift offers are added only to users who can be chatted with, and only once getGifts has
    // filled the list; a failed gift load leaves the field null and cards get no gift.
    if (mGiftOffers == null) return;
    if (meetingUser.isIs_available_to_chat()) {
      int min = 0;
      int max = mGiftOffers.size() - 1;

      Random r = new Random();
      // nextInt(max - min + 1) with min 0 equals nextInt(size), picking any offer with equal
      // chance; the offer list must not be empty, since nextInt(0) throws.
      int i1 = r.nextInt(max - min + 1) + min;
      GiftOffer giftOffer = mGiftOffers.get(i1);
      if (meetingUser.getPhotos() != null) {
        Photo photo = new Photo();
        photo.setGift(true);
        photo.setGiftOffer(giftOffer);
        photo.setGiftCost(giftOffer.getPrice());
        photo.setUrl_360x640(giftOffer.getGift().getImg_x600());

        // The gift slide goes third when the user has three or more photos, else last. With 5
        // photos it lands at index 2; with 1 photo, at index 1.
        meetingUser.getPhotos().add(meetingUser.getPhotos().size() >= 3 ? 2 : meetingUser.getPhotos().size(), photo);
      }
    }
  }

  private void initVipView() {
    mVipView.setVipViewListener(new VipView.VipViewListener() {
      @Override
      public void onCloseClicked() {
        mVipView.setVisibility(View.GONE);
      }

      @Override
      public void onBuyClicked(boolean isSubscription) {
        HashMap<String, String> params = new HashMap<>();
        for (NameValue nv : mVipPurchaseOffer.getBilling_params()) {
          // One-off purchases drop any parameter whose key contains "vipMobileSubscriptionCheck",
          // so only the subscription button sends it.
          if (!isSubscription && nv.getKey().contains("vipMobileSubscriptionCheck")) continue;
          params.put(nv.getKey(), nv.getValue());
        }
        params.put("paymentOptions[transactionConfirm]", "1");

        getActivity().startActivityForResult(BuyActivity.newIntent(getActivity(), params), REQUEST_CODE_BUY_VIP);
      }
    });

    mVipTrialView.setVipInterface(new VipTrialView.VipTrialInterface() {
      @Override
      public void onCloseClicked() {
        mVipTrialView.setVisibility(View.GONE);
      }

      @Override
      public void onBuyClicked() {
        activateTrial();
      }
    });
  }
  //endregion

  //region API requests
  private void getUserData() {
    // Loads the current user and the meta that goes with it; success and both error paths dismiss
    // the loader started in onViewCreated.
    Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken"))
        .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
          @Override
          public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiResponse) {
            // The user is the first resource of the reply; its gender is also saved to preferences
            // for other screens.
            mCommonUser = (CommonUser) jsonApiResponse.getData().get(0);

            SharedPrefs.getInstance().set("key_gender", mCommonUser.getGender());
            // Only counters and moderation status are copied into the existing meta, so the filter
            // and other fields set by getUsers stay in place.
            MeetingMeta meetingMeta_l = new Gson().fromJson(jsonApiResponse.getMeta().toString(), MeetingMeta.class);

            mMeetingMeta.setCounters(meetingMeta_l.getCounters());
            mMeetingMeta.setPhoto_moderation_status(meetingMeta_l.getPhoto_moderation_status());

            // The badge shows new events plus new mutual likes, such as 2 + 1 = "3", and hides
            // when both are zero.
            if (mMeetingMeta.getCounters().getEvent().getNewEvents() > 0 || mMeetingMeta.getCounters().getMutual().getNewMutual() > 0) {
              mLlCounter.setVisibility(View.VISIBLE);

              mTvCounter.setText(String.valueOf(mMeetingMeta.getCounters().getEvent().getNewEvents()
                  + mMeetingMeta.getCounters().getMutual().getNewMutual()));
            } else {
              mLlCounter.setVisibility(View.GONE);
            }

            // A VIP purchase offer is parsed from meta only for non-VIP users, and it also fills
            // the VIP promo view with avatar and gender.
            if (!mCommonUser.isHas_vip()) {
              JSONApiConverter jsonApiConverter = new JSONApiConverter(VipPurchaseOffer.class);
              JSONApiObject jso = jsonApiConverter.fromJson(jsonApiResponse.getMeta().optJSONObject("vip_purchase_offer").toString());
              mVipPurchaseOffer = (VipPurchaseOffer) jso.getData().get(0);

              mVipView.initWithType(VipView.VIP_DIALOG_TYPE.TYPE_MESSAGE);
              mVipView.setUserData(mCommonUser.getAvatar_url_x128(), mCommonUser.getGender(), mVipPurchaseOffer);
            }

            // The trial offer is reset on every load, so a trial that is no longer offered
            // disappears.
            if (jsonApiResponse.getMeta().optJSONObject("vip_trial") != null) {
              mVipTrialOffer = new Gson().fromJson(jsonApiResponse.getMeta().optJSONObject("vip_trial").toString(), VipTrialOffer.class);
            } else {
              mVipTrialOffer = null;
            }
            // The trial view needs the VIP price, so a trial offer without a purchase offer is
            // dropped and the plain VIP promo is used instead.
            if (mVipTrialOffer != null) {
              if (mVipPurchaseOffer != null) {
                mVipTrialView.setData(mCommonUser.getAvatar_url_x600(), mVipTrialOffer.getExpires(), mVipPurchaseOffer.getPrice(), mCommonUser.getGender(), false);
              } else {
                mVipTrialOffer = null;
              }
            }

            dismissLoader();
          }

          @Override
          public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
            dismissLoader();
          }

          @Override
          public void onServerError(BaseError error, Response<ResponseBody> response) {
            dismissLoader();
          }
        });
  }

  /**
   * Loads a page of users. A null excludeUserIds is a full reload that clears the stack first; a
   * non-null value appends the next page after the cards already shown.
   */
  private void getUsers(String excludeUserIds) {
    if (excludeUserIds != null) {
      Log.d(TAG, excludeUserIds);
    }
    else{
      Log.d(TAG, "no exclude ids");
    }
    Fotostrana.getClient().getMeetingUsers(
        SharedPrefs.getInstance().get("accessToken"), excludeUserIds, mIncludeId
    )
        .enqueue(new JSONApiCallback<ResponseBody>(MeetingUser.class, Photo.class) {
          @Override
          public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiResponse) {
            // The include id has been used by this request, so later loads stop asking for it.
            mIncludeId = null;
            // Unlike getUserData, which merges, this replaces the whole meta, including the filter
            // that onFilterClicked reads.
            mMeetingMeta = new Gson().fromJson(jsonApiResponse.getMeta().toString(), MeetingMeta.class);

            if (mMeetingMeta.getCounters().getEvent().getNewEvents() > 0 || mMeetingMeta.getCounters().getMutual().getNewMutual() > 0) {
              mLlCounter.setVisibility(View.VISIBLE);

              mTvCounter.setText(String.valueOf(mMeetingMeta.getCounters().getEvent().getNewEvents()
                  + mMeetingMeta.getCounters().getMutual().getNewMutual()));
            } else {
              mLlCounter.setVisibility(View.GONE);
            }

            // Clears and reattaches only on a full reload; a paged load keeps the current cards.
            if (excludeUserIds == null) {
              meetingUserList.clear();
              initAdapter();
            }
            // Index where the new cards begin, used below to notify only the appended range.
            int startFromNumber = meetingUserList.size();

            for (Resource r : jsonApiResponse.getData()) {
              MeetingUser meetingUser = (MeetingUser) r;
              initGifts(meetingUser);

              // Each non-empty "about", auto "about" and goals entry becomes an extra slide whose
              // background is the user's last photo, skipping back one when that last item is the
              // gift slide. With photos [A, B] and a gift at index 2, the about slide takes B's
              // URL; the auto slide then copies its URL from the about slide, again B. Users
              // reaching these steps must have at least one photo.
              if (!TextUtils.isEmpty(meetingUser.getAbout())) {
                Photo photo = new Photo();
                photo.setUrl_360x640(meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).isGift() ? meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 2).getUrl_360x640()
                    : meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).getUrl_360x640());
                photo.setAboutInfo(meetingUser.getAbout());
                meetingUser.getPhotos().add(photo);
              }

              if (!TextUtils.isEmpty(meetingUser.getAbout_auto())) {
                Photo photo = new Photo();
                photo.setUrl_360x640(meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).isGift() ? meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 2).getUrl_360x640()
                    : meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).getUrl_360x640());
                photo.setAboutInfo(meetingUser.getAbout_auto());
                meetingUser.getPhotos().add(photo);
              }

              if (meetingUser.getGoals() != null && meetingUser.getGoals().size() > 0) {
                Photo photo = new Photo();
                photo.setUrl_360x640(meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).isGift() ? meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 2).getUrl_360x640()
                    : meetingUser.getPhotos().get(meetingUser.getPhotos().size() - 1).getUrl_360x640());
                photo.setAboutInfo(String.format("Цели: %s", TextUtils.join(", ", meetingUser.getGoals())));
                meetingUser.getPhotos().add(photo);
              }

              meetingUserList.add(meetingUser);
            }

            // A short page means no more users, so a "single" end card is appended, unless the
            // last entry already is one, which avoids two end cards after repeated short replies.
            if (jsonApiResponse.getData().size() < USERS_IN_REQUEST
                && (meetingUserList.size() == 0 || !meetingUserList.get(meetingUserList.size() - 1).isSingle())) {
              MeetingUser meetingUser = new MeetingUser();
              meetingUser.setSingle(true);
              meetingUserList.add(meetingUser);
            }

            // A full-size appended page notifies only from the first new position; full reloads
            // and short pages refresh the whole adapter.
            if (jsonApiResponse.getData().size() == USERS_IN_REQUEST && excludeUserIds != null)
              meetingsFeedAdapter.notifyItemRangeChanged(startFromNumber, meetingUserList.size());
            else
              meetingsFeedAdapter.notifyDataSetChanged();

            // With one entry or none, such as only the end card, swiping is disabled.
            manager.setCanScrollHorizontal(meetingUserList.size() <= 1 ? false : true);

            // The greeting card appears after users load on the first run; its button starts the
            // tutorial wobble.
            if (SharedPrefs.getInstance().isFirstRun()) {
              cvGreetings.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
            Log.d("", "");
          }

          @Override
          public void onServerError(BaseError error, Response<ResponseBody> response) {
            // skip limit reached: append the card with the skip limit offer
            if (error.getCode() == 15) {
              // The skip-limit card is appended after the cards already loaded, carrying the
              // seconds until the limit resets and the offer's price, or 0 when no offer was
              // parsed. A JSON parse error only prints a stack trace and adds no card.
              try {
                JSONObject meta = new JSONObject(error.getMeta());

                MeetingUser meetingUser = new MeetingUser();
                JSONApiConverter jsonApiConverter = new JSONApiConverter(MeetingSkipLimitOffer.class);
                JSONApiObject jsonApiObject = jsonApiConverter.fromJson(meta.optJSONObject("skip_limit_offer").toString());
                mMeetingSkipLimitOffer = (MeetingSkipLimitOffer) jsonApiObject.getData(0);
                meetingUser.setLast(true);
                meetingUser.setLastTime(Long.valueOf(meta.optString("seconds_until_end")));
                meetingUser.setPrice(mMeetingSkipLimitOffer != null ? mMeetingSkipLimitOffer.getPrice() : 0);
                meetingUserList.add(meetingUserList.size(), meetingUser);
                meetingsFeedAdapter.notifyItemChanged(meetingUserList.size());
                // If the skip-limit card is the only entry, swiping is disabled so it stays on
                // screen.
                if (meetingUserList.size() == 1) {
                  manager.setCanScrollHorizontal(false);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        });
  }

  private void getGifts() {
    // Gift offers are stored before the first users load, and every outcome of this call starts
    // that load.
    Fotostrana.getClient().getGifts(5).enqueue(new JSONApiCallback<ResponseBody>(GiftOffer.class, CommonGift.class) {
      @Override
      public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiResponse) {
        // A new list replaces any earlier offers each time this succeeds.
        mGiftOffers = new ArrayList<>();

        for (int i = 0; i < jsonApiResponse.getData().size(); i++) {
          GiftOffer giftOffer = (GiftOffer) jsonApiResponse.getData().get(i);
          mGiftOffers.add(giftOffer);
        }
        getUsers(null);
      }

      @Override
      public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
        // Errors leave mGiftOffers as it was, so initGifts skips gifts when it is still null.
        getUsers(null);
      }

      @Override
      public void onServerError(BaseError error, Response<ResponseBody> response) {
        getUsers(null);
      }
    });
  }

  /**
   * Sends one like or dislike for the given user id and acts on the reply: a match screen, the
   * photo uploader or popup, and paging.
   */
  private void postEvent(boolean isLike, String id) {
    if (isLike)
      Fotostrana.getStatManager().addEvent("mblm_yes_click", "MobileMeeting");
    else
      Fotostrana.getStatManager().addEvent("mblm_no_click", "MobileMeeting");
    HashMap<String, String> eventParamMap = new HashMap<>();
    eventParamMap.put("id", id);
    eventParamMap.put("type", isLike ? "like" : "dislike");

    Fotostrana.getClient().postEvent(Fotostrana.userAgent, SharedPrefs.getInstance().get("accessToken"), eventParamMap)
        .enqueue(new JSONApiCallback<ResponseBody>(MeetingUser.class, Photo.class) {
          @Override
          public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiResponse) {
            MeetingUser meetingUser = (MeetingUser) jsonApiResponse.getData().get(0);
            // A relation of "mutual" or "mutual_test" opens the match screen with both users.
            if (meetingUser.getRelation().equals("mutual") || meetingUser.getRelation().equals("mutual_test"))
              startActivity(MatchActivity.newIntent(getContext(), mCommonUser, meetingUser));

            // Moderation status is present only in some replies; when it is, it updates the shared
            // meta, which also controls the counter popup in onCardDisappeared.
            if (jsonApiResponse.getMeta().has("photo_moderation_status")) {
              int status = jsonApiResponse.getMeta().optInt("photo_moderation_status");
              mMeetingMeta.setPhoto_moderation_status(status);

              // After 18 or more swipes, a like from a user whose photo status is not 0 opens the
              // uploader with the liked user's first photo and name, and the counter starts again
              // from 0.
              if (photoUploaderCounter >= 18 && isLike && status != 0) {
                photoUploaderCounter = 0;
                getActivity().startActivityForResult(PhotoActivity.newIntent(getActivity(),
                    ((MeetingUser) jsonApiResponse.getData().get(0)).getPhotos().get(0).getUrl_360x640(),
                    ((MeetingUser) jsonApiResponse.getData().get(0)).getName(),
                    false), REQUEST_CODE_PHOTO_UPLOADER);
              }

              // Failed moderation shows the upload popup; any other status hides the toolbar
              // uploader and brings back the likes button.
              if (status == MODERATION_FAIL_REASON_1 || status == MODERATION_FAIL_REASON_2) {
                showPhotoPopup();
              } else {
                mLlToolbarPhotoUploader.setVisibility(View.GONE);
                mRlLikes.setVisibility(View.VISIBLE);
              }
            }

            // Prefetch fires when the top card is exactly four from the adapter's end and the list
            // does not yet end in a skip-limit or "single" card. With 8 items, top position 4
            // triggers a load excluding the last four ids. The top position is read when the reply
            // arrives, not when the swipe happened.
            if (manager.getTopPosition() == meetingsFeedAdapter.getItemCount() - MAX_LEFT_COUNT
                && !meetingUserList.get(meetingUserList.size() - 1).isLast()
                && !meetingUserList.get(meetingUserList.size() - 1).isSingle()) {
              getUsers(getExcludeIds());
            }
          }

          @Override
          public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
            Log.d("", "");
          }

          @Override
          public void onServerError(BaseError error, Response<ResponseBody> response) {
            Log.d("", "");
          }
        });
  }

  /**
   * Activates the trial; on success the current top user is kept first, and both the feed and user
   * data reload so VIP state takes effect.
   */
  private void activateTrial() {
    showLoader();
    Fotostrana.getClient().activateTrial(mVipTrialOffer.getSourceId()).enqueue(new JSONApiCallback<ResponseBody>() {
      @Override
      public void onSuccess(Call<ResponseBody> call, JSONApiObject jsonApiResponse) {

        mVipTrialView.showResultState();
        // Must run before getUsers(null), since that request sends mIncludeId and its success
        // clears it.
        mIncludeId = meetingUserList.get(manager.getTopPosition()).getId();
        getUsers(null);
        getUserData();

        dismissLoader();
      }

      @Override
      public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
        Log.d("", "");
      }

      @Override
      public void onServerError(BaseError error, Response<ResponseBody> response) {
        Log.d("", "");
      }
    });
  }
  //endregion

  private void prepareAndShowDislikeTutorial() {
    // Runs after the swipe, so the disliked card is at topPosition - 1; the title depends on
    // whether the current user's gender is 1.
    mLlTutorialDislike.setVisibility(View.VISIBLE);
    mTvTutorialTitle.setText(userManager.getMe().gender == 1 ? R.string.title_tutorial_dislike : R.string.title_tutorial_dislike_w);
    mTvTutorialDescription.setText(String.format(getString(R.string.title_tutorial_dislike_title), meetingUserList.get(manager.getTopPosition() - 1).getName()));
    btnAccept.setText(R.string.title_tutorial_dislike_description);

    // Records that the dislike tutorial has been shown, before the user picks accept or cancel.
    SharedPrefs.getInstance().setDislike();
  }

  /**
   * Fades the popup out over 300 ms, then fades in the toolbar uploader in its place and hides the
   * likes button, so the upload action stays reachable in the toolbar.
   */
  private void hidePhotoPopup() {
    mLlPhotoPopup.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mLlPhotoPopup.setVisibility(View.GONE);

        // Alpha is set to 0 first so the uploader fades in instead of appearing at full opacity.
        mLlToolbarPhotoUploader.setAlpha(0f);
        mLlToolbarPhotoUploader.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            mLlToolbarPhotoUploader.setVisibility(View.VISIBLE);
            mRlLikes.setVisibility(View.GONE);

            // Listeners are cleared because a ViewPropertyAnimator keeps them for the view's later
            // animations, which would otherwise rerun this hand-off.
            mLlPhotoPopup.setVisibility(View.GONE);
            mLlPhotoPopup.setLayoutAnimationListener(null);
            mLlPhotoPopup.animate().setListener(null);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
          }
        });
      }
    });
  }

  @SuppressLint("CheckResult")
  private void showPhotoPopup() {
    // Shows only when the remote flag is on and neither the popup nor the toolbar uploader is
    // already visible, so repeated moderation failures do not stack popups.
    if (!SharedPrefs.getInstance().getBoolean("key_meeting_photo_popup_enabled") || mLlPhotoPopup.getVisibility() == View.VISIBLE || mLlToolbarPhotoUploader.getVisibility() == View.VISIBLE)
      return;

    // The text asks for likes from women when the current user's gender is 1, and from men
    // otherwise.
    mTvPhotoPopupTitle.setText(
        String.format("Загрузите своё фото, чтобы получать симпатии от %s", userManager.getMe().gender == 1 ? "женщин" : "мужчин"));

    mIvClosePhotoPopup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hidePhotoPopup();
      }
    });

    // Same permission gate as the toolbar uploader: the camera/gallery choice opens only when
    // storage and camera are all granted.
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    RxView.clicks(mBtnUploadPhoto)
        .compose(rxPermissions.ensure(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            CAMERA
        ))
        .subscribe(
            granted -> {
              if (granted) {
                Fotostrana.getStatManager().sendUxCamEvent("встречи_запрос_разрешений_галерея_камера_получен_доступ");

                showCameraGalleryPicker();
              } else {
                Fotostrana.getStatManager().sendUxCamEvent("встречи_запрос_разрешений_галерея_камера_получен_отказ");
              }
            },
            error -> Timber.d(error));

    // Starts from alpha 0 so the popup fades in over 300 ms.
    mLlPhotoPopup.setAlpha(0f);
    mLlPhotoPopup.setVisibility(View.VISIBLE);
    mLlPhotoPopup.animate().alpha(1f).setDuration(300).start();

  }

  /**
   * Offers two sources for a profile photo; both results come back through onActivityResult, which
   * uploads the chosen file.
   */
  private void showCameraGalleryPicker() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    CharSequence items[] = new CharSequence[]{"Открыть камеру", "Выбрать из галереи"};
    alertDialog.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0: {
            // Camera capture goes through EasyImage, whose result onActivityResult hands to the
            // DefaultCallback that calls uploadPhoto.
            EasyImage.openCamera(getActivity(), 7459);
            break;
          }
          case 1:
            // The gallery picker allows one photo with its own camera button off; its result is
            // read under request code 233 in onActivityResult.
            FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.LibAppTheme)
                .enableCameraSupport(false)
                .pickPhoto(getActivity());
            break;
          default:
            break;
        }
      }
    });
    AlertDialog alert = alertDialog.create();
    alert.show();
  }

  /**
   * Placement 33 is checked every fifth card. An OPENED status at that point is reset to VIRGIN,
   * reported as unexpected together with the new status, and then loaded again; a FAILED placement
   * is simply loaded again.
   */
  private void loadAdIfFailed() {
    FsAdPlace.PlaceStatus status = adManager.getAd().getPlaceStatus(33);
    if (status == FsAdPlace.PlaceStatus.OPENED) {
      FsAdPlace place = adManager.getAd().getPlace(33);
      place.setStatus(FsAdPlace.PlaceStatus.VIRGIN, null, true);

      HashMap<String, String> eventData = new HashMap<>();
      eventData.put("Place Status", String.valueOf(place.getStatus()));
      adManager.trackPlaceEvent("Place Unexpected Status", 33, place, null, eventData);

      loadAd();
    } else if (status == FsAdPlace.PlaceStatus.FAILED) {
      loadAd();
    }
  }

  /**
   * Loads placement 33 with a fixed provider name and "none" as the last argument.
   */
  private void loadAd() {
    adManager.getAd().load(33, "meeting-feed-provider", "none");
  }

  /**
   * Records the intent to show an ad every tenth card; a failed placement is reloaded instead of
   * shown, so that turn shows no ad.
   */
  private void presentAd() {
    adManager.trackIntent(33);

    if (adManager.getAd().getPlaceStatus(33) == FsAdPlace.PlaceStatus.FAILED) {
      loadAd();
    } else {
      adManager.getAd().present(33, (MainActivity) getActivity());
    }
  }

  @Override
  public void adPlaceStatusDidChange(FsAdPlace place, FsAdPlace.PlaceStatus status) {
    // Only placement 33 concerns this feed; other placements are ignored.
    if (place.getId() != 33) return;
    switch (status) {
      // Once a shown ad is closed, the next one is preloaded for the following tenth card.
      case CLOSED:
        loadAd();
        break;
      default:
        break;
    }
  }
}
