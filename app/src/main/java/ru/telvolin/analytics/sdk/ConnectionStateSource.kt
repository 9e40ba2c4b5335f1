package ru.telvolin.analytics.sdk

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Network connection state as a SessionState: Active while the device has a connected network,
 * Stopped otherwise (read when collected).
 */
internal class ConnectionStateSource(private val context: Context) : SessionStateSource {
    override fun observeStates(): Flow<SessionState> = flow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val connected = manager?.activeNetworkInfo?.isConnected == true
        emit(if (connected) SessionState.Active.INSTANCE else SessionState.Stopped.INSTANCE)
    }
}
