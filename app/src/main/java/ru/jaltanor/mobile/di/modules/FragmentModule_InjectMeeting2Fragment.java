/*
 * Registers the factory of a subcomponent that injects Meeting2Fragment in Dagger's class-keyed
 * injector map, which dagger.android consults to inject that fragment. With no modules of its own,
 * the subcomponent resolves dependencies from its parent component.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment;

@Module(
  subcomponents = FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent.class
)
public abstract class FragmentModule_InjectMeeting2Fragment {
  private FragmentModule_InjectMeeting2Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(Meeting2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Meeting2FragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules, so an unresolved dependency of the fragment is reported
   * against the parent graph.
   */
  @Subcomponent
  public interface Meeting2FragmentSubcomponent extends AndroidInjector<Meeting2Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Meeting2Fragment> {}
  }
}
