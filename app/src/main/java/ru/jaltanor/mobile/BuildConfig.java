package ru.jaltanor.mobile;

/**
 * Build constants of the app, written once for a release build of the rustore flavour (the build
 * generates no BuildConfig).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.jaltanor.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rustore";
  public static final int VERSION_CODE = 1403;
  public static final String VERSION_NAME = "3.1.1403-rustore";
  public static final int BASE_VERSION_CODE = 1403;
  public static final boolean DEV_BUILD = false;
  public static final boolean YANDEX_PROFILE_IS_HUAWEI = false;
  public static final boolean YANDEX_DISABLE_STAT = false;
  public static final boolean USE_ONLY_BASE_PUSH_ICON = false;
  public static final boolean PAYMENT_METHOD_IAP_ALLOW_SUBS = false;
  /**
   * Where the debug environment's "local" target points when the system property
   * ServerStorage.LOCAL_SERVER_PROPERTY is not set: the stub server on this machine.
   */
  public static final String LOCAL_SERVER_URL = "http://127.0.0.1:8080/";
}
