/*
 * Connects ProfilePhotoViewerActivity's annotated view fields and click handlers to views in its
 * layout. The constructor looks up each required view by id, stores it in the activity field, and
 * for the like, liked, chat and gift views installs a DebouncingOnClickListener that forwards to
 * the handler. unbind undoes all of it and can run only once.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class ProfilePhotoViewerActivity_ViewBinding implements Unbinder {
  private ProfilePhotoViewerActivity target;

  private View likeView;

  private View likedView;

  private View chatView;

  private View giftView;

  public ProfilePhotoViewerActivity_ViewBinding(ProfilePhotoViewerActivity target) {
    // Uses the window's decor view as the root to search, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePhotoViewerActivity_ViewBinding(final ProfilePhotoViewerActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of another type throws, and the quoted text names the field in that
    // error.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vpProfilePhotoViewer, "field 'mPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rlControls = Utils.findRequiredViewAsType(source, R.id.rlControls, "field 'rlControls'", RelativeLayout.class);
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onLikeClicked'");
    target.ivLike = Utils.castView(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLiked, "field 'ivLiked' and method 'onLikedClicked'");
    target.ivLiked = Utils.castView(view, R.id.ivLiked, "field 'ivLiked'", ImageView.class);
    likedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikedClicked();
      }
    });
    // Chat and gift have click handlers only, with no activity field to fill.
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'onChatClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGift, "method 'onGiftClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGiftClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePhotoViewerActivity target = this.target;
    // A second call fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mToolbar = null;
    target.rlControls = null;
    target.rlLoader = null;
    target.ivLike = null;
    target.ivLiked = null;

    // Removing the listeners stops the views from holding the activity through them.
    likeView.setOnClickListener(null);
    likeView = null;
    likedView.setOnClickListener(null);
    likedView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
