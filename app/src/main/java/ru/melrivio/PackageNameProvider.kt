/*
 * Abstraction for anything able to report an application package name.
 */
package ru.melrivio

interface PackageNameProvider {
    fun getPackageName(): String
}
