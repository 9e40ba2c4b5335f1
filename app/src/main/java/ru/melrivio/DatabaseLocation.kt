package ru.melrivio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SQLite file that holds the media cache index; the player library creates its own tables.
 */
internal class DatabaseLocation(context: Context) : SQLiteOpenHelper(context, "bazar_ads_cache.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = Unit
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
