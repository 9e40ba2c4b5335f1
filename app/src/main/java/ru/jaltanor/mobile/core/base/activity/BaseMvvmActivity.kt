/*
 * Connects a screen to a BaseViewModel made by the injected ViewModelFactory: bind, called from
 * BaseActivity.onCreate, observes the view model's loading flag to show or hide the progress view
 * and hands its failures to handleFailure, which shows a toast.
 */
package ru.jaltanor.mobile.core.base.activity

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.jaltanor.mobile.core.base.BaseViewModel
import ru.jaltanor.mobile.core.extensions.failure
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory
import ru.jaltanor.mobile.core.repository.Failure
import timber.log.Timber

abstract class BaseMvvmActivity : BaseLanguageActivity {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, after injection has filled viewModelFactory; subclasses
     * override it with their own view model type.
     */
    open val viewModel: BaseViewModel by viewModel()

    constructor() : super() {}

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun bind() {
        loading(viewModel.loading)
        failure(viewModel.failure, ::handleFailure)
    }

    open fun handleFailure(failure: Failure?) {
        failure?.let {
            when (it) {
                is Failure.Forbidden -> if (!it.isAuthorized) {
                    showToast(it.message ?: getString(it.messageId))
                }
                else -> {
                    // message is used when present; the messageId string is used only when message
                    // is null.
                    val message = it.message ?: getString(it.messageId)
                    Timber.d("Fragment Failure: $message")
                    showToast(message)
                }
            }
        }
    }

    fun <L : LiveData<Boolean>> loading(liveData: L, body: ((Boolean) -> Unit) = { fadeProgress(it) }) = liveData.observe(this) { body(it) }

    protected inline fun <reified T : ViewModel> ComponentActivity.viewModel(): Lazy<T> = lazy {
        ViewModelProvider(this, viewModelFactory).get(T::class.java)
    }

}
