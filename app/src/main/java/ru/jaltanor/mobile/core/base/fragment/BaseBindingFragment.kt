/*
 * Inflates a view binding through the subclass's getBinding and passes it to createViews before
 * returning its root. The reference is cleared in onDestroyView, so the binding getter throws once
 * the view is gone.
 */
package ru.jaltanor.mobile.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<Binding : ViewBinding> : BaseFragment() {

	private var _binding: Binding? = null
	private val binding: Binding
		get() = _binding!!

	abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = getBinding(inflater, container)
		createViews(binding, container, savedInstanceState)
		return _binding?.root
	}

	/**
	 * This does not call super, so BaseFragment's logging and observer registration are skipped;
	 * only initViews runs.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		initViews()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	open fun createViews(binding: Binding, parent: View?, savedInstanceState: Bundle?) {}

}
