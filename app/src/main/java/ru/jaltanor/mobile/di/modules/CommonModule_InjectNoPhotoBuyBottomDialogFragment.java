/*
 * Adds the factory for a subcomponent that injects NoPhotoBuyBottomDialogFragment to Dagger's
 * class-keyed injector map. dagger.android picks it from that map by the fragment's class. The
 * subcomponent declares no modules, so every dependency must come from the enclosing component.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.common.noPhotoBuy.NoPhotoBuyBottomDialogFragment;

@Module(
  subcomponents = CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent.class
)
public abstract class CommonModule_InjectNoPhotoBuyBottomDialogFragment {
  private CommonModule_InjectNoPhotoBuyBottomDialogFragment() {}

  /**
   * If another module registers the same class key, Dagger reports a duplicate map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NoPhotoBuyBottomDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoPhotoBuyBottomDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NoPhotoBuyBottomDialogFragmentSubcomponent extends AndroidInjector<NoPhotoBuyBottomDialogFragment> {
    /**
     * Each call creates a new subcomponent for one fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoPhotoBuyBottomDialogFragment> {}
  }
}
