/*
 * Dagger module that has dagger-android generate one injector subcomponent per activity.
 * VipForCoinsActivity and SokolovCodeShareActivity each get their own child module, which
 * contributes the fragments hosted inside that activity.
 */
package ru.jaltanor.mobile.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.jaltanor.mobile.di.modules.activiy.SokolovCodeShareActivityModule
import ru.jaltanor.mobile.di.modules.activity.VipForCoinsActivityModule
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector(modules = [VipForCoinsActivityModule::class])
    abstract fun vipForCoinsActivity(): VipForCoinsActivity

    @ContributesAndroidInjector(modules = [SokolovCodeShareActivityModule::class])
    abstract fun injectSokolovCodeShareActivity(): SokolovCodeShareActivity
}
