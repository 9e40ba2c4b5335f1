/*
 * Shows a screen in the account-deleting flow that lists profiles the user sent sympathy to, with
 * buttons to go on with deletion or freeze the account instead. initViews wires the adapter and
 * buttons, then getSympathyData shows a shimmer placeholder and loads outgoing notifications. If
 * none of them are MeetingNotification items, emptySympathy loads suggested profiles built from
 * the user's own gender and age. The fragment is also the freeze dialog's listener: onFreeze calls
 * the freeze endpoint and opens a success sheet only on a true result. Each network outcome clears
 * the placeholder through hideShimmer.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.openFragment
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.oapi.JSONApiCallback
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.api.response.BaseError
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.onboard.GetPhotosResponse
import ru.jaltanor.mobile.api.response.pojo.MeetingNotification
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.databinding.FragmentAccountDeletingSympathyBinding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.activities.LikesActivity2
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.adapters.settings.accountDeleting.AccountDeletingSympathyFingerprint
import ru.jaltanor.mobile.ui.adapters.settings.accountDeleting.AccountDeletingSympathyItem
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze.AccountDeletingFreezeSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze.AccountDeletingFreezeSuccessSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class AccountDeletingSympathyFragment :
        BaseBindingFragment<FragmentAccountDeletingSympathyBinding>(R.layout.fragment_account_deleting_sympathy),
        AccountDeletingFreezeSheetDialogFragment.Listener {

    /**
     * Set in inject(); every request below reads it, so touching it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitManager: RetrofitManager

    override val binding: FragmentAccountDeletingSympathyBinding by viewBinding(FragmentAccountDeletingSympathyBinding::bind)

    /**
     * Built lazily once, so both the sympathy list and the suggested-profile fallback submit into
     * the same adapter.
     */
    private val sympathyAdapter: FingerprintAdapter by lazy {
        FingerprintAdapter(AccountDeletingSympathyFingerprint {
            // Clicking an item with isRealUser opens LikesActivity2 with 3. Other items open
            // MainActivity3 as single-top.
            if (it.isRealUser) {
                startActivity(LikesActivity2.newIntent(context, 3))
            } else {
                startActivity(MainActivity3.intentSingleTop(context))
            }
        })
    }

    override fun inject() {
        Fotostrana.appComponent.inject(this)
    }

    override fun initViews() {
        // Logged each time initViews runs, so it counts every time the screen's views are set up.
        Fotostrana.statManager.metricaEventUniversal(METRICA_CATEGORY, METRICS_OPEN)
        withBindingSafe {
            rvSympathy.adapter = sympathyAdapter
            btnDeleteAccount.setOnClickListener {
                openFragment(AccountDeletingQuestionsFragment())
            }
            btnFreezeAccount.setOnClickListener {
                showDialog(AccountDeletingFreezeSheetDialogFragment())
            }
        }
        // Runs after the adapter is attached, so the shimmer shown by getSympathyData covers the
        // list that will later get the real items.
        getSympathyData()
    }

    override fun onFreeze() {
        // The progress shown here is hidden in both callbacks, so it goes away whether the call
        // answers or fails.
        showProgress()
        retrofitManager.userApi.freeze().enqueue(object : Callback<BaseResultResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResultResponse<Boolean>>, response: Response<BaseResultResponse<Boolean>>) {
                hideProgress()
                // Needs both a 2xx status and a result of exactly true. A null body, null result
                // or false result all fall to the retry toast.
                if (response.isSuccessful && response.body()?.result == true) {
                    Fotostrana.statManager.metricaEventUniversal(METRICA_CATEGORY, METRICS_FROZEN)
                    showDialog(AccountDeletingFreezeSuccessSheetDialogFragment.instance())
                } else {
                    showStyledToastError(R.string.error_try_again)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<Boolean>>, t: Throwable) {
                hideProgress()
                showStyledToastError(R.string.error_try_again)
            }

        })
    }

    private fun getSympathyData() {
        withBindingSafe {
            rvSympathy.showShimmerAdapter()
        }
        retrofitManager.oldApi
                .getOutgoingNotifications(FsOapiSession.getInstance().token, 6, 0)
                .enqueue(object : JSONApiCallback<ResponseBody>(
                        MeetingNotification::class.java,
                        MeetingUser::class.java,
                        Photo::class.java
                ) {
                    override fun onSuccess(call: Call<ResponseBody>, response: JSONApiObject) {
                        withBindingSafe {
                            // The response data can hold several resource types; only
                            // MeetingNotification entries become items. A reply with only users or
                            // photos therefore counts as empty.
                            val meetingItems = response.data.mapNotNull {
                                if (it !is MeetingNotification) return@mapNotNull null
                                AccountDeletingSympathyItem.from(it)
                            }
                            if (meetingItems.isEmpty()) {
                                // The shimmer stays visible here; it is hidden only when the
                                // fallback request answers.
                                emptySympathy()
                            } else {
                                hideShimmer()
                                sympathyAdapter.submitList(meetingItems)
                            }
                        }
                    }

                    override fun onError(call: Call<ResponseBody>, t: Throwable, response: Response<ResponseBody>?) {
                        // Errors can arrive after the fragment is detached. The toast needs an
                        // attached fragment, so the callback stops early. onSuccess relies on
                        // withBindingSafe instead.
                        if (!isAdded) return
                        hideShimmer()
                        showStyledToastError(R.string.network_error)
                    }

                    override fun onServerError(baseError: BaseError, response: Response<ResponseBody>) {
                        if (!isAdded) return
                        hideShimmer()
                        showStyledToastError(R.string.network_error)
                    }
                })
    }

    // No outgoing sympathies: show suggested profiles matching the user's own gender and age instead
    private fun emptySympathy() {
        val userInfo = UserInfoManager.getInstance()

        // ageFrom and ageTo are both the user's own age, so the range is one year wide: age 30
        // sends 30 to 30. Every value is sent as a string.
        retrofitManager.onboardApi.postPreferencesAndGetPhotos(
                mapOf(
                        "gender" to userInfo.getGender().serverString,
                        "ageFrom" to userInfo.getAge().toString(),
                        "ageTo" to userInfo.getAge().toString(),
                        "relAim" to "1",
                        "physique" to "1",
                        "hairColor" to "1,2,3,4",
                        "limit" to "6"
                )
        ).enqueue(object : Callback<BaseResultResponse<List<GetPhotosResponse>>> {
            override fun onResponse(
                    call: Call<BaseResultResponse<List<GetPhotosResponse>>>,
                    response: Response<BaseResultResponse<List<GetPhotosResponse>>>
            ) {
                // Hidden before the body is checked, so the placeholder disappears on both the
                // list and the error branch.
                hideShimmer()

                val body = response.body()
                // A non-2xx reply has no body, so it shows the generic error. An empty result list
                // is still submitted and leaves the list blank.
                if (body?.result != null) {
                    sympathyAdapter.submitList(body.result.map {
                        AccountDeletingSympathyItem.from(it)
                    })
                } else {
                    showStyledToastError(R.string.error)
                }
            }

            override fun onFailure(call: Call<BaseResultResponse<List<GetPhotosResponse>>>, t: Throwable) {
                hideShimmer()
                showStyledToastError(R.string.network_error)
            }
        })
    }

    private fun hideShimmer() {
        withBindingSafe {
            // Acts only while the attached adapter differs from the real one, meaning the shimmer
            // is still in place. A second call does nothing.
            if (rvSympathy.actualAdapter != rvSympathy.adapter) {
                rvSympathy.hideShimmerAdapter()
            }
        }
    }

    companion object {
        /**
         * Category and event names passed to metricaEventUniversal for the open and frozen events.
         */
        private const val METRICA_CATEGORY = "AccountDeleting"
        private const val METRICS_OPEN = "Open"
        private const val METRICS_FROZEN = "Frozen"
    }
}
