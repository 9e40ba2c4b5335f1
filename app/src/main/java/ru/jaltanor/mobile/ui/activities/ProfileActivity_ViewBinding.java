/*
 * Finds each view the profile screen layout needs under one root view, stores it in a field of the
 * ProfileActivity, and sends clicks on chosen views to that activity's handler methods. The
 * two-argument constructor does every lookup and listener hookup in one pass; unbind undoes it.
 * Besides the target, the class keeps the raw View of each view given a listener, so unbind can
 * detach those listeners later. Construct it only after the activity's layout is in place, and
 * call unbind at most once, since a second call throws.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every
 * binding through one unbind call.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that bindings
   * were already cleared.
   */
  private ProfileActivity target;

  /**
   * Kept for each view that gets a listener, so unbind can remove it; views that are only assigned
   * to activity fields are not kept here.
   */
  private View tvProfileStrikeView;

  private View tvUserIdView;

  private View rlProfileTransparentView;

  private View gvProfilePhotosView;

  private View gvProfileFriendsView;

  private View btnProfileBuyGiftView;

  private View ibProfileAddFriendView;

  private View btnProfileSendMessageView;

  /**
   * The seven gift image views each get their own field because each gets its own listener, even
   * though all seven call the same handler.
   */
  private View ivGift1View;

  private View ivGift2View;

  private View ivGift3View;

  private View ivGift4View;

  private View ivGift5View;

  private View ivGift6View;

  private View ivGift7View;

  private View tvCloseAdView;

  private View rlSendVipGiftView;

  /**
   * Unlike the others, this view has no matching activity field, so this is the only reference to
   * it the binding holds.
   */
  private View llProfileGiftChooseOtherView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated; if it is not, the first required lookup throws.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller supplies. Every lookup is required, so one missing id
   * stops the constructor part way with an exception.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view: it holds the untyped view long enough to
    // cast it, keep it, and attach a listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type. The quoted text only serves that error message.
    target.mRlProfile = Utils.findRequiredViewAsType(source, R.id.rlProfile, "field 'mRlProfile'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'mTvName'", TextView.class);
    target.mTvNameHidden = Utils.findRequiredViewAsType(source, R.id.tvProfileNameHidden, "field 'mTvNameHidden'", TextView.class);
    target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.llProfileOnline, "field 'mLlOnline'", LinearLayout.class);
    target.mLlOnlineHidden = Utils.findRequiredViewAsType(source, R.id.llProfileOnlineHidden, "field 'mLlOnlineHidden'", LinearLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvProfileCity, "field 'mTvCity'", TextView.class);
    target.mTvCityHidden = Utils.findRequiredViewAsType(source, R.id.tvProfileCityHidden, "field 'mTvCityHidden'", TextView.class);
    // Clickable views take two steps, find and then cast, because the untyped view is also kept
    // and given a listener. The description names both the field and the method so that a lookup
    // failure points to both uses.
    view = Utils.findRequiredView(source, R.id.tvProfileStrike, "field 'mTvStrike' and method 'onViewClicked'");
    target.mTvStrike = Utils.castView(view, R.id.tvProfileStrike, "field 'mTvStrike'", TextView.class);
    tvProfileStrikeView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // finished, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Many views share this handler and pass in the clicked view itself, so the activity has
        // to tell them apart by the view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, keep and listen steps as above, for the user id text, also routed to the
    // shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvUserId, "field 'mTvUserId' and method 'onViewClicked'");
    target.mTvUserId = Utils.castView(view, R.id.tvUserId, "field 'mTvUserId'", TextView.class);
    tvUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The transparent layout is made clickable the same way and shares onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlProfileTransparent, "field 'mRlTransparent' and method 'onViewClicked'");
    target.mRlTransparent = Utils.castView(view, R.id.rlProfileTransparent, "field 'mRlTransparent'", RelativeLayout.class);
    rlProfileTransparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with no listener are only assigned to the activity; they are not kept in this
    // class because unbind has no listener to remove from them.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mImage'", ImageView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llProfileContent, "field 'mLlContent'", LinearLayout.class);
    target.mTvAboutHeader = Utils.findRequiredViewAsType(source, R.id.tvProfileAboutHeader, "field 'mTvAboutHeader'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tvProfileAbout, "field 'mTvAbout'", TextView.class);
    target.mTvAboutAuto = Utils.findRequiredViewAsType(source, R.id.tvProfileAboutAuto, "field 'mTvAboutAuto'", TextView.class);
    target.mTvAboutAim = Utils.findRequiredViewAsType(source, R.id.tvProfileAboutAim, "field 'mTvAboutAim'", TextView.class);
    target.mTvProfileBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.tvProfileBirthdayInfo, "field 'mTvProfileBirthdayInfo'", TextView.class);
    // The photo grid gets an item-click listener rather than a plain click listener, so it calls
    // onPhotoClick instead of the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.gvProfilePhotos, "field 'mGvProfilePhotos' and method 'onPhotoClick'");
    target.mGvProfilePhotos = Utils.castView(view, R.id.gvProfilePhotos, "field 'mGvProfilePhotos'", GridView.class);
    gvProfilePhotosView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Item clicks are not debounced. Only the grid and the adapter position reach the activity;
      // tapping the third photo passes position 2, and the tapped child view and row id are
      // dropped.
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onPhotoClick(parent, position);
      }
    });
    target.mTvProfileFriends = Utils.findRequiredViewAsType(source, R.id.tvProfileFriends, "field 'mTvProfileFriends'", TextView.class);
    // The friends grid follows the same item-click pattern as the photo grid, with onFriendClick
    // receiving the grid and the position.
    view = Utils.findRequiredView(source, R.id.gvProfileFriends, "field 'mGvProfileFriends' and method 'onFriendClick'");
    target.mGvProfileFriends = Utils.castView(view, R.id.gvProfileFriends, "field 'mGvProfileFriends'", GridView.class);
    gvProfileFriendsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onFriendClick(parent, position);
      }
    });
    target.mIvProfileGift = Utils.findRequiredViewAsType(source, R.id.ivProfileGift, "field 'mIvProfileGift'", ImageView.class);
    target.mLlProfilePreloader = Utils.findRequiredViewAsType(source, R.id.llProfilePreloader, "field 'mLlProfilePreloader'", LinearLayout.class);
    // The buy-gift button has its own handler, which takes no arguments, so it needs no dispatch
    // by view.
    view = Utils.findRequiredView(source, R.id.btnProfileBuyGift, "field 'mBtnProfileBuyGift' and method 'onBuyClicked'");
    target.mBtnProfileBuyGift = Utils.castView(view, R.id.btnProfileBuyGift, "field 'mBtnProfileBuyGift'", Button.class);
    btnProfileBuyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClicked();
      }
    });
    // The add-friend button joins the views dispatched by onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibProfileAddFriend, "field 'mIbProfileAddFriend' and method 'onViewClicked'");
    target.mIbProfileAddFriend = Utils.castView(view, R.id.ibProfileAddFriend, "field 'mIbProfileAddFriend'", ImageButton.class);
    ibProfileAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar is looked up under the id my_toolbar, which differs from the naming of the other
    // ids; renaming it in the layout means changing it here too.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvProfileOnline = Utils.findRequiredViewAsType(source, R.id.tvProfileOnline, "field 'mTvProfileOnline'", TextView.class);
    target.mTvProfileOnlineHidden = Utils.findRequiredViewAsType(source, R.id.tvProfileOnlineHidden, "field 'mTvProfileOnlineHidden'", TextView.class);
    target.mProfileGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvProfileGiftTitle, "field 'mProfileGiftTitle'", TextView.class);
    target.mLlProfileBirthday = Utils.findRequiredViewAsType(source, R.id.llProfileBirthday, "field 'mLlProfileBirthday'", LinearLayout.class);
    target.mLlAdContainer = Utils.findRequiredViewAsType(source, R.id.llAdContainer, "field 'mLlAdContainer'", LinearLayout.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    // The close-ad text calls onAdCloseClick, a dedicated no-argument handler, through the same
    // debouncing wrapper.
    view = Utils.findRequiredView(source, R.id.tvCloseAd, "field 'mTvCloseAd' and method 'onAdCloseClick'");
    target.mTvCloseAd = Utils.castView(view, R.id.tvCloseAd, "field 'mTvCloseAd'", TextView.class);
    tvCloseAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdCloseClick();
      }
    });
    // The field name mBtnSendMsg differs from the id btnProfileSendMessage; the quoted description
    // uses the field name.
    view = Utils.findRequiredView(source, R.id.btnProfileSendMessage, "field 'mBtnSendMsg' and method 'onViewClicked'");
    target.mBtnSendMsg = Utils.castView(view, R.id.btnProfileSendMessage, "field 'mBtnSendMsg'", Button.class);
    btnProfileSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Block, scroll and ad-container views are assigned with no listener.
    target.mLlGiftsBlock = Utils.findRequiredViewAsType(source, R.id.llGiftsBlock, "field 'mLlGiftsBlock'", LinearLayout.class);
    target.mLlHideBanBlock = Utils.findRequiredViewAsType(source, R.id.llHideBanBlock, "field 'mLlHideBanBlock'", LinearLayout.class);
    target.mTvHideBanBlock = Utils.findRequiredViewAsType(source, R.id.tvHideBanBlock, "field 'mTvHideBanBlock'", TextView.class);
    target.mNsvProfileBlock = Utils.findRequiredViewAsType(source, R.id.nsvProfile, "field 'mNsvProfileBlock'", NestedScrollView.class);
    target.mLlProfileHiddenBlock = Utils.findRequiredViewAsType(source, R.id.llProfileHiddenBlock, "field 'mLlProfileHiddenBlock'", LinearLayout.class);
    target.mLlStickyAdContainer = Utils.findRequiredViewAsType(source, R.id.llFloatBannerContainer, "field 'mLlStickyAdContainer'", LinearLayout.class);
    target.rlAvatarGiftsWrapper = Utils.findRequiredViewAsType(source, R.id.rlAvatarGiftsWrapper, "field 'rlAvatarGiftsWrapper'", RelativeLayout.class);
    // Gift views one to seven are bound identically, and each one adds another case that
    // onViewClicked must recognise by view.
    view = Utils.findRequiredView(source, R.id.ivGift1, "field 'mIvGift1' and method 'onViewClicked'");
    target.mIvGift1 = Utils.castView(view, R.id.ivGift1, "field 'mIvGift1'", ImageView.class);
    ivGift1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift2, "field 'mIvGift2' and method 'onViewClicked'");
    target.mIvGift2 = Utils.castView(view, R.id.ivGift2, "field 'mIvGift2'", ImageView.class);
    ivGift2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift3, "field 'mIvGift3' and method 'onViewClicked'");
    target.mIvGift3 = Utils.castView(view, R.id.ivGift3, "field 'mIvGift3'", ImageView.class);
    ivGift3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift4, "field 'mIvGift4' and method 'onViewClicked'");
    target.mIvGift4 = Utils.castView(view, R.id.ivGift4, "field 'mIvGift4'", ImageView.class);
    ivGift4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift5, "field 'mIvGift5' and method 'onViewClicked'");
    target.mIvGift5 = Utils.castView(view, R.id.ivGift5, "field 'mIvGift5'", ImageView.class);
    ivGift5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift6, "field 'mIvGift6' and method 'onViewClicked'");
    target.mIvGift6 = Utils.castView(view, R.id.ivGift6, "field 'mIvGift6'", ImageView.class);
    ivGift6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift7, "field 'mIvGift7' and method 'onViewClicked'");
    target.mIvGift7 = Utils.castView(view, R.id.ivGift7, "field 'mIvGift7'", ImageView.class);
    ivGift7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wrapper is only assigned, while the send-VIP-gift layout inside the same area is the
    // clickable one.
    target.mRlVipGiftWrapper = Utils.findRequiredViewAsType(source, R.id.rlVipGiftWrapper, "field 'mRlVipGiftWrapper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSendVipGift, "field 'mRlSendVipGift' and method 'onViewClicked'");
    target.mRlSendVipGift = Utils.castView(view, R.id.rlSendVipGift, "field 'mRlSendVipGift'", RelativeLayout.class);
    rlSendVipGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only a method, since no activity field receives this view. A missing
    // id still throws, because the lookup is required.
    view = Utils.findRequiredView(source, R.id.llProfileGiftChooseOther, "method 'onViewClicked'");
    llProfileGiftChooseOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: it detaches the target, nulls every activity field the constructor
   * set, then removes each stored listener and drops its view reference.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled next, and the rest of the method still needs
    // the activity.
    ProfileActivity target = this.target;
    // Guards against a second call. After the first unbind the target is null, so repeat calls
    // fail here instead of on a null view field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any activity code that reads these fields gets null, so it must not touch
    // views after unbind.
    target.mRlProfile = null;
    target.mTvName = null;
    target.mTvNameHidden = null;
    target.mLlOnline = null;
    target.mLlOnlineHidden = null;
    target.mTvCity = null;
    target.mTvCityHidden = null;
    target.mTvStrike = null;
    target.mTvUserId = null;
    target.mRlTransparent = null;
    target.mImage = null;
    target.mLlContent = null;
    target.mTvAboutHeader = null;
    target.mTvAbout = null;
    target.mTvAboutAuto = null;
    target.mTvAboutAim = null;
    target.mTvProfileBirthdayInfo = null;
    target.mGvProfilePhotos = null;
    target.mTvProfileFriends = null;
    target.mGvProfileFriends = null;
    target.mIvProfileGift = null;
    target.mLlProfilePreloader = null;
    target.mBtnProfileBuyGift = null;
    target.mIbProfileAddFriend = null;
    target.mToolbar = null;
    target.mTvProfileOnline = null;
    target.mTvProfileOnlineHidden = null;
    target.mProfileGiftTitle = null;
    target.mLlProfileBirthday = null;
    target.mLlAdContainer = null;
    target.mFlAdContainer = null;
    target.mTvCloseAd = null;
    target.mBtnSendMsg = null;
    target.mLlGiftsBlock = null;
    target.mLlHideBanBlock = null;
    target.mTvHideBanBlock = null;
    target.mNsvProfileBlock = null;
    target.mLlProfileHiddenBlock = null;
    target.mLlStickyAdContainer = null;
    target.rlAvatarGiftsWrapper = null;
    target.mIvGift1 = null;
    target.mIvGift2 = null;
    target.mIvGift3 = null;
    target.mIvGift4 = null;
    target.mIvGift5 = null;
    target.mIvGift6 = null;
    target.mIvGift7 = null;
    target.mRlVipGiftWrapper = null;
    target.mRlSendVipGift = null;

    // Each anonymous listener captures the activity, so clearing it stops the views from holding
    // the activity through their listeners.
    tvProfileStrikeView.setOnClickListener(null);
    tvProfileStrikeView = null;
    tvUserIdView.setOnClickListener(null);
    tvUserIdView = null;
    rlProfileTransparentView.setOnClickListener(null);
    rlProfileTransparentView = null;
    ((AdapterView<?>) gvProfilePhotosView).setOnItemClickListener(null);
    // The grids are cleared through setOnItemClickListener, matching how they were bound; clearing
    // a plain click listener would leave the item listener and its captured activity in place.
    gvProfilePhotosView = null;
    ((AdapterView<?>) gvProfileFriendsView).setOnItemClickListener(null);
    gvProfileFriendsView = null;
    btnProfileBuyGiftView.setOnClickListener(null);
    btnProfileBuyGiftView = null;
    ibProfileAddFriendView.setOnClickListener(null);
    ibProfileAddFriendView = null;
    tvCloseAdView.setOnClickListener(null);
    tvCloseAdView = null;
    btnProfileSendMessageView.setOnClickListener(null);
    btnProfileSendMessageView = null;
    // Each of the seven gift views is cleared one by one, in the order they were bound.
    ivGift1View.setOnClickListener(null);
    ivGift1View = null;
    ivGift2View.setOnClickListener(null);
    ivGift2View = null;
    ivGift3View.setOnClickListener(null);
    ivGift3View = null;
    ivGift4View.setOnClickListener(null);
    ivGift4View = null;
    ivGift5View.setOnClickListener(null);
    ivGift5View = null;
    ivGift6View.setOnClickListener(null);
    ivGift6View = null;
    ivGift7View.setOnClickListener(null);
    ivGift7View = null;
    rlSendVipGiftView.setOnClickListener(null);
    rlSendVipGiftView = null;
    // This view's listener is cleared like the rest, though no activity field referred to it.
    llProfileGiftChooseOtherView.setOnClickListener(null);
    llProfileGiftChooseOtherView = null;
  }
}
