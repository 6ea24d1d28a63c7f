/*
 * Drives PageLoader with a page source backed by a map and a PageView whose callbacks record
 * events, the rows shown and the page numbers requested. A page missing from the map fails with
 * "offline". The tests act only through the loader's state signals (onRefresh, onComplete,
 * onAppend, release) and check what was requested, shown and reported.
 */
package inbox

import app.paging.PageLoader
import app.paging.PageView
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The inbox pages' paging state machine (app.paging.PageLoader) against a page source and a recording view. */
class PageLoaderRulesTest {
    private val events = ArrayList<String>()
    private val requested = ArrayList<Int>()
    private var shown: List<String> = emptyList()
    /**
     * The seven callbacks follow PageView's constructor order; the rows callback copies its list
     * so shown holds a snapshot of each call.
     */
    private val view = PageView<String>(
        { events += "loading $it" }, { on, e -> events += "error $on ${e?.message}" }, { events += "empty $it" },
        { _, rows -> shown = ArrayList(rows) }, { events += "message ${it.message}" }, { events += "appending $it" },
        { events += "refreshing $it" },
    )

    private fun loader(pages: Map<Int, List<String>>) = PageLoader<String>({ page ->
        requested += page
        // A missing page gives an error Single, whose message "offline" the error callback
        // records.
        pages[page]?.let { Single.just(it) } ?: Single.error<List<String>>(IllegalStateException("offline"))
    }, view)

    @Test
    fun firstPageThenNextPagesUntilAnEmptyOne() {
        val loader = loader(mapOf(1 to listOf("a", "b"), 2 to listOf("c"), 3 to emptyList()))
        loader.state.onRefresh()
        assertEquals(listOf("a", "b"), shown)
        // Each onComplete asks for the next page: page 2 appends "c", and page 3 is empty, which
        // ends paging.
        loader.state.onComplete()
        loader.state.onComplete()
        assertEquals(listOf("a", "b", "c"), shown)
        assertEquals(listOf(1, 2, 3), requested)
        // After the empty page nothing more is asked for; a pull to refresh starts again from page 1.
        loader.state.onComplete()
        // These two signals lead to a single request, for page 1, and the rows go back to page 1's
        // "a" and "b".
        loader.state.onAppend()
        assertEquals(listOf(1, 2, 3, 1), requested)
        assertEquals(listOf("a", "b"), shown)
    }

    @Test
    fun failedFirstPageShowsTheErrorAndRefreshRetries() {
        val pages = HashMap<Int, List<String>>()
        val loader = loader(pages)
        loader.state.onRefresh()
        // A failed first page shows loading, hides it, then reports the error with on=true and its
        // message.
        assertEquals(listOf("loading true", "loading false", "error true offline"), events)
        pages[1] = emptyList()
        loader.state.onRefresh()
        // The retry first clears the error (on=false, no throwable) and then loads; an empty first
        // page reports empty rather than rows.
        assertEquals(listOf("error false null", "loading true", "loading false", "empty true"), events.drop(3))
        // A released loader ignores every later signal.
        loader.state.release()
        loader.state.onRefresh()
        // Two requests, both for page 1: the refresh after release asked for nothing.
        assertEquals(listOf(1, 1), requested)
    }
}
