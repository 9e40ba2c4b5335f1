package ru.jaltanor.mobile.ui.fragments.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.ui.activities.WelcomeActivity

/**
 * Base of the fragments that show one layout through a view binding: inflates the layout, injects
 * before attach, calls initViews once the view exists and offers the binding only while it does.
 */
abstract class BaseBindingFragment<Binding : ViewBinding>(@LayoutRes private val layoutId: Int) : BaseFragment() {

    abstract val binding: Binding

    /** The binding while the view exists, else null. */
    val bindingSafe: Binding?
        @JvmName("peekBindingSafe") get() = if (view != null) binding else null

    fun getBindingSafe(): Binding? = bindingSafe

    /** Runs the block on the binding only while the view exists. */
    fun withBindingSafe(block: Binding.() -> Unit) {
        bindingSafe?.block()
    }

    open fun inject() {}

    abstract fun initViews()

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private var progress: View? = null

    // Looks for a loader view in the activity and caches the first one found
    private fun getProgressView(): View? {
        if (progress == null) {
            progress = activity?.findViewById<View?>(R.id.spinner_base)
                ?: activity?.findViewById<View?>(R.id.rlLoading)
                ?: activity?.findViewById<View?>(R.id.rlLoader)
        }
        return progress
    }

    fun showProgress() {
        if (!isAdded) return
        getProgressView()?.visible()
    }

    fun hideProgress() {
        if (!isAdded) return
        getProgressView()?.gone()
    }

    protected fun restartApp() {
        val intent = Intent(context, WelcomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }
}
