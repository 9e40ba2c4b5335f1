package ru.jaltanor.mobile.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import ru.jaltanor.mobile.core.base.activity.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.core.base.activity.BaseMvvmActivity_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.bottom.CompatDaggerBottomSheetDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.standart.BaseMvvmDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.dialog.standart.CompatDaggerDialogFragment_MembersInjector;
import ru.jaltanor.mobile.core.base.fragment.BaseMvvmFragment_MembersInjector;
import ru.jaltanor.mobile.di.modules.ActivityModule_InjectSokolovCodeShareActivity.SokolovCodeShareActivitySubcomponent;
import ru.jaltanor.mobile.di.modules.ActivityModule_VipForCoinsActivity.VipForCoinsActivitySubcomponent;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectNoPhotoBuyBottomDialogFragment.NoPhotoBuyBottomDialogFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.CommonModule_InjectPhotoUploadDialogFragment.PhotoUploadDialogFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.FragmentModule_InjectMeeting2Fragment.Meeting2FragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.activity.VipForCoinsActivityModule_VipForCoinsFragment.VipForCoinsFragmentSubcomponent;
import ru.jaltanor.mobile.di.modules.activiy.SokolovCodeShareActivityModule_InjectSokolovCodeShareFragment.SokolovCodeShareFragmentSubcomponent;
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.noPhotoBuy.NoPhotoBuyBottomDialogFragment;
import ru.jaltanor.mobile.ui.common.photoupload.PhotoUploadDialogFragment;
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareActivity;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment;
import ru.jaltanor.mobile.ui.promos.sokolov.SokolovCodeShareFragment_MembersInjector;
import ru.jaltanor.mobile.ui.vip.vipByCoins.VipForCoinsActivity;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment;
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment_MembersInjector;

/**
 * Holds the injector implementations for the app graph as static nested types. The private
 * constructor leaves factory() as the only entry point.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Factory instance.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds fragment injectors below VipForCoinsActivity. It keeps the activity subcomponent so the
   * fragment's own injector resolves through the activity map, not the app-wide one.
   */
  private static final class VipForCoinsFragmentSubcomponentFactory implements VipForCoinsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl;

    private VipForCoinsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.vipForCoinsActivitySubcomponentImpl = vipForCoinsActivitySubcomponentImpl;
    }

    @Override
    public VipForCoinsFragmentSubcomponent create(VipForCoinsFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new VipForCoinsFragmentSubcomponentImpl(appComponentImpl, vipForCoinsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a single VipForCoinsFragment. The constructor does not store the fragment
   * argument, and the fragment is only touched through inject.
   */
  private static final class VipForCoinsFragmentSubcomponentImpl implements VipForCoinsFragmentSubcomponent {
    private final VipForCoinsFragmentSubcomponentImpl vipForCoinsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl;

    private VipForCoinsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl,
        VipForCoinsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.vipForCoinsActivitySubcomponentImpl = vipForCoinsActivitySubcomponentImpl;


    }

    @Override
    public void inject(VipForCoinsFragment fragment) {
      injectVipForCoinsFragment(fragment);
    }

    /**
     * Supertype members are set before subtype members: first the DaggerFragment injector, then
     * BaseMvvmFragment, then the fragment's own fields. Each dependency is fetched through get()
     * again on every injection.
     */
    private VipForCoinsFragment injectVipForCoinsFragment(VipForCoinsFragment instance) {
      // Takes the activity-level injector, so children of this fragment are dispatched with the
      // activity map, which includes VipForCoinsFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, vipForCoinsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      VipForCoinsFragment_MembersInjector.injectAdvDisableManager(instance, appComponentImpl.advDisableManagerProvider.get());
      VipForCoinsFragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      return instance;
    }
  }

  private static final class VipForCoinsActivitySubcomponentFactory implements VipForCoinsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VipForCoinsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VipForCoinsActivitySubcomponent create(VipForCoinsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VipForCoinsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Per-activity injector. It adds the VipForCoinsFragment factory to the app-level entries, so
   * that fragment can only be injected under this activity.
   */
  private static final class VipForCoinsActivitySubcomponentImpl implements VipForCoinsActivitySubcomponent {
    private final VipForCoinsActivitySubcomponentImpl vipForCoinsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<VipForCoinsFragmentSubcomponent.Factory> vipForCoinsFragmentSubcomponentFactoryProvider;

    private VipForCoinsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VipForCoinsActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // This must run before any dispatchingAndroidInjectorOfObject call. The map reads
      // vipForCoinsFragmentSubcomponentFactoryProvider, and ImmutableMap rejects null values, so
      // building it earlier would throw.
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds six app-level factories plus this activity's fragment factory, which is why the
      // expected size is 7; keep the number in step when adding or removing a put. The raw
      // Provider casts are needed because Provider<X.Factory> is not a
      // Provider<AndroidInjector.Factory<?>> under Java generics. Each class may appear once,
      // since build() throws on a duplicate key.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(SokolovCodeShareActivity.class, (Provider) appComponentImpl.sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) appComponentImpl.vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) appComponentImpl.photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) appComponentImpl.buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) appComponentImpl.noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) appComponentImpl.meeting2FragmentSubcomponentFactoryProvider).put(VipForCoinsFragment.class, (Provider) vipForCoinsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one. It is left empty, so lookups go by class only. A
      // new map and injector are built on each call; nothing is cached.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VipForCoinsActivity activity) {
      // Each get() creates a fresh factory bound to this activity subcomponent. Fragments made
      // through it share this activity's map.
      this.vipForCoinsFragmentSubcomponentFactoryProvider = new Provider<VipForCoinsFragmentSubcomponent.Factory>() {
        @Override
        public VipForCoinsFragmentSubcomponent.Factory get() {
          return new VipForCoinsFragmentSubcomponentFactory(appComponentImpl, vipForCoinsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(VipForCoinsActivity activity) {
      injectVipForCoinsActivity(activity);
    }

    private VipForCoinsActivity injectVipForCoinsActivity(VipForCoinsActivity instance) {
      // The activity receives its own map, so its fragments see the per-activity entry that the
      // app-level map lacks.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectDebugShake(instance, appComponentImpl.debugShakeProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds fragment injectors below SokolovCodeShareActivity, keeping that activity's subcomponent
   * for dispatch.
   */
  private static final class SokolovCodeShareFragmentSubcomponentFactory implements SokolovCodeShareFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl;

    private SokolovCodeShareFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.sokolovCodeShareActivitySubcomponentImpl = sokolovCodeShareActivitySubcomponentImpl;
    }

    @Override
    public SokolovCodeShareFragmentSubcomponent create(SokolovCodeShareFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SokolovCodeShareFragmentSubcomponentImpl(appComponentImpl, sokolovCodeShareActivitySubcomponentImpl, fragment);
    }
  }

  private static final class SokolovCodeShareFragmentSubcomponentImpl implements SokolovCodeShareFragmentSubcomponent {
    private final SokolovCodeShareFragmentSubcomponentImpl sokolovCodeShareFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl;

    private SokolovCodeShareFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl,
        SokolovCodeShareFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.sokolovCodeShareActivitySubcomponentImpl = sokolovCodeShareActivitySubcomponentImpl;


    }

    @Override
    public void inject(SokolovCodeShareFragment fragment) {
      injectSokolovCodeShareFragment(fragment);
    }

    /**
     * Supertype members come first, then the fragment's own config manager.
     */
    private SokolovCodeShareFragment injectSokolovCodeShareFragment(SokolovCodeShareFragment instance) {
      // The activity-level injector lets child fragments reach SokolovCodeShareFragment's factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, sokolovCodeShareActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      SokolovCodeShareFragment_MembersInjector.injectConfigManager(instance, appComponentImpl.configManagerProvider.get());
      return instance;
    }
  }

  private static final class SokolovCodeShareActivitySubcomponentFactory implements SokolovCodeShareActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SokolovCodeShareActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SokolovCodeShareActivitySubcomponent create(SokolovCodeShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SokolovCodeShareActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SokolovCodeShareActivitySubcomponentImpl implements SokolovCodeShareActivitySubcomponent {
    private final SokolovCodeShareActivitySubcomponentImpl sokolovCodeShareActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<SokolovCodeShareFragmentSubcomponent.Factory> sokolovCodeShareFragmentSubcomponentFactoryProvider;

    private SokolovCodeShareActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SokolovCodeShareActivity activity) {
      this.appComponentImpl = appComponentImpl;

      // As with the other activity, this must run before the map is built, or the null provider
      // would make ImmutableMap throw.
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Same app-level entries as the VipForCoinsActivity map, but the seventh entry is
      // SokolovCodeShareFragment instead of VipForCoinsFragment. Neither activity can dispatch the
      // other's fragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(SokolovCodeShareActivity.class, (Provider) appComponentImpl.sokolovCodeShareActivitySubcomponentFactoryProvider).put(VipForCoinsActivity.class, (Provider) appComponentImpl.vipForCoinsActivitySubcomponentFactoryProvider).put(PhotoUploadDialogFragment.class, (Provider) appComponentImpl.photoUploadDialogFragmentSubcomponentFactoryProvider).put(BuyProductByCoinsBottomDialogFragment.class, (Provider) appComponentImpl.buyProductByCoinsBottomDialogFragmentSubcomponentFactoryProvider).put(NoPhotoBuyBottomDialogFragment.class, (Provider) appComponentImpl.noPhotoBuyBottomDialogFragmentSubcomponentFactoryProvider).put(Meeting2Fragment.class, (Provider) appComponentImpl.meeting2FragmentSubcomponentFactoryProvider).put(SokolovCodeShareFragment.class, (Provider) sokolovCodeShareFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SokolovCodeShareActivity activity) {
      // A new factory per get(), bound to this activity subcomponent.
      this.sokolovCodeShareFragmentSubcomponentFactoryProvider = new Provider<SokolovCodeShareFragmentSubcomponent.Factory>() {
        @Override
        public SokolovCodeShareFragmentSubcomponent.Factory get() {
          return new SokolovCodeShareFragmentSubcomponentFactory(appComponentImpl, sokolovCodeShareActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(SokolovCodeShareActivity activity) {
      injectSokolovCodeShareActivity(activity);
    }

    private SokolovCodeShareActivity injectSokolovCodeShareActivity(SokolovCodeShareActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectDebugShake(instance, appComponentImpl.debugShakeProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Dialog fragment factory that depends only on the app component and on no activity, so the
   * dialog can be injected under any host.
   */
  private static final class PhotoUploadDialogFragmentSubcomponentFactory implements PhotoUploadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoUploadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PhotoUploadDialogFragmentSubcomponent create(PhotoUploadDialogFragment fragment) {
      // A null dialog fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new PhotoUploadDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class PhotoUploadDialogFragmentSubcomponentImpl implements PhotoUploadDialogFragmentSubcomponent {
    private final PhotoUploadDialogFragmentSubcomponentImpl photoUploadDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PhotoUploadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoUploadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(PhotoUploadDialogFragment fragment) {
      injectPhotoUploadDialogFragment(fragment);
    }

    private PhotoUploadDialogFragment injectPhotoUploadDialogFragment(PhotoUploadDialogFragment instance) {
      // Uses the app-level injector. Children of this dialog resolve only against app-wide
      // entries, not those an activity subcomponent adds.
      CompatDaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseMvvmDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Bottom-sheet factory that depends only on the app component.
   */
  private static final class NoPhotoBuyBottomDialogFragmentSubcomponentFactory implements NoPhotoBuyBottomDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NoPhotoBuyBottomDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NoPhotoBuyBottomDialogFragmentSubcomponent create(NoPhotoBuyBottomDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoPhotoBuyBottomDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  private static final class NoPhotoBuyBottomDialogFragmentSubcomponentImpl implements NoPhotoBuyBottomDialogFragmentSubcomponent {
    private final NoPhotoBuyBottomDialogFragmentSubcomponentImpl noPhotoBuyBottomDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NoPhotoBuyBottomDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NoPhotoBuyBottomDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(NoPhotoBuyBottomDialogFragment fragment) {
      injectNoPhotoBuyBottomDialogFragment(fragment);
    }

    private NoPhotoBuyBottomDialogFragment injectNoPhotoBuyBottomDialogFragment(
        NoPhotoBuyBottomDialogFragment instance) {
      // Only the android injector is set here; this dialog gets no view-model factory from this
      // injector.
      CompatDaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private static final class Meeting2FragmentSubcomponentImpl implements Meeting2FragmentSubcomponent {
    private final Meeting2FragmentSubcomponentImpl meeting2FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Meeting2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        Meeting2Fragment fragment) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(Meeting2Fragment fragment) {
      injectMeeting2Fragment(fragment);
    }
  }
}
