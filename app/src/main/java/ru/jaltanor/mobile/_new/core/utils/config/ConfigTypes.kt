/*
 * Value kinds a ConfigField declares; RemoteConfig getters reject fields of another kind.
 */
package ru.jaltanor.mobile._new.core.utils.config

enum class ConfigTypes {
    Boolean,
    String,
    Long,
    Json
}
