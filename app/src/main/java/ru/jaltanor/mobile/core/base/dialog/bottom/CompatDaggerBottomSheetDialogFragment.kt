/*
 * Bottom sheet base that injects itself through Dagger Android on attach and serves as the
 * injector for fragments inside it. A layout resource given to the constructor is inflated as the
 * content view.
 */
package ru.jaltanor.mobile.core.base.dialog.bottom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class CompatDaggerBottomSheetDialogFragment : BottomSheetDialogFragment, HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The layout inflated as the content view (BottomSheetDialogFragment here takes none itself). */
    @LayoutRes
    private var contentLayoutId = 0

    constructor(contentLayoutId: Int) : super() {
        this.contentLayoutId = contentLayoutId
    }
    constructor() : super()

    /**
     * Zero means no layout was given, so the superclass decides the view. The inflated view is not
     * attached to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    /**
     * Child fragments that look up a HasAndroidInjector get this dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the injected fields before the superclass attach
        // work and every later callback that may read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
