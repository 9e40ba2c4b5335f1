/*
 * Tells dagger-android to generate an injector subcomponent for each of three dialog fragments.
 * The abstract methods are only declarations for Dagger's code generator and are never called at
 * runtime, so adding a fragment means adding another annotated method.
 */
package ru.jaltanor.mobile.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.common.noPhotoBuy.NoPhotoBuyBottomDialogFragment
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment

@Module
abstract class CommonModule {
    @ContributesAndroidInjector
    abstract fun injectBuyProductByCoinsBottomDialogFragment(): BuyProductByCoinsBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun injectNoPhotoBuyBottomDialogFragment(): NoPhotoBuyBottomDialogFragment

    @ContributesAndroidInjector
    abstract fun injectPhotoUploadDialogFragment(): PhotoUploadDialogFragment
}
