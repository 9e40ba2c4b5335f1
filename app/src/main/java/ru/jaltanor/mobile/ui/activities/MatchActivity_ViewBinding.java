/*
 * Binds MatchActivity's views and click handling. The constructor finds each required view by id,
 * casts it into the activity's fields, and gives the chat and close buttons debounced listeners
 * that call onViewClicked. The two button views are kept so unbind can remove their listeners;
 * unbind nulls the target first, so a second call throws.
 */
package ru.jaltanor.mobile.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  private View btnChatView;

  private View btnCloseView;

  public MatchActivity_ViewBinding(MatchActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is in
    // scope.
    this(target, target.getWindow().getDecorView());
  }

  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or of the wrong type; the quoted text
    // names the field in that error.
    target.mIvMe = Utils.findRequiredViewAsType(source, R.id.ivMe, "field 'mIvMe'", ImageView.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'mIvUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'mBtnChat' and method 'onViewClicked'");
    target.mBtnChat = Utils.castView(view, R.id.btnChat, "field 'mBtnChat'", Button.class);
    btnChatView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btnClose, "field 'mBtnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MatchActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMe = null;
    target.mIvUser = null;
    target.mBtnChat = null;
    target.mBtnClose = null;
    target.mProgressBar = null;

    // Listeners are removed so the button views no longer hold a reference back to the activity.
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
