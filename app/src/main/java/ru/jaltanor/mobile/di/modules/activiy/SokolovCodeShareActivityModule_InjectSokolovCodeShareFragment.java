/*
 * Adds SokolovCodeShareFragment to the map of AndroidInjector factories that dagger.android reads,
 * keyed by the fragment class. The subcomponent declared below lets an injector for that fragment
 * be created on demand. The binding uses that subcomponent's Factory.
 */
package ru.jaltanor.mobile.di.modules.activiy;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment;

@dagger.Module(subcomponents = SokolovCodeShareActivityModule_InjectSokolovCodeShareFragment.SokolovCodeShareFragmentSubcomponent.class)
public abstract class SokolovCodeShareActivityModule_InjectSokolovCodeShareFragment {
    /**
     * The class cannot be instantiated; Dagger only reads its abstract declarations.
     */
    private SokolovCodeShareActivityModule_InjectSokolovCodeShareFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SokolovCodeShareFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SokolovCodeShareFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent is scoped to one SokolovCodeShareFragment injection.
     */
    @Subcomponent
    public interface SokolovCodeShareFragmentSubcomponent extends AndroidInjector<SokolovCodeShareFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SokolovCodeShareFragment> {
        }
    }
}
