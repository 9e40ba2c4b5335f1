/*
 * Layout manager for a card stack that adds no behavior of its own; each constructor hands the
 * context, and where given the listener, to the library's constructors.
 */
package ru.jaltanor.mobile.ui.adapters.meetings;

import android.content.Context;
import android.util.AttributeSet;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;

public class FsCardStackLayoutManager extends CardStackLayoutManager {

	public FsCardStackLayoutManager(Context context) {
		super(context);
	}

	public FsCardStackLayoutManager(Context context, CardStackListener listener) {
		super(context, listener);
	}

	public FsCardStackLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context);
	}
}
