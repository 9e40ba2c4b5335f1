/*
 * Injects an OnboardPhotoUploadFragment with five dependencies: the three it inherits from
 * BaseBindingOnboardFragment, plus a RetrofitManager and a RemoteConfig. The inherited fields are
 * set by calling the static methods of BaseBindingOnboardFragment_MembersInjector, so the
 * assignment for them stays in one place, and the two own fields are set afterwards by this
 * class's static methods. All five providers are held from construction and asked for an instance
 * on each injectMembers call.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardPhotoUploadFragment_MembersInjector implements MembersInjector<OnboardPhotoUploadFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Parameter order matches create and the field order: the first three providers serve the base
   * fields, the last two this fragment's own fields.
   */
  public OnboardPhotoUploadFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<OnboardPhotoUploadFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardPhotoUploadFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider, remoteConfigProvider);
  }

  /**
   * Base fields are filled before own fields; for example, if retrofitManagerProvider.get()
   * throws, the three base fields are already set but retrofitManager and remoteConfig are not.
   */
  @Override
  public void injectMembers(OnboardPhotoUploadFragment instance) {
    // Reuses the base injector's setter rather than assigning the field here, so base and subclass
    // injection write the field the same way.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Public and static so the field can be assigned without an injector instance, as the base
   * setters are reused above.
   */
  public static void injectRetrofitManager(OnboardPhotoUploadFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  /**
   * Called last in injectMembers, so remoteConfig is the final field set on the fragment.
   */
  public static void injectRemoteConfig(OnboardPhotoUploadFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
