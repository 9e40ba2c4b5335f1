/*
 * Holds the current ActivityHook; assigning replaces the previous one.
 */
package ru.melrivio

internal class ActivityHolder {
    var hook: ActivityHook? = null
}
