/*
 * Puts the subcomponent factory for VipForCoinsActivity into Dagger's class-keyed injector map,
 * where dagger.android looks it up to inject that activity. The subcomponent installs
 * VipForCoinsActivityModule, so that module's bindings exist only inside it.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.di.modules.activity.VipForCoinsActivityModule;
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity;

@Module(
  subcomponents = ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent.class
)
public abstract class ActivityModule_VipForCoinsActivity {
  private ActivityModule_VipForCoinsActivity() {}

  /**
   * The class key is the activity class, so injection is matched by the exact runtime class of the
   * activity.
   */
  @Binds
  @IntoMap
  @ClassKey(VipForCoinsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VipForCoinsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = VipForCoinsActivityModule.class
  )
  public interface VipForCoinsActivitySubcomponent extends AndroidInjector<VipForCoinsActivity> {
    /**
     * Dagger builds this factory, which creates a fresh subcomponent for each activity instance it
     * injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VipForCoinsActivity> {}
  }
}
