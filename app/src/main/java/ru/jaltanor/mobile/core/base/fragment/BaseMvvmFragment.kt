/*
 * Provides a base fragment for MVVM screens, getting view models from an injected factory.
 * onActivityCreated subscribes to the view model's loading flag, shown by default through
 * fadeProgress, and to its failures, which go to handleFailure. Only after that does it call the
 * subclass's bind(). The helper delegates resolve typed view models scoped to this fragment, its
 * activity or its parent.
 */
package ru.jaltanor.mobile.core.base.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.failure
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory
import ru.jaltanor.mobile.core.repository.Failure

import timber.log.Timber

abstract class BaseMvvmFragment : BaseFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so viewModelFactory must be injected before first access; subclasses override this so
     * onActivityCreated wires their own view model.
     */
    open val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract fun bind()

    override fun onActivityCreated(owner: LifecycleOwner) {
        viewModel.run {
            loading(loading)
            failure(failure) { handleFailure(it) }
        }
        bind()
    }

    open fun handleFailure(failure: Failure?) {
        failure?.let {
            when (it) {
                is Failure.Forbidden -> {
                    // A Forbidden failure for an authorized user is dropped silently; only
                    // unauthorized ones show a toast.
                    if (!it.isAuthorized) {
                        showToast(it.message ?: getString(it.messageId))
                    }
                }
                else -> {
                    val message = it.message ?: getString(it.messageId)
                    Timber.d("Fragment Failure: $message")
                    showToast(message)
                }
            }
        }
    }

    fun <L : LiveData<Boolean>> loading(liveData: L, body: (Boolean) -> Unit = { fadeProgress(it) }) {
        // Needs viewLifecycleOwner, so call this only while the view exists; observation ends when
        // the view is destroyed.
        liveData.observe(viewLifecycleOwner) { body(it) }
    }

    protected inline fun <reified T : ViewModel> Fragment.viewModel() = lazy {
        ViewModelProvider(this, viewModelFactory)[T::class.java]
    }

    protected inline fun <reified T : ViewModel> Fragment.activityViewModel() = lazy {
        // Throws on first access, not at declaration, if the fragment has no activity then.
        activity?.let { ViewModelProvider(it, viewModelFactory)[T::class.java] }
            ?: throw Exception("no activity vm")
    }

    // Uses the parent fragment's ViewModel, or the activity's when there is no parent fragment.
    protected inline fun <reified T : ViewModel> Fragment.parentViewModel() = lazy {
        parentFragment?.let { ViewModelProvider(it, viewModelFactory)[T::class.java] }
            ?: activity?.let { ViewModelProvider(it, viewModelFactory)[T::class.java] }
            ?: throw Exception("no activity vm")
    }

}
