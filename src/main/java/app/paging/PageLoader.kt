/*
 * Drives paged loading: refresh, append, onComplete and release calls, plus each page result, go
 * to the object held in state, which switches state, updates the view and requests pages through
 * loadPage. Page 1 restarts the list and replaces items, while onComplete in AppendingState asks
 * for pageIndex + 1 and appends. Results arrive through PageListConsumer and ErrorConsumer, which
 * read state at delivery time, so the state current then decides what a result means. Only one
 * request is live at a time, and after release every call is ignored.
 */
package app.paging

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable as f_2

// Paging state machine: the current state decides how refresh, append, results and errors are handled.
class PageLoader<T> (val pageSource: (Int) -> Single<*>, val view: PageView<T>) {
    /**
     * Handle of the one in-flight page request; loadPage disposes it before replacing it and
     * release disposes it, so a superseded request cannot deliver a result.
     */
    var subscription: f_2? = null
    /**
     * Begins as InitialState; state-changing methods assign it before calling loadPage so that a
     * result emitted synchronously during subscribe is handled by the new state.
     */
    var state: PageCallback<T> = InitialState()
    /**
     * Accumulated rows; a first-page result clears and refills it, a later page adds to it, and
     * the same list instance is passed to showItems each time.
     */
    val items: ArrayList<T> = ArrayList<T>()
    /**
     * Number of the last page whose rows are in items: 0 until the first non-empty result, then 1,
     * growing by one for each non-empty later page.
     */
    var pageIndex = 0

    // Reached after an empty next page: no further pages are requested.
    inner class IdleState: PageCallback<T> {
        /**
         * Restarts from page 1 behind the full loading indicator, as AppendingState does.
         */
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                PageResetter.reset(p)
                p.setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        /**
         * Reloads page 1 under RefreshState, which keeps the shown rows until the new first page
         * arrives.
         */
        override fun onAppend() {
            state = RefreshState()
            view.setAppending(true)
            loadPage(this@PageLoader, 1)
        }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        override fun onComplete() { }

        /**
         * Every live state releases the same way: switch to ReleasedState first, then dispose any
         * request still running.
         */
        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Starting state; results are ignored because no request has been made yet.
     */
    inner class InitialState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.setLoading(true)
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() { }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }

    }

    /**
     * Entered when a first page came back empty; both exits clear the empty indicator before
     * loading page 1 again.
     */
    inner class EmptyState : PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.apply {
                setEmpty(false)
                setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        /**
         * Takes the append-indicator path into RefreshingState instead of the full loading
         * indicator.
         */
        override fun onAppend() {
            state = RefreshingState()
            view.also { p ->
                p.setEmpty(false)
                p.setAppending(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }

    }

    /**
     * Waiting for page 1 behind the full loading indicator.
     */
    inner class LoadingState: PageCallback<T> {
        override fun onRefresh() {
            // A repeated refresh keeps this state and restarts page 1; loadPage disposes the
            // earlier request, so only the newer result arrives.
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() { }

        /**
         * A non-empty page replaces items and sets pageIndex to 1, e.g. 40 old rows and a 20-row
         * page leave items at 20; an empty page leads to EmptyState without touching items.
         */
        override fun onData(data: List<T>) {
            val dataList: Collection<T> = data
            if (dataList.isNotEmpty()) {
                state = AppendingState()
                items.also { p ->
                    p.clear()
                    p.addAll(dataList)
                }
                pageIndex = 1
                view.also { p ->
                    p.showItems(items, true)
                    p.setLoading(false)
                }
            } else {
                state = EmptyState()
                view.also { p ->
                    p.setLoading(false)
                    p.setEmpty(true)
                }
            }
        }

        /**
         * A failed first page moves to ErrorState with the full error display.
         */
        override fun onError(error: Throwable) {
            state = ErrorState()
            view.also { p ->
                p.setLoading(false)
                p.showError(true, error)
            }
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Rows are shown and more pages may follow; onComplete is the trigger for the next page.
     */
    inner class AppendingState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                PageResetter.reset(p)
                p.setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() {
            state = RefreshState()
            view.setAppending(true)
            loadPage(this@PageLoader, 1)
        }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        /**
         * Requests the page after the last loaded one, e.g. pageIndex 2 loads page 3, under
         * PagingState with setRefreshing(true) as the indicator.
         */
        override fun onComplete() {
            state = PagingState()
            view.setRefreshing(true)
            loadPage(this@PageLoader, pageIndex + 1)
        }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * The first page failed; refresh or append clears the error display and retries page 1.
     */
    inner class ErrorState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                p.showError(false, null)
                p.setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() {
            state = RefreshingState()
            view.also { p ->
                p.showError(false, null)
                p.setAppending(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Reloading page 1 behind the append indicator with no rows shown; results mirror LoadingState
     * but toggle the append indicator instead of the loading one.
     */
    inner class RefreshingState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                p.apply {
                    setEmpty(false)
                    setAppending(false)
                    setLoading(true)
                }
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() { }

        override fun onData(data: List<T>) {
            val dataList: Collection<T> = data
            if (dataList.isNotEmpty()) {
                state = AppendingState()
                items.also { p ->
                    p.apply {
                        clear()
                        addAll(dataList)
                    }
                }
                pageIndex = 1
                view.also { p ->
                    p.showItems(items, true)
                    p.setAppending(false)
                    p.setEmpty(false)
                }
            } else {
                state = EmptyState()
                view.also { p ->
                    p.setAppending(false)
                    p.setEmpty(true)
                }
            }
        }

        override fun onError(error: Throwable) {
            state = ErrorState()
            view.also { p ->
                p.apply {
                    setAppending(false)
                    showError(true, error)
                    setEmpty(false)
                }
            }
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Waiting for the next page while existing rows stay visible.
     */
    inner class PagingState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                PageResetter.reset(p)
                p.setRefreshing(false)
                p.setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() {
            state = RefreshState()
            view.also { p ->
                p.setRefreshing(false)
                p.setAppending(true)
            }
            loadPage(this@PageLoader, 1)
        }

        /**
         * Rows are appended and pageIndex grows by one, e.g. 2 becomes 3 after page 3 brings data;
         * an empty page ends paging in IdleState.
         */
        override fun onData(data: List<T>) {
            val dataList: Collection<T> = data
            if (dataList.isNotEmpty()) {
                state = AppendingState()
                items.also { p ->
                    p.addAll(dataList)
                }
                ++pageIndex
                view.also { p ->
                    p.setRefreshing(false)
                    p.showItems(items, true)
                }
            } else {
                state = IdleState()
                view.setRefreshing(false)
            }
        }

        /**
         * A failed next page keeps items and pageIndex and returns to AppendingState, so a later
         * onComplete requests the same page again.
         */
        override fun onError(error: Throwable) {
            state = AppendingState()
            view.also { p ->
                p.setRefreshing(false)
                p.showErrorMessage(error)
            }
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Reloading page 1 while the current rows stay on screen behind the append indicator.
     */
    inner class RefreshState: PageCallback<T> {
        override fun onRefresh() {
            state = LoadingState()
            view.also { p ->
                PageResetter.reset(p)
                p.setAppending(false)
                p.setLoading(true)
            }
            loadPage(this@PageLoader, 1)
        }

        override fun onAppend() { }

        override fun onData(data: List<T>) {
            val dataList: Collection<T> = data
            if (dataList.isNotEmpty()) {
                state = AppendingState()
                items.also { p ->
                    p.apply {
                        clear()
                        addAll(dataList)
                    }
                }
                pageIndex = 1
                view.also { p ->
                    p.setAppending(false)
                    p.showItems(items, true)
                }
            } else {
                // An empty first page here also clears items, because the earlier rows were still
                // on screen.
                state = EmptyState()
                items.clear()
                view.also { p ->
                    PageResetter.reset(p)
                    p.setAppending(false)
                    p.setEmpty(true)
                }
            }
        }

        /**
         * On failure the old rows and pageIndex stay, the state returns to AppendingState, and
         * only a message is shown.
         */
        override fun onError(error: Throwable) {
            state = AppendingState()
            view.also { p ->
                p.setAppending(false)
                p.showErrorMessage(error)
            }
        }

        override fun onComplete() { }

        override fun release() {
            state = ReleasedState()
            subscription?.also { p ->
                p.dispose()
            }
        }
    }

    /**
     * Terminal state: none of its methods changes state, and late results are dropped.
     */
    inner class ReleasedState: PageCallback<T> {
        override fun onRefresh() {

        }

        override fun onAppend() {

        }

        override fun onData(data: List<T>) {
            PageCallback.CallbackDefaults.checkData(data)
        }

        override fun onError(error: Throwable) {
            PageCallback.CallbackDefaults.checkError(error)
        }

        override fun onComplete() {

        }

        override fun release() {

        }
    }

    /**
     * Each state implements all six events; onData and onError are fed by loadPage's consumers,
     * and the remaining four are commands invoked on state.
     */
    interface PageCallback<T> {
        fun onRefresh()
        fun onAppend()
        fun onData(data: List<T>)
        fun onError(error: Throwable)
        fun onComplete()
        fun release()

        // Default handling for states that ignore incoming results.
        object CallbackDefaults {
            fun checkData(data: List<*>) {

            }

            fun checkError(error: Throwable) {

            }
        }
    }

    companion object {
        /**
         * Disposes any running request, then subscribes to pageSource for the given page number,
         * starting at 1; success goes to PageListConsumer and failure to ErrorConsumer, both
         * resolving loader.state when they fire.
         */
        fun <T> loadPage(loader: PageLoader<T>, page: Int) {
            loader.subscription?.also { p ->
                p.dispose()
            }
            // Assigned only after subscribe returns, so a synchronously emitting source has
            // already delivered its result by then.
            loader.subscription = loader.pageSource.invoke(page)
                .subscribe(
                    PageListConsumer(loader),
                    ErrorConsumer(loader)
                )
        }
    }
}
