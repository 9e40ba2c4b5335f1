/*
 * Looks up the views of an ad activity's layout and assigns them to the activity's fields when it
 * is created, then releases them when unbind is called. The constructor finds about thirty views
 * by resource id. It also attaches a click handler to three close images, and every one of them
 * calls onNextClicked. The binding keeps the target and those three clickable views in its own
 * fields so that unbind can later null the activity's view fields and detach the click listeners.
 * Each binding can be unbound only once.
 */
package ru.jaltanor.mobile.ui.activities.ad;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MyTargetAdActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. Unbind uses it both as the object to clear and as a
	 * flag that the binding is still active.
	 */
	private MyTargetAdActivity target;

	/**
	 * These three fields keep the views that received click listeners so that unbind can remove
	 * those listeners without looking the views up again.
	 */
	private View fullScreenCloseView;
	private View ivCloseView;
	private View ivThirdCloseView;

	/**
	 * With no root view given, the search starts from the window's decor view, so any view in the
	 * activity's content can be found.
	 */
	@UiThread
	public MyTargetAdActivity_ViewBinding(MyTargetAdActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	@UiThread
	public MyTargetAdActivity_ViewBinding(final MyTargetAdActivity target, View source) {
		this.target = target;

		// This variable is reused for each of the three clickable views: it is found, cast into
		// the activity field, remembered, and then given a listener.
		View view;
		// Throws if the id is missing from the layout. The description string names the field and
		// method in that error message.
		view = Utils.findRequiredView(source, R.id.full_screen_ad_close_view, "field 'mFullScreenAdCloseView' and method 'onNextClicked'");
		// Fails with an error naming the field if the view found is not an ImageView.
		target.mFullScreenAdCloseView = Utils.castView(view, R.id.full_screen_ad_close_view, "field 'mFullScreenAdCloseView'", ImageView.class);
		fullScreenCloseView = view;
		// A debouncing listener drops a second click that comes before its reset runs, so a fast
		// double tap triggers onNextClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClicked();
			}
		});
		// Each typed lookup both requires the view and checks its class in one call, so a missing
		// or wrongly typed view stops construction here.
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
		target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
		target.mLlAdv = Utils.findRequiredViewAsType(source, R.id.llAdv, "field 'mLlAdv'", LinearLayout.class);
		target.mLlMediaAdContainer = Utils.findRequiredViewAsType(source, R.id.llMediaAdContainer, "field 'mLlMediaAdContainer'", LinearLayout.class);
		target.mBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.content_call_to_action, "field 'mBtnCallToAction'", Button.class);
		target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
		target.mLlParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'mLlParent'", RelativeLayout.class);
		target.mRlBlocker = Utils.findRequiredViewAsType(source, R.id.rlBlocker, "field 'mRlBlocker'", RelativeLayout.class);
		target.mRlOldBanner = Utils.findRequiredViewAsType(source, R.id.rlOldBanner, "field 'mRlOldBanner'", RelativeLayout.class);
		target.mRlSecondBanner = Utils.findRequiredViewAsType(source, R.id.rlSecondBanner, "field 'mRlSecondBanner'", RelativeLayout.class);
		target.mRlThirdBanner = Utils.findRequiredViewAsType(source, R.id.rlThirdBanner, "field 'mRlThirdBanner'", RelativeLayout.class);
		target.mTvAdSource = Utils.findRequiredViewAsType(source, R.id.tvAdSource, "field 'mTvAdSource'", TextView.class);
		target.mTvDisableAd = Utils.findRequiredViewAsType(source, R.id.tvDisableAd, "field 'mTvDisableAd'", TextView.class);
		// This is the second of three close controls wired to the same onNextClicked handler, so
		// closing behaves the same whichever banner layout is showing.
		view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onNextClicked'");
		target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
		ivCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClicked();
			}
		});
		target.mIvSecondIcon = Utils.findRequiredViewAsType(source, R.id.ivSecondIcon, "field 'mIvSecondIcon'", ImageView.class);
		target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'mTvUrl'", TextView.class);
		target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondTitle, "field 'mTvSecondTitle'", TextView.class);
		target.mTvSecondDescription = Utils.findRequiredViewAsType(source, R.id.tvSecondDescription, "field 'mTvSecondDescription'", TextView.class);
		target.mBtnMoreInfo = Utils.findRequiredViewAsType(source, R.id.btnMoreInfo, "field 'mBtnMoreInfo'", Button.class);
		target.mIvBackgroundImage = Utils.findRequiredViewAsType(source, R.id.ivBackgroundImage, "field 'mIvBackgroundImage'", ImageView.class);
		target.mLlCloseDisableAd = Utils.findRequiredViewAsType(source, R.id.llCloseDisableAd, "field 'mLlCloseDisableAd'", LinearLayout.class);
		target.mTvThirdAdSource = Utils.findRequiredViewAsType(source, R.id.tvThirdAdSource, "field 'mTvThirdAdSource'", TextView.class);
		target.mTvThirdDisableAd = Utils.findRequiredViewAsType(source, R.id.tvThirdDisableAd, "field 'mTvThirdDisableAd'", TextView.class);
		// The third close control also calls onNextClicked.
		view = Utils.findRequiredView(source, R.id.ivThirdClose, "field 'mIvThirdClose' and method 'onNextClicked'");
		target.mIvThirdClose = Utils.castView(view, R.id.ivThirdClose, "field 'mIvThirdClose'", ImageView.class);
		ivThirdCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClicked();
			}
		});
		target.mIvThirdIcon = Utils.findRequiredViewAsType(source, R.id.ivThirdIcon, "field 'mIvThirdIcon'", ImageView.class);
		target.mTvThirdUrl = Utils.findRequiredViewAsType(source, R.id.tvThirdUrl, "field 'mTvThirdUrl'", TextView.class);
		target.mTvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tvThirdTitle, "field 'mTvThirdTitle'", TextView.class);
		target.mTvThirdDescription = Utils.findRequiredViewAsType(source, R.id.tvThirdDescription, "field 'mTvThirdDescription'", TextView.class);
		target.mBtnThirdMoreInfo = Utils.findRequiredViewAsType(source, R.id.btnThirdMoreInfo, "field 'mBtnThirdMoreInfo'", Button.class);
		target.mIvThirdBackgroundImage = Utils.findRequiredViewAsType(source, R.id.ivThirdBackgroundImage, "field 'mIvThirdBackgroundImage'", ImageView.class);
		target.mLlThirdCloseDisableAd = Utils.findRequiredViewAsType(source, R.id.llThirdCloseDisableAd, "field 'mLlThirdCloseDisableAd'", LinearLayout.class);
	}

	/**
	 * Annotated CallSuper, so any subclass that overrides unbind must call this version.
	 */
	@Override
	@CallSuper
	public void unbind() {
		MyTargetAdActivity target = this.target;
		// A second call finds the target already null and throws instead of clearing the views
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the views, so the binding counts as released even if a
		// later step throws.
		this.target = null;

		// The view fields are set to null so the activity no longer refers to the layout's views
		// once unbinding is done.
		target.mFullScreenAdCloseView = null;
		target.mIvIcon = null;
		target.mTvTitle = null;
		target.mTvDescription = null;
		target.mLlAdv = null;
		target.mLlMediaAdContainer = null;
		target.mBtnCallToAction = null;
		target.mImg = null;
		target.mLlParent = null;
		target.mRlBlocker = null;
		target.mRlOldBanner = null;
		target.mRlSecondBanner = null;
		target.mRlThirdBanner = null;
		target.mTvAdSource = null;
		target.mTvDisableAd = null;
		target.mIvClose = null;
		target.mIvSecondIcon = null;
		target.mTvUrl = null;
		target.mTvSecondTitle = null;
		target.mTvSecondDescription = null;
		target.mBtnMoreInfo = null;
		target.mIvBackgroundImage = null;
		target.mLlCloseDisableAd = null;
		target.mTvThirdAdSource = null;
		target.mTvThirdDisableAd = null;
		target.mIvThirdClose = null;
		target.mIvThirdIcon = null;
		target.mTvThirdUrl = null;
		target.mTvThirdTitle = null;
		target.mTvThirdDescription = null;
		target.mBtnThirdMoreInfo = null;
		target.mIvThirdBackgroundImage = null;
		target.mLlThirdCloseDisableAd = null;

		// Removing each listener breaks the link from the view to the anonymous handler, which
		// holds the activity, before the binding drops its own reference.
		fullScreenCloseView.setOnClickListener(null);
		fullScreenCloseView = null;
		ivCloseView.setOnClickListener(null);
		ivCloseView = null;
		ivThirdCloseView.setOnClickListener(null);
		ivThirdCloseView = null;
	}
}
