/*
 * A bottom sheet that collects a star rating, reports it to analytics and to the server, then
 * swaps to a thank-you state whose button depends on the score. initViews records the show with
 * AppRateManager and with an analytics event tagged with the source argument, and it wires the
 * rate button. onRate does the rest once a non-zero rating is picked. The source comes from the
 * arguments that newInstance sets.
 */
package ru.jaltanor.mobile.ui

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile.databinding.DialogRateAppBottomBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.StoreOpenFlavorUtil

/**
 * Asks for a star rating. The stars go to the server; a high rating then offers the store page,
 * a low one only thanks. Showing and rating are recorded by AppRateManager, which spaces the asks.
 */
class AppRateBottomDialog : BaseBindingBottomSheetDialogFragment(R.layout.dialog_rate_app_bottom) {

    override val binding by viewBinding(DialogRateAppBottomBinding::bind)

    @Inject lateinit var retrofitManager: RetrofitManager

    /**
     * Read on first use, after the arguments are attached; a missing argument gives an empty
     * string in the events.
     */
    private val source: String by lazy { arguments?.getString(ARG_SOURCE).orEmpty() }

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun initViews() = with(binding) {
        AppRateManager.screenShowSuccess()
        Fotostrana.getStatManager().metricaEventUniversal("AppRate", source, "Show")

        llStateDefault.isVisible = true
        llStateRated.isVisible = false
        tvDefaultText.setText(R.string.app_rate_default_text)
        // RatingBar gives a float and toInt drops the fraction, so 3.5 stars counts as 3.
        btnDefaultAction.setOnClickListener { onRate(ratingBar.rating.toInt()) }
        tvRatedClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun onRate(stars: Int) {
        // Zero means no star was picked, so the tap does nothing and the dialog stays in its
        // default state.
        if (stars == 0) return
        AppRateManager.screenRateSuccess()
        Fotostrana.getStatManager().metricaEventUniversal("AppRate", source, "Rate: $stars")
        // Both callbacks are empty, so a failed request changes nothing on screen and the rated
        // state still shows.
        retrofitManager.oldApi.rateApp(stars).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })

        // With GOOD_RATING at 4, ratings of 4 and 5 get the store offer and ratings of 1 to 3 get
        // the closing thanks.
        val good = stars >= GOOD_RATING
        with(binding) {
            llStateDefault.isVisible = false
            llStateRated.isVisible = true
            tvRatedTitle.setText(if (good) R.string.app_rate_rated_title_good else R.string.app_rate_rated_title_bad)
            tvRatedText.setText(if (good) R.string.app_rate_rated_text_good else R.string.app_rate_rated_text_bad)
            btnRatedAction.setText(if (good) R.string.app_rate_button_store else R.string.app_rate_button_close)
            btnRatedAction.setOnClickListener {
                if (good) StoreOpenFlavorUtil.openStore(activity)
                // Dismisses after either choice, so the store path also closes the sheet.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val ARG_SOURCE = "source"
        private const val GOOD_RATING = 4

        @JvmStatic
        fun newInstance(source: String) = AppRateBottomDialog().apply {
            arguments = bundleOf(ARG_SOURCE to source)
        }
    }
}
