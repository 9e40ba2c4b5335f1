/*
 * Connects a bottom sheet to an injected view model: in onActivityCreated the view model's loading
 * LiveData drives the progress indicator, its failures go to handleFailure, and then subclasses
 * register their own observers in bind(). View models come from lazy delegates built on the
 * injected factory and scoped to this fragment, its activity or its parent fragment, so
 * viewModelFactory must be injected before any delegate is first read.
 */
package ru.jaltanor.mobile.core.base.dialog.bottom

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.failure
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory
import ru.jaltanor.mobile.core.repository.Failure

import timber.log.Timber

abstract class BaseMvvmBottomSheetDialogFragment : BaseDaggerBottomSheetDialogFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read, which here is in onActivityCreated; subclasses may override it with a
     * more specific view model.
     */
    open val viewModel: BaseViewModel by viewModel()

    constructor()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onActivityCreated(owner: LifecycleOwner) {
        with(viewModel) {
            loading(loading)
            this@BaseMvvmBottomSheetDialogFragment.failure(failure) { handleFailure(it) }
        }

        // Runs after the loading and failure observers are registered, so subclass bindings are
        // added after them.
        bind()
    }

    abstract fun bind()

    /**
     * Null is ignored. Forbidden failures are toasted only when isAuthorized is false and are
     * never logged; every other failure is logged at debug level and toasted. The text is message,
     * or the messageId string when message is null.
     */
    open fun handleFailure(failure: Failure?) {
        failure?.let {
            if (it is Failure.Forbidden) {
                if (!it.isAuthorized) {
                    showToast(it.message ?: getString(it.messageId))
                }
            } else {
                Timber.d("Fragment Failure: ${it.message ?: getString(it.messageId)}")
                showToast(it.message ?: getString(it.messageId))
            }
        }
    }

    fun <L : LiveData<Boolean>> loading(liveData: L, body: (Boolean) -> Unit = { fadeProgress(it) }) {
        // Bound to viewLifecycleOwner, so this must be called while the view exists; observation
        // stops when the view is destroyed.
        liveData.observe(viewLifecycleOwner, Observer(body))
    }

    protected inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> {
        return lazy {
            // For the same owner and class, ViewModelProvider returns the stored instance, so
            // every delegate of that type shares one view model.
            ViewModelProvider(this, viewModelFactory).get(T::class.java)
        }
    }

    protected inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> {
        return lazy {
            // Throws if the fragment has no activity when the delegate is first read.
            activity?.let {
                ViewModelProvider(it, viewModelFactory).get(T::class.java)
            } ?: throw Exception("no activity vm")
        }
    }

    // Falls back to the activity scope when there is no parent fragment
    protected inline fun <reified T : ViewModel> Fragment.parentViewModel(): Lazy<T> {
        // Throws only when there is neither a parent fragment nor an activity.
        return lazy {
            parentFragment?.let {
                ViewModelProvider(it, viewModelFactory).get(T::class.java)
            } ?: activity?.let {
                ViewModelProvider(it, viewModelFactory).get(T::class.java)
            } ?: throw Exception("no activity vm")
        }
    }
}
