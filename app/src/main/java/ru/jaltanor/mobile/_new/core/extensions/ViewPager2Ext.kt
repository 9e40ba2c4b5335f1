/*
 * Forwards each ViewPager2 page selection to a lambda; every call registers another callback, so
 * repeated calls run every registered lambda.
 */
package ru.jaltanor.mobile._new.core.extensions

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.onPageSelected(onSelected: (position: Int) -> Unit) =
    registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onSelected.invoke(position)
            }
        }
    )
