/*
 * Registers Meeting2Fragment with dagger-android; Dagger generates its injector, and the method
 * itself never runs.
 */
package ru.jaltanor.mobile.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment

@Module
abstract class FragmentModule {

    @ContributesAndroidInjector()
    abstract fun injectMeeting2Fragment(): Meeting2Fragment

}
