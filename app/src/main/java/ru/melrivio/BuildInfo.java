/*
 * Fixed build constants for the release configuration: the debug flag is off, and the class also
 * holds the application id, build type, service base address, API key and version name.
 */
package ru.melrivio;

/**
 * Статическая конфигурация сборки.
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ru.melrivio";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_URL = "https://exchange.example/sdk/";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String VERSION_NAME = "3.0.0";
}
