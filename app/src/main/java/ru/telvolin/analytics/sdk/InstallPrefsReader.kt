package ru.telvolin.analytics.sdk

/**
 * Reads whether this installation is new (used by NewInstallCheck).
 */
interface InstallPrefsReader {
    suspend fun installCount(): Int
    suspend fun readNewInstallFlag(): Boolean
    suspend fun fetchNewInstallFlag(): Boolean
}
