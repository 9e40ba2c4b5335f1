/*
 * An abstract dialog fragment that gets its view models from an injected factory and reacts to
 * their loading and failure streams. When onActivityCreated runs, it observes the view model's
 * loading LiveData to drive progress and its failure LiveData to show messages, then hands over to
 * the subclass's bind. Failures are turned into toasts by handleFailure. The viewModel,
 * activityViewModel and parentViewModel delegates are lazy, so the factory must already be
 * injected when they are first read.
 */
package ru.jaltanor.mobile.core.base.dialog.standart

import androidx.annotation.LayoutRes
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

abstract class BaseMvvmDialogFragment : BaseDaggerDialogFragment {

    /**
     * Read inside every lazy view model delegate below, so it must be set before any of them is
     * first accessed.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    constructor()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open val viewModel: BaseViewModel by viewModel()

    /**
     * Both observers are registered before bind, so subclass bindings run with progress and
     * failure handling already in place.
     */
    override fun onActivityCreated(owner: LifecycleOwner) {
        loading(viewModel.loading)
        failure(viewModel.failure, ::handleFailure)
        bind()
    }

    abstract fun bind()

    /**
     * A null failure is ignored. A Forbidden failure is toasted only when isAuthorized is false
     * and is never logged. Any other failure is logged and toasted. The text falls back to the
     * messageId string resource when message is null.
     */
    open fun handleFailure(failure: Failure?) {
        if (failure != null) {
            if (failure is Failure.Forbidden) {
                if (!failure.isAuthorized) {
                    showToast(failure.message ?: getString(failure.messageId))
                }
            } else {
                val message = failure.message ?: getString(failure.messageId)
                Timber.d("Fragment Failure: $message")
                showToast(message)
            }
        }
    }

    /**
     * Observing through viewLifecycleOwner ties the subscription to the view's lifecycle. Without
     * a body, each value goes to fadeProgress.
     */
    fun <L : LiveData<Boolean>> loading(liveData: L, body: (Boolean) -> Unit = ::fadeProgress) {
        liveData.observe(viewLifecycleOwner, Observer(body))
    }

    /**
     * The view model is scoped to the receiver fragment itself.
     */
    protected inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> = lazy { ViewModelProvider(this, viewModelFactory).get(T::class.java) }

    /**
     * Throws on first read if the fragment has no activity at that moment.
     */
    protected inline fun <reified T : ViewModel> Fragment.activityViewModel(): Lazy<T> = lazy { ViewModelProvider(this@activityViewModel.activity ?: throw Exception("no activity vm"), viewModelFactory).get(T::class.java) }

    // Falls back to the activity's view model when there is no parent fragment
    protected inline fun <reified T : ViewModel> Fragment.parentViewModel(): Lazy<T> = lazy { this@parentViewModel.parentFragment?.let { ViewModelProvider(it, viewModelFactory).get(T::class.java) } ?: ViewModelProvider(this@parentViewModel.activity ?: throw Exception("no activity vm"), viewModelFactory).get(T::class.java) }
}
