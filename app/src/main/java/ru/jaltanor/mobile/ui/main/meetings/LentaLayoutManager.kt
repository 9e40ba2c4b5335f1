/*
 * Horizontal, non-reversed linear layout manager that forces each child to one fifth of the list
 * width.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LentaLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // This runs on every layout-params check, so a 1000px-wide list gives 200px items;
        // returning true accepts the changed params.
        lp.width = width / 5
        return true
    }
}
