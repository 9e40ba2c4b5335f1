package ru.jaltanor.mobile.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.utils.AppRateManager
import ru.jaltanor.mobile.utils.StoreOpenFlavorUtil
import timber.log.Timber

/**
 * Asks the user to rate the app (AppRateManager shows it after a match, an opened like or a chat):
 * the stars go to the server (webapp.rate); four or five open the app's store page. Showing it
 * and rating are remembered, so it comes back only as AppRateManager allows.
 */
class AppRateBottomDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_SOURCE = "source"
        private const val STORE_FROM_STARS = 4

        @JvmStatic
        fun newInstance(source: String) = AppRateBottomDialog().apply {
            arguments = Bundle().apply { putString(ARG_SOURCE, source) }
        }
    }

    @Inject
    lateinit var retrofitManager: RetrofitManager

    private val source: String
        get() = arguments?.getString(ARG_SOURCE) ?: "unknown"

    override fun onAttach(context: Context) {
        Fotostrana.getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_rate_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppRateManager.screenShowSuccess()
        Fotostrana.getStatManager().metricaEventUniversal("AppRate", source, "Show")

        view.findViewById<RatingBar>(R.id.rbAppRate).setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && rating > 0) rate(rating.toInt())
        }
        view.findViewById<Button>(R.id.btnAppRateLater).setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("AppRate", source, "Later")
            dismissAllowingStateLoss()
        }
    }

    private fun rate(stars: Int) {
        Fotostrana.getStatManager().metricaEventUniversal("AppRate", source, "Rate", stars.toString())
        AppRateManager.screenRateSuccess()
        retrofitManager.oldApi.rateApp(stars).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Timber.d("App rate sent: $stars")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t, "App rate not sent")
            }
        })
        if (stars >= STORE_FROM_STARS) {
            StoreOpenFlavorUtil.openStore(activity)
        }
        dismissAllowingStateLoss()
    }
}
