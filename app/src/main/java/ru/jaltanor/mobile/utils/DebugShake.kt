/*
 * Runs shake detection on the sensor service only when BuildConfig.DEV_BUILD is set. The singleton
 * keeps one detector, which resume starts and pause stops.
 */
package ru.jaltanor.mobile.utils

import android.content.Context
import android.hardware.SensorManager

import com.squareup.seismic.ShakeDetector

import javax.inject.Inject
import javax.inject.Singleton

import ru.jaltanor.mobile.BuildConfig

@Singleton
class DebugShake @Inject constructor()  {

    private var shakeDetector: ShakeDetector? = null

    fun resume(context: Context, listener: ShakeDetector.Listener){
        if (BuildConfig.DEV_BUILD) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // The detector is created once, so a listener passed to a later resume is ignored.
            if (shakeDetector == null)
                shakeDetector = ShakeDetector(listener)
            shakeDetector?.start(sensorManager, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun pause(){
        if (BuildConfig.DEV_BUILD)
            shakeDetector?.stop()
    }
}
