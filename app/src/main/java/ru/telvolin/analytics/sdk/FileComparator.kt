/*
 * Orders files by last-modified time, newest first.
 */
package ru.telvolin.analytics.sdk

import java.io.File

/**
 * Newest file first.
 */
internal class FileComparator : Comparator<File> {
    /**
     * With times 100 and 200, compare(file100, file200) gives 1, so file200 sorts first; equal
     * times give 0.
     */
    override fun compare(first: File, second: File): Int = second.lastModified().compareTo(first.lastModified())
}
