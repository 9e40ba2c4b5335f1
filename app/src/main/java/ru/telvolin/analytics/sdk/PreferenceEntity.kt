/*
 * Room entity for the preference table: a Long primary key defaulting to 0, with nullable
 * install_id and app_set_id text columns.
 */
package ru.telvolin.analytics.sdk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "preference")
public data class PreferenceEntity(
  @PrimaryKey
  val id: Long = 0,
  @ColumnInfo(name = "install_id")
  val installId: String? = null,
  @ColumnInfo(name = "app_set_id")
  val appSetId: String? = null,
)
