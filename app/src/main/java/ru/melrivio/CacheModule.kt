/*
 * Builds a CacheComponent whose members are both lazy. The database provider comes from the shared
 * DatabaseProviderFactory. The SimpleCache, created on first access, stores files under
 * getCacheFile's directory with NoOpCacheEvictor, which never evicts anything.
 */
package ru.melrivio

import android.content.Context

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import ru.melrivio.util.extension.Extensions

internal fun createCacheComponent() : CacheComponent = object : CacheComponent {

    override val databaseProvider: DatabaseProvider by lazy(DatabaseProviderFactory.instance)
    override val cache: Cache by lazy {
        SimpleCache(
            getCacheFile(Extensions[Context::class]),
            NoOpCacheEvictor(),
            databaseProvider
        )
    }
}
