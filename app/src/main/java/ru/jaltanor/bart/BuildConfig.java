package ru.jaltanor.bart;

/**
 * Build constants of the night-chat client, written once for a release build (the build
 * generates no BuildConfig).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.jaltanor.bart";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEV_BUILD = false;
}
