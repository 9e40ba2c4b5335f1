/*
 * Registers a Dagger subcomponent factory for VipForCoinsFragment in the multibound map of
 * AndroidInjector factories, keyed by the fragment class. dagger.android can then look up that
 * factory by the fragment's class and build the injector that fills its fields.
 */
package ru.jaltanor.mobile.di.modules.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment;

@dagger.Module(subcomponents = VipForCoinsActivityModule_VipForCoinsFragment.VipForCoinsFragmentSubcomponent.class)
public abstract class VipForCoinsActivityModule_VipForCoinsFragment {
    /**
     * The private constructor stops instantiation, since the module only holds abstract binding
     * declarations.
     */
    private VipForCoinsActivityModule_VipForCoinsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VipForCoinsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipForCoinsFragmentSubcomponent.Factory builder);

    /**
     * This subcomponent is scoped to a single VipForCoinsFragment injection and is built through
     * the nested Factory.
     */
    @Subcomponent
    public interface VipForCoinsFragmentSubcomponent extends AndroidInjector<VipForCoinsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VipForCoinsFragment> {
        }
    }
}
