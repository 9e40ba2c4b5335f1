/*
 * Supplies the package name of the given Context as a PackageNameProvider.
 */
package ru.melrivio

import android.content.Context

class ContextPackageNameProvider(private val context: Context) : PackageNameProvider {
    override fun getPackageName(): String = context.packageName
}
