/*
 * Returns the index of the first underscore in a string, or -1 when there is none.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal object UnderscoreIndexFinder : (String) -> Int {
    override fun invoke(it: String) = it.indexOf('_')
}
