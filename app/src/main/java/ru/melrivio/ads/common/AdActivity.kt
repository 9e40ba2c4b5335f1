/*
 * Hosts a full-screen ad by handing its lifecycle to an ActivityHook taken from the SDK's
 * ActivityHolder. onCreate clears the holder slot after reading it, so each hook serves one
 * activity; with no hook the activity finishes. Later callbacks forward to the hook when one
 * exists.
 */
package ru.melrivio.ads.common

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import ru.melrivio.ActivityHolder
import ru.melrivio.ActivityHook
import ru.melrivio.Ads2

class AdActivity : Activity() {
    private var engine: ActivityHook? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val holder = Ads2.getSdk().resolveReified<ActivityHolder>()
        val hook = holder.hook
        if (hook == null) finish() else hook.onCreate(this)
        engine = hook
        holder.hook = null
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back closes the activity only when the hook returns true; with no hook it is ignored.
        if (engine?.onBackPressed() == true)
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        engine?.onPause()
    }

    override fun onResume() {
        super.onResume()
        engine?.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        engine?.onConfigurationChanged(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }
}
