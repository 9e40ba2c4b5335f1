/*
 * Returns a new default-configured Gson on every call rather than a shared instance.
 */
package ru.jaltanor.mobile.managers.nightchat

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
  override fun invoke(): Gson = Gson()
}
