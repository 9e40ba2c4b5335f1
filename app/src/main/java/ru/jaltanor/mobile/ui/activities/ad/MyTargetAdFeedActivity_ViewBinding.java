/*
 * Binds the eight views that the feed ad activity reads, looking them up by id from a root view,
 * and releases them again in unbind. No click listeners are attached here, because the back arrow
 * is wired in the activity itself. Construction fails on the first view that is missing or of the
 * wrong type. Each binding can be unbound only once.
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
import butterknife.internal.Utils;

import ru.jaltanor.mobile.R;

public class MyTargetAdFeedActivity_ViewBinding implements Unbinder {
	private MyTargetAdFeedActivity target;

	@UiThread
	public MyTargetAdFeedActivity_ViewBinding(MyTargetAdFeedActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	@UiThread
	public MyTargetAdFeedActivity_ViewBinding(MyTargetAdFeedActivity target, View source) {
		this.target = target;

		// Each lookup throws with the quoted field name if the id is absent or the view's class
		// does not match.
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
		target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
		target.mLlAdv = Utils.findRequiredViewAsType(source, R.id.llAdv, "field 'mLlAdv'", LinearLayout.class);
		target.mLlMediaAdContainer = Utils.findRequiredViewAsType(source, R.id.llMediaAdContainer, "field 'mLlMediaAdContainer'", LinearLayout.class);
		target.mBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.content_call_to_action, "field 'mBtnCallToAction'", Button.class);
		target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
		target.mLlParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'mLlParent'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyTargetAdFeedActivity target = this.target;
		// A repeated unbind throws because the target was already cleared. The target is nulled
		// before the fields, so the binding counts as released even if a later step throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvIcon = null;
		target.mTvTitle = null;
		target.mTvDescription = null;
		target.mLlAdv = null;
		target.mLlMediaAdContainer = null;
		target.mBtnCallToAction = null;
		target.mImg = null;
		target.mLlParent = null;
	}
}
