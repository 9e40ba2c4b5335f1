/*
 * Child module of the VipForCoinsActivity injector, so VipForCoinsFragment is injected inside that
 * activity's subcomponent.
 */
package ru.jaltanor.mobile.di.modules.activity

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment

@Module
abstract class VipForCoinsActivityModule {
    @ContributesAndroidInjector
    abstract fun vipForCoinsFragment(): VipForCoinsFragment
}
