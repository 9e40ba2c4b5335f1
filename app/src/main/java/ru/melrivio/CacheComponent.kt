/*
 * Exposes the ExoPlayer database provider and the media cache built on it as one dependency.
 */
package ru.melrivio

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache

internal interface CacheComponent : BaseComponent {
    val databaseProvider: DatabaseProvider
    val cache: Cache
}
