/*
 * Registers, in a Dagger map keyed by activity class, the factory of a subcomponent that injects
 * the code-share activity. dagger.android uses that map to find the injector for an activity
 * instance. The subcomponent installs the activity's own module, so that module's bindings exist
 * only while injecting this activity.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.di.modules.activiy.SokolovCodeShareActivityModule;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity;

@Module(
  subcomponents = ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent.class
)
public abstract class ActivityModule_InjectSokolovCodeShareActivity {
  /**
   * The private constructor keeps the class from being instantiated, so it serves only as a module
   * declaration.
   */
  private ActivityModule_InjectSokolovCodeShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SokolovCodeShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SokolovCodeShareActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = SokolovCodeShareActivityModule.class
  )
  public interface SokolovCodeShareActivitySubcomponent extends AndroidInjector<SokolovCodeShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SokolovCodeShareActivity> {}
  }
}
