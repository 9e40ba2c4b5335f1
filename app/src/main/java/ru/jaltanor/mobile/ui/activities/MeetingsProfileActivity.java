/*
 * Shows one meeting candidate as a full-screen profile: a photo carousel, name, age, city, goals
 * and an about text, with like, dislike, message and full-profile actions. onCreate reads the
 * MeetingUser and the starting photo index from the intent and loads that photo with Glide. It
 * then either takes a gift offer from a gift photo already in the list, or fetches offers and
 * inserts a synthetic gift photo into the carousel. Taps on the transparent overlay move mSelected
 * left or right and reload the image, while onResume reloads the signed-in user to decide VIP
 * gating and how the about text is shown. Like and dislike finish with RESULT_OK and a boolean
 * extra, and purchases go through BuyActivity and return through onActivityResult.
 */
package ru.jaltanor.mobile.ui.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import glimpse.glide.GlimpseTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.JSONApiCallback;
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter;
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject;
import ru.jaltanor.mobile.api.response.BaseError;
import ru.jaltanor.mobile.api.response.pojo.CommonGift;
import ru.jaltanor.mobile.api.response.pojo.CommonUser;
import ru.jaltanor.mobile.api.response.pojo.GiftOffer;
import ru.jaltanor.mobile.api.response.pojo.MeetingUser;
import ru.jaltanor.mobile.api.response.pojo.NameValue;
import ru.jaltanor.mobile.api.response.pojo.Photo;
import ru.jaltanor.mobile.api.response.pojo.VipPurchaseOffer;
import ru.jaltanor.mobile.ui.widgets.PhotoIndicatorView;
import ru.jaltanor.mobile.ui.components.VipView;
import ru.jaltanor.mobile.utils.SharedPrefs;

/**
 * Has to be started with an intent from one of the newIntent factories, because onCreate reads the
 * user and the photo index from those extras.
 */
public class MeetingsProfileActivity extends AppCompatActivity {

    /**
     * Request codes for BuyActivity, which onActivityResult uses to tell VIP purchases from gift
     * purchases.
     */
    private static final int REQUEST_CODE_BUY_VIP = 300;
    private static final int REQUEST_CODE_BUY_GIFT = 303;
    /**
     * Result codes for the caller: RESULT_NEEDS_UPDATE after a VIP purchase refresh, and
     * RESULT_OPEN_PROFILE with the user id and source when the caller should open the full
     * profile. RESULT_NEEDS_UPDATE is also passed as the request code when ProfileActivity is
     * launched.
     */
    public static final int RESULT_NEEDS_UPDATE = 301;
    public static final int RESULT_OPEN_PROFILE = 302;

    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.tvShowMore)
    TextView mTvShowMore;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.llOnline)
    LinearLayout mLlOnline;
    @BindView(R.id.tvGoals)
    TextView mTvGoals;
    @BindView(R.id.llGoals)
    LinearLayout mLlGoals;
    @BindView(R.id.tvAbout)
    TextView mTvAbout;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.rlButtons)
    RelativeLayout mRlButtons;
    @BindView(R.id.vipView)
    VipView mVipView;
    @BindView(R.id.mPhotoIndicator)
    PhotoIndicatorView mMPhotoIndicator;
    @BindView(R.id.llTransparent)
    LinearLayout mLlTransparent;
    @BindView(R.id.tvCost)
    TextView mTvCost;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvStrike)
    TextView mTvStrike;
    @BindView(R.id.llBuy)
    LinearLayout mLlBuy;
    @BindView(R.id.ibLike)
    ImageButton mIbLike;
    @BindView(R.id.ibDislike)
    ImageButton mIbDislike;
    @BindView(R.id.llSendMessage)
    LinearLayout mLlSendMessage;

    /**
     * The profile on screen. getGifts changes its photo list in place, and getUserProfile replaces
     * it with the fetched user.
     */
    private MeetingUser mUser;
    /**
     * Set only when the signed-in user has no VIP. While it is null, the VIP dialog's buy button
     * re-requests user data instead of buying.
     */
    private VipPurchaseOffer mVipPurchaseOffer;
    /**
     * Gift offered in the buy strip. It comes from the first gift photo in the list, or is picked
     * at random in getGifts.
     */
    private GiftOffer mGiftOffer;

    /**
     * Index into mUser.getPhotos() of the photo on screen. The tap handler keeps it within
     * 0..size-1, and it shifts when a gift photo is inserted before it.
     */
    private int mSelected;
    /**
     * Position of the card that opened this screen, sent back in the broadcast on each photo tap.
     */
    private int mCardPos = 0;
    /**
     * Signed-in user, reloaded on every onResume. It is null until the first response, and the VIP
     * gates treat null as no VIP.
     */
    private CommonUser mCommonUser;
    /**
     * onCreate overwrites this default with the intent extra, so it is null for the card overload
     * and non-null only for the source overload.
     */
    private String mSource = "meeting";

    /**
     * Card launch: no source extra is set, so the like/dislike row stays visible and mSource ends
     * up null.
     */
    public static Intent newIntent(Context context, MeetingUser user, int selected, int cardPos) {
        Intent intent = new Intent(context, MeetingsProfileActivity.class);
        intent.putExtra("extra_selected", selected);
        intent.putExtra("extra_card_pos", cardPos);
        intent.putExtra("extra_meeting_user", user);
        return intent;
    }

    /**
     * Launch from other screens: the non-null source hides the like/dislike row, and the photo
     * index falls back to 0.
     */
    public static Intent newIntent(Context context, MeetingUser user, String source) {
        Intent intent = new Intent(context, MeetingsProfileActivity.class);
        intent.putExtra("extra_meeting_user", user);
        intent.putExtra("extra_source", source);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_profile);
        ButterKnife.bind(this);
        Fotostrana.getStatManager().addEvent("mblm_profile_show", "MobileMeeting");
        Fotostrana.getStatManager().addEvent("mblm_dau", "MobileMeeting");
        mVipView.setVipViewListener(mVipViewListener);
        mVipView.initWithType(VipView.VIP_DIALOG_TYPE.TYPE_ABOUT);
        mUser = (MeetingUser) getIntent().getSerializableExtra("extra_meeting_user");
        mSelected = getIntent().getIntExtra("extra_selected", 0);
        mCardPos = getIntent().getIntExtra("extra_card_pos", 0);
        mSource = getIntent().getStringExtra("extra_source");
        // INVISIBLE, unlike GONE, keeps the message button's space in the layout when chat is
        // unavailable.
        if (mUser != null && mUser.isIs_available_to_chat()) {
            mLlSendMessage.setVisibility(View.VISIBLE);
        } else {
            mLlSendMessage.setVisibility(View.INVISIBLE);
        }
        if (mSource != null) {
            mRlButtons.setVisibility(View.GONE);
        }
        // The age is appended only when it is positive, so name "Anna" with age 25 gives "Anna,
        // 25". Both branches parse the name as HTML.
        if (mUser.getAge() > 0) {
            mTvName.setText(String.format("%s, %d", Html.fromHtml(mUser.getName()), mUser.getAge()));
        } else {
            mTvName.setText(Html.fromHtml(mUser.getName()));
        }
        mLlOnline.setVisibility(mUser.isIs_online() ? View.VISIBLE : View.GONE);
        mTvCity.setText(mUser.getCity_name());
        // The goals row is hidden for a null or empty list. Otherwise the goals are joined with ",
        // ", so [a, b] becomes "a, b".
        if (mUser.getGoals() == null || mUser.getGoals().size() == 0) {
            mLlGoals.setVisibility(View.GONE);
        } else {
            mTvGoals.setText(TextUtils.join(", ", mUser.getGoals()));
            mLlGoals.setVisibility(View.VISIBLE);
        }
        if (mUser.isIs_online()) {
            mLlOnline.setVisibility(View.VISIBLE);
        } else {
            mLlOnline.setVisibility(View.GONE);
        }
        // Finds the first gift photo already in the list. Its offer becomes mGiftOffer, so no gift
        // request is made further down.
        for (int i = 0; i < mUser.getPhotos().size(); i++) {
            if (mUser.getPhotos().get(i).isGift()) {
                mGiftOffer = mUser.getPhotos().get(i).getGiftOffer();
                break;
            }
        }
        // On Lollipop and later the shared-element enter transition is postponed, and the Glide
        // listener releases it once the image loads or fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When the starting photo is a gift, the gift title and buy strip are shown at once.
            if (mUser.getPhotos().get(mSelected).isGift()) {
                mTvTitle.setVisibility(View.VISIBLE);
                mLlBuy.setVisibility(View.VISIBLE);
            }
            // Shared-element transitions pair views by name, and this one uses the photo URL.
            mImage.setTransitionName(mUser.getPhotos().get(mSelected).getUrl_360x640());
            if (mUser.getPhotos().get(mSelected).isGift()) {
                // Gift images are fitted inside the view (centerInside), while ordinary photos
                // below are cropped to fill it (centerCrop).
                RequestOptions options = new RequestOptions()
                    .centerInside()
                    .transform(new GlimpseTransformation());
                Glide.with(this).load(mUser.getPhotos().get(mSelected).getUrl_360x640())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        @TargetApi(21)
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The transition is released on failure as well; otherwise the
                            // postponed transition would not start when the image cannot load.
                            startPostponedEnterTransition();
                            // Returning false lets Glide go on with its normal handling, including
                            // setting the error drawable if one is configured.
                            return false;
                        }

                        @Override
                        @TargetApi(21)
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            startPostponedEnterTransition();
                            mImage.setImageDrawable(mImage.getDrawable());
                            return false;
                        }
                    }).into(mImage);
            } else {
                RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlimpseTransformation());
                Glide.with(this).load(mUser.getPhotos().get(mSelected).getUrl_360x640())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        @TargetApi(21)
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            startPostponedEnterTransition();
                            return false;
                        }

                        @Override
                        @TargetApi(21)
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            startPostponedEnterTransition();
                            mImage.setImageDrawable(mImage.getDrawable());
                            return false;
                        }
                    }).into(mImage);
            }
            initUi();
            postponeEnterTransition();
        } else {
            // Before Lollipop the photo loads without transformation or listener, and no
            // transition is postponed.
            Glide.with(this).load(mUser.getPhotos().get(mSelected).getUrl_360x640()).into(mImage);
            initUi();
        }
        // Gifts are offered only when the user is available for chat. An offer found among the
        // photos is shown straight away; otherwise one is fetched.
        if (mUser.isIs_available_to_chat()) {
            if (mGiftOffer == null) {
                getGifts();
            } else {
                initGift();
            }
        }
    }

    /**
     * Fills the buy strip from mGiftOffer. The price is formatted with one decimal in the default
     * locale, so 12 shows as 12.0. The title wording depends on the stored gender, and a null
     * gender is treated like "m".
     */
    private void initGift() {
        mTvCost.setText(String.format("за %.01f ФМ", mGiftOffer.getPrice()));
        String gender = SharedPrefs.getInstance().get("key_gender");
        if (gender == null || gender.equalsIgnoreCase("m")) {
            mTvTitle.setText("Порадуйте её подарком");
        } else {
            mTvTitle.setText("Порадуйте его подарком");
        }
    }

    @OnClick(R.id.btnBack)
    void onBackClicked() {
        // Finishes without setting a result of its own, so the caller gets whatever like or
        // dislike set earlier, or the default cancel result.
        onBackPressed();
    }

    /**
     * Also triggered by the overlay's callOnClick. Uses mGiftOffer, which is set only for
     * chat-available users.
     */
    @OnClick(R.id.llBuy)
    void onBuyClicked() {
        HashMap<String, String> params = new HashMap<>();
        // Copies the offer's billing pairs first. The three fixed keys added after them override
        // any billing pair with the same key.
        for (NameValue item : mGiftOffer.getBilling_params()) {
            params.put(item.getKey(), item.getValue());
        }
        params.put("paymentOptions[transactionConfirm]", "1");
        params.put("paymentOptions[recipient_id]", mUser.getId());
        params.put("paymentOptions[from]", "gift_source_mobile_meeting_native");
        startActivityForResult(BuyActivity.newIntent(this, params), REQUEST_CODE_BUY_GIFT);
    }

    /**
     * Fades the content in over 300 ms and slides both buttons up after a 400 ms delay, with one
     * Animation instance shared by both buttons.
     */
    @Override
    public void onResume() {
        super.onResume();
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        mLlContent.setAnimation(animation);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        anim.setStartOffset(400);
        mIbDislike.startAnimation(anim);
        mIbLike.startAnimation(anim);
        // Runs on every return to the screen, so the VIP state and the about-text display are
        // refreshed each time.
        getCurrentUserData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUi() {
        // The indicator appears only with two or more photos. getGifts may show it later after it
        // inserts a gift photo.
        if (mUser.getPhotos().size() > 1) {
            mMPhotoIndicator.setCount(mUser.getPhotos().size());
            mMPhotoIndicator.setCurrent(mSelected);
            mMPhotoIndicator.setVisibility(View.VISIBLE);
        } else {
            mMPhotoIndicator.setVisibility(View.GONE);
        }
        // Turns taps on the transparent overlay into photo navigation or a gift purchase. X and Y
        // persist between ACTION_DOWN and ACTION_UP in the listener's fields.
        mLlTransparent.setOnTouchListener(new View.OnTouchListener() {
            private float X;
            private float Y;
            private float width;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Screen width is read on each event. A tap in the left half steps back and a tap
                // in the right half steps forward.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                width = metrics.widthPixels;
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        X = event.getX();
                        Log.d("X : ", "X : " + X);
                        Y = event.getY();
                        Log.d("Y : ", "Y : " + Y);
                        break;
                    case MotionEvent.ACTION_UP:
                        // On a gift photo, a touch that went down in the bottom band as tall as
                        // the buy strip counts as a buy tap. The test uses Y from ACTION_DOWN. For
                        // example, with an overlay of 1000 px and a strip of 150 px, a touch at y
                        // 900 buys and one at y 800 navigates.
                        if (mUser.getPhotos().get(mSelected).isGift() && Y > mLlTransparent.getHeight() - mLlBuy.getHeight()) {
                            mLlBuy.callOnClick();
                            break;
                        }
                        // Float coordinates are compared exactly, so any movement between down and
                        // up, even one pixel, ends handling. Only a touch that does not move
                        // changes the photo.
                        if (X != event.getX() || Y != event.getY()) {
                            break;
                        } else {
                            Fotostrana.getStatManager().addEvent("mblm_profile_photo_show", "MobileMeeting");
                            Fotostrana.getStatManager().addEvent("mblm_additional_photo_show", "MobileMeeting");
                        }
                        // With width 1080, a tap at x 300 on index 2 moves to index 1. Index 0
                        // stays 0 on a left tap and the last index stays put on a right tap, yet
                        // the image still reloads and the broadcast is still sent.
                        if (X < (width / 2)) {
                            if (mSelected > 0) {
                                mSelected--;
                            }
                        } else {
                            if (mSelected < mUser.getPhotos().size() - 1) {
                                mSelected++;
                            }
                        }
                        RequestOptions options = new RequestOptions();
                        if (mUser.getPhotos().get(mSelected).isGift()) {
                            options = options.centerInside();
                            mTvTitle.setVisibility(View.VISIBLE);
                            mLlBuy.setVisibility(View.VISIBLE);
                            // A gift photo shows its own cost, without the prefix that initGift
                            // puts in front of the price.
                            mTvCost.setText(String.format("%.01f ФМ", mUser.getPhotos().get(mSelected).getGiftCost()));
                        } else {
                            options = options.centerCrop();
                            mTvTitle.setVisibility(View.GONE);
                            mLlBuy.setVisibility(View.GONE);
                        }
                        options = options.transform(new GlimpseTransformation());
                        Glide.with(MeetingsProfileActivity.this).load(mUser.getPhotos().get(mSelected).getUrl_360x640())
                            .apply(options).into(mImage);
                        mMPhotoIndicator.setCurrent(mSelected);
                        // Sends an ACTION_SEND broadcast with the card position as a String and
                        // the tap X as a float on every tap that gets this far.
                        Intent intent = new Intent("ACTION_SEND");
                        intent.putExtra("extra_position", String.valueOf(mCardPos));
                        intent.putExtra("extra_x_coord", X);
                        sendBroadcast(intent);
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.ibLike)
    void onLikeClicked() {
        // Scales the heart to 1.1x. REVERSE mode with 3 repeats makes four 310 ms passes (about
        // 1.24 s) that end back at the starting scale.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mIbLike,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f), PropertyValuesHolder.ofFloat("scaleY", 1.1f));
        scaleAnimator.setDuration(310);
        scaleAnimator.setRepeatCount(3);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                // The heart is filled as soon as the pulse starts, while the result is sent only
                // when the animation ends.
                mIbLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_filled_heart));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("extra_like", true);
                    // Returns extra_like true to the caller, and onBackPressed then finishes the
                    // activity.
                    setResult(RESULT_OK, returnIntent);
                    onBackPressed();
                } catch (Throwable e) {
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleAnimator.start();
    }

    @OnClick(R.id.ibDislike)
    void onDislikeClicked() {
        // Dislike returns extra_like false at once, without any animation.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_like", false);
        setResult(RESULT_OK, returnIntent);
        onBackPressed();
    }

    /**
     * The message and full-profile actions pass the gate when the relation is "mutual" or
     * "mutual_test", or when the signed-in user has VIP. Otherwise the VIP dialog opens in the
     * matching mode. Until mCommonUser has loaded, the user counts as non-VIP.
     */
    @OnClick({R.id.tvShowMore, R.id.llSendMessage, R.id.btnShowUserProfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShowMore:
                Fotostrana.getStatManager().addEvent("mblm_profile_show_about_me_click", "MobileMeeting");
                // Replaces the truncated about text, or the hidden one, with the full text parsed
                // as HTML.
                mTvAbout.setText(Html.fromHtml(mUser.getAbout_auto()));
                mTvAbout.setVisibility(View.VISIBLE);
                mTvShowMore.setVisibility(View.GONE);
                break;
            case R.id.llSendMessage:
                Fotostrana.getStatManager().addEvent("mblm_profile_write_message_click", "MobileMeeting");
                if (TextUtils.isEmpty(mUser.getRelation()) || (!mUser.getRelation().equals("mutual") && !mUser.getRelation().equals("mutual_test"))) {
                    if (mCommonUser == null || !mCommonUser.isHas_vip()) {
                        mVipView.updateInfo(VipView.VIP_DIALOG_TYPE.TYPE_MESSAGE);
                        mVipView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // Chat opens with the decrypted id and mSource, which is null for card launches.
                startActivity(ChatActivity.newIntent(this, mUser.getDecrypted_id(), mSource));
                break;
            case R.id.btnShowUserProfile:
                Fotostrana.getStatManager().addEvent("mblm_profile_show_full_profile_click", "MobileMeeting");
                if (TextUtils.isEmpty(mUser.getRelation()) || (!mUser.getRelation().equals("mutual") && !mUser.getRelation().equals("mutual_test"))) {
                    if (mCommonUser == null || !mCommonUser.isHas_vip()) {
                        mVipView.updateInfo(VipView.VIP_DIALOG_TYPE.TYPE_PROFILE);
                        mVipView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // The stored native-profile setting decides the path. It either opens
                // ProfileActivity here, or fetches the user and hands the id back to the caller
                // through RESULT_OPEN_PROFILE.
                if (SharedPrefs.getInstance().isNativeProfile()) {
                    startActivityForResult(ProfileActivity.newIntent(this, mUser.getDecrypted_id(), "meeting_profile"), RESULT_NEEDS_UPDATE);
                } else {
                    getUserProfile(false);
                }
                break;
        }
    }

    /**
     * Loads the signed-in user with the stored access token. For non-VIP users it parses the
     * vip_purchase_offer object from the response meta into mVipPurchaseOffer and passes it to the
     * VIP dialog. It then decides how the candidate's about text is shown.
     */
    private void getCurrentUserData() {
        Fotostrana.getClient().getUserMeInfo(SharedPrefs.getInstance().get("accessToken"))
            .enqueue(new JSONApiCallback<ResponseBody>(CommonUser.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                    // The first data item is taken as the signed-in user.
                    mCommonUser = (CommonUser) object.getData().get(0);
                    if (!mCommonUser.isHas_vip()) {
                        JSONApiObject offerObj = new JSONApiConverter(VipPurchaseOffer.class)
                            .fromJson(object.getMeta().optJSONObject("vip_purchase_offer").toString());
                        mVipPurchaseOffer = (VipPurchaseOffer) offerObj.getData().get(0);
                        mVipView.setUserData(mCommonUser.getAvatar_url_x128(),
                            mCommonUser.getGender(), mVipPurchaseOffer);
                    }
                    if (!TextUtils.isEmpty(mUser.getAbout_auto())) {
                        // Text over 50 characters is always cut and followed by Show more: with 80
                        // characters, characters 0..49 plus "..." are shown. The cut applies to
                        // the raw string before HTML parsing.
                        if (mUser.getAbout_auto().length() > 50) {
                            mTvAbout.setText(Html.fromHtml(mUser.getAbout_auto().substring(0, 50) + "..."));
                            mTvShowMore.setVisibility(View.VISIBLE);
                            mTvAbout.setVisibility(View.VISIBLE);
                        } else if (mCommonUser.isHas_vip() || "mutual".equals(mUser.getRelation())) {
                            mTvAbout.setText(Html.fromHtml(mUser.getAbout_auto()));
                            mTvShowMore.setVisibility(View.GONE);
                            mTvAbout.setVisibility(View.VISIBLE);
                        } else {
                            mTvAbout.setVisibility(View.GONE);
                            mTvShowMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty or null about text shows a fixed placeholder with no Show more.
                        mTvAbout.setText("Информация отсутствует");
                        mTvAbout.setVisibility(View.VISIBLE);
                        mTvShowMore.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
                    Log.d("", "");
                }

                @Override
                public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                    Log.d("", "");
                }
            });
    }

    /**
     * Re-fetches the shown user with photos included and replaces mUser. With isNeedUpdateFeed it
     * only sets RESULT_NEEDS_UPDATE and stays open. Otherwise it returns the decrypted id and
     * source as RESULT_OPEN_PROFILE and finishes.
     */
    private void getUserProfile(boolean isNeedUpdateFeed) {
        Fotostrana.getClient().getUser(mUser.getId())
            .enqueue(new JSONApiCallback<ResponseBody>(MeetingUser.class, Photo.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                    mUser = (MeetingUser) object.getData().get(0);
                    // Clamps the index when the new list is shorter: index 4 with 3 photos becomes
                    // 2, and an empty list gives 0.
                    if (mSelected >= mUser.getPhotos().size()) {
                        mSelected = Math.max(0, mUser.getPhotos().size() - 1);
                        mMPhotoIndicator.setCount(mUser.getPhotos().size());
                        mMPhotoIndicator.setCurrent(mSelected);
                    }
                    if (isNeedUpdateFeed) {
                        setResult(RESULT_NEEDS_UPDATE);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra_user_id", mUser.getDecrypted_id());
                        intent.putExtra("extra_source", mSource);
                        setResult(RESULT_OPEN_PROFILE, intent);
                        finish();
                    }
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {
                    Log.d("", "");
                }

                @Override
                public void onServerError(BaseError baseError, Response<ResponseBody> response) {
                    Log.d("", "");
                }
            });
    }

    /**
     * The dialog's buy action needs a loaded offer. Without one it only re-requests user data, so
     * a later tap can go ahead once the offer arrives.
     */
    private VipView.VipViewListener mVipViewListener = new VipView.VipViewListener() {
        @Override
        public void onCloseClicked() {
            mVipView.setVisibility(View.GONE);
        }

        @Override
        public void onBuyClicked(boolean isChecked) {
            HashMap<String, String> params = new HashMap<>();
            if (mVipPurchaseOffer != null && mVipPurchaseOffer.getBilling_params() != null) {
                for (NameValue item : mVipPurchaseOffer.getBilling_params()) {
                    // When the checkbox is unchecked, drops each billing pair whose key contains
                    // vipMobileSubscriptionCheck and copies the rest unchanged.
                    if (item.getKey().contains("vipMobileSubscriptionCheck")
                        && !isChecked) {
                        continue;
                    }
                    params.put(item.getKey(), item.getValue());
                }
                params.put("paymentOptions[transactionConfirm]", "1");
                startActivityForResult(BuyActivity.newIntent(MeetingsProfileActivity.this, params), REQUEST_CODE_BUY_VIP);
            } else {
                getCurrentUserData();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 is the only one handled for either request, and all other codes are
        // ignored. A VIP purchase refreshes the user with the feed-update result and shows the
        // activated state.
        if (requestCode == REQUEST_CODE_BUY_VIP && resultCode == 200) {
            getUserProfile(true);
            mVipView.showActivated();
        }

        if (requestCode == REQUEST_CODE_BUY_GIFT && resultCode == 200) {
            // A gift purchase opens chat with the id from the returned extra_id.
            startActivity(ChatActivity.newIntent(this, data.getStringExtra("extra_id"), mSource));
        }
    }

    /**
     * Requests gift offers with the argument 5, picks one, and turns it into a synthetic gift
     * photo in the carousel. Request errors are ignored and leave the screen unchanged.
     */
    private void getGifts() {
        Fotostrana.getClient().getGifts(5)
            .enqueue(new JSONApiCallback<ResponseBody>(GiftOffer.class, CommonGift.class) {
                @Override
                public void onSuccess(Call<ResponseBody> call, JSONApiObject object) {
                    List<GiftOffer> gifts = new ArrayList<>();
                    for (int i = 0; i < object.getData().size(); i++) {
                        gifts.add((GiftOffer) object.getData().get(i));
                    }
                    // An empty response leaves mGiftOffer null and the photo list untouched.
                    if (gifts.size() == 0) {
                        return;
                    }
                    // Uniform random pick among the returned offers: 5 offers give an index from 0
                    // to 4.
                    int pos = new Random().nextInt(gifts.size());
                    mGiftOffer = gifts.get(pos);
                    // With three or more photos the gift goes in at index 2, and an index at or
                    // past 2 moves up one so the same photo stays selected. With 4 photos and
                    // mSelected 3, the gift lands at 2 and mSelected becomes 4.
                    if (mUser.getPhotos() != null && mUser.getPhotos().size() >= 3) {
                        Photo giftPhoto = new Photo();
                        giftPhoto.setGift(true);
                        giftPhoto.setGiftOffer(mGiftOffer);
                        giftPhoto.setGiftCost(mGiftOffer.getPrice());
                        giftPhoto.setUrl_360x640(mGiftOffer.getGift().getImg_x600());
                        mUser.getPhotos().add(2, giftPhoto);
                        if (mSelected >= 2) {
                            mSelected++;
                        }
                    } else if (mUser.getPhotos() != null) {
                        Photo giftPhoto = new Photo();
                        giftPhoto.setGift(true);
                        giftPhoto.setGiftOffer(mGiftOffer);
                        giftPhoto.setGiftCost(mGiftOffer.getPrice());
                        giftPhoto.setUrl_360x640(mGiftOffer.getGift().getImg_x600());
                        mUser.getPhotos().add(giftPhoto);
                    }
                    initGift();
                    // The indicator is recounted and shown after the insert, even when initUi hid
                    // it for a single photo.
                    mMPhotoIndicator.setCount(mUser.getPhotos().size());
                    mMPhotoIndicator.setCurrent(mSelected);
                    mMPhotoIndicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t, @Nullable Response<ResponseBody> response) {

                }

                @Override
                public void onServerError(BaseError baseError, Response<ResponseBody> response) {

                }
            });
    }
}
