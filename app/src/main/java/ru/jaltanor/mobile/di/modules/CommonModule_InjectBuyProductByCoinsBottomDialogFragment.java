/*
 * Adds the factory of a subcomponent that injects BuyProductByCoinsBottomDialogFragment to
 * Dagger's class-keyed injector map, so dagger.android can find it when that fragment asks to be
 * injected. The subcomponent lists no modules of its own, so the fragment receives only bindings
 * visible from the enclosing component.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment;

@Module(
  subcomponents = CommonModule_InjectBuyProductByCoinsBottomDialogFragment.BuyProductByCoinsBottomDialogFragmentSubcomponent.class
)
public abstract class CommonModule_InjectBuyProductByCoinsBottomDialogFragment {
  private CommonModule_InjectBuyProductByCoinsBottomDialogFragment() {}

  /**
   * The entry is keyed by the fragment's class, so it serves only that exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(BuyProductByCoinsBottomDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BuyProductByCoinsBottomDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BuyProductByCoinsBottomDialogFragmentSubcomponent extends AndroidInjector<BuyProductByCoinsBottomDialogFragment> {
    /**
     * Dagger creates one subcomponent through this factory for each fragment instance it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BuyProductByCoinsBottomDialogFragment> {}
  }
}
