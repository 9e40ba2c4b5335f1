/*
 * Factory function that builds a new default Gson instance on every call.
 */
package ru.jaltanor.mobile.managers.nightchat

import com.google.gson.Gson

object GsonCreator : () -> Gson {
    override fun invoke() = Gson()
}
