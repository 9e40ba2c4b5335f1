/*
 * Reads an Android system property by calling SystemProperties.get through reflection; any thrown
 * failure or a non-String result gives null.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint

@SuppressLint("PrivateApi")
public object SystemPropertiesReader {
  fun getSystemProperty(property: String): String? = try {
    val clazzSystemProperties = Class.forName("android.os.SystemProperties")
    clazzSystemProperties
      .getDeclaredMethod("get", String::class.java)
      ?.invoke(null, property) as? String
  } catch (t: Throwable) {
    null
  }
}
