/*
 * Binds ViewModelFactory as the app's ViewModelProvider.Factory and builds a Dagger multibinding
 * map from ViewModel class to ViewModel, one entry per @IntoMap method.
 */
package ru.jaltanor.mobile.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.jaltanor.mobile.core.mvvm.ViewModelFactory
import ru.jaltanor.mobile.core.mvvm.ViewModelKey
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsViewModel
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadViewModel
import ru.jaltanor.mobile.ui.main.meetings.MeetingViewModel
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(BuyProductByCoinsViewModel::class)
    abstract fun bindBuyProductByCoinsViewModel(viewModel: BuyProductByCoinsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoUploadViewModel::class)
    abstract fun bindPhotoUploadViewModel(viewModel: PhotoUploadViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VipForCoinsViewModel::class)
    abstract fun bindVipForCoinsViewModel(viewModel: VipForCoinsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MeetingViewModel::class)
    abstract fun bindMeetingViewModel(viewModel: MeetingViewModel): ViewModel
}
