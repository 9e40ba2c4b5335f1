/*
 * Shows an onboarding step with a random "found profiles" count, an online count derived from it,
 * and a horizontal list of partner profiles taken from the fragment arguments that scrolls by
 * itself. initViews fills the titles, builds the RecyclerView and starts a coroutine that
 * smooth-scrolls one item forward after each delay. Every scroll state change cancels that
 * coroutine, appends another copy of the profiles if the end is visible, and starts a fresh one.
 * The animationJob field is shared by these paths and cleared in onDestroyView, and the next
 * button hands off to openNextStep.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.data.remote.model.FoundedPartners
import ru.jaltanor.mobile.databinding.FragmentOnboardFoundProfilesBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.ui.fragments.onboard.adapter.foundprofiles.FoundProfileAdapter
import ru.jaltanor.mobile.ui.fragments.onboard.adapter.foundprofiles.FoundProfilePaddingItemDecorator
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import kotlin.random.Random

class OnboardFoundProfilesFragment : BaseBindingOnboardFragment<FragmentOnboardFoundProfilesBinding>(
	R.layout.fragment_onboard_found_profiles
) {

	override fun inject() {
		Fotostrana.getAppComponent().inject(this)
	}

	override val stepTag: String = TAG

	override val binding by viewBinding(FragmentOnboardFoundProfilesBinding::bind)

	override val nextButton: Button
		get() = binding.btnNextStep

	/**
	 * Held by the fragment rather than the view, so one adapter is created on first use and reused
	 * if the view is recreated.
	 */
	private val profileAdapter = lazy {
		FoundProfileAdapter()
	}

	private var animationJob: Job? = null

	/**
	 * The empty default keeps initViews and increaseProfilesList working when the arguments yield
	 * no profiles; appending then adds nothing.
	 */
	private var profiles: FoundedPartners = FoundedPartners(listOf())

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Sent from onCreate, so once per fragment instance, not once per view creation.
		sendOnboardingStepEvent("AI found profiles")
	}

	override fun initViews() {
		setOnlineProfilesTitles()
		setupProfilesList()

		// Only a non-null result replaces the empty default.
		extractPartnerProfiles(arguments)?.let {
			profiles = it
		}

		if (profiles.profiles.isNotEmpty()) {
			profileAdapter.value.submitList(profiles.profiles)
		}

		setupNextBtnClickListener()
	}

	private fun setupNextBtnClickListener() {
		nextButton.setOnClickListener { openNextStep { it } }
	}

	private fun setOnlineProfilesTitles() {
		// nextInt excludes the upper bound, so the count falls in 3000..24999.
		val generateRandomProfilesCount = generateRandomProfilesCount(PROFILES_COUNT_MIN, PROFILES_COUNT_MAX)

		binding.tvFoundProfilesTitle.setFsSpan(getString(R.string.onboard_found_profiles_title, generateRandomProfilesCount.toString()))

		// Example: 10000 profiles times 0.143 gives 1430; the fraction is truncated, not rounded.
		binding.tvOnlineUsersCount.text = generateRandomProfilesCount.divideToPercent(PROFILES_ONLINE_PERCENT).toString()
	}

	private fun setupProfilesList() {
		binding.rvFoundProfiles.apply {
			val padding = resources.getDimensionPixelSize(R.dimen.onboard_margin_4)
			addItemDecoration(FoundProfilePaddingItemDecorator(padding))

			val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

			val smoothScroller = createSmoothScroller()

			layoutManager = linearLayoutManager
			adapter = profileAdapter.value

			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					super.onScrollStateChanged(recyclerView, newState)

					// Cancelling before relaunching keeps a single scrolling loop, and a user drag
					// restarts the full delay.
					animationJob?.cancel()
					animationJob = null

					increaseProfilesList(linearLayoutManager)

					startProfilesAnimation(linearLayoutManager, smoothScroller)
				}
			})
			// Starts the first loop, since no scroll state change has happened yet.
			startProfilesAnimation(linearLayoutManager, smoothScroller)
		}
	}

	private fun startProfilesAnimation(
		layoutManager: LinearLayoutManager,
		scroller: RecyclerView.SmoothScroller
	) {

		// Scrolls one item forward every SCROLL_DELAY until cancelled
		animationJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
			while (isActive) {
				delay(SCROLL_DELAY)

				// Example: with item 4 first on screen, the target is 5, which SNAP_TO_START
				// brings to the left edge.
				scroller.targetPosition = layoutManager.findFirstVisibleItemPosition() + 1

				layoutManager.startSmoothScroll(scroller)
			}
		}
	}

	// Appends the profiles again once the last item is visible, so the list keeps going
	private fun increaseProfilesList(linearLayoutManager: LinearLayoutManager) {
		// Example: with 10 items and item 9 visible, the list grows to 20. currentList is copied
		// because submitList needs a new list instance to apply a change.
		if (linearLayoutManager.findLastVisibleItemPosition() == profileAdapter.value.itemCount - 1) {
			val list = profileAdapter.value.currentList.toMutableList()
			list.addAll(profiles.profiles)

			profileAdapter.value.submitList(list)
		}
	}

	private fun createSmoothScroller(): RecyclerView.SmoothScroller {
		return object : LinearSmoothScroller(binding.rvFoundProfiles.context) {
			override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
				return super.calculateDxToMakeVisible(view, snapPreference)
			}

			/**
			 * Aligns the target item's start with the list's start edge instead of scrolling only
			 * until it is visible.
			 */
			override fun getHorizontalSnapPreference(): Int {
				return SNAP_TO_START
			}
		}
	}

	private fun generateRandomProfilesCount(min: Int, max: Int) = Random.nextInt(min, max)

	override fun onDestroyView() {
		super.onDestroyView()
		// The coroutine runs in the view lifecycle scope; clearing the field also drops the
		// reference to the finished job.
		animationJob?.cancel()
		animationJob = null
	}

	/**
	 * A zero factor returns 0; otherwise the product is truncated to Int.
	 */
	private fun Int.divideToPercent(divideTo: Float): Int = if (divideTo == 0f) 0 else (this * divideTo).toInt()

	companion object {
		const val TAG: String = "OnboardFoundProfilesFragment"

		private const val PROFILES_COUNT_MIN = 3000

		private const val PROFILES_COUNT_MAX = 25000

		private const val PROFILES_ONLINE_PERCENT = 0.143f

		private const val SCROLL_DELAY = 3000L

		// The bundle becomes the arguments that initViews passes to extractPartnerProfiles.
		fun newInstance(bundle: Bundle) = OnboardFoundProfilesFragment().apply {
			arguments = bundle
		}
	}
}
