/*
 * Lets the user pick one of four reasons for leaving and then either schedule account deletion or
 * freeze the account. Checking a radio button stores a reason key in selectedQuestion and enables
 * the delete button. Each action button opens a confirmation sheet, and this fragment implements
 * both sheets' Listener interfaces. The onDelete and onFreeze callbacks send the stored key to the
 * server through Retrofit. Each request shows progress and hides it on every outcome, then either
 * logs a metrics event and shows a success sheet or shows a retry error toast.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.databinding.FragmentAccountDeletingQuestionsBinding
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.delete.AccountDeletingBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.delete.AccountDeletingSuccessSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze.AccountDeletingFreezeSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze.AccountDeletingFreezeSuccessSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class AccountDeletingQuestionsFragment :
    BaseBindingFragment<FragmentAccountDeletingQuestionsBinding>(R.layout.fragment_account_deleting_questions),
    AccountDeletingBottomSheetDialogFragment.Listener,
    AccountDeletingFreezeSheetDialogFragment.Listener {

    /**
     * Set by inject() through the app component; onDelete and onFreeze read userApi from it, so it
     * must be filled before either runs.
     */
    @Inject
    lateinit var retrofitManager: RetrofitManager

    override val binding by viewBinding(FragmentAccountDeletingQuestionsBinding::bind)

    /**
     * Reason key sent with both the delete and the freeze request; it stays null until a radio
     * button is checked.
     */
    private var selectedQuestion: String? = null

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        withBindingSafe {
            // Deleting stays unavailable until a reason has been picked
            btnDeleteAccount.disabled()
            // Any check enables the button, even an id matched by no branch, in which case
            // selectedQuestion keeps its previous value; nothing here disables the button again.
            rgQuestions.setOnCheckedChangeListener { _, checkedId ->
                btnDeleteAccount.enabled()
                when (checkedId) {
                    rbQuestion1.id -> {
                        selectedQuestion = "MoreMessages"
                    }
                    rbQuestion2.id -> {
                        selectedQuestion = "MoreProfiles"
                    }
                    rbQuestion3.id -> {
                        selectedQuestion = "MoreLikes"
                    }
                    rbQuestion4.id -> {
                        selectedQuestion = "LessAdvertising"
                    }
                }
            }
            // Showing the sheet sends nothing; the request is made only in onDelete, the Listener
            // callback this fragment implements.
            btnDeleteAccount.setOnClickListener {
                showDialog(AccountDeletingBottomSheetDialogFragment())
            }
            // This button is not tied to a selection, so a freeze can be requested while
            // selectedQuestion is still null.
            btnFreezeAccount.setOnClickListener {
                showDialog(AccountDeletingFreezeSheetDialogFragment())
            }
        }
    }

    /**
     * The call is enqueued rather than executed, so the response arrives later in the callback
     * object below.
     */
    override fun onDelete() {
        showProgress()
        retrofitManager.userApi.delayedDelete(selectedQuestion)
            .enqueue(object : Callback<BaseResultResponse<Boolean>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<Boolean>>,
                    response: Response<BaseResultResponse<Boolean>>
                ) {
                    hideProgress()
                    // Success needs both a 2xx status and a body whose result is exactly true; a
                    // missing body, or a false or null result, takes the error branch like an HTTP
                    // error.
                    if (response.isSuccessful && response.body()?.result == true) {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("AccountDeleting", "SetForDeletion")
                        showDialog(AccountDeletingSuccessSheetDialogFragment.instance())
                    } else {
                        showStyledToastError(R.string.error_try_again)
                    }
                }

                override fun onFailure(
                    call: Call<BaseResultResponse<Boolean>>,
                    t: Throwable
                ) {
                    // Transport or parsing failures end here; hideProgress runs on this path as
                    // well as in onResponse, so progress is hidden whatever the outcome.
                    hideProgress()
                    showStyledToastError(R.string.error_try_again)
                }
            })
    }

    /**
     * Follows the same steps as onDelete, but calls freeze, logs the "Frozen" event and shows the
     * freeze success sheet.
     */
    override fun onFreeze() {
        showProgress()
        retrofitManager.userApi.freeze(selectedQuestion)
            .enqueue(object : Callback<BaseResultResponse<Boolean>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<Boolean>>,
                    response: Response<BaseResultResponse<Boolean>>
                ) {
                    hideProgress()
                    // Uses the same success test as deletion: an HTTP success with a result of
                    // exactly true.
                    if (response.isSuccessful && response.body()?.result == true) {
                        Fotostrana.getStatManager().metricaEventUniversal("AccountDeleting", "Frozen")
                        showDialog(AccountDeletingFreezeSuccessSheetDialogFragment.instance())
                    } else {
                        showStyledToastError(
                            R.string.error_try_again
                        )
                    }
                }

                override fun onFailure(
                    call: Call<BaseResultResponse<Boolean>>,
                    t: Throwable
                ) {
                    hideProgress()
                    showStyledToastError(R.string.error_try_again)
                }
            })
    }
}
