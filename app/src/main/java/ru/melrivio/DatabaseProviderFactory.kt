/*
 * Creates ExoPlayer's DefaultDatabaseProvider over a DatabaseLocation built from the app Context;
 * the shared instance serves as an initializer for lazy.
 */
package ru.melrivio

import android.content.Context

import com.google.android.exoplayer2.database.DefaultDatabaseProvider

import ru.melrivio.util.extension.Extensions

internal class DatabaseProviderFactory : () -> DefaultDatabaseProvider {
    companion object {
        val instance = DatabaseProviderFactory()
    }
    override fun invoke(): DefaultDatabaseProvider = DefaultDatabaseProvider(Extensions[Context::class].run(::DatabaseLocation))
}
