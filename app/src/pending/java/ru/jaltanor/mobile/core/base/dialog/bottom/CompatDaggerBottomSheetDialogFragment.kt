package ru.jaltanor.mobile.core.base.dialog.bottom

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class CompatDaggerBottomSheetDialogFragment : BottomSheetDialogFragment, HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    constructor(contentLayoutId: Int) : super(contentLayoutId)
    constructor() : super()

    /**
     * Lets child fragments find this injector when they are injected.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so fields are set before any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
