/*
 * Child module of the SokolovCodeShareActivity injector, so SokolovCodeShareFragment is injected
 * within that activity's subcomponent.
 */
package ru.jaltanor.mobile.di.modules.activiy

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment

@Module
abstract class SokolovCodeShareActivityModule {

    @ContributesAndroidInjector
    abstract fun injectSokolovCodeShareFragment(): SokolovCodeShareFragment

}
