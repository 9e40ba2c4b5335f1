/*
 * Fills the two @Inject fields of RecommendationsListFragment from Dagger providers. Each
 * injectMembers call asks each provider once, setting the ad manager first and then the config
 * manager.
 */
package ru.jaltanor.mobile.ui.fragments.recommendations;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;

public final class RecommendationsListFragment_MembersInjector implements MembersInjector<RecommendationsListFragment> {
    private final Provider<FsAdManager> adManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    public RecommendationsListFragment_MembersInjector(Provider<FsAdManager> adManagerProvider, Provider<ConfigManager> configManagerProvider) {
        this.adManagerProvider = adManagerProvider;
        this.configManagerProvider = configManagerProvider;
    }

    public static MembersInjector<RecommendationsListFragment> create(Provider<FsAdManager> adManagerProvider, Provider<ConfigManager> configManagerProvider) {
        return new RecommendationsListFragment_MembersInjector(adManagerProvider, configManagerProvider);
    }

    @Override
    public void injectMembers(RecommendationsListFragment instance) {
        injectAdManager(instance, adManagerProvider.get());
        injectConfigManager(instance, configManagerProvider.get());
    }

    /**
     * Both setters assign the fragment's package-visible fields directly, which is why those
     * fields cannot be private. The fragment calls injection from onAttach, so these run before
     * its view is created.
     */
    public static void injectAdManager(RecommendationsListFragment instance, FsAdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectConfigManager(RecommendationsListFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }
}
