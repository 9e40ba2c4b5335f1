package ru.jaltanor.mobile._new.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.jaltanor.mobile.api.response.WebAppConfigResponse
import ru.jaltanor.mobile.api.response.pojo.WebAppConfig
import ru.jaltanor.mobile.managers.ConfigManager

/**
 * Loads the config again; [onSuccess] gets the new one, [onError] runs when it can't be loaded.
 * With an [owner], neither runs once the owner is destroyed.
 */
fun ConfigManager.update(
    owner: LifecycleOwner? = null,
    onError: () -> Unit = {},
    onSuccess: (WebAppConfig) -> Unit
) {
    loadConfig(object : ConfigManager.Callback {
        override fun onLoaded(config: WebAppConfig, meta: WebAppConfigResponse.Meta?) {
            if (owner.isAlive()) onSuccess(config)
        }

        override fun onError() {
            if (owner.isAlive()) onError()
        }
    })
}

/**
 * Loads the config again and then calls [onResult] whether that worked or not, with the config the
 * manager holds then (null when none was ever loaded). Nothing runs once [owner] is destroyed.
 */
fun ConfigManager.updateTry(owner: LifecycleOwner, onResult: (WebAppConfig?) -> Unit) {
    update(owner, onError = { onResult(config) }, onSuccess = { onResult(it) })
}

private fun LifecycleOwner?.isAlive() =
    this == null || lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
