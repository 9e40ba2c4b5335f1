/*
 * Gives Dagger-injected fragments a shared base that logs each lifecycle callback with Timber and
 * runs initViews once the view exists. An ActivityCreatedObserver is registered on the host
 * activity's lifecycle in onViewCreated and removed in onDetach, and it forwards its
 * LifecycleOwner to onActivityCreated. Helpers cover plain toasts, styled toasts built from a
 * custom layout, a progress view found in the activity layout and cached, and a loader dialog of
 * which only the latest instance is tracked. The progress and styled-toast helpers do nothing
 * unless the fragment is added, and the plain toasts do nothing without a context.
 */
package ru.jaltanor.mobile.core.base.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import dagger.android.support.DaggerFragment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.core.lifecycle.ActivityCreatedObserver
import ru.jaltanor.mobile.ui.common.LoaderDialogFragment
import timber.log.Timber

abstract class BaseFragment : DaggerFragment  {

	constructor(): super()
	constructor(contentLayoutId: Int): super(contentLayoutId)

	/**
	 * This is held as one field so that onDetach removes the same instance onViewCreated added,
	 * since the lambda captures this fragment.
	 */
	private val activityCreatedObserver = ActivityCreatedObserver { onActivityCreated(it) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.d("=== onCreate === ${javaClass.simpleName}")
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		Timber.d("=== onCreateView === ${javaClass.simpleName}")
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Timber.d("=== onViewCreated === ${javaClass.simpleName}")
		// This runs on every view creation, but LifecycleRegistry ignores a second add of the same
		// instance. An observer added late is brought up to the activity's current state, so
		// earlier events are still delivered.
		activity?.lifecycle?.addObserver(activityCreatedObserver)
		// This is called after super and after the observer is registered, so it repeats each time
		// the view is recreated.
		initViews()
	}

	override fun onStart() {
		super.onStart()
		Timber.d("=== onStart === ${javaClass.simpleName}")
	}

	override fun onResume() {
		super.onResume()
		Timber.d("=== onResume === ${javaClass.simpleName}")
	}

	override fun onPause() {
		super.onPause()
		Timber.d("=== onPause === ${javaClass.simpleName}")
	}

	override fun onStop() {
		super.onStop()
		Timber.d("=== onStop === ${javaClass.simpleName}")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		Timber.d("=== onDestroyView === ${javaClass.simpleName}")
	}

	override fun onDestroy() {
		super.onDestroy()
		Timber.d("=== onDestroy === ${javaClass.simpleName}")
	}

	override fun onDetach() {
		// The observer is removed before super.onDetach while activity is still non-null, so the
		// activity's lifecycle stops holding this fragment.
		activity?.lifecycle?.removeObserver(activityCreatedObserver)
		super.onDetach()
	}

	abstract fun initViews()

	fun showToast(stringRes: Int) {
		context?.let {
			Toast.makeText(it, stringRes, Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * With no context, or a null message, nothing is shown.
	 */
	fun showToast(message: String?) {
		context?.let {
			if (message != null) {
				Toast.makeText(it, message, Toast.LENGTH_LONG).show()
			}
		}
	}

	/**
	 * This is empty by default and receives whatever owner activityCreatedObserver passes in.
	 */
	open fun onActivityCreated(owner: LifecycleOwner) {
	}

	//Region Default loading views
	private var progress: View? = null
	/**
	 * It searches the activity's layout, not this fragment's view, taking the first of three ids
	 * that exists. A found view stays cached, while a null result is looked up again on the next
	 * call.
	 */
	private fun getProgressView(): View? {
		if (progress == null) {
			progress = activity?.findViewById<ViewGroup>(R.id.spinner_base)
				?: activity?.findViewById<View>(R.id.rlLoading)
				?: activity?.findViewById<View>(R.id.rlLoader)
		}
		return progress
	}

	fun showProgress() {
		// The isAdded check keeps the activity lookup from running while the fragment is detached.
		if (!isAdded) {
			return
		}
		getProgressView()?.visible()
	}

	fun hideProgress() {
		if (isAdded) {
			getProgressView()?.gone()
		}
	}

	fun fadeProgress(isLoading: Boolean) {
		if (isLoading) showProgress() else hideProgress()
	}
	//EndRegion

	//Region Styled toasts
	protected fun showStyledToast(
		titleRes: Int = -1, textRes: Int = -1, iconRes: Int = R.drawable.ic_recommendations_toast,
		@ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1, @ColorRes iconColor: Int = -1
	) {
		// A value of -1 marks an unset string resource and becomes null, which the other overload
		// hides. For example, textRes alone gives a null title, so the title row is GONE.
		showStyledToast(
			if (titleRes == -1) null else getString(titleRes),
			if (textRes == -1) null else getString(textRes),
			iconRes,
			bgColor,
			textColor,
			iconColor
		)
	}

	@JvmOverloads
	protected fun showStyledToast(
		title: String? = null, text: String? = null, iconRes: Int = R.drawable.ic_recommendations_toast,
		@ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1, @ColorRes iconColor: Int = -1
	) {
		if (!isAdded) {
			return
		}
		// The view is inflated without a parent because the toast owns it, so layout params on the
		// XML root are not applied.
		val view: View = layoutInflater.inflate(R.layout.toast_styled, null)
		val card = view.findViewById<CardView>(R.id.card)
		val icon = view.findViewById<ImageView>(R.id.icon)
		val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
		val tvText = view.findViewById<TextView>(R.id.tvText)

		// For each colour, -1 keeps the layout's own colour; any other value is resolved as a
		// colour resource against the view's context.
		if (bgColor != -1) {
			card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
		}
		if (textColor != -1) {
			val textColorInt = ContextCompat.getColor(card.context, textColor)
			tvTitle.setTextColor(textColorInt)
			tvText.setTextColor(textColorInt)
		}
		if (iconColor != -1) {
			icon.setColorFilter(ContextCompat.getColor(icon.context, iconColor))
		}
		icon.setImageResource(iconRes)
		tvTitle.setText(title)
		tvText.setText(text)
		// A null or empty string hides its row, so title = null with text = "Saved" shows only the
		// text line.
		tvTitle.visibility = (if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
		tvText.visibility = (if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE)

		val toast = Toast(activity)
		// The toast is pinned to the top of the screen and stretched across its full width.
		toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
		toast.duration = Toast.LENGTH_LONG
		toast.view = view
		toast.show()
	}

	protected fun showStyledToastError(
		textRes: Int = -1,
		@ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1
	) {
		// This uses the same -1 convention as showStyledToast: a missing text resource becomes
		// null and hides the text view.
		showStyledToastError(
			if (textRes == -1) null else getString(textRes),
			bgColor,
			textColor
		)
	}

	protected fun showStyledToastError(
		text: String? = null,
		@ColorRes bgColor: Int = -1, @ColorRes textColor: Int = -1
	) {
		if (!isAdded) {
			return
		}
		// The error layout has only a card and a text view, so there is no title or icon to set.
		val view: View = layoutInflater.inflate(R.layout.toast_styled_error, null)
		val card = view.findViewById<CardView>(R.id.card)
		val tvText = view.findViewById<TextView>(R.id.tvText)

		if (bgColor != -1) {
			card.setCardBackgroundColor(ContextCompat.getColor(card.context, bgColor))
		}
		if (textColor != -1) {
			tvText.setTextColor(ContextCompat.getColor(card.context, textColor))
		}
		tvText.setText(text)
		tvText.visibility = (if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE)

		val toast = Toast(activity)
		toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 0)
		toast.duration = Toast.LENGTH_LONG
		toast.view = view
		toast.show()
	}
	//EndRegion

	//Region loader

	private var loaderDialog: LoaderDialogFragment? = null

	fun showLoader() {
		// Each call dismisses any earlier dialog and creates a new one; only the latest is kept,
		// so dismissLoader closes just that one.
		loaderDialog?.dismissAllowingStateLoss()
		val fragment = LoaderDialogFragment()
		loaderDialog = fragment
		showDialog(fragment)
	}

	fun dismissLoader() {
		// Dismissing while allowing state loss avoids an exception after state is saved. With no
		// loader shown, this only resets the already-null field.
		loaderDialog?.dismissAllowingStateLoss()
		loaderDialog = null
	}
	//EndRegion

}
