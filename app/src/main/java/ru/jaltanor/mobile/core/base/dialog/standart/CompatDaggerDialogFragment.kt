/*
 * An AppCompat dialog fragment that Dagger injects as soon as it is attached. It implements
 * HasAndroidInjector by returning its injected dispatching injector, which lets Dagger inject
 * other objects through this fragment.
 */
package ru.jaltanor.mobile.core.base.dialog.standart

import android.content.Context

import androidx.appcompat.app.AppCompatDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class CompatDaggerDialogFragment : AppCompatDialogFragment, HasAndroidInjector {
    constructor()

    constructor(layoutRes: Int) : super(layoutRes)

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures the fields are set before any later lifecycle
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
