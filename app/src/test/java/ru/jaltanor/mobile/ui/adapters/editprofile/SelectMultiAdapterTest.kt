/*
 * Checks SelectMultiAdapter in a bare RecyclerView: positions given to the constructor start
 * checked, taps toggle rows, and selected returns the checked positions in ascending order. A null
 * start list yields an empty selection.
 */
package ru.jaltanor.mobile.ui.adapters.editprofile

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile edit multi-select list: the given positions start checked and taps toggle rows. */
@RunWith(RobolectricTestRunner::class)
class SelectMultiAdapterTest {

    private fun show(adapter: SelectMultiAdapter, items: List<String>): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.submitList(items)
        // An exact 2000 px square, so every row is laid out and getChildAt reaches each position.
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 2000, 2000)
        return list
    }

    @Test
    fun tapsToggleRowsAndTheSelectionComesBackSorted() {
        val adapter = SelectMultiAdapter(arrayListOf(2))
        val list = show(adapter, listOf("Books", "Films", "Music", "Travel"))

        assertTrue((list.getChildAt(2) as CheckedTextView).isChecked)
        assertFalse((list.getChildAt(0) as CheckedTextView).isChecked)

        // Toggles in order: 3 on, 0 on, 2 off, leaving {3, 0}, which selected returns sorted as
        // [0, 3].
        list.getChildAt(3).performClick()
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()

        assertEquals(listOf(0, 3), adapter.selected)
    }

    @Test
    fun noInitialSelectionStartsEmpty() {
        val adapter = SelectMultiAdapter(null)
        show(adapter, listOf("Books", "Films"))

        assertEquals(emptyList<Int>(), adapter.selected)
    }
}
