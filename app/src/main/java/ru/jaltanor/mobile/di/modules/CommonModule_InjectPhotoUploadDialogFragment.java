/*
 * Maps PhotoUploadDialogFragment's class to the factory of its injecting subcomponent in Dagger's
 * injector map, which dagger.android reads to inject that fragment. The subcomponent has no
 * modules, so it relies only on bindings inherited from its parent.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment;

@Module(
  subcomponents = CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent.class
)
public abstract class CommonModule_InjectPhotoUploadDialogFragment {
  private CommonModule_InjectPhotoUploadDialogFragment() {}

  /**
   * The class key ties this entry to PhotoUploadDialogFragment alone.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoUploadDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoUploadDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoUploadDialogFragmentSubcomponent extends AndroidInjector<PhotoUploadDialogFragment> {
    /**
     * Each injection request produces a separate subcomponent through this factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoUploadDialogFragment> {}
  }
}
