/*
 * Base fragment for pack screens that handles injection, view binding and the host activity link,
 * leaving the details to subclasses. Subclasses inject dependencies through inject, supply the
 * binding through inflateViewBinding and receive the view in viewCreated. The host activity is
 * kept as baseListener when it implements the interface.
 */
package ru.jaltanor.mobile._new.ui.packs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import ru.jaltanor.mobile._new.core.packs.PackManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment

abstract class PackBaseFragment<VB : ViewBinding> : BaseFragment()
{

    /**
     * Defaults to "unknown" when arguments or the key are missing.
     */
    protected val source: String by lazy { arguments?.getString("source", "unknown") ?: "unknown" }

    protected var baseListener: ITemplateBaseFragmentInterface? = null

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var packManager: PackManager

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView has set the binding.
     */
    protected val binding get() = _binding!!

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so injected managers exist by onCreate, where
        // PackBaseBuyFragment calls fsBillingManager.init.
        inject()
        super.onAttach(context)

        if (context is ITemplateBaseFragmentInterface) baseListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated(view)
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun inject()

    abstract fun viewCreated(view: View)
}
