/*
 * Requests the next page when a RecyclerView laid out by a LinearLayoutManager is scrolled to its
 * last item. onScrolled sets isLoading and calls loadMoreItems with the incremented page and the
 * caller's key. The caller must then call loaded, otherwise no further page is ever requested.
 */
package ru.jaltanor.mobile._new.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PaginationScrollListener<I>(
    private val layoutManager: LinearLayoutManager,
    private val getKey: () -> I?,
    private val loadMoreItems: (Int, I?) -> Unit
) : RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var isLastPage = false
    private var isLoading = false
    private var withRefresh = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading && !isLastPage) {
            // Fires when the visible window reaches the end. For example, with 20 items, the first
            // visible at 15 and 5 visible, 5 + 15 >= 20 is true and page 2 is requested.
            // firstVisibleItemPosition is -1 when nothing is laid out, which the second check
            // excludes.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                && firstVisibleItemPosition >= 0
            ) {
                log("--- Start load ---")
                isLoading = true
                val key = getKey()
                loadMoreItems(++currentPage, key)
                log("Page: $currentPage, Key: $key")
            }
        }
    }

    fun loaded(isLastPage: Boolean) {
        isLoading = false
        // Once isLastPage is true, it changes again only while withRefresh is set.
        if (!this.isLastPage || withRefresh) this.isLastPage = isLastPage
    }

    fun getPage(): Int = currentPage

    fun isFirstPage(): Boolean = currentPage == 1

    private fun log(message: String) = Timber.tag("PaginationScrollListener").d(message)
}
